package math.field;

import org.apache.commons.math3.exception.MathArithmeticException;
import org.apache.commons.math3.exception.NullArgumentException;

/**
 * Interface representing field elements.
 *
 * @param <T> the type of the field elements
 */
public interface FieldElement<T> {

  /**
   * Compute this + a where a is an element of the same field as this.
   *
   * @param a added element.
   * @return a new element representing this + a.
   */
  T add(T a) throws NullArgumentException;

  /** Get the additive inverse of this element.
   * @return -this.
   */
  T negate();

  /**
   * Compute this - a where a is an element of the same field as this.
   *
   * @param a subtracted element.
   * @return a new element representing this - a.
   */
  T subtract(T a) throws NullArgumentException;

  /**
   * Compute n &times; this.
   *
   * @param n Number of times {@code this} must be added to itself.
   * @return A new element representing n &times; this.
   */
  T multiplyScalar(int n);

  /**
   * Compute this &times; a where a is an element of the same field as this.
   *
   * @param a multiplied element.
   * @return a new element representing this &times; a.
   */
  T multiply(T a) throws NullArgumentException;

  /**
   * Compute this &divide; a where a is an element of the same field as this.
   *
   * @param a divisor.
   * @return a new element representing this &divide; a.
   */
  T divide(T a) throws NullArgumentException, MathArithmeticException;

  /**
   * Get the multiplicative inverse of this element.
   *
   * @return 1 / this.
   */
  T inverse() throws MathArithmeticException;

  /**
   * Returns the {@link FieldInfo} instance of this {@code FieldElement}.
   *
   * @return the info instance this element belong to.
   */
  FieldInfo<T> getDescriptor();
}

package math.field;

import org.apache.commons.math3.exception.DimensionMismatchException;

/**
 * This interface defines a finite precision representation of real values.
 *
 * @param <T> the type of the field elements
 * @see FieldElement
 */
public interface RealFieldValue<T> extends FieldElement<T> {
  /**
   * Get the real value of the number.
   *
   * @return real value
   */
  double getReal();

  /**
   * Get a long value of the instance.
   *
   * @return value
   */
  long getExponent();

  /**
   * Compute the sum of this and a
   *
   * @param a number to add.
   * @return a new element representing this + a.
   */
  T add(double a);

  /**
   * Get the multiplicative inverse of this element.
   *
   * @return 1 / this.
   */
  @Override
  T inverse();

  /**
   * Returns the element whose value is {@code this / divisor}.
   *
   * @param divisor value by which this value is to be divided
   * @return {@code this / divisor}
   */
  T divideScalar(double divisor);

  /**
   * Returns the element whose value is {@code this - a}.
   *
   * @param a value to subtract
   * @return {@code this - a}
   */
  T subtractScalar(double a);

  /**
   * Multiply the instance by a power of 2.
   *
   * @param n power of 2 to apply.
   * @return a new instance equal to this &times; 2<sup>n</sup>
   */
  T scaleInt(int n);

  /**
   * Takes a double argument, unlike scaleInt, whose int argument is a power of 2.
   */
  T scaleBy(double n);

  /**
   * Get the next machine representable number after the instance in the direction of the argument.
   * <p>
   * If d is greater than the instance, the smallest machine representable number strictly greater than the instance is
   * returned.
   * </p>
   * <p>If d is smaller than the instance, the largest machine representable number strictly smaller than the instance is
   * returned.</p>
   * <p>If d is equal to the instance, the instance is returned.</p>
   *
   * @param d direction towards which neighbor should be search
   * @return closes neighbor of the instance in the direction of d
   */
  T nextAfter(double d);

  /**
   * Separate from scaleInt: this takes a double n, scaleInt an int power of 2, so implementations
   * may handle them differently.
   */
  T scalb(double n);

  /**
   * Return the largest instance value less than or equal to the instance and equal to a mathematical integer.
   *
   * @return largest instance value less than or equal to the instance and equal to a mathematical integer
   */
  T floor();

  /**
   * Return the smallest instance value greater than or equal to the instance and equal to a mathematical integer.
   *
   * @return smallest instance value greater than or equal to the instance and equal to a mathematical integer
   */
  T ceil();

  /**
   * Return the instance value rounded to the nearest instance value.
   *
   * @return rounded value
   */
  T rint();

  /**
   * Return the absolute value of the instance.
   *
   * @return absolute value
   */
  T abs();

  /**
   * Return the instance with the sign bit of sign.
   *
   * @param sign the sign to copy to the instance
   * @return value with a sign bit equals to sign sign bit
   */
  T copySign(double sign);

  /**
   * Return the sign of the instance.
   * <ul>
   * <li>1.0 if the instance is greater than zero</li>
   * <li>-0.0 if the instance is equal to zero with sign bit negative</li>
   * <li>+0.0 if the instance is equal to zero with sign bit positive</li>
   * <li>-1.0 if the instance is less than zero</li>
   * <li>NaN if the instance is NaN</li>
   * </ul>
   *
   * @return sign of the instance
   */
  T signum();

  /**
   * Convert radians to degrees.
   *
   * @return instance converted to degrees
   */
  T toDegrees();

  /**
   * Convert degrees to radians.
   *
   * @return instance converted to radians
   */
  T toRadians();

  /**
   * Returns the instance's third root.
   *
   * @return instance's third root
   */
  T cbrt();

  /**
   * Returns the square root of the instance.
   *
   * @return square root of the instance
   */
  T sqrt();

  /**
   * Computes the remainder as prescribed by the IEEE 754 standard.
   *
   * @param divisor value by which the instance is to be divided
   * @return the remainder of dividing the instance by divisor
   */
  T remainder(T divisor) throws DimensionMismatchException;

  /**
   * Computes instance % a.
   *
   * @param a a value
   * @return instance % a
   */
  T mod(T a) throws DimensionMismatchException;


  /**
   * Sine operation.
   *
   * @return sin(this)
   */
  T sin();

  /**
   * Cosine operation.
   *
   * @return cos(this)
   */
  T cos();

  /**
   * Tangent operation.
   *
   * @return tan(this)
   */
  T tan();

  /**
   * Arc sine operation.
   *
   * @return asin(this)
   */
  T asin();

  /**
   * Arc cosine operation.
   *
   * @return acos(this)
   */
  T acos();

  /**
   * Arc tangent operation.
   *
   * @return atan(this)
   */
  T atan();

  /**
   * Two arguments arc tangent operation.
   *
   * @param x second argument of the arc tangent
   * @return atan2(this, x)
   */
  T atan2(T x) throws DimensionMismatchException;

  /**
   * Two arguments arc tangent operation.
   *
   * @param x second argument of the arc tangent
   * @return atan2(this, x)
   */
  T atan2Value(T x) throws DimensionMismatchException;

  /**
   * Hyperbolic sine operation.
   *
   * @return sinh(this)
   */
  T sinh();

  /**
   * Hyperbolic cosine operation.
   *
   * @return cosh(this)
   */
  T cosh();

  /**
   * Hyperbolic tangent operation.
   *
   * @return tanh(this)
   */
  T tanh();

  /**
   * Exponential function.
   *
   * @return exp(this)
   */
  T exp();

  /**
   * Exponential minus 1 operation.
   *
   * @return exp(this) - 1
   */
  T expm1();

  /**
   * Natural logarithm.
   *
   * @return log(this)
   */
  T log();

  /**
   * Shifted natural logarithm.
   *
   * @return log(1 + this)
   */
  T log1p();

  /**
   * Base 10 logarithm.
   *
   * @return log10(this)
   */
  T log10();

  /**
   * Compute the hypotenuse of the instance number and another number.
   *
   * @param b the other number.
   * @return the square root of the squares sum.
   */
  T hypot(T b);

  /**
   * Root function.
   *
   * @param n degree
   * @return n<sup>th</sup> root of the instance
   */
  T root(int n);

  /**
   * Power function. Returns the instance raised to the power of {@code e}.
   *
   * @param e exponent
   * @return instance<sup>e</sup>
   */
  T powInt(int e);

  /**
   * Compute a linear combination.
   *
   * @param a Factors.
   * @param b Factors.
   * @return <code>&Sigma;<sub>i</sub> a<sub>i</sub> b<sub>i</sub></code>.
   */
  T linearCombination(double a[], T b[]) throws DimensionMismatchException;

  /**
   * Compute a linear combination.
   *
   * @param a Factors.
   * @param b Factors.
   * @return <code>&Sigma;<sub>i</sub> a<sub>i</sub> b<sub>i</sub></code>.
   */
  T linearCombinationPairs(T[] a, T[] b) throws DimensionMismatchException;

  /**
   * Compute a linear combination.
   *
   * @param a1 first factor of the first term
   * @param b1 second factor of the first term
   * @param a2 first factor of the second term
   * @param b2 second factor of the second term
   * @param a3 first factor of the third term
   * @param b3 second factor of the third term
   * @return a<sub>1</sub>&times;b<sub>1</sub> +
   * a<sub>2</sub>&times;b<sub>2</sub> + a<sub>3</sub>&times;b<sub>3</sub>
   */
  T linearCombinationThree(T a1, T b1, T a2, T b2, T a3, T b3);

  /**
   * Compute a linear combination.
   *
   * @param a1 first factor of the first term
   * @param b1 second factor of the first term
   * @param a2 first factor of the second term
   * @param b2 second factor of the second term
   * @param a3 first factor of the third term
   * @param b3 second factor of the third term
   * @param a4 first factor of the fourth term
   * @param b4 second factor of the fourth term
   * @return a<sub>1</sub>&times;b<sub>1</sub> +
   * a<sub>2</sub>&times;b<sub>2</sub> + a<sub>3</sub>&times;b<sub>3</sub> +
   * a<sub>4</sub>&times;b<sub>4</sub>
   */
  T linearCombinationFour(T a1, T b1, T a2, T b2, T a3, T b3, T a4, T b4);

  /**
   * Compute a linear combination.
   *
   * @param a1 first factor of the first term
   * @param b1 second factor of the first term
   * @param a2 first factor of the second term
   * @param b2 second factor of the second term
   * @return a<sub>1</sub>&times;b<sub>1</sub> +
   * a<sub>2</sub>&times;b<sub>2</sub>
   */
  T linearCombinationTwo(T a1, T b1, T a2, T b2);

  /**
   * Compute a linear combination.
   *
   * @param a1 first factor of the first term
   * @param b1 second factor of the first term
   * @param a2 first factor of the second term
   * @param b2 second factor of the second term
   * @return a<sub>1</sub>&times;b<sub>1</sub> +
   * a<sub>2</sub>&times;b<sub>2</sub>
   */
  T linearCombinationDoublePair(double a1, T b1, double a2, T b2);

  /**
   * Compute a linear combination.
   *
   * @param a1 first factor of the first term
   * @param b1 second factor of the first term
   * @param a2 first factor of the second term
   * @param b2 second factor of the second term
   * @param a3 first factor of the third term
   * @param b3 second factor of the third term
   * @return a<sub>1</sub>&times;b<sub>1</sub> +
   * a<sub>2</sub>&times;b<sub>2</sub> + a<sub>3</sub>&times;b<sub>3</sub>
   */
  T linearCombinationDoubleTriple(double a1, T b1, double a2, T b2, double a3, T b3);

  /**
   * Compute a linear combination.
   *
   * @param a1 first factor of the first term
   * @param b1 second factor of the first term
   * @param a2 first factor of the second term
   * @param b2 second factor of the second term
   * @param a3 first factor of the third term
   * @param b3 second factor of the third term
   * @param a4 first factor of the fourth term
   * @param b4 second factor of the fourth term
   * @return a<sub>1</sub>&times;b<sub>1</sub> +
   * a<sub>2</sub>&times;b<sub>2</sub> + a<sub>3</sub>&times;b<sub>3</sub> +
   * a<sub>4</sub>&times;b<sub>4</sub>
   */
  T linearCombinationScalars(double a1, T b1, double a2, T b2, double a3, T b3, double a4, T b4);
}

package math.field;

/**
 * Interface representing a mathematical field.
 *
 * @param <T> the type of the field elements
 */
public interface FieldInfo<T> {

  /**
   * Returns the additive identity of the field.
   *
   * @return the additive identity.
   */
  T getZero();

  /**
   * Returns the multiplicative identity of the field.
   *
   * @return the multiplicative identity.
   */
  T getOne();

  /**
   * Returns the runtime class of the {@link FieldElement} interface.
   *
   * @return the runtime class of the {@link FieldElement} interface.
   */
  Class<? extends FieldElement<T>> getFieldClass();
}

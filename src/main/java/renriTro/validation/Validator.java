package renriTro.validation;

import org.jetbrains.annotations.NotNull;

/**
 * Validates a target and returns the result.
 */
public interface Validator<T> {
    /**
     * Never null; CompositeValidator tests the result type to stop early.
     */
    @NotNull
    ValidationResult validate(T target);
}

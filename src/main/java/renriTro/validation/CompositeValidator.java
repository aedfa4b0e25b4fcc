package renriTro.validation;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Composite pattern allowing single entry point validation with added additional validators.
 * Returns the first rejection, or accepted when all validators pass.
 */
public class CompositeValidator<T> implements Validator<T> {
    private List<Validator<T>> validators = new ArrayList<>();

    @NotNull
    @Override
    public ValidationResult validate(T target) {
        // Runs validators in add order and stops at the first rejection; an empty list accepts.
        for (Validator<T> validator : validators) {
            ValidationResult result = validator.validate(target);
            if (result instanceof ValidationResult.ValidationRejected) {
                return result;
            }
        }
        return ValidationResult.ValidationAccepted.INSTANCE;
    }

    /**
     * Duplicates are kept and run twice.
     */
    public void add(Validator<T> validator) {
        validators.add(validator);
    }
}

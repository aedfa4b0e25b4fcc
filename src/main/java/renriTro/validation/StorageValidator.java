/*
 * Adapts a StorageChecker into a Validator over ValidationProps, accepting when the checker
 * reports space for the size and type and otherwise rejecting with INSUFFICIENT_STORAGE.
 */
package renriTro.validation;

import org.jetbrains.annotations.NotNull;

import errors.ErrorMessages;

public class StorageValidator implements Validator<ValidationProps> {

    private final StorageChecker checker;

    public StorageValidator(StorageChecker checker) {
        this.checker = checker;
    }


    @NotNull
    @Override
    public ValidationResult validate(ValidationProps target) {

        if (checker.hasSpaceFor(target.size, target.type)) {
            return ValidationResult.ValidationAccepted.INSTANCE;
        }
        return new ValidationResult.ValidationRejected(ErrorMessages.StringKey.INSUFFICIENT_STORAGE);
    }
}

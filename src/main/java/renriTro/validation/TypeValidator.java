package renriTro.validation;

import org.jetbrains.annotations.NotNull;

import errors.ErrorMessages;
import share.ShareItem;

/**
 * Rejects a share item that has no type, since it can be sent neither as text nor as a file.
 */
public class TypeValidator implements Validator<ShareItem> {

    @NotNull
    @Override
    public ValidationResult validate(ShareItem target) {
        if (target.getType() == null) {
            return new ValidationResult.ValidationRejected(ErrorMessages.StringKey.FAIL_TO_SHARE);
        }
        return ValidationResult.ValidationAccepted.INSTANCE;
    }
}

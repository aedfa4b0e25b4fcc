package renriTro.validation;

import org.jetbrains.annotations.NotNull;

import errors.ErrorMessages;
import share.ShareItem;

/**
 * Rejects a text share item that has no text; other items pass.
 */
public class TextValidator implements Validator<ShareItem> {

    @NotNull
    @Override
    public ValidationResult validate(ShareItem target) {
        if (target.getType() == ShareItem.ShareType.TEXT
                && (target.getContent() == null || target.getContent().isEmpty())) {
            return new ValidationResult.ValidationRejected(ErrorMessages.StringKey.FILE_EMPTY);
        }
        return ValidationResult.ValidationAccepted.INSTANCE;
    }
}

package renriTro.validation;

import android.content.Context;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

import com.taldevo.utils.FileUtils;

import errors.ErrorMessages;
import share.ShareItem;

/**
 * Rejects a file share item whose content the context resolves to no data (missing or empty).
 */
public class ContextValidator implements Validator<ShareItem> {
    private final Context context;

    public ContextValidator(Context context) {
        this.context = context;
    }

    @NotNull
    @Override
    public ValidationResult validate(ShareItem target) {
        if (target.getType() == ShareItem.ShareType.TEXT) {
            return ValidationResult.ValidationAccepted.INSTANCE;
        }
        if (FileUtils.getFileSize(context, Uri.parse(target.getContent())) <= 0) {
            return new ValidationResult.ValidationRejected(ErrorMessages.StringKey.FILE_EMPTY);
        }
        return ValidationResult.ValidationAccepted.INSTANCE;
    }
}

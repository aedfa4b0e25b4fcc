/*
 * Rejects a share item whose file exceeds a megabyte limit while the transfer request is ready,
 * with FILE_TOO_BIG_RELAY. Text items pass without any file lookup. For every other type the
 * content string is parsed as a Uri, and its size is read through FileUtils using the application
 * instance.
 */
package renriTro.validation;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

import com.taldevo.utils.FileUtils;
import com.taldevo.webphone.WebPhoneApplication;
import com.taldevo.webphone.renriTro.logic.TransferRequest;

import errors.ErrorMessages;
import share.ShareItem;

public class FileSizeValidator implements Validator<ShareItem> {
    private final TransferRequest transport;
    private final int fileSizeLimit;

    public FileSizeValidator(
            TransferRequest transport,
            int fileSizeLimit) {
        this.transport = transport;
        this.fileSizeLimit = fileSizeLimit;
    }

    @NotNull
    @Override
    public ValidationResult validate(ShareItem target) {
        if (target.getType() == ShareItem.ShareType.TEXT) {
            return ValidationResult.ValidationAccepted.INSTANCE;
        }
        return checkFileSize(Uri.parse(target.getContent()));
    }

    private ValidationResult checkFileSize(Uri uri) {
        double fileSizeMb = FileUtils.getFileSizeMb(WebPhoneApplication.Companion.getInstance(), uri);
        // Both conditions must hold: a 60.5 MB file against a limit of 50 is rejected only while
        // transport.isReady() is true; otherwise any size passes.
        if (transport.isReady() && (fileSizeMb > fileSizeLimit)) {
            return new ValidationResult.ValidationRejected(ErrorMessages.StringKey.FILE_TOO_BIG_RELAY);
        }
        return ValidationResult.ValidationAccepted.INSTANCE;
    }
}

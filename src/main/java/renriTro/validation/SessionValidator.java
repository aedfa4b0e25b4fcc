package renriTro.validation;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

import com.taldevo.utils.FileUtils;
import com.taldevo.webphone.WebPhoneApplication;
import com.taldevo.webphone.session.SessionManagerApi;

import errors.ErrorMessages;
import share.ShareItem;

/**
 * While no session to the PC is connected, rejects a file larger than the limit (in MB), since it
 * could only go through the backend.
 */
public class SessionValidator implements Validator<ShareItem> {
    private final SessionManagerApi session;
    private final int fileSizeLimit;

    public SessionValidator(SessionManagerApi session, int fileSizeLimit) {
        this.session = session;
        this.fileSizeLimit = fileSizeLimit;
    }

    @NotNull
    @Override
    public ValidationResult validate(ShareItem target) {
        if (target.getType() == ShareItem.ShareType.TEXT || session.isConnected()) {
            return ValidationResult.ValidationAccepted.INSTANCE;
        }
        double fileSizeMb = FileUtils.getFileSizeMb(WebPhoneApplication.Companion.getInstance(),
                Uri.parse(target.getContent()));
        if (fileSizeMb > fileSizeLimit) {
            return new ValidationResult.ValidationRejected(
                    ErrorMessages.StringKey.FILE_TOO_BIG_NOT_CONNECTED);
        }
        return ValidationResult.ValidationAccepted.INSTANCE;
    }
}

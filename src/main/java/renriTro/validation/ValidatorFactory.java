/*
 * Builds CompositeValidator chains, which return the first rejection. One chain checks only
 * storage against the media directory. The other validates share items: an optional session check,
 * then file size, text, context and type validators, in that order. The megabyte limit given to
 * both the session and size checks comes from feature flags.
 */
package renriTro.validation;

import android.content.Context;

import app.storage.MediaDirectoryFactory;

import com.taldevo.webphone.session.SessionProvider;
import com.taldevo.webphone.renriTro.logic.TransferRequest;
import com.taldevo.webphone.utils.FeatureFlags;

import share.ShareItem;

/**
 * Creates validators for the share feed.
 */
public class ValidatorFactory {
    /**
     * Limits are in megabytes, because FileSizeValidator compares them with
     * FileUtils.getFileSizeMb.
     */
    public static final int SIZE_LIMIT_LOW = 50;
    public static final int SIZE_LIMIT_HIGH = 300;

    /**
     * Use it when you need storage validation only.
     */
    public static Validator<ValidationProps> createStorageValidator(Context context) {
        CompositeValidator<ValidationProps> compositeValidator = new CompositeValidator<>();
        // The chain holds only the storage check, so its result is that validator's result.
        compositeValidator.add(new StorageValidator(
                new DirectoryStorageChecker(MediaDirectoryFactory.INSTANCE.create(context))));
        return compositeValidator;
    }

    /**
     * Use it when you need the full validator chain for a share item.
     */
    public static Validator<ShareItem> createValidators(Context context,
                                                        TransferRequest transport) {
        CompositeValidator<ShareItem> compositeValidator = new CompositeValidator<>();
        // When the flag is on, the session check runs first, so its rejection wins over any later
        // one in the chain.
        if (FeatureFlags.isSessionValidationEnabled()) {
            compositeValidator.add(createDeviceValidator(context));
        }
        compositeValidator.add(createSizeValidator(context, transport));
        compositeValidator.add(new TextValidator());
        compositeValidator.add(new ContextValidator(context));
        compositeValidator.add(new TypeValidator());
        return compositeValidator;
    }

    private static SessionValidator createDeviceValidator(Context context) {
        return new SessionValidator(SessionProvider.getSession(), getSizeLimitFor(context));
    }

    private static FileSizeValidator createSizeValidator(
            Context context,
            TransferRequest transport) {
        return new FileSizeValidator(transport, getSizeLimitFor(context));
    }

    public static int getSizeLimitFor(Context context) {
        return ValidatorFactory.getSizeLimit();
    }

    /**
     * The unlimited flag outranks the high one: with both on the result is Integer.MAX_VALUE, with
     * only the high flag 300, and with neither 50.
     */
    public static int getSizeLimit() {
        if (FeatureFlags.isFileSizeUnlimited()) {
            return Integer.MAX_VALUE;
        } else if (FeatureFlags.isHighFileSizeLimit()) {
            return SIZE_LIMIT_HIGH;
        }
        return SIZE_LIMIT_LOW;
    }
}

/*
 * A validator that fails with StorageAccessException when it was built without a ContentResolver.
 * A null argument is accepted by the constructor, and the failure shows up only when validate()
 * runs.
 */
package app.diagnostics.permissions;

import android.content.ContentResolver;

import com.taldevo.diagnostics.device.StorageAccessException;

import org.jetbrains.annotations.Nullable;

public final class ContentResolverValidator implements Validator {
    @Nullable
    private final ContentResolver resolver;

    public ContentResolverValidator(@Nullable ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    @Override
    public void validate() throws StorageAccessException {
        if (this.resolver == null) {
            throw new StorageAccessException("ContentResolver is not accessible");
        }
    }
}

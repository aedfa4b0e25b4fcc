/*
 * A validator that fails with StorageAccessException when it was built with a null PackageManager.
 * The constructor accepts null, so the problem surfaces only when validate() is called.
 */
package app.diagnostics.permissions;

import android.content.pm.PackageManager;

import com.taldevo.diagnostics.device.StorageAccessException;

import org.jetbrains.annotations.Nullable;

public final class PackageManagerValidator implements Validator {
    @Nullable
    private final PackageManager packageManager;

    public PackageManagerValidator(@Nullable PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public void validate() throws StorageAccessException {
        if (this.packageManager == null) {
            throw new StorageAccessException("PackageManager is not accessible");
        }
    }
}

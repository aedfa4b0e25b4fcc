/*
 * Checks whether storage access is granted for a given context.
 */
package com.taldevo.common.services.storage;

import android.content.Context;

public interface StoragePermission {
    boolean hasPermission(Context context);
}

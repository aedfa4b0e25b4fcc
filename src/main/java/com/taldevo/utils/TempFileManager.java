package com.taldevo.utils;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

/**
 * Temp file contract; createTempFile signals failure with SupportException, never null.
 */
public interface TempFileManager {
    @NotNull
    File getTempDirectory();
    void removeUri(@Nullable Uri uri);
    void clearAll();
    @NotNull
    File createTempFile(@NotNull String prepend) throws SupportException;
    boolean removeName(@Nullable String fileName);
}

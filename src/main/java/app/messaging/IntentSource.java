/*
 * Declares a single factory method that produces a non-null Android Intent.
 */
package app.messaging;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public interface IntentSource {
    @NotNull
    Intent createIntent();
}

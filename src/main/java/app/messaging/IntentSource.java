package app.messaging;

import android.content.Intent;

import app.annotations.NotNull;

/**
 * Supplies an Intent on demand; implementations must never return null.
 */
public interface IntentSource {
    @NotNull
    Intent createIntent();
}

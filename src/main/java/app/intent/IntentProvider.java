/*
 * Contract for any object that can hand out an Android Intent.
 */
package app.intent;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public interface IntentProvider {
  @NotNull
  Intent getIntent();
}

package app.intent;

import android.content.Intent;

import app.annotations.l_2;

/**
 * Implementations decide whether each call returns a new Intent or a shared one.
 */
public interface IntentProvider {
  @l_2
  Intent getIntent();
}

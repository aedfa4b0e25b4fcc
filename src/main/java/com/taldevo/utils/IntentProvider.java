package com.taldevo.utils;

import android.content.Intent;

import app.annotations.NotNull;

/**
 * Builds an Intent on request; annotated never to return null.
 */
public interface IntentProvider {
  @NotNull
  Intent createIntent();
}

package com.taldevo.utils;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

/**
 * Builds an Intent on request; annotated never to return null.
 */
public interface IntentProvider {
  @NotNull
  Intent createIntent();
}

/*
 * Contract for an overlay that shows a given Intent and can be hidden.
 */
package com.taldevo.webphone.permissions.request;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public interface PermissionOverlay {

  void showIntent(@NotNull Intent intentToLaunch);

  void hide();
}

/*
 * Contract with one action, launch, which takes no input and returns nothing.
 */
package com.taldevo.webphone.app.mde.utils.app_update_launcher;

public interface UpdateLauncher {
    void launch();
}

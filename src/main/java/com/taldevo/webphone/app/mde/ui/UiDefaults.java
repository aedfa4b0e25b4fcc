/*
 * Final class with no members, so there is nothing on it to call.
 */
package com.taldevo.webphone.app.mde.ui;

public final class UiDefaults {
}

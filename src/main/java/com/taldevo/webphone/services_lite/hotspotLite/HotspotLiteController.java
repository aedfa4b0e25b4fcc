/*
 * Contract for a hotspot controller that reports HotspotResult updates to a Kotlin function
 * listener and can be stopped.
 */
package com.taldevo.webphone.services_lite.hotspotLite;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface HotspotLiteController {
    void setStateListener(@NotNull Function1<? super HotspotResult, Unit> listener);

    void stop();
}

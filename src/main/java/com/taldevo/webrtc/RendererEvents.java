/*
 * Callback contract for a renderer starting to draw and for a change in its frame size; the
 * renderer may be null, the callback not.
 */
package com.taldevo.webrtc;

import org.webrtc.SurfaceViewRenderer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RendererEvents {

    void onRenderStart(@Nullable SurfaceViewRenderer renderer, @NotNull CallContext.FirstFrameCallback callback);

    void onFrameResized(@Nullable SurfaceViewRenderer renderer, @NotNull CallContext.FirstFrameCallback callback);
}

/*
 * Lets pairing code report an error message to a view, or finish it with an integer result and an
 * optional map of strings; a nested helper supplies the omitted map before forwarding the call.
 */
package com.taldevo.webphone.app.mde.connect.pair;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PairView {
    void showError(@NotNull String message);
    void finishWithResult(int result, @Nullable Map<String, String> extra);

    final class PairViewDefaults {
        // Bit 2 of the mask means the extra map was omitted and defaults to null
        public static void finishWithResult$default(PairView pairView, int result, Map map, int mask, Object superMarker) {
            // A non-null marker throws, so this helper only serves plain calls on a PairView.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: finishWithResult");
            }
            // Example: mask 2 forwards null whatever map was passed, while mask 0 forwards the
            // caller's map unchanged.
            if ((mask & 2) != 0) {
                map = null;
            }
            pairView.finishWithResult(result, map);
        }
    }
}

/*
 * Contract for registering a callback that takes a SessionState and returns Unit, so Kotlin
 * lambdas can be passed directly.
 */
package pair.launch;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import com.taldevo.webphone.app.mde.connect.scan.SessionState;

import kotlin.Unit;

public interface ScanListenerRegistry {
    void addListener(@NotNull Function1<? super SessionState, Unit> function);
}

/*
 * Turns a non-null Intent into a result of type T.
 */
package intent;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public interface ResultParser<T> {
    T parse(@NotNull Intent intent);
}

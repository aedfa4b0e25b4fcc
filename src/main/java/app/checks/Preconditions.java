/*
 * Static guard helpers throw IllegalStateException or IllegalArgumentException when a condition is
 * false or a value is null. Otherwise they return normally, or hand back the checked value
 * unchanged. The Lazy variants take a Function0 and invoke it only on failure, so the message is
 * never built when the check passes.
 */
package app.checks;

import kotlin.KotlinNothingValueException;

import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Preconditions {
   public static final void requireTrue(boolean condition) {
      if (!condition) {
         throwIllegalState("Check failed.");
      }

   }

   /**
    * The lambda runs only when the condition is false, and its result becomes the exception
    * message.
    */
   public static final void requireTrueLazy(boolean condition, @NotNull Function0<String> lazyMessage) {
      if (!condition) {
         throwIllegalState(lazyMessage.invoke());
      }

   }

   @NotNull
   public static final <T> T requireNotNull(@Nullable T value) {
      if (value == null) {
         // failIllegalState always throws, so the next line is never reached; it only ends the
         // branch without a return value.
         failIllegalState("Required value was null.");
         throw new KotlinNothingValueException();
      } else {
         return value;
      }
   }

   @NotNull
   public static final <T> T requireNotNullLazy(@Nullable T value, @NotNull Function0<String> lazyMessage) {
      if (value == null) {
         failIllegalState(lazyMessage.invoke());
         throw new KotlinNothingValueException();
      } else {
         return value;
      }
   }

   /**
    * Same shape as requireTrueLazy, but a false condition raises IllegalArgumentException instead
    * of IllegalStateException.
    */
   public static final void requireArgumentLazy(boolean condition, @NotNull Function0<String> lazyMessage) {
      if (!condition) {
         throwIllegalArgument(lazyMessage.invoke());
      }

   }

   public static final void throwIllegalArgument(@NotNull String message) {
      throw new IllegalArgumentException(message);
   }

   public static final void throwIllegalState(@NotNull String message) {
      throw new IllegalStateException(message);
   }

   /**
    * Declared to return Void but always throws, so callers can use a call to it where a value is
    * expected.
    */
   @NotNull
   public static final Void failIllegalState(@NotNull String message) {
      throw new IllegalStateException(message);
   }
}

/*
 * Closeable sink that writes typed values (bytes, double, long, string or null) at an int index,
 * with a flushBuffer step.
 */
package app.io;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

public interface ValueWriter extends Closeable {
   void flushBuffer();

   void writeBytes(int index, @NotNull byte[] value);

   void writeDouble(int index, double value);

   void writeLong(int index, long value);

   void writeNull(int index);

   void writeString(int index, @NotNull String value);
}

package app.io;

import java.io.Closeable;

import app.annotations.l_2;

/**
 * Every write takes a field index first. As a Closeable, close may throw IOException.
 */
public interface ValueWriter extends Closeable {
   void flushBuffer();

   void writeBytes(int index, @l_2 byte[] value);

   void writeDouble(int index, double value);

   void writeLong(int index, long value);

   void writeNull(int index);

   void writeString(int index, @l_2 String value);
}

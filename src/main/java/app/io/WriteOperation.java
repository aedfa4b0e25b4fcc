/*
 * Extends ValueWriter with execute, a field count, start and end nanosecond times, and a nullable
 * tag.
 */
package app.io;

import org.jetbrains.annotations.Nullable;

public interface WriteOperation extends ValueWriter {
   void execute();

   int getFieldCount();

   long getStartNanos();

   @Nullable
   String getTag();

   long getEndNanos();
}

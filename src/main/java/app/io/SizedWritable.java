/*
 * Contract for objects with a description and size that write themselves to a ValueWriter.
 */
package app.io;

import org.jetbrains.annotations.NotNull;

public interface SizedWritable {
   @NotNull
   String getDescription();

   int getSize();

   void writeTo(@NotNull ValueWriter writer);
}

package app.io;

import app.annotations.l_2;

/**
 * Reports a description and a size, and writes itself into a ValueWriter.
 */
public interface SizedWritable {
   @l_2
   String getDescription();

   int getSize();

   void writeTo(@l_2 ValueWriter writer);
}

package app.io;

import app.annotations.m_2;

/**
 * A ValueWriter that adds execute, a field count, start and end nanosecond stamps, and a tag.
 */
public interface WriteOperation extends ValueWriter {
   void execute();

   int getFieldCount();

   long getStartNanos();

   @m_2
   String getTag();

   long getEndNanos();
}

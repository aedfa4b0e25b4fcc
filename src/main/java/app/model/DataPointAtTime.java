/*
 * Mutable pair of a long time and a float data point, with value-based equals, hashCode and
 * toString. copy builds a new instance, and copy$default lets callers keep selected fields of an
 * existing one.
 */
package app.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class DataPointAtTime {
   public static final int STABLE = 8;
   private long time;
   private float dataPoint;

   public DataPointAtTime(long time, float dataPoint) {
      this.time = time;
      this.dataPoint = dataPoint;
   }

   // Each set bit in mask keeps the item's current value instead of the passed one.
   public static DataPointAtTime copy$default(DataPointAtTime item, long time, float dataPoint, int mask, Object marker) {
      // Bit 1 keeps time and bit 2 keeps dataPoint; with item (100, 2f), copy$default(item, 0L,
      // 5f, 1, null) gives (100, 5f). marker is ignored.
      if ((mask & 1) != 0) {
         time = item.time;
      }

      if ((mask & 2) != 0) {
         dataPoint = item.dataPoint;
      }

      return item.copy(time, dataPoint);
   }

   public final long getTime() {
      return this.time;
   }

   public final float getDataPoint() {
      return this.dataPoint;
   }

   @NotNull
   public final DataPointAtTime copy(long time, float dataPoint) {
      return new DataPointAtTime(time, dataPoint);
   }

   public final float getDataPointValue() {
      return this.dataPoint;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DataPointAtTime)) {
         return false;
      } else {
         DataPointAtTime that = (DataPointAtTime)other;
         if (this.time != that.time) {
            return false;
         } else {
            // Float.compare makes NaN equal to NaN and tells 0.0f from -0.0f, unlike ==, and it
            // matches Float.hashCode below.
            return Float.compare(this.dataPoint, that.dataPoint) == 0;
         }
      }
   }

   public final long getTimeValue() {
      return this.time;
   }

   public final void setDataPoint(float dataPoint) {
      this.dataPoint = dataPoint;
   }

   public final void setTime(long time) {
      this.time = time;
   }

   @Override
   public int hashCode() {
      // The setters change both hashed fields, so an instance must not be changed while it is
      // stored as a key in a hash-based collection.
      return Long.hashCode(this.time) * 31 + Float.hashCode(this.dataPoint);
   }

   @Override
   @NotNull
   public String toString() {
      return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ")";
   }
}

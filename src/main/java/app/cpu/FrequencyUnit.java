/*
 * Defines the only frequency unit for CPU data, keeps a fixed JSON name for Gson and caches its
 * entries.
 */
package app.cpu;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum FrequencyUnit {
  @SerializedName("MHz")
  MHz;

  /**
   * Built once from values(), so getEntries returns the same list on every call.
   */
  private static final EnumEntries<FrequencyUnit> entries = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<FrequencyUnit> getEntries() {
    return entries;
  }
}

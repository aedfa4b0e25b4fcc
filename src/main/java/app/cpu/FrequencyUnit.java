package app.cpu;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.annotations.l_2;

public enum FrequencyUnit {
  /**
   * The JSON name stays "MHz" even if the constant is renamed.
   */
  @SerializedName("MHz")
  MHz;

  private static final EnumEntries<FrequencyUnit> entries = EnumEntriesKt.enumEntries(values());

  @l_2
  public static EnumEntries<FrequencyUnit> getEntries() {
    return entries;
  }
}

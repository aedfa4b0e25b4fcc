package com.taldevo.webphone.services;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Kotlin-style enum whose string value is sent in place of its name.
 */
public enum RenderEvent {
  FirstFrameRendered("FirstFrameRendered"),
  ;

  @NotNull
  private final String value;

  @NotNull
  public final String getValue() {
    return this.value;
  }

  @Override
  @NotNull
  public String toString() {
    // Returns the wire value, so string concatenation yields it rather than the constant name.
    return this.value;
  }

  RenderEvent(
     final String value
  ) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries<RenderEvent> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

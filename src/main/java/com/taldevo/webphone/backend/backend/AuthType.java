/*
 * Lists the authentication types and the string each carries; Gson reads and writes a constant as
 * that string.
 */
package com.taldevo.webphone.backend.backend;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public enum AuthType {
    @SerializedName("password")
    PASSWORD("password");

    /**
     * Kotlin EnumEntries view of values(), built once and returned by getEntries.
     */
    private static final kotlin.enums.EnumEntries<AuthType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    AuthType(String value) {
        this.value = value;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<AuthType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}

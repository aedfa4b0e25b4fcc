package com.taldevo.webphone.backend.backend;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public enum AuthType {
    /**
     * The serialized name and the value string must stay identical, or JSON and code paths using
     * getValue will disagree.
     */
    @SerializedName("password")
    PASSWORD("password");

    private static final kotlin.enums.a_2<AuthType> entries = kotlin.enums.c_2.c(values());

    @NotNull
    private final String value;

    AuthType(String value) {
        this.value = value;
    }

    @NotNull
    public static kotlin.enums.a_2<AuthType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}

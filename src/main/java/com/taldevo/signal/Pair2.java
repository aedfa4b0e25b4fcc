package com.taldevo.signal;

/**
 * One query parameter (name and value) of a request.
 */
public class Pair2 {
    private final String name;
    private final String value;

    public Pair2(String name, String value) {
        this.name = name == null ? "" : name;
        this.value = value == null ? "" : value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

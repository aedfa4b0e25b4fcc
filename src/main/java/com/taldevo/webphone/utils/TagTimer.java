/*
 * Measures elapsed wall-clock milliseconds from start to stop for each tag, with tags matched by
 * equals and hashCode.
 */
package com.taldevo.webphone.utils;

import java.util.HashMap;
import java.util.Map;

public class TagTimer {
    private Map<Object, Long> ts = new HashMap<>();

    public void start(Object tag) {
        ts.put(tag, System.currentTimeMillis());
    }

    /**
     * Removes the tag, so a second stop, or a stop with no start, returns -1; a repeated start
     * simply resets the start time.
     */
    public long stop(Object tag) {
        long timeout = System.currentTimeMillis();
        Long past = ts.get(tag);
        if (past != null) {
            ts.remove(tag);
        }
        return (past != null) ? timeout - past : -1;
    }
}

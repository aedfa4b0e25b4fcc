/*
 * Decides whether a bound handle may unbind its service now.
 */
package com.taldevo.webphone.utils.elevation;

public interface UnbindPolicy {
    boolean shouldUnbind();
}

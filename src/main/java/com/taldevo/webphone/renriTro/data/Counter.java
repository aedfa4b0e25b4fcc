/*
 * Declares a counter that can be incremented, reset and turned into a message.
 */
package com.taldevo.webphone.renriTro.data;

public interface Counter {

    void add(int delta);

    void reset();

    String getMessage();

}

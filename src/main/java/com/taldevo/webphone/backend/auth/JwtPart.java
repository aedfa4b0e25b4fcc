/*
 * Lists the three JWT segments with their index in the dot-split token.
 */
package com.taldevo.webphone.backend.auth;

enum JwtPart {
    Header(0), Payload(1), Sig(2);

    private int index;

    JwtPart(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }
}

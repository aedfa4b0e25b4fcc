/*
 * Holds MMS body text, turning null into an empty string so getBody never returns null.
 */
package com.taldevo.webphone.services.sms.logic;

public class MmsBody implements BodyProvider {
    private String body;

    public MmsBody(String body) {
        this.body = (body != null)? body : "";
    }

    @Override
    public String getBody() {
        return body;
    }
}

/*
 * Holds plain SMS text, turning null into an empty string so getBody never returns null.
 */
package com.taldevo.webphone.services.sms.logic;

public class PlainSmsBody implements BodyProvider {
    private String body;

    public PlainSmsBody(String body) {
        this.body = (body != null)? body : "";
    }

    @Override
    public String getBody() {
        return body;
    }
}

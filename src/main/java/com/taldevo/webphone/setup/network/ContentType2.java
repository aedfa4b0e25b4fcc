/*
 * Base type for serialized content that writes its kind as a JSON "type" field. The field value is
 * typically one of the share, sms or app constants.
 */
package com.taldevo.webphone.setup.network;

import com.google.gson.annotations.SerializedName;

abstract public class ContentType2 {

    static public final String SHARE = "share";
    static public final String SMS = "sms";
    static public final String APP = "app";

    @SerializedName("type")
    private String type;

    public ContentType2(String type){
        this.type = type;
    }
}

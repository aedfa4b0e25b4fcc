/*
 * Serializes a fixed permission snapshot to JSON with Gson, giving microphone and camera as
 * granted and notifications as prompt under those key names.
 */
package com.taldevo.webrtc.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PermissionState {
    @SerializedName("microphone")
    private String microphone = "granted";
    @SerializedName("camera")
    private String camera = "granted";
    @SerializedName("notifications")
    private String notifications = "prompt";

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}

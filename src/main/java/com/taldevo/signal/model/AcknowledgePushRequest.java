package com.taldevo.signal.model;

import io.swagger.annotations.ApiModelProperty;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.taldevo.signal.JSON;

import java.io.IOException;
import java.util.HashSet;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Request body of a push acknowledgement.
 */
public class AcknowledgePushRequest {
  public static final String PUSH_ACK_ID_PROP = "pushAckId";
  public static final String RECEIVED_PROP = "received";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(PUSH_ACK_ID_PROP)
  private String pushAckId;

  @SerializedName(RECEIVED_PROP)
  private Boolean received;

  public static AcknowledgePushRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, AcknowledgePushRequest.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in AcknowledgePushRequest is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `AcknowledgePushRequest` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public AcknowledgePushRequest withPushAckId(String pushAckId) {
    this.pushAckId = pushAckId;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getPushAckId() {
    return pushAckId;
  }

  public void setPushAckId(String pushAckId) {
    this.pushAckId = pushAckId;
  }

  public AcknowledgePushRequest withReceived(Boolean received) {
    this.received = received;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public Boolean getReceived() {
    return received;
  }

  public void setReceived(Boolean received) {
    this.received = received;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AcknowledgePushRequest other = (AcknowledgePushRequest) o;
    return Objects.equals(this.pushAckId, other.pushAckId)
        && Objects.equals(this.received, other.received);
  }

  @Override
  public int hashCode() {
    return Objects.hash(pushAckId, received);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AcknowledgePushRequest {\n");
    sb.append("    pushAckId: ").append(pushAckId).append("\n");
    sb.append("    received: ").append(received).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(PUSH_ACK_ID_PROP);
    requiredProperties.add(PUSH_ACK_ID_PROP);
    knownProperties.add(RECEIVED_PROP);
  }
}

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
 * Request body of an invite notification.
 */
public class PublishNotificationInviteRequest {
  public static final String INVITE_ID_PROP = "inviteId";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(INVITE_ID_PROP)
  private String inviteId;

  public static PublishNotificationInviteRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, PublishNotificationInviteRequest.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in PublishNotificationInviteRequest is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `PublishNotificationInviteRequest` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public PublishNotificationInviteRequest withInviteId(String inviteId) {
    this.inviteId = inviteId;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getInviteId() {
    return inviteId;
  }

  public void setInviteId(String inviteId) {
    this.inviteId = inviteId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PublishNotificationInviteRequest other = (PublishNotificationInviteRequest) o;
    return Objects.equals(this.inviteId, other.inviteId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(inviteId);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublishNotificationInviteRequest {\n");
    sb.append("    inviteId: ").append(inviteId).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(INVITE_ID_PROP);
    requiredProperties.add(INVITE_ID_PROP);
  }
}

package com.taldevo.signal.model;

import io.swagger.annotations.ApiModelProperty;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.taldevo.signal.JSON;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ICE servers of the device and the time (epoch ms) until which they are valid.
 */
public class GetIceServersRepsonse {
  public static final String ICE_SERVERS_PROP = "iceServers";
  public static final String EXPIRES_AT_PROP = "expiresAt";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(ICE_SERVERS_PROP)
  private List<Object> iceServers;

  @SerializedName(EXPIRES_AT_PROP)
  private Long expiresAt;

  public static GetIceServersRepsonse fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, GetIceServersRepsonse.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in GetIceServersRepsonse is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `GetIceServersRepsonse` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public GetIceServersRepsonse withIceServers(List<Object> iceServers) {
    this.iceServers = iceServers;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public List<Object> getIceServers() {
    return iceServers;
  }

  public void setIceServers(List<Object> iceServers) {
    this.iceServers = iceServers;
  }

  public GetIceServersRepsonse withExpiresAt(Long expiresAt) {
    this.expiresAt = expiresAt;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public Long getExpiresAt() {
    return expiresAt;
  }

  public void setExpiresAt(Long expiresAt) {
    this.expiresAt = expiresAt;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetIceServersRepsonse other = (GetIceServersRepsonse) o;
    return Objects.equals(this.iceServers, other.iceServers)
        && Objects.equals(this.expiresAt, other.expiresAt);
  }

  @Override
  public int hashCode() {
    return Objects.hash(iceServers, expiresAt);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetIceServersRepsonse {\n");
    sb.append("    iceServers: ").append(iceServers).append("\n");
    sb.append("    expiresAt: ").append(expiresAt).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(ICE_SERVERS_PROP);
    knownProperties.add(EXPIRES_AT_PROP);
  }
}

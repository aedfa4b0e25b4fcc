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
 * Request body carrying a new Tencent push token.
 */
public class UpdateTencentTokenRequest {
  public static final String TOKEN_PROP = "token";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(TOKEN_PROP)
  private String token;

  public static UpdateTencentTokenRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, UpdateTencentTokenRequest.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in UpdateTencentTokenRequest is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `UpdateTencentTokenRequest` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public UpdateTencentTokenRequest withToken(String token) {
    this.token = token;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateTencentTokenRequest other = (UpdateTencentTokenRequest) o;
    return Objects.equals(this.token, other.token);
  }

  @Override
  public int hashCode() {
    return Objects.hash(token);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateTencentTokenRequest {\n");
    sb.append("    token: ").append(token).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(TOKEN_PROP);
    requiredProperties.add(TOKEN_PROP);
  }
}

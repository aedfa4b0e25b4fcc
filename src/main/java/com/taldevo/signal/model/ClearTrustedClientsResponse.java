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
 * Response of clearing the trusted clients.
 */
public class ClearTrustedClientsResponse {
  public static final String SUCCESS_PROP = "success";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(SUCCESS_PROP)
  private Boolean success;

  public static ClearTrustedClientsResponse fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, ClearTrustedClientsResponse.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in ClearTrustedClientsResponse is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `ClearTrustedClientsResponse` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public ClearTrustedClientsResponse withSuccess(Boolean success) {
    this.success = success;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public Boolean getSuccess() {
    return success;
  }

  public void setSuccess(Boolean success) {
    this.success = success;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClearTrustedClientsResponse other = (ClearTrustedClientsResponse) o;
    return Objects.equals(this.success, other.success);
  }

  @Override
  public int hashCode() {
    return Objects.hash(success);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClearTrustedClientsResponse {\n");
    sb.append("    success: ").append(success).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(SUCCESS_PROP);
  }
}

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
 * Request body that asks the backend to clear the trusted clients.
 */
public class ClearTrustedClientsRequest {
  public static final String CLEAR_ALL_PROP = "clearAll";
  public static final String DISCONNECT_LISTENERS_PROP = "disconnectListeners";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(CLEAR_ALL_PROP)
  private Boolean clearAll;

  @SerializedName(DISCONNECT_LISTENERS_PROP)
  private Boolean disconnectListeners;

  public static ClearTrustedClientsRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, ClearTrustedClientsRequest.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in ClearTrustedClientsRequest is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `ClearTrustedClientsRequest` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public ClearTrustedClientsRequest withClearAll(Boolean clearAll) {
    this.clearAll = clearAll;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public Boolean getClearAll() {
    return clearAll;
  }

  public void setClearAll(Boolean clearAll) {
    this.clearAll = clearAll;
  }

  public ClearTrustedClientsRequest withDisconnectListeners(Boolean disconnectListeners) {
    this.disconnectListeners = disconnectListeners;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public Boolean getDisconnectListeners() {
    return disconnectListeners;
  }

  public void setDisconnectListeners(Boolean disconnectListeners) {
    this.disconnectListeners = disconnectListeners;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClearTrustedClientsRequest other = (ClearTrustedClientsRequest) o;
    return Objects.equals(this.clearAll, other.clearAll)
        && Objects.equals(this.disconnectListeners, other.disconnectListeners);
  }

  @Override
  public int hashCode() {
    return Objects.hash(clearAll, disconnectListeners);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClearTrustedClientsRequest {\n");
    sb.append("    clearAll: ").append(clearAll).append("\n");
    sb.append("    disconnectListeners: ").append(disconnectListeners).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(CLEAR_ALL_PROP);
    knownProperties.add(DISCONNECT_LISTENERS_PROP);
  }
}

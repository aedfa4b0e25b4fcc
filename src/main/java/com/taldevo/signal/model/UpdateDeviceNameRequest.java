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
 * Request body that renames this device.
 */
public class UpdateDeviceNameRequest {
  public static final String DEVICE_NAME_PROP = "deviceName";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(DEVICE_NAME_PROP)
  private String deviceName;

  public static UpdateDeviceNameRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, UpdateDeviceNameRequest.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in UpdateDeviceNameRequest is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `UpdateDeviceNameRequest` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public UpdateDeviceNameRequest withDeviceName(String deviceName) {
    this.deviceName = deviceName;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getDeviceName() {
    return deviceName;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateDeviceNameRequest other = (UpdateDeviceNameRequest) o;
    return Objects.equals(this.deviceName, other.deviceName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(deviceName);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateDeviceNameRequest {\n");
    sb.append("    deviceName: ").append(deviceName).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(DEVICE_NAME_PROP);
    requiredProperties.add(DEVICE_NAME_PROP);
  }
}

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
 * State of one device of a trusted client.
 */
public class DeviceStatus {
  public static final String DEVICE_ID_PROP = "deviceId";
  public static final String STATUS_PROP = "status";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(DEVICE_ID_PROP)
  private String deviceId;

  @SerializedName(STATUS_PROP)
  private String status;

  public static DeviceStatus fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, DeviceStatus.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in DeviceStatus is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `DeviceStatus` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public DeviceStatus withDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public DeviceStatus withStatus(String status) {
    this.status = status;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeviceStatus other = (DeviceStatus) o;
    return Objects.equals(this.deviceId, other.deviceId)
        && Objects.equals(this.status, other.status);
  }

  @Override
  public int hashCode() {
    return Objects.hash(deviceId, status);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeviceStatus {\n");
    sb.append("    deviceId: ").append(deviceId).append("\n");
    sb.append("    status: ").append(status).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(DEVICE_ID_PROP);
    requiredProperties.add(DEVICE_ID_PROP);
    knownProperties.add(STATUS_PROP);
  }
}

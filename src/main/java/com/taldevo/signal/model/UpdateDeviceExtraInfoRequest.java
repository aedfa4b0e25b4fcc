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
 * Request body that replaces the extra info (a JSON string) of this device.
 */
public class UpdateDeviceExtraInfoRequest {
  public static final String EXTRA_INFO_PROP = "extraInfo";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(EXTRA_INFO_PROP)
  private String extraInfo;

  public static UpdateDeviceExtraInfoRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, UpdateDeviceExtraInfoRequest.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in UpdateDeviceExtraInfoRequest is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `UpdateDeviceExtraInfoRequest` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public UpdateDeviceExtraInfoRequest withExtraInfo(String extraInfo) {
    this.extraInfo = extraInfo;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getExtraInfo() {
    return extraInfo;
  }

  public void setExtraInfo(String extraInfo) {
    this.extraInfo = extraInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateDeviceExtraInfoRequest other = (UpdateDeviceExtraInfoRequest) o;
    return Objects.equals(this.extraInfo, other.extraInfo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(extraInfo);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateDeviceExtraInfoRequest {\n");
    sb.append("    extraInfo: ").append(extraInfo).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(EXTRA_INFO_PROP);
    requiredProperties.add(EXTRA_INFO_PROP);
  }
}

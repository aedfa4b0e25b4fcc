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
 * Request body that registers this device: OS, display name and extra info (a JSON string).
 */
public class RegisterDeviceRequest {
  public static final String OS_PROP = "os";
  public static final String NAME_PROP = "name";
  public static final String EXTRA_INFO_PROP = "extraInfo";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(OS_PROP)
  private String os;

  @SerializedName(NAME_PROP)
  private String name;

  @SerializedName(EXTRA_INFO_PROP)
  private String extraInfo;

  public static RegisterDeviceRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, RegisterDeviceRequest.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in RegisterDeviceRequest is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `RegisterDeviceRequest` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public RegisterDeviceRequest withOs(String os) {
    this.os = os;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getOs() {
    return os;
  }

  public void setOs(String os) {
    this.os = os;
  }

  public RegisterDeviceRequest withName(String name) {
    this.name = name;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public RegisterDeviceRequest withExtraInfo(String extraInfo) {
    this.extraInfo = extraInfo;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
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
    RegisterDeviceRequest other = (RegisterDeviceRequest) o;
    return Objects.equals(this.os, other.os)
        && Objects.equals(this.name, other.name)
        && Objects.equals(this.extraInfo, other.extraInfo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(os, name, extraInfo);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RegisterDeviceRequest {\n");
    sb.append("    os: ").append(os).append("\n");
    sb.append("    name: ").append(name).append("\n");
    sb.append("    extraInfo: ").append(extraInfo).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(OS_PROP);
    requiredProperties.add(OS_PROP);
    knownProperties.add(NAME_PROP);
    requiredProperties.add(NAME_PROP);
    knownProperties.add(EXTRA_INFO_PROP);
  }
}

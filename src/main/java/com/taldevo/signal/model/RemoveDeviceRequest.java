/*
 * Carries the single deviceId string for removing a device, with a fluent and a plain setter and
 * value equality on that one field. When the Gson from JSON.getGson() has CustomTypeAdapterFactory
 * registered, reading parses to a tree and checks it with validateJsonObject against
 * knownProperties and requiredProperties. The reflective delegate then binds the field; writing
 * serialises without checks. The two key sets are built in static blocks that run at class
 * initialisation, before any static method of the class can run.
 */
package com.taldevo.signal.model;

import io.swagger.annotations.ApiModelProperty;

import javax.annotation.Nonnull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.taldevo.signal.JSON;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class RemoveDeviceRequest {
  public static final String DEVICE_ID_PROP= "deviceId";
  /**
   * Only deviceId is known, so {"deviceId":"d1","force":true} is rejected on force.
   */
  public static HashSet<String> knownProperties;
  public static HashSet<String> requiredProperties;

  @SerializedName(DEVICE_ID_PROP)
  private String deviceId;

  public static RemoveDeviceRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, RemoveDeviceRequest.class);
  }

  private String indent(Object obj) {
    if (obj == null) {
      return "null";
    } else {
      return obj.toString().replace("\n", "\n    ");
    }
  }

  static {
    // deviceId is required, so a null or empty object fails validation; for {} the error names
    // deviceId.
    requiredProperties = new HashSet<String>();
    requiredProperties.add("deviceId");
  }
  public static void validateJsonObject(JsonObject json) throws IOException{
    if (json == null) {
      // requiredProperties is never empty here, so a null object always throws.
      if (!RemoveDeviceRequest.requiredProperties.isEmpty()) { // has required properties but json string is empty
        throw new IllegalArgumentException(String.format("The required field(s) %s in RemoveDeviceRequest is not found in the empty JSON string", RemoveDeviceRequest.requiredProperties.toString()));
      }
      return;
    }

    Set<Map.Entry<String, JsonElement>> entries = json.entrySet();
    for (Map.Entry<String, JsonElement> entry : entries) { // check to see if the JSON string contains additional fields
      // Any key outside knownProperties fails at once; the error message includes the whole JSON
      // text.
      if (!RemoveDeviceRequest.knownProperties.contains(entry.getKey())) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `RemoveDeviceRequest` properties. JSON: %s", entry.getKey(),  json.toString()));
      }
    }

    // check to make sure all required properties/fields are present in the JSON string
    for (String requiredPropertyName : RemoveDeviceRequest.requiredProperties) {
      // Presence only: "deviceId": null is a JsonNull element, so it passes here and then fails
      // the primitive check, since JsonNull is not a primitive.
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json.toString()));
      }
    }
    // A number or boolean also counts as primitive and passes this check.
    if ((json.get("deviceId") != null && !json.get("deviceId").isJsonPrimitive())) {
      throw new IllegalArgumentException(String.format("Expected the field `deviceId` to be a primitive type in the JSON string but got `%s`", json.get("deviceId").toString()));
    }
  }

  
  public static class CustomTypeAdapterFactory implements com.google.gson.TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type) {
       if (!RemoveDeviceRequest.class.isAssignableFrom(type.getRawType())) {
         // Null lets Gson fall through to its other factories for types this one does not handle.
         return null; // this class only serializes 'RemoveDeviceRequest' and its subtypes
       }
       final com.google.gson.TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // The delegate excludes this factory, so binding the validated tree does not re-enter read.
       final com.google.gson.TypeAdapter<RemoveDeviceRequest> thisAdapter
                        = gson.getDelegateAdapter(this, com.google.gson.reflect.TypeToken.get(RemoveDeviceRequest.class));
       // nullSafe writes a Java null as JSON null and reads JSON null back as null, skipping
       // validation.
       return (TypeAdapter<T>) new TypeAdapter<RemoveDeviceRequest>() {
           @Override
           public void write(JsonWriter out, RemoveDeviceRequest value) throws IOException {
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }
           @Override
           public RemoveDeviceRequest read(JsonReader in) throws IOException {
             // Throws IllegalStateException when the top-level value is not a JSON object.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             validateJsonObject(jsonObj);
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

  
  public RemoveDeviceRequest withDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  
  @Nonnull
  public String getDeviceId() {
    // Returns null on an instance built in code until deviceId is set; presence is checked only
    // while reading JSON.
    return deviceId;
  }

  
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so subclasses never compare equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemoveDeviceRequest removeDeviceRequest = (RemoveDeviceRequest) o;
    return Objects.equals(this.deviceId, removeDeviceRequest.deviceId);
  }


  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public int hashCode() {
    // Hashes the one field equals compares.
    return Objects.hash(deviceId);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RemoveDeviceRequest {\n");
    // A deviceId without newlines prints unchanged; null prints as the text null.
    sb.append("    deviceId: ").append(indent(this.deviceId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties = new HashSet<String>();
    knownProperties.add("deviceId");
  }
}

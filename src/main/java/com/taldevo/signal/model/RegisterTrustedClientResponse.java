/*
 * Holds the reply to registering a trusted client: a required string id and an optional list of
 * DeviceStatus entries, with fluent and plain setters. The JSON helpers use JSON.getGson(). When
 * that Gson has CustomTypeAdapterFactory registered, reading parses the input into a tree and runs
 * validateJsonObject against the static knownProperties and requiredProperties sets. Only after
 * that does Gson's reflective delegate bind the fields. Both sets are filled by static blocks when
 * the class is initialised, so they are ready before any static method runs; writing skips
 * validation.
 */
package com.taldevo.signal.model;

import io.swagger.annotations.ApiModelProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.taldevo.signal.JSON;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class RegisterTrustedClientResponse {
  public static final String ID_PROP= "id";
  public static final String DEVICES_PROP= "devices";
  /**
   * Every JSON key the reader accepts; any other key makes validateJsonObject throw, so
   * {"id":"a","extra":1} is rejected on extra.
   */
  public static HashSet<String> knownProperties;
  /**
   * Keys that must be present, here only id; devices may be missing.
   */
  public static HashSet<String> requiredProperties;

  @SerializedName(ID_PROP)
  private String id;

  @SerializedName(DEVICES_PROP)
  private List<DeviceStatus> devices = null;

  /**
   * Validation happens here only if the Gson from JSON.getGson() has CustomTypeAdapterFactory
   * registered; validation failures are IllegalArgumentException.
   */
  public static RegisterTrustedClientResponse fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, RegisterTrustedClientResponse.class);
  }

  /**
   * Pads every line after the first by four spaces so a nested multi-line toString lines up under
   * its label, e.g. "a\nb" becomes "a\n    b"; null prints as the text null.
   */
  private String indent(Object obj) {
    if (obj == null) {
      return "null";
    } else {
      return obj.toString().replace("\n", "\n    ");
    }
  }

  public static void validateJsonObject(JsonObject json) throws IOException{
    // A null object passes only when nothing is required; with id required it always throws.
    if (json == null) {
      if (!RegisterTrustedClientResponse.requiredProperties.isEmpty()) { // has required properties but json string is empty
        throw new IllegalArgumentException(String.format("The required field(s) %s in RegisterTrustedClientResponse is not found in the empty JSON string", RegisterTrustedClientResponse.requiredProperties.toString()));
      }
      return;
    }

    Set<Map.Entry<String, JsonElement>> entries = json.entrySet();
    // Unknown keys are checked before required ones, so input with both an extra key and no id
    // reports the extra key.
    for (Map.Entry<String, JsonElement> entry : entries) { // check to see if the JSON string contains additional fields
      if (!RegisterTrustedClientResponse.knownProperties.contains(entry.getKey())) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `RegisterTrustedClientResponse` properties. JSON: %s", entry.getKey(),  json.toString()));
      }
    }

    // check to make sure all required properties/fields are present in the JSON string
    for (String requiredPropertyName : RegisterTrustedClientResponse.requiredProperties) {
      // Tests presence only: an explicit "id": null is a JsonNull element, not Java null, so it
      // passes here and is then rejected by the primitive check below.
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json.toString()));
      }
    }
    // Any primitive passes, so a number or boolean id gets past this check; turning it into a
    // String is left to the delegate adapter.
    if ((json.get("id") != null && !json.get("id").isJsonPrimitive())) {
      throw new IllegalArgumentException(String.format("Expected the field `id` to be a primitive type in the JSON string but got `%s`", json.get("id").toString()));
    }
    // devices is optional and may be JSON null; only a non-null value must be an array.
    if (json.get("devices") != null && !json.get("devices").isJsonNull()) {
      if (!json.get("devices").isJsonArray()) {
        throw new IllegalArgumentException(String.format("Expected the field `devices` to be an array in the JSON string but got `%s`", json.get("devices").toString()));
      }
      JsonArray jsonArraydevices = json.getAsJsonArray("devices");
      // validate the optional field `devices` (array)
      for (int i = 0; i < jsonArraydevices.size(); i++) {
        // Each element is checked by DeviceStatus's own rules; getAsJsonObject throws
        // IllegalStateException if an element is not an object, such as a bare string.
        DeviceStatus.validateJsonObject(jsonArraydevices.get(i).getAsJsonObject());
      };
    }
  }

  
  public static class CustomTypeAdapterFactory implements com.google.gson.TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type) {
       // Returning null tells Gson this factory does not handle the type, so Gson tries its other
       // factories.
       if (!RegisterTrustedClientResponse.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'RegisterTrustedClientResponse' and its subtypes
       }
       final com.google.gson.TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory, so binding the validated tree does not loop back
       // into this adapter.
       final com.google.gson.TypeAdapter<RegisterTrustedClientResponse> thisAdapter
                        = gson.getDelegateAdapter(this, com.google.gson.reflect.TypeToken.get(RegisterTrustedClientResponse.class));
       // nullSafe makes a Java null write JSON null and a JSON null read back as null without
       // reaching validateJsonObject.
       return (TypeAdapter<T>) new TypeAdapter<RegisterTrustedClientResponse>() {
           @Override
           public void write(JsonWriter out, RegisterTrustedClientResponse value) throws IOException {
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }
           @Override
           public RegisterTrustedClientResponse read(JsonReader in) throws IOException {
             // Throws IllegalStateException when the top-level value is not an object, such as an
             // array.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             validateJsonObject(jsonObj);
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

  public RegisterTrustedClientResponse addDevice(DeviceStatus device) {
    // devices starts null, so the list is created on first add; a list supplied through
    // withDevices or setDevices is appended to in place and must support add.
    if (this.devices == null) {
      this.devices = new ArrayList<DeviceStatus>();
    }
    this.devices.add(device);
    return this;
  }

  
  public RegisterTrustedClientResponse withDevices(List<DeviceStatus> devices) {
    // Stores the caller's reference, so later changes to that list show up here.
    this.devices = devices;
    return this;
  }

  @ApiModelProperty("")
  
  @Nullable
  public List<DeviceStatus> getDevices() {
    return devices;
  }

  /**
   * The required flag only documents the API; presence is checked only in validateJsonObject when
   * reading.
   */
  @ApiModelProperty(required = true, value = "")
  
  @Nonnull
  public String getId() {
    return id;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes, so a subclass instance never equals a base instance even with the
    // same fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RegisterTrustedClientResponse registerTrustedClientResponse = (RegisterTrustedClientResponse) o;
    return Objects.equals(this.id, registerTrustedClientResponse.id) &&
           Objects.equals(this.devices, registerTrustedClientResponse.devices);
  }

  
  public RegisterTrustedClientResponse withId(String id) {
    this.id = id;
    return this;
  }

  public void setDevices(List<DeviceStatus> devices) {
    this.devices = devices;
  }

  
  public void setId(String id) {
    this.id = id;
  }


  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(id, devices);
  }


  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RegisterTrustedClientResponse {\n");
    sb.append("    id: ").append(indent(this.id)).append("\n");
    sb.append("    devices: ").append(indent(this.devices)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties = new HashSet<String>();
    knownProperties.add("id");
    knownProperties.add("devices");
  }

  static {
    requiredProperties = new HashSet<String>();
    requiredProperties.add("id");
  }
}

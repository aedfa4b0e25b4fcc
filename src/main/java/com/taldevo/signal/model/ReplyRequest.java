/*
 * Models a reply to a notification, with notificationKey, replyText, isWearable and actionId
 * required and deviceId and requireAck optional. Each field has a fluent setter, a plain setter
 * and a getter, and equals, hashCode and toString all cover the same six fields. When
 * CustomTypeAdapterFactory is registered on the Gson in use, validateJsonObject checks key names,
 * required presence and three string fields on a parsed tree. Gson's reflective delegate then
 * binds that tree. The Boolean and Integer fields get only a presence check, so converting or
 * rejecting their values is left to the delegate.
 */
package com.taldevo.signal.model;

import io.swagger.annotations.ApiModelProperty;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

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

public class ReplyRequest {
  public static final String DEVICE_ID_PROP= "deviceId";
  public static final String REQUIRE_ACK_PROP= "requireAck";
  public static final String NOTIFICATION_KEY_PROP= "notificationKey";
  public static final String REPLY_TEXT_PROP= "replyText";
  public static final String IS_WEARABLE_PROP= "isWearable";
  public static final String ACTION_ID_PROP= "actionId";
  /**
   * Six keys are accepted; matching is case-sensitive, so "DeviceId" makes validation throw.
   */
  public static HashSet<String> knownProperties;
  public static HashSet<String> requiredProperties;

  @SerializedName(DEVICE_ID_PROP)
  private String deviceId;

  /**
   * Boxed Boolean, so an omitted requireAck stays null rather than becoming false.
   */
  @SerializedName(REQUIRE_ACK_PROP)
  private Boolean requireAck;

  @SerializedName(NOTIFICATION_KEY_PROP)
  private String notificationKey;

  @SerializedName(REPLY_TEXT_PROP)
  private String replyText;

  @SerializedName(IS_WEARABLE_PROP)
  private Boolean isWearable;

  /**
   * Boxed Integer; an omitted or JSON-null actionId leaves this null.
   */
  @SerializedName(ACTION_ID_PROP)
  private Integer actionId;

  public static ReplyRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, ReplyRequest.class);
  }

  private String indent(Object obj) {
    if (obj == null) {
      return "null";
    } else {
      return obj.toString().replace("\n", "\n    ");
    }
  }

  static {
    // Four of the six keys must be present; deviceId and requireAck may be left out.
    requiredProperties = new HashSet<String>();
    requiredProperties.add("notificationKey");
    requiredProperties.add("replyText");
    requiredProperties.add("isWearable");
    requiredProperties.add("actionId");
  }
  public static void validateJsonObject(JsonObject json) throws IOException{
    if (json == null) {
      // requiredProperties holds four keys, so a null object always throws here.
      if (!ReplyRequest.requiredProperties.isEmpty()) { // has required properties but json string is empty
        throw new IllegalArgumentException(String.format("The required field(s) %s in ReplyRequest is not found in the empty JSON string", ReplyRequest.requiredProperties.toString()));
      }
      return;
    }

    Set<Map.Entry<String, JsonElement>> entries = json.entrySet();
    for (Map.Entry<String, JsonElement> entry : entries) { // check to see if the JSON string contains additional fields
      // Unknown keys are reported before missing required ones.
      if (!ReplyRequest.knownProperties.contains(entry.getKey())) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `ReplyRequest` properties. JSON: %s", entry.getKey(),  json.toString()));
      }
    }

    // check to make sure all required properties/fields are present in the JSON string
    for (String requiredPropertyName : ReplyRequest.requiredProperties) {
      // Presence only: a required key holding JSON null counts as present, so
      // {"notificationKey":"k","replyText":"r","isWearable":null,"actionId":null} gets through
      // this loop and the rest of validation.
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json.toString()));
      }
    }
    // deviceId may be absent, but if present it must be a primitive; an explicit null fails
    // because JsonNull is not a primitive.
    if ((json.get("deviceId") != null && !json.get("deviceId").isJsonPrimitive())) {
      throw new IllegalArgumentException(String.format("Expected the field `deviceId` to be a primitive type in the JSON string but got `%s`", json.get("deviceId").toString()));
    }
    // Unlike isWearable and actionId, a null notificationKey or replyText fails here even though
    // it passed the presence loop.
    if ((json.get("notificationKey") != null && !json.get("notificationKey").isJsonPrimitive())) {
      throw new IllegalArgumentException(String.format("Expected the field `notificationKey` to be a primitive type in the JSON string but got `%s`", json.get("notificationKey").toString()));
    }
    // Any primitive passes, so "replyText": 42 gets through this check.
    if ((json.get("replyText") != null && !json.get("replyText").isJsonPrimitive())) {
      throw new IllegalArgumentException(String.format("Expected the field `replyText` to be a primitive type in the JSON string but got `%s`", json.get("replyText").toString()));
    }
  }

  
  public static class CustomTypeAdapterFactory implements com.google.gson.TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type) {
       // Null hands types other than ReplyRequest and its subtypes back to Gson's other factories.
       if (!ReplyRequest.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'ReplyRequest' and its subtypes
       }
       final com.google.gson.TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory, so fromJsonTree below does not call read again.
       final com.google.gson.TypeAdapter<ReplyRequest> thisAdapter
                        = gson.getDelegateAdapter(this, com.google.gson.reflect.TypeToken.get(ReplyRequest.class));
       // nullSafe maps Java null to JSON null and back without calling validateJsonObject.
       return (TypeAdapter<T>) new TypeAdapter<ReplyRequest>() {
           @Override
           public void write(JsonWriter out, ReplyRequest value) throws IOException {
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }
           @Override
           public ReplyRequest read(JsonReader in) throws IOException {
             // Validation runs on the whole tree before any field is bound; a non-object top level
             // throws IllegalStateException first.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             validateJsonObject(jsonObj);
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

  public ReplyRequest withActionId(Integer actionId) {
    this.actionId = actionId;
    return this;
  }

  
  public ReplyRequest withDeviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  /**
   * Returns the stored value, which is null on a new instance or after reading "actionId": null.
   */
  @ApiModelProperty(required = true, value = "")
  
  @Nonnull
  public Integer getActionId() {
    return actionId;
  }

  @ApiModelProperty("")
  
  @Nullable
  public String getDeviceId() {
    return deviceId;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReplyRequest replyRequest = (ReplyRequest) o;
    // Objects.equals treats two nulls as equal, so two fresh instances compare equal; the getClass
    // check keeps subclasses from matching.
    return Objects.equals(this.deviceId, replyRequest.deviceId) &&
           Objects.equals(this.requireAck, replyRequest.requireAck) &&
           Objects.equals(this.notificationKey, replyRequest.notificationKey) &&
           Objects.equals(this.replyText, replyRequest.replyText) &&
           Objects.equals(this.isWearable, replyRequest.isWearable) &&
           Objects.equals(this.actionId, replyRequest.actionId);
  }

  @ApiModelProperty(required = true, value = "")
  
  @Nonnull
  public Boolean getIsWearable() {
    return isWearable;
  }

  @ApiModelProperty(required = true, value = "")
  
  @Nonnull
  public String getNotificationKey() {
    return notificationKey;
  }

  @ApiModelProperty(required = true, value = "")
  
  @Nonnull
  public String getReplyText() {
    return replyText;
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields equals compares, in a fixed order.
    return Objects.hash(deviceId, requireAck, notificationKey, replyText, isWearable, actionId);
  }

  @ApiModelProperty("")
  
  @Nullable
  public Boolean getRequireAck() {
    // Null when requireAck was omitted, which is distinct from an explicit false.
    return requireAck;
  }

  
  public ReplyRequest withIsWearable(Boolean isWearable) {
    this.isWearable = isWearable;
    return this;
  }

  
  public ReplyRequest withNotificationKey(String notificationKey) {
    this.notificationKey = notificationKey;
    return this;
  }

  
  public ReplyRequest withReplyText(String replyText) {
    this.replyText = replyText;
    return this;
  }

  
  public ReplyRequest withRequireAck(Boolean requireAck) {
    this.requireAck = requireAck;
    return this;
  }

  
  public void setActionId(Integer actionId) {
    this.actionId = actionId;
  }


  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }


  public void setIsWearable(Boolean isWearable) {
    this.isWearable = isWearable;
  }


  public void setNotificationKey(String notificationKey) {
    this.notificationKey = notificationKey;
  }


  public void setReplyText(String replyText) {
    this.replyText = replyText;
  }


  public void setRequireAck(Boolean requireAck) {
    this.requireAck = requireAck;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReplyRequest {\n");
    sb.append("    deviceId: ").append(indent(this.deviceId)).append("\n");
    // Unset optional fields print as null through indent, e.g. "    requireAck: null".
    sb.append("    requireAck: ").append(indent(this.requireAck)).append("\n");
    sb.append("    notificationKey: ").append(indent(this.notificationKey)).append("\n");
    sb.append("    replyText: ").append(indent(this.replyText)).append("\n");
    sb.append("    isWearable: ").append(indent(this.isWearable)).append("\n");
    sb.append("    actionId: ").append(indent(this.actionId)).append("\n");
    sb.append("}");
    return sb.toString();
  }


  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  static {
    // Builds knownProperties when the class is initialised, so it exists before validateJsonObject
    // can run.
    knownProperties = new HashSet<String>();
    knownProperties.add("deviceId");
    knownProperties.add("requireAck");
    knownProperties.add("notificationKey");
    knownProperties.add("replyText");
    knownProperties.add("isWearable");
    knownProperties.add("actionId");
  }
}

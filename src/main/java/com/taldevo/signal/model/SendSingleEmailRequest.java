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
 * Request body of one e-mail to one recipient.
 */
public class SendSingleEmailRequest {
  public static final String RECIPIENT_PROP = "recipient";
  public static final String TYPE_PROP = "type";
  public static final String LANG_PROP = "lang";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(RECIPIENT_PROP)
  private String recipient;

  @SerializedName(TYPE_PROP)
  private String type;

  @SerializedName(LANG_PROP)
  private String lang;

  public static SendSingleEmailRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, SendSingleEmailRequest.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in SendSingleEmailRequest is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `SendSingleEmailRequest` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public SendSingleEmailRequest withRecipient(String recipient) {
    this.recipient = recipient;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getRecipient() {
    return recipient;
  }

  public void setRecipient(String recipient) {
    this.recipient = recipient;
  }

  public SendSingleEmailRequest withType(String type) {
    this.type = type;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public SendSingleEmailRequest withLang(String lang) {
    this.lang = lang;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public String getLang() {
    return lang;
  }

  public void setLang(String lang) {
    this.lang = lang;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SendSingleEmailRequest other = (SendSingleEmailRequest) o;
    return Objects.equals(this.recipient, other.recipient)
        && Objects.equals(this.type, other.type)
        && Objects.equals(this.lang, other.lang);
  }

  @Override
  public int hashCode() {
    return Objects.hash(recipient, type, lang);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SendSingleEmailRequest {\n");
    sb.append("    recipient: ").append(recipient).append("\n");
    sb.append("    type: ").append(type).append("\n");
    sb.append("    lang: ").append(lang).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(RECIPIENT_PROP);
    requiredProperties.add(RECIPIENT_PROP);
    knownProperties.add(TYPE_PROP);
    requiredProperties.add(TYPE_PROP);
    knownProperties.add(LANG_PROP);
  }
}

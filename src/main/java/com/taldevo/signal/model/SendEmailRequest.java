/*
 * Describes an email send with a required list of recipient strings, a required type string and an
 * optional lang string. recipients starts as an empty ArrayList so addRecipient can append without
 * setup, while withRecipients and setRecipients replace the list reference outright. When
 * CustomTypeAdapterFactory is registered on the Gson in use, validateJsonObject checks key names,
 * required keys and per-field shape on a parsed tree. Gson's reflective delegate then fills the
 * fields; writing skips validation. Static blocks build the key sets at class initialisation.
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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class SendEmailRequest {
  public static final String RECIPIENTS_PROP= "recipients";
  public static final String TYPE_PROP= "type";
  public static final String LANG_PROP= "lang";
  /**
   * Three keys are accepted; anything else, e.g. "cc", makes validation throw.
   */
  public static HashSet<String> knownProperties;
  public static HashSet<String> requiredProperties;

  @SerializedName(RECIPIENTS_PROP)
  private List<String> recipients = new ArrayList<String>();

  @SerializedName(TYPE_PROP)
  private String type;

  @SerializedName(LANG_PROP)
  private String lang;

  public static SendEmailRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, SendEmailRequest.class);
  }

  private String indent(Object obj) {
    if (obj == null) {
      return "null";
    } else {
      return obj.toString().replace("\n", "\n    ");
    }
  }

  static {
    // recipients and type must be present; lang may be omitted.
    requiredProperties = new HashSet<String>();
    requiredProperties.add("recipients");
    requiredProperties.add("type");
  }
  public static void validateJsonObject(JsonObject json) throws IOException{
    if (json == null) {
      // Always throws for a null object, since two keys are required.
      if (!SendEmailRequest.requiredProperties.isEmpty()) { // has required properties but json string is empty
        throw new IllegalArgumentException(String.format("The required field(s) %s in SendEmailRequest is not found in the empty JSON string", SendEmailRequest.requiredProperties.toString()));
      }
      return;
    }

    Set<Map.Entry<String, JsonElement>> entries = json.entrySet();
    for (Map.Entry<String, JsonElement> entry : entries) { // check to see if the JSON string contains additional fields
      if (!SendEmailRequest.knownProperties.contains(entry.getKey())) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `SendEmailRequest` properties. JSON: %s", entry.getKey(),  json.toString()));
      }
    }

    // check to make sure all required properties/fields are present in the JSON string
    for (String requiredPropertyName : SendEmailRequest.requiredProperties) {
      // Presence only: a key holding JSON null counts as present here, and the shape checks below
      // then reject it.
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json.toString()));
      }
    }
    // ensure the json data is an array if present
    if (json.get("recipients") != null && !json.get("recipients").isJsonArray()) {
      throw new IllegalArgumentException(String.format("Expected the field `recipients` to be an array in the JSON string but got `%s`", json.get("recipients").toString()));
    }
    // type may not be null once present, and any primitive such as 7 passes.
    if ((json.get("type") != null && !json.get("type").isJsonPrimitive())) {
      throw new IllegalArgumentException(String.format("Expected the field `type` to be a primitive type in the JSON string but got `%s`", json.get("type").toString()));
    }
    // lang may be absent, but "lang": null fails because JsonNull is not a primitive.
    if ((json.get("lang") != null && !json.get("lang").isJsonPrimitive())) {
      throw new IllegalArgumentException(String.format("Expected the field `lang` to be a primitive type in the JSON string but got `%s`", json.get("lang").toString()));
    }
  }

  
  public static class CustomTypeAdapterFactory implements com.google.gson.TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type) {
       // Null hands other types back to Gson's remaining factories.
       if (!SendEmailRequest.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'SendEmailRequest' and its subtypes
       }
       final com.google.gson.TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // The delegate skips this factory, so binding the tree does not re-enter read.
       final com.google.gson.TypeAdapter<SendEmailRequest> thisAdapter
                        = gson.getDelegateAdapter(this, com.google.gson.reflect.TypeToken.get(SendEmailRequest.class));
       // nullSafe passes JSON null through as Java null without validation.
       return (TypeAdapter<T>) new TypeAdapter<SendEmailRequest>() {
           @Override
           public void write(JsonWriter out, SendEmailRequest value) throws IOException {
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }
           @Override
           public SendEmailRequest read(JsonReader in) throws IOException {
             // A non-object top level throws IllegalStateException before validation starts.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             validateJsonObject(jsonObj);
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

  /**
   * Appends to whatever list recipients holds. After setRecipients(null) this throws
   * NullPointerException, and a list that does not support add, such as one from List.of, throws
   * UnsupportedOperationException.
   */
  public SendEmailRequest addRecipient(String recipient) {
    this.recipients.add(recipient);
    return this;
  }

  @ApiModelProperty("")
  
  @Nullable
  public String getLang() {
    return lang;
  }

  @ApiModelProperty(required = true, value = "")
  
  @Nonnull
  public List<String> getRecipients() {
    // Returns the live list, so changes by the caller change this request.
    return recipients;
  }

  @ApiModelProperty(required = true, value = "")
  
  @Nonnull
  public String getType() {
    return type;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SendEmailRequest sendEmailRequest = (SendEmailRequest) o;
    // List equality is element by element in order, so ["r1","r2"] and ["r2","r1"] are not equal.
    return Objects.equals(this.recipients, sendEmailRequest.recipients) &&
           Objects.equals(this.type, sendEmailRequest.type) &&
           Objects.equals(this.lang, sendEmailRequest.lang);
  }

  
  public SendEmailRequest withLang(String lang) {
    this.lang = lang;
    return this;
  }

  
  public SendEmailRequest withRecipients(List<String> recipients) {
    // Keeps the caller's list by reference, so a later addRecipient mutates that same list.
    this.recipients = recipients;
    return this;
  }

  
  public void setLang(String lang) {
    this.lang = lang;
  }


  @Override
  public int hashCode() {
    // Hashes the same three fields equals compares, so element order in recipients affects the
    // hash.
    return Objects.hash(recipients, type, lang);
  }


  public void setRecipients(List<String> recipients) {
    this.recipients = recipients;
  }


  public void setType(String type) {
    this.type = type;
  }


  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  
  public SendEmailRequest withType(String type) {
    this.type = type;
    return this;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SendEmailRequest {\n");
    // The list prints through its own toString, e.g. [r1, r2], and null prints as the text null.
    sb.append("    recipients: ").append(indent(this.recipients)).append("\n");
    sb.append("    type: ").append(indent(this.type)).append("\n");
    sb.append("    lang: ").append(indent(this.lang)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    // Built at class initialisation, so validateJsonObject always sees a filled set.
    knownProperties = new HashSet<String>();
    knownProperties.add("recipients");
    knownProperties.add("type");
    knownProperties.add("lang");
  }
}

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
 * Request body of a published notification; extra holds the encrypted payload.
 */
public class PublishNotificationRequest {
  public static final String ID_PROP = "id";
  public static final String TITLE_PROP = "title";
  public static final String MESSAGE_PROP = "message";
  public static final String ICON_URL_PROP = "iconUrl";
  public static final String EXTRA_PROP = "extra";
  public static final String PACKAGE_NAME_PROP = "packageName";
  public static final String SYNC_ID_PROP = "syncId";
  public static final String TTL_PROP = "ttl";
  public static HashSet<String> knownProperties = new HashSet<String>();
  public static HashSet<String> requiredProperties = new HashSet<String>();

  @SerializedName(ID_PROP)
  private String id;

  @SerializedName(TITLE_PROP)
  private String title;

  @SerializedName(MESSAGE_PROP)
  private String message;

  @SerializedName(ICON_URL_PROP)
  private String iconUrl;

  @SerializedName(EXTRA_PROP)
  private String extra;

  @SerializedName(PACKAGE_NAME_PROP)
  private String packageName;

  @SerializedName(SYNC_ID_PROP)
  private Long syncId;

  @SerializedName(TTL_PROP)
  private Long ttl;

  public static PublishNotificationRequest fromJson(String input) throws IOException {
    return JSON.getGson().fromJson(input, PublishNotificationRequest.class);
  }

  /**
   * Rejects a missing object, unknown keys and missing required keys.
   */
  public static void validateJsonObject(JsonObject json) throws IOException {
    if (json == null) {
      if (!requiredProperties.isEmpty()) {
        throw new IllegalArgumentException(String.format("The required field(s) %s in PublishNotificationRequest is not found in the empty JSON string", requiredProperties));
      }
      return;
    }
    for (String key : json.keySet()) {
      if (!knownProperties.contains(key)) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `PublishNotificationRequest` properties. JSON: %s", key, json));
      }
    }
    for (String requiredPropertyName : requiredProperties) {
      if (json.get(requiredPropertyName) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, json));
      }
    }
  }

  public PublishNotificationRequest withId(String id) {
    this.id = id;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public PublishNotificationRequest withTitle(String title) {
    this.title = title;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public PublishNotificationRequest withMessage(String message) {
    this.message = message;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public PublishNotificationRequest withIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public String getIconUrl() {
    return iconUrl;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public PublishNotificationRequest withExtra(String extra) {
    this.extra = extra;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @NotNull
  public String getExtra() {
    return extra;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public PublishNotificationRequest withPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public PublishNotificationRequest withSyncId(Long syncId) {
    this.syncId = syncId;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public Long getSyncId() {
    return syncId;
  }

  public void setSyncId(Long syncId) {
    this.syncId = syncId;
  }

  public PublishNotificationRequest withTtl(Long ttl) {
    this.ttl = ttl;
    return this;
  }

  @ApiModelProperty(value = "")
  @Nullable
  public Long getTtl() {
    return ttl;
  }

  public void setTtl(Long ttl) {
    this.ttl = ttl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PublishNotificationRequest other = (PublishNotificationRequest) o;
    return Objects.equals(this.id, other.id)
        && Objects.equals(this.title, other.title)
        && Objects.equals(this.message, other.message)
        && Objects.equals(this.iconUrl, other.iconUrl)
        && Objects.equals(this.extra, other.extra)
        && Objects.equals(this.packageName, other.packageName)
        && Objects.equals(this.syncId, other.syncId)
        && Objects.equals(this.ttl, other.ttl);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, title, message, iconUrl, extra, packageName, syncId, ttl);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublishNotificationRequest {\n");
    sb.append("    id: ").append(id).append("\n");
    sb.append("    title: ").append(title).append("\n");
    sb.append("    message: ").append(message).append("\n");
    sb.append("    iconUrl: ").append(iconUrl).append("\n");
    sb.append("    extra: ").append(extra).append("\n");
    sb.append("    packageName: ").append(packageName).append("\n");
    sb.append("    syncId: ").append(syncId).append("\n");
    sb.append("    ttl: ").append(ttl).append("\n");
    sb.append("}");
    return sb.toString();
  }

  static {
    knownProperties.add(ID_PROP);
    knownProperties.add(TITLE_PROP);
    knownProperties.add(MESSAGE_PROP);
    knownProperties.add(ICON_URL_PROP);
    knownProperties.add(EXTRA_PROP);
    requiredProperties.add(EXTRA_PROP);
    knownProperties.add(PACKAGE_NAME_PROP);
    knownProperties.add(SYNC_ID_PROP);
    knownProperties.add(TTL_PROP);
  }
}

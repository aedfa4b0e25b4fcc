/*
 * Carries notification fields that setters fill in and toJson2 serializes with Gson; each instance
 * passes "app" to the ContentType2 constructor.
 */
package notification.payload;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.taldevo.webphone.setup.network.ContentType2;

public class NotificationPayload extends ContentType2 {
  /**
   * SerializedName fixes each JSON key, so renaming a field leaves the output unchanged; the
   * booleans use is-prefixed keys such as isPinned.
   */
  @SerializedName("groupKey")
  private String groupKey;
  @SerializedName("appName")
  private String appName;
  @SerializedName("extraSubText")
  private String extraSubText;
  @SerializedName("extraBigText")
  private String extraBigText;
  @SerializedName("extraLines")
  private String extraLines;
  @SerializedName("summary")
  private String summary;
  /**
   * Booleans default to false and are always written, while a default Gson omits null strings, so
   * unset text fields are absent from the JSON.
   */
  @SerializedName("isPinned")
  private boolean pinned;
  @SerializedName("isGroupSummary")
  private boolean groupSummary;
  @SerializedName("isToast")
  private boolean toast;
  @SerializedName("phoneNumber")
  private String phoneNumber;
  @SerializedName("phoneNumberType")
  private String phoneNumberType;
  @SerializedName("contactName")
  private String contactName;

  /**
   * The only constructor here, so every instance starts with "app" passed to the superclass.
   */
  public NotificationPayload() {
    super("app");
  }

  public void setAppName(final String appName) {
    this.appName = appName;
  }

  public void setContactName(final String contactName) {
    this.contactName = contactName;
  }

  public void setExtraBigText(final String extraBigText) {
    this.extraBigText = extraBigText;
  }

  public void setExtraSubText(final String extraSubText) {
    this.extraSubText = extraSubText;
  }

  public void setGroupKey(final String groupKey) {
    this.groupKey = groupKey;
  }

  public void setGroupSummary(final boolean groupSummary) {
    this.groupSummary = groupSummary;
  }

  public void setExtraLines(final String extraLines) {
    this.extraLines = extraLines;
  }

  public void setPhoneNumber(final String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setPhoneNumberType(final String phoneNumberType) {
    this.phoneNumberType = phoneNumberType;
  }

  public void setPinned(final boolean pinned) {
    this.pinned = pinned;
  }

  public void setSummary(final String summary) {
    this.summary = summary;
  }

  public void setToast(final boolean toast) {
    this.toast = toast;
  }

  /**
   * Creates a default Gson on every call; fields inherited from ContentType2 are serialized along
   * with these.
   */
  public String toJson2() {
    return new Gson().toJson(this);
  }
}

/*
 * Holds two required strings, p256dh and auth, and serves as the keys object nested in
 * IPushSubscription, with Gson conversion. Reads through CustomTypeAdapterFactory and
 * IPushSubscription.validateJsonObject both call validateJsonObject here. It accepts only these
 * two keys, requires both and requires each to be a JSON primitive. The with* methods return this
 * for chaining; equals, hashCode and toString read both fields.
 */
package com.taldevo.signal.model;

import io.swagger.annotations.ApiModelProperty;

import org.jetbrains.annotations.NotNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.taldevo.signal.JSON;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public class IPushSubscriptionKeys {

    /**
     * Exactly the two accepted keys; public and mutable, so additions widen what every later
     * validation accepts.
     */
    public static HashSet<String> propertyNames = new HashSet<String>();
    static {
        // P256DH and AUTH are compile-time constants, so this block sees their values although
        // they are declared further down.
        propertyNames.add(IPushSubscriptionKeys.P256DH);
        propertyNames.add(IPushSubscriptionKeys.AUTH);
    }

    /**
     * Same two keys as propertyNames, so every valid object has exactly p256dh and auth.
     */
    public static HashSet<String> requiredProperties = new HashSet<String>();
    static {
        requiredProperties.add(IPushSubscriptionKeys.P256DH);
        requiredProperties.add(IPushSubscriptionKeys.AUTH);
    }

    public IPushSubscriptionKeys withAuth(String auth) {
        this.auth = auth;
        return this;
    }


    /**
     * A new instance returns null until auth is set; the annotation does not stop that.
     */
    @ApiModelProperty(required = true, value = "")
    @NotNull
    public String getAuth() {
        return this.auth;
    }

    public IPushSubscriptionKeys withP256dh(String p256dh) {
        this.p256dh = p256dh;
        return this;
    }


    @ApiModelProperty(required = true, value = "")
    @NotNull
    public String getP256dh() {
        return this.p256dh;
    }

    /**
     * Used by SerializedName and the property sets so the JSON key and the Java field stay
     * matched.
     */
    public static final String P256DH = "p256dh";

    @SerializedName(P256DH)
    private String p256dh;

    public static final String AUTH = "auth";

    @SerializedName(AUTH)
    private String auth;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        // The getClass comparison keeps subclass instances unequal to this class.
        if (o == null || getClass() != o.getClass()) {
          return false;
        }
        IPushSubscriptionKeys o1 = (IPushSubscriptionKeys) o;
        // Two null fields compare equal, so two fresh instances are equal and share a hash.
        return
                Objects.equals(this.p256dh, o1.p256dh) &&
                Objects.equals(this.auth, o1.auth);
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setP256dh(String p256dh) {
        this.p256dh = p256dh;
    }

    @Override
    public int hashCode() {
        return Objects.hash(p256dh, auth);
    }

    @Override
    public String toString() {
        // Produces a multi-line block that IPushSubscription.toString indents under its keys
        // label.
        StringBuilder string = new StringBuilder("class IPushSubscriptionKeys {\n");
        string.append("    p256dh: ").append(indent(p256dh)).append("\n");
        string.append("    auth: ").append(indent(auth)).append("\n");
        string.append("}");
        return string.toString();
    }

    /**
     * A null field prints as null; every embedded newline is followed by four spaces.
     */
    private String indent(Object o) {
        if (o == null) {
          return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public String toJson() {
        return JSON.getGson().toJson(this);
    }

    /**
     * Validation runs here only if the Gson from JSON.getGson registers CustomTypeAdapterFactory.
     */
    public static IPushSubscriptionKeys fromJson(String json) throws IOException {
        return JSON.getGson().fromJson(json, IPushSubscriptionKeys.class);
    }

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Other types get null so Gson keeps looking through its factories.
            if (!IPushSubscriptionKeys.class.isAssignableFrom(type.getRawType())) {
                return null;
            }

            final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
            // Getting the delegate with this factory skipped avoids recursion into this same
            // adapter.
            final TypeAdapter<IPushSubscriptionKeys> delegateAdapter =
                (TypeAdapter<IPushSubscriptionKeys>) gson.getDelegateAdapter(
                    this,
                    TypeToken.get(IPushSubscriptionKeys.class));

            return (TypeAdapter<T>) new TypeAdapter<IPushSubscriptionKeys>() {
                @Override
                public void write(JsonWriter out, IPushSubscriptionKeys value) throws IOException {
                    // No validation on write, so null fields are serialized as they are.
                    JsonObject obj = delegateAdapter.toJsonTree(value).getAsJsonObject();
                    
                    jsonElementAdapter.write(out, obj);
                }

                @Override
                public IPushSubscriptionKeys read(JsonReader in) throws IOException {
                    // nullSafe handles JSON null before this point, so the value read here must be
                    // an object or getAsJsonObject throws.
                    JsonElement jsonElement = jsonElementAdapter.read(in);
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    validateJsonObject(jsonObject);
                    return delegateAdapter.fromJsonTree(jsonObject);
                }

            }.nullSafe();
        }
    }

    /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IllegalArgumentException if the JSON Object is invalid with respect to IPushSubscriptionKeys
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // Both keys are required, so a null object throws; the return is reached only if
        // requiredProperties has been emptied.
        if (jsonObj == null) {
            if (!IPushSubscriptionKeys.requiredProperties.isEmpty()) { // has required properties but got empty
                throw new IllegalArgumentException(String.format("The required field(s) %s in IPushSubscriptionKeys is not found in the empty JSON string", IPushSubscriptionKeys.requiredProperties.toString()));
            }
            return;
        }
        // check to see if the JSON string contains additional fields
        for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
            // Any key other than p256dh and auth fails, e.g. {"p256dh":"a","auth":"b","x":1}
            // throws on x.
            if (!IPushSubscriptionKeys.propertyNames.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `IPushSubscriptionKeys` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
            }
        }

        // check to make sure all required properties/fields are present in the JSON string
        for (String requiredPropertyName : IPushSubscriptionKeys.requiredProperties) {
            // Checks presence only: get returns null for a missing key, while "auth": null yields
            // JsonNull and is caught by the primitive check below.
            if (jsonObj.get(requiredPropertyName) == null) {
                throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, jsonObj.toString()));
            }
        }
        // Numbers and booleans also count as primitives, so "p256dh": 1 passes; objects, arrays
        // and JSON null do not.
        if ((jsonObj.get("p256dh") != null && !jsonObj.get("p256dh").isJsonPrimitive())) {
            throw new IllegalArgumentException(String.format("Expected the field `p256dh` to be a primitive type in the JSON string but got `%s`", jsonObj.get("p256dh").toString()));
        }
        if ((jsonObj.get("auth") != null && !jsonObj.get("auth").isJsonPrimitive())) {
            throw new IllegalArgumentException(String.format("Expected the field `auth` to be a primitive type in the JSON string but got `%s`", jsonObj.get("auth").toString()));
        }
    }

}

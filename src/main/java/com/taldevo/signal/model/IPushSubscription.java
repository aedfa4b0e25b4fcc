/*
 * Represents a subscription record with a required endpoint string, an optional expirationTime
 * number and a required keys object of type IPushSubscriptionKeys, plus Gson conversion. On read,
 * CustomTypeAdapterFactory validates the JSON tree first. validateJsonObject checks this level and
 * then passes the keys object to IPushSubscriptionKeys.validateJsonObject, so a bad nested key
 * rejects the whole subscription before any object is built. The with* methods return this for
 * chaining.
 */
package com.taldevo.signal.model;

import io.swagger.annotations.ApiModelProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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

public class IPushSubscription {

    /**
     * Keys accepted at this level only; the nested keys object is checked against its own set in
     * IPushSubscriptionKeys.
     */
    public static HashSet<String> propertyNames = new HashSet<String>();
    static {
        propertyNames.add(IPushSubscription.ENDPOINT);
        propertyNames.add(IPushSubscription.EXPIRATION_TIME);
        propertyNames.add(IPushSubscription.KEYS);
    }

    /**
     * expirationTime is left out, so an object with just endpoint and keys is complete without it.
     */
    public static HashSet<String> requiredProperties = new HashSet<String>();
    static {
        requiredProperties.add(IPushSubscription.ENDPOINT);
        requiredProperties.add(IPushSubscription.KEYS);
    }

    public IPushSubscription withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }


    @ApiModelProperty(required = true, value = "")
    @NotNull
    public String getEndpoint() {
        return this.endpoint;
    }

    public IPushSubscription withExpirationTime(Double expirationTime) {
        this.expirationTime = expirationTime;
        return this;
    }

    /**
     * Returns null when expirationTime was never set or was absent from the JSON.
     */
    @ApiModelProperty(value = "")
    @Nullable
    public Double getExpirationTime() {
        return this.expirationTime;
    }

    /**
     * Stores the reference, so later changes to that IPushSubscriptionKeys instance show up here
     * and in equals and hashCode.
     */
    public IPushSubscription withKeys(IPushSubscriptionKeys keys) {
        this.keys = keys;
        return this;
    }


    @ApiModelProperty(required = true, value = "")
    @NotNull
    public IPushSubscriptionKeys getKeys() {
        return this.keys;
    }

    public static final String ENDPOINT = "endpoint";

    @SerializedName(ENDPOINT)
    private String endpoint;

    public static final String EXPIRATION_TIME = "expirationTime";

    @SerializedName(EXPIRATION_TIME)
    private Double expirationTime;

    public static final String KEYS = "keys";

    @SerializedName(KEYS)
    private IPushSubscriptionKeys keys;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        // The getClass comparison keeps instances of any subclass unequal to this class.
        if (o == null || getClass() != o.getClass()) {
          return false;
        }
        IPushSubscription o1 = (IPushSubscription) o;
        // keys are compared with IPushSubscriptionKeys.equals, so two subscriptions holding
        // distinct but field-equal keys objects are equal.
        return
                Objects.equals(this.endpoint, o1.endpoint) &&
                Objects.equals(this.expirationTime, o1.expirationTime) &&
                Objects.equals(this.keys, o1.keys);
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public int hashCode() {
        return Objects.hash(endpoint, expirationTime, keys);
    }

    public void setExpirationTime(Double expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setKeys(IPushSubscriptionKeys keys) {
        this.keys = keys;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder("class IPushSubscription {\n");
        string.append("    endpoint: ").append(indent(endpoint)).append("\n");
        string.append("    expirationTime: ").append(indent(expirationTime)).append("\n");
        // keys prints through its own multi-line toString, and indent shifts those lines four
        // spaces so they nest under the label.
        string.append("    keys: ").append(indent(keys)).append("\n");
        string.append("}");
        return string.toString();
    }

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
     * Validation applies here only if the Gson from JSON.getGson registers
     * CustomTypeAdapterFactory.
     */
    public static IPushSubscription fromJson(String json) throws IOException {
        return JSON.getGson().fromJson(json, IPushSubscription.class);
    }

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null hands every other type back to Gson's remaining factories.
            if (!IPushSubscription.class.isAssignableFrom(type.getRawType())) {
                return null;
            }

            final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
            // Skipping this factory when getting the delegate avoids recursion and gives the
            // adapter that binds the fields directly.
            final TypeAdapter<IPushSubscription> delegateAdapter =
                (TypeAdapter<IPushSubscription>) gson.getDelegateAdapter(
                    this,
                    TypeToken.get(IPushSubscription.class));

            return (TypeAdapter<T>) new TypeAdapter<IPushSubscription>() {
                @Override
                public void write(JsonWriter out, IPushSubscription value) throws IOException {
                    JsonObject obj = delegateAdapter.toJsonTree(value).getAsJsonObject();
                    
                    jsonElementAdapter.write(out, obj);
                }

                @Override
                public IPushSubscription read(JsonReader in) throws IOException {
                    JsonElement jsonElement = jsonElementAdapter.read(in);
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // Validating the tree first means a failure leaves no partly built
                    // subscription.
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
     * @throws IllegalArgumentException if the JSON Object is invalid with respect to IPushSubscription
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // endpoint and keys are required, so a null object throws; the return is reached only if
        // requiredProperties has been emptied.
        if (jsonObj == null) {
            if (!IPushSubscription.requiredProperties.isEmpty()) { // has required properties but got empty
                throw new IllegalArgumentException(String.format("The required field(s) %s in IPushSubscription is not found in the empty JSON string", IPushSubscription.requiredProperties.toString()));
            }
            return;
        }
        // check to see if the JSON string contains additional fields
        for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
            if (!IPushSubscription.propertyNames.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `IPushSubscription` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
            }
        }

        // check to make sure all required properties/fields are present in the JSON string
        for (String requiredPropertyName : IPushSubscription.requiredProperties) {
            // An explicit "keys": null counts as present, because get returns JsonNull rather than
            // null.
            if (jsonObj.get(requiredPropertyName) == null) {
                throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, jsonObj.toString()));
            }
        }
        // expirationTime has no primitive check here; the delegate converts it when binding.
        if ((jsonObj.get("endpoint") != null && !jsonObj.get("endpoint").isJsonPrimitive())) {
            throw new IllegalArgumentException(String.format("Expected the field `endpoint` to be a primitive type in the JSON string but got `%s`", jsonObj.get("endpoint").toString()));
        }
        // The keys value is held to IPushSubscriptionKeys' own rules, so for example
        // {"keys":{"p256dh":"a"}} fails there because auth is missing.
        if (jsonObj.getAsJsonObject("keys") != null) {
            IPushSubscriptionKeys.validateJsonObject(jsonObj.getAsJsonObject("keys"));
        }
    }

}

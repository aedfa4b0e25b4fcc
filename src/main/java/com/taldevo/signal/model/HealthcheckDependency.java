/*
 * Holds one dependency entry with a required name and status and an optional data string, and
 * converts it to and from JSON through Gson. The static property sets feed validateJsonObject.
 * CustomTypeAdapterFactory calls it on every read before the reflective delegate binds the fields,
 * so a Gson with that factory registered rejects unknown, missing or non-primitive fields rather
 * than binding them. The with* methods return this for chaining, and equals, hashCode and toString
 * all read the same three fields.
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

public class HealthcheckDependency {

    /**
     * Every JSON key validateJsonObject accepts; it is a public mutable set read at validation
     * time, so anything added here is accepted by all later reads.
     */
    public static HashSet<String> propertyNames = new HashSet<String>();
    static {
        // The constants used here are declared further down, but as compile-time String constants
        // their values are inlined, so this block sees "name", "status" and "data" rather than
        // null.
        propertyNames.add(HealthcheckDependency.NAME);
        propertyNames.add(HealthcheckDependency.STATUS);
        propertyNames.add(HealthcheckDependency.DATA);
    }

    /**
     * Keys that must be present in incoming JSON; data is left out, so an object with only name
     * and status passes.
     */
    public static HashSet<String> requiredProperties = new HashSet<String>();
    static {
        requiredProperties.add(HealthcheckDependency.NAME);
        requiredProperties.add(HealthcheckDependency.STATUS);
    }

    public HealthcheckDependency withData(String data) {
        this.data = data;
        return this;
    }

    /**
     * Returns null when data was never set or was absent from the JSON.
     */
    @ApiModelProperty(value = "")
    @Nullable
    public String getData() {
        return this.data;
    }

    public HealthcheckDependency withName(String name) {
        this.name = name;
        return this;
    }


    /**
     * The NotNull annotation is not enforced by this class; a fresh instance returns null until
     * withName or setName is called.
     */
    @ApiModelProperty(required = true, value = "")
    @NotNull
    public String getName() {
        return this.name;
    }

    public HealthcheckDependency withStatus(String status) {
        this.status = status;
        return this;
    }


    @ApiModelProperty(required = true, value = "")
    @NotNull
    public String getStatus() {
        return this.status;
    }

    /**
     * Shared by SerializedName, the property sets and callers, so the Java field name and the JSON
     * key stay matched.
     */
    public static final String NAME = "name";

    @SerializedName(NAME)
    private String name;

    public static final String STATUS = "status";

    @SerializedName(STATUS)
    private String status;

    public static final String DATA = "data";

    @SerializedName(DATA)
    private String data;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        // Comparing getClass rather than using instanceof makes a subclass instance never equal to
        // a HealthcheckDependency, keeping equals symmetric.
        if (o == null || getClass() != o.getClass()) {
          return false;
        }
        HealthcheckDependency o1 = (HealthcheckDependency) o;
        // Objects.equals treats two null fields as equal, so two empty instances are equal and
        // hash alike through Objects.hash below.
        return
                Objects.equals(this.name, o1.name) &&
                Objects.equals(this.status, o1.status) &&
                Objects.equals(this.data, o1.data);
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, status, data);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder("class HealthcheckDependency {\n");
        string.append("    name: ").append(indent(name)).append("\n");
        string.append("    status: ").append(indent(status)).append("\n");
        string.append("    data: ").append(indent(data)).append("\n");
        string.append("}");
        return string.toString();
    }

    /**
     * Pushes every line after the first four spaces right so a multi-line value stays under its
     * label; a null field prints as the word null.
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
     * Validation only happens here if the Gson returned by JSON.getGson has
     * CustomTypeAdapterFactory registered.
     */
    public static HealthcheckDependency fromJson(String json) throws IOException {
        return JSON.getGson().fromJson(json, HealthcheckDependency.class);
    }

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null tells Gson this factory does not handle the type, so it moves on to
            // the next factory.
            if (!HealthcheckDependency.class.isAssignableFrom(type.getRawType())) {
                return null;
            }

            final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
            // Asking for the delegate with this factory skipped yields the adapter Gson would
            // otherwise use, instead of handing back this same adapter and recursing without end.
            final TypeAdapter<HealthcheckDependency> delegateAdapter =
                (TypeAdapter<HealthcheckDependency>) gson.getDelegateAdapter(
                    this,
                    TypeToken.get(HealthcheckDependency.class));

            return (TypeAdapter<T>) new TypeAdapter<HealthcheckDependency>() {
                @Override
                public void write(JsonWriter out, HealthcheckDependency value) throws IOException {
                    // Writing goes through a tree with no validation, so an instance with a null
                    // name is still serialized.
                    JsonObject obj = delegateAdapter.toJsonTree(value).getAsJsonObject();
                    
                    jsonElementAdapter.write(out, obj);
                }

                @Override
                public HealthcheckDependency read(JsonReader in) throws IOException {
                    // nullSafe has already handled a JSON null, so the input here is a value;
                    // anything but an object makes getAsJsonObject throw IllegalStateException.
                    JsonElement jsonElement = jsonElementAdapter.read(in);
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // Validation runs on the tree before binding, so a bad payload throws before
                    // any instance is built.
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
     * @throws IllegalArgumentException if the JSON Object is invalid with respect to HealthcheckDependency
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // A null object is rejected because name and status are required; the return below is
        // reached only if requiredProperties has been emptied.
        if (jsonObj == null) {
            if (!HealthcheckDependency.requiredProperties.isEmpty()) { // has required properties but got empty
                throw new IllegalArgumentException(String.format("The required field(s) %s in HealthcheckDependency is not found in the empty JSON string", HealthcheckDependency.requiredProperties.toString()));
            }
            return;
        }
        // check to see if the JSON string contains additional fields
        for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
            // Any key outside propertyNames fails, e.g. {"name":"db","status":"up","extra":1}
            // throws on extra.
            if (!HealthcheckDependency.propertyNames.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `HealthcheckDependency` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
            }
        }

        // check to make sure all required properties/fields are present in the JSON string
        for (String requiredPropertyName : HealthcheckDependency.requiredProperties) {
            // get returns null only for an absent key; an explicit "name": null yields JsonNull,
            // passes here and is rejected by the primitive check below.
            if (jsonObj.get(requiredPropertyName) == null) {
                throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, jsonObj.toString()));
            }
        }
        // Strings, numbers and booleans are all JSON primitives, so "name": 5 passes; objects,
        // arrays and JSON null do not.
        if ((jsonObj.get("name") != null && !jsonObj.get("name").isJsonPrimitive())) {
            throw new IllegalArgumentException(String.format("Expected the field `name` to be a primitive type in the JSON string but got `%s`", jsonObj.get("name").toString()));
        }
        if ((jsonObj.get("status") != null && !jsonObj.get("status").isJsonPrimitive())) {
            throw new IllegalArgumentException(String.format("Expected the field `status` to be a primitive type in the JSON string but got `%s`", jsonObj.get("status").toString()));
        }
        // data is optional, but when the key is present its value, including null, must be a
        // primitive.
        if ((jsonObj.get("data") != null && !jsonObj.get("data").isJsonPrimitive())) {
            throw new IllegalArgumentException(String.format("Expected the field `data` to be a primitive type in the JSON string but got `%s`", jsonObj.get("data").toString()));
        }
    }

}

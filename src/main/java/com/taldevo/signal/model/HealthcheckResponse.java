/*
 * Models a health report made of uptime, status, timestamp and a list of HealthcheckDependency
 * entries, all four required, with Gson conversion. Reads through CustomTypeAdapterFactory first
 * validate the raw JSON tree with validateJsonObject. It checks the top-level keys and then hands
 * each dependencies element to HealthcheckDependency.validateJsonObject, so one bad nested entry
 * rejects the whole response. The with* methods and addDependency return this, so a response can
 * be built in one chained expression.
 */
package com.taldevo.signal.model;

import io.swagger.annotations.ApiModelProperty;

import org.jetbrains.annotations.NotNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HealthcheckResponse {

    /**
     * Keys accepted in incoming JSON; public and mutable, so changes affect every later
     * validation.
     */
    public static HashSet<String> propertyNames = new HashSet<String>();
    static {
        // UPTIME and the other constants are declared below but are compile-time constants, so
        // their values are already available when this block runs.
        propertyNames.add(HealthcheckResponse.UPTIME);
        propertyNames.add(HealthcheckResponse.STATUS);
        propertyNames.add(HealthcheckResponse.TIMESTAMP);
        propertyNames.add(HealthcheckResponse.DEPENDENCIES);
    }

    /**
     * All four keys are required, so even an empty dependencies array must be present as a key.
     */
    public static HashSet<String> requiredProperties = new HashSet<String>();
    static {
        requiredProperties.add(HealthcheckResponse.UPTIME);
        requiredProperties.add(HealthcheckResponse.STATUS);
        requiredProperties.add(HealthcheckResponse.TIMESTAMP);
        requiredProperties.add(HealthcheckResponse.DEPENDENCIES);
    }

    /**
     * Appends to the list currently held, which is the very list object passed to withDependencies
     * or setDependencies if one was, so the caller's list grows too; a list that rejects add makes
     * this throw.
     */
    public HealthcheckResponse addDependency(HealthcheckDependency dependency) {
        dependencies.add(dependency);
        return this;
    }

    /**
     * Stores the reference without copying; later addDependency calls write into this list.
     */
    public HealthcheckResponse withDependencies(List<HealthcheckDependency> dependencies) {
        this.dependencies = dependencies;
        return this;
    }

    @ApiModelProperty(required = true, value = "")
    @NotNull
    public List<HealthcheckDependency> getDependencies() {
        return this.dependencies;
    }

    public HealthcheckResponse withStatus(String status) {
        this.status = status;
        return this;
    }


    @ApiModelProperty(required = true, value = "")
    @NotNull
    public String getStatus() {
        return this.status;
    }

    public HealthcheckResponse withTimestamp(Double timestamp) {
        this.timestamp = timestamp;
        return this;
    }


    /**
     * A boxed Double, so a missing value stays null rather than defaulting to 0.0.
     */
    @ApiModelProperty(required = true, value = "")
    @NotNull
    public Double getTimestamp() {
        return this.timestamp;
    }

    public HealthcheckResponse withUptime(Double uptime) {
        this.uptime = uptime;
        return this;
    }


    @ApiModelProperty(required = true, value = "")
    @NotNull
    public Double getUptime() {
        return this.uptime;
    }

    public static final String UPTIME = "uptime";

    @SerializedName(UPTIME)
    private Double uptime;

    public static final String STATUS = "status";

    @SerializedName(STATUS)
    private String status;

    public static final String TIMESTAMP = "timestamp";

    @SerializedName(TIMESTAMP)
    private Double timestamp;

    public static final String DEPENDENCIES = "dependencies";

    /**
     * Starts as an empty list so addDependency works on a new instance without first setting a
     * list.
     */
    @SerializedName(DEPENDENCIES)
    private List<HealthcheckDependency> dependencies = new ArrayList<HealthcheckDependency>();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
          return true;
        }
        if (o == null || getClass() != o.getClass()) {
          return false;
        }
        HealthcheckResponse o1 = (HealthcheckResponse) o;
        // The lists are compared element by element through HealthcheckDependency.equals, so order
        // matters: the same dependencies in another order make two responses unequal.
        return
                Objects.equals(this.uptime, o1.uptime) &&
                Objects.equals(this.status, o1.status) &&
                Objects.equals(this.timestamp, o1.timestamp) &&
                Objects.equals(this.dependencies, o1.dependencies);
    }

    public void setDependencies(List<HealthcheckDependency> dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public int hashCode() {
        // Objects.hash includes the list's hash, so changing the list after putting the response
        // in a hash-based collection changes its hash.
        return Objects.hash(uptime, status, timestamp, dependencies);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(Double timestamp) {
        this.timestamp = timestamp;
    }

    public void setUptime(Double uptime) {
        this.uptime = uptime;
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder("class HealthcheckResponse {\n");
        string.append("    uptime: ").append(indent(uptime)).append("\n");
        string.append("    status: ").append(indent(status)).append("\n");
        string.append("    timestamp: ").append(indent(timestamp)).append("\n");
        // indent shifts the lines of each nested HealthcheckDependency block four spaces, so its
        // inner fields print one level deeper than the dependencies label.
        string.append("    dependencies: ").append(indent(dependencies)).append("\n");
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
     * Validation runs here only if the Gson from JSON.getGson registers CustomTypeAdapterFactory.
     */
    public static HealthcheckResponse fromJson(String json) throws IOException {
        return JSON.getGson().fromJson(json, HealthcheckResponse.class);
    }

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // null tells Gson to try other factories for types that are not HealthcheckResponse or
            // a subclass.
            if (!HealthcheckResponse.class.isAssignableFrom(type.getRawType())) {
                return null;
            }

            final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
            // The delegate is the adapter Gson would pick without this factory; it serializes the
            // nested HealthcheckDependency objects through whatever adapter that Gson holds for
            // them.
            final TypeAdapter<HealthcheckResponse> delegateAdapter =
                (TypeAdapter<HealthcheckResponse>) gson.getDelegateAdapter(
                    this,
                    TypeToken.get(HealthcheckResponse.class));

            return (TypeAdapter<T>) new TypeAdapter<HealthcheckResponse>() {
                @Override
                public void write(JsonWriter out, HealthcheckResponse value) throws IOException {
                    // Writing is not validated, so a response with null fields is serialized as it
                    // stands.
                    JsonObject obj = delegateAdapter.toJsonTree(value).getAsJsonObject();
                    
                    jsonElementAdapter.write(out, obj);
                }

                @Override
                public HealthcheckResponse read(JsonReader in) throws IOException {
                    JsonElement jsonElement = jsonElementAdapter.read(in);
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // Checks the whole tree, nested entries included, before the delegate builds
                    // any object.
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
     * @throws IllegalArgumentException if the JSON Object is invalid with respect to HealthcheckResponse
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // Every property is required, so a null object always throws here and the return is
        // reached only if requiredProperties has been emptied.
        if (jsonObj == null) {
            if (!HealthcheckResponse.requiredProperties.isEmpty()) { // has required properties but got empty
                throw new IllegalArgumentException(String.format("The required field(s) %s in HealthcheckResponse is not found in the empty JSON string", HealthcheckResponse.requiredProperties.toString()));
            }
            return;
        }
        // check to see if the JSON string contains additional fields
        for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
            // An unexpected key such as "version" fails the whole response.
            if (!HealthcheckResponse.propertyNames.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `HealthcheckResponse` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
            }
        }

        // check to make sure all required properties/fields are present in the JSON string
        for (String requiredPropertyName : HealthcheckResponse.requiredProperties) {
            // An explicit JSON null counts as present here, since get returns JsonNull rather than
            // null for it.
            if (jsonObj.get(requiredPropertyName) == null) {
                throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredPropertyName, jsonObj.toString()));
            }
        }
        // Only status gets a primitive check at this level; uptime and timestamp are left for the
        // delegate to convert.
        if ((jsonObj.get("status") != null && !jsonObj.get("status").isJsonPrimitive())) {
            throw new IllegalArgumentException(String.format("Expected the field `status` to be a primitive type in the JSON string but got `%s`", jsonObj.get("status").toString()));
        }
        // validate the field `dependencies` (array)
        JsonArray dependenciesArray = jsonObj.getAsJsonArray("dependencies");
        // The required check above already ensured the key exists, so this branch is where the
        // array contents are examined.
        if (dependenciesArray != null) {
            // ensure the json data is an array
            if (!jsonObj.get("dependencies").isJsonArray()) {
                throw new IllegalArgumentException(String.format("Expected the field `dependencies` to be an array in the JSON string but got `%s`", jsonObj.get("dependencies").toString()));
            }

            // validate each element of `dependencies`
            for (int i = 0; i < dependenciesArray.size(); i++) {
                // Each element is taken as an object and validated as a dependency, so for example
                // [{"name":"db"}] fails because status is missing there.
                HealthcheckDependency.validateJsonObject(dependenciesArray.get(i).getAsJsonObject());
            }
        }
    }

}

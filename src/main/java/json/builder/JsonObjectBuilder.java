/*
 * Builds a Gson JSON object through chained calls. Each call changes one private object, and build
 * returns a deep copy, so built results and the builder stay independent.
 */
package json.builder;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import io.gsonfire.util.JsonUtils;

import java.util.Map;

public final class JsonObjectBuilder implements JsonBuilder<JsonObject> {
    private final JsonObject json;

    public JsonObjectBuilder() {
        this.json = new JsonObject();
    }

    @Override
    public JsonObject build() {
        var copiedJson = JsonUtils.deepCopy(json);
        return copiedJson.getAsJsonObject();
    }

    public JsonObjectBuilder addAll(JsonObject otherJson) {
        // Copying first keeps later edits to otherJson from leaking in, and keys already present
        // are replaced by otherJson's values.
        var otherJsonCopy = JsonUtils.deepCopy(otherJson);
        for (Map.Entry<String, JsonElement> entry : otherJsonCopy.getAsJsonObject().entrySet()) {
            json.add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public JsonObjectBuilder add(String key, JsonElement value) {
        // Adding an existing key replaces its value, and a null value is stored as JsonNull.
        json.add(key, value);
        return this;
    }

    public JsonObjectBuilder addBoolean(String key, Boolean value) {
        // addProperty also stores a null value as JsonNull, which addNull does explicitly.
        json.addProperty(key, value);
        return this;
    }

    public JsonObjectBuilder addNumber(String key, Number value) {
        json.addProperty(key, value);
        return this;
    }

    public JsonObjectBuilder addString(String key, String value) {
        json.addProperty(key, value);
        return this;
    }

    public JsonObjectBuilder addBuilder(String key, JsonBuilder<?> builder) {
        json.add(key, builder.build());
        return this;
    }

    public JsonObjectBuilder addNull(String key) {
        json.add(key, JsonNull.INSTANCE);
        return this;
    }
}

/*
 * Collects elements through chained calls and hands out deep copies, so each built array is
 * independent of the builder and of later additions.
 */
package json.builder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.gsonfire.util.JsonUtils;

public final class JsonArrayBuilder implements JsonBuilder<JsonArray> {

    public static JsonArrayBuilder create() {
        return new JsonArrayBuilder();
    }

    private final JsonArray array;

    public JsonArrayBuilder() {
        this.array = new JsonArray();
    }

    public JsonArrayBuilder addElement(JsonElement element) {
        array.add(element);
        return this;
    }

    public JsonArrayBuilder addBoolean(Boolean bool) {
        // Gson stores a null Boolean, Character, Number or String as JsonNull instead of skipping
        // it.
        array.add(bool);
        return this;
    }

    public JsonArrayBuilder addCharacter(Character c) {
        array.add(c);
        return this;
    }

    public JsonArrayBuilder addNumber(Number number) {
        array.add(number);
        return this;
    }

    public JsonArrayBuilder addString(String s) {
        array.add(s);
        return this;
    }

    public JsonArrayBuilder addBuilder(JsonBuilder<?> builder) {
        // The nested builder is built at this moment, so its later changes do not reach this
        // array.
        array.add(builder.build());
        return this;
    }

    public JsonArrayBuilder addAll(JsonArray otherArray) {
        // The elements of otherArray are shared, not copied, until build copies them.
        array.addAll(otherArray);
        return this;
    }

    @Override
    public JsonArray build() {
        return JsonUtils.deepCopy(array).getAsJsonArray();
    }
}

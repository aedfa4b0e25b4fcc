/*
 * Declares a generic build method that produces any Gson JSON element type.
 */
package json.builder;

import com.google.gson.JsonElement;

public interface JsonBuilder<T extends JsonElement> {
    T build();
}

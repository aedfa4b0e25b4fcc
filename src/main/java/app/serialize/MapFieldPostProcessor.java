/*
 * A Gson Fire post-processor that, after serialization, flattens the maps held in fields marked
 * with MergeMap into the enclosing JSON object; deserialized objects are not changed.
 */
package app.serialize;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.gsonfire.PostProcessor;
import io.gsonfire.annotations.MergeMap;
import io.gsonfire.util.reflection.FieldInspector;

import java.lang.reflect.Field;
import java.util.Map;


@Deprecated
public final class MapFieldPostProcessor implements PostProcessor {

    private final FieldInspector fieldFinder;

    public MapFieldPostProcessor(FieldInspector fieldFinder) {
        this.fieldFinder = fieldFinder;
    }

    @Override
    public void postDeserialize(Object result, JsonElement src, Gson gson) {
    }

    @Override
    public void postSerialize(JsonElement result, Object src, Gson gson) {
        // A null source has no fields to read, so the output is left as it is.
        if (src == null) {
            return;
        }
        // Copies the entries of each annotated map field into the serialized object
        for (Field field : this.fieldFinder.getAnnotatedMembers(src.getClass(), MergeMap.class)) {
            try {
                Map map = (Map) field.get(src);
                // result must be a JSON object, because getAsJsonObject throws
                // IllegalStateException for arrays, primitives or null.
                JsonObject resultObj = result.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(map).getAsJsonObject().entrySet()) {
                    // JsonObject.add replaces an existing member, so a map key equal to a field
                    // name overwrites that field; for example, a map {id: 2} replaces id: 1.
                    resultObj.add(entry.getKey(), entry.getValue());
                }
            } catch (IllegalAccessException e) {
                // Reflective access failures are rethrown unchecked, which aborts the
                // serialization.
                throw new RuntimeException(e);
            }
        }
    }
}

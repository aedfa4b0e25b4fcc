package annotations.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Аннотация, помечающая объект как флаг
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Flag {
}

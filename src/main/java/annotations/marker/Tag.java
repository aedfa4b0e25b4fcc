package annotations.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Метка, обозначающая простейший маркер в объекте, методе или поле
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
}

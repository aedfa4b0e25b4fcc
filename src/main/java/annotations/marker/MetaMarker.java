package annotations.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Аннотация designed для того, чтобы быть аннотированной на другой аннотации
 */
@Documented@Target(ElementType.ANNOTATION_TYPE)public   @interface MetaMarker   {
}

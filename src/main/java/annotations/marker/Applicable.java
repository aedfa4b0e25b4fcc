/*
 * Declares a runtime-retained meta-annotation, allowed only on annotation types, that names one
 * class.
 */
package annotations.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Мета-аннотация, указывающая класс, к которому применима аннотированная аннотация
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE
)public @interface Applicable {

    /**
     * Object.class is the value read when the element is omitted.
     */
    Class  <?> applicableTo() default Object.class;
}

package annotations.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Аннотация к аннотации указывающая тип элементов к которым она применима
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public   @interface Targets   {
    /** Цель (тип) элементов к которым применяется данная аннотация */
    ElementType[] value() default {};
}

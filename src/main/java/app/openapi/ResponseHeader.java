package app.openapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Every member has a default; Void.class and empty strings mean unset.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseHeader {
    String name() default "";
    Class<?> response() default Void.class;
    String responseContainer() default "";
    String description() default "";
}

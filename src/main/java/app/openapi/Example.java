package app.openapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Example{
    String mediaType() default "";
    /**
     * value is required; mediaType defaults to empty, meaning none given.
     */
    String value();
}

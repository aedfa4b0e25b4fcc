/*
 * Declares a runtime-retained annotation for types that holds a list of strings.
 */
package annotations.tag;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Аннотация для типов со списком строковых значений
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Tags {


    // Has no default, so each use must give it; an empty array is accepted.
    String[] value();
}

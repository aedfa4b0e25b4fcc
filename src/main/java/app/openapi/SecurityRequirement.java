package app.openapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SecurityRequirement {
    String value();
    /**
     * The default is one placeholder scope with empty text, not an empty array.
     */
    SecurityScope[] scopes() default {@SecurityScope(description = "", scope = "")};
}

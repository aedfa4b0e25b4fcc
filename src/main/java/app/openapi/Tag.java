package app.openapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Usable only inside other annotations. Annotation members cannot be null, so empty strings stand
 * for unset.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
    String name();
    String description() default "";
    ExternalDocs externalDocs() default @ExternalDocs(url = "");
    /**
     * The default is one placeholder extension with empty name and value, not an empty array.
     */
    Extension[] extensions() default {@Extension(properties = @ExtensionProperty(name = "", value = ""))};
}

package app.openapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Info2 {
    String title();
    String description() default "";
    String termsOfService() default "";
    /**
     * Contact and license default to placeholders with empty names rather than being absent.
     */
    Contact2 contact() default @Contact2(name = "");
    License license() default @License(name = "");
    /**
     * title and version are the only required members.
     */
    String version();
    Extension[] extensions() default {@Extension(properties = @ExtensionProperty(name = "", value = ""))};
}

package app.openapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiResponse {
    int code();
    String message();
    String reference() default "";
    /**
     * Void.class stands for no response type, since annotation members cannot be null.
     */
    Class<?> response() default Void.class;
    String responseContainer() default "";
    /**
     * The default holds one placeholder header with an empty name.
     */
    ResponseHeader[] responseHeaders() default {@ResponseHeader(name = "", response = Void.class)};
    Examples examples() default @Examples(@Example(mediaType = "", value = ""));
}

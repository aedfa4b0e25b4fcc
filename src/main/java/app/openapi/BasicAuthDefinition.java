package app.openapi;

public @interface BasicAuthDefinition {
    String key();
    String description() default "";
}

package app.openapi;

public @interface Scope {
    String name();
    String description();
}

package app.openapi;

public @interface OAuth2Definition {
    Scope[] scopes() default {};
    /**
     * flow and key are required; scopes defaults to an empty array.
     */
    OAuthFlow flow();
    String key();
    String description() default "";
    String authorizationUrl() default "";
    String tokenUrl() default "";

    enum OAuthFlow {
        IMPLICIT, ACCESS_CODE, PASSWORD, APPLICATION
    }
}

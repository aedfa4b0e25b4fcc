package app.openapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface SwaggerDefinitions {
    BasicAuthDefinition[] basicAuthDefinitions() default {};
    /**
     * Deprecated alternate of basicAuthDefinitions; both default to empty and can be set
     * independently.
     */
    @Deprecated BasicAuthDefinition[] basicAuthDefinions() default {};
    ApiKeyDefinition[] apiKeyAuthDefinitions() default {};
    /**
     * Deprecated alternate of apiKeyAuthDefinitions, also defaulting to empty.
     */
    @Deprecated ApiKeyDefinition[] apiKeyAuthDefintions() default {};
    OAuth2Definition[] oAuth2Definitions() default {};
}

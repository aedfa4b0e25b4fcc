package app.annotations2;

import javax.annotation.Nonnull;

import annotations.marker.Targets;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/***********************************************************************************************************************
 * Marker annotation for fields, methods and parameters that is retained at runtime.
 **********************************************************************************************************************/

@Nonnull
@Targets({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMemberAnnotation
{
}

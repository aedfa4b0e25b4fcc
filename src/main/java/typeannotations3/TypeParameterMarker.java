/*
 * A qualifier for type uses and type parameters, placed directly below TypeBound in the Checker
 * Framework hierarchy and kept at runtime.
 */
package typeannotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(TypeBound.class)
public @interface TypeParameterMarker {
}

/*
 * Checker Framework qualifier placed below TypeMetaMarker and above ExplicitBoundsMarker, allowed
 * on any type use or type parameter and kept at runtime.
 */
package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(TypeMetaMarker.class)
public @interface BoundsMarker {}

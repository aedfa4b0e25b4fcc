/*
 * Top of its qualifier hierarchy, since SubtypeOf lists no supertypes; SuppressWildcardsMarker
 * names it as the hierarchy it varies over.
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
@SubtypeOf(value = {})
public @interface EmptyMetaMarker {}

/*
 * Polymorphic qualifier for the EmptyMetaMarker hierarchy: in a method signature it stands for one
 * qualifier, resolved from the arguments at each call.
 */
package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(EmptyMetaMarker.class)
public @interface SuppressWildcardsMarker {}

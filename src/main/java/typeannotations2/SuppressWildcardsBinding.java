/*
 * Polymorphic qualifier for the NoArgTypeMarker hierarchy; each use in a method signature resolves
 * to one qualifier chosen from the call's arguments.
 */
package typeannotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(NoArgTypeMarker.class)
public @interface SuppressWildcardsBinding {}

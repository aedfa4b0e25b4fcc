/*
 * A Checker Framework qualifier with an empty target list, so it cannot be written on declarations
 * or types. It is the default of its hierarchy, sits below NullableType and is hidden from checker
 * messages.
 */
package typeannotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@SubtypeOf(NullableType.class)
@DefaultQualifierInHierarchy
@InvisibleQualifier
public @interface NoTargetMarker {
}

/*
 * A type-use qualifier with no supertypes, so it is the top of the hierarchy that NullableType and
 * NoTargetMarker descend from.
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
@Target(ElementType.TYPE_USE)
@SubtypeOf({})
public @interface TypeUseMarker {
}

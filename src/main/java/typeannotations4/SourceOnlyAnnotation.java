/*
 * Checker Framework qualifier with an empty target list, so it can't be applied to declarations or
 * type uses; it lives only in source, tops its own hierarchy and is hidden from messages.
 */
package typeannotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(value=RetentionPolicy.SOURCE)
@Target(value={})
@SubtypeOf(value={})
@InvisibleQualifier
public @interface SourceOnlyAnnotation {
}

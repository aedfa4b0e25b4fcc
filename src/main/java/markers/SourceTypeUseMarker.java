/*
 * Checker Framework type qualifier for type uses and type parameters, dropped after compilation;
 * with no supertypes it roots its own hierarchy, applies by default where no qualifier is written,
 * and stays out of diagnostics.
 */
package markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

@Documented
@Retention(value=RetentionPolicy.SOURCE)
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(value={})
@DefaultQualifierInHierarchy
@InvisibleQualifier
public @interface SourceTypeUseMarker {
}

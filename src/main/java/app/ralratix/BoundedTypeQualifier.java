package app.ralratix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import p6.F_2;
import p6.G_2;
import p6.I_2;

/**
 * Kept at runtime for type uses and parameters. G_2 gets explicit lower and upper bounds, and e_2
 * the lower bound.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@F_2(
   value = ExactTypeQualifier.class
)
@G_2({I_2.EXPLICIT_LOWER_BOUND, I_2.EXPLICIT_UPPER_BOUND})
@p6.e_2(I_2.LOWER_BOUND)
public @interface BoundedTypeQualifier {
}

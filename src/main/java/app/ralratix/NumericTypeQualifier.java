package app.ralratix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import p6.B_2;
import p6.F_2;
import p6.s_2;

/**
 * Kept at runtime. B_2 lists int, long, float, double and boolean, and F_2 names
 * NullableTypeQualifier.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@B_2({s_2.INT, s_2.LONG, s_2.FLOAT, s_2.DOUBLE, s_2.BOOLEAN})
@F_2(
   value = NullableTypeQualifier.class
)
public @interface NumericTypeQualifier {
}

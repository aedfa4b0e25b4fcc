package app.ralratix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import p6.F_2;
import p6.h_2;
import p6.q_2;

/**
 * Declared with the same annotations as NullableTypeQualifier. F_2 gets an empty list here.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@F_2({})
@h_2
@q_2
public @interface NonNullTypeQualifier {
}

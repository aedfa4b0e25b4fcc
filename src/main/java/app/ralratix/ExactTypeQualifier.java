package app.ralratix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import p6.F_2;

/**
 * Kept at runtime for type uses and type parameters. F_2 is given NonNullTypeQualifier.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@F_2(
   value = NonNullTypeQualifier.class
)
public @interface ExactTypeQualifier {
}

package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept in class files but not visible through reflection at run time.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
@I4.e_2(I4.a_2.BINARY)
@I4.f_2(allowedTargets = I4.b_2.CLASS)
public @interface BinaryClassMarker {
}

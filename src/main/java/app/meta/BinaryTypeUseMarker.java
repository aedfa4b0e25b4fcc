package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Applies only to uses of types and is kept in class files.
 */
@Target(ElementType.TYPE_USE)
@Retention(RetentionPolicy.CLASS)
@I4.e_2(I4.a_2.BINARY)
@I4.f_2(allowedTargets = I4.b_2.TYPE)
public @interface BinaryTypeUseMarker {
}

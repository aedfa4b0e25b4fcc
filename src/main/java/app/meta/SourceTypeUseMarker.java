package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Applies only to uses of types and is dropped after compilation.
 */
@Target(ElementType.TYPE_USE)
@Retention(RetentionPolicy.SOURCE)
@I4.e_2(I4.a_2.SOURCE)
@I4.f_2(allowedTargets = I4.b_2.TYPE)
public @interface SourceTypeUseMarker {
}

package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An empty target list means Java allows it on no declaration at all.
 */
@Target({})
@Retention(RetentionPolicy.SOURCE)
@I4.e_2(I4.a_2.SOURCE)
@I4.f_2(allowedTargets = I4.b_2.PROPERTY)
public @interface SourceOnlyMarker {
}

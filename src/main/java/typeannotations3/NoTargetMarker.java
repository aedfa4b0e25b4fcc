package typeannotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import p6.F_2;
import p6.h_2;
import p6.q_2;

/**
 * An empty target list forbids placing it anywhere in source, except as an annotation element
 * type.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@F_2(NullableType.class)
@h_2
@q_2
public @interface NoTargetMarker {
}

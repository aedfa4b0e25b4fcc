package typeannotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import p6.B_2;
import p6.F_2;
import p6.I_2;
import p6.e_2;
import p6.s_2;

/**
 * Points at NoArgTypeMarker; single values stand for one-element arrays.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@B_2(s_2.STRING)
@F_2(NoArgTypeMarker.class)
@e_2(I_2.LOWER_BOUND)
public @interface StringTypeMarker {

}

package typeannotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import p6.F_2;
import p6.I_2;
import p6.h_2;

/**
 * Allowed on type parameters and type uses; runtime retention keeps it visible through reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@F_2({})
@p6.e_2(types = Void.class, value = {I_2.UPPER_BOUND, I_2.LOWER_BOUND})
@h_2
public @interface TypeBound {
}

package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import p6.F_2;
import p6.H_2;
import p6.K_2;
import p6.e_2;

/**
 * Both pairings hold only the char kind and Character; the second uses single-value shorthand for
 * one-element arrays.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@F_2(EmptyMetaMarker.class)
@K_2(
        typeKinds = {H_2.CHAR},
        types = {Character.class}
)
@e_2(
        typeKinds = H_2.CHAR,
        types = Character.class
)
public @interface CharTypeMarker {}

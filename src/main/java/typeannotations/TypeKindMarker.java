package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import p6.F_2;
import p6.H_2;
import p6.I_2;
import p6.K_2;
import p6.e_2;
import p6.h_2;

/**
 * Runtime type-use marker. The first pairing covers only the floating kinds and their boxes; the
 * second adds the integral kinds, with each kind matched to its box in the same order.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@F_2(EmptyMetaMarker.class)
@K_2(
        typeKinds = {H_2.FLOAT, H_2.DOUBLE},
        types = {
            Float.class, Double.class,
        })
@e_2(
        typeKinds = {
            H_2.BYTE, H_2.INT, H_2.LONG, H_2.SHORT, H_2.FLOAT, H_2.DOUBLE
        },
        types = {
            Byte.class, Integer.class, Long.class, Short.class, Float.class, Double.class,
        },
        value = {I_2.EXCEPTION_PARAMETER})
@h_2
public @interface TypeKindMarker {}

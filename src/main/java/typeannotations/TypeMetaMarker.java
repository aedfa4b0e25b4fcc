package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import p6.B_2;
import p6.F_2;
import p6.s_2;

/**
 * Names CharTypeMarker and TypeKindMarker together, while its other list covers int, long and
 * char.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@B_2({s_2.INT, s_2.LONG, s_2.CHAR})
@F_2({CharTypeMarker.class, TypeKindMarker.class})
public @interface TypeMetaMarker {}

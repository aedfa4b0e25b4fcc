/*
 * Qualifier below EmptyMetaMarker that serves as the hierarchy's general default.
 */
package typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.UpperBoundFor;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(EmptyMetaMarker.class)
@UpperBoundFor(
        typeKinds = {TypeKind.FLOAT, TypeKind.DOUBLE},
        types = {
            Float.class, Double.class,
        })
@DefaultFor(
        typeKinds = {
            TypeKind.BYTE, TypeKind.INT, TypeKind.LONG, TypeKind.SHORT, TypeKind.FLOAT, TypeKind.DOUBLE
        },
        types = {
            Byte.class, Integer.class, Long.class, Short.class, Float.class, Double.class,
        },
        value = {TypeUseLocation.EXCEPTION_PARAMETER})
@DefaultQualifierInHierarchy
public @interface TypeKindMarker {}

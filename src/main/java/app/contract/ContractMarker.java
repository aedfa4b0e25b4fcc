package app.contract;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.SinceKotlin;
import kotlin.c0_2;

import meta.MustBeDocumented;
import meta.RetentionAnnotation;
import meta.RetentionKind;

/**
 * With CLASS retention the marker stays in class files but cannot be read through reflection at
 * run time.
 */
@SinceKotlin(version = "1.3")
@c0_2
@Documented
@Retention(RetentionPolicy.CLASS)
@MustBeDocumented
@RetentionAnnotation(RetentionKind.BINARY)
public @interface ContractMarker {
}

/*
 * Defines an opt-in marker annotation, kept in class files but not readable at runtime, that the
 * contract builder types and InvocationKind carry.
 */
package app.contract;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.SinceKotlin;
import kotlin.RequiresOptIn;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

@SinceKotlin(version = "1.3")
@RequiresOptIn
@Documented
@Retention(RetentionPolicy.CLASS)
@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface ContractMarker {
}

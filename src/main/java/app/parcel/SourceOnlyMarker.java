/*
 * Defines a marker the compiler discards; Kotlin may place it on properties, while the empty Java
 * target list allows no Java element.
 */
package app.parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.PROPERTY)
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyMarker {
}

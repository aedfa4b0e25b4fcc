package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.RetentionAnnotation;
import meta.RetentionKind;
import meta.TargetAnnotation;
import meta.TargetKind;

/**
 * Applies to type uses and is discarded by the compiler, leaving nothing in class files.
 */
@RetentionAnnotation(RetentionKind.SOURCE)
@TargetAnnotation(allowedTargets = TargetKind.TYPE)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE_USE)
public @interface TypeUseSourceMarker {
}

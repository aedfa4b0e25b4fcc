package app.parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.RetentionAnnotation;
import meta.RetentionKind;
import meta.TargetAnnotation;
import meta.TargetKind;

/**
 * Source-only; the empty Java target set means Java code cannot place it anywhere.
 */
@RetentionAnnotation(RetentionKind.SOURCE)
@TargetAnnotation(allowedTargets = TargetKind.PROPERTY)
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyMarker {
}

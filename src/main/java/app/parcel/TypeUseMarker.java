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
 * Applies to type uses; kept in class files, not readable by reflection at run time.
 */
@RetentionAnnotation(RetentionKind.BINARY)
@TargetAnnotation(allowedTargets = TargetKind.TYPE)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
public @interface TypeUseMarker {
}

package typeannotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.SourceQualifierMarker;
import qualifiers.Supertypes;

@Documented
@Retention(value=RetentionPolicy.SOURCE)
@Target(value={})
@Supertypes(value={})
@SourceQualifierMarker
public @interface SourceOnlyAnnotation {
}

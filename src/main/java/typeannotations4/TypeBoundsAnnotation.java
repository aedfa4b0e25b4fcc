package typeannotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import qualifiers.Supertypes;
import qualifiers.TargetLocations;
import qualifiers.TypeUseLocation;

@Documented
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Supertypes(value={})
@TargetLocations(value={TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
public @interface TypeBoundsAnnotation {
}

/*
 * Marker subtype of TypeArgumentMarker that declares no methods.
 */
package types;

public interface CapturedTypeArgument extends TypeArgumentMarker {
}

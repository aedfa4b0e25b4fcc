/*
 * Marker subtype of SimpleTypeMarker that declares no methods.
 */
package types;

public interface CapturedTypeMarker extends SimpleTypeMarker {
}

/*
 * Marker subtype of TypeMarker that declares no methods.
 */
package types;

public interface DynamicTypeMarker extends TypeMarker {
}

/*
 * Marker subtype of KotlinTypeMarker that declares no methods.
 */
package types;

public interface TypeVariableMarker extends KotlinTypeMarker {
}

/*
 * Lists six permission kinds, from notification listener and overlay drawing to battery
 * optimization exemption.
 */
package app.info2;

public enum PermissionType {
    NOTIFICATION_LISTENER,
    DRAW_OVERLAY,
    ACCESSIBILITY,
    USAGE,
    LOCATION,
    BATTERY_OPTIMIZATION_IGNORE
}

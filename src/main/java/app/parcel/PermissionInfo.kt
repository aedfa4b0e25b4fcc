/*
 * Marker annotation, kept only in source, allowed repeatedly on classes and properties.
 */
package app.parcel

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class PermissionInfo

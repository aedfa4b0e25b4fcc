/*
 * Defines a marker annotation for properties and classes. It can be repeated on one element and is
 * discarded at compilation.
 */
package app.meta

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CLASS
)
annotation class RepeatableMarker

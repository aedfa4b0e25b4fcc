/*
 * Holds a generic pair of coordinates. Its toString prints the name Point instead of Point2.
 */
package app.geometry2

data class Point2<T>(val x: T, val y: T) {

    override fun toString(): String {
        return "Point(x=$x, y=$y)"
    }
}

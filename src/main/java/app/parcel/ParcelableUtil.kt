/*
 * Gets a Parcelable class's Creator by reading its static CREATOR field through reflection.
 */
package app.parcel

import android.os.Parcelable

inline fun <reified T : Parcelable> getCreator(): Parcelable.Creator<T> {
    val field = T::class.java.getDeclaredField("CREATOR")
    val obj = field.get(null)
    // Generics are erased, so this checks only for a Creator.
    val creator = obj as? Parcelable.Creator<T>
    return creator
        ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.qualifiedName}")
}

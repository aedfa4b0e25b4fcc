/*
 * Describes one conversation participant as a Parcelable holding three strings and two flags.
 * writeToParcel and the Parcel constructor use the same order (key, uri, name, isBot,
 * isImportant), so MessageProperty and MessagingStyleProperty can write a person inline and read
 * it back with CREATOR.
 */
package notification.messaging

import android.os.Parcel
import android.os.Parcelable

data class PersonProperty(val key: String, val uri: String, val name: String, val isBot: Boolean, val isImportant: Boolean) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(uri)
        parcel.writeString(name)
        parcel.writeByte(if (isBot) 1 else 0)
        parcel.writeByte(if (isImportant) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonProperty> {
        override fun createFromParcel(parcel: Parcel): PersonProperty {
            return PersonProperty(parcel)
        }

        override fun newArray(size: Int): Array<PersonProperty?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one conversation message (its time, text and sender) across a Parcel: writeToParcel
 * emits a long, a string, then the sender's fields inline, and the Parcel constructor reads them
 * back in exactly that order.
 */
package notification.messaging

import android.os.Parcel
import android.os.Parcelable

data class MessageProperty(val time: Long, val text: String, val personProperty: PersonProperty) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        PersonProperty.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeString(text)
        personProperty.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageProperty> {
        override fun createFromParcel(parcel: Parcel): MessageProperty {
            return MessageProperty(parcel)
        }

        override fun newArray(size: Int): Array<MessageProperty?> {
            return arrayOfNulls(size)
        }
    }
}

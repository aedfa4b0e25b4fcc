/*
 * Bundles a messaging conversation (title, group flag, messages and local user) as a Parcelable
 * value. writeToParcel and the Parcel constructor share one field order: string, byte, typed
 * MessageProperty array, then the user's fields inline. equals and hashCode compare the message
 * array by content rather than by reference.
 */
package notification.messaging

import android.os.Parcel
import android.os.Parcelable

data class MessagingStyleProperty(
    val conversationTitle: String,
    val isGroupConversation: Boolean,
    val messages: Array<MessageProperty>,
    val user: PersonProperty
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArray(MessageProperty.CREATOR) ?: emptyArray(),
        PersonProperty.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationTitle)
        parcel.writeByte(if (isGroupConversation) 1 else 0)
        // Elements are written through MessageProperty.writeToParcel and read back by
        // createTypedArray with its CREATOR.
        parcel.writeTypedArray(messages, flags)
        user.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessagingStyleProperty> {
        override fun createFromParcel(parcel: Parcel): MessagingStyleProperty {
            return MessagingStyleProperty(parcel)
        }

        override fun newArray(size: Int): Array<MessagingStyleProperty?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessagingStyleProperty

        if (conversationTitle != other.conversationTitle) return false
        if (isGroupConversation != other.isGroupConversation) return false
        if (!messages.contentEquals(other.messages)) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so objects that equals treats as equal get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = conversationTitle.hashCode()
        result = 31 * result + isGroupConversation.hashCode()
        result = 31 * result + messages.contentHashCode()
        return result
    }
}

/*
 * Holds an optional MIME type and optional byte payload, overriding equals and hashCode so two
 * instances match by array contents.
 */
package sms

data class MmsContent(
    val mimeType: String?,
    val data: ByteArray?
) {
    // Compares the byte content rather than the array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MmsContent

        if (mimeType != other.mimeType) return false
        // Two null payloads are equal, but a null and a non-null payload never are.
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, which keeps hashing consistent with equals.
        var result = mimeType?.hashCode() ?: 0
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }
}

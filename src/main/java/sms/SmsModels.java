/*
 * Groups the plain data types passed between SMS code and its callbacks: a send result code, a
 * mutable message record with its type and status enums, a filter, and an outgoing request. The
 * classes have public fields and no logic besides toString, so callers fill and read fields
 * directly and no call order is enforced. String, List and array fields start empty rather than
 * null, except SmsMessage2.mimeEntity and SmsRequest.status, which start null.
 */
package sms;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmsModels {

    /**
     * Send result state
     *
     */
    public enum SendResult {
        /**
         * Result for sending success
         */
        OK,

        SendAirplaneMode,

        SendWrongTypeRequested,

        SendTimeout,

        SendPermissionDenied,

        SendException,

        InvalidParameter,

        SendRadioOff,

        SendNoService,

        SendNullPdu,

        SendGenericFailure,

        SendReadPhoneStatePermissionDenied,

        SendLimitExceeded,

    }

    /**
     * Mutable message record: every field is public and unsynchronized, so an instance shared
     * across threads needs outside coordination.
     */
    public static class SmsMessage2 {
        public String senderName = "";
        public String senderNumber = "";
        public String receiverName = "";
        public String receiverNumber = "";
        public String text = "";

        public String textWithoutSubject = "";

        /**
         * This is the one reference field here without an initializer. It stays null until set,
         * and toString then prints it as "null" through Arrays.toString.
         */
        public byte[] mimeEntity;

        public String dateTime = "";

        public String handle = "";

        public int millis = 0;

        public String handleInternal = "";
        public List<String> handlesGroup = new ArrayList<>();

        public String conversationId = "";

        public List<String> conversationNumbers = new ArrayList<>();
        public List<String> conversationNames = new ArrayList<>();

        public boolean incoming;
        /**
         * A freshly built message reads as Queued until a caller sets another status.
         */
        public Status2 status = Status2.Queued;

        /**
         * Type of the message
         */
        public enum Type2 {
            Sms,
            Mms,
            Email,
            IM
        }

        /**
         * Message status
         */
        public enum Status2 {
            Unread,
            Read,
            Queued,
            Sending,
            Sent,
            Failed
        }

        /**
         * Defaults to Sms, so an MMS record must have its type set explicitly.
         */
        public Type2 type = Type2.Sms;

        public boolean hasMmsAttachments = false;
        /**
         * Starts at -1, which tells an unset id apart from 0 or any other non-negative value.
         */
        public int mmsMessageId = -1;
        public String mmsAttachmentsUploadGuid = "";
        public List<MmsAttachmentMetadata> mmsAttachments = new ArrayList<>();

        // Flag indicating a group MMS.
        public boolean groupMms = false;

        // Flag indicating that message has been notified
        public boolean notified = false;

        public List<String> mmsDataItems = new ArrayList<>();

        public List<String> mmsTypeItems = new ArrayList<>();

        /**
         * Prints every field except mmsAttachments. Strings are wrapped in single quotes, so an
         * empty senderName shows as senderName=''. Lists print through their own toString, for
         * example handlesGroup=[a, b].
         */
        @Override
        public String toString() {
            return "SmsMessage{" +
                    "senderName='" + senderName + '\'' +
                    ", senderNumber='" + senderNumber + '\'' +
                    ", receiverName='" + receiverName + '\'' +
                    ", receiverNumber='" + receiverNumber + '\'' +
                    ", text='" + text + '\'' +
                    ", textWithoutSubject='" + textWithoutSubject + '\'' +
                    ", mimeEntity=" + Arrays.toString(mimeEntity) +
                    ", dateTime='" + dateTime + '\'' +
                    ", handle='" + handle + '\'' +
                    ", millis=" + millis +
                    ", handleInternal='" + handleInternal + '\'' +
                    ", handlesGroup=" + handlesGroup +
                    ", conversationId='" + conversationId + '\'' +
                    ", conversationNumbers=" + conversationNumbers +
                    ", conversationNames=" + conversationNames +
                    ", incoming=" + incoming +
                    ", status=" + status +
                    ", type=" + type +
                    ", hasMmsAttachments=" + hasMmsAttachments +
                    ", mmsMessageId=" + mmsMessageId +
                    ", mmsAttachmentsUploadGuid='" + mmsAttachmentsUploadGuid + '\'' +
                    ", mmsTypeItems=" + mmsTypeItems +
                    ", mmsDataItems=" + mmsDataItems +
                    ", groupMms=" + groupMms +
                    ", notified=" + notified +
                    '}';
        }
    }

    /**
     * Callback for the result of sending an SMS
     *
     */
    public interface SendResultCallback {
        /**
         * Called with the result of a send, successful or not.
         *
         * @param address the target address
         */
        void onSendResult(@NotNull String address, SmsModels.SendResult result);
    }

    /**
     * An untouched filter holds empty strings, false and zero-length arrays, never null, so
     * readers can iterate conversationIds without a null check.
     */
    public static class SmsFilter {
        public String senderName = "";
        public boolean hasAttachments = false;
        public String receiverName = "";
        public String receiverNumber = "";
        public String[] conversationIds = new String[0];
        public String[] conversationNames = new String[0];
    }

    public static class SmsRequest {
        public String address = "";
        public String body = "";
        public String subject = "";
        public String serviceCenter = "";
        public String sender = "";
        public String recipient = "";
        public List<String> attachmentUris = new ArrayList<>();
        public List<String> attachmentTypes = new ArrayList<>();
        public List<String> attachmentNames = new ArrayList<>();
        /**
         * The one field of the request left null until set, unlike the empty-string and empty-list
         * defaults above.
         */
        public SmsMessage2.Status2 status;
    }
}

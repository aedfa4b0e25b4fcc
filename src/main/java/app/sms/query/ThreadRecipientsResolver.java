/*
 * Turns a thread id into recipient addresses in two provider lookups. First it reads the thread's
 * RECIPIENT_IDS value, a space-separated list of ids, from the recipients path under the threads
 * URI. Then it looks up each id at the canonical-address path under the MmsSms URI. An id with no
 * address is logged and skipped, so the returned array can be shorter than the id list, or empty.
 * Addresses keep the order of their ids.
 */
package app.sms.query;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.text.TextUtils;

import app.log.Logger2;

import java.util.ArrayList;
import java.util.List;

public class ThreadRecipientsResolver implements RecipientResolver {
    public static final String TAG = "e";
    private static final String RECIPIENTS_PATH = "recipients";
    private static final String CANONICAL_ADDRESS_PATH = "canonical-address";

    private ContentResolver resolver;

    public ThreadRecipientsResolver(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Builds the MmsSms content URI with "canonical-address" and the id appended; id "5" gives a
     * path ending in canonical-address/5. It returns the ADDRESS column of the first row, or null
     * when there is no row.
     */
    private String resolveAddress(String id) {
        Uri uri = Telephony.MmsSms.CONTENT_URI
                .buildUpon()
                .appendPath(CANONICAL_ADDRESS_PATH)
                .appendPath(id)
                .build();

        String[] projection = { Telephony.Mms.Addr.ADDRESS };
        try (Cursor cursor = resolver.query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(Telephony.Mms.Addr.ADDRESS);
                return cursor.getString(columnIndex);
            }
        }
        return null;
    }

    @Override
    public String[] resolveRecipients(String threadId) {
        // The thread id goes before "recipients". For thread "12", the path ends in 12/recipients
        // under the threads URI.
        Uri uri = Telephony.Threads.CONTENT_URI
                .buildUpon()
                .appendPath(threadId)
                .appendPath(RECIPIENTS_PATH)
                .build();

        // Starts empty, so a missing cursor or row still reaches the split below.
        String recipientIds = "";
        String[] projection = { Telephony.Threads.RECIPIENT_IDS };
        try (Cursor cursor = resolver.query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(Telephony.Threads.RECIPIENT_IDS);
                recipientIds = cursor.getString(columnIndex);
            }
        }

        // This only logs and does not return. With an empty string, split(" ") yields one empty
        // element, so resolveAddress is still called once with "".
        if (TextUtils.isEmpty(recipientIds)) {
            Logger2.logError(TAG, "can't get recipients ids");
        }

        List<String> recipients = new ArrayList<>();
        // For example, "3 7" splits into "3" and "7", each resolved in turn. Two spaces in a row
        // would yield an empty id in between.
        for (String recipientId : recipientIds.split(" ")) {
            String address = resolveAddress(recipientId);
            if (TextUtils.isEmpty(address)) {
                String s = "can't find address for recipient id: " + recipientId;
                Logger2.logError(TAG, s);
            } else {
                recipients.add(address);
            }
        }

        return recipients.toArray(new String[0]);
    }
}

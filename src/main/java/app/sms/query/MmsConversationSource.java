/*
 * Looks up the MMS whose transaction id was given at construction, converts the first matching row
 * of the system MMS provider into a message, and attaches the numbers and names of that row's
 * thread. Both methods query the ContentResolver taken from the constructor's context. The
 * conversion and the thread lookups go through one SmsManager helper, built on a Handler for the
 * main looper. isAvailable only checks that the MMS table returns at least one row.
 * getConversation returns null when nothing matches.
 */
package app.sms.query;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.Telephony;
import android.util.Pair;

import app.log.Logger2;

import com.taldevo.common.services.sms.MapUtilsHandleProvider;
import com.taldevo.common.services.sms.SmsManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import sms.SmsModels;

public class MmsConversationSource implements ConversationSource {
    public static final String TAG = "g";

    private SmsManager messageHelper;
    private ContentResolver resolver;
    private String transactionId;

    public MmsConversationSource(Context context, String transactionId) {
        resolver = context.getContentResolver();
        this.transactionId = transactionId;
        Handler handler = new Handler(context.getMainLooper());
        messageHelper = new SmsManager(context, new MapUtilsHandleProvider(), handler, false);
    }

    @Override
    public SmsModels.SmsMessage2 getConversation() {
        Logger2.logDebug(TAG, "getHandleFromTransactionId");

        String selection = Telephony.Mms.TRANSACTION_ID + " = ?";
        String[] selectArgs = { transactionId };
        // The cursor is closed by try-with-resources. A null cursor or an empty result falls
        // through to the null return below, and when several rows match only the first is used.
        // Exceptions from the query are not caught here.
        try (Cursor cursor = resolver.query(Telephony.Mms.CONTENT_URI, null, selection, selectArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                Logger2.logDebug(TAG, "found conversation for transaction id");

                // The timestamp comes from the row's DATE column and is handed to the converter.
                // The thread id is needed separately to collect the thread's participants.
                long timeStamp = cursor.getLong(cursor.getColumnIndex(Telephony.Mms.DATE));
                int threadId = cursor.getInt(cursor.getColumnIndex(Telephony.Mms.THREAD_ID));

                SmsModels.SmsMessage2 message = messageHelper.convertFromCursor(cursor, timeStamp, false);
                Pair<List<String>, List<String>> threadData =
                        messageHelper.getThreadNumbersAndNames(threadId);
                // Both lists are copied into new ArrayLists, so the message holds its own lists
                // rather than the helper's.
                message.conversationNumbers = new ArrayList<>(threadData.first);
                message.conversationNames = new ArrayList<>(threadData.second);
                return message;
            }
        }

        Logger2.logDebug(TAG, "can't find thread id");
        return null;
    }

    @Override
    public boolean isAvailable() {
        Logger2.logDebug(TAG, "isAvailable");
        boolean b = false;
        // The query has no selection, so a single stored MMS of any kind makes this true. A null
        // cursor or an empty table gives false.
        try (Cursor cursor = resolver.query(Telephony.Mms.CONTENT_URI, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                b = true;
            }
        }

        Logger2.logDebug(TAG, "isAvailable: " + b);
        return b;
    }
}

/*
 * Finds the newest SMS stored for one address and returns it as a message with the numbers of its
 * thread. When an expected body is supplied, that newest message must match it exactly, or the
 * result is null. Rows are read in Telephony.Sms.DEFAULT_SORT_ORDER, newest first, so moveToFirst
 * lands on the latest message. Any exception from the query or the conversion is logged and turned
 * into null, and in isAvailable into false.
 */
package app.sms.query;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.Telephony;

import app.log.Logger2;

import com.taldevo.common.services.sms.MapUtilsHandleProvider;
import com.taldevo.common.services.sms.SmsManager;

import java.util.ArrayList;
import java.util.List;

import sms.SmsModels;

public class PhoneConversationSource implements ConversationSource {
    public static final String TAG = "f";

    private SmsManager messageHelper;
    private ContentResolver resolver;
    private String phoneNumber;
    private String body;

    /**
     * body may be null, which skips the body comparison in getConversation.
     */
    public PhoneConversationSource(Context context, String phoneNumber, String body) {
        resolver = context.getContentResolver();
        this.phoneNumber = phoneNumber;
        this.body = body;
        Handler handler = new Handler(context.getMainLooper());
        messageHelper = new SmsManager(context, new MapUtilsHandleProvider(), handler, false);
    }

    @Override
    public SmsModels.SmsMessage2 getConversation() {
        Logger2.logDebug(TAG, "queryThreadId");

        String order = Telephony.Sms.DEFAULT_SORT_ORDER;
        // The address must equal phoneNumber as a string. A number stored in a different format,
        // such as with or without a country prefix, finds no rows.
        String selection = Telephony.Sms.ADDRESS + " = ?";
        String[] selectArgs = { phoneNumber };
        try (Cursor cursor = resolver.query(Telephony.Sms.CONTENT_URI, null, selection, selectArgs, order)) {
            if (cursor != null && cursor.moveToFirst()) {
                Logger2.logDebug(TAG, "found conversation for number");

                long timeStamp = cursor.getLong(cursor.getColumnIndex(Telephony.Sms.DATE));
                // This local shadows the field, which is why the comparison below reads the field
                // through this.body.
                String body = cursor.getString(cursor.getColumnIndex(Telephony.Sms.BODY));
                int threadID = cursor.getInt(cursor.getColumnIndex(Telephony.Sms.THREAD_ID));

                // The newest message must match the expected body, if one was given
                if (this.body != null && !this.body.equals(body)) {
                    // The expected and actual texts are joined with a newline and passed through
                    // Logger2.describe before being logged.
                    String s = this.body + "\n" + body;
                    s = Logger2.describe(s);
                    Logger2.logDebug(TAG, "different body: \n" + s);
                    return null;
                }
                // Unlike the MMS source, the converter is called with true here, and only the
                // thread's numbers are attached, not its names.
                SmsModels.SmsMessage2 message = messageHelper.convertFromCursor(cursor, timeStamp, true);
                List<String> threadNumbers = messageHelper.getThreadNumbers(threadID);
                message.conversationNumbers = new ArrayList<>(threadNumbers);

                return message;
            }
        } catch (Exception e) {
            Logger2.logErrorWithException(TAG, "query error", e);
        }

        Logger2.logDebug(TAG, "can't find thread id");
        return null;
    }

    @Override
    public boolean isAvailable() {
        Logger2.logDebug(TAG, "isAvailable");
        boolean b = false;
        // Any stored SMS makes this true. A null cursor, an empty table or a query exception gives
        // false.
        try (Cursor cursor =
                     resolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                b = true;
            }
        } catch (Exception e) {
            Logger2.logErrorWithException(TAG, "query error", e);
        }

        Logger2.logDebug(TAG, "isAvailable: " + b);
        return b;
    }
}

/*
 * Connects the Android SMS and MMS providers to a client through SmsCallback. Outgoing messages go
 * through the send_message library; send and delivery broadcasts come back tagged with a temporary
 * id, and that id is used to find the caller's callback. Content observers watch the provider
 * tables for new rows and report them after a short debounce, skipping messages this class sent
 * itself. Read methods build conversation pages and listings, using MapHandleProvider to turn
 * provider ids into handles. start() sets up all receivers and observers and stop() takes them
 * down again, so stop() must follow a start().
 */
package com.taldevo.common.services.sms;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.provider.Settings;
import android.provider.Telephony.Mms;
import android.provider.Telephony.MmsSms;
import android.provider.Telephony.Sms;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.google.android.mms.pdu_alt.EncodedStringValue;
import com.google.android.mms.pdu_alt.GenericPdu;
import com.google.android.mms.pdu_alt.PduHeaders;
import com.google.android.mms.pdu_alt.PduParser;
import com.google.android.mms.pdu_alt.PduPersister;
import com.google.android.mms.pdu_alt.SendConf;

import org.jetbrains.annotations.Nullable;
import app.log.Logger2;
import app.log.PrivateInfoRedactor;
import app.receiver.ReceiverRegistrar;
import app.sms.query.MmsContentQuery;
import mms.MmsMessage;
import sms.Conversation;
import sms.MessageAction;
import sms.MmsAttachmentMetadata;
import sms.SmsModels;
import com.taldevo.common.services.phonebook.ContactModel;
import com.taldevo.common.services.phonebook.PhoneBookContacts;
import com.taldevo.common.services.phonebook.PhoneNumberFormatter;
import com.taldevo.utils.BroadcastActions;
import com.taldevo.utils.StringUtils;
import com.taldevo.utils_internal.settings.OemAutoStart;
import database.CursorExtensionsKt;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Its maps and counters are not synchronized; observer work, timer results and the send timeout
 * all reach them through posts to handler.
 */
public class SmsManager {
    private static final String LOG_TAG = "SmsManager";
    /**
     * A send whose callback is still pending 60,000 ms after it was posted is answered with
     * SendTimeout by onSendTimeout.
     */
    private static final int SEND_TIMEOUT_MS = 60 * 1000; // 1 minute
    /**
     * Delay before the observer looks again when the newest MMS has neither text nor attachments
     * yet.
     */
    private static final int REPROCESS_DELAY_MS = 5 * 1000; // 5 seconds

    /**
     * The three actions below are sent back with setPackage to this app, and each carries a
     * "tempId" extra that links the broadcast to its pending send.
     */
    private static final String ACTION_SMS_SENT = "com.taldevo.bluephone.action.sms_sent";
    private static final String ACTION_MMS_SENT = "com.taldevo.bluephone.action.mms_sent";
    private static final String ACTION_SMS_DELIVERED = "com.taldevo.bluephone.action.sms_delivered";

    /**
     * start() registers fetchMmsReceiver for this action, and the address it reports is passed to
     * onMmsEvent.
     */
    public static final String FETCH_MMS_ACTION = "com.taldevo.bluephone.action.FETCH_MMS_ACTION";
    public static final String EXTRA_MMS_ADDRESS = "extra_mms_address";

    /**
     * Used both as a projected column and as the descending sort key in getConversation.
     */
    private static final String NORMALIZED_DATE = "normalized_date";

    /**
     * Columns for the complete-conversations query: convertFromCursor reads _id, thread_id, read,
     * type or msg_box, sub, sub_cs and address, and getConversation reads transport_type to choose
     * between SMS and MMS.
     */
    private static final String[] CONVERSATION_PROJECTION = {
            "_id",
            "body",
            NORMALIZED_DATE,
            "thread_id",
            "type",
            "msg_box",
            "sub",
            "sub_cs",
            "read",
            "address",
            "transport_type"
    };
    /**
     * Table that maps the ids listed in a thread's recipient_ids to the address text;
     * queryParticipantNumbers looks it up by _id.
     */
    private static Uri CANONICAL_ADDRESSES_URI = MmsSms.CONTENT_URI
            .buildUpon()
            .appendPath("canonical-addresses")
            .build();

    /**
     * Supplies the text and attachment metadata for an MMS, which convertFromCursor uses for every
     * MMS row.
     */
    private final MmsContentQuery mmsInfoReader;
    /**
     * Reads the raw MMS parts; used only when isLegacyMms is set, to fill the base64 data lists.
     */
    private final MmsContentReader mmsAddressReader;
    private final Context context;
    /**
     * These receivers are created once and registered in start(); stop() unregisters both of them
     * inside try blocks.
     */
    private SendResultReceiver sendResultReceiver = new SendResultReceiver();
    private DeliveredSmsReceiver deliveredSmsReceiver = new DeliveredSmsReceiver();

    private Handler handler;
    private SmsCallback smsCallback;
    /**
     * Both observers stay null until start() and are set back to null by stop(); updateLastId
     * reads their contentUri and sets their lastSeenId.
     */
    private DbContentObserver smsObserver = null;
    private DbContentObserver mmsObserver = null;
    private MapHandleProvider mapUtils;
    private StatusMessageObserver conversationWatcher = null;
    private DeliveredMessageContentObserver smsIdWatcher = null;
    /**
     * When true, convertFromCursor also copies every MMS part's MIME type and base64 data into the
     * message.
     */
    private boolean isLegacyMms;

    /**
     * Used only by onMmsEvent to turn an address into a thread id.
     */
    private ThreadIdQuery threadIdResolver =  null;


    /**
     * Set to null by stop(), after it has been unregistered.
     */
    private FetchMmsReceiver fetchMmsReceiver = new FetchMmsReceiver();
    /**
     * Maps tempId to the content URI string of a sent SMS. SendResultReceiver adds an entry only
     * for an SMS that came back OK with a URI, and DeliveredSmsReceiver takes the entry out when
     * the delivery report arrives.
     */
    private Map<String, String> messageUris = new HashMap<>();
    /**
     * Maps tempId to the caller's callback. An entry is removed by the send-result receiver, by
     * the timeout, or by an early failure, so each callback is answered at most once.
     */
    private Map<String, SmsModels.SendResultCallback> pendingCallbacks = new HashMap<>();
    /**
     * Pre-incremented before use, so the first send gets "1001", the next "1002", and so on.
     */
    private int nextTempId = 1000;
    /**
     * Filled with (index number, text) pairs before each send. NewMessageTask checks against it to
     * recognise provider rows that came from this class's own sends.
     */
    private final SmsQueue sentThroughAppTracker = new SmsQueue();
    /**
     * Handles of outgoing messages already matched as sent through the app; after a match, later
     * tasks for the same handle are dropped. stop() clears it.
     */
    private final Set<String> skippedHandles = new HashSet<>();

    /**
     * Only stores its collaborators and builds the readers; nothing is registered until start().
     */
    public SmsManager(Context context, MapHandleProvider mapUtils, Handler handler, boolean isLegacyMms) {
        this.context = context;
        this.mapUtils = mapUtils;
        this.handler = handler;
        this.isLegacyMms = isLegacyMms;

        mmsInfoReader = new MmsContentQuery(context);
        mmsAddressReader = new MmsContentReader(context);

        threadIdResolver = new ThreadIdQuery(context);
    }

    /**
     * Reads the global setting, which defaults to 0 when it is missing; any nonzero value counts
     * as airplane mode.
     */
    private static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Posted by sendSmsMmsThroughApp2 for each send. If the send-result broadcast already removed
     * the tempId, this does nothing; otherwise the caller gets SendTimeout with an empty handle
     * and the entry is removed.
     */
    private void onSendTimeout(String tempId) {
        if (pendingCallbacks.containsKey(tempId)) {
            Logger2.logError(LOG_TAG, "ERROR: sendSmsMmsThroughApp() timeout waiting for sms");
            pendingCallbacks.get(tempId).onSendResult("", SmsModels.SendResult.SendTimeout);
            pendingCallbacks.remove(tempId);
        }
    }

    /**
     * Called by smsIdWatcher with a provider id. It builds an SMS handle (isSms true) and reports
     * it as delivered with no error.
     */
    private void onSmsObserved(int organizedId) {
        String handle = mapUtils.createHandle(context, organizedId, true);
        Logger2.logDebug(LOG_TAG, "delivered from observer: " + organizedId + " " + handle);
        smsCallback.onDelivered(handle, false);
    }

    /**
     * A number with no existing thread is only logged. For a known number, that one thread is
     * reported as a NEW_MMS status change.
     */
    private void onMmsEvent(String address) {
        Logger2.logDebug(LOG_TAG, "onMmsEvent:");
        Integer threadId = threadIdResolver.getThreadIdByNumber(address);
        if (threadId == null){
            Logger2.logDebug(LOG_TAG,"onMmsEvent conversation not exist");
            return;
        }

        Logger2.logDebug(LOG_TAG, "onMmsEvent: onStatusMessageChangeEvent Called");
        onStatusChanged(new kotlin.Pair<>(kotlin.collections.SetsKt.setOf(threadId), MessageAction.NEW_MMS));
    }

    /**
     * Turns each changed thread id into a Conversation that holds its latest message. For DELETE
     * the client also gets onConversationsUpdated, and both observers take the current top id as
     * their baseline. Every action then ends with onConversationChanged.
     */
    private void onStatusChanged(kotlin.Pair<? extends Set<Integer>, ? extends MessageAction> arguments) {
        Pair<List<Conversation>, MessageAction> response = new Pair<>(
                buildConversationList(arguments.getFirst()), arguments.getSecond());
        Logger2.logDebug(LOG_TAG, "onStatusMessageChangeEvent changedStatusConversations[ThreadId]=" + PrivateInfoRedactor.redact(arguments.getFirst().toString(), true));
        Logger2.logDebug(LOG_TAG, "onStatusMessageChangeEvent changedStatusConversationsPair<Contact,ConversationChangeType>=" + PrivateInfoRedactor.redact(response.toString(), true));
        if (response.second == MessageAction.DELETE) {
            smsCallback.onConversationsUpdated(response.first);
            // After a delete the table's highest id can drop below lastSeenId. Resetting it to the
            // current maximum means the next onChange compares new rows against the rows that
            // still exist.
            updateLastId(mmsObserver);
            updateLastId(smsObserver);
        }
        smsCallback.onConversationChanged(response.first, response.second);
    }

    /**
     * Reads the carrier config flag and treats a missing key as supported. The result is passed to
     * PduParser when it decodes a SendConf.
     */
    private static boolean isMmsContentDispositionSupported() {
        final android.telephony.SmsManager smsManager = android.telephony.SmsManager.getDefault();
        final Bundle carrierConfig = smsManager.getCarrierConfigValues();
        return carrierConfig.getBoolean("supportMmsContentDisposition", true);
    }

    // Notify SMS receiving

    private void updateLastId(DbContentObserver observer) {
        // Sets observer.lastSeenId to the highest _id now in the observer's table. An empty table
        // or a query error leaves it unchanged.
        Logger2.logDebug(LOG_TAG, "updateLastId");
        final ContentResolver cr = context.getContentResolver();
        // Sorting by _id descending puts the largest id on the first row, so that row is the only
        // one read.
        try (Cursor cursor = cr.query(observer.contentUri, null, null, null, BaseColumns._ID + " DESC")) {
            if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                Logger2.logDebug(LOG_TAG, "checkForNewIncomingMessage no messages");
                return;
            }
            observer.lastSeenId = CursorExtensionsKt.readInt(cursor, BaseColumns._ID);
        } catch (SQLiteException e) {
            Logger2.logError(LOG_TAG, "updateLastId:" + " - Exception: " + e.getMessage());
        }
    }

    // region Conversation management

    private static String normalizeAddress(String address) {
        // Letters become keypad digits and separators are removed; for example "1-800-FLOWERS"
        // becomes "1-800-3569377" and then "18003569377".
        return PhoneNumberUtils.stripSeparators(PhoneNumberUtils.convertKeypadLettersToDigits(address));
    }

    /**
     * When a charset is given (greater than 0) and the subject is not null, the stored string is
     * turned back into bytes and decoded with that charset. Otherwise the input, including null,
     * is returned unchanged.
     */
    private String decodeSummary(String subject, int subject_charset) {
        if (subject_charset > 0 && subject != null) {
            EncodedStringValue encodedString = new EncodedStringValue(subject_charset, PduPersister.getBytes(subject));
            return encodedString.getString();
        }
        return subject;
    }

    /**
     * For each thread id it builds a handle and loads only the newest message. A thread with no
     * readable messages still appears, with an empty list.
     */
    private List<Conversation> buildConversationList(Set<Integer> conversationIds) {
        List<Conversation> conversationsList = new ArrayList<>();
        for (int conversationId : conversationIds) {
            List<SmsModels.SmsMessage2> messages = new ArrayList<>();
            String convoId = mapUtils.createHandleForId(conversationId);
            Pair<List<SmsModels.SmsMessage2>, SmsModels.SendResult> conversation = getConversation(convoId, 0, 1);
            if (!conversation.first.isEmpty()) {
                messages.add(conversation.first.get(0));
            }
            conversationsList.add(new Conversation(convoId, messages));
        }
        Logger2.logDebug(LOG_TAG, "getConversationsList conversationsList=" + PrivateInfoRedactor.redact(conversationsList.toString(),true));
        return conversationsList;
    }

    /**
     * Returns (numbers, contact name) for one recipient id, or null when the id resolves to no
     * address. The name is "" when the phone book has no match.
     */
    private Pair<String, String> resolveParticipant(String id) {
        ContentResolver cr = this.context.getContentResolver();

        String numbers = queryParticipantNumbers(cr, id);
        if (numbers.isEmpty()) return null;

        String name = "";
        ContactModel.ContactBase contact = PhoneBookContacts.getContactByNumber(context, numbers, /*avataData=*/ false);
        if (contact != null) {
            name = contact.name;
        }

        return new Pair<>(numbers, name);
    }

    /**
     * Same lookup as resolveParticipant without the contact search; an empty result becomes null.
     */
    private String getParticipantNumber(String id) {
        ContentResolver cr = this.context.getContentResolver();

        String numbers = queryParticipantNumbers(cr, id);
        if (numbers.isEmpty()) return null;

        return numbers;
    }

    /**
     * Looks up a recipient id in canonical-addresses. Every row found is joined with ";". The
     * result is "" when there are no rows or on SQLiteException, and callers read "" as missing.
     */
    private static String queryParticipantNumbers(ContentResolver cr, String id) {
        String[] projection = new String[]{ Sms.Conversations.ADDRESS };
        String where = "_id" + "=?";
        String[] whereArgs = new String[]{ id };

        StringBuilder numbers = new StringBuilder();

        try (Cursor participantCursor = cr.query(
                CANONICAL_ADDRESSES_URI, projection, where, whereArgs, null)) {

            if (participantCursor != null &&
                    participantCursor.getCount() > 0 &&
                    participantCursor.moveToFirst()) {

                // The first address starts the builder, so the separator is added only before the
                // second and later rows.
                StringBuilder sb = new StringBuilder(participantCursor.getString(
                        participantCursor.getColumnIndex(Sms.Conversations.ADDRESS)));

                while (participantCursor.moveToNext()) {
                    sb.append(";");
                    sb.append(participantCursor.getString(
                            participantCursor.getColumnIndex(Sms.Conversations.ADDRESS)));
                }

                numbers = sb;
            } else {
                Logger2.logWarn(LOG_TAG, "INVALID RECIPIENT ID: " + id);
            }
        } catch (SQLiteException e) {
            Logger2.logErrorWithException(LOG_TAG, "ERROR: getParticipantPhoneNumber" +
                    " - Exception: " + e.getMessage(), e);
            return "";
        }

        return numbers.toString();
    }

    private String getIndexNumber(String phoneNumber) {
        return PhoneNumberFormatter.toIndexNumber(phoneNumber);
    }

    /**
     * Reads the space-separated recipient_ids of one thread and resolves each one to its address
     * text. Ids that do not resolve are skipped, so the list can be shorter than the id count.
     */
    public List<String> getThreadNumbers(long threadId) {
        final String[] projection = { "recipient_ids" };
        final List<String> phoneNumbers = new ArrayList<>();
        // The simple=true conversations query returns per-thread rows with a recipient_ids column.
        Uri uri = Uri.parse(MmsSms.CONTENT_CONVERSATIONS_URI + "?simple=true");
        try (Cursor convoCursor = context.getContentResolver().query(
                uri,
                projection,
                Sms.Conversations._ID + " = " + threadId,
                null,
                Sms.Conversations.DEFAULT_SORT_ORDER)) {

            if (convoCursor != null &&
                    convoCursor.getCount() > 0 &&
                    convoCursor.moveToFirst()) {
                String recipientIds = convoCursor.getString(convoCursor.getColumnIndex("recipient_ids"));
                // For example, recipient_ids "3 7" gives ids "3" and "7", and each one is looked
                // up in canonical-addresses.
                String[] participants = recipientIds.split(" ");
                for (String participant : participants) {
                    if (participant == null) {
                        Logger2.logDebug(LOG_TAG, "getThreadNumbers - got null participant, for threadId=" + threadId);
                        continue;
                    }
                    String number = getParticipantNumber(participant);
                    if (null != number)
                        phoneNumbers.add(number);
                }
            } else {
                Logger2.logWarn(LOG_TAG, "getThreadNumbers - got null/empty cursor, for threadId=" + threadId);
            }
        }

        return phoneNumbers;
    }

    /**
     * Like getThreadNumbers, but adds each number and name together, so index i of both lists
     * always refers to the same recipient.
     */
    public Pair<List<String>, List<String>> getThreadNumbersAndNames(long threadId) {
        final List<String> phoneNumbers = new ArrayList<>();
        final List<String> phoneNames = new ArrayList<>();

        final String[] projection = { "recipient_ids" };

        Uri uri = Uri.parse(MmsSms.CONTENT_CONVERSATIONS_URI + "?simple=true");
        try (Cursor convoCursor = context.getContentResolver().query(
                uri,
                projection,
                Sms.Conversations._ID + " = " + threadId,
                null,
                Sms.Conversations.DEFAULT_SORT_ORDER)) {

            if (convoCursor != null &&
                    convoCursor.getCount() > 0 &&
                    convoCursor.moveToFirst()) {
                String recipientIds = convoCursor.getString(
                        convoCursor.getColumnIndex("recipient_ids"));
                String[] participants = recipientIds.split(" ");
                for (String participant : participants) {
                    if (participant == null) {
                        Logger2.logDebug(LOG_TAG,
                                "getThreadNumbersAndNames - got null participant, for threadId=" + threadId);
                        continue;
                    }
                    Pair<String, String> numberAndName = resolveParticipant(participant);
                    if (null != numberAndName) {
                        phoneNumbers.add(numberAndName.first);
                        phoneNames.add(numberAndName.second);
                    }
                }
            } else {
                Logger2.logWarn(LOG_TAG, "getThreadNumbersAndNames - got null/empty cursor, for threadId=" + threadId);
            }
        } catch (SQLiteException e) {
            Logger2.logErrorWithException(LOG_TAG, "ERROR: getThreadNumbersAndNames" +
                    " - Exception: " + e.getMessage(), e);
            // On a query error both lists are empty, never partly filled.
            return new Pair<>(Collections.emptyList(), Collections.emptyList());
        }

        return new Pair<>(phoneNumbers, phoneNames);
    }

    // endregion

    // region Message sending

    public void launchMessagingApp(String phoneNumber, String text) {
        // Opens the default messaging app's compose screen for the number with the text prefilled;
        // it does not send anything itself.
        Logger2.logDebug(LOG_TAG, "LaunchMessagingApp sendto=" + phoneNumber + " body=" + text);
        String defaultSmsPackage = Sms.getDefaultSmsPackage(context);
        // When the default SMS app is the package named here, recipient separators are changed
        // from ";" to ","; for example "a;b" becomes "a,b".
        if (null != defaultSmsPackage && defaultSmsPackage.equals("com.textra")) {
            phoneNumber = phoneNumber.replace(';', ',');
        }

        Intent smsIntent = new Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("sms:" + phoneNumber));
        // NEW_TASK is needed because context may not be an Activity. CLEAR_TASK clears the
        // target's existing task before the compose screen opens.
        smsIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        smsIntent.putExtra("sms_body", text);
        context.startActivity(smsIntent);
    }

    /**
     * Sends one SMS or MMS and answers the callback later, once. Airplane mode, a type mismatch or
     * an exception answer it right away. Otherwise the answer comes from SendResultReceiver or
     * from the 60-second timeout, whichever runs first with the tempId still pending.
     */
    public void sendSmsMmsThroughApp2(String phoneNumber,
                                      String text,
                                      boolean sendAsMms,
                                      boolean requestDeliveryReport,
                                      List<Pair<String, byte[]>> mmsAttachments,
                                      SmsModels.SendResultCallback callback) {
        Logger2.logDebug(LOG_TAG, "sendSmsMmsThroughApp sendTo=" + Logger2.describe(phoneNumber) + " body=" + Logger2.describe(text) +
                ", mms=" + sendAsMms + ", deliveryReport=" + requestDeliveryReport);

        // Returns before a tempId is made, so nothing is left pending.
        if (isAirplaneModeOn(context)) {
            Logger2.logDebug(LOG_TAG, "ERROR: sendSmsMmsThroughApp(). Device is in airplane mode");
            callback.onSendResult("", SmsModels.SendResult.SendAirplaneMode);
            return;
        }

        // Registered before the try block, so every failure path below must remove it again.
        String tempId = Integer.toString(++nextTempId);

        // store callback to be called on sms result arrival
        pendingCallbacks.put(tempId, callback);

        try {
            final com.klinker.android.send_message.Settings settings = new com.klinker.android.send_message.Settings();
            settings.setUseSystemSending(true);
            settings.setDeliveryReports(requestDeliveryReport);

            Intent deliveryReportIntent = null;
            if (requestDeliveryReport)
                deliveryReportIntent = new Intent(ACTION_SMS_DELIVERED).setPackage(context.getPackageName());

            // see if it's a group message
            boolean groupMessageDetected = phoneNumber.contains(",");
            Logger2.logDebug(LOG_TAG, "sendSmsMmsThroughApp() multiple recipients=" + groupMessageDetected);
            // A comma in the input marks several recipients, but the group flag is set only when
            // sending as MMS.
            settings.setGroup(groupMessageDetected && sendAsMms);

            // remove separators, as the API and UI may provide different phone number formats
            settings.setSendLongAsMms(sendAsMms);
            settings.setStripUnicode(false);
            String numbers;
            // For example, "555-0100,555-0199" is split, each part is normalized, and the parts
            // are joined with a space into "5550100 5550199".
            if (groupMessageDetected) {
                String[] recipients = phoneNumber.split(",");
                for (int i = 0; i < recipients.length; ++i) {
                    recipients[i] = normalizeAddress(recipients[i]);
                }
                numbers = TextUtils.join(" ", recipients);
            } else {
                numbers = normalizeAddress(phoneNumber);
            }

            Logger2.logDebug(LOG_TAG, "sendSmsMmsThroughApp numbers cleared=" + Logger2.describe(numbers));

            // create the message
            com.klinker.android.send_message.Transaction sendMessage =
                    new com.klinker.android.send_message.Transaction(context, settings);

            com.klinker.android.send_message.Message messageToSend =
                    new com.klinker.android.send_message.Message(text, numbers);
            // Each pair gives its second element as the media bytes and its first as the string
            // that goes with it; sendSmsMms passes an empty list, so plain sends add nothing.
            for (Pair<String, byte[]> attachment: mmsAttachments)
                messageToSend.addMedia(attachment.second, attachment.first);

            // the requested type must match the type the message would be sent as
            if (sendAsMms != sendMessage.checkMMS(messageToSend)) {
                Logger2.logError(LOG_TAG, "ERROR: sendSmsMmsThroughApp(). message should be sent as " + (sendAsMms ? "sms" : "mms"));
                pendingCallbacks.remove(tempId);
                callback.onSendResult("", SmsModels.SendResult.SendWrongTypeRequested);
                return;
            }

            // Both sent intents carry tempId, so SendResultReceiver can find the callback.
            // Delivery-report intents are attached only for SMS, and only when requested.
            if (sendAsMms) {
                Logger2.logDebug(LOG_TAG, "sendSmsMmsThroughApp() will be sent as MMS");
                Intent sentIntent = new Intent(ACTION_MMS_SENT).setPackage(context.getPackageName());
                sendMessage.setExplicitBroadcastForSentMms(sentIntent.putExtra("tempId", tempId));
            } else {
                Logger2.logDebug(LOG_TAG, "sendSmsMmsThroughApp() will be sent as SMS");
                Intent sentIntent = new Intent(ACTION_SMS_SENT).setPackage(context.getPackageName());
                sendMessage.setExplicitBroadcastForSentSms(sentIntent.putExtra("tempId", tempId));
                sendMessage.setExplicitBroadcastForDeliveredSms(deliveryReportIntent != null ? deliveryReportIntent.putExtra("tempId", tempId) : null);
            }

            // set a timeout in case we don't get a send result broadcast
            handler.postDelayed(() -> onSendTimeout(tempId), SEND_TIMEOUT_MS);

            // Queued before sendNewMessage so the entry already exists when the provider row shows
            // up and NewMessageTask checks for it. The key is the index form of the number exactly
            // as the caller passed it.
            String indexNumber = getIndexNumber(phoneNumber);
            Logger2.logDebug(LOG_TAG, "added sent through app message: " + Logger2.describe("text: " + messageToSend.getText() + ", originalNumber: " + phoneNumber + ", indexNumber: " + indexNumber));
            sentThroughAppTracker.enqueue(new com.taldevo.common.services.sms.Sms(indexNumber, messageToSend.getText()));
            sendMessage.sendNewMessage(messageToSend, 0L);
        } catch (SecurityException e) {
            Logger2.logError(LOG_TAG, "ERROR: sendSmsMmsThroughApp(). SecurityException: Failed to send SMS: " + e.getMessage());
            pendingCallbacks.remove(tempId);
            callback.onSendResult("",
                    e.getMessage().contains(Manifest.permission.READ_PHONE_STATE) ?
                            SmsModels.SendResult.SendReadPhoneStatePermissionDenied : SmsModels.SendResult.SendPermissionDenied);
        } catch (Exception | Error e) {
            Logger2.logError(LOG_TAG, "ERROR: sendSmsMmsThroughApp(). Failed to send SMS: " + e.getMessage());
            pendingCallbacks.remove(tempId);
            callback.onSendResult("", SmsModels.SendResult.SendException);
        }
    }

    /**
     * Shortcut for sends without attachments.
     */
    public void sendSmsMms(String phoneNumber,
                           String text,
                           boolean sendAsMms,
                           boolean requestDeliveryReport,
                           SmsModels.SendResultCallback callback) {
        sendSmsMmsThroughApp2(phoneNumber, text, sendAsMms, requestDeliveryReport, new ArrayList<>(), callback);
    }

    /**
     * Passing null is allowed; the receivers and NewMessageTask check for null before calling it.
     */
    public void setSmsCallback(@Nullable SmsCallback smsCallback) {
        this.smsCallback = smsCallback;
    }

    // endregion

    // region Code to create and register BroadcastReceivers for Sending and Delivery notification
    private class SendResultReceiver extends BroadcastReceiver {
        /**
         * Handles the sent broadcast for both SMS and MMS. It waits for the last part of a
         * multi-part SMS, answers only a tempId that is still pending, and turns the result code
         * (and, for MMS, the returned PDU) into a SendResult and handle.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.logDebug(LOG_TAG, "SentSmsReceiver.onReceive(): RECEIVED BROADCAST. " +
                    "ACTION: " + intent.getAction());

            String action = intent.getAction();
            // The receiver is registered for both sent actions, so any other action is ignored.
            if (!ACTION_SMS_SENT.equals(action) && !ACTION_MMS_SENT.equals(action)) {
                Logger2.logDebug(LOG_TAG, "SentSmsReceiver.onReceive(): Received unexpected action '"
                        + intent.getAction() + ", ignoring");
                return;
            }

            // The result code comes from the sender of the ordered broadcast; RESULT_OK is the
            // success case below.
            int resultCode = getResultCode();
            Logger2.logDebug(LOG_TAG, "SentSmsReceiver.onReceive(): RESULT CODE: " + resultCode);

            Bundle extras = intent.getExtras();
            if (null == extras) {
                Logger2.logError(LOG_TAG, "SentSmsReceiver.onReceive(): NULL EXTRAS. No Message content URI");
                return;
            }

            if (extras.keySet().isEmpty()) {
                Logger2.logError(LOG_TAG, "SentSmsReceiver.onReceive(): EMPTY EXTRAS. No Message Content URI");
                return;
            }

            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                Logger2.logDebug(LOG_TAG, "SentSmsReceiver.onReceive():  extra --> key: " + key
                        + " --> value: " + value);
            }

            // multi part sms should only trigger "on sent" on last part sent event
            if (!intent.getBooleanExtra("is_lastpart", true)) {
                Logger2.logDebug(LOG_TAG,
                        "SentSmsReceiver.onReceive(): not last part, waiting for next broadcast");
                return;
            }

            // this id is used to make sure we don't inform twice upon sending event
            String tempId = intent.getStringExtra("tempId");
            // A missing tempId means the timeout already answered, an earlier broadcast for the
            // same send was handled, or stop() cleared the map; in all of these nothing is sent.
            if (!pendingCallbacks.containsKey(tempId)) {
                Logger2.logError(LOG_TAG,
                        "SentSmsReceiver.onReceive(): Invalid tempId=" + tempId + " or callback called already");
                return;
            }

            // safer to retrieve from map before removing the object
            SmsModels.SendResultCallback callback = pendingCallbacks.get(tempId);

            // Removed before the callback runs, so a repeated broadcast with this tempId is
            // rejected by the check above.
            pendingCallbacks.remove(tempId);

            switch (resultCode) {
                case Activity.RESULT_OK: {
                    Uri messageContentUri = null;
                    String messageHandle = null;
                    // Two extra names are tried for the message URI; a blank string counts as no
                    // URI.
                    String messageContentUriStr = intent.getStringExtra("uri");
                    if (null == messageContentUriStr) {
                        messageContentUriStr = intent.getStringExtra("message_uri");
                    }
                    if (null != messageContentUriStr && !messageContentUriStr.trim().isEmpty()) {
                        messageContentUri = Uri.parse(messageContentUriStr);
                    }
                    if (messageContentUri != null) {
                        messageHandle = mapUtils.createHandleFromUri(SmsManager.this.context, messageContentUri);
                    } else if (OemAutoStart.isOppo()) {
                        long threadId = intent.getLongExtra("threadId", 0);
                        messageHandle = mapUtils.createHandleForId(threadId);
                    }
                    Logger2.logDebug(LOG_TAG, "SentSmsReceiver.onReceive(): sms handle=" + messageHandle);

                    if (ACTION_MMS_SENT.equals(action)){
                        // A missing data extra is treated as success, and the handle, or "", is
                        // returned.
                        if(!intent.hasExtra(android.telephony.SmsManager.EXTRA_MMS_DATA)) {
                            Logger2.logDebug(LOG_TAG, "empty MMS data when targeting API >= 31");
                            callback.onSendResult(null != messageHandle ? messageHandle : "", SmsModels.SendResult.OK);
                            break;
                        }
                        byte[] mmsData = intent.getByteArrayExtra(android.telephony.SmsManager.EXTRA_MMS_DATA);
                        if (null == mmsData) {
                            callback.onSendResult("", SmsModels.SendResult.SendGenericFailure);
                            break;
                        }

                        // The returned bytes must parse as a SendConf PDU with RESPONSE_STATUS_OK;
                        // anything else is reported as a generic failure.
                        PduParser parser = new PduParser(mmsData, isMmsContentDispositionSupported());
                        GenericPdu pdu = parser.parse();
                        if (pdu == null || !(pdu instanceof SendConf)) {
                            Logger2.logError(LOG_TAG, "SentSmsReceiver.onReceive() Not a SendConf: " +
                                    ((pdu != null) ? pdu.getClass().getCanonicalName() : "null"));

                            callback.onSendResult("", SmsModels.SendResult.SendGenericFailure);
                            break;
                        }

                        SendConf sendConf = (SendConf) pdu;

                        if (sendConf.getResponseStatus() != PduHeaders.RESPONSE_STATUS_OK) {
                            Logger2.logError(LOG_TAG, "SentSmsReceiver.onReceive() MMS status="
                                    + sendConf.getResponseStatus());

                            callback.onSendResult("", SmsModels.SendResult.SendGenericFailure);
                            break;
                        }

                        Logger2.logDebug(LOG_TAG, "SentSmsReceiver.onReceive() MMS status OK");
                        callback.onSendResult(null != messageHandle ? messageHandle : "", SmsModels.SendResult.OK);
                    } else {
                        if (null != messageContentUri) {
                            // Only an SMS with a URI is remembered, and only under this tempId, so
                            // its later delivery report can be turned back into a handle.
                            messageUris.put(tempId, messageContentUriStr);
                            Logger2.logDebug(LOG_TAG, "SentSmsReceiver.onReceive(): Message content URI is '"
                                    + messageContentUri + "'");
                        } else {
                            Logger2.logError(LOG_TAG, "SentSmsReceiver.onReceive(): Failed to get sms content URI");
                        }

                        // An SMS counts as sent only when a handle could be built; a missing URI
                        // on other devices becomes SendGenericFailure.
                        if (null != messageHandle) {
                            callback.onSendResult(messageHandle, SmsModels.SendResult.OK);
                        } else {
                            callback.onSendResult("", SmsModels.SendResult.SendGenericFailure);
                        }
                    }
                    break;
                }
                // Each radio error code maps to its own SendResult; unknown codes fall through to
                // generic failure.
                case android.telephony.SmsManager.RESULT_ERROR_RADIO_OFF: {
                    callback.onSendResult("", SmsModels.SendResult.SendRadioOff);
                    break;
                }
                case android.telephony.SmsManager.RESULT_ERROR_NULL_PDU: {
                    callback.onSendResult("", SmsModels.SendResult.SendNullPdu);
                    break;
                }
                case android.telephony.SmsManager.RESULT_ERROR_NO_SERVICE: {
                    callback.onSendResult("", SmsModels.SendResult.SendNoService);
                    break;
                }
                case android.telephony.SmsManager.RESULT_ERROR_LIMIT_EXCEEDED: {
                    callback.onSendResult("", SmsModels.SendResult.SendLimitExceeded);
                    break;
                }
                case android.telephony.SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                default: {
                    callback.onSendResult("", SmsModels.SendResult.SendGenericFailure);
                    break;
                }
            }
        }
    }

    /**
     * Turns delivery-report broadcasts for SMS sent by sendSmsMmsThroughApp2 into onDelivered
     * calls. It uses the URI that SendResultReceiver stored under the same tempId.
     */
    private class DeliveredSmsReceiver extends BroadcastReceiver {
        /**
         * Checks whether the delivery succeeded. The status carried in the intent's PDU
         * decides the result; the result code is only compared against it and logged.
         */
        private boolean isDelivered(int resultCode, Intent deliveryIntent) {
            boolean resultBasedOnIntent = false;
            byte[] pdu = deliveryIntent.getByteArrayExtra("pdu");
            String format = deliveryIntent.getStringExtra("format");

            if (format != null && pdu != null) {

                final SmsMessage msg = android.telephony.SmsMessage.createFromPdu(pdu, format);
                if (msg != null) {
                    int status = msg.getStatus();
                    Logger2.logDebug(LOG_TAG, "Message delivery status (reconstructed from Intent): " + status);
                    resultBasedOnIntent = (status == Sms.STATUS_COMPLETE);
                } else {
                    Logger2.logInfo(LOG_TAG, "SmsMessage.createFromPdu() from delivery intent returned null");
                }
            } else {
                Logger2.logInfo(LOG_TAG, "One of or both format and pdu extras from the delivery Intent are null");
            }

            Logger2.logDebug(LOG_TAG, "Based on the intent data, delivery result is: " + resultBasedOnIntent);

            // Now we check what the result was, based on the resultCode
            boolean resultBasedOnResultCode = (resultCode == Activity.RESULT_OK);
            Logger2.logDebug(LOG_TAG, "Based on the result code of " + resultCode + " delivery result is " + resultBasedOnResultCode);
            // For example, a report with RESULT_OK whose PDU status is not STATUS_COMPLETE returns
            // false, which means not delivered.
            if (resultBasedOnResultCode != resultBasedOnIntent) {
                Logger2.logWarn(LOG_TAG, "WARNING, delivery results do not coincide, returning result based on intent data!");
                return resultBasedOnIntent;
            }
            return resultBasedOnResultCode;
        }

        private void replyDeliveryStatusForOppo(Intent intent) {
            // On Oppo devices the delivered status is reported here, looked up by thread id
            if (!OemAutoStart.isOppo()) {
                return;
            }

            // Fallback for reports with no stored URI; it runs only on devices that pass the
            // OemAutoStart vendor check.
            Logger2.logDebug(LOG_TAG, "trying to reply with status for Oppo");
            long threadId = intent.getLongExtra("threadId", 0);

            // 0 is the default used when the threadId extra is absent, so no handle can be built
            // and nothing is reported.
            if (0 == threadId) {
                return;
            }

            // The delivery is reported against the thread handle, not a message handle, and always
            // with error false.
            String messageHandle = mapUtils.createHandleForId(threadId);
            if (null != smsCallback) {
                smsCallback.onDelivered(messageHandle, false);
            }
        }

        /**
         * Checks the action, finds and removes the stored URI for the tempId, decides success from
         * the PDU and the result code, and reports the message handle with the error flag.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.logDebug(LOG_TAG, "DeliveredSmsReceiver.onReceive(): RECEIVED BROADCAST. " +
                    "ACTION: " + intent.getAction());

            if (!ACTION_SMS_DELIVERED.equals(intent.getAction())) {
                Logger2.logDebug(LOG_TAG, "DeliveredSmsReceiver.onReceive(): Received unexpected action '"
                        + intent.getAction() + "' (expected '" + ACTION_SMS_DELIVERED + "'). Ignoring.");
                return;
            }

            String tempId = intent.getStringExtra("tempId");
            // No entry means the send was not an SMS stored on success, or its report was already
            // handled.
            if (!messageUris.containsKey(tempId)) {
                Logger2.logWarn(LOG_TAG, "DeliveredSmsReceiver.onReceive(): key doesn't exist in map '"
                        + tempId + "', aborting.");
                replyDeliveryStatusForOppo(intent);
                return;
            }

            String messageContentUriStr = messageUris.get(tempId);
            // Removed before use, so a second report for the same tempId goes to the fallback
            // branch.
            messageUris.remove(tempId);

            int resultCode = getResultCode();
            boolean error = !isDelivered(resultCode, intent);

            String messageHandle = mapUtils.createHandleFromUri(SmsManager.this.context, Uri.parse(messageContentUriStr));
            // A URI that maps to no handle is dropped without telling the client.
            if (messageHandle.isEmpty()) {
                Logger2.logError(LOG_TAG, "DeliveredSmsReceiver.onReceive(): FAILED TO Get MAP Handle from URI '" + messageContentUriStr + "'");
                return;
            }

            // handleEvent
            if (null != smsCallback) {
                smsCallback.onDelivered(messageHandle, error);
            }
        }
    }
    // endregion

    /**
     * Starts message listener.
     */
    public void start() {
        // Registers the four receivers, then the content observers and watchers. Call it once
        // before stop(), because stop() dereferences every object created here.
        Logger2.logDebug(LOG_TAG, "start");

        // Receiver to listen to send results
        ReceiverRegistrar.registerExportedReceiverWithPermission(
                context,
                sendResultReceiver,
                new IntentFilter(ACTION_SMS_SENT),
                BroadcastActions.getSmsBroadcastAction(context),
                this.handler);

        //Send result listener
        ReceiverRegistrar.registerExportedReceiverWithPermission(
                context,
                sendResultReceiver,
                new IntentFilter(ACTION_MMS_SENT),
                BroadcastActions.getSmsBroadcastAction(context),
                this.handler);

        // receiver to listen to send delivery
        ReceiverRegistrar.registerExportedReceiverWithPermission(
                context,
                deliveredSmsReceiver,
                new IntentFilter(ACTION_SMS_DELIVERED),
                BroadcastActions.getSmsBroadcastAction(context),
                this.handler);

        // Receiver for fetch mms
        ReceiverRegistrar.registerExportedReceiverWithPermission(
                context,
                fetchMmsReceiver,
                new IntentFilter(FETCH_MMS_ACTION),
                BroadcastActions.getSmsBroadcastAction(context),
                this.handler);
        // Set after registration, so a fetch broadcast that arrives first finds no listener.
        fetchMmsReceiver.setListener((address) -> onMmsEvent(address));

        // register for new sms and mms receipts during the session
        ContentResolver contentResolver = context.getContentResolver();

        // The constructor queries once, taking the table's current top id as the baseline, so
        // messages already present are never reported as new.
        smsObserver = new DbContentObserver(handler, true);
        contentResolver.registerContentObserver(Sms.CONTENT_URI, true, smsObserver);

        mmsObserver = new DbContentObserver(handler, false);
        // Notifications come from the combined MmsSms URI and its descendants, but
        // checkForNewMessages itself queries Mms.CONTENT_URI.
        contentResolver.registerContentObserver(MmsSms.CONTENT_URI, true, mmsObserver);

        // Reports per-thread status changes, such as reads and deletes, to onStatusChanged.
        conversationWatcher = new StatusMessageObserver(context, handler);
        conversationWatcher.setListener((args) -> onStatusChanged(args));
        conversationWatcher.register();

        // Gives provider ids to onSmsObserved, which reports them as delivered.
        smsIdWatcher = new DeliveredMessageContentObserver(context,handler);
        smsIdWatcher.setListener((id) -> onSmsObserved(id));
        smsIdWatcher.register();
    }

    public void stop() {
        Logger2.logDebug(LOG_TAG, "stop");

        // Clearing the map first means any later sent broadcast or timeout finds no callback and
        // does nothing.
        pendingCallbacks.clear();

        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.unregisterContentObserver(smsObserver);
        // Cancelling the Timer drops any NewMessageTask not yet run, so no new-message reports
        // come after stop().
        smsObserver.timer.cancel();
        smsObserver = null;
        contentResolver.unregisterContentObserver(mmsObserver);
        mmsObserver.timer.cancel();
        mmsObserver = null;
        // Unregistered without a try block, unlike the two receivers below.
        context.unregisterReceiver(fetchMmsReceiver);
        fetchMmsReceiver.setListener(null);
        fetchMmsReceiver = null;
        conversationWatcher.unregister();
        conversationWatcher = null;
        smsIdWatcher.unregister();
        smsIdWatcher = null;
        skippedHandles.clear();

        // Failures here are only logged, so stop() still finishes.
        try {
            context.unregisterReceiver(sendResultReceiver);
        } catch (IllegalArgumentException e) {
            Logger2.logError(LOG_TAG, "Error during unregistering mSentSmsReceiver: "
                    + e.getLocalizedMessage());
        }

        try {
            context.unregisterReceiver(deliveredSmsReceiver);
        } catch (IllegalArgumentException e) {
            Logger2.logError(LOG_TAG, "Error during unregistering mDeliveredSmsReceiver: "
                    + e.getLocalizedMessage());
        }
    }

    /**
     * Builds a SmsMessage2 from the current cursor row without moving it. The row needs _id,
     * thread_id and read, plus type, body and address for SMS, or msg_box, sub and sub_cs for MMS.
     * The caller supplies the date already in milliseconds.
     */
    public SmsModels.SmsMessage2 convertFromCursor(Cursor cursor, long date, boolean isSms) {
        SmsModels.SmsMessage2 message = new SmsModels.SmsMessage2();

        final long organizedId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
        String handle = mapUtils.createHandle(context, organizedId, isSms);
        final long threadOrganizedId = cursor.getLong(cursor.getColumnIndex(Sms.Conversations.THREAD_ID));
        String dateTimeStr = mapUtils.formatDate(date);
        boolean incoming;
        // Read means exactly 1; any other value counts as unread.
        boolean read = cursor.getInt(cursor.getColumnIndex(Sms.READ)) == 1;
        String text;
        String textWithoutSubject = "";

        if (isSms) {
            incoming = cursor.getInt(cursor.getColumnIndex(Sms.TYPE)) == Sms.MESSAGE_TYPE_INBOX;
            text = cursor.getString(cursor.getColumnIndex(Sms.BODY));
        } else {
            // An MMS is incoming when msg_box matches the SMS inbox type value.
            incoming = cursor.getInt(cursor.getColumnIndex(Mms.MESSAGE_BOX)) == Sms.MESSAGE_TYPE_INBOX;

            // The MMS body and attachment list come from a separate part lookup by message id;
            // mmsMessageId is set only when attachments exist.
            MmsMessage mmsMessage = mmsInfoReader.queryMmsContent(organizedId);
            textWithoutSubject = mmsMessage.getText();

            message.hasMmsAttachments = !mmsMessage.getAttachments().isEmpty();
            if (message.hasMmsAttachments) {
                message.mmsMessageId = (int)organizedId;
            }
            message.mmsAttachments = mmsMessage.getAttachments();

            if (isLegacyMms) {
                List<MmsContentReader.MmsPart> parts = new ArrayList<>();
                mmsAddressReader.getMmsContent(organizedId, parts);
                for (MmsContentReader.MmsPart part : parts) {
                    message.mmsTypeItems.add(part.mimeType);
                    message.mmsDataItems.add(Base64.encodeToString(part.rawData, Base64.NO_WRAP));
                }
            }

            // Get the Subject of the MMS and append to the text
            String subject = cursor.getString(cursor.getColumnIndex(Mms.SUBJECT));
            // The subject is decoded with its charset and put in front of the body. For example,
            // subject "Hi" and body "there" give "Hi\nthere", and an empty body gives just "Hi".
            if (null != subject) {
                subject = decodeSummary(subject,cursor.getInt(cursor.getColumnIndex(Mms.SUBJECT_CHARSET)));
                text = subject + (textWithoutSubject.isEmpty() ? "" : ("\n" + textWithoutSubject));
            }else {
                text = textWithoutSubject;
            }
        }

        Logger2.logDebug(LOG_TAG, PrivateInfoRedactor.redact(String.format("convertSmsMmsFromCursor: isSms=%b, handle=%s, incoming=%b, read=%b, date=%s, body=%s", isSms, handle, incoming, read, dateTimeStr, Logger2.describe(text)), true));

        // Null handle, text and date are stored as "" so clients never see null in these fields.
        message.handle = null != handle ? handle: "";
        message.conversationId = mapUtils.createHandleForId(threadOrganizedId);
        message.text = null != text ? text : "";
        message.textWithoutSubject = textWithoutSubject;
        message.dateTime = null != dateTimeStr ? dateTimeStr: "";
        message.incoming = incoming;
        if (incoming) {
            // Incoming messages are Read or Unread; every outgoing one is Sent, whatever its real
            // box.
            message.status = read ? SmsModels.SmsMessage2.Status2.Read : SmsModels.SmsMessage2.Status2.Unread;
        } else {
            message.status = SmsModels.SmsMessage2.Status2.Sent;
        }

        message.type = isSms ? SmsModels.SmsMessage2.Type2.Sms : SmsModels.SmsMessage2.Type2.Mms;

        // An MMS counts as a group message when its thread resolves to more than one number.
        if (!isSms && getThreadNumbersAndNames(threadOrganizedId).first.size() > 1) {
            message.groupMms = true;
        }

        String senderIdentifier = "";
        // For outgoing messages the receivers are all of the thread's numbers and names, each
        // joined with ","; an empty list gives "".
        if (!incoming) {
            Pair<List<String>, List<String>> numberAndNames = getThreadNumbersAndNames(threadOrganizedId);
            if (numberAndNames.first.size() > 0) {
                String number = StringUtils.join(numberAndNames.first.toArray(new String[0]), ",");
                Logger2.logDebug(LOG_TAG, "convertSmsMmsFromCursor: threadId=" + threadOrganizedId +
                        ", number=" + Logger2.describe(number));
                message.receiverNumber = number;
            }
            else
                message.receiverNumber = "";

            if (numberAndNames.second.size() > 0) {
                String name = StringUtils.join(numberAndNames.second.toArray(new String[0]),",");
                Logger2.logDebug(LOG_TAG, "convertSmsMmsFromCursor: threadId=" + threadOrganizedId +
                        ", name=" + Logger2.describe(name));
                message.receiverName = name;
            }
            else {
                message.receiverName = "";
            }
        } else {
            if (isSms) {
                // An incoming SMS takes its sender from the address column; an incoming MMS looks
                // in its addr rows for the FROM entry.
                senderIdentifier = cursor.getString(cursor.getColumnIndex(Sms.ADDRESS));
                message.senderNumber = senderIdentifier;
                Logger2.logDebug(LOG_TAG, "convertSmsMmsFromCursor: threadId=" + threadOrganizedId +
                        ", number=" + Logger2.describe(senderIdentifier));
            } else {
                Uri.Builder senderBuilder = Mms.CONTENT_URI.buildUpon();
                senderBuilder.appendPath(String.valueOf(organizedId)).appendPath("addr");
                String[] projection = new String[]{ Mms.Addr.ADDRESS };
                String where = Mms.Addr.TYPE + "=" + Integer.toString(PduHeaders.FROM);
                try (Cursor senderCursor = context.getContentResolver().query(
                        senderBuilder.build(), projection, where, null, null)) {
                    if (senderCursor != null && senderCursor.moveToFirst()) {
                        senderIdentifier = senderCursor.getString(
                                senderCursor.getColumnIndex(Mms.Addr.ADDRESS));
                        Logger2.logDebug(LOG_TAG, "convertSmsMmsFromCursor: threadId=" +
                                threadOrganizedId + ", number=" + Logger2.describe(senderIdentifier));
                        message.senderNumber = senderIdentifier;
                    } else {
                        Logger2.logWarn(LOG_TAG,"convertSmsMmsFromCursor - couldn't find sender number");
                    }
                } catch (SQLiteException e) {
                    Logger2.logErrorWithException(LOG_TAG,"ERROR: convertSmsMmsFromCursor" +
                            " - Exception: " + e.getMessage(), e);
                }
            }
        }
        // The sender name comes from the phone book only when a sender number was found; outgoing
        // messages keep senderIdentifier "" and skip the lookup.
        if (!TextUtils.isEmpty(senderIdentifier)) {
            ContactModel.ContactBase contact = PhoneBookContacts.getContactByNumber(
                    context, senderIdentifier, /*avataData=*/ false);
            if (contact != null) {
                message.senderName = contact.name;
            }
        }
        // Makes sure senderName and senderNumber are never null, even on paths that left them
        // unset.
        if (!(message.senderName != null)) {
            message.senderName = "";
        }
        if (!(message.senderNumber != null)) {
            message.senderNumber = "";
        }

        return message;
    }

    /**
     * Builds a map from a number key to a conversation handle. Each thread's numbers are sorted
     * with the default Collator, turned into index form, and joined with ",", so the key does not
     * depend on recipient order. If two threads give the same key, the later one in cursor order
     * replaces the earlier.
     */
    public HashMap<String, String> getNumbersToConversationIds() {
        HashMap<String, String> numbersToConversationIds = new HashMap<>();
        List<Pair<List<String>, String>> clearNumbersToConversationIds = getClearNumbersToConversationIds();
        for (Pair<List<String>, String> clearNumbersToConversationId : clearNumbersToConversationIds) {
            java.util.Collections.sort(clearNumbersToConversationId.first, Collator.getInstance());
            int index = 0;
            StringBuilder number = new StringBuilder();
            for (String str : clearNumbersToConversationId.first) {
                // index counts from 1, so the comma is left out only after the last number; for
                // two numbers the result is "a,b".
                index++;
                number.append(getIndexNumber(str));
                if (index != clearNumbersToConversationId.first.size())
                    number.append(",");
            }
            numbersToConversationIds.put(number.toString(), clearNumbersToConversationId.second);
        }
        return numbersToConversationIds;
    }

    /**
     * Returns up to maxCount messages of one thread, newest first, starting at startIndex. Every
     * failure except a bad id still reports OK with an empty list.
     */
    public Pair<List<SmsModels.SmsMessage2>, SmsModels.SendResult> getConversation(String conversationId, int startIndex, int maxCount) {
        Logger2.logDebug(LOG_TAG, "getConversationThroughApp index=" + startIndex + " maxCount=" + maxCount);

        String threadId;
        try {
            // The first character is dropped and the rest is read as hexadecimal; for example, a
            // tail of "1f" gives thread 31. Anything that is not hex gives InvalidParameter.
            threadId = String.valueOf(Integer.parseInt(conversationId.substring(1), 16));
        } catch (NumberFormatException e) {
            return new Pair<>(new ArrayList<>(), SmsModels.SendResult.InvalidParameter);
        }
        ContentResolver contentResolver = context.getContentResolver();

        final List<SmsModels.SmsMessage2> messages = new ArrayList<>();
        final Uri uri = Uri.withAppendedPath(MmsSms.CONTENT_URI, "complete-conversations");
        final String where = "thread_id = " + threadId;
        Logger2.logDebug(LOG_TAG, "getConversationThroughApp uri=" + uri);
        // The complete-conversations URI returns SMS and MMS rows together, and the normalized
        // date lets them sort on one time scale.
        try (Cursor convoCursor = contentResolver.query(
                uri, CONVERSATION_PROJECTION, where, null, NORMALIZED_DATE + " DESC")) {

            // moveToPosition fails when startIndex is past the end; that is reported as an empty
            // OK page, not an error.
            if (convoCursor != null &&
                    convoCursor.getCount() > 0 &&
                    convoCursor.moveToPosition(startIndex)) {

                // For example, 5 rows with startIndex 3 and maxCount 10 read rows 3 and 4, then
                // stop when moveToNext fails.
                for (int i = 0; i < maxCount; ++i) {
                    boolean isSms = "sms"
                            .equals(convoCursor.getString(convoCursor.getColumnIndex("transport_type")));

                    long dateInMs = convoCursor.getLong(convoCursor.getColumnIndex(NORMALIZED_DATE));

                    SmsModels.SmsMessage2 msg = convertFromCursor(convoCursor, dateInMs, isSms);
                    if (msg != null) {
                        messages.add(msg);
                    }
                    if (!convoCursor.moveToNext()) {
                        break;
                    }
                }
                Logger2.logDebug(LOG_TAG, "getConversationThroughApp msg count=" + messages.size());
            } else {
                Logger2.logDebug(LOG_TAG, "getConversationThroughApp empty");
                return new Pair<>(new ArrayList<>(), SmsModels.SendResult.OK);
            }
        } catch (SQLiteException e) {
            Logger2.logError(LOG_TAG, "ERROR: getConversationThroughApp" + " - Exception: " + e.getMessage());
            return new Pair<>(new ArrayList<>(), SmsModels.SendResult.OK);
        }

        return new Pair<>(messages, SmsModels.SendResult.OK);
    }

    /**
     * Builds one page of thread summaries, starting at index and holding at most maxCount entries.
     * For each thread it also loads the newest message, for status, fallback text and attachment
     * types, and resolves every recipient. Query failures still return OK with an empty list.
     */
    public Pair<List<SmsModels.SmsRequest>, SmsModels.SendResult> getConversationListing(int index, int maxCount) {
        Logger2.logDebug(LOG_TAG, "getConvoListingThroughApp index=" + index + " maxCount=" + maxCount);
        ContentResolver contentResolver = context.getContentResolver();

        final String[] projection = {
                "message_count",
                Sms.Conversations._ID,
                Sms.Conversations.DATE,
                Sms.Conversations.READ,
                Sms.Conversations.SNIPPET,
                Sms.Conversations.SNIPPET + "_cs",
                "recipient_ids",
        };
        Uri uri = Uri.parse(MmsSms.CONTENT_CONVERSATIONS_URI + "?simple=true");
        Logger2.logDebug(LOG_TAG, "getConvoListingThroughApp uri=" + uri);

        final List<SmsModels.SmsRequest> smsRequestList = new ArrayList<>();
        // Threads with no messages are left out by the query itself.
        try (Cursor convoCursor = contentResolver.query(uri,
                projection,
                "message_count > 0",
                null,
                Sms.Conversations.DEFAULT_SORT_ORDER)) {

            if (convoCursor != null &&
                    convoCursor.getCount() > 0 &&
                    convoCursor.moveToPosition(index)) {

                Logger2.logDebug(LOG_TAG, "getConvoListingThroughApp count=" + convoCursor.getCount());
                for (int i = 0; i < maxCount; ++i) {
                    SmsModels.SmsRequest smsRequest = new SmsModels.SmsRequest();
                    // Values go into SmsRequest fields as they stand: subject is the thread
                    // handle, serviceCenter the formatted date, and sender "yes" or "no" from the
                    // read flag.
                    smsRequest.subject = mapUtils.createHandleForId(convoCursor.getLong(
                            convoCursor.getColumnIndex(Sms.Conversations._ID)));
                    smsRequest.serviceCenter = mapUtils.formatDate(convoCursor.getLong(
                            convoCursor.getColumnIndex(Sms.Conversations.DATE)));
                    smsRequest.sender = convoCursor.getInt(convoCursor.getColumnIndex(Sms.Conversations.READ)) != 0 ?
                            "yes" : "no";

                    int encoding = convoCursor.getInt(convoCursor.getColumnIndex(Sms.Conversations.SNIPPET + "_cs"));
                    String summary = decodeSummary(convoCursor.getString(
                            convoCursor.getColumnIndex(Sms.Conversations.SNIPPET)), encoding);

                    // Uses getConversation with maxCount 1, so the newest message also supplies
                    // the status and, when the snippet is empty, the summary text.
                    Pair<List<SmsModels.SmsMessage2>, SmsModels.SendResult> conversation = getConversation(smsRequest.subject, 0, 1);
                    List<SmsModels.SmsMessage2> messages = conversation.first;
                    if (null != messages && messages.size() > 0) {
                        SmsModels.SmsMessage2 message = messages.get(0);
                        smsRequest.status = message.status;

                        if (null == summary || summary.isEmpty()) {
                            summary = message.text;
                        }
                        List<String> mmsTypes = new ArrayList<>();
                        // Only MIME types are copied; attachmentNames keeps its old value when the
                        // newest message has none.
                        for (MmsAttachmentMetadata attachment : message.mmsAttachments) {
                            mmsTypes.add(attachment.getMimeType());
                        }
                        if (!mmsTypes.isEmpty()) {
                            smsRequest.attachmentNames = mmsTypes;
                            Logger2.logDebug(LOG_TAG, "getConvoListingThroughApp - updated conversation with mms message, summary=" +
                                    summary + ", mms items count=" + mmsTypes.size());
                        }
                    } else {
                        Logger2.logWarn(LOG_TAG, "getConvoListingThroughApp - couldn't fetch a non-null/empty summary for conversationID=" + smsRequest.subject);
                        // A thread whose newest message cannot be read is marked Failed.
                        smsRequest.status = SmsModels.SmsMessage2.Status2.Failed;
                    }
                    smsRequest.recipient = summary == null ? "":summary;

                    List<String> numbers = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    String recipientIds = convoCursor.getString(
                            convoCursor.getColumnIndex("recipient_ids"));
                    // Number and name lists are added together, so they stay aligned, and
                    // unresolved ids are skipped in both.
                    for (String recipientId : recipientIds.split(" ")) {
                        Pair<String, String> numberAndName = resolveParticipant(recipientId);
                        if (null != numberAndName) {
                            numbers.add(numberAndName.first);
                            names.add(numberAndName.second);
                        }
                    }
                    smsRequest.attachmentUris = numbers;
                    smsRequest.attachmentTypes = names;
                    StringBuilder allNumbers = new StringBuilder();
                    for (int j = 0; j < numbers.size(); ++j) {
                        if (j > 0) {
                            allNumbers.append(",");
                        }
                        allNumbers.append(numbers.get(j));
                    }
                    // Same comma joining as elsewhere; for example, ["1","2"] becomes "1,2".
                    smsRequest.address = allNumbers.toString();

                    smsRequestList.add(smsRequest);
                    if (!convoCursor.moveToNext()) {
                        break;
                    }
                }
            } else {
                Logger2.logWarn(LOG_TAG, "getConvoListingThroughApp - got null/empty cursor, or can't move to position=" + index);
                return new Pair<>(new ArrayList<>(), SmsModels.SendResult.OK);
            }
        } catch (SQLiteException e) {
            Logger2.logErrorWithException(LOG_TAG, "ERROR: getConvoListingThroughApp" +
                    " - Exception: " + e.getMessage(), e);
            return new Pair<>(new ArrayList<>(), SmsModels.SendResult.OK);
        }

        return new Pair<>(smsRequestList, SmsModels.SendResult.OK);
    }

    /**
     * Lists each non-empty thread as (its resolved numbers, thread handle);
     * getNumbersToConversationIds reads this result.
     */
    public List<Pair<List<String>, String>> getClearNumbersToConversationIds() {
        Logger2.logDebug(LOG_TAG, "getClearNumbersToConversationIds");

        List<Pair<List<String>, String>> clearNumbersToConversationIds = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();

        final String[] projection = {
                "message_count",
                Sms.Conversations._ID,
                "recipient_ids",
        };
        Uri uri = Uri.parse(MmsSms.CONTENT_CONVERSATIONS_URI + "?simple=true");
        Logger2.logDebug(LOG_TAG, "getClearNumbersToConversationIds uri=" + uri);

        try (Cursor cursor = contentResolver.query(
                uri,
                projection,
                "message_count > 0",
                null,
                Sms.Conversations.DEFAULT_SORT_ORDER)) {

            if (cursor != null && cursor.getCount() > 0) {
                // A new cursor starts before the first row, so moveToNext visits every row, the
                // first one included.
                while (cursor.moveToNext()) {
                    List<String> numbers = new ArrayList<>();

                    String recipientIds = cursor.getString(
                            cursor.getColumnIndex("recipient_ids"));

                    for (String recipientId : recipientIds.split(" ")) {
                        String phoneNumber = getParticipantNumber(recipientId);
                        if (null != phoneNumber) {
                            numbers.add(phoneNumber);
                        }
                    }

                    clearNumbersToConversationIds.add(
                            new Pair<List<String>, String>(numbers,
                                    mapUtils.createHandleForId(cursor.getLong(
                                            cursor.getColumnIndex(Sms.Conversations._ID)))));
                }
            } else {
                Logger2.logWarn(LOG_TAG, "getClearNumbersToConversationIds - got null/empty cursor.");
            }
        }

        return clearNumbersToConversationIds;
    }

    /**
     * Listener for new SMS or MMS that has arrived to the phone
     */
    public interface SmsCallback {
        /**
         * Used to report received sms or mms to the client application.
         * Method is called MMS or SMS was added to the system database
         * @param message received sms. For simplicity, mms data is returned as well
         */
        void onNewMessage(SmsModels.SmsMessage2 message);

        /**
         * Used when the SMS or MMS data has been changed in the system inbox database
         * This means the message read status has been changed or it was just deleted
         * @param conversations updated data
         */
        void onConversationsUpdated(List<Conversation> conversations);

        /**
         * Used to report message delivery status to the application
         * @param sms handle of the message
         * @param error is set to true if delivery failed, false otherwise
         */
        void onDelivered(String sms, boolean error);

        /**
         * Used to report that conversations status has been changed.
         * This includes new message deleted/read/new
         * @param conversation Conversation that updated
         * @param changeType Type of event that has happened
         */
        void onConversationChanged(List<Conversation> conversation, MessageAction changeType);
    }

    /**
     * Container for receiving new SMS or MMS events and watching SMS or MMS db changes
     */
    private class DbContentObserver extends ContentObserver {
        /**
         * Observes one provider table, SMS or MMS, and reports rows with ids above lastSeenId.
         * Each report is delayed through a Timer and then runs on handler.
         */
        private final boolean isSms;
        private final String logPrefix;
        private final Uri contentUri;
        private final String[] columns;

        /**
         * Highest id already handled. It is set at construction, raised by NewMessageTask after a
         * report, and reset by updateLastId after deletes.
         */
        private int lastSeenId = 0;
        /**
         * Only keeps the per-row logging in handleCursorChange from repeating for the same top id.
         */
        private int lastLoggedId = 0;
        /**
         * Runs NewMessageTask delays on its own thread; stop() cancels it.
         */
        private Timer timer = new Timer();
        /**
         * Scheduled task per message id, so a repeated onChange can push back a report that has
         * not run yet.
         */
        private Map<Integer, NewMessageTask> pendingTasks = new HashMap<>();

        /**
         * The URI-less form forwards a null URI, which the method below ignores.
         */
        @Override
        public void onChange(boolean selfChange) {
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Logger2.logDebug(LOG_TAG, logPrefix + "onChange()" + uri);
            if (null == uri) {
                Logger2.logError(LOG_TAG, logPrefix + "onChange(): null uri [IGNORED]");
            } else {
                checkForNewMessages(true);
            }
        }

        /**
         * Chooses the table and columns for SMS or MMS and then records the current top id as the
         * baseline without reporting anything.
         */
        DbContentObserver(Handler handler, boolean isSms) {
            super(handler);
            this.isSms = isSms;
            if (isSms) {
                logPrefix = "SmsDbContentObserver.";
                contentUri = Sms.CONTENT_URI;
                columns = new String[]{BaseColumns._ID, Sms.THREAD_ID, Sms.BODY, Sms.READ, Sms.TYPE, Sms.DATE, Sms.ADDRESS};
            } else {
                logPrefix = "MmsDbContentObserver.";
                contentUri = Mms.CONTENT_URI;
                columns = new String[]{BaseColumns._ID, Mms.THREAD_ID, Mms.READ, Mms.MESSAGE_BOX, Mms.SUBJECT, Mms.SUBJECT_CHARSET, Mms.DATE, Mms.MESSAGE_TYPE};
            }
            checkForNewMessages(false);
        }

        /**
         * Reads the table newest first. With false it only sets the baseline. With true it walks
         * down from the top row until it reaches lastSeenId and schedules a delayed report for
         * each message with content. For example, with lastSeenId 40 and new rows 41 and 42, both
         * get a task.
         */
        private void checkForNewMessages(boolean shouldInvokeEventNewMessage) {
            final ContentResolver cr = context.getContentResolver();
            try (Cursor cursor = cr.query(contentUri, columns, null, null, BaseColumns._ID + " DESC")) {
                if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                    Logger2.logDebug(LOG_TAG, "checkForNewIncomingMessage no messages");
                    return;
                }

                int idIndex = cursor.getColumnIndex(BaseColumns._ID);
                int maxIdAvailable = cursor.getInt(idIndex);
                int oldLastSeenId = lastSeenId;
                // In event mode lastSeenId stays as it is here, so repeated notifications see the
                // same new rows until a task raises it.
                if (!shouldInvokeEventNewMessage) {
                    // In case we are manually initializing (querying the database) message log, we
                    // will use the latest id seen in databases.
                    // Else, we leave it as is as we include the id of the message we are about to dispatch.
                    lastSeenId = maxIdAvailable;
                }

                // A top id below the baseline means rows were deleted; nothing is reported and the
                // baseline is kept.
                if (maxIdAvailable < oldLastSeenId) {
                    Logger2.logDebug(LOG_TAG, logPrefix + "checkForNewIncomingMessage: messages deleted, lastSeenId=" + lastSeenId);
                    return;
                }

                if (maxIdAvailable == oldLastSeenId) {
                    Logger2.logDebug(LOG_TAG, "checkForNewIncomingMessage no new messages");
                    return;
                }

                Logger2.logDebug(LOG_TAG, logPrefix + "checkForNewIncomingMessage: messages added, lastSeenId=" + lastSeenId);
                // The initial call from the constructor stops here, after the baseline was set.
                if (!shouldInvokeEventNewMessage) {
                    return;
                }

                // Only logs the top row, at most once for each id.
                handleCursorChange(cursor);

                // Only the newest message with a valid thread gets the download check below; it is
                // cleared once that row is handled.
                boolean latestHasSubjectAndBody = true;

                // Report all new messages up to the API
                int threadIdIndex = cursor.getColumnIndex(Sms.THREAD_ID);
                do {
                    int id = cursor.getInt(idIndex);

                    // Rows come in descending id order, so the first id at or below the old
                    // baseline ends the walk.
                    if (id <= oldLastSeenId) {
                        return; // no new messages
                    }

                    if (threadIdIndex >= 0 && cursor.getInt(threadIdIndex) != 0) {
                        int threadId = cursor.getInt(threadIdIndex);
                        long date = cursor.getLong(cursor.getColumnIndex(Sms.DATE));
                        // MMS dates are stored in seconds, SMS dates in milliseconds; multiplying
                        // by 1000 gives both in milliseconds.
                        if (true != isSms) {
                            date *= 1000L;
                        }

                        SmsModels.SmsMessage2 message = convertFromCursor(cursor, date, isSms);

                        // The newest MMS without body and attachments hasn't finished downloading yet:
                        // skip it and check again later.
                        if (!isSms && latestHasSubjectAndBody &&
                                TextUtils.isEmpty(message.textWithoutSubject) && message.mmsAttachments.size() == 0) {
                            Logger2.logWarn(LOG_TAG, logPrefix + "checkForNewIncomingMessage: mms didn't finish downloading, ignoring update and reverting to last id=" + lastSeenId);
                            // The check runs again after 5 seconds; it returns before any older
                            // row is scheduled, so they are picked up on that later pass.
                            handler.postDelayed(() -> recheckMessages(), REPROCESS_DELAY_MS);
                            return;
                        }

                        // Messages with no text and no attachments are logged and skipped, but the
                        // walk goes on to older rows.
                        if (TextUtils.isEmpty(message.text) && message.mmsAttachments.size() == 0) {
                            Logger2.logWarn(LOG_TAG, logPrefix + "checkForNewIncomingMessage: message (" + (isSms ? "sms" : "mms") + ") is empty, ignoring - for handle=" + message.handle);
                        } else {
                            // Conversation numbers are filled in only for messages that will be
                            // reported.
                            List<String> recipients = getThreadNumbers(threadId);
                            message.conversationNumbers = new ArrayList<>(recipients);

                            NewMessageTask newTask = pendingTasks.get(id);
                            if (null != newTask) {
                                // A cancelled TimerTask cannot be scheduled again, so when cancel
                                // succeeds a fresh task with the newer message takes its place,
                                // firing after 1000 ms instead of 2000.
                                boolean timerWasStillAlive = newTask.cancel();
                                if (timerWasStillAlive) {
                                    Logger2.logDebug(LOG_TAG, "checkForNewIncomingMessage(): Rescheduling callback invocation for id " + id);
                                    pendingTasks.remove(id);
                                    newTask = new NewMessageTask();
                                    newTask.message = message;
                                    newTask.messageId = id;
                                    pendingTasks.put(id, newTask);
                                    timer.schedule(newTask, 1000);
                                } else {
                                    // cancel() returning false means the task already ran, or is
                                    // running, for this id; nothing new is scheduled.
                                    Logger2.logWarn(LOG_TAG, "WARNING: checkForNewIncomingMessage(): timer has already run for id " + id);
                                }
                            } else {
                                Logger2.logDebug(LOG_TAG, "checkForNewIncomingMessage(): Initial scheduling of callback invocation for id " + id);
                                newTask = new NewMessageTask();
                                newTask.message = message;
                                newTask.messageId = id;
                                pendingTasks.put(id, newTask);
                                // A first sighting waits 2000 ms, which leaves time for more
                                // notifications about the same row.
                                timer.schedule(newTask, 2000);
                            }
                        }
                        latestHasSubjectAndBody = false;
                    } else {
                        // No valid thread id means the message has been deleted, ignoring.
                        Logger2.logDebug(LOG_TAG, logPrefix + "checkForNewIncomingMessage: thread id is invalid, message deleted, ignoring");
                    }
                } while (cursor.moveToNext());
            } catch (SQLiteException e) {
                Logger2.logError(LOG_TAG, logPrefix + "checkForNewIncomingMessage: - Exception: " + e.getMessage());
            }
        }

        /**
         * Logs every column of the current row at trace level, then an SMS or MMS summary once per
         * top id.
         */
        private void handleCursorChange(Cursor cursor) {
            String[] colNames = cursor.getColumnNames();
            StringBuilder sb = new StringBuilder();
            sb.append("uri=").append(contentUri).append(" : ");
            for (String colName : colNames) {
                String value = cursor.getString(cursor.getColumnIndex(colName));
                sb.append(colName).append("=").append(value).append(", ");
            }
            Logger2.logTrace(LOG_TAG, logPrefix + "checkForNewIncomingMessage: COLUMNS: " + Logger2.describe(sb));

            int id = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            if (lastLoggedId == id) {
                return;
            }
            if (contentUri.equals(Sms.CONTENT_URI)) {
                handleSmsCursor(cursor);
            }
            else if (contentUri.equals(Mms.CONTENT_URI)) {
                handleMmsCursor(cursor);
            }
            lastLoggedId = id;
        }

        /**
         * Runs through handler after REPROCESS_DELAY_MS, in event mode, so the skipped newest MMS
         * and any older new rows are looked at again.
         */
        private void recheckMessages() {
            checkForNewMessages(true);
        }

        /**
         * Only logs the MMS type and thread; it changes no state.
         */
        private void handleMmsCursor(Cursor cursor) {
            int msgTypeIndex = cursor.getColumnIndex(Mms.MESSAGE_TYPE);
            int threadIdIndex = cursor.getColumnIndex(Mms.THREAD_ID);
            if (msgTypeIndex >= 0 && threadIdIndex >= 0) {
                int msgType = cursor.getInt(msgTypeIndex);
                int threadId = cursor.getInt(threadIdIndex);
                Logger2.logDebug(LOG_TAG, logPrefix + "Type: " + msgType + " Thread ID: " + threadId);
                switch (msgType) {
                    case PduHeaders.MESSAGE_TYPE_RETRIEVE_CONF: {
                        Logger2.logDebug(LOG_TAG, logPrefix + " MMS Received");
                        break;
                    }
                    case PduHeaders.MESSAGE_TYPE_SEND_REQ: {
                        Logger2.logDebug(LOG_TAG, logPrefix + " MMS Sent");
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }

        /**
         * Only logs inbox and sent SMS with redacted address and body; other types are ignored.
         */
        private void handleSmsCursor(Cursor cursor) {
            int msgTypeIndex =  cursor.getColumnIndex(Sms.TYPE);
            int addressIndex = cursor.getColumnIndex(Sms.ADDRESS);
            int bodyIndex = cursor.getColumnIndex(Sms.BODY);
            if (msgTypeIndex >= 0 && addressIndex >= 0 && bodyIndex >= 0) {
                int msgType = cursor.getInt(msgTypeIndex);
                String address = Logger2.describe(cursor.getString(addressIndex) + " : " + cursor.getString(bodyIndex));
                switch (msgType) {
                    case Sms.MESSAGE_TYPE_INBOX: {
                        Logger2.logKpi(LOG_TAG, logPrefix + " SMS Received From " + PrivateInfoRedactor.redactAddress(address));
                        break;
                    }
                    case Sms.MESSAGE_TYPE_SENT: {
                        Logger2.logDebug(LOG_TAG, logPrefix + " SMS Sent To " + PrivateInfoRedactor.redactAddress(address));
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }

        /**
         * Delayed report for one message id. When it runs it raises lastSeenId and either drops
         * the message or passes it to the client, all on handler.
         */
        private class NewMessageTask extends TimerTask {
            public SmsModels.SmsMessage2 message;
            public int messageId;

            /**
             * Allows the sent-through-app skip for any SMS, or for any message on devices that
             * pass one of the two OemAutoStart vendor checks.
             */
            private boolean shouldNotify() {
                return OemAutoStart.isXiaomi() ||
                        OemAutoStart.isOppo() ||
                        message.type == SmsModels.SmsMessage2.Type2.Sms;
            }

            @Override
            public void run() {
                // Fires on the Timer's own thread and hands the work to handler. lastSeenId is only ever raised
                // here, never lowered, because a task for an older id may fire after a newer one.
                handler.post(() -> {
                Logger2.logDebug(LOG_TAG, "checkForNewIncomingMessage() Inside Timer, id=" + messageId);
                // The entry is removed first, so a later onChange for this id schedules a new task
                // instead of trying to cancel this one.
                pendingTasks.remove(messageId);
                if (lastSeenId < messageId) {
                    Logger2.logDebug(LOG_TAG, "checkForNewIncomingMessage() Inside Timer, adjusting mLastSeenId from " + lastSeenId + " to " + messageId);
                    lastSeenId = messageId;
                } else {
                    Logger2.logDebug(LOG_TAG, "checkForNewIncomingMessage() Inside Timer, leaving mLastSeenId (" + lastSeenId + ") alone, id=" + messageId);
                }

                // Builds the same key that sendSmsMmsThroughApp2 queued, from the receiver number
                // and the text, and runs the queue check for every message, incoming or not.
                String indexNumber = getIndexNumber(message.receiverNumber);
                Logger2.logDebug(LOG_TAG, "check sent through app: " + Logger2.describe("text: " + message.text + ", originalNumber: " + message.receiverNumber + ", indexNumber: " + indexNumber));
                boolean wasSentTroughApp = sentThroughAppTracker.dequeue(new com.taldevo.common.services.sms.Sms(indexNumber,message.text));
                boolean sentHandle = skippedHandles.contains(message.handle);
                Logger2.logDebug(LOG_TAG, "check should skip: text:" + Logger2.describe(message.text) + " wasSentTroughApp: " + wasSentTroughApp + " sentHandle: " + sentHandle + " incoming: " + message.incoming + " type: " + message.type);
                // A handle already matched once is never reported, even when this task's own check
                // found no match.
                if (sentHandle) {
                    Logger2.logDebug(LOG_TAG, "skip sentHandle: " + message.handle);
                    return;
                }
                // Outgoing messages this class sent are not reported back as new. Their handles
                // are remembered so later tasks for the same row are dropped too.
                if (wasSentTroughApp && !message.incoming && shouldNotify()) {
                    Logger2.logDebug(LOG_TAG, "skip sent through app: " + message.handle);
                    skippedHandles.add(message.handle);
                    return;
                }

                if (smsCallback != null) {
                    Logger2.logDebug(LOG_TAG, "checkForNewIncomingMessage() Inside Timer, invoking onNewSmsEvent for id=" +
                            messageId + " handle=" + message.handle);
                    smsCallback.onNewMessage(message);
                }
                });
            }
        }
    }
}

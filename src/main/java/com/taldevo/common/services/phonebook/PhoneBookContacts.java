/*
 * Reads the device contacts provider to build contact models and reports phone book changes to a
 * listener. Static queries fetch one contact by id or by number, a full list with phone numbers,
 * emails, websites and companies, and contact photos as JPEG bytes. queryAdditionalInfo supplies
 * the extra details that both the single-contact and the list queries attach. An instance keeps a
 * header snapshot (id, name, version) sorted by contact id. A content observer registered by
 * startListening calls updateRevisions on each change; it re-queries the headers, merges them
 * against the snapshot to emit Added, Modified and Removed events, then replaces the snapshot.
 * startListening must run before any change arrives and before stopListening, because it sets the
 * context, listener and observer those paths use.
 */
package com.taldevo.common.services.phonebook;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.taldevo.common.services.phonebook.ContactModel.ContactBase;
import com.taldevo.common.services.phonebook.ContactModel.ContactEntry2;
import com.taldevo.common.services.phonebook.ContactModel.ContactEntry3;
import com.taldevo.common.services.phonebook.ContactModel.EmailAddress;
import com.taldevo.common.services.phonebook.ContactModel.PhoneNumber;
import com.taldevo.utils.BitmapUtils2;
import com.taldevo.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.log.PrivateInfoRedactor;
import app.log.Logger2;

@TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
public class PhoneBookContacts {

    private static final String TAG = "l";

    /**
     * Fetching contact list only, no phone numbers, no details
     */
    private static final String[] HEADER_PROJECTION = {
            CommonDataKinds.Phone.CONTACT_ID,
            CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.RawContacts.VERSION
    };

    /**
     * Fetching all contacts with phone number and all details
     */
    private static final String[] FULL_PROJECTION = {
            CommonDataKinds.Phone.CONTACT_ID,
            CommonDataKinds.Phone.DISPLAY_NAME,
            CommonDataKinds.Phone.NUMBER,
            CommonDataKinds.Phone.LABEL,
            CommonDataKinds.Phone.TYPE,
            ContactsContract.RawContacts.ACCOUNT_NAME,
            "data_set",
            ContactsContract.RawContacts.VERSION
    };

    /**
     * Fetching a single contact with its phone numbers
     */
    private static final String[] CONTACT_PROJECTION = {
            CommonDataKinds.Phone.CONTACT_ID,
            CommonDataKinds.Phone.DISPLAY_NAME,
            CommonDataKinds.Phone.NUMBER,
            CommonDataKinds.Phone.LABEL,
            CommonDataKinds.Phone.TYPE,
            ContactsContract.RawContacts.VERSION
    };

    /**
     * Columns read from the phone lookup filter URI; CONTACT_ID is not requested, so
     * getContactByNumber falls back to the _ID column and passes that value on as a contact id to
     * getContactById.
     */
    private static final String[] PHONE_LOOKUP_PROJECTION = {
            ContactsContract.PhoneLookup._ID,
            ContactsContract.PhoneLookup.DISPLAY_NAME
    };

    // data rows (website, email or organization)
    private static final String ADDITIONAL_INFO_SELECTION = "mimetype = '" + CommonDataKinds.Website.CONTENT_ITEM_TYPE + "'" +
            " OR mimetype = '" + CommonDataKinds.Email.CONTENT_ITEM_TYPE + "'" +
            " OR mimetype = '" + CommonDataKinds.Organization.CONTENT_ITEM_TYPE + "'";

    /**
     * One row per website, email or organization data item; the row's mimetype decides which of
     * the value columns is read, and CONTACT_ID groups the rows per contact, with _ID as the
     * fallback when the CONTACT_ID column is absent.
     */
    private static final String[] DATA_PROJECTION = {
            CommonDataKinds.Contactables.CONTACT_ID,
            ContactsContract.Data._ID,
            ContactsContract.Data.MIMETYPE,
            CommonDataKinds.Website.URL,
            CommonDataKinds.Email.DATA,
            CommonDataKinds.Email.TYPE,
            CommonDataKinds.Email.LABEL,
            CommonDataKinds.Organization.COMPANY
    };

    private static final String VISIBLE_GROUP_SELECTION = CommonDataKinds.Contactables.IN_VISIBLE_GROUP + "=1";

    /**
     * Receives the events produced by updateRevisions; calls arrive on the thread of the Handler
     * passed to startListening, because the observer is built on that Handler.
     */
    public interface ContactListener {
        /**
         * Called for every added, modified or removed contact.
         *
         * @param contact    the changed contact
         * @param changeType kind of change
         */
        void onContactChanged(ContactBase contact, ContactModel.ChangeType changeType);
    }

    /**
     * Header snapshot from the last query, ascending by contact id with one entry per contact;
     * updateRevisions diffs against it and then replaces it, so it must keep that order for the
     * merge to pair ids correctly.
     */
    private List<? extends ContactBase> contacts = new ArrayList<>();

    /**
     * Assigned only by startListening and called by updateRevisions for every event, so it must be
     * set before any change is observed.
     */
    private ContactListener listener;
    /**
     * Needed by updateRevisions and stopListening; only startListening assigns it.
     */
    private Context context = null;
    /**
     * Registered by startListening and unregistered, then cleared, by stopListening.
     */
    private ContactObserver observer;

    /**
     * Per-contact holder for the email, company and website rows gathered by queryAdditionalInfo
     * before they are copied onto a contact model.
     */
    private static class ContactExtras {

        private List<EmailAddress> emails = new ArrayList<>();
        private List<String> companies = new ArrayList<>();
        private List<String> websites = new ArrayList<>();

        // accessors
        static List<EmailAddress> getEmails(ContactExtras obj) {
            // Returns the holder's own list, so adding to the result fills this holder, which
            // queryAdditionalInfo relies on.
            return obj.emails;
        }

        static List<String> getCompanies(ContactExtras obj) {
            return obj.companies;
        }

        static List<String> getWebsites(ContactExtras obj) {
            return obj.websites;
        }
    }

    /**
     * Bridges provider notifications to updateRevisions for the enclosing instance; selfChange is
     * ignored, so every notification triggers a full header re-query and merge.
     */
    private class ContactObserver extends ContentObserver {
        private ContactObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            onContactsChanged(PhoneBookContacts.this);
        }
    }

    /**
     * Static entry the observer uses to run the revision merge on the given instance.
     */
    static void onContactsChanged(PhoneBookContacts pb) {
        pb.updateRevisions();
    }

    /**
     * get a single contact with its phone numbers, emails, websites and companies
     *
     * @param context
     * @return the contact, or null if none was found
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static ContactEntry3 queryContact(Context context, Uri contentUri, String selection, String[] selectionArgs, boolean getPhoto) {
        // Reads every phone row matching the selection and takes id, name, version and the
        // optional photo from the first row. It then collects numbers until a row with another
        // contact id appears, and attaches emails, websites and companies from a second query.
        // Returns null when no row matched or a provider query failed.
        ContentResolver contentResolver = context.getContentResolver();
        // Keyed by normalized number, so rows whose numbers normalize to the same value collapse
        // to one entry and the later row's label wins.
        HashMap<String, PhoneNumber> phoneNumbers = new HashMap<>();
        ContactEntry3 contact = null;
        String contactId = null;
        // Stays -1 when no row is read; contact is then null and the method returns null.
        int version = -1;
        try (Cursor cursor = contentResolver.query(contentUri, CONTACT_PROJECTION, selection, selectionArgs, null)) {
            final int contactIdIndex = cursor.getColumnIndex(CommonDataKinds.Phone.CONTACT_ID);
            final int nameIndex = cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME);
            final int phoneIndex = cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER);
            final int versionIndex = cursor.getColumnIndex(ContactsContract.RawContacts.VERSION);
            final int phoneTypeIndex = cursor.getColumnIndex(CommonDataKinds.Phone.TYPE);
            final int phoneLabelIndex = cursor.getColumnIndex(CommonDataKinds.Phone.LABEL);

            String name = null;

            /* we might have several types for the same phone number - all should be listed */
            while (cursor.moveToNext()) {
                String id = cursor.getString(contactIdIndex);

                // Only the first contact id in the cursor is used; the loop stops at the first row
                // with a different id, and no rows after it are read.
                if (contact != null) {
                    /* second contact!!! */
                    if (!contactId.equals(id)) {
                        Logger2.logDebug(TAG, "getContact: ignoring second contact with id=" + id);
                        break;
                    }
                } else {
                    contact = new ContactEntry3();

                    name = cursor.getString(nameIndex);
                    version = cursor.getInt(versionIndex);

                    contact.id = id;
                    contact.name = name;
                    contact.version = version;

                    // The photo is re-encoded as JPEG at quality 100, and the decoded bitmap is
                    // recycled in finally whether or not encoding succeeded.
                    if (getPhoto) {
                        Bitmap photo = openContactPhoto(contentResolver, id);
                        if (photo != null) {
                            try (final ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
                                photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, bos);
                                byte[] photoBytes = bos.toByteArray();

                                contact.photo = new Photo(photoBytes, Photo.ImageFormat.JPEG);

                                Logger2.logDebug(TAG, "getContact: id=" + id + ", photo size: " + photoBytes.length);
                            } catch (IOException ignored) {
                                Logger2.logWarn(TAG, "getContact: Exception close outputstream");
                            } finally {
                                photo.recycle();
                            }
                        }
                    }
                    // Recorded after the first row is handled; later rows compare their id against
                    // it.
                    contactId = id;
                }

                String phoneNumber = StringUtils.nullToEmpty(cursor.getString(phoneIndex));
                int phoneType = cursor.getInt(phoneTypeIndex);
                String phoneLabel = cursor.getString(phoneLabelIndex);
                // getTypeLabel turns the numeric phone type into a label, using the stored custom
                // label for the custom type; a null result is replaced with an empty string after
                // logging.
                CharSequence pl = CommonDataKinds.Phone.getTypeLabel
                        (context.getResources(),
                                phoneType, phoneLabel);

                Logger2.logDebug(TAG, "getContact: id=" + contactId + ", " +
                        "name=" + Logger2.describe(name) + ", version=" + version + ", " +
                        "phone number= " + Logger2.describe(phoneNumber) + ", label=" + pl);

                if (pl == null) {
                    pl = "";
                }

                // The raw cursor value is kept as the display form of the PhoneNumber, while its
                // normalized form becomes the map key.
                String normalized = PhoneNumberFormatter.normalize(phoneNumber);

                PhoneNumber number = new PhoneNumber(normalized, phoneNumber, pl.toString());
                phoneNumbers.put(normalized, number);
            }

            // No matching phone row, so there is nothing to attach extras to.
            if (contact == null) {
                return null;
            }

            contact.phoneNumbers.addAll(phoneNumbers.values());

            // emails, websites and companies
            String selectionContact = ContactsContract.Data.CONTACT_ID
                    + "= '" + contactId + "' AND  ( " +
                    ADDITIONAL_INFO_SELECTION +
                    " ) ";
            // The selection wraps ADDITIONAL_INFO_SELECTION in parentheses because AND binds
            // tighter than OR; without them the contact filter would apply only to the first
            // mimetype term and pull rows of other contacts, which the key check in the loop below
            // also skips.
            HashMap<String, ContactExtras> additional = queryAdditionalInfo(selectionContact, context);
            for (String key : additional.keySet()) {
                if (!key.equals(contactId)) {
                    continue;
                }

                ContactExtras info = additional.get(key);

                // add additional information to the contact
                contact.emails.addAll(ContactExtras.getEmails(info));
                contact.websites.addAll(ContactExtras.getWebsites(info));
                contact.companies.addAll(ContactExtras.getCompanies(info));
            }

        } catch (SQLiteException | SecurityException | IllegalArgumentException ex) {
            // Query failures, including a missing contacts permission, end in null rather than a
            // partly filled contact.
            Logger2.logErrorWithException(TAG, "getContact(): Exception", ex);
            return null;
        }
        return contact;
    }


    /**
     * query website, email and company rows, grouped by contact id
     *
     * @param sel  selection
     * @param ctx
     * @return additional details per contact id
     */
    private static HashMap<String, ContactExtras> queryAdditionalInfo
    (String sel, Context ctx) {
        // Builds one ContactExtras per contact id seen in the matching data rows. The key is the
        // id read as an int and turned back into a decimal string, which is how callers match it
        // against contact ids. On a provider failure the partly filled map is dropped and an empty
        // one is returned.
        final ContentResolver cr = ctx.getContentResolver();
        HashMap<String, ContactExtras> additionalContactDetails = new HashMap<>();
        try (Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI, DATA_PROJECTION, sel, null, null)) {
            // A null cursor or zero rows leaves the map empty.
            int count = (cursor != null ? cursor.getCount() : 0);
            if (count > 0) {

                final int cIdIdx = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID);
                final int dataIdx = cursor.getColumnIndex(ContactsContract.Data._ID);
                final int mimeIdx = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE);
                final int dataWebsite = cursor.getColumnIndex(CommonDataKinds.Website.URL);
                final int dataEmail = cursor.getColumnIndex(CommonDataKinds.Email.DATA);
                final int dataEmailType = cursor.getColumnIndex(CommonDataKinds.Email.TYPE);
                final int dataLabelIdx = cursor.getColumnIndex(CommonDataKinds.Email.LABEL);
                final int dataCompanyIdx = cursor.getColumnIndex(CommonDataKinds.Organization.COMPANY);

                while (cursor.moveToNext()) {
                    // extract data from cursor
                    // id
                    int id = cIdIdx;
                    // When the CONTACT_ID column is missing, the data row _ID is read as the
                    // grouping key instead.
                    if (id == -1) {
                        id = dataIdx;
                    }

                    int cid = cursor.getInt(id);

                    String contactKey = Integer.toString(cid);
                    ContactExtras extras = additionalContactDetails.get(contactKey);

                    // The holder is created before the mimetype check, so a row with a null
                    // mimetype still yields an empty entry for its contact.
                    if (extras == null) {
                        extras = new ContactExtras();
                        additionalContactDetails.put(contactKey, extras);
                    }

                    String mime = cursor.getString(mimeIdx);
                    if (mime == null) {
                        continue;
                    }

                    // website
                    if (mime.equals(CommonDataKinds.Website.CONTENT_ITEM_TYPE)) {
                        // Each mimetype branch reads its own column index, and a value is added
                        // only when it is non-null.
                        String url = cursor.getString(dataWebsite);
                        if (url != null) {
                            Logger2.logDebug(TAG, "getContactAdditionalInfo(): contact id: " + contactKey + " website:" + PrivateInfoRedactor.redact(url, true));
                            ContactExtras.getWebsites(extras).add(url);
                        }
                    }

                    // email
                    if (mime.equals(CommonDataKinds.Email.CONTENT_ITEM_TYPE)) {
                        String em = cursor.getString(dataEmail);
                        if (em != null) {
                            int type = cursor.getInt(dataEmailType);
                            String label = cursor.getString(dataLabelIdx);

                            // As with phones, the numeric email type becomes a label, and a null
                            // result is replaced with an empty string, so EmailAddress gets a
                            // non-null label.
                            CharSequence l = CommonDataKinds.Email.getTypeLabel(ctx.getResources(), type, label);

                            if (l != null) {
                                label = l.toString();
                            } else {
                                label = "";
                            }

                            Logger2.logDebug(TAG, "getContactAdditionalInfo(): contact id: " + contactKey
                                    + " email:" + PrivateInfoRedactor.redact(em, true)
                                    + " label: " + PrivateInfoRedactor.redact(label, true));


                            EmailAddress ea = new EmailAddress(em, label);
                            ContactExtras.getEmails(extras).add(ea);
                        }
                    }

                    // company
                    if (mime.equals(CommonDataKinds.Organization.CONTENT_ITEM_TYPE)) {
                        String str = cursor.getString(dataCompanyIdx);
                        if (str != null) {
                            Logger2.logDebug(TAG, "getContactAdditionalInfo(): contact id: " + contactKey + " company:" + PrivateInfoRedactor.redact(str, true));
                            ContactExtras.getCompanies(extras).add(str);
                        }
                    }
                }

            }

        } catch (SQLiteException | SecurityException | IllegalArgumentException ex) {
            Logger2.logErrorWithException(TAG, "getContactAdditionalInfo(): Exception ", ex);
            additionalContactDetails = new HashMap<>();
        }
        return additionalContactDetails;
    }

    /**
     * Runs queryContact against the phone data table filtered by contact id, so a contact with no
     * phone rows is not found and yields null.
     */
    public static ContactEntry3 getContactById(Context context, String id, boolean getPhoto) {
        Logger2.logDebug(TAG, "getContactById: id=" + id);
        return queryContact(context,
                CommonDataKinds.Phone.CONTENT_URI,
                CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{id},
                getPhoto);
    }

    /**
     * Resolves a number to a contact id through the phone lookup filter URI, then loads the
     * contact by that id; two queries run and the result has the same shape as from
     * getContactById.
     */
    public static ContactEntry3 getContactByNumber(Context context, String number, boolean getPhoto) {
        Logger2.logDebug(TAG, "getContactByNumber: number=" + Logger2.describe(number));

        // Null or empty numbers return null before any query; otherwise the number is URI-encoded
        // into the lookup path.
        if (TextUtils.isEmpty(number)) {
            return null;
        }

        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = null;
        try {
            final Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            cursor = contentResolver
                    .query(uri, PHONE_LOOKUP_PROJECTION, null, null, ContactsContract.Data.CONTACT_ID);

            final int contactIdIndex = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID);
            final int idIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup._ID);

            // Only the first lookup row is used; results are requested in contact id order, so
            // with several matches the lowest id is taken.
            if (cursor.moveToNext()) {
                // let's try with get contactid column
                int ci = contactIdIndex;
                if (ci == -1) {
                    ci = idIndex;
                }

                String contactId = cursor.getString(ci);
                Logger2.logDebug(TAG, "getContactByNumber: found contact id=" + contactId);
                return getContactById(context, contactId, getPhoto);
            }

        } catch (SQLiteException | SecurityException | IllegalArgumentException ex) {
            // Failures are logged and fall through to null; the cursor is closed in finally on
            // every path, including the early return.
            Logger2.logErrorWithException(TAG, "getContactByNumber: Exception", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * getContactJPEGPhoto: extract the contact photo bitmap by ID and return
     * its JPEG representation.
     *
     * @param context   context
     * @param contactId contact id
     * @return the JPEG bytes of the photo, if any
     */
    public static byte[] getContactPhotoJpeg(Context context, String contactId) {
        // A size of -1 disables scaling in getScaledContactPhotoJpeg, so the photo is encoded at
        // its decoded size.
        return getScaledContactPhotoJpeg(context, contactId, -1);
    }

    /**
     * Decodes the contact photo, scales it through BitmapUtils2.scaleBitmap when size is not -1
     * and either side exceeds size, and returns its JPEG bytes at quality 100. Returns null when
     * there is no photo, when scaling returned null, or when encoding failed.
     */
    public static byte[] getScaledContactPhotoJpeg(Context context, String contactId, int size) {
        ContentResolver contentResolver = context.getContentResolver();
        Bitmap photo = openContactPhoto(contentResolver, contactId);
        if (photo != null) {

            Bitmap bitmap = photo;

            // Example: size 96 with a 200x150 photo goes through scaling; with an 80x80 photo, or
            // with size -1, the original bitmap is encoded as is.
            if ((photo.getHeight() > size || photo.getWidth() > size) && size != -1) {
                bitmap = BitmapUtils2.scaleBitmap(photo, size);
            }

            // Only the scaling path can produce null here; the source bitmap is still recycled
            // before returning.
            if (bitmap == null) {
                Logger2.logWarn(TAG, "failed scaling bitmap: " + photo);
                photo.recycle();
                return null;
            }

            byte[] result = null;
            try (final ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, bos);
                result = bos.toByteArray();
            } catch (IOException ignored) {
                Logger2.logWarn(TAG, "getContactJPEGPhoto: Exception close outputstream");
            } finally {
                // Both bitmaps are released after encoding; the second recycle is skipped when no
                // scaling happened, because bitmap and photo are then the same object.
                photo.recycle();
                if (bitmap != photo) {
                    bitmap.recycle();
                }
            }

            return result;
        }

        return null;
    }

    /**
     * Get contact list with phone number.
     *
     * @param context context
     * @return list of contacts
     */
    public static List<ContactEntry2> getContactList2(Context context) {
        // Full query sorted by display name: contacts with phone numbers plus emails, websites and
        // companies, or null if the phone query failed.
        return queryContactList(context, CommonDataKinds.Phone.DISPLAY_NAME, false);
    }

    /**
     * get list of all contacts; with filterQuery only id, name and version are fetched
     *
     * @param context
     * @return list of contacts
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static List<ContactEntry2> queryContactList(Context context, String sortField, boolean filterQuery) {
        // Reads the phone data table, where each phone number is its own row, and folds it into
        // one ContactEntry2 per contact id in cursor order. With filterQuery true it uses
        // HEADER_PROJECTION and returns only id, name and version. With false it also gathers
        // numbers per contact and then attaches extras from one data query over all contacts.
        // Returns null when the phone query fails.
        Logger2.logDebug(TAG, "getContactList");
        ContentResolver contentResolver = context.getContentResolver();
        // Numbers per contact id; each inner map is keyed by normalized number, so duplicates of a
        // contact's number merge.
        HashMap<String, HashMap<String, PhoneNumber>> phoneNumbers = new HashMap<>();
        // Index from id string to the same entries held in contactList, used to attach numbers and
        // extras after the cursor is read.
        HashMap<String, ContactEntry2> contacts = new HashMap<>();
        List<ContactEntry2> contactList = new ArrayList<>();

        try (Cursor cursor = contentResolver.query(CommonDataKinds.Phone.CONTENT_URI,
                (filterQuery == false) ? FULL_PROJECTION :
                        HEADER_PROJECTION, null, null, sortField)) {
            // Contact ids already added; a contact has one row per number, so only its first
            // accepted row creates the entry and sets its name and version.
            HashSet<Integer> contactIds = new HashSet<>();

            int count = (cursor != null ? cursor.getCount() : 0);
            if (count > 0) {
                final int contactIdIndex = cursor.getColumnIndex(CommonDataKinds.Phone.CONTACT_ID);
                final int idIndex = cursor.getColumnIndex(CommonDataKinds.Phone._ID);
                final int nameIndex = cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME);
                final int versionIndex = cursor.getColumnIndex(ContactsContract.RawContacts.VERSION);

                while (cursor.moveToNext()) {
                    // Falls back to the row _ID when CONTACT_ID is not in the cursor.
                    int ci = contactIdIndex;
                    if (ci == -1) {
                        ci = idIndex;
                    }

                    int contactId = cursor.getInt(ci);
                    String cs = Integer.toString(contactId);
                    String name = "";

                    // Name and version keep the defaults "" and -1 when the projection lacks those
                    // columns.
                    if (nameIndex != -1) {
                        name = cursor.getString(nameIndex);
                    }

                    int version = -1;
                    if (versionIndex != -1) {
                        version = cursor.getInt(versionIndex);
                    }

                    /* in Full mode query we might have several types for the same phone number - all should be listed */
                    if (filterQuery == false) {
                        // Number, type and label exist only in FULL_PROJECTION, so they are looked
                        // up only in full mode.
                        int phoneIndex = cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER);
                        int phoneTypeIndex = cursor.getColumnIndex(CommonDataKinds.Phone.TYPE);
                        int phoneLabelIndex = cursor.getColumnIndex(CommonDataKinds.Phone.LABEL);

                        int phoneType = cursor.getInt(phoneTypeIndex);
                        // get number and label
                        String phoneNumber = StringUtils.nullToEmpty(cursor.getString(phoneIndex));
                        // This skip comes before the duplicate check, so in full mode a contact
                        // whose rows all have empty numbers never enters the list.
                        if (phoneNumber.isEmpty()) {
                            // skip empty numbers
                            continue;
                        }

                        String phoneLabel = cursor.getString(phoneLabelIndex);
                        CharSequence pl = CommonDataKinds.Phone.getTypeLabel
                                (context.getResources(),
                                        phoneType, phoneLabel);

                        HashMap<String, PhoneNumber> numbers = phoneNumbers.get(cs);
                        if (numbers == null) {
                            numbers = new HashMap<>();
                            phoneNumbers.put(cs, numbers);
                        }

                        // The number is formatted first and the formatted form is normalized for
                        // the key. queryContact instead normalizes the raw number and keeps it
                        // unformatted for display.
                        String formatted = PhoneNumberFormatter.format(phoneNumber);
                        String normalized = PhoneNumberFormatter.normalize(formatted);
                        PhoneNumber number = new PhoneNumber
                                (normalized,
                                        formatted,
                                        (pl != null ? pl.toString() : ""));
                        numbers.put(normalized, number);

                        Logger2.logTrace(TAG, "getContactList adding number: " + Logger2.describe(formatted) + ", to: " + Logger2.describe(name) + ", id: " + contactId + ", numbers amount: " + numbers.size());
                    }

                    // new contact - add to list
                    if (contactIds.contains(contactId)) {
                        // Later rows of a known contact have already contributed their number
                        // above and add no new entry.
                        Logger2.logTrace(TAG, "getContactList got duplicate, contactId: " + contactId);
                        continue;
                    }

                    contactIds.add(contactId);
                    Logger2.logTrace(TAG, "getContactList Name=" + Logger2.describe(name)
                            + ", id=" + contactId + ", version=" + version);

                    ContactEntry2 ce = new ContactEntry2();

                    // Create contact and add to list
                    ce.id = cs;
                    // A null display name becomes an empty string.
                    ce.name = (name != null ? name : "");
                    ce.version = version;

                    contactList.add(ce);
                    contacts.put(cs, ce);
                }
            }
        } catch (SQLiteException | SecurityException | IllegalArgumentException ex) {
            Logger2.logErrorWithException(TAG, "getContactList(): Exception ", ex);
            return null;
        }

        // headers only fetching is done
        if (filterQuery == true) {
            // Header mode returns without phone numbers or extras; these entries feed the revision
            // merge.
            return contactList;
        }

        // Each id in phoneNumbers was also put in contacts in the same loop pass that stored its
        // first number, so the lookup here finds an entry.
        for (String id : phoneNumbers.keySet()) {
            ContactEntry2 ce = contacts.get(id);
            ce.phoneNumbers.addAll(phoneNumbers.get(id).values());
        }

        // emails, websites and companies
        HashMap<String, ContactExtras> additional = queryAdditionalInfo(ADDITIONAL_INFO_SELECTION, context);
        // One data query covers all contacts; extras whose id has no list entry, such as contacts
        // without phone numbers, are skipped.
        for (String key : additional.keySet()) {
            ContactEntry2 contact = contacts.get(key);

            if (contact == null) {
                continue;
            }

            ContactExtras info = additional.get(key);

            contact.emails.addAll(ContactExtras.getEmails(info));
            contact.companies.addAll(ContactExtras.getCompanies(info));
            contact.websites.addAll(ContactExtras.getWebsites(info));
        }


        return contactList;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static Bitmap openContactPhoto(ContentResolver cr, String contactId) {

        // Returns the decoded contact photo, or null when the id does not parse as a long or the
        // provider has no photo for it. The stream is closed by try-with-resources, and the caller
        // owns the returned bitmap and must recycle it.
        long cid;
        try {
            cid = Long.valueOf(contactId);
        } catch (NumberFormatException ex) {
            Logger2.logErrorWithException(TAG, "getContactPhoto(): invalid contact id: " + contactId, ex);
            return null;
        }

        Bitmap photo = null;
        // The photo stream is opened from the contact URI built from the numeric id.
        Uri my_contact_Uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cid);

        try (final InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(cr, my_contact_Uri)) {
            if (input != null) {
                photo = BitmapFactory.decodeStream(input);

                Logger2.logDebug(TAG, "getContactPhoto(): photo dimensions=" + photo.getWidth() + "x" + photo.getHeight());
            }

        } catch (IOException ex) {
            Logger2.logErrorWithException(TAG, "getContactPhoto(): Exception ", ex);
        }
        return photo;
    }

    public static byte[] getContactPhotoBytes(Context context, String number, boolean getPhoto) {
        // Looks the number up through getContactByNumber and returns the JPEG bytes queryContact
        // stored on that contact; null when no contact matched or it carries no photo.
        byte[] photoBytes = null;
        ContactEntry3 contact = getContactByNumber(context, number, getPhoto);
        if (contact != null && contact.photo != null) {
            photoBytes = contact.photo.bytes;
        }

        return photoBytes;
    }

    public static String getOwnPhoneNumber(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyManager.getLine1Number();
    }

    // Get the user's country ISO from the SIM card, or from the network on non-CDMA phones.
    public static String getUserCountry(Context context) {
        // Tries the SIM ISO code first, then on non-CDMA phones the network ISO code. Only
        // two-letter values are accepted and lowercased, so "GB" becomes "gb". Any exception, or
        // no usable code, yields null.
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // SIM country code is available only if the device has a SIM card
            final String simCountry = tm.getSimCountryIso();

            if (simCountry != null && simCountry.length() == 2) {
                // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                // some devices are 3G capable but are not actually registered in a network yet.
                final String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) {
                    // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        } catch (Exception e) {
            Logger2.logWarn(TAG, "Failed to getUserCountry: " + e);
        }
        return null;
    }

    /*************
     * Revision update
     ***********/
    private void updateRevisions() {
        // Re-reads the headers sorted by contact id and walks them in one merge pass alongside the
        // old snapshot, both ascending by id. Equal ids with different versions are Modified, an
        // id only in the new list is Added, and an id only in the old list is Removed. A failed
        // query returns early and leaves the snapshot unchanged.
        List<ContactEntry2> list = queryContactList(context, ContactsContract.Data.CONTACT_ID, true);
        if (list == null) {
            Logger2.logWarn(TAG, "updateContactRevisions() Headers are null");
            return;
        }

        int oldIndex = 0;
        int newIndex = 0;

        // Example: old ids 3,5,8 and new ids 3,6,8. 3 matches and its versions are compared. New 6
        // is above old 5, so 5 is Removed. New 6 is then below old 8, so 6 is Added. Finally 8
        // matches and is compared.
        while (oldIndex < contacts.size() && newIndex < list.size()) {
            // grab new/original contact
            ContactBase newContact = list.get(newIndex);
            ContactBase oldContact = contacts.get(oldIndex);

            // Ids are compared as ints, matching the numeric order both lists are sorted in.
            int newId = Integer.parseInt(newContact.id);
            int oldId = Integer.parseInt(oldContact.id);

            if (newId == oldId) {
                // same id - make sure revision is the same
                newIndex++;
                oldIndex++;

                // Both indexes have already advanced, so an unchanged contact is simply passed
                // over.
                if (newContact.version == oldContact.version) {
                    continue;
                }

                // ok - contact changed
                Logger2.logDebug(TAG, "updateContactRevisions() id=" + newContact.id + " changed to version " + newContact.version);
                // The new header entry is reported, so the listener sees the new version.
                listener.onContactChanged(newContact, ContactModel.ChangeType.Modified);
            } else if (newId < oldId) {
                // Reached when the new list holds an id that sorts before the current old one, so
                // that new contact was added.
                Logger2.logDebug(TAG, "updateContactRevisions() contact added, id=" + newContact.id + ", version=" + newContact.version + ", name=" + Logger2.describe(newContact.name));
                listener.onContactChanged(newContact, ContactModel.ChangeType.Added);
                newIndex++;
            } else {
                // newId > oldId

                // contact removed
                while (newId > oldId) {
                    // Removes every old contact below the current new id; the next outer pass then
                    // compares that new id with the first old id not below it.
                    Logger2.logDebug(TAG, "updateContactRevisions() contact removed, id=" + oldId);
                    listener.onContactChanged(oldContact, ContactModel.ChangeType.Removed);
                    oldIndex++;

                    // Stops when the old list runs out; the leftover new contacts are reported as
                    // Added after the main loop.
                    if (oldIndex >= contacts.size()) {
                        break;
                    }

                    oldContact = contacts.get(oldIndex);
                    oldId = Integer.parseInt(oldContact.id);
                }
            }
        }

        // remaining contacts - wiped
        while (oldIndex < contacts.size()) {
            ContactBase wiped = contacts.get(oldIndex);
            Logger2.logDebug(TAG, "updateContactRevisions() contact removed, id=" + wiped.id);

            listener.onContactChanged(wiped, ContactModel.ChangeType.Removed);
            oldIndex++;

        }

        // trailing contacts - added
        while (newIndex < list.size()) {
            // pass the new contact to the listener
            ContactBase contact = list.get(newIndex);

            Logger2.logDebug(TAG, "updateContactRevisions() contact added, id=" + contact.id + ", version=" + contact.version + ", name=" + Logger2.describe(contact.name));

            listener.onContactChanged(contact, ContactModel.ChangeType.Added);
            newIndex++;
        }

        // replace with new list
        contacts = list;
    }


    public void startListening(Context ctx, Handler thread, ContactListener receiver) {
        // Stores the context and listener and takes an initial header snapshot, so the first
        // change is diffed against the current phone book rather than reported as all Added. Then
        // registers the observer on the phone data URI, including its descendant URIs.
        context = ctx;

        // contact listener
        listener = receiver;

        // initial contact headers
        contacts = queryContactList(context, ContactsContract.Data.CONTACT_ID, true);
        // A failed initial query leaves an empty snapshot, so the next change reports every
        // contact as Added.
        if (contacts == null) {
            contacts = new ArrayList<>();
        }

        // register for pb updates
        final ContentResolver contentResolver = context.getContentResolver();
        // The Handler decides the thread on which onChange, and so updateRevisions and the
        // listener calls, run.
        observer = new ContactObserver(thread);
        contentResolver.registerContentObserver(CommonDataKinds.Phone.CONTENT_URI, true, observer);
    }

    public void stopListening() {
        // Needs the context set by startListening; once the observer is unregistered, no further
        // revision merges are started by it.
        final ContentResolver contentResolver = context.getContentResolver();
        contentResolver.unregisterContentObserver(observer);
        observer = null;
    }
}

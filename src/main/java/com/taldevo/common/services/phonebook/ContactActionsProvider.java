package com.taldevo.common.services.phonebook;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import androidx.core.util.Pair;

import app.log.Logger2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Account-specific actions of a contact (e.g. "message on app X"): the data rows that accounts'
 * sync adapters add to the contact's raw contacts, with the standard kinds (phone, email, ...)
 * left out. An action is launched by viewing its data row; its icon is the icon of the activity
 * that handles that mime type.
 */
public class ContactActionsProvider {
    private static final String TAG = "ContactActionsProvider";
    private static final Set<String> STANDARD_KINDS = new HashSet<>(Arrays.asList(
            CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Photo.CONTENT_ITEM_TYPE,
            CommonDataKinds.Organization.CONTENT_ITEM_TYPE, CommonDataKinds.Im.CONTENT_ITEM_TYPE,
            CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, CommonDataKinds.Note.CONTENT_ITEM_TYPE,
            CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE,
            CommonDataKinds.Website.CONTENT_ITEM_TYPE, CommonDataKinds.Event.CONTENT_ITEM_TYPE,
            CommonDataKinds.Relation.CONTENT_ITEM_TYPE, CommonDataKinds.SipAddress.CONTENT_ITEM_TYPE,
            CommonDataKinds.Identity.CONTENT_ITEM_TYPE));

    private final Context context;

    public ContactActionsProvider(Context context) {
        this.context = context;
    }

    public List<Pair<AccountActionModels.AccountInfo, List<AccountActionModels.ContactAccountKind>>>
    getAccountsAndActions(String contactHandle) {
        Map<String, Pair<AccountActionModels.AccountInfo, List<AccountActionModels.ContactAccountKind>>> accounts =
                new LinkedHashMap<>();
        String[] projection = {
                ContactsContract.Data._ID,
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.DATA3,
                ContactsContract.RawContacts.ACCOUNT_NAME,
                ContactsContract.RawContacts.ACCOUNT_TYPE
        };
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection,
                ContactsContract.Data.CONTACT_ID + "=?", new String[]{contactHandle}, null)) {
            if (cursor == null) {
                return new ArrayList<>();
            }
            while (cursor.moveToNext()) {
                String mimeType = cursor.getString(1);
                String accountType = cursor.getString(5);
                if (mimeType == null || accountType == null || STANDARD_KINDS.contains(mimeType)) {
                    continue;
                }
                String accountName = cursor.getString(4);
                String key = accountType + "/" + accountName;
                Pair<AccountActionModels.AccountInfo, List<AccountActionModels.ContactAccountKind>> entry = accounts.get(key);
                if (entry == null) {
                    entry = new Pair<>(new AccountActionModels.AccountInfo(accountName, accountType), new ArrayList<>());
                    accounts.put(key, entry);
                }
                String summary = cursor.getString(2);
                String details = cursor.getString(3);
                entry.second.add(new AccountActionModels.ContactAccountKind(mimeType,
                        summary != null ? summary : "", details != null ? details : "",
                        mimeType, Long.toString(cursor.getLong(0))));
            }
        } catch (RuntimeException ex) {
            Logger2.logErrorWithException(TAG, "getAccountsAndActions failed", ex);
        }
        return new ArrayList<>(accounts.values());
    }

    /** PNG of the icon of the activity that views this mime type, at most size pixels; null if none. */
    public byte[] getMimeTypeIcon(String iconHandle, int size) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(ContactsContract.Data.CONTENT_URI, iconHandle);
        PackageManager pm = context.getPackageManager();
        ResolveInfo info = pm.resolveActivity(intent, 0);
        if (info == null) {
            return null;
        }
        Drawable icon = info.loadIcon(pm);
        if (icon == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bitmap.recycle();
        return bos.toByteArray();
    }

    /** Views the data row actionId of the given mime type; false when no activity takes it. */
    public boolean launchAction(String actionId, String mimeType, String accountType) {
        try {
            Uri uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, Long.parseLong(actionId));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (NumberFormatException | ActivityNotFoundException | SecurityException ex) {
            Logger2.logErrorWithException(TAG, "launchAction failed for account " + accountType, ex);
            return false;
        }
    }
}

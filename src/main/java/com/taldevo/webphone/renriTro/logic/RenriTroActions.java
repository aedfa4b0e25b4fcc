/*
 * Declares the user actions on shared items: sharing several file URIs, opening a calendar event
 * editor, removing one or many items, saving, opening, copying or sending an item, and dialing a
 * number.
 */
package com.taldevo.webphone.renriTro.logic;

import android.net.Uri;

import share.ShareItem;

import java.util.ArrayList;
import java.util.List;

public interface RenriTroActions {
    void shareFiles(ArrayList<Uri> filesUri);

    void addCalendarEvent(long startDateMillis, long endDateMillis);

    void removeItem(ShareItem shareItem);

    void saveFile(ShareItem shareItem);

    void openFile(ShareItem shareItem);

    void copyText(ShareItem shareItem);

    void removeItems(List<ShareItem> selectedItems);

    void dialPhone(String content);

    void sendItem(ShareItem shareItem);
}

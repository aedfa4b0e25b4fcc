package com.taldevo.webphone.renriTro.logic;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.taldevo.utils.IntentFactory;
import com.taldevo.webphone.R;
import com.taldevo.webphone.renriTro.data.ShareItemRepository;
import com.taldevo.webphone.renriTro.logic.analytics.RenriTroTracker;

import files.FileActions;
import share.ShareItem;

import java.util.ArrayList;
import java.util.List;

public class RenriTroActionsImpl implements RenriTroActions {

    /**
     * Fallback MIME type that matches any content, returned by getMimeType.
     */
    public static final String MIME_TYPE_ALL = "*/*";
    private ShareItemRepository shareItemRepository;
    private Context context;
    private RenriTroTracker analytics;
    private FileActions fileAction;

    public RenriTroActionsImpl(Context context,
                                ShareItemRepository shareItemRepository,
                                RenriTroTracker renriTroAnalyticsReporter,
                                FileActions fileAction) {
        this.context = context;
        this.shareItemRepository = shareItemRepository;
        this.analytics = renriTroAnalyticsReporter;
        this.fileAction = fileAction;
    }

    private String getMimeType(ShareItem shareItem) {
        String mimeType = shareItem.getExtraData() == null
                ? null
                : shareItem.getExtraData().getMimeType();
        return (mimeType == null) ? MIME_TYPE_ALL : mimeType;
    }

    @Override
    public void shareFiles(ArrayList<Uri> filesUri) {
        Intent sharingIntent = IntentFactory.createSendMultipleIntent(filesUri);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sharingIntent);
        // Reports how many URIs were shared, for example 3 for three selected files.
        analytics.onMultiSelectShare(filesUri.size());
    }

    @Override
    public void addCalendarEvent(long startDateMillis, long endDateMillis) {
        // ACTION_EDIT on the event item type opens a calendar editor prefilled with the given
        // start and end in milliseconds, as a timed event rather than an all-day one.
        Intent reminderIntent = new Intent(Intent.ACTION_EDIT);
        reminderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reminderIntent.setType("vnd.android.cursor.item/event");
        reminderIntent.putExtra("beginTime", startDateMillis);
        reminderIntent.putExtra("endTime", endDateMillis);
        reminderIntent.putExtra("allDay", false);
        context.startActivity(reminderIntent);
    }

    @Override
    public void removeItem(ShareItem shareItem) {
        shareItemRepository.removeItem(shareItem.getId());
        // Analytics receives the enum constant name of the removed item's status state.
        analytics.remove(shareItem.getStatus().getState().name());
    }

    @Override
    public void saveFile(ShareItem shareItem) {
        // For file items the content holds a URI string, which is parsed before saving.
        fileAction.saveFile(Uri.parse(shareItem.getContent()));
        Toast.makeText(context, R.string.toast_copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openFile(ShareItem shareItem) {
        fileAction.openFile(Uri.parse(shareItem.getContent()), getMimeType(shareItem));
        analytics.onOpenFile();
    }

    @Override
    public void copyText(ShareItem shareItem) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE);
        // The item content goes onto the clipboard as plain text, with "copied text" as the clip
        // label.
        ClipData clip = ClipData.newPlainText("copied text", shareItem.getContent());
        clipboard.setPrimaryClip(clip);

        Toast.makeText(context, R.string.toast_copied_to_clipboard, Toast.LENGTH_SHORT).show();
        analytics.onCopyText();
    }

    @Override
    public void removeItems(List<ShareItem> shareItems) {
        // Removes items one at a time through the repository, then reports analytics once with the
        // total count, for example 4 for four items.
        for (ShareItem shareItem : shareItems) {
            shareItemRepository.removeItem(shareItem.getId());
        }
        analytics.onMultiSelectRemove(shareItems.size());
    }

    @Override
    public void dialPhone(String phoneNumber) {
        // Uri.fromParts wraps the number as a tel: URI; ACTION_DIAL fills in the dialer without
        // placing the call.
        Intent intent = new Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", phoneNumber, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void sendItem(ShareItem shareItem) {
        Intent sendIntent;
        // TEXT items send their content as text with the share_text string; every other type is
        // sent as a file URI with the item's MIME type. onShareFile is reported for both branches.
        if (shareItem.getType() == ShareItem.ShareType.TEXT) {
            sendIntent = IntentFactory.createSendTextIntent(
                    shareItem.getContent(),
                    context.getString(R.string.share_text));
        } else {
            Uri contentUri = Uri.parse(shareItem.getContent());
            sendIntent = IntentFactory.createSendFileIntent(getMimeType(shareItem), contentUri);
        }
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sendIntent);
        analytics.onShareFile();
    }
}

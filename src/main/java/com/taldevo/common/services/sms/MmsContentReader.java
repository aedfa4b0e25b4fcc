/*
 * Reads the parts of one stored MMS message through the content resolver and splits them into
 * joined plain text plus a caller-supplied list of non-text parts. getMmsContent queries the part
 * table for the message. For each row it either collects text, from the part's file via
 * loadPartText or from its inline text column, or records a SMIL part with empty data, or loads
 * the raw bytes with loadPartData. Image and video parts also set the hasAttachments flag of the
 * returned MmsContent.
 */
package com.taldevo.common.services.sms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import app.log.Logger2;

import com.google.android.mms.ContentType;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class MmsContentReader {

    private static final String TAG = "SmsLegacy";
    /**
     * Supplies the content resolver for every query and stream, so it must be non-null before any
     * read.
     */
    private Context context;

    /**
     * One non-text part handed back to the caller. rawData is empty for SMIL parts and holds the
     * whole stream otherwise.
     */
    public static class MmsPart {

        public MmsPart(String mimeType, String partId, byte[] rawData) {
            this.mimeType = mimeType;
            this.partId = partId;
            this.rawData = rawData;
        }

        public String mimeType;
        public String partId;
        public byte[] rawData;
    }

    /**
     * Result of getMmsContent. text is all text/plain parts joined with no separator, and the
     * no-argument form means empty text and no attachments.
     */
    static class MmsContent {

        public String text;

        public boolean hasAttachments;

        public MmsContent() {
            this("", false);
        }

        public MmsContent(String text, boolean hasAttachments) {
            this.text = text;
            this.hasAttachments = hasAttachments;
        }
    }

    public MmsContentReader(Context context) {
        this.context = context;
    }

    /**
     * Get a byte array of a Part's data
     */
    private byte[] loadPartData(final String _id) {
        Uri partURI;
        // Appends /part/ and the id to the MMS content URI, giving the same path loadPartText
        // builds with withAppendedPath.
        partURI = Uri.parse(Telephony.Mms.CONTENT_URI + "/part/" + _id);
        // A missing stream and an IOException both yield null, so callers cannot tell them apart.
        // try-with-resources closes the stream in either case.
        try (final InputStream is = context.getContentResolver().openInputStream(partURI)) {
            if (is == null) {
                return null;
            }
            final byte[] bytes;
            try (final ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                // Copies in 4096-byte chunks until read returns -1, so the whole part is gathered
                // in memory whatever its size.
                while ((n = is.read(buffer, 0, buffer.length)) != -1) {
                    os.write(buffer, 0, n);
                }
                os.flush();
                bytes = os.toByteArray();
            }
            return bytes;
        } catch (final IOException e) {
            Logger2.logErrorWithException(TAG, "getMmsData IOException=" + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Decodes a file-backed text part as UTF-8, keeping line breaks as stored. Null means there
     * was no stream or a read error.
     */
    private String loadPartText(final String id) {
        Uri partURI;
        partURI = Uri.withAppendedPath(Telephony.Mms.CONTENT_URI, "part/" + id);
        StringBuilder sb = new StringBuilder();
        try (InputStream is = context.getContentResolver().openInputStream(partURI)) {
            if (is == null) {
                return null;
            }
            try (
                    final InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                    final BufferedReader reader = new BufferedReader(isr)
            ) {
                char[] buffer = new char[4096];
                int n;
                // Reading char chunks through one reader keeps the decoder state across reads, so
                // UTF-8 sequences that straddle a chunk boundary still decode correctly.
                while ((n = reader.read(buffer, 0, buffer.length)) != -1) {
                    sb.append(buffer, 0, n);
                }
                return sb.toString();
            }
        } catch (final IOException e) {
            Logger2.logErrorWithException(TAG, "getMmsLine IOException=" + e.getMessage(), e);
            return null;
        }
    }

    private static boolean isMediaType(final String contentType) {
        return ContentType.isImageType(contentType) || ContentType.isVideoType(contentType);
    }

    /**
     * fills texts, attachments
     */
    public MmsContent getMmsContent(final long mmsId, final List<MmsPart> ret) {
        // Selects every part row whose mid column equals the message id. No sort order is given,
        // so rows come in the provider's default order.
        final String selectionPart = "mid=" + mmsId;
        final Uri uri = Uri.withAppendedPath(Telephony.Mms.CONTENT_URI, "part");
        final String[] projection = new String[]{"_id", "ct", "_data", "text"};
        try (final Cursor cursor = context.getContentResolver().query(uri, projection, selectionPart, null, null)) {
            // A null or empty cursor returns empty text with no attachments and leaves ret
            // untouched.
            if ((cursor == null) || (cursor.getCount() == 0)) {
                return new MmsContent();
            }
            final StringBuilder content = new StringBuilder();
            boolean hasAttachments = false;
            if (cursor.moveToFirst()) {
                do {
                    final String partId = cursor.getString(cursor.getColumnIndex("_id"));
                    final String type = cursor.getString(cursor.getColumnIndex("ct"));
                    Logger2.logTrace(TAG, "getMmsContent: partId=" + partId + ", contentType=" + type);
                    // Text parts never go into ret. Their content is appended to the running text
                    // instead.
                    if ("text/plain".equals(type)) {
                        String data = null;
                        // A non-null _data column means the text is stored in a file, so it is
                        // streamed. Otherwise the inline text column is used. A null from either
                        // source is skipped rather than appended.
                        final String partData = cursor.getString(cursor.getColumnIndex("_data"));
                        if (partData != null) {
                            data = loadPartText(partId);
                        } else {
                            data = cursor.getString(cursor.getColumnIndex("text"));
                        }
                        if (data != null) {
                            content.append(data);
                        }
                    } else if ("application/smil".equals(type)) {
                        Logger2.logTrace(TAG, "getMmsContent: adding dummy smil data");
                        // SMIL parts are listed with an empty byte array and are never read from
                        // storage.
                        ret.add(new MmsPart(type, partId, new byte[]{}));
                    } else {
                        // Only image and video types set hasAttachments. Other non-text types are
                        // still loaded into ret but leave the flag false.
                        if (isMediaType(type)) {
                            hasAttachments = true;
                        }
                        final byte[] data = loadPartData(partId);
                        Logger2.logDebug(TAG,
                                "getMmsContent: found " + type
                                        + " of size=" + (data != null ? data.length : "null")
                                        + " for mms id=" + mmsId);
                        // A part whose data could not be read is logged with size=null and left
                        // out of ret.
                        if (data != null) {
                            ret.add(new MmsPart(type, partId, data));
                        }
                    }
                } while (cursor.moveToNext());
                // Example: the parts text 'Hi', an image and text ' there' give the text 'Hi
                // there', hasAttachments true, and one image part appended to ret.
                return new MmsContent(content.toString(), hasAttachments);
            }

        }
        // Reached only when moveToFirst fails on a cursor that reported rows.
        return new MmsContent();
    }

}

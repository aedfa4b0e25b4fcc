/*
 * Builds MAP handles and timestamps without reflection. A handle packs a type code (1 generic, 2
 * SMS, 3 MMS) into the top 4 bits of a 64-bit value and the content-provider id into the rest. The
 * result is printed as 16 uppercase hex digits.
 */
package com.taldevo.common.services.sms;

import android.content.Context;
import android.net.Uri;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Provides a method to create the MAP handle without needing to use reflection
 */
public class MapHandleFormatter implements MapHandleProvider {

    // Generic type
    private static final long TYPE_GENERIC = 1;
    // SMS type
    private static final long TYPE_SMS = 2;

    // MMS type
    private static final long TYPE_MMS = 3;

    @Override
    public String createHandle(Context context, long cpHandle, boolean isSms) {
        return formatHandle(isSms ? TYPE_SMS : TYPE_MMS, cpHandle);
    }

    @Override
    public String createHandleFromUri(Context context, Uri contentUri) {
        long cpHandle = MapHandleUtils.parseContentId(contentUri);
        // -1 is parseContentId's error value and gives an empty handle. An 'sms' authority in any
        // case selects type 2, and anything else gets type 3.
        if (cpHandle == -1) {
            return "";
        } else {
            return createHandle(context, cpHandle, contentUri.getAuthority().equalsIgnoreCase("sms"));
        }
    }

    @Override
    public String createHandleForId(long cpId) {
        return formatHandle(TYPE_GENERIC, cpId);
    }

    @Override
    public String formatDate(long cpDate) {
        Calendar date = new GregorianCalendar();
        date.setTimeInMillis(cpDate);

        return formatCalendar(date);
    }

    private static String formatCalendar(Calendar date) {
        int year = date.get(Calendar.YEAR);
        // Months are zero-based so need to add 1
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DATE);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        int second = date.get(Calendar.SECOND);

        // Fields are zero-padded and the year takes at least 4 digits, so month index 2 prints as
        // 03.
        String result = String.format(Locale.ROOT, "%04d%02d%02dT%02d%02d%02d",
                year, month, day, hour, minute, second);

        return result;
    }

    // The type goes into the top 4 bits, the id into the lower 60 bits
    private static String formatHandle(long type, long cpId) {
        // Example: type 2 and id 5 give 2000000000000005. Id -1 is cut to 0x0FFFFFFFFFFFFFFF
        // before the type is added.
        long packedValue = type << 60 | (cpId & 0x0fffffffffffffffL);

        String result = String.format(Locale.ROOT, "%016X", packedValue);

        return result;
    }
}

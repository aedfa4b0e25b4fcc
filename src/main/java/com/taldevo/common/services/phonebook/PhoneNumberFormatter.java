package com.taldevo.common.services.phonebook;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Phone number forms used by the phonebook and SMS code: the number as shown (formatted for the
 * default country) and its normalized form (digits and a leading '+' only) used as a key.
 */
public final class PhoneNumberFormatter {

    private PhoneNumberFormatter() {
    }

    /** Digits (and '+') only; letters are turned into their keypad digits. */
    public static String normalize(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        return PhoneNumberUtils.normalizeNumber(number);
    }

    /** The number formatted for the default country, or as given when it cannot be formatted. */
    public static String format(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        String formatted = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
        return formatted != null ? formatted : number;
    }

    public static String getCleanNumber(String number) {
        return normalize(number);
    }

    public static String formatNumber(String number) {
        return format(number);
    }

    /** Key for matching one number written in several forms: the normalized number's last digits. */
    public static String toIndexNumber(String number) {
        String normalized = normalize(number);
        return normalized.length() > 7 ? normalized.substring(normalized.length() - 7) : normalized;
    }
}

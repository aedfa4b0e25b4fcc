/*
 * Turns SMS/MMS content-provider ids into MAP handle strings and formats MAP timestamps.
 * toMapHandle first calls getMapHandle in the system Bluetooth app's BluetoothMapUtils through
 * reflection, which initReflection loads once. When that gives nothing, it ORs the id with a mask
 * taken from that class's constants, a per-model table or a default. The reflected class, method,
 * enum constants and masks are shared static state guarded by lock. Phone type, SMS enum name,
 * masks and device model are cached lazily under the class lock. uriToMapHandle parses a content
 * URI into an id first.
 */
package com.taldevo.common.services.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.log.Logger2;
import app.prefs.SettingsIntProvider;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

// Computes SMS/MMS MAP handles.
// This class contains all the messy reflection required to get the SMS map handle value from the system Bluetooth app,
// with fallback handle masks for devices where the reflection fails.

public class MapHandleUtils {
    private static final String LOG_TAG = "MapUtils";

    /**
     * Printed as the single leading hex digit in formatHandleForId.
     */
    private static final long HANDLE_TYPE_PREFIX = 0x1L;

    // Guards the reflection state
    private static final Object lock = new Object();

    // Cached reflection results
    private static Method getMapHandleMethod;
    /**
     * Set together with bluetoothLoader by initReflection under lock, and stays null when loading
     * fails.
     */
    private static Class<?> bluetoothMapUtilsClass;
    private static PathClassLoader bluetoothLoader;

    private static final int SMS_INDEX = 0;
    private static final int MMS_INDEX = 1;
    /**
     * Indexed by SMS_INDEX and MMS_INDEX; a null entry means that mask has not been computed yet.
     */
    private static Long[] cachedMasks = {null, null};
    /**
     * Cached TelephonyManager phone type, read once on first use.
     */
    private static Integer phoneType;
    /**
     * Constants of BluetoothMapUtils$TYPE picked by name; any name the loaded enum lacks leaves
     * its field null.
     */
    private static Enum smsGsmType;
    private static Enum smsCdmaType;
    private static Enum mmsType;
    /**
     * Values of the matching static long fields in BluetoothMapUtils; null until initReflection
     * reads them, and null when reading fails.
     */
    private static Long mmsMask;
    private static Long smsGsmMask;
    private static Long smsCdmaMask;

    // Fallback masks by device model; a trailing '*' matches any model with that prefix
    private static BuggyDeviceMask[] gsmBuggyDeviceMasks = {
            new BuggyDeviceMask("SAMSUNG SM-N910F", 0x0200000000000000L),
            new BuggyDeviceMask("SAMSUNG SM-J500M", 0x0200000000000000L),
            new BuggyDeviceMask("SAMSUNG SM-G800H", 0x0200000000000000L),
            new BuggyDeviceMask("SAMSUNG *", 0x0040000000000000L)
    };

    /**
     * Each table is scanned in order and the first match wins, so exact models must stay ahead of
     * the 'SAMSUNG *' wildcard.
     */
    private static BuggyDeviceMask[] cdmaBuggyDeviceMasks = {
            new BuggyDeviceMask("SAMSUNG SM-N910F", 0x0400000000000000L),
            new BuggyDeviceMask("SAMSUNG SM-J500M", 0x0400000000000000L),
            new BuggyDeviceMask("SAMSUNG SM-G800H", 0x0400000000000000L),
            new BuggyDeviceMask("SAMSUNG *", 0x0080000000000000L)
    };

    private static BuggyDeviceMask[] mmsBuggyDeviceMasks = {
            new BuggyDeviceMask("SAMSUNG SM-N910F", 0x0080000000000000L),
            new BuggyDeviceMask("SAMSUNG SM-J500M", 0x0080000000000000L),
            new BuggyDeviceMask("SAMSUNG SM-G800H", 0x0080000000000000L),
            new BuggyDeviceMask("SAMSUNG *", 0x0010000000000000L)
    };

    /**
     * Set once a reflected getMapHandle call yields null and never cleared. From then on every
     * handle, SMS or MMS, uses the mask path.
     */
    private static boolean reflectionFailed;
    /**
     * Cached SMS enum name. It stays null for phone types other than GSM and CDMA, so those are
     * recomputed on each call.
     */
    private static String smsHandleEnumValue;

    private static String deviceModel = null;

    /**
     * Prints the prefix digit and then the id as 16 hex digits, giving 17 characters: id 5 becomes
     * 10000000000000005 and id -1 becomes 1FFFFFFFFFFFFFFFF.
     */
    public static String formatHandleForId(long cpId) {
        String result = String.format(Locale.ROOT, "%X%016X", HANDLE_TYPE_PREFIX, cpId);

        return result;
    }

    /**
     * Converts epoch milliseconds in the default time zone.
     */
    public static String formatTimestamp(long cpDate) {
        Calendar date = new GregorianCalendar();
        date.setTimeInMillis(cpDate);

        return formatCalendar(date);
    }

    /**
     * Unless the setting disables it or an earlier attempt failed, asks the Bluetooth app for the
     * handle via reflection. Otherwise it ORs the id with a cached handle mask. An exception from
     * any step gives an empty string.
     */
    public static String toMapHandle(Context context, long cpHandle, boolean isSms) {

        String mapHandle;

        try {

            ContentResolver cr = context.getContentResolver();
            SettingsIntProvider settings = new SettingsIntProvider(cr);
            // Only a setting value of 1 skips reflection, and the setting is read on every call.
            boolean skipReflection = (settings.getInt("taldevo_sms_skip_ref", 0) == 1);

            Logger2.logDebug(LOG_TAG, "sms skip reflection: " + skipReflection);

            if (!skipReflection) {

                if (!reflectionFailed) {

                    // For an SMS on a phone type other than GSM or CDMA the enum name is null. The
                    // switch in getMapHandleViaReflection then throws, the exception is caught
                    // there and null comes back, which sends this call to the mask path.
                    String mapHandleEnum = isSms ? getSmsEnumValue(context) : getMmsEnumName();

                    // Get the SMS Map handle corresponding to the cpHandle, by calling MapUtils.getMapHandle() using reflection
                    String handleValue = getMapHandleViaReflection(context, cpHandle, mapHandleEnum);

                    if (handleValue != null) {
                        Logger2.logDebug(LOG_TAG, "contentUriToMapHandle()" +
                                ": handle = '" + cpHandle +
                                "', Returning MAP handle obtained via getMapHandleValueViaReflection(): '" + handleValue + "'");
                        return handleValue;
                    }

                    Logger2.logDebug(LOG_TAG, "WARNING: contentUriToMapHandle():" +
                            " Failed to get map handle for cpHandle '" + cpHandle + "'" +
                            " by calling MapUtils.getMapHandle() via reflection.");

                    // A single null result disables reflection for both SMS and MMS for the rest
                    // of the process.
                    reflectionFailed = true;
                }
            }

            Logger2.logDebug(LOG_TAG, "contentUriToMapHandle(): Trying to get the MAP Handle Mask...");
            // Example: the GSM default mask 0x0400000000000000 with cpHandle 5 gives
            // 0400000000000005. cpHandle itself is not masked, so any high bits it has are kept.
            mapHandle = String.format(Locale.ROOT, "%016X", getHandleMask(context, isSms) | cpHandle);

            Logger2.logDebug(LOG_TAG, "contentUriToMapHandle()" +
                    ": handle = '" + cpHandle +
                    "', Returning handle '" + mapHandle + "'");

        } catch (Exception e) {
            mapHandle = "";
            Logger2.logDebug(LOG_TAG, "contentUriToMapHandle()" +
                    ": handle = '" + cpHandle +
                    "',  ERROR: caught exception " + e.getMessage());
        }

        return mapHandle;
    }

    /**
     * An 'sms' authority in any case selects SMS. parseContentId only lets 'mms' through
     * otherwise, so every other accepted URI is MMS.
     */
    public static String uriToMapHandle(Context context, Uri contentUri) {
        long cpHandle = parseContentId(contentUri);
        if (cpHandle == -1) {
            return "";
        } else {
            return toMapHandle(context, cpHandle, contentUri.getAuthority().equalsIgnoreCase("sms"));
        }
    }

    /**
     * The year uses %d and is not padded, while the other fields are two digits, so month index 0
     * prints as 01.
     */
    private static String formatCalendar(Calendar date) {
        int year = date.get(Calendar.YEAR);
        // Months are zero-based so need to add 1
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DATE);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        int second = date.get(Calendar.SECOND);

        String result = String.format(Locale.ROOT, "%d%02d%02dT%02d%02d%02d",
                year, month, day, hour, minute, second);

        return result;
    }

    public static long parseContentId(Uri contentUri) {
        // Handle provided is of the form content://mms/5, we need to extract the "5"
        // If it's not in that format, return -1 as an error

        long handle;

        // Validate input
        if (contentUri == null) {
            handle = -1;
            Logger2.logDebug(LOG_TAG, "SmsSentReceiver.contentUriToMapHandle(): ERROR: contentUri is null");
        } else if (contentUri.getScheme() == null || !contentUri.getScheme().equalsIgnoreCase("content")) {
            handle = -1;
            Logger2.logDebug(LOG_TAG, "SmsSentReceiver.contentUriToMapHandle(): ERROR: Content URI Scheme is '" + contentUri.getScheme() + "', expected 'content'");
        } else if (contentUri.getAuthority() == null || !(contentUri.getAuthority().equalsIgnoreCase("sms") || contentUri.getAuthority().equalsIgnoreCase("mms"))) {
            handle = -1;
            Logger2.logDebug(LOG_TAG, "SmsSentReceiver.contentUriToMapHandle(): ERROR: Content URI Authority is '" + contentUri.getAuthority() + "', expected 'sms' or 'mms'");
        } else {
            String path = contentUri.getPath();

            if (path == null || !path.startsWith("/")) {
                handle = -1;
                Logger2.logDebug(LOG_TAG, "SmsSentReceiver.contentUriToMapHandle(): ERROR: Content URI path '" + path + "' does not start with '/'");
            } else {
                String idStr = contentUri.getLastPathSegment();

                if (idStr == null) {
                    handle = -1;
                } else {
                    handle = Long.parseLong(idStr);
                }
            }
        }

        return handle;
    }

    /**
     * Synchronized on the class with a null check, so the model string is built at most once.
     */
    private static synchronized String getDeviceModel() {

        if (deviceModel == null) {
            deviceModel = buildDeviceModel();
        }
        return deviceModel;
    }

    /**
     * Avoids repeating the maker: manufacturer 'samsung' with model 'SM-G800H' gives 'SAMSUNG
     * SM-G800H', while a model that already starts with the manufacturer is used alone. A null
     * part counts as empty, and an empty manufacturer yields the model alone.
     */
    private static String buildDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (manufacturer == null) {
            manufacturer = "";
        }
        if (model == null) {
            model = "";
        }
        if (model.toUpperCase().startsWith(manufacturer.toUpperCase())) {
            return model.toUpperCase();
        } else {
            return manufacturer.toUpperCase() + " " + model.toUpperCase();
        }
    }

    /**
     * Synchronized on the class, not on lock. Each of the two masks is computed once per process,
     * so a later change of phone type is not seen.
     */
    private static synchronized long getHandleMask(Context context, boolean isSms) {
        int index = isSms ? SMS_INDEX : MMS_INDEX;
        if (cachedMasks[index] == null) {
            cachedMasks[index] = computeHandleMask(context, isSms);
        }
        return cachedMasks[index];
    }

    /**
     * Picks the table, default and constant name from the message kind and phone type. It then
     * prefers the constant read from the Bluetooth app, then a device-model match, then the
     * default.
     */
    private static long computeHandleMask(Context context, boolean isSms) {

        long handleMask = 0L;

        int type = getPhoneType2(context);

        BuggyDeviceMask[] buggyDeviceMasks;
        long defaultMask;
        String maskConstantName;
        if (isSms) {

            switch (type) {
                case TelephonyManager.PHONE_TYPE_GSM:
                    buggyDeviceMasks = gsmBuggyDeviceMasks;
                    defaultMask = 0x0400000000000000L;
                    maskConstantName = "HANDLE_TYPE_SMS_GSM_MASK";
                    break;
                case TelephonyManager.PHONE_TYPE_CDMA:
                    buggyDeviceMasks = cdmaBuggyDeviceMasks;
                    defaultMask = 0x0800000000000000L;
                    maskConstantName = "HANDLE_TYPE_SMS_CDMA_MASK";
                    break;
                // Covers any other value, such as PHONE_TYPE_NONE or PHONE_TYPE_SIP.
                default:
                    Logger2.logDebug(LOG_TAG, "WARNING: getHandleMaskInternal():" +
                            " Unknown phone type: [" + type + "], assuming GSM and hoping the best");
                    // Fall back to GSM
                    buggyDeviceMasks = gsmBuggyDeviceMasks;
                    defaultMask = 0x0400000000000000L;
                    maskConstantName = "HANDLE_TYPE_SMS_GSM_MASK";
                    break;
            }
        } else {
            // MMS ignores the phone type.
            buggyDeviceMasks = mmsBuggyDeviceMasks;
            defaultMask = 0x0100000000000000L;
            maskConstantName = "HANDLE_TYPE_MMS_MASK";
        }

        // Try and get the handle mask using reflection
        Long reflectedMask;

        Logger2.logDebug(LOG_TAG, "INFO: Trying to get SMS Map Handle mask via reflection ...");

        // Null when initReflection could not read that field; this call also runs initReflection
        // if it has not run yet.
        reflectedMask = getMaskConstant(context, maskConstantName);

        if (reflectedMask != null) {

            Logger2.logDebug(LOG_TAG, "INFO: getSmsHandleMaskInternal(): got '" + maskConstantName + "' via reflection "
                    + String.format(Locale.ROOT, "0x%016X", reflectedMask));

            return reflectedMask;
        }

        Logger2.logDebug(LOG_TAG, "INFO: getSmsHandleMaskInternal():" +
                " Can't get sms handle mask via reflection. Going to guess based on model");

        // Reflection failed. We'll have to look at the device model and guess ...
        String deviceModel = getDeviceModel();

        // Example: 'SAMSUNG SM-J500M' on GSM matches its exact entry and gets 0x0200000000000000.
        // 'SAMSUNG SM-A100' matches only the wildcard and gets 0x0040000000000000. A model without
        // the 'SAMSUNG ' prefix matches nothing.
        for (BuggyDeviceMask buggyDeviceMask : buggyDeviceMasks) {
            // Handle model with wildcard
            boolean fMatches;
            // The wildcard keeps the space before '*', so the prefix compared is 'SAMSUNG ' and a
            // model such as 'SAMSUNGX' does not match.
            if (buggyDeviceMask.model.endsWith("*")) {
                fMatches = deviceModel.toUpperCase().startsWith(
                        buggyDeviceMask.model.substring(0, buggyDeviceMask.model.length() - 1).toUpperCase()
                );
            } else {
                fMatches = deviceModel.equalsIgnoreCase(buggyDeviceMask.model);
            }

            if (fMatches) {
                Logger2.logDebug(LOG_TAG, "INFO: getSmsHandleMaskInternal():" +
                        " Device model '" + deviceModel + "'" +
                        " matches buggy device model '" + buggyDeviceMask.model + "'." +
                        " MAP handle mask is " + String.format(Locale.ROOT, "0x%016X", buggyDeviceMask.mask));

                handleMask = buggyDeviceMask.mask;
                break;
            }
        }

        // Zero means no table entry matched, since every table mask is nonzero.
        if (handleMask == 0) {
            Logger2.logDebug(LOG_TAG, "INFO: getSmsHandleMaskInternal():" +
                    " Device model '" + deviceModel + "'" +
                    " not found in buggy devices database." +
                    " Returning default AOSP SMS MAP handle mask of " + String.format(Locale.ROOT, "0x%016X", defaultMask));

            handleMask = defaultMask;
        }

        return handleMask;
    }

    /**
     * Current time in the default time zone, formatted like formatTimestamp.
     */
    public static String currentTimestamp() {
        Calendar now = new GregorianCalendar();

        return formatCalendar(now);
    }

    // Calls BluetoothMapUtils.getMapHandle() via reflection; returns null if that is not possible.
    private static String getMapHandleViaReflection(Context context, long cpHandle, String handleTypeEnumValue) {
        String handle = null;

        // Loads the reflection state on first use. Failures are logged inside initReflection and
        // leave the needed fields null, so the guard below skips the call.
        initReflection(context);
        Enum handleType;
        try {
            synchronized (lock) {
                // A null name from an unsupported phone type throws NullPointerException here; it
                // is caught below, so null is returned.
                switch (handleTypeEnumValue) {
                    case "MMS":
                        handleType = mmsType;
                        break;
                    case "SMS_GSM":
                        handleType = smsGsmType;
                        break;
                    case "SMS_CDMA":
                        handleType = smsCdmaType;
                        break;
                    default:
                        handleType = null;
                }

                if (getMapHandleMethod != null && handleType != null && bluetoothMapUtilsClass != null) {
                    // Invoked under lock with the reflected enum constant that matches the name;
                    // the result is cast to String.
                    handle = (String) getMapHandleMethod.invoke(bluetoothMapUtilsClass, cpHandle, handleType);
                }
            }
        } catch (Exception e) {
            Logger2.logErrorWithException(LOG_TAG, "ERROR: getMapHandleValueViaReflection: Caught Exception: " + e.getMessage(), e);
        } catch (Error e) {
            // Errors from the reflected classes, such as linkage failures, are logged and also
            // give null.
            Logger2.logError(LOG_TAG, "ERROR: initReflection: Caught Error: " + e.getMessage());
        }

        return handle;
    }

    /**
     * Returns the enum constant name that getMapHandleViaReflection matches for MMS.
     */
    public static String getMmsEnumName() {
        return "MMS";
    }

    // Caches value
    private static synchronized int getPhoneType2(Context context) {
        if (phoneType == null) {
            phoneType = readPhoneType(context);
        }
        return phoneType;
    }

    private static Integer readPhoneType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int type = tm.getPhoneType();
        return new Integer(type);
    }

    /**
     * Caches the first GSM or CDMA result, and is synchronized on the class like the other caches.
     */
    public static synchronized String getSmsEnumValue(Context context) {
        if (smsHandleEnumValue == null) {
            smsHandleEnumValue = computeSmsEnumValue(context);
        }
        return smsHandleEnumValue;
    }

    /**
     * Maps GSM to SMS_GSM and CDMA to SMS_CDMA, writing the cache field directly as well as
     * returning the name. Other types log an error and return null.
     */
    private static String computeSmsEnumValue(Context context) {

        String mapHandleEnum = null;

        int type = getPhoneType2(context);

        switch (type) {
            case TelephonyManager.PHONE_TYPE_GSM:
                smsHandleEnumValue = "SMS_GSM";
                mapHandleEnum = smsHandleEnumValue;
                break;
            case TelephonyManager.PHONE_TYPE_CDMA:
                smsHandleEnumValue = "SMS_CDMA";
                mapHandleEnum = smsHandleEnumValue;
                break;
            default:
                Logger2.logError(LOG_TAG, "WARNING: getSmsHandleEnumValueInternal():" +
                        " Unsupported phone type [" + type + "]");
                break;
        }

        return mapHandleEnum;
    }

    /**
     * Returns the cached reflected mask for one of the three constant names, or null for an
     * unknown name or a field that was not read.
     */
    private static Long getMaskConstant(Context context, String maskConstantFieldName) {

        initReflection(context);

        Long mask;

        switch (maskConstantFieldName) {
            case "HANDLE_TYPE_MMS_MASK":
                mask = mmsMask;
                break;
            case "HANDLE_TYPE_SMS_GSM_MASK":
                mask = smsGsmMask;
                break;
            case "HANDLE_TYPE_SMS_CDMA_MASK":
                mask = smsCdmaMask;
                break;
            default:
                mask = null;
                break;
        }

        return mask;
    }

    // Loads BluetoothMapUtils from the system Bluetooth app once and caches its method, enum values and masks
    private static void initReflection(Context context) {

        // All reflection state is written under lock, the same object getMapHandleViaReflection
        // holds while invoking.
        synchronized (lock) {

            // bluetoothLoader is assigned first, so once the loader exists a later failure is not
            // retried, such as a missing class, method or field. Fields set before the failure
            // keep their values and the rest stay null.
            if (bluetoothLoader == null) {
                String pathToSystemBluetooth = "/system/app/Bluetooth/Bluetooth.apk";
                try {
                    // The APK's classes are loaded with the app's class loader as parent.
                    bluetoothLoader = new PathClassLoader(pathToSystemBluetooth, context.getClassLoader());
                    bluetoothMapUtilsClass = bluetoothLoader.loadClass("com.android.bluetooth.map.BluetoothMapUtils");

                    Class<?> typeClass = bluetoothLoader.loadClass("com.android.bluetooth.map.BluetoothMapUtils$TYPE");
                    Object[] typeConstants = typeClass.getEnumConstants();

                    // Constant names other than the three handled are ignored.
                    for (Object typeConstant : typeConstants) {
                        Enum constantValue = (Enum) typeConstant;
                        String constantName = constantValue.name();
                        switch (constantName) {
                            case "MMS":
                                mmsType = constantValue;
                                break;
                            case "SMS_GSM":
                                smsGsmType = constantValue;
                                break;
                            case "SMS_CDMA":
                                smsCdmaType = constantValue;
                                break;
                        }
                    }

                    // Requires the exact signature getMapHandle(long, TYPE).
                    getMapHandleMethod = bluetoothMapUtilsClass.getDeclaredMethod("getMapHandle", long.class, typeClass);

                    Field mmsMaskField = bluetoothMapUtilsClass.getDeclaredField("HANDLE_TYPE_MMS_MASK");
                    // setAccessible allows reading the field even when it is not public, and
                    // getLong(null) reads it as a static field.
                    mmsMaskField.setAccessible(true);
                    mmsMask = mmsMaskField.getLong(null);

                    Field smsGsmMaskField = bluetoothMapUtilsClass.getDeclaredField("HANDLE_TYPE_SMS_GSM_MASK");
                    smsGsmMaskField.setAccessible(true);
                    smsGsmMask = smsGsmMaskField.getLong(null);

                    Field smsCdmaMaskField = bluetoothMapUtilsClass.getDeclaredField("HANDLE_TYPE_SMS_CDMA_MASK");
                    smsCdmaMaskField.setAccessible(true);
                    smsCdmaMask = smsCdmaMaskField.getLong(null);

                    Logger2.logDebug(LOG_TAG, String.format("INFO: initReflection: mms mask=%s, gsm mask=%s, cdma mask=%s",
                            String.format(Locale.ROOT, "0x%016X", mmsMask),
                            String.format(Locale.ROOT, "0x%016X", smsGsmMask),
                            String.format(Locale.ROOT, "0x%016X", smsCdmaMask)
                    ));
                } catch (Exception e) {
                    Logger2.logErrorWithException(LOG_TAG, "ERROR: initReflection: Caught Exception: " + e.getMessage(), e);
                } catch (Error e) {
                    Logger2.logError(LOG_TAG, "ERROR: initReflection: Caught Error: " + e.getMessage());
                }
            }
        }
    }

    // Configuration data for buggy devices
    private static class BuggyDeviceMask {
        /**
         * Compared ignoring case; a trailing '*' turns it into a prefix match.
         */
        public String model;
        /**
         * Must be nonzero, since zero means no match in computeHandleMask.
         */
        public long mask;

        public BuggyDeviceMask(String model, long mask) {
            this.model = model;
            this.mask = mask;
        }
    }
}

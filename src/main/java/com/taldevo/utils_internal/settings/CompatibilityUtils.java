/*
 * Static helpers for device- and vendor-specific behavior. They detect MIUI, Samsung Experience,
 * listed LG models, MediaTek hardware, admin users and the system uid; check media projection and
 * overlay permissions; load native libraries; read asset text; and size video to the display's
 * aspect ratio. Several checks reach hidden platform members through reflection and fall back in a
 * set order, for example hasBeamingPermission2 trying the projection service first and app ops
 * second. canShowFloatingWindow sends MIUI devices through checkAppOp and all others through
 * Settings.canDrawOverlays. getRatioAdaptedVideoResolution builds on getRealDisplayRect and aligns
 * its output with alignDown.
 */
package com.taldevo.utils_internal.settings;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.UserInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.Settings;
import android.view.Display;

import app.log.Logger2;
import app.util.ReflectionUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

//
// Contains procedures related to device special characteristics.
//


public class CompatibilityUtils {
    private static final String TAG = "CompatibilityUtils";

    private static boolean overlayOverride = false;
    private static boolean beamingOverride = false;
    private static int year2038 = 2038;
    /**
     * Granularity used by alignDown, so each dimension from getRatioAdaptedVideoResolution is a
     * multiple of it. It must stay nonzero because alignDown computes num % videoAlignment.
     */
    private static int videoAlignment = 16;

    public static boolean alwaysSupported() {

        return true;
    }

    public static boolean alwaysAllowed(){
        return true;
    }

    public static boolean isBeamingOverridden(){
        return beamingOverride;
    }

    public static boolean isOverlayOverridden(){
        return overlayOverride;
    }

    public static int getYear2038() { return year2038; }

    /**
     * The property defaults to "0", and non-numeric text also yields 0. So 0 means either absent
     * or unparseable.
     */
    public static int getMiuiVersionCode(){
        try {
            String s = SystemProperties.get("ro.miui.ui.version.code", "0");
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            Logger2.logDebug(TAG, "failed to parse miui version");

            return 0;
        }
    }

    /**
     * True only when the current user is an admin and not a guest. Both flags are logged before
     * the result is computed.
     */
    public static boolean isRunningUserAdmin2(Context context) {
        int myUserId = UserHandle.myUserId();

        UserInfo userInfo = UserManager.get(context).getUserInfo(myUserId);
        Logger2.logDebug(TAG, "isRunningUserAdmin() - guest:" + userInfo.isGuest() + " admin:" + userInfo.isAdmin());

        return !userInfo.isGuest() && userInfo.isAdmin();
    }



    /**
     * First path: read the hidden mService field of the media projection system service, or on
     * failure wrap the "media_projection" binder through IMediaProjectionManager.Stub.asInterface.
     * Then call hasProjectionPermission with this app's uid and package. Any exception on the
     * whole path hands over to hasBeamingPermissionByAppOps, which may itself throw
     * UnsupportedOperationException.
     */
    public static boolean hasBeamingPermission2(Context context) throws UnsupportedOperationException {
        try {
            Class mediaProjectionManagerClass = Class.forName("android.media.projection.MediaProjectionManager");
            Object mediaProjectionManagerService;

            try {
                mediaProjectionManagerService = ReflectionUtils.getFieldValue(mediaProjectionManagerClass,
                        context.getSystemService("media_projection"), "mService");
            } catch (Exception e) {
                Logger2.logDebug(TAG, "hasBeamingPermission() trying another way to get the service media projection service..");

                // fall back to the "media_projection" binder registered in ServiceManager
                Class serviceManagerClass = Class.forName("android.os.ServiceManager");
                Object binder = ReflectionUtils.invokeMethod(serviceManagerClass, null,
                                                             "getService",
                                                             new Class[] { String.class },
                                                             "media_projection");
                Class mediaProjectManagerClass = Class.forName("android.media.projection.IMediaProjectionManager$Stub");
                mediaProjectionManagerService = ReflectionUtils.invokeMethod(mediaProjectManagerClass, null,
                                                                             "asInterface",
                                                                             new Class[] { IBinder.class },
                                                                             binder);
            }

            Class mediaProjectionManagerInterface = Class.forName("android.media.projection.IMediaProjectionManager");
            Class[] methodParams = new Class[] {int.class, String.class};
            // A null result fails when unboxed at the return inside this try, so it too leads to
            // the app-ops check.
            Boolean hasBeamingPermission = (Boolean) ReflectionUtils.invokeMethod(mediaProjectionManagerInterface,
                                                                          mediaProjectionManagerService,
                                                                          "hasProjectionPermission",
                                                                          methodParams,
                                                                          android.os.Process.myUid(),
                                                                          context.getPackageName());

            Logger2.logDebug(TAG, "hasBeamingPermission(): has beaming permission =" + hasBeamingPermission);
            return hasBeamingPermission;
        } catch (Exception e) {
            Logger2.logErrorWithException(TAG, "hasBeamingPermission() first method of checking failed!", e);
            return hasBeamingPermissionByAppOps(context);
        }
    }

    /**
     * Grants at once if CAPTURE_VIDEO_OUTPUT is held by this pid and uid. Otherwise it reads the
     * hidden OP_PROJECT_MEDIA constant and asks noteOpNoThrow for the mode, returning true only on
     * MODE_ALLOWED. Any reflective or runtime failure becomes UnsupportedOperationException, which
     * callers must handle.
     */
    public static boolean hasBeamingPermissionByAppOps(Context context) throws UnsupportedOperationException
    {
        boolean hasBeamingPermission = false;

        try {
            AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
            hasBeamingPermission = context.checkPermission("android.permission.CAPTURE_VIDEO_OUTPUT",
                    android.os.Process.myPid(),
                    android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
            if (!hasBeamingPermission) {
                String packageName = context.getPackageName();
                int opProjectMedia = (int)ReflectionUtils.getStaticFieldValue(appOpsManager.getClass(), "OP_PROJECT_MEDIA");
                int currentMode = (int)ReflectionUtils.invokeMethod(
                        appOpsManager.getClass(),
                        appOpsManager,
                        "noteOpNoThrow",
                        new Class[]{int.class, int.class, String.class},
                        opProjectMedia,
                        android.os.Process.myUid(),
                        packageName
                );
                hasBeamingPermission = currentMode == AppOpsManager.MODE_ALLOWED;
            }
        } catch (Exception e) {
            Logger2.logErrorWithException(TAG, "hasBeamingPermission() error!", e);
            throw new UnsupportedOperationException(e);
        }

        return hasBeamingPermission;
    }

    private static boolean hasSamsungExperienceFeature(Context context) {
        // False for a null context; otherwise true if either feature flag is present.
        return context != null &&
                (context.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile") ||
                        context.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite"));
    }

    /**
     * Tries every name in order and keeps going after a failure. Returns true if at least one
     * library loaded.
     */
    public static boolean loadGpuDrivers()
    {
        boolean loaded = false;

        final String[] LIBS = {"OpenCL","PVRCOL","GLES_mali", "llvm-a3xx"};

        String property = System.getProperty("java.library.path");
        Logger2.logDebug(TAG, "Paths: " + property);

        for (String lib : LIBS) {
            try {
                System.loadLibrary(lib);
                loaded = true;
                Logger2.logError(TAG, "Loaded : " + lib);
            }
            catch (Throwable err) {
                Logger2.logError(TAG, "Could not load: " + lib + " message:" + err.getMessage());
            }
        }

        return loaded;
    }

    /**
     * With false, the SDK level is appended; on API 29 the name is "core.integration.29". Load
     * failures are not caught here and reach the caller.
     */
    public static void loadIntegrationLibrary(boolean correctVerion){
        if (correctVerion){
            System.loadLibrary("core.integration");
        } else {
            System.loadLibrary("core.integration." + Build.VERSION.SDK_INT);
        }
    }

    /**
     * Reads the whole asset line by line with the default charset and appends '\n' after every
     * line. Any original line terminator is therefore normalized, and non-empty output always ends
     * in a newline. An IOException is rethrown unchecked.
     */
    public static String readAssetText(Context context, String filePath)
    {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(filePath);

            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line;
            do {
                line = br.readLine();
                if (line != null) {
                    sb.append(line);
                    sb.append('\n');
                }
            } while (line != null);

            String result = sb.toString();
            br.close();
            return result;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // Covers the path where reading throws before br.close(). On the normal path the
            // stream is already closed, and closing a Closeable again has no effect.
            if (null != inputStream) {
                try {inputStream.close(); } catch (IOException ignore) {}
            }
        }
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }

    public static IBinder getBinder(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }

    /**
     * True only when the app's uid equals SYSTEM_UID. A package-not-found error yields false.
     */
    public static boolean isSystemApp2(Context context) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        boolean res = false;

        try {
            ai = pm.getApplicationInfo(context.getPackageName(), 0);

            Logger2.logDebug(TAG, "isSystemApp(): uid=" + ai.uid);

            if (ai.uid == android.os.Process.SYSTEM_UID) {
                res = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return res;
    }

    public static boolean canShowFloatingWindow(Context context)
    {
        // isMiui may run twice here, and each call logs its result.
        boolean canDraw = (isMiui() && isMiuiFloatWindowOpAllowed(context)) ||
                (!isMiui() && Settings.canDrawOverlays(context));
        Logger2.logDebug(TAG, "canShowFloatingWindow: " + canDraw);

        return canDraw;
    }

    // True when required, on Android 10 or later, and a floating window can't be shown yet.
    public static boolean needsOverlayPermission(Context context, boolean required) {
        return required && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !canShowFloatingWindow(context);
    }

    public static boolean isMiui()
    {
        // The manufacturer is checked first. Only on a matching device does any of the three MIUI
        // properties being non-empty count as detection.
        if (!Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            Logger2.logDebug(TAG, "isMiui=false");
            return false;
        }

        boolean detected = false;
        if (!SystemProperties.get("ro.miui.ui.version.code", "").equals("") ||
                !SystemProperties.get("ro.miui.ui.version.name", "").equals("") ||
                !SystemProperties.get("ro.miui.internal.storage", "").equals("")) {
            detected = true;
        }

        Logger2.logDebug(TAG, "isMiui=" + detected);

        return detected;
    }

    public static boolean isLgeSpecialDisplay()
    {
        if (Build.MANUFACTURER.equalsIgnoreCase("LGE")) {
            String model = Build.MODEL;
            // Matches by substring on the uppercased model, so any model string containing one of
            // these tokens qualifies.
            return (model.toUpperCase().contains("870DS") ||
                    model.toUpperCase().contains("G600K") ||
                    model.toUpperCase().contains("G600L") ||
                    model.toUpperCase().contains("G600S") ||
                    model.toUpperCase().contains("H870") ||
                    model.toUpperCase().contains("H870K") ||
                    model.toUpperCase().contains("H871") ||
                    model.toUpperCase().contains("H872") ||
                    model.toUpperCase().contains("H873") ||
                    model.toUpperCase().contains("S993") ||
                    model.toUpperCase().contains("US997") ||
                    model.toUpperCase().contains("VS988")
            );

        }
        return false;
    }


    public static boolean isMiuiFloatWindowOpAllowed(Context context) {
        // Passes op code 24 unchanged to checkAppOp, which returns false on any failure.
        boolean result = checkAppOp(context, 24, context.getPackageName());
        Logger2.logDebug(TAG, "isMiuiFloatWindowOpAllowed: allowed=" + result);

        return result;
    }

    public static boolean isSamsungExperience(Context context) {
        // getSamsungPlatformVersion returns -1 for every failure, so >= 0 means a version was
        // actually found.
        return android.os.Build.MANUFACTURER.toLowerCase().equals("samsung") &&
               getSamsungPlatformVersion(context) >= 0;
    }

    /**
     * Example: SEM_PLATFORM_INT 120100 gives raw 30100, major 30100/10000 = 3 and minor
     * (30100%10000)/100 = 1, so the result is 3.1. Codes below 90000, a missing feature, a missing
     * field, or any Exception or Error all return -1.
     */
    public static float getSamsungPlatformVersion(Context context) {
        try {
            if (!hasSamsungExperienceFeature(context)) {
                return -1;
            }

            Field semPlatformIntField = Build.VERSION.class.getDeclaredField("SEM_PLATFORM_INT");
            int versionCode = semPlatformIntField.getInt(null);
            int versionRaw = versionCode - 90000;
            if (versionRaw < 0) {
                return -1;
            }

            int major = versionRaw / 10000;
            int minor = (versionRaw % 10000) / 100;
            return Float.parseFloat(major + "." + minor);
        } catch (Exception e) {
            return -1;
        } catch (Error e) {
            return -1;
        }
    }

    public static boolean isMediaTekChip() {
        String Hardware = android.os.Build.HARDWARE.toLowerCase();

        // matches() needs the whole string to fit, so "mt6765" is true but "mt6765v" is false.
        if(Hardware.matches("^mt\\d\\d\\d\\d"))
            return true;
        else
            return false;

    }

    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Checks this app's uid against the given package. Returns false when the mode is not
     * MODE_ALLOWED or when the check throws, for instance on a null manager.
     */
    public static boolean checkAppOp(Context context, int op, String packageName) {
        boolean entryExists = false;
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            entryExists = (manager.checkOp(op, android.os.Process.myUid(), packageName) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            Logger2.logError(TAG, "checkOp: failed "+e);
        }
        return entryExists;
    }

    /**
     * A null argument is ignored, and close failures are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Lists this process's /proc fd directory through an external ls and logs the output and its
     * line count. Failures are only logged, and the finally block closes the reader on every path.
     */
    public static void logFileDescriptors(String logTag) {
        InputStreamReader inputStreamReader = null;
        try {
            Process process = Runtime.getRuntime().exec("ls -l /proc/"+android.os.Process.myPid() + "/fd");
            inputStreamReader = new InputStreamReader(process.getInputStream());
            BufferedReader br = new BufferedReader(inputStreamReader);

            String line;
            StringBuilder builder = new StringBuilder();
            int lines = 0;
            while ((line = br.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
                lines++;
            }
            Logger2.logDebug(logTag, builder.toString());
            Logger2.logDebug(logTag, "line amount: " + lines);
            process.destroy();
            inputStreamReader.close();
        } catch (Exception e) {
            Logger2.logDebug(logTag, "failed logging file descriptor state: " + e);
        } finally {
            closeQuietly(inputStreamReader);
        }
    }

    /**
     * Display 0 is the default display. Its real size is used, which is not reduced by system
     * decorations.
     */
    public static Rect getRealDisplayRect(Context context) {
        Display disp = ((DisplayManager)(context.getSystemService(Context.DISPLAY_SERVICE))).getDisplay(0);
        Point displaySize = new Point();

        Rect res;
        disp.getRealSize(displaySize);

        res = new Rect(0,0,displaySize.x, displaySize.y);

        // On the listed LG models the measured size is replaced by a fixed 2880 x 1440, oriented
        // like the measured one.
        if (CompatibilityUtils.isLgeSpecialDisplay()) {
            if (displaySize.x > displaySize.y) {
                res = new Rect(0,0,2880, 1440);
            } else {
                res = new Rect(0,0,1440, 2880);
            }
        }

        return res;
    }

    /**
     * Example: a 1080 x 2340 portrait display and a requested 1920 x 1080 video. The orientations
     * differ, so the video becomes 1080 x 1920. The ratios 2.167 and 1.778 differ, and since width
     * is not greater than height, the result is 1080 x (2340*1080/1080) = 1080 x 2340. After
     * alignment it is 1072 x 2336.
     */
    public static Point getRatioAdaptedVideoResolution(Context context, int videoWidthTemp, int videoHeightTemp) {
        final Rect mainDisplayRect = getRealDisplayRect(context);
        int videoWidth = videoWidthTemp;
        int videoHeight = videoHeightTemp;
        // if the video orientation differs from the display's, swap vars
        if ((mainDisplayRect.height() < mainDisplayRect.width() && videoHeight > videoWidth) ||
                (mainDisplayRect.height() > mainDisplayRect.width() && videoHeight < videoWidth)    ) {
            videoWidth = videoHeightTemp;
            videoHeight = videoWidthTemp;
        }

        double mainDisplayRatio = (mainDisplayRect.width() > mainDisplayRect.height() ?
                mainDisplayRect.width() / (double)mainDisplayRect.height() :
                mainDisplayRect.height() / (double)mainDisplayRect.width());

        double videoSizeRatio = (videoWidth > videoHeight ?
                videoWidth / (double)videoHeight :
                videoHeight / (double)videoWidth);

        Point adaptedResolution;
        // A tolerance replaces exact comparison because the two ratios come from separate double
        // divisions.
        if (Math.abs(mainDisplayRatio - videoSizeRatio) > 0.000000001) //doubles difference wont be 0.
        {
            // The smaller video side is kept, and the other side is derived from the display's
            // ratio using integer division.
            if (videoWidth > videoHeight) {
                adaptedResolution = new Point(mainDisplayRect.width() * videoHeight / mainDisplayRect.height(), videoHeight);
            } else  {
                adaptedResolution = new Point(videoWidth, mainDisplayRect.height() * videoWidth / mainDisplayRect.width());
            }

            Logger2.logDebug(TAG, "getRatioAdaptedVideoResolution main display width: " + mainDisplayRect.width() + " height:" + mainDisplayRect.height() +
                    "  adapted resolution width:" +adaptedResolution.x + " height:" + adaptedResolution.y);

            adaptedResolution.x = alignDown(adaptedResolution.x);
            adaptedResolution.y = alignDown(adaptedResolution.y);
            Logger2.logDebug(TAG, "Adjusted dimensions to be multiples of "+videoAlignment+" width: " + adaptedResolution.x + " height: " + adaptedResolution.y);
        } else {
            Logger2.logDebug(TAG, "getRatioAdaptedVideoResolution main display no change (but adjusting to alignment constraints of " +videoAlignment);
            adaptedResolution = new Point(alignDown(videoWidth), alignDown(videoHeight));
        }

        return adaptedResolution;
    }

    private static int alignDown(int num) {
        // Rounds toward zero to a multiple of videoAlignment; for example, 1080 becomes 1080 - 8 =
        // 1072.
        return num - (num % videoAlignment);
    }
}

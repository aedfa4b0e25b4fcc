package dependencies;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.taldevo.common.services.permissions.PermissionManager;
import com.taldevo.common.services.permissions.PermissionPrefs;
import com.taldevo.proto.rpc.services.permissions.Feature;
import com.taldevo.proto.rpc.services.permissions.PermissionId;
import com.taldevo.webphone.applicationFeatures.FeatureSettings;
import com.taldevo.webphone.permissions.AccessibilityPermission;
import com.taldevo.webphone.permissions.NotificationPermission;
import com.taldevo.webphone.permissions.NotificationPermission2;
import com.taldevo.webphone.permissions.OverlayPermission;
import com.taldevo.webphone.permissions.SystemSettingsPermission;
import com.taldevo.webphone.permissions.UsageStatsPermission;
import com.taldevo.webphone.permissions.XiaomiSmsPermission;
import com.taldevo.webphone.permissions.bluetooth.BluetoothDiscoveryPermission;
import com.taldevo.webphone.permissions.request.PermissionRequestFactory;
import com.taldevo.webphone.utils.settings.ControlSettings;

import java.util.ArrayList;
import java.util.List;

import app.messaging.AdHocDialogRequestIntent;
import app.messaging.AdHocRequestIntent;
import app.messaging.MessengerPermissionClient;
import app.permission.PermissionChecker;
import app.permission.Permissions2;
import factory.ServiceFactory;

/**
 * The session's permissions per feature. Each permission's id is the name of its permissions.proto
 * PermissionId; Android runtime permissions are asked through the permission dialog, the special
 * ones through their settings pages.
 */
public class DefaultSessionDependencies implements SessionDependencies {
    // The one notification that a permission request posts while the app is in the background.
    private static final int PERMISSION_NOTIFICATION_ID = 104;

    private final Context context;
    private final FeatureSettings features;
    private final PermissionChecker permissionChecker;
    private final PermissionRequestFactory requestFactory;

    public DefaultSessionDependencies(Context context,
                                      FeatureSettings features,
                                      PermissionChecker permissionChecker,
                                      PermissionRequestFactory requestFactory) {
        this.context = context;
        this.features = features;
        this.permissionChecker = permissionChecker;
        this.requestFactory = requestFactory;
    }

    @Override
    public List<PermissionManager.Permission2> create(Feature feature, Looper looper) {
        List<PermissionManager.Permission2> permissions = new ArrayList<>();
        PermissionManager.Requirement mandatory = PermissionManager.Requirement.Mandatory;
        switch (feature) {
            case Diagnostics:
                permissions.add(new UsageStatsPermission(context, PermissionId.UsageStats.name(),
                        PermissionManager.Requirement.Optional, looper));
                break;
            case Mirroring:
                permissions.add(new OverlayPermission(context, launcher(),
                        PermissionId.DrawOverlay.name(), looper, mandatory));
                if (features.isAccessibilityServiceEnabled()) {
                    permissions.add(new AccessibilityPermission(context,
                            PermissionId.AccessibilityService.name(), mandatory, looper));
                }
                break;
            case Rotation:
                permissions.add(new SystemSettingsPermission(context, launcher(),
                        PermissionId.WriteSettings.name(), mandatory, looper));
                break;
            case Phonebook:
                permissions.add(runtime(PermissionId.ReadContacts,
                        permissionChecker.contactsPermissions(), looper));
                break;
            case Sms:
                // On a Xiaomi with special SMS access the ad-hoc page asks for that access after the runtime one.
                permissions.add(new XiaomiSmsPermission(looper,
                        runtime(PermissionId.ReadSms, Permissions2.INSTANCE.sms(), looper),
                        new PermissionPrefs(context),
                        new MessengerPermissionClient(looper, launcher(),
                                new AdHocRequestIntent(context, "AdHocMessagesXiaomi"))));
                break;
            case Notifications:
            case NotificationsAction:
                permissions.add(new NotificationPermission(context, launcher(),
                        PermissionId.NotificationListener.name(), mandatory,
                        ServiceFactory.createSyncService(context),
                        ControlSettings.INSTANCE.notificationListenerSetting(context), looper));
                break;
            case MissedCalls:
                permissions.add(runtime(PermissionId.ReadCallLog,
                        Permissions2.INSTANCE.callLog(), looper));
                permissions.add(runtime(PermissionId.ReadPhoneState,
                        permissionChecker.phoneStatePermissions(), looper));
                break;
            case Storage:
                permissions.add(runtime(PermissionId.ReadStorage,
                        permissionChecker.storagePermissions(), looper));
                break;
            case Ble:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions.add(runtime(PermissionId.BluetoothConnect,
                            permissionChecker.bluetoothPermissions(), looper));
                }
                break;
            case BtPairing:
                permissions.add(new BluetoothDiscoveryPermission(context,
                        PermissionId.BluetoothDiscovery.name(), mandatory, permissionChecker,
                        launcher(), looper));
                break;
            default:
                break;
        }
        return permissions;
    }

    private launcher.ForegroundLauncher launcher() {
        return requestFactory.createLauncher(PERMISSION_NOTIFICATION_ID, true, true);
    }

    private PermissionManager.Permission2 runtime(PermissionId id, List<String> androidPermissions,
                                                  Looper looper) {
        MessengerPermissionClient requester = new MessengerPermissionClient(looper, launcher(),
                new AdHocDialogRequestIntent(context));
        return new NotificationPermission2(context, id.name(), PermissionManager.Requirement.Mandatory,
                androidPermissions.toArray(new String[0]), requester, looper);
    }
}

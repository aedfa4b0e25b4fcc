package plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.IIntResultListener;
import android.net.ITetheringConnector;
import android.net.TetheringManager;
import android.net.TetheringRequestParcel;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.InputEvent;

import com.taldevo.plugin.HotspotStartCallback;
import com.taldevo.plugin.PluginClientInterface;
import com.taldevo.plugin.PluginInterface;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * Stand-in for the signature plugin (com.taldevo.signatureplugin.PluginService), a privileged
 * companion app that is not installed here. {@link #install()} makes the app's bindService to that
 * component reach this plugin's binder, which hands out a client acting on what Robolectric holds:
 * freezing the rotation turns auto-rotate off and sets the user rotation in Settings.System (as
 * WindowManager does), thawing turns auto-rotate back on; the hotspot starts as Android's tethering
 * does, with an "AndroidAP_" name and a random key, and stops; the elastic UI switch and injected
 * input events are kept for the caller to read. The same hotspot is reached through Android's
 * tethering service (the "tethering" system service, absent from Robolectric), which install()
 * also serves: Wi-Fi tethering starts it and reports success to TetheringManager's caller, and
 * stopping tethering stops it.
 */
public class SignaturePluginStandIn {
    public static final ComponentName SERVICE =
            new ComponentName("com.taldevo.signatureplugin", "com.taldevo.signatureplugin.PluginService");

    private static final String KEY_CHARACTERS = "abcdefghijkmnpqrstuvwxyz23456789";

    private final Application context;
    private final SecureRandom random = new SecureRandom();
    private final List<InputEvent> injected = new CopyOnWriteArrayList<>();
    private volatile String ssid = null;
    private volatile String preSharedKey = null;
    private volatile boolean elasticUi = false;

    private final PluginClientInterface.ClientStub client = new PluginClientInterface.ClientStub() {
        @Override
        public void freezeRotation(int rotation) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            Settings.System.putInt(context.getContentResolver(), Settings.System.USER_ROTATION, rotation);
        }

        @Override
        public void thawRotation() {
            Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        }

        @Override
        public void startHotspot(HotspotStartCallback callback) throws RemoteException {
            startWifiHotspot();
            callback.onSuccess(ssid, preSharedKey);
        }

        @Override
        public void stopHotspot() {
            stopWifiHotspot();
        }

        @Override
        public void injectInputEvent(InputEvent event) {
            injected.add(event);
        }

        @Override
        public void setElasticUiEnabled(boolean enabled) {
            elasticUi = enabled;
        }
    };

    private final PluginInterface.PluginStub plugin = new PluginInterface.PluginStub() {
        @Override
        public PluginClientInterface getPluginClient(IBinder token) {
            return client;
        }
    };

    private final ITetheringConnector tethering = new ITetheringConnector.Default() {
        @Override
        public void startTethering(TetheringRequestParcel request, String callerPkg, String tag, IIntResultListener listener)
                throws RemoteException {
            startWifiHotspot();
            listener.onResult(TetheringManager.TETHER_ERROR_NO_ERROR);
        }

        @Override
        public void stopTethering(int type, String callerPkg, String tag, IIntResultListener listener) throws RemoteException {
            stopWifiHotspot();
            listener.onResult(TetheringManager.TETHER_ERROR_NO_ERROR);
        }
    };

    public SignaturePluginStandIn(Application context) {
        this.context = context;
    }

    /** Binding to the plugin's service, and the system's tethering service, now reach this stand-in. */
    public void install() {
        shadowOf(context).setComponentNameAndServiceForBindService(SERVICE, plugin);
        ShadowServiceManager.addBinderService(Context.TETHERING_SERVICE, ITetheringConnector.class, tethering);
    }

    private synchronized void startWifiHotspot() {
        if (ssid == null) {
            ssid = "AndroidAP_" + (1000 + random.nextInt(9000));
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < 12; i++) {
                key.append(KEY_CHARACTERS.charAt(random.nextInt(KEY_CHARACTERS.length())));
            }
            preSharedKey = key.toString();
        }
    }

    private synchronized void stopWifiHotspot() {
        ssid = null;
        preSharedKey = null;
    }

    /** The running hotspot's name, or null when it is off. */
    public String hotspotSsid() {
        return ssid;
    }

    public String hotspotKey() {
        return preSharedKey;
    }

    public boolean isElasticUiEnabled() {
        return elasticUi;
    }

    public List<InputEvent> injectedEvents() {
        return injected;
    }
}

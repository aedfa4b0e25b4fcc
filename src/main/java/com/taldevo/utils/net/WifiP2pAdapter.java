/*
 * Wraps the Wi-Fi P2P framework service for one caller. The constructor opens a channel on the
 * given looper, and each operation is issued on that channel, with results passed back through
 * ActionCallback, mostly via ActionListenerProxy. Framework broadcasts reach StateReceiver only
 * while a real AdapterListener is set through setListener; the receiver records discovery state,
 * network info and this device, and forwards events to the listener. setMode picks BASIC, SINK or
 * SOURCE, which decides the Wi-Fi Display values that setWfdInfo publishes, whether the device
 * name is enforced, and whether the Miracast mode is switched on connect and disconnect. Hidden
 * framework members are reached by reflection, and the IP lookups poll the ARP table while
 * blocking the calling thread.
 */
package com.taldevo.utils.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pGroupList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.nsd.WifiP2pDnsSdServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemProperties;

import com.android.internal.util.AsyncChannel;
import com.taldevo.utils_internal.settings.CompatibilityUtils;

import app.log.Logger2;
import app.util.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class WifiP2pAdapter {
    /**
     * Adapter-side failure codes, negative so callers can tell them apart from the framework's
     * non-negative failure reasons, which reach the same ActionCallback.onFailure.
     */
    public static final int ERROR_BUSY = -1;
    public static final int ERROR_NOT_SUPPORTED = -2;
    public static final int ERROR_LISTEN_FAILED = -3;

    private static final String TAG = "WifiP2pAdapter";
    public static final String SINK_SERVICE_NAME = "TaldevoSinkService";
    public static final String SOURCE_SERVICE_NAME = "TaldevoSourceService";
    /**
     * System property read by setMiracastMode; the values off, no, false or 0, in any letter case,
     * stop the mode from being changed.
     */
    private static final String MIRACAST_MODE_KEY = "taldevo.miracast_mode";
    /**
     * Argument values for the framework's setMiracastMode: StateReceiver passes SOURCE or SINK on
     * connect according to the adapter mode, and OFF on disconnect.
     */
    public static final int MIRACAST_OFF = 0;
    public static final int MIRACAST_SOURCE = 1;
    public static final int MIRACAST_SINK = 2;

    private Context context;
    private Looper looper;
    /**
     * Runs on handlerThread, not on the looper given to the constructor; only notifySuccess posts
     * to it.
     */
    private Handler handler;
    /**
     * Package-private so WfdConnectListener can issue its connect on the same channel and manager.
     */
    WifiP2pManager.Channel channel;
    WifiP2pManager manager;

    private HandlerThread handlerThread = new HandlerThread("taldevo_wifip2p_adapter");

    /**
     * -1 marks that no Wi-Fi Display values were chosen yet; setSourceInfo and setSinkInfo
     * overwrite it, and setWfdInfo refuses to run while it is still -1.
     */
    private int wfdDeviceInfo = -1;
    private int wfdPort;
    private int wfdMaxRate;
    /**
     * Name the adapter wants the device to carry; when it is non-null and the mode is not BASIC,
     * StateReceiver renames the device whenever the framework reports a different name.
     */
    private String deviceName;

    /**
     * Changes only through discovery broadcasts, so it stays STOPPED while no real listener is set
     * and the receiver is unregistered.
     */
    private int discoveryState = WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED;
    /**
     * Last state from a connection broadcast; it is null until the first one arrives, and
     * startDiscovery treats null as free to discover.
     */
    private NetworkInfo networkInfo;

    private BroadcastReceiver stateReceiver = new StateReceiver();
    /**
     * Starts as the dummy; whether the current listener is a DummyAdapterListener also tells
     * setListener and release whether stateReceiver is registered.
     */
    private AdapterListener listener = new DummyAdapterListener();
    private AdapterMode mode = AdapterMode.BASIC;

    /**
     * Values of hidden framework action constants, filled by the static block below; each stays
     * null if its lookup fails.
     */
    private static String groupFormationStartedAction;
    private static String stateInactiveAction;

    /**
     * Null until the first this-device broadcast, which is why getDeviceName checks for null.
     */
    private WifiP2pDevice thisDevice = null;

    /**
     * Queue of groups still to delete; it is set only when loadPersistentGroups gets its answer,
     * and removePendingGroups drains it from the front.
     */
    ArrayList<WifiP2pGroup> persistentGroups;

    static {
        // We have to use reflection to retrieve the following fields
        // This is needed since they are actually not part of Google's
        // public API. These actions are, however, needed for hooking
        // the connection states

        try {
            // getField finds public fields only. If the first lookup works and the second throws,
            // groupFormationStartedAction is set while stateInactiveAction stays null, and
            // setListener then adds neither.
            Field fgsaField = WifiP2pManager.class.getField("WIFI_P2P_GROUP_FORMATION_STARTED_ACTION");
            groupFormationStartedAction = (String) fgsaField.get(null);
            Field fsiaField = WifiP2pManager.class.getField("WIFI_P2P_STATE_INACTIVE_ACTION");
            stateInactiveAction = (String) fsiaField.get(null);
        } catch (Exception e) {
            Logger2.logWarnWithException("WifiP2pAdapter", "Caught Exception, sink won't receive early connection notifications (perhaps the Android framework is not patched): ", e);
        }

        // Only logs the property value once, when the class is loaded.
        Logger2.logDebug(TAG, "taldevo.sink.forcelisten is set to " + SystemProperties.get("taldevo.sink.forcelisten"));
    }

    public String getDeviceName() {
        // Returns an empty string until a this-device broadcast has been received, which in turn
        // needs a registered listener.
        return thisDevice == null ? "" : thisDevice.deviceName;
    }

    public int getDeviceWfdInfo(WifiP2pDevice device) {
        return WifiP2pHelper.getWfdInfo(device);
    }

    public AdapterMode getMode() {
        return mode;
    }

    /**
     * Broadcast events arrive on the application's main thread because the receiver is registered
     * without a handler; peer lists and connection info come from channel requests and arrive on
     * the channel's looper.
     */
    public interface AdapterListener {
        void onDiscoveryStopped();

        void onPeerConnecting(boolean active);

        void onP2pEnabled(boolean enabled);

        void onThisDeviceChanged();

        void onPeerListChanged(WifiP2pDeviceList peers);

        void onPeerConnected(WifiP2pGroup group, WifiP2pInfo connectionInfo);

        void onPeerDisconnected();

        boolean onUserAuthorizationRequired(String deviceAddress);

        void onDiscoveryStarted();
    }

    /**
     * Placeholder that only logs; besides keeping listener calls free of null, its type marks that
     * no broadcast receiver is registered.
     */
    protected class DummyAdapterListener implements AdapterListener {
        @Override
        public void onDiscoveryStopped() {
            Logger2.logDebug(TAG, "WifiP2pAdapterListenerDummy.onDiscoveryStopped");
        }

        @Override
        public void onPeerConnecting(boolean active) {
            Logger2.logDebug(TAG, "WifiP2pAdapterListenerDummy.onPeerConnecting");
        }

        @Override
        public void onP2pEnabled(boolean active) {
            Logger2.logDebug(TAG, "WifiP2pAdapterListenerDummy.onP2pEnabled(" + active + ")");

        }

        @Override
        public void onThisDeviceChanged() {
            Logger2.logDebug(TAG, "WifiP2pAdapterListenerDummy.onThisDeviceChanged");
        }

        @Override
        public void onPeerListChanged(WifiP2pDeviceList peers) {
            Logger2.logDebug(TAG, "WifiP2pAdapterListenerDummy.onPeerListChanged");
        }

        @Override
        public void onPeerConnected(WifiP2pGroup group, WifiP2pInfo connectionInfo) {
            Logger2.logDebug(TAG, "WifiP2pAdapterListenerDummy.onPeerConnected");
        }

        @Override
        public void onPeerDisconnected() {
            Logger2.logDebug(TAG, "WifiP2pAdapterListenerDummy.onPeerDisconnected");
        }

        @Override
        public boolean onUserAuthorizationRequired(String name) {
            Logger2.logDebug(TAG, "WifiP2pAdapterListenerDummy.onUserAuthorizationRequired");
            return false;
        }

        @Override
        public void onDiscoveryStarted() {
            Logger2.logDebug(TAG, "WifiP2pAdapterListenerDummy.onDiscoveryStarted");
        }
    }

    public enum AdapterType {
        WiFi
    }

    public enum AdapterMode {
        BASIC,
        SINK,
        SOURCE
    }

    public interface AdapterFactory {
        WifiP2pAdapter create(Context context);

        WifiP2pAdapter createForMode(Context context, AdapterMode mode, String deviceName, int wfdPort, Looper looper, AdapterType type);

        WifiP2pAdapter createForModeDefaultLooper(Context context, AdapterMode mode, String deviceName, int wfdPort);

        WifiP2pAdapter createForLooper(Context context, AdapterMode mode, String deviceName, int wfdPort, Looper looper);
    }

    public static class DefaultAdapterFactory implements AdapterFactory {
        @Override
        public WifiP2pAdapter create(Context context) {
            return new WifiP2pAdapter(context, context.getMainLooper());
        }

        @Override
        public WifiP2pAdapter createForMode(Context context, AdapterMode mode, String deviceName, int wfdPort, Looper looper, AdapterType type) {
            WifiP2pAdapter res = new WifiP2pAdapter(context, looper);
            res.setMode(mode, deviceName, wfdPort);

            return res;
        }

        @Override
        public WifiP2pAdapter createForModeDefaultLooper(Context context, AdapterMode mode, String deviceName, int wfdPort) {
            return createForLooper(context, mode, deviceName, wfdPort, context.getMainLooper());
        }

        @Override
        public WifiP2pAdapter createForLooper(Context context, AdapterMode mode, String deviceName, int wfdPort, Looper looper) {
            WifiP2pAdapter res = new WifiP2pAdapter(context, looper);
            res.setMode(mode, deviceName, wfdPort);

            return res;
        }
    }

    /**
     * Leaves context, manager, channel and handler unset and the handler thread unstarted; a
     * subclass using it must supply whatever the methods it calls rely on.
     */
    protected WifiP2pAdapter() {
        // Do nothing, protected ctor for inheritance
    }

    private WifiP2pAdapter(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;

        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that has not been started.
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());

        this.manager = (WifiP2pManager) this.context.getSystemService(Context.WIFI_P2P_SERVICE);
        // Framework callbacks for this channel run on the given looper; a lost channel is only
        // logged, and the channel is not initialized again here.
        this.channel = this.manager.initialize(this.context, this.looper, new WifiP2pManager.ChannelListener() {
            public void onChannelDisconnected() {
                Logger2.logWarn(TAG, "onChannelDisconnected");

            }
        });
    }

    /**
     * onFailure receives either a framework reason code or one of the negative ERROR_ constants
     * above.
     */
    public interface ActionCallback {
        void onFailure(int error);

        void onSuccess();
    }

    private class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                handleIntent(context, intent);
            } catch (RemoteException e) {
                Logger2.logError(TAG, "remote exception on listener");
            }
        }

        public void handleIntent(Context context, Intent intent) throws RemoteException {
            String action = intent.getAction();

            Logger2.logDebug(TAG, "WifiP2pAdapterBroadcastReceiver.onReceive('" + action + "')");

            if (WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION.equals(action)) {
                // A missing extra yields 0, which matches neither STARTED nor STOPPED, so it falls
                // to the default branch and is reported as stopped.
                discoveryState = intent.getIntExtra(WifiP2pManager.EXTRA_DISCOVERY_STATE, 0);

                switch (discoveryState) {
                    case WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED:
                        listener.onDiscoveryStarted();
                        break;
                    case WifiP2pManager.WIFI_P2P_DISCOVERY_STOPPED:
                        listener.onDiscoveryStopped();
                        break;
                    default:
                        Logger2.logError(TAG, "Unexpected discovery state: " + discoveryState + " calling onDiscoveryStopped as default");
                        listener.onDiscoveryStopped();
                        break;
                }
            } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
                // Peers are fetched anew and reported asynchronously by requestPeers instead of
                // being read from this intent.
                requestPeers();

            } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
                final NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
                WifiP2pInfo p2pInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);

                Logger2.logDebug(TAG, String.format("WIFI_P2P_CONNECTION_CHANGED_ACTION: %s, p2pInfo=%s", networkInfo, p2pInfo));

                // Stored before branching so that startDiscovery sees the newest state, including
                // states that no branch below handles.
                WifiP2pAdapter.this.networkInfo = networkInfo;


                // On CONNECTED the Miracast mode is switched first (BASIC leaves it unchanged),
                // and onPeerConnected follows only once requestConnectionInfo answers on the
                // channel's looper.
                if (NetworkInfo.State.CONNECTED.equals(networkInfo.getState())) {
                    if (WifiP2pAdapter.this.mode == AdapterMode.SOURCE) {
                        setMiracastMode(MIRACAST_SOURCE);
                    } else if (WifiP2pAdapter.this.mode == AdapterMode.SINK) {
                        setMiracastMode(MIRACAST_SINK);
                    }
                    // Taken from this intent and captured for the callback, so the listener gets
                    // the group from the broadcast paired with freshly requested connection info.
                    final WifiP2pGroup group = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP);
                    WifiP2pAdapter.this.manager.requestConnectionInfo(WifiP2pAdapter.this.channel, new WifiP2pManager.ConnectionInfoListener() {
                        @Override
                        public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo) {
                            WifiP2pAdapter.this.listener.onPeerConnected(group, wifiP2pInfo);
                        }
                    });
                } else if (NetworkInfo.State.DISCONNECTED.equals(networkInfo.getState())) {
                    // BASIC never switched the mode on, so only SOURCE and SINK switch it off
                    // again.
                    if (WifiP2pAdapter.this.mode != AdapterMode.BASIC) {
                        setMiracastMode(MIRACAST_OFF);
                    }
                    WifiP2pAdapter.this.listener.onPeerDisconnected();
                } else if (NetworkInfo.State.CONNECTING.equals(networkInfo.getState())) {
                    WifiP2pAdapter.this.listener.onPeerConnecting(true);
                }
            } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
                WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
                Logger2.logDebug(TAG, "WiFi P2P device: " + device.toString());
                thisDevice = device;

                // Enforces the configured name outside BASIC; once the reported name equals
                // deviceName no rename is sent, so this branch stops renaming after the names
                // match. The rename passes a null listener, so its result is not reported.
                if (WifiP2pAdapter.this.mode != AdapterMode.BASIC && WifiP2pAdapter.this.deviceName != null && !device.deviceName.equals(WifiP2pAdapter.this.deviceName)) {
                    WifiP2pHelper.renameDevice(
                            WifiP2pAdapter.this.manager,
                            WifiP2pAdapter.this.channel,
                            WifiP2pAdapter.this.deviceName,
                            null);
                }
                listener.onThisDeviceChanged();
            } else if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
                // A missing extra counts as disabled, so anything but ENABLED reports false.
                int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED);
                if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                    WifiP2pAdapter.this.listener.onP2pEnabled(true);
                } else {
                    WifiP2pAdapter.this.listener.onP2pEnabled(false);
                }
            } else if ((groupFormationStartedAction != null) && groupFormationStartedAction.equals(action)) {
                // Nothing to do for this framework-specific action
            } else if ((stateInactiveAction != null) && stateInactiveAction.equals(action)) {
                // Nothing to do for this framework-specific action
            }
        }
    }

    /**
     * Adapts framework results to ActionCallback; a null callback is allowed, and the result is
     * then logged and dropped.
     */
    private class ActionListenerProxy implements WifiP2pManager.ActionListener {
        private ActionCallback listener;

        public ActionListenerProxy(ActionCallback listener) {
            this.listener = listener;
        }

        public void onSuccess() {

            if (this.listener == null) {
                Logger2.logWarn(TAG, "WifiActionListenerProxy.onSuccess - no listener to report to");
                return;
            }

            this.listener.onSuccess();
        }


        public void onFailure(int error) {
            if (this.listener == null) {
                Logger2.logWarn(TAG, "WifiActionListenerProxy.onFailure(" + error + ") - no listener to report to");
                return;
            }

            this.listener.onFailure(error);
        }
    }

    /**
     * Returns 16 for one specific hardware name on a chip that the compatibility check recognizes,
     * and 48 for everything else.
     */
    private static int getHardwareRate() {
        if (CompatibilityUtils.isMediaTekChip() && Build.HARDWARE.toLowerCase().equals("mt6755")) {
            return 16;
        }
        return 48;
    }

    /**
     * Runs the chip check and logs any exception's message, with the cause's message appended
     * after a triple-colon separator, so the exception never reaches connect.
     */
    final void applyAutoChannel() {
        try {
            CompatibilityUtils.isMediaTekChip();
        } catch (Exception e) {
            String message = e.getMessage();
            Throwable causeE = e.getCause();
            String cause = "";
            if (causeE != null) {
                cause = causeE.getMessage();
                message = message + ":::" + cause;
            }
            Logger2.logDebug(TAG, "we were not able to call setP2pAutoChannel for mtk : " + message);
        }
    }

    /**
     * True only after a STARTED broadcast, which arrives only while a real listener keeps the
     * receiver registered.
     */
    public boolean isDiscovering() {
        return this.discoveryState == WifiP2pManager.WIFI_P2P_DISCOVERY_STARTED;
    }

    /**
     * Registration follows the listener's type. Moving from the dummy to a real listener registers
     * the receiver; null unregisters it and restores the dummy; swapping one real listener for
     * another keeps the existing registration.
     */
    public void setListener(AdapterListener listener) {
        if (listener == null) {
            if (!(this.listener instanceof DummyAdapterListener)) {
                try {
                    this.context.unregisterReceiver(this.stateReceiver);
                } catch (IllegalArgumentException _e) {
                    ;
                }
                Logger2.logDebug(TAG, "registerListener(): Unregistered broadcast receiver");
            }
            this.listener = new DummyAdapterListener();
        } else {
            AdapterListener oldListener = this.listener;

            this.listener = listener;

            if (oldListener instanceof DummyAdapterListener) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
                intentFilter.addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION);
                intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
                intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
                intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
                // The hidden actions are added only as a pair, so if either lookup failed, neither
                // is listened for.
                if (groupFormationStartedAction != null && stateInactiveAction != null) {
                    intentFilter.addAction(groupFormationStartedAction);
                    intentFilter.addAction(stateInactiveAction);
                }
                this.context.registerReceiver(stateReceiver, intentFilter);
                Logger2.logDebug(TAG, "registerListener(): Registered broadcast receiver");
            }
        }
    }

    /**
     * A null name becomes a fixed placeholder. The name is stored so that StateReceiver can
     * re-apply it later, and it is also sent to the framework at once with a null result listener.
     */
    public void setDeviceName(String name) {
        if (name == null) {
            name = "Unknown device";
        }
        this.deviceName = name;
        WifiP2pHelper.renameDevice(this.manager, this.channel, name, null);
    }

    /**
     * Fixed device-info and maximum-rate values for the sink role; any device-info value other
     * than -1 marks the WFD info as set for setWfdInfo.
     */
    private void setSinkInfo(int wfdPort) {
        this.wfdDeviceInfo = 4113;
        this.wfdPort = wfdPort;
        this.wfdMaxRate = 50;
    }

    /**
     * Same as setSinkInfo, but with the source role's device-info value.
     */
    private void setSourceInfo(int wfdPort) {
        this.wfdDeviceInfo = 48;
        this.wfdPort = wfdPort;
        this.wfdMaxRate = 50;
    }

    /**
     * Does not rename the device now; the stored name takes effect on the next this-device
     * broadcast. BASIC changes no WFD values, so after setMode(BASIC) on a fresh adapter,
     * setWfdInfo still throws.
     */
    public void setMode(AdapterMode mode, String deviceName, int wfdPort) {
        this.deviceName = deviceName;
        this.mode = mode;

        if (mode == AdapterMode.SOURCE) {
            setSourceInfo(wfdPort);
        } else if (mode == AdapterMode.SINK) {
            setSinkInfo(wfdPort);
            // Only SINK hooks the authorization requests, which then reach
            // listener.onUserAuthorizationRequired.
            installAuthorizationListener();
        }
    }

    /**
     * Publishes the values chosen by setMode, so setMode with SOURCE or SINK must come first;
     * otherwise IllegalStateException is thrown before anything is sent.
     */
    public void setWfdInfo(ActionCallback listener) {
        if (this.wfdDeviceInfo == -1) {
            throw new IllegalStateException("Device info is not set. setMode wasn't called");
        }

        WifiP2pHelper.startWfdService(
                this.manager,
                this.channel,
                this.wfdDeviceInfo,
                this.wfdPort,
                this.wfdMaxRate,
                new ActionListenerProxy(listener));
    }

    /**
     * The callback runs later on handlerThread, not on the constructor's looper, and the listener
     * must be non-null because it is called directly.
     */
    public void notifySuccess(final ActionCallback listener) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    /**
     * Sends the same framework request as disconnect; only the log text differs.
     */
    public void removeGroup(final ActionCallback callback) {
        Logger2.logDebug(TAG, "removeGroup()");

        this.manager.removeGroup(
                this.channel,
                new ActionListenerProxy(callback));
    }

    public void requestGroupInfo(WifiP2pManager.GroupInfoListener listener) {
        this.manager.requestGroupInfo(this.channel, listener);
    }

    /**
     * Uses a hidden framework call; if that call throws, the listener is told at once with null,
     * so callers must accept a null group list.
     */
    public void requestPersistentGroups(WifiP2pManager.PersistentGroupInfoListener listener) {
        try {
            this.manager.requestPersistentGroupInfo(this.channel, listener);
        } catch (Exception e) {
            Logger2.logWarnWithException(TAG, "requestPersistentGroups", e);
            if (listener != null) {
                listener.onPersistentGroupInfoAvailable(null);
            }
        }
    }

    public void discoverServices(final ActionCallback callback) {
        // Response listeners are required by the framework but ignore the results
        WifiP2pManager.DnsSdServiceResponseListener servListener = new WifiP2pManager.DnsSdServiceResponseListener() {
            @Override
            public void onDnsSdServiceAvailable(String instanceName, String registrationType, WifiP2pDevice srcDevice) {
            }
        };

        WifiP2pManager.DnsSdTxtRecordListener txtListener = new WifiP2pManager.DnsSdTxtRecordListener() {
            @Override
            public void onDnsSdTxtRecordAvailable(String fullDomain, Map<String, String> txtRecord, WifiP2pDevice device) {
            }
        };

        this.manager.setDnsSdResponseListeners(this.channel, servListener, txtListener);

        this.manager.discoverServices(
                this.channel,
                new ActionListenerProxy(callback));
    }


    /**
     * Tries three sources in order: the hidden EAPOL fields of the device, then the ARP table
     * polled every 500 ms, then, for a group-owner peer, an address guessed from the local one. It
     * blocks the calling thread while polling and returns null if every source fails.
     */
    public String getRemoteIpAddress(WifiP2pDevice device) {
        // try the eapol IP address first, read from device fields via reflection
        try {
            // Either field may be absent on a given framework; any reflection error skips straight
            // to the ARP search.
            boolean isEapolIpAssigned = WifiP2pDevice.class.getField("isEapolIpAssigned").getBoolean(device);
            Logger2.logDebug(TAG, "getRemoteP2pIpAddress: got isEapolIpAssigned: " + isEapolIpAssigned);

            String assignedEapolIpAddress = (String) WifiP2pDevice.class.getField("assignedEapolIpAddress").get(device);
            Logger2.logDebug(TAG, "getRemoteP2pIpAddress: got assignedEapolIpAddress: " + assignedEapolIpAddress);


            if (isEapolIpAssigned && assignedEapolIpAddress != null && !assignedEapolIpAddress.isEmpty()) {
                return assignedEapolIpAddress;
            }
        } catch (Exception e) {
            Logger2.logInfo(TAG, "getRemoteP2pIpAddress: Failed getting eapol IP address using reflection: " + e.getMessage());
        }

        // A group-owner peer gets 4 tries (about 2 s of sleep) before the address guess below;
        // other peers get 30 tries (about 15 s) and have no fallback.
        int maxTries = device.isGroupOwner() ? 4 : 30;
        int i = 0;
        while (i < maxTries) {
            String ip = getIpFromArp(device);

            if (ip != null) {
                return ip;
            }

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Logger2.logWarnWithException(TAG, "getRemoteP2pIpAddress: Exception while searching arp", e);
                // An interrupt ends the polling early; a group-owner peer still gets the guessed
                // address below.
                break;
            }

            ++i;
        }

        // if the remote device is the group owner, deduce its ip (x.x.x.1) from the local address
        if (device.isGroupOwner()) {
            InetAddress localAddress = NetUtils.getLocalAddress();
            if (localAddress != null) {
                String ip = localAddress.getHostAddress().replaceAll("(\\d+\\.\\d+\\.\\d+)\\.\\d+", "$1.1");
                Logger2.logDebug(TAG,
                        String.format("getRemoteP2pIpAddress: getIpAddress(): using default group owner ip deduction from local ip: " + ip));
                return ip;
            }
        }

        return null;
    }

    /**
     * Reads the ARP table once and returns the IP of the first complete P2P entry whose hardware
     * address matches the device's, or null if none does.
     */
    public String getIpFromArp(WifiP2pDevice device) {

        ArrayList<ArpEntry> entries;

        entries = ArpEntry.getEntries();
        for (ArpEntry entry : entries) {
            Logger2.logDebug(TAG,
                    String.format("getRemoteP2pIpAddressFromArp: entry='%s', required='%s', complete='%b'",
                            entry.getHwAddress(), device.deviceAddress, entry.isComplete()));
            // Compares only characters 4 to 10 of both address strings: for aa:bb:cc:dd:ee:ff that
            // is b:cc:dd. Differences in the first octet, in the first digit of the second octet,
            // and in the last two octets are therefore ignored. Both strings need at least 11
            // characters.
            if (entry.isP2p() && entry.isComplete() && entry.getHwAddress().substring(4, 11).contentEquals(device.deviceAddress.substring(4, 11))) {
                return entry.getIpAddress();
            }
        }

        return null;
    }

    /**
     * When this device is a client, the answer comes from p2pInfo at once. When it is the group
     * owner, the ARP table is polled and the IP of the first complete P2P entry is returned,
     * without matching any particular peer.
     */
    public String getGroupOwnerIp(WifiP2pInfo p2pInfo) {
        String ipAddress = null;

        if (!p2pInfo.isGroupOwner) {
            if (p2pInfo.groupOwnerAddress != null) {
                ipAddress = p2pInfo.groupOwnerAddress.getHostAddress();
                Logger2.logDebug(TAG, "info.groupOwnerAddress.getHostAddress() is " + ipAddress);
            } else {
                Logger2.logError(TAG, "info.groupOwnerAddress is null");
            }
        } else {
            // we are the group owner: poll the arp table for a complete p2p entry
            int i = 0;
            boolean ok = false;
            ArrayList<ArpEntry> arpEntries = null;

            // At most 10 reads, with a 500 ms sleep after each miss (about 5 s in all); null is
            // returned if no entry qualifies.
            while (!ok && i < 10) {
                arpEntries = ArpEntry.getEntries();
                for (ArpEntry entry : arpEntries) {
                    Logger2.logDebug(TAG, "Entry, ip:" + entry.getIpAddress() + " isP2p:" + entry.isP2p() + " isComplete:" + entry.isComplete());
                    if (entry.isP2p() && entry.isComplete()) {
                        ipAddress = entry.getIpAddress();
                        ok = true;
                        break;
                    }
                }

                if (!ok) {
                    // An interrupt is only logged, and the loop goes on counting tries.
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        Logger2.logError(TAG, e.toString());
                    }
                    ++i;
                }
            }
        }

        return ipAddress;
    }

    /**
     * Fetches the stored groups and then deletes every one of them through removePendingGroups,
     * one request at a time.
     */
    public void loadPersistentGroups() {
        Logger2.logDebug(TAG, "Requesting persistent group info");
        this.manager.requestPersistentGroupInfo(
                this.channel,
                new WifiP2pManager.PersistentGroupInfoListener() {
                    @Override
                    public void onPersistentGroupInfoAvailable(WifiP2pGroupList groups) {
                        Logger2.logDebug(TAG, "Got persistent group info");
                        // The list is replaced before the null check, so a null conversion result
                        // leaves an empty queue and nothing is deleted.
                        WifiP2pAdapter.this.persistentGroups = new ArrayList<WifiP2pGroup>();

                        Collection<WifiP2pGroup> groupList = GroupListHelper.toGroupCollection(groups);

                        if (groupList == null) {
                            return;
                        }

                        for (WifiP2pGroup group : groupList) {
                            WifiP2pAdapter.this.persistentGroups.add(group);
                        }
                        // Starts the delete chain; each completion, success or failure, starts the
                        // next delete, so one failed delete does not stop the rest.
                        removePendingGroups();
                    }
                }
        );
    }

    /**
     * Looks up a hidden listener interface by name and, when it exists, installs a dynamic proxy
     * for it on the channel; on frameworks without the interface, nothing happens.
     */
    public void installAuthorizationListener() {
        Class userAuthorizationListenerClass = ReflectionUtils.classForName("android.net.wifi.p2p.WifiP2pManager$UserAuthorizationListener");
        if (null == userAuthorizationListenerClass) {
            // no intel modifications found
            Logger2.logDebug(TAG, "InitializeAutoPBC: no intel modifications found");
            return;
        }

        InvocationHandler invocationHandler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                String methodName = method.getName();

                if (methodName.equals("onUserAuthorizationRequest")) {
                    // args[1] is taken as the requesting device address. It is passed to the
                    // listener and then, together with the listener's yes-or-no answer, to the
                    // hidden authorizeConnection call.
                    boolean res = WifiP2pAdapter.this.listener.onUserAuthorizationRequired((String) args[1]);
                    Logger2.logDebug(TAG, "onUserAuthorizationRequest " + Boolean.toString(res));
                    ReflectionUtils.invokeMethodSafe(
                            WifiP2pManager.class,
                            WifiP2pAdapter.this.manager,
                            "authorizeConnection",
                            new Class[]{WifiP2pManager.Channel.class, boolean.class, String.class, WifiP2pManager.ActionListener.class},
                            WifiP2pAdapter.this.channel,
                            res,
                            args[1],
                            new WifiP2pManager.ActionListener() {
                                @Override
                                public void onSuccess() {
                                    Logger2.logDebug(TAG, "authorizeConnection.onSuccess()");
                                }

                                @Override
                                public void onFailure(int reason) {
                                    Logger2.logDebug(TAG, "authorizeConnection.onFailure(" + reason + ")");
                                }
                            });
                }

                return null;
            }
        };

        // The proxy is built with the interface's own class loader so that it can implement that
        // framework interface.
        Object INSTANCE = Proxy.newProxyInstance(userAuthorizationListenerClass.getClassLoader(), new Class[]{userAuthorizationListenerClass}, invocationHandler);

        ReflectionUtils.invokeMethodSafe(
                WifiP2pManager.class,
                this.manager,
                "setUserAuthorizationListener",
                new Class[]{WifiP2pManager.Channel.class, userAuthorizationListenerClass, WifiP2pManager.ActionListener.class},
                this.channel,
                userAuthorizationListenerClass.cast(INSTANCE),
                new WifiP2pManager.ActionListener() {
                    @Override
                    public void onSuccess() {
                        Logger2.logDebug(TAG, "setUserAuthorizationListener.onSuccess()");
                    }

                    @Override
                    public void onFailure(int reason) {
                        Logger2.logDebug(TAG, "setUserAuthorizationListener.onFailure(" + reason + ")");
                    }
                });
    }

    /**
     * Clears the hook by installing a null listener, also with no result listener.
     */
    public void removeAuthorizationListener() {
        Class userAuthorizationListenerClass = ReflectionUtils.classForName("android.net.wifi.p2p.WifiP2pManager$UserAuthorizationListener");
        if (null == userAuthorizationListenerClass) {
            // no intel modifications found
            Logger2.logDebug(TAG, "deinitializeAutoPBC: no intel modifications found");
            return;
        }

        Logger2.logTrace(TAG, "Cancelling auto authentication");
        ReflectionUtils.invokeMethodSafe(
                WifiP2pManager.class,
                this.manager,
                "setUserAuthorizationListener",
                new Class[]{WifiP2pManager.Channel.class, userAuthorizationListenerClass, WifiP2pManager.ActionListener.class},
                this.channel,
                null,
                null);
    }

    /**
     * Discovery is refused with ERROR_BUSY unless no connection state is known yet or the last one
     * was DISCONNECTED or UNKNOWN. The callback must be non-null because the refusal is reported
     * on it directly.
     */
    public void startDiscovery(final ActionCallback callback) {
        Logger2.logDebug(TAG, "startDiscovery()");

        if (!(this.networkInfo == null || this.networkInfo.getState().name().equals("DISCONNECTED") || this.networkInfo.getState().name().equals("UNKNOWN"))) {
            if (this.networkInfo != null) {
                Logger2.logDebug(TAG, "Current state does not allow discovery (" + this.networkInfo.getState().name() + ")");
            }

            callback.onFailure(ERROR_BUSY);
            return;
        }

        this.manager.discoverPeers(
                this.channel,
                new ActionListenerProxy(callback));
    }

    public void startListen(final ActionCallback callback) {
        Logger2.logDebug(TAG, "startListen()");

        // The hidden method is optional. If it cannot be invoked, the failure is reported here
        // directly, so callback must be non-null.
        if (!ReflectionUtils.invokeMethodSafe(
                WifiP2pManager.class,
                this.manager,
                "scrnListen",
                new Class[]{WifiP2pManager.Channel.class, Boolean.TYPE, WifiP2pManager.ActionListener.class},
                this.channel,
                true,
                new ActionListenerProxy(callback)).invoked) {
            callback.onFailure(ERROR_LISTEN_FAILED);
        }
    }

    /**
     * Starts a push-button WPS session; the setup method is always PBC here.
     */
    public void startWps(final ActionCallback callback) {
        WpsInfo wps = new WpsInfo();
        wps.setup = WpsInfo.PBC;

        this.manager.startWps(
                this.channel,
                wps,
                new ActionListenerProxy(callback));

    }

    public void stopDiscovery(final ActionCallback callback) {
        Logger2.logDebug(TAG, "stopDiscovery()");

        this.manager.stopPeerDiscovery(
                this.channel,
                new ActionListenerProxy(callback));
    }


    /**
     * Registers a DNS-SD service with name as the instance name, a fixed presence-over-TCP
     * registration type, and record as its TXT data.
     */
    public void publishService(String name, Map<String, String> record, final ActionCallback callback) {
        Logger2.logDebug(TAG, "publishServiceRecord - " + name);
        WifiP2pDnsSdServiceInfo serviceInfo = WifiP2pDnsSdServiceInfo.newInstance(name, "_presence._tcp", record);
        this.manager.addLocalService(
                this.channel,
                serviceInfo,
                new ActionListenerProxy(callback));
    }

    public void clearServices(final ActionCallback callback) {
        Logger2.logDebug(TAG, "unpublishServices");

        this.manager.clearLocalServices(
                this.channel,
                new ActionListenerProxy(callback));
    }

    public void cancelConnect(final ActionCallback callback) {
        Logger2.logDebug(TAG, "cancelConnect()");

        this.manager.cancelConnect(
                this.channel,
                new ActionListenerProxy(callback));
    }

    /**
     * Uses the same configuration as WfdConnectListener.onSuccess but without setting WFD values
     * first. The callback is called directly, so it must be non-null, and success only means the
     * request was accepted, not that the peer is connected.
     */
    public void connect(String deviceAddress, int setup, final ActionCallback callback) {
        Logger2.logDebug(TAG, "connect(" + deviceAddress + ", " + callback + ")");

        applyAutoChannel();
        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = deviceAddress;
        // Group owner intent ranges from 0 to 15; 14 asks strongly for this device to be the group
        // owner.
        config.groupOwnerIntent = 14;
        config.wps = new WpsInfo();
        config.wps.setup = setup;
        this.manager.connect(this.channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onFailure(int reason) {
                Logger2.logDebug(TAG, "Failed to connect. Reason: " + reason);
                callback.onFailure(reason);
            }

            @Override
            public void onSuccess() {
                Logger2.logDebug(TAG, "Successfully initiated connection (not connected yet!)");
                callback.onSuccess();
            }
        });
    }

    /**
     * Writes a raw message to the channel's internal AsyncChannel; this method sends argument 0
     * and blockDiscovery sends 1 with the same message code. Each reflective step that fails is
     * logged and ends the method.
     */
    public void unblockDiscovery() {

        Logger2.logDebug(TAG, "Trying to unblock discovery");

        Object objMAsyncChannel = ReflectionUtils.getFieldValue(WifiP2pManager.Channel.class, this.channel, "mAsyncChannel");
        if (objMAsyncChannel == null) {
            Logger2.logError(TAG, "Could not get mAsyncChannel");
            return;
        }

        Class AsyncChannelClazz = ReflectionUtils.classForName("com.android.internal.util.AsyncChannel");
        if (AsyncChannelClazz == null) {
            Logger2.logError(TAG, "Could not retrieve AsyncChannel class");
            return;
        }

        // invoked only reports whether the call could be made; how the framework handles the
        // message is not checked.
        if (!ReflectionUtils.invokeMethodSafe(
                AsyncChannelClazz,
                objMAsyncChannel,
                "sendMessage",
                new Class[]{int.class, int.class},
                143375,
                0).invoked) {
            Logger2.logError(TAG, "Could not invoke sendMessage to enabled discovery");
        }
    }

    public void blockDiscovery() {

        Logger2.logDebug(TAG, "Trying to block discovery");

        Object objMAsyncChannel = ReflectionUtils.getFieldValue(WifiP2pManager.Channel.class, this.channel, "mAsyncChannel");
        if (objMAsyncChannel == null) {
            Logger2.logError(TAG, "Could not get mAsyncChannel");
            return;
        }

        Class AsyncChannelClazz = ReflectionUtils.classForName("com.android.internal.util.AsyncChannel");
        if (AsyncChannelClazz == null) {
            Logger2.logError(TAG, "Could not retrieve AsyncChannel class");
            return;
        }

        if (!ReflectionUtils.invokeMethodSafe(
                AsyncChannelClazz,
                objMAsyncChannel,
                "sendMessage",
                new Class[]{int.class, int.class},
                143375,
                1).invoked) {
            Logger2.logError(TAG, "Could not invoke sendMessage to disable discovery");
        }
    }

    /**
     * Hands the removal to WifiP2pHelper.removeWfdInfo on this channel, with the result passed to
     * the callback through the proxy.
     */
    public void resetConnection(final ActionCallback callback) {

        WifiP2pHelper.removeWfdInfo(
                this.manager,
                this.channel,
                new WifiP2pAdapter.ActionListenerProxy(
                        callback));
    }

    /**
     * Uses the framework call by default.
     */
    public void createGroup(final ActionCallback callback) {
        createGroup(callback, true);
    }

    // Uses the framework's createGroup, or else sends a persistent group request directly
    public void createGroup(final ActionCallback callback, boolean useFrameworkCall) {
        Logger2.logDebug(TAG, "createGroup()");
        if (useFrameworkCall) {
            this.manager.createGroup(this.channel, new ActionListenerProxy(callback));
        } else {
            createPersistentGroup(callback);
        }
    }

    public void deletePersistentGroup(final int netId, final ActionCallback callback) {
        Logger2.logDebug(TAG, "deletePersistentGroup() netId=" + netId);


        this.manager.deletePersistentGroup(this.channel, netId, new ActionListenerProxy(callback));

    }

    /**
     * Bypasses the framework's createGroup. The callback is stored in the channel's listener table
     * via putListener, and the returned key travels as the message's second argument so that the
     * reply reaches that proxy. The first argument is the framework's persistent network id
     * constant.
     */
    private void createPersistentGroup(final ActionCallback callback) {
        // Sends CREATE_GROUP through the channel's AsyncChannel with a registered listener
        AsyncChannel asyncChannel = (AsyncChannel) ReflectionUtils.getFieldValue(this.channel.getClass(), this.channel, "mAsyncChannel");

        int key = (Integer) ReflectionUtils.invokeMethod(
                this.channel.getClass(),
                this.channel,
                "putListener",
                new Class[]{Object.class},
                new ActionListenerProxy(callback)
        );

        asyncChannel.sendMessage(
                (Integer) ReflectionUtils.getStaticFieldValue(WifiP2pManager.class, "CREATE_GROUP"),
                (Integer) ReflectionUtils.getStaticFieldValue(WifiP2pGroup.class, "PERSISTENT_NET_ID"),
                key);
    }

    public void disconnect(final ActionCallback callback) {
        Logger2.logDebug(TAG, "disconnect()");
        this.manager.removeGroup(this.channel, new WifiP2pAdapter.ActionListenerProxy(callback));
    }


    /**
     * The answer arrives on the channel's looper and goes to whichever listener is current at that
     * moment.
     */
    private void requestPeers() {
        this.manager.requestPeers(
                this.channel,
                new WifiP2pManager.PeerListListener() {
                    @Override
                    public void onPeersAvailable(WifiP2pDeviceList peers) {
                        Logger2.logDebug(TAG, "onPeersAvailable(): " + peers.getDeviceList().size() + " peers");
                        listener.onPeerListChanged(peers);
                    }
                }
        );
    }

    /**
     * Deletes persistentGroups head-first, with one request in flight at a time, recursing from
     * each completion until the list is empty; loadPersistentGroups must have set the list first.
     */
    private void removePendingGroups() {
        Logger2.logDebug(TAG, "Clearing pending groups");

        if (persistentGroups.isEmpty()) {
            return;
        } else {
            final WifiP2pGroup group = persistentGroups.get(0);
            persistentGroups.remove(0);

            Logger2.logDebug(TAG, "Removing group info for " + group.getNetworkName());
            this.manager.deletePersistentGroup(this.channel, group.getNetworkId(), new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    Logger2.logDebug(TAG, "Success removing group");
                    removePendingGroups();
                }

                @Override
                public void onFailure(int reason) {
                    Logger2.logDebug(TAG, "Failed removing group: " + reason);
                    removePendingGroups();
                }
            });
        }
    }

    /**
     * Unregisters the receiver if a real listener holds it, and stops the handler thread, letting
     * tasks that are already due run first. The listener is not reset, and any exception is logged
     * rather than thrown.
     */
    public void release() {
        try {
            if (!(this.listener instanceof DummyAdapterListener)) {
                this.context.unregisterReceiver(this.stateReceiver);
            }
            Logger2.logDebug(TAG, "finalize1(): Unregistered broadcast receiver");

            Logger2.logDebug(TAG, "quitting handler thread");
            this.handlerThread.quitSafely();
        } catch (Exception e) {
            Logger2.logError(TAG, "finalize1(): " + e.toString());
        }
    }

    /**
     * Calls a hidden framework method to generate a PIN with the given digit count; any failure,
     * including a missing method, returns a fixed fallback string instead of throwing.
     */
    public String createRandomPin(int numLocalPinDigits) {
        Logger2.logDebug(TAG, "generateRandomLocalPin numLocalPinDigits=" + numLocalPinDigits);

        try {
            Class[] argsClass = new Class[]{WifiP2pManager.Channel.class, int.class};
            Method method = WifiP2pManager.class.getMethod("generateRandomLocalPin", argsClass);
            return (String) method.invoke(this.manager, this.channel, numLocalPinDigits);
        } catch (Exception e) {
            Logger2.logErrorWithException(TAG, "ERROR: WifiP2pAdapater.generateRandomPin(): Caught Exception", e);
            return "0000";
        }
    }

    /**
     * mode is expected to be one of the MIRACAST constants; it is passed unchanged to the hidden
     * setMiracastMode.
     */
    public void setMiracastMode(int mode) {
        String prop = (String) ReflectionUtils.invokeStaticMethod(
                "android.os.SystemProperties",
                "get",
                new Class[]{String.class},
                MIRACAST_MODE_KEY);
        // A null property, as when the reflective read fails, does not stop the mode change; only
        // the four listed values do.
        if (prop != null && (
                prop.equalsIgnoreCase("off") ||
                        prop.equalsIgnoreCase("no") ||
                        prop.equalsIgnoreCase("false") ||
                        prop.equalsIgnoreCase("0"))) {
            Logger2.logDebug(TAG, "Property '" + MIRACAST_MODE_KEY + "' set to '" + prop + "', will not set miracast mode");
            return;
        }

        Logger2.logDebug(TAG, "Setting miracast mode");
        // A failed invocation is only logged, and no caller is told about it.
        if (!ReflectionUtils.invokeMethodSafe(
                WifiP2pManager.class,
                this.manager,
                "setMiracastMode",
                new Class[]{int.class},
                mode
                ).invoked) {
            Logger2.logError(TAG, "Could not invoke sendMessage to enabled discovery");
        }
    }
}

package com.taldevo.webphone.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.Surface;

import app.factories.HotspotControllerFactory;
import app.factories.MirroringControllerFactory;
import app.mirroring.MirroringFeature;
import app.mirroring.MirroringFeatureFactory;
import com.taldevo.common.services.controllers.factory.DeviceControllerFactory;
import com.taldevo.plugin.PluginInterface;
import com.taldevo.common.services.controllers.factory.ServiceControllerFactory;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.extendedfeatures.EnabledResponse;
import com.taldevo.proto.rpc.services.extendedfeatures.FreezeRotationRequest;
import com.taldevo.proto.rpc.services.extendedfeatures.Rotation;
import com.taldevo.proto.rpc.services.extendedfeatures.SetElasticUiEnabledRequest;
import com.taldevo.proto.rpc.services.extendedfeatures.StartHotspotResponse;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.services.mirroring.view.MirroringViewFactory;
import com.taldevo.webphone.utils.elevation.AllocationCallback;
import com.taldevo.webphone.utils.elevation.ElevationHandle;
import com.taldevo.webphone.utils.elevation.ElevationManager;
import com.taldevo.webrtc.apprtc.PcRpcLink;

import RPC.Rpc;
import mirror.ScreenCaptureStandIn;
import plugin.SignaturePluginStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/**
 * extendedfeatures.ExtendedFeatures: the privileged extras, through the signature plugin that the
 * session allocates before it builds its services (RpcSessionManager.startWithPlugin).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExtendedFeaturesServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final PcRpcLink link = new PcRpcLink();
    private final SignaturePluginStandIn plugin = new SignaturePluginStandIn(context);
    private ElevationHandle sessionHandle;
    private ExtendedFeaturesService service;

    /** The manager is one per process: a fresh one on this run's context. */
    private static void forgetElevationManager() throws Exception {
        java.lang.reflect.Field instance = ElevationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void startSession(boolean withPlugin) throws Exception {
        forgetElevationManager();
        if (withPlugin) {
            plugin.install();
            ElevationManager.getInstance(context).allocate(new AllocationCallback() {
                @Override
                public void onSuccess(ElevationHandle handle) {
                    sessionHandle = handle;
                }

                @Override
                public void onFailure() {
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(sessionHandle);
        }
        Looper looper = link.getLooper();
        DeviceControllerFactory devices = ServiceControllerFactory.INSTANCE.create(context, looper);
        MirroringFeature feature = MirroringFeatureFactory.INSTANCE.create(looper, devices, new ScreenCaptureStandIn());
        MirroringImpl mirroring = new MirroringImpl(
                context, looper, MirroringControllerFactory.createMirroringController(context),
                devices.getDeviceController(), devices.getContentController(), devices.getAudioController(),
                devices.getPowerController(), devices.getDisplayPowerController(), feature.getController(),
                feature.getConnection(), new MirroringViewFactory(context).createControls(),
                FeaturesFactory.getFeatures(context));
        mirroring.addListener(() -> { });
        link.register(mirroring);
        service = new ExtendedFeaturesService(
                context, HotspotControllerFactory.createHotspotController(context), mirroring, looper);
        link.register(service);
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.stop();
        }
        if (sessionHandle != null) {
            sessionHandle.destroy();
        }
        link.close();
        forgetElevationManager();
    }

    private boolean enabled(int seq) throws Exception {
        return EnabledResponse.parseFrom(
                link.call(seq, "extendedfeatures.ExtendedFeatures.isEnabled", Empty.getDefaultInstance()).getPayload()
        ).getEnabled();
    }

    private int setting(String name) throws Exception {
        return Settings.System.getInt(context.getContentResolver(), name);
    }

    @Test
    public void pcFreezesTheRotationAndStartsAndStopsTheHotspot() throws Exception {
        startSession(true);
        assertTrue(enabled(1));

        assertTrue(link.call(2, "extendedfeatures.ExtendedFeatures.freezeRotation",
                FreezeRotationRequest.newBuilder().setRotation(Rotation.ROTATION_90).build()).getOk());
        assertEquals(0, setting(Settings.System.ACCELEROMETER_ROTATION));
        assertEquals(Surface.ROTATION_90, setting(Settings.System.USER_ROTATION));
        assertTrue(link.call(3, "extendedfeatures.ExtendedFeatures.thawRotation", Empty.getDefaultInstance()).getOk());
        assertEquals(1, setting(Settings.System.ACCELEROMETER_ROTATION));

        StartHotspotResponse hotspot = StartHotspotResponse.parseFrom(
                link.call(4, "extendedfeatures.ExtendedFeatures.startHotspot", Empty.getDefaultInstance()).getPayload());
        assertTrue(hotspot.getSucceeded());
        assertEquals(plugin.hotspotSsid(), hotspot.getSsid());
        assertEquals(plugin.hotspotKey(), hotspot.getPreSharedKey());
        assertTrue(link.call(5, "extendedfeatures.ExtendedFeatures.stopHotspot", Empty.getDefaultInstance()).getOk());
        assertNull(plugin.hotspotSsid());
    }

    /** A binder as the app holds it from another process: no local interface, calls go through transact. */
    private static IBinder fromAnotherProcess(IBinder binder) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                boolean handled = binder.transact(code, data, reply, flags);
                if (handled && binder instanceof PluginInterface) {
                    // The client the plugin hands out comes from its process too.
                    reply.readException();
                    IBinder client = fromAnotherProcess(reply.readStrongBinder());
                    reply.setDataSize(0);
                    reply.writeNoException();
                    reply.writeStrongBinder(client);
                }
                return handled;
            }
        };
    }

    @Test
    public void pcFreezesTheRotationAndStartsTheHotspotThroughThePluginsOwnProcess() throws Exception {
        plugin.install();
        Intent bind = new Intent().setComponent(SignaturePluginStandIn.SERVICE);
        IBinder[] bound = new IBinder[1];
        context.bindService(bind, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = binder;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
                bind, SignaturePluginStandIn.SERVICE, fromAnotherProcess(bound[0]));
        startSession(true);

        assertTrue(link.call(1, "extendedfeatures.ExtendedFeatures.freezeRotation",
                FreezeRotationRequest.newBuilder().setRotation(Rotation.ROTATION_90).build()).getOk());
        assertEquals(Surface.ROTATION_90, setting(Settings.System.USER_ROTATION));
        StartHotspotResponse hotspot = StartHotspotResponse.parseFrom(
                link.call(2, "extendedfeatures.ExtendedFeatures.startHotspot", Empty.getDefaultInstance()).getPayload());
        assertTrue(hotspot.getSucceeded());
        assertEquals(plugin.hotspotSsid(), hotspot.getSsid());
    }

    @Test
    public void elasticUiIsOnOnlyWhileThePhoneIsMirrored() throws Exception {
        startSession(true);
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(link.call(1, "extendedfeatures.ExtendedFeatures.setElasticUiEnabled",
                SetElasticUiEnabledRequest.newBuilder().setEnabled(true).build()).getOk());
        assertFalse(plugin.isElasticUiEnabled());

        assertTrue(link.call(2, "mirroring.Mirroring.startMirroring", Empty.getDefaultInstance()).getOk());
        assertTrue(plugin.isElasticUiEnabled());
        assertTrue(link.call(3, "mirroring.Mirroring.stopMirroring", Empty.getDefaultInstance()).getOk());
        assertFalse(plugin.isElasticUiEnabled());
    }

    @Test
    public void withoutThePluginTheExtrasAreRefused() throws Exception {
        startSession(false);
        assertFalse(enabled(1));
        String[] methods = {"thawRotation", "startHotspot", "stopHotspot"};
        for (int i = 0; i < methods.length; i++) {
            Rpc.Response response = link.call(2 + i, "extendedfeatures.ExtendedFeatures." + methods[i], Empty.getDefaultInstance());
            assertFalse(response.getOk());
            assertEquals("failed, the feature isn't active.", response.getError());
        }
    }
}

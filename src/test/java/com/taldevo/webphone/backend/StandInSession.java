package com.taldevo.webphone.backend;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.pairing.DashStrippingExtractor;
import app.url.UrlProvider;
import app.url.UrlProviderFactory;

import com.google.gson.Gson;
import com.taldevo.report.analytics.AnalyticsSink;
import com.taldevo.webphone.app.mde.connect.pair.PairView;
import com.taldevo.webphone.app.mde.connect.pair.PairingHandler;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import com.taldevo.webphone.backend.auth.AnonymousAuthHelper;
import com.taldevo.webphone.backend.auth.AuthConfiguration;
import com.taldevo.webphone.backend.auth.AuthSessionHolder;
import com.taldevo.webphone.backend.auth.request.AuthDeviceHandle;
import com.taldevo.webphone.backend.auth.request.AuthInitConfig;
import com.taldevo.webphone.backend.auth.request.AuthPairHandler;
import com.taldevo.webphone.backend.auth.request.AuthPollHandler;
import com.taldevo.webphone.backend.auth.request.RegisterDeviceHandler;
import com.taldevo.webphone.backend.policy.PolicyEnforcer;
import com.taldevo.webphone.backend.backend.RetrofitBackendClient;
import com.taldevo.webphone.backend.policy.RetrofitPolicyEnforcerClient;
import com.taldevo.webphone.backend.software_update.RetrofitSoftwareUpdateClient;
import com.taldevo.webphone.backend.auth.AuthStateManager;
import com.taldevo.webphone.pairing.CodeHandler;
import com.taldevo.webphone.pairing.PairingController;
import com.taldevo.webphone.pairing.PairingMode;
import com.taldevo.webphone.push.register.UpdatePushService;
import com.taldevo.webphone.push.register.service.PushRegistrationService;
import com.taldevo.webphone.push.register.test.PushRegistrationChecker;

import analytics.AnalyticsEventSender;
import auth.model.AuthorizationError;
import device.DeviceCategoryProvider;
import device.DeviceCategoryProviderFactory;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import player.SoundMuteChecker;
import player.SoundPlayer;
import push.PushAnalytics;

import standin.BackendStandIn;

/**
 * One stand-in server per test sandbox (the app's clients are singletons that keep their first
 * URL), the app's debug URL setting pointed at it, and the pairing parts joined the way
 * PairingHandlerFactory and CodeHandlerFactory join them.
 */
public final class StandInSession {
    private static BackendStandIn standIn;

    private StandInSession() {
    }

    static synchronized BackendStandIn standIn() throws Exception {
        if (standIn == null) {
            standIn = new BackendStandIn().start();
            Runtime.getRuntime().addShutdownHook(new Thread(standIn::close));
        }
        // The JVM's TLS trust is shared by the sandboxes, each with a stand-in of its own: this
        // sandbox's is trusted again on each use.
        System.setProperty("javax.net.ssl.trustStore", standIn.trustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", standIn.trustStorePassword());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpsURLConnection.setDefaultSSLSocketFactory(standIn.clientSslContext().getSocketFactory());
        return standIn;
    }

    /** Points the app at the stand-in through its debug URL source; the device has telephony. */
    static Context appPointedAtStandIn() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        pointedAtStandIn(context);
        return context;
    }

    /**
     * Points the app's debug URL source at the stand-in (an Application may do it in onCreate,
     * before its start runs) and returns the stand-in.
     */
    public static BackendStandIn pointedAtStandIn(Context context) throws Exception {
        BackendStandIn server = standIn();
        UrlProvider urlProvider = new UrlProviderFactory().create(context);
        urlProvider.setBaseUrl(server.baseUrl());
        urlProvider.setIdpUrl(server.discoveryUrl());
        // The clients keep the URL of their first use, which an earlier test may have made.
        forget(RetrofitBackendClient.class, "instance");
        forget(RetrofitPolicyEnforcerClient.class, "cachedInstance");
        forget(RetrofitSoftwareUpdateClient.class, "instance");
        // So does the auth configuration (its discovery URL).
        java.lang.reflect.Field auth = AuthConfiguration.class.getDeclaredField("instance");
        auth.setAccessible(true);
        auth.set(null, new java.lang.ref.WeakReference<AuthConfiguration>(null));
        return server;
    }

    private static void forget(Class<?> type, String singleton) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** PolicyEnforcer as PairingHandlerFactory builds it. */
    static PolicyEnforcer policyEnforcer(Context context) {
        UrlProvider urlProvider = new UrlProviderFactory().create(context);
        DeviceCategoryProvider deviceCategory = new DeviceCategoryProviderFactory().withContext(context).build();
        return new PolicyEnforcer(
                RetrofitPolicyEnforcerClient.Companion.getOrCreate(urlProvider.getBaseUrl(), new HeaderData(AuthStateManager.getInstance(context))),
                deviceCategory);
    }

    /**
     * PairingHandler for a typed code, joined as PairingHandlerFactory joins it (analytics go
     * nowhere here).
     */
    static PairingHandler pairingHandler(Context context) {
        return new PairingHandler(
                context,
                new DashStrippingExtractor(),
                codeHandler(context),
                policyEnforcer(context),
                new AnalyticsEventSender(noAnalytics()),
                FeaturesFactory.getFeatures(context),
                SoundPlayer.INSTANCE,
                new SoundMuteChecker(context),
                false);
    }

    /** What the pairing screen receives from PairingHandler. */
    static final class ScreenResult implements PairView {
        volatile String shownCode;
        volatile Integer result;
        volatile Map<String, String> extras;

        @Override
        public void showError(String message) {
            shownCode = message;
        }

        @Override
        public void finishWithResult(int result, Map<String, String> extra) {
            this.extras = extra;
            this.result = result;
        }
    }

    private static AnalyticsSink noAnalytics() {
        return (AnalyticsSink) Proxy.newProxyInstance(AnalyticsSink.class.getClassLoader(),
                new Class<?>[] {AnalyticsSink.class}, (proxy, method, args) -> null);
    }

    /** CodeHandler with the parts CodeHandlerFactory gives it; push registration is a no-op here. */
    static CodeHandler codeHandler(Context context) {
        AnonymousAuthHelper authHelper = new AnonymousAuthHelper(context);
        String categoryJson = new Gson().toJson(new DeviceCategoryProviderFactory().withContext(context).build());
        return new CodeHandler(
                PairingMode.TEXT,
                noPushUpdates(),
                new AuthInitConfig(authHelper),
                new AuthDeviceHandle(authHelper),
                new AuthPairHandler(authHelper),
                new AuthPollHandler(authHelper),
                new AuthSessionHolder(authHelper),
                new RegisterDeviceHandler(context, categoryJson),
                GlobalScope.INSTANCE,
                Dispatchers.getMain());
    }

    /** Pairs with a new phone-role PC code the way the pairing screen does; returns the PC's sid. */
    static String pair(Context context) throws Exception {
        Outcome outcome = new Outcome();
        codeHandler(context).startPairing(standIn().issuePcCode("phone").replace("-", ""), outcome);
        runMainUntil(outcome::done);
        if (outcome.sid == null) {
            throw new AssertionError("pairing failed: " + outcome.failure);
        }
        return outcome.sid;
    }

    /** Runs the main looper (and its clock) until the condition holds or 30 s pass. */
    static void runMainUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
    }

    /** Records what the pairing controller reports to its screen. */
    static final class Outcome implements PairingController.PairingCallback {
        volatile String sid;
        volatile String shownCode;
        volatile AuthorizationError failure;

        boolean done() {
            return sid != null || failure != null;
        }

        @Override
        public void onSuccess(String refreshToken) {
            sid = refreshToken;
        }

        @Override
        public void onError(String error) {
            shownCode = error;
        }

        @Override
        public void onFailure(AuthorizationError error) {
            failure = error;
        }

        @Override
        public void onCancel() {
        }
    }

    private static UpdatePushService noPushUpdates() {
        PushRegistrationChecker unavailable = new PushRegistrationChecker() {
            @Override
            public Object checkAvailable(Continuation<? super Boolean> continuation) {
                return false;
            }
        };
        PushRegistrationService noToken = new PushRegistrationService() {
            @Override
            public boolean isRegistered() {
                return false;
            }

            @Override
            public Object register(Continuation<? super Unit> completion) {
                return Unit.INSTANCE;
            }

            @Override
            public Object fetchToken(Continuation<? super String> completion) {
                return null;
            }

            @Override
            public String getName() {
                return "none";
            }
        };
        PushAnalytics noReports = new PushAnalytics(noAnalytics());
        return new UpdatePushService(unavailable, unavailable, unavailable, noToken, noToken, noReports,
                GlobalScope.INSTANCE, Dispatchers.getUnconfined());
    }
}

/*
 * Runs a screen-mirroring virtual display on a caller-supplied Surface, backed by a
 * MediaProjection. Each public method takes the instance lock, returns quietly unless start() has
 * run, and posts a message to a private HandlerThread, so state, displayHolder, mediaProjection
 * and timeoutMs are changed on that worker thread; start() and stop() touch them only before the
 * thread exists or after it is joined. Registration takes one of three paths: reuse the live
 * projection, reuse a cached screen-capture intent, or launch MirrorProviderActivity, which
 * answers through a binder stub while a repeating timeout relaunches it. On success a
 * VirtualDisplay is created and results reach the Listener through the Handler given to
 * setListener. start() must come before any other call, and stop() quits the thread and releases
 * the display and projection.
 */
package com.taldevo.display.mirrorprovider;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.Surface;
import app.log.Logger2;
import cache.IntentCache;
import policy.PermissionPolicy;
import com.taldevo.source.mirrorprovider.MirrorProviderIpc.MirrorProviderListenerStub;

public class MirrorProviderManager {
    /**
     * Outcomes sent to the Listener: OK, NO_PERMISSION_GIVEN_BY_USER and SURFACE_REGISTER_CANCELED
     * go through onResult, while the two surface-state conflicts go through onError.
     */
    public enum ResultCode {
        OK,
        NO_PERMISSION_GIVEN_BY_USER,
        A_SURFACE_IS_ALREADY_REGISTERED,
        NO_SURFACE_TO_UNREGISTER,
        SURFACE_REGISTER_CANCELED
    }

    /**
     * Key under which handlePermissionRequestSuccessful stores a copy of the granted capture
     * intent, so that a later registration can rebuild a projection without showing the permission
     * activity again.
     */
    private static final String MEDIA_INTENT_KEY = "media_intent";
    /**
     * 10 * 1000 = 10000 ms; the constructor copies it into timeoutMs, and
     * setSurfaceRegisterTimeout can change it.
     */
    private static int DEFAULT_TIMEOUT_MS = 10 * 1000;

    private static String TAG = "MirrorProviderManager";

    /**
     * UNREGISTERED moves to REGISTERING when a register request is taken, and to REGISTERED on
     * permission success; failure, unregister and projection stop return it to UNREGISTERED. The
     * permission-result and timeout handlers act only in REGISTERING, so callbacks that arrive
     * late are dropped.
     */
    enum RegistrationState {
        STATE_REGISTERING_SURFACE,
        STATE_SURFACE_REGISTERED,
        STATE_SURFACE_UNREGISTERED
    }

    /**
     * When installed through setListener, every callback runs on that Handler's looper, not on the
     * worker thread.
     */
    public interface Listener {
        /**
         * a surface has been unregistered.
         */
        void onSurfaceUnregistered();

        /**
         * operation resulted in an error.
         */
        void onError(ResultCode err);

        /**
         * the request for permission to register surface has timed out.
         */
        void onRegisterTimeout();

        /**
         * the result of register surface invocation.
         */
        void onResult(ResultCode result);
    }

    /**
     * holds all the information required to create a new
     * virtual display.
     */
    private static class SurfaceRequest {
        /**
         * Built by registerSurface and carried in msg.obj, so the worker thread reads the size and
         * surface the caller gave.
         */
        int width;
        int height;
        int densityDpi;
        Surface surface;

        SurfaceRequest(int width, int height, int densityDpi, Surface surface) {
            this.width = width;
            this.height = height;
            this.densityDpi = densityDpi;
            this.surface = surface;
        }
    }


    /**
     * extends original surface request by adding the media projection intent retrieved from
     * user's permission.
     */
    private static class ProjectionSurfaceRequest extends SurfaceRequest {
        /**
         * A null projectionIntent tells handlePermissionRequestSuccessful to use the cached
         * mediaProjection. The reuse path passes 0 as resultCode, the cached-intent path passes
         * -1, and the activity path passes the code the activity reported.
         */
        Intent projectionIntent;
        int resultCode;

        ProjectionSurfaceRequest(int width, int height, int densityDpi, Surface surface, Intent projectionIntent, int resultCode) {
            super(width, height, densityDpi, surface);
            this.projectionIntent = projectionIntent;
            this.resultCode = resultCode;
        }
    }

    /**
     * holds the virtual display and the media projection which created it.
     */
    private static class DisplayHolder {
        /**
         * The projection is kept beside the display so that both stop paths can tell whether it is
         * the cached mediaProjection and stop a shared projection only once.
         */
        MediaProjection projection;
        VirtualDisplay display;

        DisplayHolder(VirtualDisplay display, MediaProjection projection) {
            this.projection = projection;
            this.display = display;
        }
    }

    /**
     * Values for Message.what. Each public request has its own code; the rest come from the
     * timeout timer, the binder callbacks and MediaProjection.Callback.onStop.
     */
    private static class MessageCodes {
        private static final int MSG_REGISTER_SURFACE = 2001;
        private static final int MSG_UNREGISTER_SURFACE = 2002;
        private static final int MSG_ATTACH_SURFACE = 2003;
        private static final int MSG_DETACH_SURFACE = 2004;
        private static final int MSG_UPDATE_VIDEO_FORMAT = 2005;
        private static final int MSG_REGISTER_TIMEOUT = 2006;
        private static final int MSG_PERMISSION_RETRY = 2007;
        private static final int MSG_PERMISSION_SUCCESS = 2008;
        private static final int MSG_PERMISSION_FAILED = 2009;
        private static final int MSG_STOP_DISPLAY = 2010;
    }

    private class MessageHandler extends Handler {
        MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every handler below runs on the worker thread, one message at a time, so none of
            // them needs a lock for the fields it changes.
            switch (msg.what) {
                case MessageCodes.MSG_REGISTER_SURFACE:
                    handleRegisterSurface((SurfaceRequest)msg.obj);
                    break;
                case MessageCodes.MSG_UNREGISTER_SURFACE:
                    handleUnregisterSurface();
                    break;
                case MessageCodes.MSG_ATTACH_SURFACE:
                    handleAttachSurface((Surface)msg.obj);
                    break;
                case MessageCodes.MSG_DETACH_SURFACE:
                    handleDetachSurface();
                    break;
                case MessageCodes.MSG_UPDATE_VIDEO_FORMAT:
                    // Message has only two int arguments, so densityDpi travels as a boxed Integer
                    // in obj and is unboxed by this cast.
                    handleUpdateVideoFormat(msg.arg1, msg.arg2, (int)msg.obj);
                    break;
                case MessageCodes.MSG_REGISTER_TIMEOUT:
                    // obj holds the permission activity intent that the timeout relaunches.
                    handleSurfaceRegisterTimeout((Intent)msg.obj);
                    break;
                case MessageCodes.MSG_PERMISSION_RETRY:
                    // Drops the pending delayed timeout and posts one at once. The activity is
                    // relaunched now if a registration is still pending, and
                    // handleSurfaceRegisterTimeout then re-arms the normal delay.
                    this.removeMessages(MessageCodes.MSG_REGISTER_TIMEOUT);
                    this.obtainMessage(MessageCodes.MSG_REGISTER_TIMEOUT, permissionActivityIntent).sendToTarget();
                    break;
                case MessageCodes.MSG_PERMISSION_SUCCESS:
                    handlePermissionRequestSuccessful((ProjectionSurfaceRequest)msg.obj);
                    break;
                case MessageCodes.MSG_PERMISSION_FAILED:
                    // the failure reason is carried in obj
                    handlePermissionRequestFailed(msg.obj instanceof Integer ? (Integer) msg.obj : msg.arg1);
                    break;
                case MessageCodes.MSG_STOP_DISPLAY:
                    handleStop();
                    break;
                default:
                    // Codes not listed here fall back to the base Handler, which ignores them.
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Created in start(), then quit and joined in stop(); a restart builds a new one.
     */
    private HandlerThread handlerThread;
    private MessageHandler handler;
    /**
     * Handlers call it without a null check, so setListener must run before any request reaches
     * the worker thread.
     */
    private Listener listener;
    private Context context;
    private MediaProjectionManager projectionManager;
    /**
     * Non-null only while a VirtualDisplay exists; attach, detach and resize do nothing but log a
     * warning when it is null.
     */
    private DisplayHolder displayHolder;
    private RegistrationState state;
    private IntentCache intentCache;
    private PermissionPolicy permissionPolicy;
    /**
     * Consulted before the intent cache is read or written and before the caching dialog is shown.
     */
    private MirrorCapability projectionGate;
    /**
     * Read and written only on the worker thread; setSurfaceRegisterTimeout posts its write there.
     */
    private int timeoutMs;
    /**
     * Built in start() around that start's handler; registered only on projections this class
     * creates.
     */
    MediaProjection.Callback projectionCallback;
    /**
     * The first projection created is kept here and reused by every later registration until
     * stop() or a system stop clears it.
     */
    private MediaProjection mediaProjection;
    /**
     * The last intent used to launch the permission activity; MSG_PERMISSION_RETRY relaunches it.
     */
    private Intent permissionActivityIntent;
    /**
     * Guarded by the instance lock. The public methods and the binder callbacks check it so that
     * nothing is posted to a thread that has been quit.
     */
    private boolean started = false;

    /**
     * Does not start the worker thread; start() must be called before requests are accepted.
     */
    public MirrorProviderManager(Context context, IntentCache intentCache, PermissionPolicy permissionPolicy) {
        this.context = context;
        this.intentCache = intentCache;
        this.permissionPolicy = permissionPolicy;
        timeoutMs = DEFAULT_TIMEOUT_MS;
        mediaProjection = null;
        projectionGate = new MirrorCapability();
    }

    /**
     * Wraps l so that each callback is reposted to h.
     */
    public void setListener(Handler h, Listener l) {
        listener = new ListenerDispatcher(h, l);
    }

    /**
     * Only queues the request; the outcome arrives later through onResult or onError. A call made
     * while stopped is dropped without any callback.
     */
    public synchronized void registerSurface(int width, int height, int densityDpi, Surface surface) {
        Logger2.logDebug(TAG, "registerSurface");
        if (!started) {
            Logger2.logDebug(TAG, "registerSurface when stopped.");
            return;
        }
        SurfaceRequest req = new SurfaceRequest(width, height, densityDpi, surface);
        handler.obtainMessage(MessageCodes.MSG_REGISTER_SURFACE, req).sendToTarget();
    }

    /**
     * Posted rather than assigned, so the new value applies from the next timeout that is armed; a
     * timeout already pending keeps its old delay.
     */
    public synchronized void setSurfaceRegisterTimeout(final int timeout) {
        if (!started) {
            Logger2.logDebug(TAG, "setSurfaceRegisterTimeout when stopped.");
            return;
        }
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        timeoutMs = timeout;
                    }
                }
        );
    }

    /**
     * A second call while started is ignored. If the projection service is missing, it throws
     * before started is set, so other calls stay ignored.
     */
    public synchronized void start() {
        Logger2.logDebug(TAG, "start");
        if (started) {
            Logger2.logDebug(TAG, "start when started.");
            return;
        }
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();

        // The callback captures this handler in a local, so it posts to the handler of the start()
        // that created it.
        final MessageHandler localHandler = handler = new MessageHandler(handlerThread.getLooper());
        projectionCallback = new MediaProjection.Callback() {
            @Override
            public void onStop() {
                localHandler.obtainMessage(MessageCodes.MSG_STOP_DISPLAY).sendToTarget();
            }
        };

        // Every start begins with no surface registered.
        state = RegistrationState.STATE_SURFACE_UNREGISTERED;
        projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (projectionManager == null) {
            throw new RuntimeException("Media projection service isn't found.");
        }
        started = true;
    }

    public synchronized void stop() {
        Logger2.logDebug(TAG, "stop");
        if (!started) {
            Logger2.logDebug(TAG, "stop when stopped.");
            return;
        }
        // quitSafely delivers messages that are already due and drops delayed ones such as a
        // pending timeout; join then waits, so no handler code runs while the lines below release
        // resources from the calling thread.
        handlerThread.quitSafely();
        try {
            handlerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Releases in the same order as handleStop: the display first, then its projection only
        // when it is not the cached one, so the shared projection is stopped once, below.
        if (displayHolder != null) {
            displayHolder.display.release();
            if (mediaProjection != displayHolder.projection) {
                displayHolder.projection.unregisterCallback(projectionCallback);
                displayHolder.projection.stop();
            }
        }
        if (mediaProjection != null) {
            mediaProjection.unregisterCallback(projectionCallback);
            mediaProjection.stop();
            mediaProjection = null;
        }
        // Fetched again by the next start().
        projectionManager = null;
        started = false;
    }

    /**
     * Answered on the worker thread with onSurfaceUnregistered, or with onError if nothing is
     * registered or pending.
     */
    public synchronized void unregisterSurface() {
        Logger2.logDebug(TAG, "unregisterSurface");
        if (!started) {
            Logger2.logDebug(TAG, "unregisterSurface when stopped.");
            return;
        }
        handler.obtainMessage(MessageCodes.MSG_UNREGISTER_SURFACE).sendToTarget();
    }

    public synchronized void updateVideoFormat(int width, int height, int densityDpi) {
        Logger2.logDebug(TAG, "updateVideoFormat");
        if (!started) {
            Logger2.logDebug(TAG, "updateVideoFormat when stopped.");
            return;
        }
        // Width goes in arg1, height in arg2 and densityDpi in obj, the layout the
        // MSG_UPDATE_VIDEO_FORMAT case unpacks.
        handler.obtainMessage(MessageCodes.MSG_UPDATE_VIDEO_FORMAT, width, height,
                densityDpi).sendToTarget();
    }

    /**
     * Redirects the existing display's output to another surface without creating a new display.
     */
    public synchronized void attachSurface(Surface surface) {
        Logger2.logDebug(TAG, "attachSurface");
        if (!started) {
            Logger2.logDebug(TAG, "attachSurface when stopped.");
            return;
        }
        handler.obtainMessage(MessageCodes.MSG_ATTACH_SURFACE, surface).sendToTarget();
    }

    /**
     * The display stays alive but renders to no surface until attachSurface gives it one.
     */
    public synchronized void detachSurface() {
        Logger2.logDebug(TAG, "detachSurface");
        if (!started) {
            Logger2.logDebug(TAG, "detachSurface when stopped.");
            return;
        }
        handler.obtainMessage(MessageCodes.MSG_DETACH_SURFACE).sendToTarget();
    }

    /**
     * Asks the worker to relaunch the permission activity at once instead of waiting for the
     * timeout.
     */
    public synchronized void retryBeamingPermissionRequest() {
        Logger2.logDebug(TAG, "performBeamingPermissionRequestRetry");
        if (!started) {
            Logger2.logDebug(TAG, "performBeamingPermissionRequestRetry when stopped.");
            return;
        }
        handler.obtainMessage(MessageCodes.MSG_PERMISSION_RETRY).sendToTarget();
    }

    private void startMirrorProviderActivity() {
        Intent intent = new Intent(context, MirrorProviderActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("bundle", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    /**
     * The returned value goes straight to createVirtualDisplay in
     * handlePermissionRequestSuccessful; it differs only by whether the platform is Q or later.
     */
    private int getVirtualDisplayFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return 18;
        } else {
            return 19;
        }
    }

    private void handleAttachSurface(Surface surface) {
        Logger2.logDebug(TAG, "handleAttachSurface()");
        if (displayHolder == null) {
            Logger2.logWarn(TAG, "Cannot find a registered display.");
            return;
        }
        displayHolder.display.setSurface(surface);
    }

    private void handleDetachSurface() {
        Logger2.logDebug(TAG, "handleDetachSurface()");
        if (displayHolder == null) {
            Logger2.logWarn(TAG, "Cannot find a registed display");
            return;
        }
        displayHolder.display.setSurface(null);
    }

    /**
     * Acts only while registering. Each firing notifies the listener, relaunches the same intent
     * and arms the next timeout with the current timeoutMs. With the default 10000 ms this repeats
     * at about 10 s, 20 s, 30 s, until success, failure, unregister or stop removes it.
     */
    private void handleSurfaceRegisterTimeout(Intent intent) {
        Logger2.logDebug(TAG, "handleSurfaceRegisterTimeout()");
        if (state != RegistrationState.STATE_REGISTERING_SURFACE) {
            Logger2.logDebug(TAG, "handleSurfaceRegisterTimeout - invalid state: " + state);
            return;
        }
        listener.onRegisterTimeout();
        Logger2.logDebug(TAG, "handleSurfaceRegisterTimeout Reached timeout requesting beaming permission, relauching!");

        context.startActivity(intent);

        //re-arm the timeout timer.
        Message m = handler.obtainMessage(MessageCodes.MSG_REGISTER_TIMEOUT, intent);
        handler.sendMessageDelayed(m, timeoutMs);
    }

    /**
     * True when mirroring is supported but the policy is off; checked after a successful
     * registration to decide whether to show CaptureCachingDialogActivity.
     */
    private boolean shouldLaunchActivity() {
        return projectionGate.isMirrorSupported() && !permissionPolicy.isEnabled();
    }

    /**
     * All three must hold: mirroring supported, policy enabled and an intent stored under
     * MEDIA_INTENT_KEY.
     */
    private boolean hasCachedIntent() {
        return projectionGate.isMirrorSupported() && permissionPolicy.isEnabled() &&
                intentCache.contains(MEDIA_INTENT_KEY);
    }

    /**
     * Only the REGISTERED state is rejected; a request taken while REGISTERING or UNREGISTERED
     * starts one of the three paths below. Each path sets REGISTERING before success is posted, so
     * handlePermissionRequestSuccessful accepts it.
     */
    private void handleRegisterSurface(SurfaceRequest req) {
        Logger2.logDebug(TAG, "handleRegisterSurface");
        if (state == RegistrationState.STATE_SURFACE_REGISTERED) {
            Logger2.logDebug(TAG, "got to register surface when already registered.");
            listener.onError(ResultCode.A_SURFACE_IS_ALREADY_REGISTERED);
            return;
        }
        int w = req.width;
        int h = req.height;
        int r = req.densityDpi;
        Surface s = req.surface;

        // Reuse path: the success message has no intent, so the projection already held is used
        // directly.
        if (mediaProjection != null) {
            Logger2.logDebug(TAG, "handleRegisterSurface() cached mediaprojection found - using it.");
            state = RegistrationState.STATE_REGISTERING_SURFACE;
            Message m = handler.obtainMessage(MessageCodes.MSG_PERMISSION_SUCCESS,
                    new ProjectionSurfaceRequest(w, h, r, s, null, 0));
            m.sendToTarget();
        } else if (hasCachedIntent()) {
            Intent beamingIntent = (Intent) intentCache.get(MEDIA_INTENT_KEY);
            state = RegistrationState.STATE_REGISTERING_SURFACE;
            Message m = handler.obtainMessage(MessageCodes.MSG_PERMISSION_SUCCESS,
                    new ProjectionSurfaceRequest(w, h, r, s, ((Intent) beamingIntent.clone()), -1));
            m.sendToTarget();
        } else {
            // These callbacks can run off the worker thread, so each takes the instance lock and
            // checks started before it reads state or posts to handler.
            MirrorProviderListenerStub cbListener = new MirrorProviderListenerStub() {

                @Override
                public boolean isStateForRequestingPermission() throws RemoteException {
                    synchronized (MirrorProviderManager.this) {
                        Logger2.logDebug(TAG,
                                "isStateForRequestingPermission()");
                        if(!MirrorProviderManager.this.started) {
                            Logger2.logDebug(TAG, "IMirrorProviderIntentListener onFailure when not started");
                            return false;
                        }

                        return MirrorProviderManager.this.state ==
                                RegistrationState.STATE_REGISTERING_SURFACE;
                    }
                }

                @Override
                public void onAttemptInterrupted() throws RemoteException {
                    Logger2.logDebug(TAG,
                            "IMirrorProviderIntentListener onAttemptInterrupted!");
                }

                @Override
                public void onFailure(int reason) throws RemoteException {
                    synchronized (MirrorProviderManager.this) {
                        Logger2.logDebug(TAG,
                                "Failed providing mirror: " + reason);
                        if(!MirrorProviderManager.this.started) {
                            Logger2.logDebug(TAG, "IMirrorProviderIntentListener onFailure when not started");
                            return;
                        }

                        // The reason is boxed into obj, which is why the MSG_PERMISSION_FAILED
                        // case checks for an Integer.
                        MirrorProviderManager.this.handler.obtainMessage(
                                MessageCodes.MSG_PERMISSION_FAILED,
                                reason).sendToTarget();
                    }
                }

                @Override
                public void onSuccess(int resultCode, Intent intent) throws RemoteException {
                    synchronized (MirrorProviderManager.this) {
                        if(!MirrorProviderManager.this.started) {
                            Logger2.logDebug(TAG, "IMirrorProviderIntentListener onSuccess when not started");
                            return;
                        }

                        Logger2.logDebug(TAG,
                                "Success requesting permissions to mirror:" + intent + " res" + resultCode);
                        Message m = MirrorProviderManager.this.handler.obtainMessage(
                                MessageCodes.MSG_PERMISSION_SUCCESS,
                                new ProjectionSurfaceRequest(w, h, r, s, intent, resultCode)
                        );
                        m.sendToTarget();
                    }
                }
            };

            // The activity gets both the system capture intent and the binder, so it can run the
            // consent screen and report back.
            Intent beamIntent = projectionManager.createScreenCaptureIntent();
            Intent i = new Intent(context, MirrorProviderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBinder(MirrorProviderActivity.EXTRA_CB_LISTENER, cbListener.asBinder());
            bundle.putParcelable(MirrorProviderActivity.EXTRA_SCREEN_CAPTURE_INTENT, beamIntent);
            i.putExtra("bundle", bundle);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            // Set before launching, so isStateForRequestingPermission reports a pending request
            // when the activity asks.
            state = RegistrationState.STATE_REGISTERING_SURFACE;
            context.startActivity(i);

            // Kept so that a retry can relaunch exactly this activity intent.
            permissionActivityIntent = i;
            // Arms the first timeout; handleSurfaceRegisterTimeout re-arms it after each firing.
            Message m = handler.obtainMessage(MessageCodes.MSG_REGISTER_TIMEOUT, i);
            handler.sendMessageDelayed(m, timeoutMs);
        }
    }

    /**
     * Clears the timeout, returns to UNREGISTERED and always reports NO_PERMISSION_GIVEN_BY_USER;
     * err is only logged.
     */
    private void handlePermissionRequestFailed(int err) {
        Logger2.logDebug(TAG, "handlePermissionRequestFailed()");
        if (state != RegistrationState.STATE_REGISTERING_SURFACE) {
            Logger2.logDebug(TAG, "handlePermissionRequestFailed - invalid state: " + state);
            return;
        }
        handler.removeMessages(MessageCodes.MSG_REGISTER_TIMEOUT);
        state = RegistrationState.STATE_SURFACE_UNREGISTERED;
        Logger2.logDebug(TAG, "handlePermissionRequestFailed(): no permission given by the user, err: " + err);
        listener.onResult(ResultCode.NO_PERMISSION_GIVEN_BY_USER);
    }

    private void handlePermissionRequestSuccessful(ProjectionSurfaceRequest req) {
        Logger2.logDebug(TAG, "handlePermissionRequestSuccessful()");
        if (state != RegistrationState.STATE_REGISTERING_SURFACE) {
            Logger2.logDebug(TAG, "handlePermissionRequestSuccessful - invalid state: " + state);
            return;
        }
        handler.removeMessages(MessageCodes.MSG_REGISTER_TIMEOUT);
        int w = req.width;
        int h = req.height;
        int r = req.densityDpi;
        Intent projectionIntent = req.projectionIntent;
        int resultCode = req.resultCode;
        Surface s = req.surface;

        // Neither source is present: nothing can create a projection, so this throws instead of
        // creating a display.
        if (projectionIntent == null && mediaProjection == null) {
            throw new RuntimeException("invalid state - no intent to create media projection, and no cached media projection.");
        }

        // A projection is created only when none is cached. Only a new projection gets the stop
        // callback and has its intent cached.
        MediaProjection m = mediaProjection;
        if (m == null) {
            if (projectionGate.isMirrorSupported()) {
                // Stores a copy only when the gate reports that mirroring is supported, which
                // makes hasCachedIntent true for later registrations.
                intentCache.put(MEDIA_INTENT_KEY, (Intent)projectionIntent.clone());
            }
            m = projectionManager.getMediaProjection(resultCode, projectionIntent);
            // The callback is tied to the worker handler, so a system stop arrives as
            // MSG_STOP_DISPLAY and runs handleStop.
            m.registerCallback(projectionCallback, handler);
        }
        // Keeps the first projection. Since m was either taken from mediaProjection or assigned to
        // it here, the two now refer to the same object.
        if (mediaProjection == null) {
            mediaProjection = m;
        }

        // The display is named "Wireless", has no VirtualDisplay.Callback, and its handler runs on
        // the main looper.
        VirtualDisplay display = m.createVirtualDisplay("Wireless", w, h, r,
                getVirtualDisplayFlags(), s,
                null, new Handler(context.getMainLooper()));
        Logger2.logDebug(TAG, "Success in creating display:" + display);
        displayHolder = new DisplayHolder(display, m);
        state = RegistrationState.STATE_SURFACE_REGISTERED;
        listener.onResult(ResultCode.OK);
        // The caching dialog is launched only after OK has been reported.
        if (shouldLaunchActivity()) {
            Intent caption = new Intent(context, CaptureCachingDialogActivity.class);
            context.startActivity(caption.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void handleUpdateVideoFormat(int width, int height, int densityDpi) {
        Logger2.logDebug(TAG, "handleUpdateVideoFormat()");
        if (displayHolder == null) {
            Logger2.logWarn(TAG, "Cannot find a registered display.");
            return;
        }
        // Resizes the existing display in place; the surface it renders to stays the same.
        displayHolder.display.resize(width, height, densityDpi);
    }

    /**
     * Also accepted while REGISTERING, which cancels the request: the timeout is removed and
     * SURFACE_REGISTER_CANCELED is reported before onSurfaceUnregistered. The cached projection is
     * not stopped, so the next registration reuses it.
     */
    private void handleUnregisterSurface() {
        Logger2.logDebug(TAG, "handleUnregisterSurface");

        if (state == RegistrationState.STATE_SURFACE_UNREGISTERED) {
            Logger2.logDebug(TAG, "got handleUnregisterSurface when not registed, state: " + state);
            listener.onError(ResultCode.NO_SURFACE_TO_UNREGISTER);
            return;
        }
        handler.removeMessages(MessageCodes.MSG_REGISTER_TIMEOUT);

        if (displayHolder == null) {
            Logger2.logWarn(TAG, "Cannot find a registered display.");
        } else {
            displayHolder.display.release();
        }
        displayHolder = null;

        if (state == RegistrationState.STATE_REGISTERING_SURFACE) {
            listener.onResult(ResultCode.SURFACE_REGISTER_CANCELED);
        }
        state = RegistrationState.STATE_SURFACE_UNREGISTERED;
        listener.onSurfaceUnregistered();
    }

    /**
     * Runs when the projection is stopped through its callback. It clears the cached projection,
     * so the next registration must use a cached intent or the activity. onSurfaceUnregistered is
     * sent even if nothing was registered.
     */
    private void handleStop() {
        if (displayHolder != null) {
            displayHolder.display.release();
            if (mediaProjection != displayHolder.projection) {
                displayHolder.projection.unregisterCallback(projectionCallback);
                displayHolder.projection.stop();
            }
        }
        if (mediaProjection != null) {
            mediaProjection.unregisterCallback(projectionCallback);
            mediaProjection.stop();
            mediaProjection = null;
        }
        displayHolder = null;
        state = RegistrationState.STATE_SURFACE_UNREGISTERED;
        listener.onSurfaceUnregistered();
    }

    /**
     * Reposts each call to one Handler, so the wrapped listener gets callbacks on that looper in
     * the order they were sent.
     */
    private static class ListenerDispatcher implements Listener {
        Handler handler;
        Listener listener;

        ListenerDispatcher(Handler h, Listener l) {
            handler = h;
            listener = l;
        }

        @Override
        public void onSurfaceUnregistered() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSurfaceUnregistered();
                }
            });
        }

        @Override
        public void onError(ResultCode err) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(err);
                }
            });
        }

        @Override
        public void onRegisterTimeout() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRegisterTimeout();
                }
            });
        }

        @Override
        public void onResult(final ResultCode result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(result);
                }
            });
        }
    }
}

package com.taldevo.common.services.permissions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

import app.log.Logger2;

/**
 * Feature and listener state is touched only on the handler's looper thread. Public methods post
 * their work and return at once, and callbacks run on that thread.
 */
public class PermissionManager {
    private static final String TAG = "PermissionManager";

    /**
     * Low is declared first, so it compares lower than High.
     */
    public enum Priority2 {
        /**
         * Low priority listener
         */
        Low,
        /**
         * High priority listener
         */
        High,
    }

    public enum GrantState {
        /**
         * Permission granted
         */
        Granted,
        /**
         * Permission not granted, the permission can be requested with {@link PermissionManager#requestPermission(String, String, RequestCallback)}
         */
        NotGranted,
        /**
         * Can be reported by {@link Permission2#checkState()}, perform requestPermission on the user's request.
         */
        Rejected,
        /**
         * Permission state is unknown
         */
        Unknown,
    }

    public enum RequestResult2 {
        /**
         * The permission request finished
         */
        Ok,
        /**
         * Permission id provided couldn't be found
         */
        CantFindPermission,
        /**
         * Feature tag couldn't be found
         */
        CantFindRequestedFeature,
    }

    public enum Requirement {
        /**
         * The permission is mandatory
         */
        Mandatory,
        /**
         * The permission is optional
         */
        Optional,
    }

    public static class PermissionState {
        public String id;
        public GrantState state;
        public Requirement priority;
        public boolean refreshable;

        /**
         * Used to decide whether a refresh changed anything. A different state, requirement or
         * refreshable flag counts as a change. id and priority must be non-null on the receiver.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof PermissionState)) {
                return false;
            }

            PermissionState other = (PermissionState) o;
            return id.equals(other.id) &&
                    state == other.state &&
                    priority.equals(other.priority) &&
                    refreshable == other.refreshable;
        }
    }

    @FunctionalInterface
    public interface RequestCallback {
        /**
         * Calls back the result of the request
         *
         * @param result {@link RequestResult2}
         */
        void onResult(RequestResult2 result);
    }

    public interface PermissionsCallback {
        /**
         * Calls back the requested permissions
         *
         * @param permissions List of permission state
         */
        void onPermissionsLoaded(List<PermissionState> permissions);
    }

    public interface FeaturePermissionsCallback {
        /**
         * Calls back all permissions with feature tag as a key and permission state as a list value.
         *
         * @param permissions A map with {@code Key=FeatureTag : Value = list of permission states }
         */
        void onPermissionsMap(HashMap<String, List<PermissionState>> permissions);
    }

    @FunctionalInterface
    public interface Callback {
        void call();
    }

    public interface PermissionListener {
        /**
         * Notifies the listener about a permission state change on one of the current feature's permissions
         *
         * @param featureTag featureTag attached to the current feature
         * @param state      Permission state of the current change
         * @param onReady    Callback.call() when the listener can continue to other listeners.
         */
        void onPermissionChanged(String featureTag, PermissionState state, Callback onReady);
    }

    public interface Permission2 {
        String getId();

        Requirement getPriority();

        boolean getRefreshable();

        GrantState checkState();

        void request(Callback onRequestFinished);

        void observe(Callback onPermissionChanged);

        void release();

    }

    private final PriorityQueue<Pair<Priority2, PermissionListener>> listeners;
    private final HashMap<String, List<Pair<Permission2, PermissionState>>> featurePermissions = new HashMap<>();
    private final Handler handler;
    /**
     * Orders by enum ordinal. Only the head of a PriorityQueue is ordered; iterating it gives heap
     * order.
     */
    private static final Comparator<Pair<Priority2, PermissionListener>> PRIORITY_COMPARATOR =
            new Comparator<Pair<Priority2, PermissionListener>>() {
                @Override
                public int compare(Pair<Priority2, PermissionListener> o1, Pair<Priority2, PermissionListener> o2) {
                    return o1.first.compareTo(o2.first);
                }
            };

    /**
     * Creates a manager that runs all its operations on the provided looper.
     *
     * @param looper looper reserved for permission manager.
     */
    public PermissionManager(Looper looper) {
        // 1 is only the initial capacity; the queue grows as needed.
        this.listeners = new PriorityQueue<>(1, PRIORITY_COMPARATOR);
        handler = new Handler(looper);
    }

    // accessors used by the callback classes of this package
    static HashMap<String, List<Pair<Permission2, PermissionState>>> getFeatureMap(PermissionManager manager) {
        return manager.featurePermissions;
    }

    static Handler getHandler(PermissionManager manager) {
        return manager.handler;
    }

    static PermissionState createStateFor(PermissionManager manager, Permission2 permission) {
        return manager.createPermissionState(permission);
    }

    static void notifyStateChangedFor(PermissionManager manager, String featureTag, PermissionState permissionState) {
        manager.notifyStateChanged(featureTag, permissionState);
    }

    static void notifyNextListenerFor(PermissionManager manager, String featureTag, PermissionState permissionState,
                                      List<Pair<Priority2, PermissionListener>> listenerList,
                                      List<Pair<Priority2, PermissionListener>> notifiedListeners) {
        manager.notifyNextListener(featureTag, permissionState, listenerList, notifiedListeners);
    }


    /**
     * An unknown feature yields an empty list. The list holds the same PermissionState objects the
     * manager stores.
     */
    public void getFeaturePermissions(final String featureTag, final PermissionsCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<PermissionState> permissionStates = new ArrayList<>();
                List<Pair<Permission2, PermissionState>> permissions = featurePermissions.get(featureTag);
                if (permissions == null) {
                    Logger2.logDebug(TAG, "getFeaturePermissions, no permissions for this feature.");
                    callback.onPermissionsLoaded(permissionStates);
                    return;
                }
                for (Pair<Permission2, PermissionState> permission : permissions) {
                    Logger2.logDebug(TAG, "getFeaturePermissions, permission: " + permission.second.id);
                    permissionStates.add(permission.second);
                }
                callback.onPermissionsLoaded(permissionStates);
            }
        });
    }

    public void getPermissions(final FeaturePermissionsCallback permissionsCallback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, List<PermissionState>> map = new HashMap<>();
                for (String featureTag : featurePermissions.keySet()) {
                    Logger2.logDebug(TAG, "getPermissions, featureTag: " + featureTag);
                    List<PermissionState> permissionStates = new ArrayList<>();
                    for (Pair<Permission2, PermissionState> permission : featurePermissions.get(featureTag)) {
                        Logger2.logDebug(TAG, "getPermissions, permission: " + permission.second.id + ", state=" + permission.second.state);
                        permissionStates.add(permission.second);
                    }
                    map.put(featureTag, permissionStates);
                }
                permissionsCallback.onPermissionsMap(map);
            }
        });
    }

    /**
     * Calls checkState, which in BasePermission may also write preferences.
     */
    private PermissionState createPermissionState(Permission2 permission) {
        PermissionState permissionState = new PermissionState();
        permissionState.state = permission.checkState();
        permissionState.id = permission.getId();
        permissionState.priority = permission.getPriority();
        permissionState.refreshable = permission.getRefreshable();
        return permissionState;
    }

    private boolean containsListener(PermissionListener listener) {
        for (Pair<Priority2, PermissionListener> i : listeners) {
            // Listeners are compared by identity.
            if (i.second == listener) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called on permission state change, notifies the listeners one after another
     *
     * @param featureTag    Feature tag state was changed upon
     * @param permissionState new permission state
     */
    private void notifyStateChanged(String featureTag, PermissionState permissionState) {
        // Uses a snapshot of the listeners taken now. Listeners added later are not told of this
        // change. Removed ones are skipped because each step checks the live queue.
        notifyNextListener(featureTag, permissionState, new ArrayList<>(listeners), new ArrayList<>());
    }

    /**
     * Picks the highest priority snapshot entry that has not been notified and is still registered. The next
     * listener is notified only after this one calls onReady, so a listener that never calls it
     * stops the chain.
     */
    private void notifyNextListener(final String featureTag, final PermissionState permissionState,
                                    final List<Pair<Priority2, PermissionListener>> listenerList,
                                    final List<Pair<Priority2, PermissionListener>> notifiedListeners) {
        Pair<Priority2, PermissionListener> nextListener = null;
        for (Pair<Priority2, PermissionListener> listener : listenerList) {
            if (!notifiedListeners.contains(listener) &&
                    listeners.contains(listener) &&
                    (nextListener == null || PRIORITY_COMPARATOR.compare(listener, nextListener) >= 0)) {
                nextListener = listener;
            }
        }
        if (nextListener == null) {
            Logger2.logDebug(TAG,"notifyPermissionChanged no next listener for permission state change: " + permissionState.id);
            return;
        }
        // Marked before the call so the next step skips it.
        notifiedListeners.add(nextListener);
        nextListener.second.onPermissionChanged(featureTag, permissionState, new StateNotifyCallback(this, featureTag, permissionState, listenerList, notifiedListeners));
    }

    /**
     * Changed entries are removed during iteration and appended after the loop. This avoids a
     * ConcurrentModificationException and keeps replaced entries from being revisited. Changed
     * entries therefore move to the end of the list, and each change starts its own notification
     * chain.
     */
    private void refreshPermissionStates(String featureTag, List<Pair<Permission2, PermissionState>> permissionList) {
        Logger2.logDebug(TAG, "refreshPermissionState() featureTag: " + featureTag);
        Iterator<Pair<Permission2, PermissionState>> i = permissionList.iterator();
        List<Pair<Permission2, PermissionState>> newList = new ArrayList<>();
        while (i.hasNext()) {
            Pair<Permission2, PermissionState> originalPermissionState = i.next();
            PermissionState newPermissionState = createPermissionState(originalPermissionState.first);
            if (!originalPermissionState.second.equals(newPermissionState)) {
                Logger2.logDebug(TAG, "refreshPermissionState() permission: " + originalPermissionState.second.id + " changed state. granted: " + newPermissionState.state);
                i.remove(); // this removes the original pair from the list
                newList.add(new Pair<>(originalPermissionState.first, newPermissionState));
                notifyStateChanged(featureTag, newPermissionState);
            }
        }
        permissionList.addAll(newList);
    }

    /**
     * Adds permissions under a specific feature
     *
     * @param featureTag  tag to separate permissions into features
     * @param permissions List of permissions attached to the feature
     */
    public void addPermissions(final String featureTag, final List<Permission2> permissions) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger2.logDebug(TAG, "addPermissions, featureTag: " + featureTag);
                List<Pair<Permission2, PermissionState>> permissionPairs = featurePermissions.get(featureTag);
                if (permissionPairs == null) {
                    permissionPairs = new ArrayList<>();
                    featurePermissions.put(featureTag, permissionPairs);
                }
                for (Permission2 permission : permissions) {
                    Logger2.logDebug(TAG, "addPermission: " + permission.getId() + " featureTag: " + featureTag);
                    permissionPairs.add(new Pair<>(permission, createPermissionState(permission)));
                    // Observed only after the entry is in the list, so a change task can find it.
                    observePermission(featureTag, permission);
                    Logger2.logDebug(TAG, "permission added");
                }
            }
        });
    }

    private void observePermission(final String featureTag, final Permission2 permission) {
        permission.observe(new PermissionChangeCallback(this, featureTag, permission));
    }

    /**
     * Refreshes the state of all permissions of all features and notifies the listeners about changes.
     */
    public void refreshAll() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (String featureTag : featurePermissions.keySet()) {
                    refreshPermissionStates(featureTag, featurePermissions.get(featureTag));
                }
            }
        });
    }

    /**
     * Refreshes the state of all permissions under featureTag and notifies the listeners about changes.
     */
    public void refreshFeature(final String featureTag) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<Pair<Permission2, PermissionState>> permissionsList = featurePermissions.get(featureTag);
                if (permissionsList == null) {
                    return;
                }
                refreshPermissionStates(featureTag, permissionsList);
            }
        });
    }

    /**
     * Adds a permission listener to receive permission change callbacks as they occur
     *
     * @param listener   permission listener {@link PermissionListener}
     * @param priority   either low priority or high priority listener {@link Priority2}
     */
    public void addListener(final PermissionListener listener, final Priority2 priority) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!containsListener(listener)) {
                    listeners.add(new Pair<>(priority, listener));
                }
            }
        });
    }

    /**
     * Request for a permission by featureTag and permissionId, used by when the application user
     * wants to request a permission,
     * calls the requesting permission's {@link Permission2#request(Callback)}.
     *
     * @param featureTag   feature tag, provided during {@link PermissionManager#addPermissions(String, List)}
     * @param permissionId permission ID as returned from {@link Permission2#getId()}
     * @param callback     callback with {@link RequestResult2}
     */
    public void requestPermission(final String featureTag, final String permissionId, final RequestCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger2.logDebug(TAG, "requestPermission, featureTag: " + featureTag + " permissionId: " + permissionId);
                List<Pair<Permission2, PermissionState>> permissionPairs = featurePermissions.get(featureTag);
                if (permissionPairs == null) {
                    Logger2.logDebug(TAG, "requestPermission, haven't found requested feature.");
                    if (callback != null) {
                        callback.onResult(RequestResult2.CantFindRequestedFeature);
                    }
                    return;
                }

                for (Pair<Permission2, PermissionState> permissionPair : permissionPairs) {
                    if (permissionPair.second.id.equals(permissionId)) {
                        Logger2.logDebug(TAG, "requestPermission, found permission, requesting");
                        permissionPair.first.request(new Callback() {
                            @Override
                            public void call() {
                                Logger2.logDebug(TAG, "requested permission, featureTag: " + featureTag + " permissionId: " + permissionId);
                                if (callback != null) {
                                    callback.onResult(RequestResult2.Ok);
                                }
                            }
                        });
                        return;
                    }
                }

                Logger2.logDebug(TAG, "requestPermission, haven't found permission.");
                if (callback != null) {
                    callback.onResult(RequestResult2.CantFindPermission);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void teardown() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger2.logDebug(TAG, "teardown");
                Collection<List<Pair<Permission2, PermissionState>>> lists = featurePermissions.values();
                for (List<Pair<Permission2, PermissionState>> list : lists) {
                    for (Pair<Permission2, PermissionState> permissionPair : list) {
                        permissionPair.first.release();
                    }
                }
                featurePermissions.clear();
                listeners.clear();
            }
        });
        // quitSafely still runs messages already queued, including the release task posted above.
        // Work posted afterwards is dropped, so the manager cannot be used again.
        handler.getLooper().quitSafely();
    }
    /**
     * Removes all entries of this listener
     *
     * @param permissionListener Listener to remove.
     */
    public void removeListener(final PermissionListener permissionListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<Pair<Priority2, PermissionListener>> i = listeners.iterator();
                while (i.hasNext()) {
                    Pair<Priority2, PermissionListener> listener = i.next();
                    if (listener.second == permissionListener) {
                        i.remove();
                    }
                }
            }
        });
    }

    /**
     * Granted only when every listed Android permission is granted, so an empty array is always
     * Granted. A reject flag is kept in the "PermissionManager" preferences under "rejectMode;"
     * plus the given id, for example "rejectMode;camera".
     */
    public abstract static class BasePermission implements PermissionManager.Permission2 {

        private final String[] permissions;
        private final Context context;
        private final String rejectKey;
        private final SharedPreferences preferences;

        public BasePermission(Context context, String[] permissions, String rejectSharedPreferenceId) {
            this.permissions = permissions;
            this.context = context;
            this.rejectKey = "rejectMode;" + rejectSharedPreferenceId;
            this.preferences = context.getSharedPreferences("PermissionManager", Context.MODE_PRIVATE);
        }

        protected boolean isRejectMode() {
            return preferences.getBoolean(rejectKey, false);
        }

        protected void setRejectMode(boolean value) {
            // commit writes synchronously on the calling thread; its result is ignored.
            preferences.edit().putBoolean(rejectKey, value).commit();
        }

        @Override
        public GrantState checkState() {
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    if (isRejectMode()) {
                        return GrantState.Rejected;
                    } else {
                        return GrantState.NotGranted;
                    }
                }
            }
            // Granting clears the reject flag, so a later revocation reports NotGranted instead of
            // Rejected.
            if (isRejectMode()) {
                setRejectMode(false);
            }
            return GrantState.Granted;
        }

        @Override
        public boolean getRefreshable() {
            return true;
        }
    }
}

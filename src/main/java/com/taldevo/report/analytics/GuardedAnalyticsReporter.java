/*
 * Wraps a Mixpanel-backed sink behind an on/off switch decided by the default locale's country.
 * The constructor checks the locale once and creates the delegate only when reporting is allowed.
 * Each sink call then returns early unless the switch is on. The boolean setEnabled can turn the
 * switch off at any time, but can turn it back on only if a delegate exists and the locale still
 * allows reporting. Because of this, the switch is on only when there is a delegate.
 */
package com.taldevo.report.analytics;

import android.content.Context;

import app.log.Logger2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class GuardedAnalyticsReporter implements AnalyticsSink {

    private static final String TAG = "AnalyticsReporter";

    // null when reporting was not allowed at construction time
    private final AnalyticsSink delegate;

    /**
     * Shared switch read by every forwarding method; atomic so a toggle from one thread is seen by
     * callers on others.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    public GuardedAnalyticsReporter(Context context, String token) {
        this.enabled.set(AnalyticsUtils.isOutsideGermany());
        Logger2.logDebug(TAG, "reporting enabled: " + this.enabled.get());
        // The flag and the delegate come from the same single check, so a disallowed locale leaves
        // both off for the life of this object.
        if (this.enabled.get()) {
            delegate = new MixPanelReporter(context, token, AnalyticsUtils.buildAppInfo(context));
        } else {
            delegate = null;
        }
    }

    /**
     * Only used for debug logging; each entry becomes "'key': 'value', " with a trailing
     * separator, and a null or empty map yields "".
     */
    private String formatProperties(Map<String,String> properties) {
        StringBuilder sb = new StringBuilder();
        if ((properties != null) && (properties.keySet().size() > 0)) {
            for (String key : properties.keySet()) {
                sb.append(String.format("'%s': '%s', ", key, properties.get(key)));
            }
        }
        return sb.toString();
    }

    /**
     * Re-reads the locale on each call, so the result can differ from the decision this instance
     * made when it was built.
     */
    public static boolean isReportingAllowed() {
        return AnalyticsUtils.isOutsideGermany();
    }

    @Override
    public void identify(String deviceId) {
        // The early return keeps the null delegate from being touched when reporting was refused.
        if (!this.enabled.get()) {
            return;
        }
        delegate.identify(deviceId);
    }

    @Override
    public void setSessionId(String sid) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setSessionId(sid);
    }

    @Override
    public void setEnvironment(String environment) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setEnvironment(environment);
    }

    @Override
    public void setCanBeTablet(String canBeTablet) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setCanBeTablet(canBeTablet);
    }

    @Override
    public void setOperatingSystem(String os) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setOperatingSystem(os);

    }

    @Override
    public void trackEvent(String eventName) {
        if (!this.enabled.get()) {
            return;
        }
        // Logged only when enabled, so the log shows only events that were handed on.
        Logger2.logDebug(TAG, String.format("Reporting '%s'", eventName));
        delegate.trackEvent(eventName);
    }

    @Override
    public void setCanBePhone(String canBePhone) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setCanBePhone(canBePhone);
    }

    @Override
    public void flush() {
        if (!this.enabled.get()) {
            return;
        }
        delegate.flush();
    }

    @Override
    public void setDeviceRole(String role) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setDeviceRole(role);
    }

    @Override
    public void trackEventWithProperties(String event, Map<String, String> properties) {
        if (!this.enabled.get()) {
            return;
        }
        Logger2.logDebug(TAG, String.format("Reporting '%s', properties: %s", event, formatProperties(properties)));
        delegate.trackEventWithProperties(event, properties);
    }

    @Override
    public void setFlavor(String flavor) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setFlavor(flavor);
    }

    @Override
    public void registerUser(String email) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.registerUser(email);

    }

    @Override
    public void setPaired(String paired) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setPaired(paired);
    }

    /**
     * This string overload passes an "enabled" attribute on to the backend; it does not change the
     * switch, which is the boolean overload below.
     */
    @Override
    public void setEnabled(String enabled) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setEnabled(enabled);
    }

    @Override
    public void setPlatform(String platform) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setPlatform(platform);
    }

    @Override
    public void setUserId(String userId) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setUserId(userId);
    }

    @Override
    public void setDeviceId(String deviceId) {
        if (!this.enabled.get()) {
            return;
        }
        delegate.setDeviceId(deviceId);
    }

    @Override
    public void clear() {
        if (!this.enabled.get()) {
            return;
        }
        delegate.clear();
    }

    // Enabling is refused while reporting is not allowed for the current locale, or was not when
    // the reporter was built (no delegate)
    public void setEnabled(boolean enabled) {
        // Example: built outside Germany, switched off, then the locale changes to Germany;
        // setEnabled(true) returns here and the switch stays off.
        if (enabled && (delegate == null || !AnalyticsUtils.isOutsideGermany())) {
            return;
        }
        // Turning off is never refused; events are dropped, not queued, until it is turned on
        // again.
        this.enabled.set(enabled);
    }
}

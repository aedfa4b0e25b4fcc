/*
 * Declares the operations an analytics backend accepts: identifying the device or user, setting
 * attributes that go with later events, tracking events with optional string properties, and
 * flushing or clearing stored state. Every attribute value is passed as a string.
 */
package com.taldevo.report.analytics;

import java.util.Map;

public interface AnalyticsSink {
    void identify(String deviceId);

    void setSessionId(String sessionId);

    void setEnvironment(String environment);

    void setCanBeTablet(String canBeTablet);

    void setOperatingSystem(String os);

    void trackEvent(String eventName);

    void setCanBePhone(String canBePhone);

    void flush();

    void setDeviceRole(String role);

    void trackEventWithProperties(String event, Map<String, String> properties);

    void setFlavor(String flavor);

    void registerUser(String email);

    void setPaired(String paired);

    void setEnabled(String enabled);

    void setPlatform(String platform);

    void setUserId(String userId);

    void setDeviceId(String deviceId);

    void clear();
}

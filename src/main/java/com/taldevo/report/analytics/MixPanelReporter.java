/*
 * Sends analytics to Mixpanel. Session attributes are registered as Mixpanel super properties, and
 * an empty value removes them. Each tracked event gets an object carrying copied properties, fixed
 * operating system, local and UTC timestamps, and the days since install; caller properties are
 * added last. Identity calls switch the distinct id for events and for the people profile, then
 * flush at once. The app info passed to the constructor supplies the install time for the age.
 */
package com.taldevo.report.analytics;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.taldevo.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.log.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MixPanelReporter implements AnalyticsSink {
    private static final String TAG = "MixPanelReporter";

    private MixpanelAPI mixpanel;
    private JSONObject superProperties;

    /**
     * Same pattern for both; they differ only in time zone, set in the constructor.
     */
    private SimpleDateFormat localFormat;
    private SimpleDateFormat utcFormat;

    private AnalyticsUtils.AppInfo appInfo;

    MixPanelReporter(Context context, String token, AnalyticsUtils.AppInfo appInfo) {
        localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        this.mixpanel = MixpanelAPI.getInstance(context, token, true);
        this.superProperties = new JSONObject();
        this.appInfo = appInfo;
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // Copies the stored properties and adds timestamps and install age
    private JSONObject buildReportInfo() {
        JSONObject obj;
        try {
            // names() is null for an object with no keys, which the null check covers.
            JSONArray jsonArray = this.superProperties.names();

            if (jsonArray != null && jsonArray.length() > 0) {
                String[] list = new String[jsonArray.length()];
                for (int count = 0; count < jsonArray.length(); ++count) {
                    list[count] = jsonArray.getString(count);
                }
                // Copies only the listed keys into a new object, so later puts do not change
                // superProperties.
                obj = new JSONObject(superProperties, list);
            } else {
                obj = new JSONObject();
            }
        } catch (JSONException e) {
            String error = e.getMessage();
            Logger2.logDebug(TAG, "failed building report info, e: " + error);
            // A copy failure still lets the event be sent, just without the copied properties.
            obj = new JSONObject();
        }

        // Both timestamps format this one instant, so they differ only by the zone offset.
        long now = System.currentTimeMillis();
        String localTimestamp = localFormat.format(now);
        String utcTimestamp = utcFormat.format(now);

        try {
            // Written after the copy, so these fixed keys replace any copied keys of the same
            // name.
            obj.put("operatingSystem", "Android");
            obj.put("localTimestamp", localTimestamp);
            obj.put("utcTimestamp", utcTimestamp);
            // Whole days, rounded down: installed 3.5 days ago gives 3. With the install time left
            // at 0, this counts days since the epoch.
            obj.put("age", TimeUnit.MILLISECONDS.toDays(now - appInfo.firstInstallTime));
        } catch (JSONException e) {
            String error = e.getMessage();
            Logger2.logDebug(TAG, "failed building report info, e: " + error);
        }

        return obj;
    }

    // An empty value removes the super property instead of setting it
    private void setSuperProperty(String key, String value) {
        // Covers null as well as "", so passing either clears the key from later events.
        if (StringUtils.isNullOrEmpty(value)) {
            this.mixpanel.unregisterSuperProperty(key);
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            String error = e.getMessage();
            Logger2.logDebug(TAG, "failed to add super properties, e: " + error);
        }
        // Merges this one key into the library's stored super properties, which are attached to
        // every later track call.
        this.mixpanel.registerSuperProperties(obj);
    }

    @Override
    public void identify(String deviceId) {
        // Events and the people profile both take this id; the flush sends queued data without
        // waiting for the next batch.
        this.mixpanel.identify(deviceId);
        this.mixpanel.getPeople().identify(deviceId);
        this.mixpanel.flush();
    }

    @Override
    public void setSessionId(String sessionId) {
        setSuperProperty("sid", sessionId);
    }

    @Override
    public void setEnvironment(String environment) {
        setSuperProperty("environment", environment);
    }

    @Override
    public void setCanBeTablet(String canBeTablet) {
        setSuperProperty("canBeTablet", canBeTablet);
    }

    @Override
    public void setOperatingSystem(String os) {
        setSuperProperty("operatingSystem", os);
    }

    @Override
    public void trackEvent(String eventName) {
        // A null map makes the event carry only the fields from buildReportInfo.
        this.trackEventWithProperties(eventName, null);
    }

    @Override
    public void setCanBePhone(String canBePhone) {
        setSuperProperty("canBePhone", canBePhone);
    }

    @Override
    public void flush() {
        this.mixpanel.flush();
    }

    @Override
    public void setDeviceRole(String role) {
        setSuperProperty("deviceRole", role);
    }

    @Override
    public void trackEventWithProperties(String event, Map<String,String> properties) {
        JSONObject obj = buildReportInfo();

        if ((properties != null) && (properties.keySet().size() > 0) ) {
            for (String key : properties.keySet()) {
                try {
                    // Added after the report info, so a caller key such as "age" or
                    // "operatingSystem" replaces the computed value.
                    obj.put(key, properties.get(key));
                } catch (JSONException e) {
                    // A key that cannot be added is logged and skipped; the rest are still sent.
                    String message = "failed setting key='"+key+"' value ='"+properties.get(key)+"'";
                    Logger2.logWarn(TAG, message);
                }
            }
        }

        this.mixpanel.track(event, obj);
    }

    @Override
    public void setFlavor(String flavor) {
        setSuperProperty("flavor", flavor);
    }

    @Override
    public void registerUser(String email) {
        // Must run before identify: it links the email to the current distinct id, which identify
        // then replaces with the email.
        this.mixpanel.alias(email, this.mixpanel.getDistinctId());
        this.mixpanel.identify(email);
        this.mixpanel.getPeople().identify(email);
        // A people-profile property, separate from the "userId" super property set by setUserId.
        this.mixpanel.getPeople().set("User Id", email);
        this.mixpanel.flush();
    }

    @Override
    public void setPaired(String paired) {
        setSuperProperty("paired", paired);
    }

    @Override
    public void setEnabled(String enabled) {
        setSuperProperty("enabled", enabled);
    }

    @Override
    public void setPlatform(String platform) {
        setSuperProperty("platform", platform);
    }

    @Override
    public void setUserId(String userId) {
        setSuperProperty("userId", userId);
    }

    @Override
    public void setDeviceId(String deviceId) {
        // Same as identify, including the immediate flush.
        identify(deviceId);
    }

    @Override
    public void clear() {
        // Mixpanel's reset clears its stored identity and super properties, so later events start
        // without the attributes set earlier.
        this.mixpanel.reset();
    }
}

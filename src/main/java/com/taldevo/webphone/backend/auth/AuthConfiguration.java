/*
 * Reads the raw auth_config JSON resource once, at construction. It validates the content and
 * caches the client id, the scope, the redirect URI, and either a discovery URI or a set of
 * explicit endpoints, which the getters then return. A validation failure is caught in the
 * constructor and kept as a message, so callers must check isValid or getConfigError before
 * relying on the getters. A SHA-256 of the raw file is kept so hasConfigHashChanged can compare it
 * with the hash that saveHash last wrote to shared preferences. getInstance shares one instance
 * through a weak reference, and reset publishes a freshly loaded one.
 */
package com.taldevo.webphone.backend.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldevo.webphone.R;

import auth.http.ConnectionBuilder;
import auth.http.DefaultConnectionBuilder;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

import app.url.UrlProvider;

public final class AuthConfiguration {
    /**
     * Thrown by the parsing helpers during loading; the constructor stores its message as
     * configError.
     */
    public static final class ConfigurationException extends Exception {
        ConfigurationException(String message) {
            super(message);
        }

        ConfigurationException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private static final String TAG = "AuthConfiguration";
    /**
     * Parsed resource content; getOptionalProperty reads from it, so it must be set before any
     * property is read.
     */
    private JSONObject configJson;

    private final Context context;
    private final Resources resources;
    private final SharedPreferences preferences;

    // cached values from the configuration
    private String clientId;
    private String authorizationScope;
    private Uri authorizationEndpointUri;
    private Uri deviceAuthorizationEndpointUri;
    private Uri registrationEndpointUri;
    private Uri tokenEndpointUri;
    private Uri userInfoEndpointUri;
    private Uri redirectUri;
    private Uri discoveryUri;
    /**
     * Taken from the https_required flag; decides which connection builder getConnectionBuilder
     * hands out.
     */
    private boolean httpsRequired;
    /**
     * Message of the load failure, or null when loading succeeded; isValid depends only on this.
     */
    private String configError;
    private String configHash;

    // keys for configuration preferences and cache
    private static final String PREFS_NAME = "config";
    private static final String KEY_LAST_HASH = "lastHash";
    private static final String KEY_DISCOVERY_URI = "discovery_uri";
    private final UrlProvider urlProvider;

    /**
     * Holds the shared instance without keeping it alive; once it is collected, the next
     * getInstance call loads the configuration again.
     */
    private static WeakReference<AuthConfiguration> instance = new WeakReference<>(null);

    /**
     * Resolves the discovery URI (generally used for idp) to a value. With the following rules:
     *  1. if we have a Idp URL use it AND OVERRIDE contents from the config file
     *  2. load from resources
     * @return the final determined URI for loading configuration.
     * @throws ConfigurationException if no URI was specified in the config, or if an explicitly
     *         set discovery URI override could not be parsed.
     */
    @NonNull private Uri resolveDiscoveryUri() throws ConfigurationException {

        // A non-empty idp URL from the provider wins over discovery_uri in the resource, and the
        // resource value is required only when no idp URL is set. The chosen string must then pass
        // parseWebUri, and its error is prefixed with the key name, e.g. "discovery_uri: must not
        // have a fragment".
        String idpUrl = urlProvider.getIdpUrl();
        // priority: idp, resource
        String discoveryUriString = TextUtils.isEmpty(idpUrl)
                ? getRequiredProperty(KEY_DISCOVERY_URI)
                : idpUrl;

        Uri discoveryUri;

        try {
            discoveryUri = parseWebUri(discoveryUriString);
        } catch (ConfigurationException ex) {
            throw new ConfigurationException(KEY_DISCOVERY_URI + ": " + ex.getMessage(), ex);
        } catch (Throwable ex) {
            throw new ConfigurationException(KEY_DISCOVERY_URI + " could not be parsed", ex);
        }
        return discoveryUri;
    }

    /**
     * The context and provider are used only when a new instance must be built; a live instance is
     * returned as is.
     */
    public static AuthConfiguration getInstance(Context context, UrlProvider urlProvider) {
        AuthConfiguration authConfig = instance.get();
        if (authConfig == null) {
            authConfig = new AuthConfiguration(context, urlProvider);
            instance = new WeakReference<>(authConfig);
        }
        return authConfig;
    }

    public AuthConfiguration(Context context, UrlProvider urlProvider) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.resources = context.getResources();
        this.urlProvider = urlProvider;

        // Load errors are not thrown to the caller: the object is still built, with the fields
        // assigned before the failure, and configError holds the reason.
        try {
            loadConfiguration();
        } catch (ConfigurationException ex) {
            this.configError = ex.getMessage();
        }
    }

    private void loadConfiguration()
            throws ConfigurationException {
        BufferedSource configSource = Okio.buffer(Okio.source(resources.openRawResource(R.raw.auth_config)));
        Buffer configData = new Buffer();

        try {
            configSource.readAll(configData);
            // The hash is taken before readString because reading the string consumes the buffer's
            // bytes.
            configHash = configData.sha256().hex();
            configJson = new JSONObject(
                    configData.readString(Charset.forName("UTF-8")));
        } catch (IOException ex) {
            throw new ConfigurationException("Failed to read configuration: " + ex.getMessage());
        } catch (JSONException ex) {
            throw new ConfigurationException("Unable to parse configuration: " + ex.getMessage());
        }

        // The client id is optional; a null value later makes the registration endpoint required
        // instead.
        this.clientId = getOptionalProperty("client_id");
        this.authorizationScope = getRequiredProperty("authorization_scope");
        this.redirectUri = parseUriProperty("redirect_uri");

        // The redirect must resolve to an activity of this app before any endpoint is parsed, so
        // an unhandled redirect fails the whole load.
        if (!isRedirectHandled()) {
            throw new ConfigurationException("redirect_uri is not handled by any activity in this "
                    + "app! Ensure that the appAuthRedirectScheme in your build.gradle file "
                    + "is correctly configured, or that an appropriate intent filter "
                    + "exists in your app manifest.");
        }

        // The presence of discovery_uri in the resource picks the mode. Without it, every explicit
        // endpoint is required and must be http or https. With it, only the discovery URI is
        // resolved and the endpoint fields stay null.
        String discovery = getOptionalProperty(KEY_DISCOVERY_URI);
        if (discovery == null) {
            this.authorizationEndpointUri =
                    parseHttpsUriProperty("authorization_endpoint_uri");
            this.deviceAuthorizationEndpointUri =
                    parseHttpsUriProperty("device_authorization_endpoint");
            this.tokenEndpointUri =
                    parseHttpsUriProperty("token_endpoint_uri");
            this.userInfoEndpointUri =
                    parseHttpsUriProperty("user_info_endpoint_uri");

            // if we are not using a predefined client ID, check if a registration endpoint
            // is set.
            if (this.clientId == null) {
                this.registrationEndpointUri =
                        parseHttpsUriProperty("registration_endpoint_uri");
            }
        } else {

            this.discoveryUri = resolveDiscoveryUri();
        }
        // An absent flag counts as true, which selects the default connection builder.
        this.httpsRequired = configJson.optBoolean("https_required", true);
    }

    /**
     * Records the current hash, so later hasConfigHashChanged calls return false until the
     * resource content changes.
     */
    public void saveHash() {
        preferences.edit().putString(KEY_LAST_HASH, configHash).apply();
    }

    /**
     * Rejects opaque or relative URIs, and any URI with user info, a query or a fragment. The
     * messages are short so callers can prefix the property name; for example, a value with a
     * ?query part fails with "must not have query parameters".
     */
    @NonNull
    Uri parseWebUri(String uriStr) throws ConfigurationException {
        Uri uri;
        try {
            uri = Uri.parse(uriStr);
        } catch (Throwable ex) {
            throw new ConfigurationException("could not be parsed", ex);
        }

        if (!uri.isHierarchical() || !uri.isAbsolute()) {
            throw new ConfigurationException("must be hierarchical and absolute");
        }

        if (!TextUtils.isEmpty(uri.getEncodedUserInfo())) {
            throw new ConfigurationException("must not have user info");
        }

        if (!TextUtils.isEmpty(uri.getEncodedQuery())) {
            throw new ConfigurationException("must not have query parameters");
        }

        if (!TextUtils.isEmpty(uri.getEncodedFragment())) {
            throw new ConfigurationException("must not have a fragment");
        }

        return uri;
    }

    private String getLastHash() {
        return preferences.getString(KEY_LAST_HASH, null);
    }

    @Nullable
    public Uri getAuthorizationEndpointUri() {
        return authorizationEndpointUri;
    }

    @Nullable
    public String getClientId() {
        return clientId;
    }

    /**
     * Extracts an optional property from the configuration.
     * @param propName the name of the property to extract.
     * @return the parsed property, or {@code null} if the property is absent or empty.
     */
    @Nullable
    String getOptionalProperty(String propName) {
        // optString gives an empty string for a missing key, and trimming makes whitespace-only
        // values count as absent too.
        String value = configJson.optString(propName).trim();
        return TextUtils.isEmpty(value) ? null : value;
    }

    private @NonNull
    String getRequiredProperty(String propName)
            throws ConfigurationException {
        // The same absent-or-empty rule as getOptionalProperty, turned into an error that names
        // the property.
        String value = getOptionalProperty(propName);
        if (value == null) {
            throw new ConfigurationException(
                    propName + " is required but not specified in the configuration");
        }

        return value;
    }

    @Nullable
    public String getConfigError() {
        return configError;
    }

    /**
     * Chosen on each call from httpsRequired: the default builder when true,
     * InsecureConnectionBuilder when false.
     */
    public ConnectionBuilder getConnectionBuilder() {
        return isHttpsRequired()
                ? DefaultConnectionBuilder.INSTANCE
                : InsecureConnectionBuilder.INSTANCE;
    }

    @Nullable
    public Uri getDeviceAuthorizationEndpointUri() {
        return deviceAuthorizationEndpointUri;
    }

    @Nullable
    public Uri getDiscoveryUri() {
        return discoveryUri;
    }

    @NonNull
    public Uri getRedirectUri() {
        return redirectUri;
    }

    @Nullable
    public Uri getRegistrationEndpointUri() {
        return registrationEndpointUri;
    }

    /**
     * Wraps parseWebUri so the error names the property, e.g. "redirect_uri: must be hierarchical
     * and absolute".
     */
    @NonNull
    Uri parseUriProperty(String propName) throws ConfigurationException {
        String value = getRequiredProperty(propName);
        try {
            return parseWebUri(value);
        } catch (ConfigurationException ex) {
            throw new ConfigurationException(propName + ": " + ex.getMessage(), ex);
        } catch (Throwable ex) {
            throw new ConfigurationException(propName + " could not be parsed", ex);
        }
    }

    private boolean isRedirectHandled() {
        // Builds the browser-style VIEW intent a redirect would arrive as, limited to this app's
        // package; the check passes when at least one activity here matches it.
        Intent redirectIntent = new Intent();
        redirectIntent.setPackage(context.getPackageName());
        redirectIntent.setAction(Intent.ACTION_VIEW);
        redirectIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        redirectIntent.setData(redirectUri);

        List<ResolveInfo> resolveInfoList =
                context.getPackageManager().queryIntentActivities(redirectIntent, 0);
        return !resolveInfoList.isEmpty();
    }

    /**
     * Accepts http as well as https despite the name; any other scheme, or none, is rejected after
     * the general web URI checks.
     */
    Uri parseHttpsUriProperty(String propName) throws ConfigurationException {
        Uri uri = parseUriProperty(propName);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)
                || (!"http".equals(scheme) && !"https".equals(scheme))) {
            throw new ConfigurationException(propName + " must have an http or https scheme");
        }

        return uri;
    }

    @NonNull
    public String getAuthorizationScope() {
        return authorizationScope;
    }

    @Nullable
    public Uri getTokenEndpointUri() {
        return tokenEndpointUri;
    }

    @Nullable
    public Uri getUserInfoEndpointUri() {
        return userInfoEndpointUri;
    }

    /**
     * True when no hash has been saved yet, since the stored default is null.
     */
    public boolean hasConfigHashChanged() {
        String lastHash = getLastHash();
        return !configHash.equals(lastHash);
    }

    public boolean isHttpsRequired() {
        return httpsRequired;
    }

    public boolean isValid() {
        return configError == null;
    }

    /**
     * reset configuration
     */
    public void reset() {
        // Builds and publishes a new instance that reloads the resource; this object keeps its own
        // values, so code still holding it sees no change.
        AuthConfiguration authConfiguration = new AuthConfiguration(context, urlProvider);
        instance = new WeakReference<>(authConfiguration);
    }

}

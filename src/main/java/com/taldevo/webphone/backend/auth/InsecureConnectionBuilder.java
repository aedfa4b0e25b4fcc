/*
 * Opens HttpURLConnection objects for http and https URIs with a 15 second connect timeout, a 10
 * second read timeout and redirects turned off. For https, it installs the TLSv1.2 context built
 * in the static block, plus a host-name verifier that accepts every name, whenever that context
 * could be created. AuthConfiguration hands out the single INSTANCE when https_required is false.
 */
package com.taldevo.webphone.backend.auth;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import auth.http.ConnectionBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import net.openid.appauth.Preconditions;

/**
 * Provides an implementation of {@link ConnectionBuilder} which does not require HTTPS
 * for all connections.
 */
public final class InsecureConnectionBuilder implements ConnectionBuilder {
    /**
     * Trust manager with empty checks, used only to initialise trustAllContext.
     */
    private static final TrustManager[] TRUST_ALL_MANAGERS = new TrustManager[] {
            new X509TrustManager() {
                @SuppressLint("TrustAllX509TrustManager")
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @SuppressLint("TrustAllX509TrustManager")
                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }
            }
    };

    @SuppressLint("BadHostnameVerifier")
    private static final HostnameVerifier ALLOW_ALL_HOSTS = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /**
     * The TimeUnit conversions give 15000 and 10000 milliseconds, which fit easily in the int
     * casts.
     */
    private static final int CONNECT_TIMEOUT_MS =
            (int) TimeUnit.SECONDS.toMillis(15);
    private static final int READ_TIMEOUT_MS =
            (int) TimeUnit.SECONDS.toMillis(10);

    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";

    private static final String TAG = "ConnBuilder";

    /**
     * Null when TLSv1.2 is unavailable or initialisation fails; openConnection then leaves the
     * connection's default socket factory and host-name verifier in place.
     */
    @Nullable
    private static final SSLContext trustAllContext;
    static {
        SSLContext context;
        try {
            context = SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException ex) {
            Log.e(TAG, "Unable to acquire SSL context");
            context = null;
        }

        if (context != null) {
            try {
                context.init(null, TRUST_ALL_MANAGERS, new SecureRandom());
            } catch (KeyManagementException ex) {
                Log.e(TAG, "Failed to initialize trusting SSL context");
                context = null;
            }
        }

        trustAllContext = context;
    }

    /**
     * Single shared instance; the private constructor prevents any others.
     */
    public static final InsecureConnectionBuilder INSTANCE = new InsecureConnectionBuilder();

    private InsecureConnectionBuilder() {
    }

    @Override
    @NonNull
    public HttpURLConnection openConnection(@NonNull Uri uri) throws IOException {
        // Only http and https schemes pass; anything else fails the argument check before a
        // connection object is created.
        Preconditions.checkNotNull(uri, "url must not be null");
        Preconditions.checkArgument(SCHEME_HTTP.equals(uri.getScheme()) || SCHEME_HTTPS.equals(uri.getScheme()),
                "scheme or uri must be http or https");

        // URL.openConnection does not contact the server yet, so the settings below apply to the
        // first request the caller makes.
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        // Redirects are not followed, so a 3xx response reaches the caller as is.
        connection.setInstanceFollowRedirects(false);

        // Only https URLs yield an HttpsURLConnection; plain http connections are returned with
        // just the timeouts set.
        if (connection instanceof HttpsURLConnection) {
            // trust every certificate and host name
            if (trustAllContext != null) {
                HttpsURLConnection secureConn = (HttpsURLConnection) connection;
                secureConn.setSSLSocketFactory(trustAllContext.getSocketFactory());
                secureConn.setHostnameVerifier(ALLOW_ALL_HOSTS);
            }
        }

        return connection;
    }
}

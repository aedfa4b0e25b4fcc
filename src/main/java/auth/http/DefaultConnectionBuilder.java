/*
 * Provides one shared builder that opens HttpURLConnection objects only for https URIs. It sets a
 * 15 second connect timeout and a 10 second read timeout, and turns off automatic redirect
 * following on each connection.
 */
package auth.http;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import net.openid.appauth.Preconditions;

/**
 * Default builder: opens https-only connections with fixed timeouts.
 */
public final class DefaultConnectionBuilder implements ConnectionBuilder {

    /**
     * The private constructor makes this the only instance, and the class keeps no fields besides
     * constants.
     */
    public static final DefaultConnectionBuilder INSTANCE = new DefaultConnectionBuilder();

    private static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
    private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

    private static final String HTTPS_SCHEME = "https";

    private DefaultConnectionBuilder() { }

    @NonNull
    @Override
    public HttpURLConnection openConnection(@NonNull Uri uri) throws IOException {
        Preconditions.checkNotNull(uri, "url must not be null");
        // The check is exact and case-sensitive, so a scheme of "http", "HTTPS" or none fails here
        // with IllegalArgumentException before any connection object exists.
        Preconditions.checkArgument(
                HTTPS_SCHEME.equals(uri.getScheme()),
                "only https connections are permitted");
        // URL.openConnection does not contact the server; the timeouts set next take effect when
        // the connection is later made and read.
        HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
        conn.setReadTimeout(READ_TIMEOUT_MS);

        // Redirects are always disabled
        conn.setInstanceFollowRedirects(false);
        return conn;
    }
}

/*
 * Narrows the AppAuth connection builder contract so that implementations return a non-null
 * HttpURLConnection for a non-null Uri.
 */
package auth.http;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Opens HTTP connections to URIs.
 */
public interface ConnectionBuilder extends net.openid.appauth.connectivity.ConnectionBuilder {
    @NonNull
    @Override
    HttpURLConnection openConnection(@NonNull Uri resource) throws IOException;
}

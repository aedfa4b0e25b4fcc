/*
 * Supplies the stream source URI by building a URL provider from the application context and
 * parsing its URL again on every getUri call.
 */
package com.taldevo.webphone.session;

import android.content.Context;
import android.net.Uri;

import app.url.UrlProviderFactory;

import com.taldevo.webrtc.controller.StreamSource;

public class ServiceUriProvider implements StreamSource {

    private final Context context;

    public ServiceUriProvider(Context context) {
        // Keeps the application context rather than the caller's, so holding this provider does
        // not keep a shorter-lived Activity or Service alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public Uri getUri() {
        return Uri.parse(new UrlProviderFactory().create(context).getUrl());
    }
}

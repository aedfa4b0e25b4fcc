/*
 * Reads pairing data from an incoming intent's URI and, when it passes checks, asks the
 * ServiceController to connect. handleIntent requires the URI host to equal a string resource. It
 * then pulls a token from a query parameter and checks its shape against TOKEN_PATTERN, and only a
 * match leads to connect(). extractCode reuses extractToken and turns a token of the form
 * XXXX-XXXX into eight characters.
 */
package com.taldevo.webphone.pairing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.log.Logger2;
import com.taldevo.webphone.applicationFeatures.FeaturesFactory;
import ui.ServiceController;

public class DefaultPairingUriParser implements PairingUriParser {

    private static final String TAG = DefaultPairingUriParser.class.getSimpleName();

    /**
     * Two dot-separated segments, with an optional third segment after another dot; for example
     * abc.def and abc.def.ghi both match.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile(
            "^([A-Za-z0-9-_=]+\\.[A-Za-z0-9-_=]+\\.?[A-Za-z0-9-_.+/=]*)$");
    /**
     * Four letters or digits, a hyphen, then four more, anchored at both ends, so the whole token
     * must have this form, e.g. ab12-CD34.
     */
    public static final Pattern CODE_PATTERN = Pattern
            .compile("^([A-Za-z0-9]{4}-[A-Za-z0-9]{4})$");

    private ServiceController permissionIntentLauncher;

    public DefaultPairingUriParser(ServiceController serviceLauncher) {
        this.permissionIntentLauncher = serviceLauncher;
    }

    @Override
    public void handleIntent(Context context, Intent intent) {
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            if (data != null) {
                Logger2.logDebug(TAG, "dbg " + data.getHost());
            }
            // A missing or different host ends handling without connecting.
            if (!isHostValid(context, data.getHost())) {
                return;
            }

            String token = extractToken(context, data.toString());
            Logger2.logDebug(TAG, "Using token from intent");
            // A token that is absent or fails TOKEN_PATTERN leaves the service untouched.
            if (token == null || !TOKEN_PATTERN.matcher(token).matches()) {
                return;
            }

            permissionIntentLauncher.connect();
        }
    }

    @Override
    public boolean isHostValid(Context context, String host) {
        // Null hosts are rejected before the comparison with the string resource of this id.
        return host != null && host.equals(context.getString(2131821549));
    }

    @Override
    public String extractCode(Context context, String data) {
        String extractToken = extractToken(context, data);
        if (TextUtils.isEmpty(extractToken)) {
            return null;
        }
        Matcher matcher = CODE_PATTERN.matcher(extractToken);
        // Because CODE_PATTERN is anchored, find succeeds only when the entire token is the code:
        // ab12-CD34 yields ab12CD34, while ab12-CD345 yields null.
        if (!matcher.find()) {
            return null;
        }
        return matcher.group().replace("-", "");
    }

    @Override
    public String extractToken(Context context, String data) {
        Uri parse = Uri.parse(data);
        String str;
        try {
            if (FeaturesFactory.getFeatures(context).isModelTokenEnabled()) {
                str = parse.getQueryParameter("tm");
            } else {
                str = parse.getQueryParameter("t");
            }
        } catch (UnsupportedOperationException unused) {
            Logger2.logDebug(TAG, "Scanned opaque uri");
            str = null;
        }
        return str;
    }
}

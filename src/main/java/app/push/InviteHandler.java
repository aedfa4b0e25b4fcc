/*
 * Handles an "invite" push by starting a session through a service controller, which is created
 * once per handler from the constructor's context. No parameters are required, and handle returns
 * true whenever it completes.
 */
package app.push;

import android.content.Context;

import ui.DefaultServiceController;
import ui.ServiceController;

import app.errorreporting.SentryErrorReporter;
import app.log.Logger2;

import java.util.Map;

public class InviteHandler extends PushHandler {
    public static final String ACTION_INVITE = "invite";
    private String TAG = InviteHandler.class.getSimpleName();
    private ServiceController session;

    public InviteHandler(Context context) {
        this.session = new DefaultServiceController(context);
    }

    @Override
    public String[] getRequiredParams() {
        return new String[0];
    }

    @Override
    public String getActionName() {
        return "invite";
    }

    @Override
    public boolean handle(Context context, Map<String, String> parameters) {
        try {
            Logger2.logDebug(this.TAG, "launching session");
            // If connect throws IllegalStateException, the error is logged, sent to Sentry and a
            // connect notification is shown instead; any other exception propagates.
            this.session.connect();
        } catch (IllegalStateException e) {
            Logger2.logError(this.TAG, "launching session failed " + e.getLocalizedMessage());
            SentryErrorReporter.getInstance().captureException(e);
            this.session.showConnectNotification();
        }
        return true;
    }
}

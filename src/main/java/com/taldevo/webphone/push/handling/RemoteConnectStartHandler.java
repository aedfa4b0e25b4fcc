/*
 * Handles "remoteConnectStart" pushes by checking for a room id and a session id, then asking a
 * DefaultServiceController, built from the constructor's context, to connect. If connecting throws
 * IllegalStateException, it shows a connect notification instead. Only an empty or missing id
 * makes handle report the message as unhandled.
 */
package com.taldevo.webphone.push.handling;

import android.content.Context;

import app.log.Logger2;
import app.push.PushHandler;

import com.taldevo.utils.StringUtils;

import ui.DefaultServiceController;
import ui.ServiceController;

import java.util.Map;

public class RemoteConnectStartHandler extends PushHandler {
  private String tag2 = RemoteConnectStartHandler.class.getSimpleName();
  private ServiceController sessionLauncher;

  public RemoteConnectStartHandler(Context context) {
    sessionLauncher = new DefaultServiceController(context);
  }

  public static final String REMOTE_CONNECT_START_TYPE = "remoteConnectStart";
  public static final String ROOM_ID_KEY = "roomId";
  public static final String SESSION_ID_KEY = "sessionId";
  /**
   * Both keys are listed as required; handle still re-checks them, because presence alone does not
   * rule out a null or empty value.
   */
  public static final String[] REQUIRED_PARAMS = new String[] { ROOM_ID_KEY, SESSION_ID_KEY };

  @Override
  public String[] getRequiredParams() {
    return REQUIRED_PARAMS;
  }

  @Override
  public String getActionName() {
    return REMOTE_CONNECT_START_TYPE;
  }

  @Override
  public boolean handle(Context context, Map<String, String> payload) {
    String channel = payload.get(ROOM_ID_KEY);
    String session = payload.get(SESSION_ID_KEY);

    // A missing or empty room id returns false, which makes the dispatcher log the message as
    // unhandled.
    if (StringUtils.isNullOrEmpty(channel)) {
      Logger2.logError(tag2, "received empty channel");
      return false;
    }

    if (StringUtils.isNullOrEmpty(session)) {
      Logger2.logError(tag2, "received empty session");
      return false;
    }
    Logger2.logDebug(tag2, "from: " + session + ", code: " + channel);

    // Only IllegalStateException is caught; the notification lets the user start the connection
    // when the direct connect is refused.
    try {
      Logger2.logDebug(tag2, "launching session");
      sessionLauncher.connect();
    } catch (IllegalStateException e) {
      Logger2.logError(tag2, "launching session failed " + e.getLocalizedMessage());
      sessionLauncher.showConnectNotification();
    }
    // Returns true whether connect succeeded or the notification fallback was used.
    return true;
  }
}

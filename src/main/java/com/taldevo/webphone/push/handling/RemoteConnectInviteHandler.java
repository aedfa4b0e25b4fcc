/*
 * Registers the "remoteConnectInvite" push type with no required parameters. Its handle method
 * takes no action and returns true, so the dispatcher never logs these messages as unhandled.
 */
package com.taldevo.webphone.push.handling;

import android.content.Context;

import app.push.PushHandler;

import java.util.Map;

public class RemoteConnectInviteHandler extends PushHandler {
  public RemoteConnectInviteHandler() {
    super();
  }

  public static final String REMOTE_CONNECT_INVITE_TYPE = "remoteConnectInvite";

  @Override
  public String[] getRequiredParams() {
    // With an empty list, the dispatcher's parameter check has nothing to demand of the payload.
    return new String[]{};
  }

  @Override
  public String getActionName() {
    return REMOTE_CONNECT_INVITE_TYPE;
  }

  @Override
  public boolean handle(Context context, Map<String, String> payload) {
    return true;
  }
}

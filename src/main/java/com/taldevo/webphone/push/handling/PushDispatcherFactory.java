/*
 * Builds a PushDispatcher over a fixed set of six handlers. Each call creates new handler
 * instances and a new dispatcher, and the context is passed only to the handlers that take one.
 */
package com.taldevo.webphone.push.handling;

import android.content.Context;

import app.push.DismissHandler;
import app.push.ExecuteReplyHandler;
import app.push.InviteHandler;
import app.push.MuteHandler;
import app.push.PushHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Can be used to provide a ready {code PushDispatcher}
 */
public class PushDispatcherFactory {

    /**
     * @return {code PushDispatcher}
     */
    public static PushDispatcher createDispatcher(Context context) {
        // The list order matters only when two handlers share an action name, since the later one
        // then wins in the dispatcher's map.
        List<PushHandler> handlers = new ArrayList<>();
        handlers.add(new InviteHandler(context));
        handlers.add(new ExecuteReplyHandler());
        handlers.add(new MuteHandler());
        handlers.add(new DismissHandler());
        handlers.add(new RemoteConnectInviteHandler());
        handlers.add(new RemoteConnectStartHandler(context));

        return new PushDispatcher(handlers);
    }
}

/*
 * Turns outgoing closed, QoS and response records into serialized Rpc.Message bytes for the
 * subclass's sendData, and parses incoming bytes into requests, event registrations or QoS
 * messages. Incoming messages are dispatched to the replaceable handler fields, each of which
 * throws a RuntimeException until replaced. When a send throws IOException, the connection is
 * marked dead and the error goes to onConnectionError. Subclasses supply the transport through
 * canSend, sendData and closeConnection.
 */
package com.taldevo.proto.rpc;

import RPC.Rpc;

import app.log.Logger2;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbsConnection {
    private static final String TAG = "AbsConnection";
    // Default handlers; the server replaces them once the connection is accepted
    protected RunnableException onProtocolParsingError = e -> {
        throw new RuntimeException(e);
    };
    protected RunnableException onConnectionError = e -> {
        throw new RuntimeException(e);
    };
    protected RunnableExceptionWithRequest onRpcError = (ex, req) -> {
        throw new RuntimeException(ex);
    };
    /**
     * Throws until replaced, so reporting a buffering change before a handler is installed fails.
     */
    protected Runnable onBufferingChanged = () -> {
        throw new RuntimeException("not implemented");
    };
    RunnableRequest onRequest = r -> {
        throw new RuntimeException(new RpcException("unhandled request"));
    };
    RunnableEvent onEventRegistration = e -> {
        throw new RuntimeException(new RpcException("unhandled event"));
    };
    RunnableQos onQos = qos -> {
        throw new RuntimeException(new RpcException("unhandled event"));
    };
    /**
     * Set after close or after any send that throws IOException; being atomic, isDead can be read
     * from any thread.
     */
    private AtomicBoolean mIsDead = new AtomicBoolean(false);

    protected abstract boolean canSend();

    /**
     * Sends a CLOSED message carrying the reason, then closes the transport and marks the
     * connection dead.
     */
    void close(Rpc.Closed.Reason reason) {
        try {
            sendData(Rpc.Message.newBuilder()
                    .setClosed(Rpc.Closed.newBuilder()
                            .setReason(reason)
                            .build())
                    .setType(Rpc.Message.Type.CLOSED)
                    .build().toByteArray());
        } catch (IOException e) {
            Logger2.logDebug(TAG, "close, io exception: " + e.getMessage());
            mIsDead.set(true);
            // Returning here means closeConnection runs only after the CLOSED message was written
            // successfully.
            onConnectionError.run(e);
            return;
        }
        closeConnection();
        mIsDead.set(true);
    }

    protected abstract void closeConnection();

    /**
     * Expects data to hold one complete serialized Rpc.Message; parse failures go to
     * onProtocolParsingError and RpcExceptions go to onRpcError together with the request they
     * carry.
     */
    protected void handleIncomingData(byte[] data) {
        try {
            Rpc.Message msg = Rpc.Message.parseFrom(data);
            switch (msg.getType()) {
                case REQUEST: {
                    Rpc.Request r = msg.getRequest();
                    if (r == null) {
                        throw new RpcException("Request data missing.", r);
                    }
                    // A request that Utils classifies as an event goes to the event-registration
                    // handler instead of the one-shot request handler.
                    if (Utils.isRequestAnEvent(r)) {
                        onEventRegistration.run(r);
                    } else {
                        onRequest.run(r);
                    }
                    break;
                }
                case QOS: {
                    Rpc.Qos t = msg.getQos();
                    if (t == null) {
                        throw new RpcException("qos data missing.");
                    }
                    onQos.run(t);
                    break;
                }
                // Any other message type, such as a response or closed message, is ignored here.
                default:
                    break;
            }
        } catch (InvalidProtocolBufferException e) {
            Logger2.logDebug(TAG, "handleIncomingData, invalid protocol: " + e.getMessage());
            onProtocolParsingError.run(e);
        } catch (RpcException e2) {
            Logger2.logDebug(TAG, "handleIncomingData, rpc exception: " + e2.getMessage());
            // getRequest() is null when the exception came from the one-argument constructor, as
            // the QoS branch uses.
            onRpcError.run(e2, e2.getRequest());
        }
    }

    boolean isDead() {
        return mIsDead.get();
    }

    protected abstract void sendData(byte[] data) throws IOException;

    /**
     * Wraps the QoS record in a QOS-typed message; an IOException is reported through the handler
     * and not rethrown.
     */
    void sendQos(Rpc.Qos qos) {
        try {
            sendData(Rpc.Message.newBuilder()
                    .setQos(qos)
                    .setType(Rpc.Message.Type.QOS)
                    .build().toByteArray()
            );
        } catch (IOException e) {
            Logger2.logDebug(TAG, "sendQos, io exception: " + e.getMessage());
            mIsDead.set(true);
            onConnectionError.run(e);
        }
    }

    /**
     * Wraps the response in a RESPONSE-typed message; an IOException marks the connection dead and
     * is reported through the handler instead of being thrown.
     */
    void sendResponse(Rpc.Response response) {
        try {
            sendData(Rpc.Message.newBuilder()
                    .setResponse(response)
                    .setType(Rpc.Message.Type.RESPONSE)
                    .build().toByteArray()
            );
        } catch (IOException e) {
            Logger2.logDebug(TAG, "sendResponse, io exception: " + e.getMessage());
            mIsDead.set(true);
            onConnectionError.run(e);
        }
    }

    @FunctionalInterface
    public interface RunnableException {
        void run(Exception param);
    }

    @FunctionalInterface
    public interface RunnableExceptionWithRequest {
        /**
         * request may be null, as explained for handleIncomingData.
         */
        void run(Exception param, Rpc.Request request);
    }

    @FunctionalInterface
    public interface RunnableRequest {
        void run(Rpc.Request request);
    }

    @FunctionalInterface
    public interface RunnableEvent {
        void run(Rpc.Request request);
    }

    @FunctionalInterface
    public interface RunnableQos {
        void run(Rpc.Qos param);
    }
}

/*
 * Serves protobuf Service implementations over AbsConnection transports that a subclass accepts in
 * listen and hands to onConnectionArrived. start creates a handler thread, and connection
 * callbacks post their work onto it, so the handlers that touch connections, events and send
 * queues run one at a time there. A request is resolved to a registered service and method and
 * invoked, and its response is queued per connection and flushed while the transport can send.
 * Event registrations share one service callback per method, which fans each payload out to every
 * subscriber. Each service's RpcServiceQos counts produced but unsent bytes, raised when a payload
 * is produced and lowered when it is sent or dropped.
 */
package com.taldevo.proto.rpc;

import RPC.Rpc;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.core.util.Pair;

import app.log.Logger2;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbsRpcServer {
    private static final String TAG = "AbsRpcServer";
    /**
     * 3145728 is 3 * 1024 * 1024 bytes, passed as the limit to every service's RpcServiceQos.
     */
    private static final long MAX_ADVISED_PENDING_DATA_SERVICE_BYTES = 3145728L;
    /**
     * Membership is what handleRequest checks before queuing a response, so removing a connection
     * stops further deliveries to it.
     */
    private final HashSet<ConnectionState> mConnections = new HashSet<>();
    /**
     * Keyed by the lowercased full service name, so lookups ignore case; guarded by synchronizing
     * on the map because registerService can run on any thread.
     */
    private final HashMap<String, ServiceState> mServices = new HashMap<>();
    /**
     * Maps a method's full name to its subscribers; each subscriber's original registration
     * request supplies the seq used for every event response sent to it.
     */
    private final HashMap<String, List<Pair<ConnectionState, Rpc.Request>>> mEvents = new HashMap<>();
    private android.os.Handler mHandler;
    private HandlerThread mHandlerThread;

    /**
     * Looks up the method name extracted by Utils on the service descriptor; an unknown method
     * becomes an RpcException, which callers turn into an error response.
     */
    private Descriptors.MethodDescriptor fetchMethodDescriptorFromRequest(Rpc.Request request, Service service) throws RpcException {
        if (request.getMethod() == null) {
            throw new RpcException("no method name in request seq: " + request.getSeq());
        }
        String service_method_name = Utils.getMethodNameFromRequest(request);
        String service_name = Utils.getServiceNameFromRequest(request);
        Descriptors.MethodDescriptor methodDescriptor = service.getDescriptorForType().findMethodByName(service_method_name);
        if (methodDescriptor == null) {
            throw new RpcException("failed to find method implementation: " + service_method_name + " service : " + service_name + " seq:" + request.getSeq() + " orig_method name: " + request.getMethod());
        }
        return methodDescriptor;
    }

    private ServiceState fetchServiceStateFromRequest(Rpc.Request request) throws RpcException {
        Logger2.logDebug(TAG, "fetchServiceStateFromRequest");
        if (request.getMethod() == null) {
            throw new RpcException("no method name in request seq: " + request.getSeq());
        }
        String service_name = Utils.getServiceNameFromRequest(request);
        ServiceState serviceState = getRegisteredServiceState(service_name.toLowerCase());
        if (serviceState == null) {
            throw new RpcException("failed to find service implementation service : " + service_name + " seq:" + request.getSeq() + " orig_method name: " + request.getMethod());
        }
        return serviceState;
    }

    /**
     * Sends queued responses in FIFO order until the transport reports it cannot send; whatever
     * remains waits for the next flush, such as the one onBufferingChanged triggers.
     */
    private void flushSendQueue(ConnectionState connectionState) {
        Logger2.logDebug(TAG, "flushSendQueue");
        while (connectionState.connection.canSend() && connectionState.responseSendQueue.size() > 0) {
            PendingResponse pending = connectionState.responseSendQueue.get(0);
            connectionState.connection.sendResponse(pending.response);
            // Releases this response's bytes from the service counter, balancing the
            // addPendingData made when it was produced.
            pending.qos.decreasePendingData(pending.payloadByteCount);
            connectionState.responseSendQueue.remove(0);
        }
    }

    private ServiceState getRegisteredServiceState(String name) {
        synchronized (mServices) {
            return mServices.get(name);
        }
    }

    /**
     * Closes with ERROR, then releases the counted bytes of every queued response so the service's
     * pending total drops, and forgets the connection; its event subscriptions stay until
     * handleEventInvoked finds it dead.
     */
    private void handleConnectionError(ConnectionState connectionState, Exception ex) {
        Logger2.logError(TAG, "client connection failed due to : " + ex.getMessage());
        connectionState.connection.close(Rpc.Closed.Reason.ERROR);
        for (PendingResponse pending : connectionState.responseSendQueue) {
            pending.qos.decreasePendingData(pending.payloadByteCount);
        }
        connectionState.responseSendQueue.clear();
        mConnections.remove(connectionState);
    }

    /**
     * Same cleanup as handleConnectionError, for bytes that could not be parsed as a message.
     */
    private void handleConnectionProtocolParsingError(ConnectionState connectionState, Exception ex) {
        Logger2.logError(TAG, "client protocol parsing failed due to : " + ex.getMessage());
        connectionState.connection.close(Rpc.Closed.Reason.ERROR);
        for (PendingResponse pending : connectionState.responseSendQueue) {
            pending.qos.decreasePendingData(pending.payloadByteCount);
        }
        connectionState.responseSendQueue.clear();
        mConnections.remove(connectionState);
    }

    /**
     * An RPC error answers the one failing request and leaves the connection open.
     */
    private void handleConnectionRpcError(AbsConnection connection, Exception ex, Rpc.Request request) {
        Logger2.logError(TAG, "client rpc failed due to : " + ex.getMessage());
        respondWithError(connection, request, ex.getMessage());
    }

    /**
     * Runs on the handler thread for each payload an event produces. Example: a 100-byte payload
     * with two live subscribers reaches 100 pending bytes when produced, 300 after both are
     * queued, then 200 after the final decrease, and each send releases 100.
     */
    private void handleEventInvoked(String eventKey, ByteString data, ServiceState serviceState, Descriptors.MethodDescriptor methodDescriptor) {
        Logger2.logDebug(TAG, "handleEventInvoked");
        List<Pair<ConnectionState, Rpc.Request>> eventList = mEvents.get(eventKey);
        if (eventList == null) {
            // the event lost all its subscribers before this payload was handled
            serviceState.qos.decreasePendingData(data.size());
            return;
        }
        Iterator<Pair<ConnectionState, Rpc.Request>> iterator = eventList.iterator();
        long payloadSize = data.size();
        while (iterator.hasNext()) {
            Pair<ConnectionState, Rpc.Request> record = iterator.next();
            ConnectionState state = record.first;
            Rpc.Request request = record.second;
            // close marks a connection dead, so closed subscribers are dropped here instead of
            // being sent to.
            if (state.connection.isDead()) {
                // a good chance to clear old connections
                iterator.remove();
                continue;
            }
            Rpc.Response response = Rpc.Response.newBuilder()
                    .setPayload(data)
                    .setOk(true)
                    .setSeq(request.getSeq())
                    .build();
            state.responseSendQueue.add(new PendingResponse(response, serviceState.qos, payloadSize));
            serviceState.qos.addPendingData(data.size());
            flushSendQueue(state);
        }
        // the bytes counted when the service produced the payload are now held per queued response
        serviceState.qos.decreasePendingData(payloadSize);
        if (eventList.size() == 0) {
            // no subscribers left: call the method again with a null callback
            serviceState.service.callMethod(methodDescriptor, null, null, null);
            // Removing the key makes the next registration call the method again with a fresh
            // callback.
            mEvents.remove(eventKey);
        }
    }

    /**
     * The first registrant for a method subscribes the server once through callMethod; later
     * registrants only join the subscriber list. The registration request is kept so its seq
     * labels the event responses.
     */
    private void handleEventRegistration(ConnectionState connectionState, Rpc.Request request) {
        Logger2.logDebug(TAG, "handleEventRegistration");
        try {
            ServiceState serviceState = fetchServiceStateFromRequest(request);
            Descriptors.MethodDescriptor methodDescriptor = fetchMethodDescriptorFromRequest(request, serviceState.service);
            if (!mEvents.containsKey(methodDescriptor.getFullName())) {
                // one internal listener per event, keyed by the method's full name
                serviceState.service.callMethod(methodDescriptor, null, null, (RpcCallback<Message>) message -> {
                    ByteString payload = message.toByteString();
                    handleQosIncrease(serviceState, payload);
                    post(() -> {
                        handleEventInvoked(methodDescriptor.getFullName(), payload, serviceState, methodDescriptor);
                    });
                });
                // Stored after subscribing, so later registrations for the same method skip
                // callMethod.
                mEvents.put(methodDescriptor.getFullName(), new ArrayList<>());
            }
            List<Pair<ConnectionState, Rpc.Request>> eventList = mEvents.get(methodDescriptor.getFullName());
            for (Pair<ConnectionState, Rpc.Request> item : eventList) {
                if (item.first == connectionState) {
                    respondWithError(connectionState.connection, request, "A client cannot register to the same event twice");
                    return;
                }
            }
            eventList.add(new Pair(connectionState, request));
        } catch (RpcException ex) {
            respondWithError(connectionState.connection, request, ex.getMessage());
        }
    }

    /**
     * QoS for an unregistered service is ignored; any type other than CAN_RECEIVE is treated as
     * cannot receive.
     */
    private void handleQos(ConnectionState connectionState, Rpc.Qos qos) {
        Logger2.logDebug(TAG, "handleQos: " + qos.toString());
        ServiceState serviceState = getRegisteredServiceState(qos.getService().toLowerCase());
        if (serviceState == null) {
            return;
        }
        serviceState.qos.setRemoteSideCanReceive(qos.getType() == Rpc.Qos.Type.CAN_RECEIVE);
    }

    private void handleQosIncrease(ServiceState serviceState, ByteString payload) {
        serviceState.qos.addPendingData(payload.size());
    }

    /**
     * Parses the payload with the method's request prototype and hands the service a controller
     * tied to the same callback, so a failure or reply reached through either path takes the code
     * below.
     */
    private void handleRequest(ConnectionState connectionState, Rpc.Request request) {
        Logger2.logDebug(TAG, "handleRequest");
        try {
            ServiceState serviceState = fetchServiceStateFromRequest(request);
            Descriptors.MethodDescriptor methodDescriptor = fetchMethodDescriptorFromRequest(request, serviceState.service);
            Message requestMsg = serviceState.service.getRequestPrototype(methodDescriptor).getParserForType().parseFrom(request.getPayload());
            Utils.ServerRpcController controller = Utils.allocateController();
            AtomicBoolean isHandled = new AtomicBoolean(false);
            final boolean isNoResponse = Utils.isNoResponse(serviceState.service, methodDescriptor);
            RpcCallback<Message> callback = (Message response) -> {
                AtomicReference<ByteString> payload = new AtomicReference<>();
                // Bytes are counted on the caller's thread, and only for a response that will be
                // sent as a success.
                if (response != null && !isNoResponse && !isHandled.get() && !controller.failed()) {
                    payload.set(response.toByteString());
                    handleQosIncrease(serviceState, payload.get());
                }
                // The decision runs on the handler thread, where the connection set and send
                // queues are touched.
                post(() -> {
                    if (isNoResponse) {
                        Logger2.logWarn(TAG, "Response was provided, but without need, seq: " + request.getSeq());
                        return;
                    }
                    if (isHandled.get()) {
                        Logger2.logWarn(TAG, "Callback was already handled, but called again, seq: " + request.getSeq());
                        return;
                    }
                    // The connection closed or failed before the reply arrived, so the reply is
                    // discarded.
                    if (!mConnections.contains(connectionState)) {
                        Logger2.logWarn(TAG, "the connection for this specific request is already dead, seq: " + request.getSeq());
                        isHandled.set(true);
                        return;
                    }
                    if (payload.get() != null && !controller.failed()) {
                        Rpc.Response rpcResponse = Rpc.Response.newBuilder()
                                .setPayload(payload.get())
                                .setOk(true)
                                .setSeq(request.getSeq())
                                .build();
                        connectionState.responseSendQueue.add(new PendingResponse(rpcResponse, serviceState.qos, payload.get().size()));
                        flushSendQueue(connectionState);
                        isHandled.set(true);
                    } else {
                        // A null response or a failed controller is reported with the controller's
                        // error text.
                        respondWithError(connectionState.connection, request, controller.errorText());
                    }
                });
            };
            controller.setCallback(callback);
            serviceState.service.callMethod(methodDescriptor, controller, requestMsg, callback);
        } catch (RpcException | InvalidProtocolBufferException ex) {
            respondWithError(connectionState.connection, request, ex.getMessage());
        }
    }

    /**
     * Does nothing before start or after stop, since mHandler is null then; the runnable is simply
     * dropped.
     */
    private void post(Runnable runnable) {
        Logger2.logDebug(TAG, "post");
        Handler handler = mHandler;
        if (handler == null) {
            return;
        }
        handler.post(runnable);
    }

    /**
     * Sent straight to the connection, bypassing the send queue, canSend and the QoS byte
     * accounting.
     */
    private static void respondWithError(AbsConnection connection, Rpc.Request request, String err) {
        Logger2.logError(TAG, "client request failed due to : " + err);
        connection.sendResponse(Rpc.Response.newBuilder()
                .setError(err)
                .setOk(false)
                .setSeq(request.getSeq())
                .build()
        );
    }

    // exposed virtual functions

    protected abstract void listen();

    /**
     * Each installed handler reposts onto the handler thread. cb runs there only after every
     * handler is installed and the connection is in mConnections; if the server is not running,
     * neither happens.
     */
    protected void onConnectionArrived(AbsConnection connection, Runnable cb) {
        Logger2.logDebug(TAG, "onConnectionArrived");
        post(() -> {
            final ConnectionState connectionState = new ConnectionState(connection);
            connectionState.connection.onRequest = r -> {
                post(() -> {
                    handleRequest(connectionState, r);
                });
            };
            connectionState.connection.onEventRegistration = r -> {
                post(() -> {
                    handleEventRegistration(connectionState, r);
                });
            };
            connectionState.connection.onQos = (qos) -> {
                post(() -> {
                    handleQos(connectionState, qos);
                });
            };
            connectionState.connection.onConnectionError = (e) -> {
                post(() -> handleConnectionError(connectionState, e));
            };
            connectionState.connection.onProtocolParsingError = (e) -> {
                post(() -> handleConnectionProtocolParsingError(connectionState, e));
            };
            connectionState.connection.onRpcError = (e, r) -> {
                post(() -> {
                    handleConnectionRpcError(connection, e, r);
                });
            };
            connectionState.connection.onBufferingChanged = () -> {
                post(() -> {
                    // on changes, try to pump out buffered events - if any
                    flushSendQueue(connectionState);
                });
            };
            mConnections.add(connectionState);
            cb.run();
        });
    }

    /**
     * Throws when a service with the same case-insensitive full name is already registered. The
     * returned QoS object lets the service check whether sending is advised and set its receive
     * state.
     */
    public IRpcServiceQos registerService(Service service) {
        synchronized (mServices) {
            String name = service.getDescriptorForType().getFullName().toLowerCase();
            if (mServices.containsKey(name)) {
                throw new RuntimeException("You cannot register the same service twice, service: " + name);
            }
            ServiceState state = new ServiceState(service);
            mServices.put(name, state);
            // Original casing is kept for the name sent to clients, while the map key is
            // lowercased.
            String serviceName = service.getDescriptorForType().getFullName();
            // tell every connected client whether this service can receive
            state.qos.onCanReceiveChanged = (param) -> {
                // Only connections present when the change is handled on the handler thread are
                // notified; clients that connect later get no QOS message from this call.
                post(() -> mConnections.forEach((connectionState) -> {
                    connectionState.connection.sendQos(Rpc.Qos.newBuilder()
                            .setService(serviceName)
                            .setType(param ? Rpc.Qos.Type.CAN_RECEIVE : Rpc.Qos.Type.CANNOT_RECEIVE)
                            .build());
                }));
            };
            return state.qos;
        }
    }

    /**
     * The handler exists before listen runs, so connections accepted during listen can post their
     * setup.
     */
    public void start() {
        Logger2.logDebug(TAG, "start");
        mHandlerThread = new HandlerThread("AbsRpcServer");
        mHandlerThread.start();
        mHandler = new android.os.Handler(mHandlerThread.getLooper());
        listen();
    }

    /**
     * Acts only while started: listening stops first so no connections arrive, then mHandler is
     * cleared so later posts are dropped, and every known connection is closed with the given
     * reason.
     */
    public void stop(Rpc.Closed.Reason reason) {
        Logger2.logDebug(TAG, "stop");
        if (mHandler != null) {
            stopListening();
            mHandlerThread.quitSafely();
            mHandler = null;
            for (ConnectionState connectionState : mConnections) {
                connectionState.connection.close(reason);
            }
            mConnections.clear();
        }
    }

    protected abstract void stopListening();

    /**
     * Pairs a service with its own pending-byte counter, which uses the shared limit and a new
     * PendingDataAccumulator.
     */
    private static class ServiceState {
        final Service service;
        final RpcServiceQos qos;

        ServiceState(Service service) {
            this.service = service;
            this.qos = new RpcServiceQos(MAX_ADVISED_PENDING_DATA_SERVICE_BYTES, new PendingDataAccumulator());
        }
    }

    /**
     * equals is not overridden, so the HashSet and the == check in handleEventRegistration compare
     * instances.
     */
    private static class ConnectionState {
        final AbsConnection connection;
        final List<PendingResponse> responseSendQueue = new ArrayList<>();

        ConnectionState(AbsConnection connection) {
            this.connection = connection;
        }
    }

    /**
     * Remembers which counter and how many bytes to release, so sending or dropping the response
     * undoes exactly its own increase.
     */
    private class PendingResponse {
        final Rpc.Response response;
        final RpcServiceQos qos;
        final long payloadByteCount;

        PendingResponse(Rpc.Response response, RpcServiceQos qos, long payloadByteCount) {
            this.response = response;
            this.qos = qos;
            this.payloadByteCount = payloadByteCount;
        }
    }
}

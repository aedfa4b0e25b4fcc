/*
 * Defines a five-call Bluetooth RPC service on the protobuf service API for both ends of a
 * connection. A server subclasses the abstract class, or hands an Interface or BlockingInterface
 * to one of the newReflective factories, while a client calls through Stub or BlockingStub over a
 * channel. Every path identifies a call by its index in the service descriptor that
 * BluetoothProtos builds, and each switch here maps index 0 to 4 to getBluetoothState,
 * reportCurrentDeviceBtState, getGattService, getDiscoverableName and
 * registerEventBluetoothStateChanged in that order. Each dispatching method first checks that the
 * method descriptor belongs to this service, then casts the generic request to the type its index
 * expects. The class keeps no state of its own; only the two stubs hold a channel.
 */
package com.taldevo.proto.rpc.services.bluetooth;

public abstract class Bluetooth
        implements com.google.protobuf.Service {
    /**
     * Protected, so instances come only from subclasses such as the anonymous one in
     * newReflectiveService or Stub.
     */
    protected Bluetooth() {
    }

    /**
     * Lists the same five asynchronous calls as the abstract methods below without making the
     * implementer a Service, so a plain object can implement them and newReflectiveService can
     * wrap it.
     */
    public interface Interface {
        /**
         * Delivers its BluetoothStateResponse through done instead of returning it.
         */
        public abstract void getBluetoothState(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse> done);

        /**
         * The only call here that takes a request other than Empty; its reply type is NoResponse.
         */
        public abstract void reportCurrentDeviceBtState(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.bluetooth.BtPairingStatusMessage request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);

        public abstract void getGattService(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse> done);

        public abstract void getDiscoverableName(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse> done);

        /**
         * <code>rpc registerEventBluetoothStateChanged(.common.Empty) returns (.bluetooth.BluetoothStateResponse);</code>
         */
        public abstract void registerEventBluetoothStateChanged(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse> done);

    }

    /**
     * Adapts an Interface implementation into a full Service: the anonymous subclass below only
     * forwards each abstract method to impl with the same controller, request and callback, while
     * the inherited callMethod does the descriptor check, the request cast and the callback
     * narrowing.
     */
    public static com.google.protobuf.Service newReflectiveService(
            final Interface impl) {
        return new Bluetooth() {
            @java.lang.Override
            public void getBluetoothState(
                    com.google.protobuf.RpcController controller,
                    com.taldevo.proto.rpc.services.common.Empty request,
                    com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse> done) {
                // Plain delegation, so any exception impl throws propagates to whoever called
                // callMethod.
                impl.getBluetoothState(controller, request, done);
            }

            @java.lang.Override
            public void reportCurrentDeviceBtState(
                    com.google.protobuf.RpcController controller,
                    com.taldevo.proto.rpc.services.bluetooth.BtPairingStatusMessage request,
                    com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
                impl.reportCurrentDeviceBtState(controller, request, done);
            }

            @java.lang.Override
            public void getGattService(
                    com.google.protobuf.RpcController controller,
                    com.taldevo.proto.rpc.services.common.Empty request,
                    com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse> done) {
                impl.getGattService(controller, request, done);
            }

            @java.lang.Override
            public void getDiscoverableName(
                    com.google.protobuf.RpcController controller,
                    com.taldevo.proto.rpc.services.common.Empty request,
                    com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse> done) {
                impl.getDiscoverableName(controller, request, done);
            }

            @java.lang.Override
            public void registerEventBluetoothStateChanged(
                    com.google.protobuf.RpcController controller,
                    com.taldevo.proto.rpc.services.common.Empty request,
                    com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse> done) {
                impl.registerEventBluetoothStateChanged(controller, request, done);
            }

        };
    }

    /**
     * Wraps a BlockingInterface as a BlockingService for callers that want the response returned
     * rather than passed to a callback. The index dispatch is repeated here because
     * BlockingService is a separate interface that this abstract class does not implement, so none
     * of the switches below are inherited.
     */
    public static com.google.protobuf.BlockingService
    newReflectiveBlockingService(final BlockingInterface impl) {
        return new com.google.protobuf.BlockingService() {
            public final com.google.protobuf.Descriptors.ServiceDescriptor
            getDescriptorForType() {
                // Returns the same shared service descriptor as the asynchronous form, so one set
                // of method descriptors works with both.
                return Bluetooth.getDescriptor();
            }

            public final com.google.protobuf.Message callBlockingMethod(
                    com.google.protobuf.Descriptors.MethodDescriptor method,
                    com.google.protobuf.RpcController controller,
                    com.google.protobuf.Message request)
                    throws com.google.protobuf.ServiceException {
                // A reference comparison: the descriptor is built once in BluetoothProtos, so a
                // method descriptor from any other service fails here with
                // IllegalArgumentException before any cast is tried.
                if (method.getService() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "Service.callBlockingMethod() given method descriptor for " +
                                    "wrong service type.");
                }
                // Index 1 casts the request to BtPairingStatusMessage and every other index casts
                // it to Empty; a request of another class throws ClassCastException. The value
                // impl returns is handed back unchanged as the response.
                switch (method.getIndex()) {
                    case 0:
                        return impl.getBluetoothState(controller, (com.taldevo.proto.rpc.services.common.Empty) request);
                    case 1:
                        return impl.reportCurrentDeviceBtState(controller, (com.taldevo.proto.rpc.services.bluetooth.BtPairingStatusMessage) request);
                    case 2:
                        return impl.getGattService(controller, (com.taldevo.proto.rpc.services.common.Empty) request);
                    case 3:
                        return impl.getDiscoverableName(controller, (com.taldevo.proto.rpc.services.common.Empty) request);
                    case 4:
                        return impl.registerEventBluetoothStateChanged(controller, (com.taldevo.proto.rpc.services.common.Empty) request);
                    default:
                        // Reachable only if this service's descriptor held more than the five
                        // methods handled above.
                        throw new java.lang.AssertionError("Can't get here.");
                }
            }

            // Gives the default instance of each method's request type, from which a caller can
            // build or parse a request of the class that callBlockingMethod will cast to.
            public final com.google.protobuf.Message
            getRequestPrototype(
                    com.google.protobuf.Descriptors.MethodDescriptor method) {
                if (method.getService() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "Service.getRequestPrototype() given method " +
                                    "descriptor for wrong service type.");
                }
                // This table must stay in step with the casts in callBlockingMethod; for example
                // index 1 must give BtPairingStatusMessage, or a request built from it would fail
                // the cast.
                switch (method.getIndex()) {
                    case 0:
                        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
                    case 1:
                        return com.taldevo.proto.rpc.services.bluetooth.BtPairingStatusMessage.getDefaultInstance();
                    case 2:
                        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
                    case 3:
                        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
                    case 4:
                        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
                    default:
                        throw new java.lang.AssertionError("Can't get here.");
                }
            }

            // Gives the default instance of each method's response type, matching what impl
            // returns for that index.
            public final com.google.protobuf.Message
            getResponsePrototype(
                    com.google.protobuf.Descriptors.MethodDescriptor method) {
                if (method.getService() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "Service.getResponsePrototype() given method " +
                                    "descriptor for wrong service type.");
                }
                // Indices 0 and 4 share BluetoothStateResponse and index 1 answers with
                // NoResponse.
                switch (method.getIndex()) {
                    case 0:
                        return com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.getDefaultInstance();
                    case 1:
                        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
                    case 2:
                        return com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse.getDefaultInstance();
                    case 3:
                        return com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse.getDefaultInstance();
                    case 4:
                        return com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.getDefaultInstance();
                    default:
                        throw new java.lang.AssertionError("Can't get here.");
                }
            }

        };
    }

    /**
     * Server-side hooks: a subclass implements these five, and callMethod reaches them by
     * descriptor index in the order they are declared here.
     */
    public abstract void getBluetoothState(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.common.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse> done);

    public abstract void reportCurrentDeviceBtState(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.bluetooth.BtPairingStatusMessage request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);

    public abstract void getGattService(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.common.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse> done);

    public abstract void getDiscoverableName(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.common.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse> done);

    /**
     * Index 4; uses the same response type as getBluetoothState.
     */
    public abstract void registerEventBluetoothStateChanged(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.common.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse> done);

    /**
     * Looks the service up on each call as service 0 of the BluetoothProtos file descriptor;
     * calling it first runs that class's static initializer, so the descriptor is fully built
     * before use. The same instance comes back every time, which the reference checks in the
     * dispatchers rely on.
     */
    public static final
    com.google.protobuf.Descriptors.ServiceDescriptor
    getDescriptor() {
        return BluetoothProtos.getDescriptor().getServices().get(0);
    }

    /**
     * Instance form required by Service, the same for every subclass including Stub.
     */
    public final com.google.protobuf.Descriptors.ServiceDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }

    /**
     * Entry point an RPC server uses for an incoming call: it validates the descriptor, casts the
     * request, and narrows the generic callback before calling the abstract method for that index.
     * It returns as soon as that method returns; whether done has run by then depends on the
     * subclass.
     */
    public final void callMethod(
            com.google.protobuf.Descriptors.MethodDescriptor method,
            com.google.protobuf.RpcController controller,
            com.google.protobuf.Message request,
            com.google.protobuf.RpcCallback<
                    com.google.protobuf.Message> done) {
        if (method.getService() != getDescriptor()) {
            throw new java.lang.IllegalArgumentException(
                    "Service.callMethod() given method descriptor for wrong " +
                            "service type.");
        }
        // Example: a descriptor with index 1 casts request to BtPairingStatusMessage and calls
        // reportCurrentDeviceBtState with a callback typed for NoResponse; an Empty request at
        // that index throws ClassCastException.
        switch (method.getIndex()) {
            case 0:
                // specializeCallback only recasts the callback's type parameter, so whatever
                // response the subclass passes reaches the caller's generic callback as the same
                // object.
                this.getBluetoothState(controller, (com.taldevo.proto.rpc.services.common.Empty) request,
                        com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse>specializeCallback(
                                done));
                // Each case returns at once; without it control would fall into the next case and
                // run a second method.
                return;
            case 1:
                this.reportCurrentDeviceBtState(controller, (com.taldevo.proto.rpc.services.bluetooth.BtPairingStatusMessage) request,
                        com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
                                done));
                return;
            case 2:
                this.getGattService(controller, (com.taldevo.proto.rpc.services.common.Empty) request,
                        com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse>specializeCallback(
                                done));
                return;
            case 3:
                this.getDiscoverableName(controller, (com.taldevo.proto.rpc.services.common.Empty) request,
                        com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse>specializeCallback(
                                done));
                return;
            case 4:
                this.registerEventBluetoothStateChanged(controller, (com.taldevo.proto.rpc.services.common.Empty) request,
                        com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse>specializeCallback(
                                done));
                return;
            default:
                // Reachable only if the descriptor had more than five methods.
                throw new java.lang.AssertionError("Can't get here.");
        }
    }

    /**
     * The same request table as the blocking wrapper's; both must follow the casts in callMethod.
     */
    public final com.google.protobuf.Message
    getRequestPrototype(
            com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
            throw new java.lang.IllegalArgumentException(
                    "Service.getRequestPrototype() given method " +
                            "descriptor for wrong service type.");
        }
        switch (method.getIndex()) {
            case 0:
                return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
            case 1:
                return com.taldevo.proto.rpc.services.bluetooth.BtPairingStatusMessage.getDefaultInstance();
            case 2:
                return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
            case 3:
                return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
            case 4:
                return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
            default:
                throw new java.lang.AssertionError("Can't get here.");
        }
    }

    /**
     * Default instances of each reply type, indexed like callMethod, so the RPC layer can build or
     * parse the response for a given method.
     */
    public final com.google.protobuf.Message
    getResponsePrototype(
            com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
            throw new java.lang.IllegalArgumentException(
                    "Service.getResponsePrototype() given method " +
                            "descriptor for wrong service type.");
        }
        switch (method.getIndex()) {
            case 0:
                return com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.getDefaultInstance();
            case 1:
                return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
            case 2:
                return com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse.getDefaultInstance();
            case 3:
                return com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse.getDefaultInstance();
            case 4:
                return com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.getDefaultInstance();
            default:
                throw new java.lang.AssertionError("Can't get here.");
        }
    }

    /**
     * Client entry: each call on the returned Stub is sent through channel instead of running
     * locally.
     */
    public static Stub newStub(
            com.google.protobuf.RpcChannel channel) {
        return new Stub(channel);
    }

    /**
     * Because Stub extends Bluetooth it is also a Service: its inherited callMethod dispatches by
     * index to the methods below, which forward to the channel.
     */
    public static final class Stub extends com.taldevo.proto.rpc.services.bluetooth.Bluetooth implements Interface {
        private Stub(com.google.protobuf.RpcChannel channel) {
            this.channel = channel;
        }

        /**
         * Fixed at construction; null is not checked, so a null channel fails with
         * NullPointerException on the first call.
         */
        private final com.google.protobuf.RpcChannel channel;

        public com.google.protobuf.RpcChannel getChannel() {
            return channel;
        }

        public void getBluetoothState(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse> done) {
            // Sends method 0 with BluetoothStateResponse's default instance as the response
            // prototype, from which the channel can build the reply. generalizeCallback turns done
            // into the Message callback the channel expects, using the class and default instance
            // to hand done a BluetoothStateResponse even if the channel replies with another
            // message class.
            channel.callMethod(
                    getDescriptor().getMethods().get(0),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.getDefaultInstance(),
                    com.google.protobuf.RpcUtil.generalizeCallback(
                            done,
                            com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.class,
                            com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.getDefaultInstance()));
        }

        public void reportCurrentDeviceBtState(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.bluetooth.BtPairingStatusMessage request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
            // The index passed to get must be the position of reportCurrentDeviceBtState in the
            // descriptor; a different index would send this request under another method.
            channel.callMethod(
                    getDescriptor().getMethods().get(1),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
                    com.google.protobuf.RpcUtil.generalizeCallback(
                            done,
                            com.taldevo.proto.rpc.services.common.NoResponse.class,
                            com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
        }

        public void getGattService(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse> done) {
            // Index 2, with GattServiceResponse as both prototype and callback type.
            channel.callMethod(
                    getDescriptor().getMethods().get(2),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse.getDefaultInstance(),
                    com.google.protobuf.RpcUtil.generalizeCallback(
                            done,
                            com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse.class,
                            com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse.getDefaultInstance()));
        }

        public void getDiscoverableName(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse> done) {
            // Index 3, with DiscoverableNameResponse as both prototype and callback type.
            channel.callMethod(
                    getDescriptor().getMethods().get(3),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse.getDefaultInstance(),
                    com.google.protobuf.RpcUtil.generalizeCallback(
                            done,
                            com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse.class,
                            com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse.getDefaultInstance()));
        }

        public void registerEventBluetoothStateChanged(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse> done) {
            // Index 4 reuses BluetoothStateResponse as prototype and callback type, as index 0
            // does.
            channel.callMethod(
                    getDescriptor().getMethods().get(4),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.getDefaultInstance(),
                    com.google.protobuf.RpcUtil.generalizeCallback(
                            done,
                            com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.class,
                            com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.getDefaultInstance()));
        }
    }

    /**
     * Returns only the BlockingInterface view; BlockingStub is private, so callers cannot reach
     * its channel.
     */
    public static BlockingInterface newBlockingStub(
            com.google.protobuf.BlockingRpcChannel channel) {
        return new BlockingStub(channel);
    }

    /**
     * Synchronous form of the five calls: each returns its response or throws ServiceException.
     * BlockingStub implements it for clients and newReflectiveBlockingService wraps an
     * implementation for servers.
     */
    public interface BlockingInterface {
        public com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse getBluetoothState(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException;

        public com.taldevo.proto.rpc.services.common.NoResponse reportCurrentDeviceBtState(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.bluetooth.BtPairingStatusMessage request)
                throws com.google.protobuf.ServiceException;

        public com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse getGattService(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException;

        public com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse getDiscoverableName(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException;

        public com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse registerEventBluetoothStateChanged(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException;
    }

    /**
     * Sends each call over the blocking channel and casts the returned Message to the declared
     * response type.
     */
    private static final class BlockingStub implements BlockingInterface {
        private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
            this.channel = channel;
        }

        /**
         * Fixed at construction; a null channel fails with NullPointerException on the first call.
         */
        private final com.google.protobuf.BlockingRpcChannel channel;

        public com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse getBluetoothState(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException {
            // The cast relies on the channel returning a message of the prototype's class; any
            // other class throws ClassCastException, and a ServiceException from the channel
            // passes straight through.
            return (com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(0),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.getDefaultInstance());
        }

        public com.taldevo.proto.rpc.services.common.NoResponse reportCurrentDeviceBtState(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.bluetooth.BtPairingStatusMessage request)
                throws com.google.protobuf.ServiceException {
            // Index 1 expects NoResponse back, matching the response table used by the server
            // side.
            return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(1),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
        }

        public com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse getGattService(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException {
            // Index 2 expects GattServiceResponse back.
            return (com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(2),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.bluetooth.GattServiceResponse.getDefaultInstance());
        }

        public com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse getDiscoverableName(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException {
            // Index 3 expects DiscoverableNameResponse back.
            return (com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(3),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.bluetooth.DiscoverableNameResponse.getDefaultInstance());
        }

        public com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse registerEventBluetoothStateChanged(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException {
            // Index 4 expects BluetoothStateResponse back, the same type as index 0.
            return (com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(4),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.bluetooth.BluetoothStateResponse.getDefaultInstance());
        }

    }
}

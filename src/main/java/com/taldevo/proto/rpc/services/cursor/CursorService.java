/*
 * Defines the cursor RPC service on top of protobuf's generic service API, for both the server and
 * the client side. On the server, a subclass or an Interface or BlockingInterface implementation
 * receives calls that callMethod or callBlockingMethod route by the method's index in the service
 * descriptor, casting the generic request to its concrete type. On the client, Stub and
 * BlockingStub turn each typed call into a channel call carrying that descriptor plus a default
 * reply instance. Both sides share one ordering: 0 move, 1 setCursor, 2 show, 3 hide, 4
 * setGridLength, which every switch and every getMethods().get(n) must keep in step with the
 * service descriptor.
 */
package com.taldevo.proto.rpc.services.cursor;

/**
 * Abstract asynchronous form of the service: subclasses supply the five abstract methods, while
 * the final dispatch and prototype methods fix how generic calls reach them.
 */
public abstract class CursorService
        implements com.google.protobuf.Service {
    protected CursorService() {
    }

    /**
     * Returns the first service of the file descriptor built in CursorProtos' static initializer.
     * Every wrong-service check below compares against this result by reference, so a method
     * descriptor passes only if it is the very object taken from this service's descriptor.
     */
    public static final com.google.protobuf.Descriptors.ServiceDescriptor
    getDescriptor() {
        return CursorProtos.getDescriptor().getServices().get(0);
    }

    /**
     * Client entry point for synchronous calls: each BlockingInterface method sends through the
     * given channel and returns the reply, or lets the channel's ServiceException propagate.
     */
    public static BlockingInterface newBlockingStub(
            com.google.protobuf.BlockingRpcChannel channel) {
        return new BlockingStub(channel);
    }

    /**
     * Adapts a synchronous implementation to the BlockingService API that a blocking RPC server
     * calls; impl is captured once and receives every dispatched call.
     */
    public static com.google.protobuf.BlockingService
    newReflectiveBlockingService(final BlockingInterface impl) {
        return new com.google.protobuf.BlockingService() {
            public final com.google.protobuf.Descriptors.ServiceDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            // Handles one incoming request: the method index picks the impl method, and the
            // request is cast to that method's request type, so a request of another message class
            // fails with ClassCastException before reaching impl.
            public final com.google.protobuf.Message callBlockingMethod(
                    com.google.protobuf.Descriptors.MethodDescriptor method,
                    com.google.protobuf.RpcController controller,
                    com.google.protobuf.Message request)
                    throws com.google.protobuf.ServiceException {
                // Rejects descriptors of other services, whose indices would otherwise select an
                // unrelated method here.
                if (method.getService() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "Service.callBlockingMethod() given method descriptor for " +
                                    "wrong service type.");
                }
                // For example, the descriptor of hide has index 3, so the request is cast to Empty
                // and the NoResponse from impl.hide is returned as a plain Message.
                switch (method.getIndex()) {
                    case 0:
                        return impl.move(controller, (MoveRequest) request);
                    case 1:
                        return impl.setCursor(controller, (SetCursorRequest) request);
                    case 2:
                        return impl.show(controller, (com.taldevo.proto.rpc.services.common.Empty) request);
                    case 3:
                        return impl.hide(controller, (com.taldevo.proto.rpc.services.common.Empty) request);
                    case 4:
                        return impl.setGridLength(controller, (GridLengthRequest) request);
                    default:
                        // Reached for an index outside 0 to 4, which the check above leaves
                        // possible only if this service's descriptor held more than five methods.
                        throw new AssertionError("Can't get here.");
                }
            }

            // Gives the server an empty instance of the method's request type to use as a
            // prototype for incoming requests; show and hide both get Empty.
            public final com.google.protobuf.Message
            getRequestPrototype(
                    com.google.protobuf.Descriptors.MethodDescriptor method) {
                if (method.getService() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "Service.getRequestPrototype() given method " +
                                    "descriptor for wrong service type.");
                }
                switch (method.getIndex()) {
                    case 0:
                        return MoveRequest.getDefaultInstance();
                    case 1:
                        return SetCursorRequest.getDefaultInstance();
                    case 2:
                        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
                    case 3:
                        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
                    case 4:
                        return GridLengthRequest.getDefaultInstance();
                    default:
                        throw new AssertionError("Can't get here.");
                }
            }

            // Reply prototypes by index: NoResponse for move, show and hide, Empty for setCursor
            // and setGridLength, matching the return types in BlockingInterface.
            public final com.google.protobuf.Message
            getResponsePrototype(
                    com.google.protobuf.Descriptors.MethodDescriptor method) {
                if (method.getService() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "Service.getResponsePrototype() given method " +
                                    "descriptor for wrong service type.");
                }
                switch (method.getIndex()) {
                    case 0:
                        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
                    case 1:
                        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
                    case 2:
                        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
                    case 3:
                        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
                    case 4:
                        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
                    default:
                        throw new AssertionError("Can't get here.");
                }
            }

        };
    }

    /**
     * Turns a callback-style Interface implementation into a full CursorService, so it gains the
     * descriptor-based callMethod dispatch without subclassing; each override passes its arguments
     * to impl unchanged, leaving impl to invoke done.
     */
    public static com.google.protobuf.Service newReflectiveService(
            final Interface impl) {
        return new CursorService() {
            public void move(
                    com.google.protobuf.RpcController controller,
                    MoveRequest request,
                    com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
                impl.move(controller, request, done);
            }

            public void setCursor(
                    com.google.protobuf.RpcController controller,
                    SetCursorRequest request,
                    com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
                impl.setCursor(controller, request, done);
            }

            public void show(
                    com.google.protobuf.RpcController controller,
                    com.taldevo.proto.rpc.services.common.Empty request,
                    com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
                impl.show(controller, request, done);
            }

            public void hide(
                    com.google.protobuf.RpcController controller,
                    com.taldevo.proto.rpc.services.common.Empty request,
                    com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
                impl.hide(controller, request, done);
            }

            public void setGridLength(
                    com.google.protobuf.RpcController controller,
                    GridLengthRequest request,
                    com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
                impl.setGridLength(controller, request, done);
            }

        };
    }

    /**
     * Client entry point for asynchronous calls; replies reach the RpcCallback passed to each Stub
     * method.
     */
    public static Stub newStub(
            com.google.protobuf.RpcChannel channel) {
        return new Stub(channel);
    }

    /**
     * The same descriptor for every instance, Stub included, since it comes from the static
     * getDescriptor().
     */
    public final com.google.protobuf.Descriptors.ServiceDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }

    /**
     * Generic entry point for an asynchronous RPC server: after the service check, the index picks
     * the abstract method to run and the request is cast to its type. The method is final, so
     * subclasses keep this routing and change behaviour only through the five abstract methods.
     */
    public final void callMethod(
            com.google.protobuf.Descriptors.MethodDescriptor method,
            com.google.protobuf.RpcController controller,
            com.google.protobuf.Message request,
            com.google.protobuf.RpcCallback<
                    com.google.protobuf.Message> done) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "Service.callMethod() given method descriptor for wrong " +
                            "service type.");
        }
        switch (method.getIndex()) {
            case 0:
                // specializeCallback lets the Message-typed done be passed where a callback of the
                // concrete reply type is expected, so the implementation's reply goes straight to
                // the server's callback.
                this.move(controller, (MoveRequest) request,
                        com.google.protobuf.RpcUtil.specializeCallback(
                                done));
                return;
            case 1:
                this.setCursor(controller, (SetCursorRequest) request,
                        com.google.protobuf.RpcUtil.specializeCallback(
                                done));
                return;
            case 2:
                this.show(controller, (com.taldevo.proto.rpc.services.common.Empty) request,
                        com.google.protobuf.RpcUtil.specializeCallback(
                                done));
                return;
            case 3:
                this.hide(controller, (com.taldevo.proto.rpc.services.common.Empty) request,
                        com.google.protobuf.RpcUtil.specializeCallback(
                                done));
                return;
            case 4:
                this.setGridLength(controller, (GridLengthRequest) request,
                        com.google.protobuf.RpcUtil.specializeCallback(
                                done));
                return;
            default:
                throw new AssertionError("Can't get here.");
        }
    }

    /**
     * Same request table as the blocking adapter's getRequestPrototype; a change to the method
     * list has to be made in both tables.
     */
    public final com.google.protobuf.Message
    getRequestPrototype(
            com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "Service.getRequestPrototype() given method " +
                            "descriptor for wrong service type.");
        }
        switch (method.getIndex()) {
            case 0:
                return MoveRequest.getDefaultInstance();
            case 1:
                return SetCursorRequest.getDefaultInstance();
            case 2:
                return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
            case 3:
                return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
            case 4:
                return GridLengthRequest.getDefaultInstance();
            default:
                throw new AssertionError("Can't get here.");
        }
    }

    /**
     * Reply prototypes by index, matching the callback types of the abstract methods below, so an
     * RPC layer can build or parse the reply message for a given method descriptor.
     */
    public final com.google.protobuf.Message
    getResponsePrototype(
            com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "Service.getResponsePrototype() given method " +
                            "descriptor for wrong service type.");
        }
        switch (method.getIndex()) {
            case 0:
                return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
            case 1:
                return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
            case 2:
                return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
            case 3:
                return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
            case 4:
                return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
            default:
                throw new AssertionError("Can't get here.");
        }
    }

    /**
     * Runs for index 0; the implementation answers by passing a NoResponse to done.
     */
    public abstract void move(
            com.google.protobuf.RpcController controller,
            MoveRequest request,
            com.google.protobuf.RpcCallback<
                    com.taldevo.proto.rpc.services.common.NoResponse> done);

    /**
     * Runs for index 1 and replies with Empty, unlike move, show and hide, which reply with
     * NoResponse.
     */
    public abstract void setCursor(
            com.google.protobuf.RpcController controller,
            SetCursorRequest request,
            com.google.protobuf.RpcCallback<
                    com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * Runs for index 2; show and hide both take an Empty request and reply with NoResponse, so the
     * method index is all that tells the two calls apart.
     */
    public abstract void show(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.common.Empty request,
            com.google.protobuf.RpcCallback<
                    com.taldevo.proto.rpc.services.common.NoResponse> done);

    public abstract void hide(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.common.Empty request,
            com.google.protobuf.RpcCallback<
                    com.taldevo.proto.rpc.services.common.NoResponse> done);

    /**
     * Runs for index 4 and replies with Empty through done.
     */
    public abstract void setGridLength(
            com.google.protobuf.RpcController controller,
            GridLengthRequest request,
            com.google.protobuf.RpcCallback<
                    com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * Callback-style contract with the same five signatures as the abstract methods, for
     * implementations that do not extend CursorService; wrap one with newReflectiveService to
     * serve it, and Stub implements it for clients.
     */
    public interface Interface {
        void move(
                com.google.protobuf.RpcController controller,
                MoveRequest request,
                com.google.protobuf.RpcCallback<
                        com.taldevo.proto.rpc.services.common.NoResponse> done);

        void setCursor(
                com.google.protobuf.RpcController controller,
                SetCursorRequest request,
                com.google.protobuf.RpcCallback<
                        com.taldevo.proto.rpc.services.common.Empty> done);

        void show(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<
                        com.taldevo.proto.rpc.services.common.NoResponse> done);

        void hide(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<
                        com.taldevo.proto.rpc.services.common.NoResponse> done);

        void setGridLength(
                com.google.protobuf.RpcController controller,
                GridLengthRequest request,
                com.google.protobuf.RpcCallback<
                        com.taldevo.proto.rpc.services.common.Empty> done);

    }

    /**
     * Asynchronous client: each call hands the channel the method descriptor at the matching
     * index, the request and a default reply instance, then returns; done gets the reply whenever
     * the channel delivers it.
     */
    public static final class Stub extends CursorService implements Interface {
        /**
         * Set once in the constructor and used by every call; the stub holds no other state.
         */
        private final com.google.protobuf.RpcChannel channel;

        private Stub(com.google.protobuf.RpcChannel channel) {
            this.channel = channel;
        }

        /**
         * Returns the channel given to newStub.
         */
        public com.google.protobuf.RpcChannel getChannel() {
            return channel;
        }

        /**
         * Sends as method index 0; the default NoResponse tells the channel which message type the
         * reply should be.
         */
        public void move(
                com.google.protobuf.RpcController controller,
                MoveRequest request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
            // generalizeCallback wraps done so the channel can deliver a plain Message; with the
            // NoResponse class and default instance it can turn a reply of another Message class
            // into a NoResponse before done sees it.
            channel.callMethod(
                    getDescriptor().getMethods().get(0),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
                    com.google.protobuf.RpcUtil.generalizeCallback(
                            done,
                            com.taldevo.proto.rpc.services.common.NoResponse.class,
                            com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
        }

        /**
         * Index 1 with Empty as the reply prototype; this index has to agree with case 1 of
         * callMethod on the serving side.
         */
        public void setCursor(
                com.google.protobuf.RpcController controller,
                SetCursorRequest request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
            channel.callMethod(
                    getDescriptor().getMethods().get(1),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
                    com.google.protobuf.RpcUtil.generalizeCallback(
                            done,
                            com.taldevo.proto.rpc.services.common.Empty.class,
                            com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
        }

        /**
         * Index 2; show sends the same Empty request type as hide, so get(2) rather than get(3) is
         * what selects the call.
         */
        public void show(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
            channel.callMethod(
                    getDescriptor().getMethods().get(2),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
                    com.google.protobuf.RpcUtil.generalizeCallback(
                            done,
                            com.taldevo.proto.rpc.services.common.NoResponse.class,
                            com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
        }

        /**
         * Index 3, the counterpart of show with the same request and reply types.
         */
        public void hide(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
            channel.callMethod(
                    getDescriptor().getMethods().get(3),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
                    com.google.protobuf.RpcUtil.generalizeCallback(
                            done,
                            com.taldevo.proto.rpc.services.common.NoResponse.class,
                            com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
        }

        /**
         * Index 4 with Empty as the reply prototype, matching case 4 of getResponsePrototype.
         */
        public void setGridLength(
                com.google.protobuf.RpcController controller,
                GridLengthRequest request,
                com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
            channel.callMethod(
                    getDescriptor().getMethods().get(4),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
                    com.google.protobuf.RpcUtil.generalizeCallback(
                            done,
                            com.taldevo.proto.rpc.services.common.Empty.class,
                            com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
        }
    }

    /**
     * Synchronous client behind the BlockingInterface returned by newBlockingStub; being private,
     * callers see only the interface.
     */
    private static final class BlockingStub implements BlockingInterface {
        private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
            this.channel = channel;
        }

        private final com.google.protobuf.BlockingRpcChannel channel;

        /**
         * Blocks on the channel and casts its Message reply to NoResponse; a reply of another
         * class would fail the cast, so the channel is expected to build it from the prototype
         * passed here.
         */
        public com.taldevo.proto.rpc.services.common.NoResponse move(
                com.google.protobuf.RpcController controller,
                MoveRequest request)
                throws com.google.protobuf.ServiceException {
            return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(0),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
        }

        public com.taldevo.proto.rpc.services.common.Empty setCursor(
                com.google.protobuf.RpcController controller,
                SetCursorRequest request)
                throws com.google.protobuf.ServiceException {
            // Same pattern at index 1 with Empty; the cast type, the prototype and the return type
            // must all name the same class.
            return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(1),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
        }

        public com.taldevo.proto.rpc.services.common.NoResponse show(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException {
            return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(2),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
        }

        public com.taldevo.proto.rpc.services.common.NoResponse hide(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException {
            // Differs from show only in the method index it sends.
            return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(3),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
        }

        public com.taldevo.proto.rpc.services.common.Empty setGridLength(
                com.google.protobuf.RpcController controller,
                GridLengthRequest request)
                throws com.google.protobuf.ServiceException {
            // Index 4; like setCursor, it returns Empty.
            return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
                    getDescriptor().getMethods().get(4),
                    controller,
                    request,
                    com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
        }

    }

    /**
     * Synchronous contract: each method returns the reply or throws ServiceException. Implement it
     * to serve through newReflectiveBlockingService; newBlockingStub returns an implementation for
     * clients.
     */
    public interface BlockingInterface {
        com.taldevo.proto.rpc.services.common.NoResponse move(
                com.google.protobuf.RpcController controller,
                MoveRequest request)
                throws com.google.protobuf.ServiceException;

        com.taldevo.proto.rpc.services.common.Empty setCursor(
                com.google.protobuf.RpcController controller,
                SetCursorRequest request)
                throws com.google.protobuf.ServiceException;

        com.taldevo.proto.rpc.services.common.NoResponse show(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException;

        com.taldevo.proto.rpc.services.common.NoResponse hide(
                com.google.protobuf.RpcController controller,
                com.taldevo.proto.rpc.services.common.Empty request)
                throws com.google.protobuf.ServiceException;

        com.taldevo.proto.rpc.services.common.Empty setGridLength(
                com.google.protobuf.RpcController controller,
                GridLengthRequest request)
                throws com.google.protobuf.ServiceException;

    }
}

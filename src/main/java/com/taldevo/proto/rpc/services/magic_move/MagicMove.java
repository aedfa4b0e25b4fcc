/*
 * Defines the MagicMove RPC service on protobuf's generic Service API, with three calls that each
 * take an Empty request: registerEventOnTap answers with a TapEvent, and startReporting and
 * stopReporting answer with Empty. Server code either subclasses MagicMove or wraps an Interface
 * or BlockingInterface implementation. An incoming call arrives as a method descriptor, and that
 * descriptor's index selects which typed method runs. Client code uses Stub or BlockingStub, which
 * turn each typed call back into a descriptor-based call on a channel. Both directions rely on the
 * method order in the service descriptor from MagicMoveProtos, where indexes 0, 1 and 2 name the
 * three calls in that order.
 */
package com.taldevo.proto.rpc.services.magic_move;

import com.google.protobuf.BlockingRpcChannel;
import com.google.protobuf.BlockingService;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcChannel;
import com.google.protobuf.RpcController;
import com.google.protobuf.RpcUtil;
import com.google.protobuf.Service;
import com.google.protobuf.ServiceException;
import com.taldevo.proto.rpc.services.common.Empty;

/**
 * Subclasses implement the three abstract methods. The final callMethod and prototype methods
 * route descriptor-based calls to them, so a subclass cannot change that routing.
 */
public abstract class MagicMove
    implements Service {
    protected MagicMove() {}

    /**
     * Callback form of the service: each method hands its response to done instead of returning
     * it. newReflectiveService adapts an implementation into a Service, and Stub implements this
     * interface for clients.
     */
    public interface Interface {
        /**
         * rpc registerEventOnTap(.common.Empty) returns (.magic_move.TapEvent);
         */
        void registerEventOnTap(
            RpcController controller,
            Empty request,
            RpcCallback<TapEvent> done);

        /**
         * rpc startReporting(.common.Empty) returns (.common.Empty);
         */
        void startReporting(
            RpcController controller,
            Empty request,
            RpcCallback<Empty> done);

        /**
         * rpc stopReporting(.common.Empty) returns (.common.Empty);
         */
        void stopReporting(
            RpcController controller,
            Empty request,
            RpcCallback<Empty> done);

    }

    /**
     * Wraps impl in an anonymous MagicMove whose three methods only forward to it. The inherited
     * callMethod therefore does the descriptor check and dispatch, and impl needs no Service code
     * of its own.
     */
    public static Service newReflectiveService(
        final Interface impl) {
        return new MagicMove() {
            @Override
            public  void registerEventOnTap(
                RpcController controller,
                Empty request,
                RpcCallback<TapEvent> done) {
                impl.registerEventOnTap(controller, request, done);
            }

            @Override
            public  void startReporting(
                RpcController controller,
                Empty request,
                RpcCallback<Empty> done) {
                impl.startReporting(controller, request, done);
            }

            @Override
            public  void stopReporting(
                RpcController controller,
                Empty request,
                RpcCallback<Empty> done) {
                impl.stopReporting(controller, request, done);
            }

        };
    }

    /**
     * Blocking counterpart of newReflectiveService. The returned object is not a MagicMove, so it
     * repeats the descriptor check and index switch itself and returns impl's response directly
     * instead of passing it through a callback.
     */
    public static BlockingService
        newReflectiveBlockingService(final BlockingInterface impl) {
        return new BlockingService() {
            @Override
            public final Message
                callBlockingMethod(Descriptors.MethodDescriptor method,
                                   RpcController controller, Message request) throws
                    ServiceException {
                // Descriptors are compared by identity, so only the exact object from
                // MagicMove.getDescriptor passes. A method of any other service, even one with the
                // same name, throws IllegalArgumentException.
                if (method.getService() != MagicMove.getDescriptor()) {
                    throw new IllegalArgumentException(
                        "Service.callBlockingMethod() given method descriptor for wrong service type.");
                }

                switch (method.getIndex()) {
                    case 0:
                        // The request is cast to Empty without a check, so a request of another
                        // message type fails with ClassCastException. Example: a descriptor with
                        // index 0 runs registerEventOnTap and returns its TapEvent as the Message
                        // result.
                        return impl.registerEventOnTap(
                            controller,
                            (Empty) request
                        );
                    case 1:
                        return impl.startReporting(
                            controller,
                            (Empty) request
                        );
                    case 2:
                        return impl.stopReporting(
                            controller,
                            (Empty) request
                        );
                    default:
                        // Reached only by a descriptor that passed the service check but has an
                        // index outside 0 to 2.
                        throw new AssertionError("Can't get here.");
                }
            }

            @Override
            public final Descriptors.ServiceDescriptor getDescriptorForType() {
                return MagicMove.getDescriptor();
            }

            @Override
            public final Message getRequestPrototype(Descriptors.MethodDescriptor method) {
                if (method.getService() != MagicMove.getDescriptor()) {
                    throw new IllegalArgumentException(
                        "Service.getRequestPrototype() given method descriptor for wrong service type.");
                }

                // Servers use these prototypes to parse incoming requests into the right type. All
                // three requests share the Empty default instance.
                switch (method.getIndex()) {
                    case 0:
                        return Empty.getDefaultInstance();
                    case 1:
                        return Empty.getDefaultInstance();
                    case 2:
                        return Empty.getDefaultInstance();
                    default:
                        throw new AssertionError("Can't get here.");
                }
            }

            @Override
            public final Message getResponsePrototype(Descriptors.MethodDescriptor method) {
                if (method.getService() != MagicMove.getDescriptor()) {
                    throw new IllegalArgumentException(
                        "Service.getResponsePrototype() given method descriptor for wrong service type.");
                }

                // Index 0 answers with TapEvent and the other two with Empty. This table must
                // agree with the types the impl methods in callBlockingMethod return.
                switch (method.getIndex()) {
                    case 0:
                        return TapEvent.getDefaultInstance();
                    case 1:
                        return Empty.getDefaultInstance();
                    case 2:
                        return Empty.getDefaultInstance();
                    default:
                        throw new AssertionError("Can't get here.");
                }
            }

        };
    }

    /**
     * rpc registerEventOnTap(.common.Empty) returns (.magic_move.TapEvent);
     */
    public abstract void registerEventOnTap(
        RpcController controller,
        Empty request,
        RpcCallback<TapEvent> done);

    /**
     * rpc startReporting(.common.Empty) returns (.common.Empty);
     */
    public abstract void startReporting(
        RpcController controller,
        Empty request,
        RpcCallback<Empty> done);

    /**
     * rpc stopReporting(.common.Empty) returns (.common.Empty);
     */
    public abstract void stopReporting(
        RpcController controller,
        Empty request,
        RpcCallback<Empty> done);

    /**
     * Takes the first service of the MagicMoveProtos file descriptor, which is built once in that
     * class's static initializer. Repeated calls therefore yield the same object, which the
     * identity checks in this class depend on.
     */
    public static final Descriptors.ServiceDescriptor getDescriptor() {
        return MagicMoveProtos.getDescriptor().getServices().get(0);
    }

    @Override
    public final Descriptors.ServiceDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    /**
     * Entry point for generic RPC servers. It checks the descriptor, casts the request to Empty,
     * and wraps done with RpcUtil.specializeCallback so the typed method can hand its typed
     * response to a callback that accepts Message.
     */
    @Override
    public final void callMethod(
        Descriptors.MethodDescriptor method,
        RpcController controller,
        Message request,
        RpcCallback<Message> done) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException(
                "Service.callMethod() given method descriptor for wrong service type.");
        }
        switch (method.getIndex()) {
            case 0:
                this.registerEventOnTap(
                    controller,
                    (Empty) request,
                    RpcUtil.<TapEvent>specializeCallback(
                        done)
                );
                // Each case returns right after the call. The response reaches the caller only
                // when the typed method invokes done, not through a return value.
                return;
            case 1:
                this.startReporting(
                    controller,
                    (Empty) request,
                    RpcUtil.<Empty>specializeCallback(
                        done)
                );
                return;
            case 2:
                this.stopReporting(
                    controller,
                    (Empty) request,
                    RpcUtil.<Empty>specializeCallback(
                        done)
                );
                return;
            default:
                throw new AssertionError("Can't get here.");
        }
    }

    @Override
    public final Message getRequestPrototype(
        Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException(
                "Service.getRequestPrototype() given method " +
                    "descriptor for wrong service type.");
        }
        // Same request table as the blocking service's getRequestPrototype; both must stay in step
        // with the request types of the three methods.
        switch (method.getIndex()) {
            case 0:
                return Empty.getDefaultInstance();
            case 1:
                return Empty.getDefaultInstance();
            case 2:
                return Empty.getDefaultInstance();
            default:
                throw new AssertionError("Can't get here.");
        }
    }

    @Override
    public final Message getResponsePrototype(
        Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException(
                "Service.getResponsePrototype() given method " +
                    "descriptor for wrong service type.");
        }
        // Index 0 answers with TapEvent and indexes 1 and 2 with Empty, matching the callback
        // types used in callMethod.
        switch (method.getIndex()) {
            case 0:
                return TapEvent.getDefaultInstance();
            case 1:
                return Empty.getDefaultInstance();
            case 2:
                return Empty.getDefaultInstance();
            default:
                throw new AssertionError("Can't get here.");
        }
    }

    public static Stub newStub(
        RpcChannel channel) {
        return new Stub(channel);
    }

    /**
     * Client-side proxy. Because it extends MagicMove, it can also be passed where a Service is
     * expected, and callMethod then routes back into these overrides, which send the call over the
     * channel.
     */
    public static final class Stub extends MagicMove
        implements Interface {
        private Stub(RpcChannel channel) {
            this.channel = channel;
        }

        /**
         * Set once in the constructor; all three calls go through this same channel.
         */
        private final RpcChannel channel;

        public RpcChannel getChannel() {
            return channel;
        }

        @Override
        public  void registerEventOnTap(
            RpcController controller,
            Empty request,
            RpcCallback<TapEvent> done) {
            // Sends method 0 with TapEvent's default instance as the prototype the channel uses to
            // build the reply. generalizeCallback adapts done to the Message callback the channel
            // invokes, using the TapEvent class and default instance to turn the reply into a
            // TapEvent.
            channel.callMethod(
                getDescriptor().getMethods().get(0),
                controller,
                request,
                TapEvent.getDefaultInstance(),
                RpcUtil.generalizeCallback(
                    done,
                    TapEvent.class,
                    TapEvent.getDefaultInstance()));
        }

        @Override
        public  void startReporting(
            RpcController controller,
            Empty request,
            RpcCallback<Empty> done) {
            // Same pattern as registerEventOnTap, with method index 1 and Empty as both request
            // and response type.
            channel.callMethod(
                getDescriptor().getMethods().get(1),
                controller,
                request,
                Empty.getDefaultInstance(),
                RpcUtil.generalizeCallback(
                    done,
                    Empty.class,
                    Empty.getDefaultInstance()));
        }

        @Override
        public  void stopReporting(
            RpcController controller,
            Empty request,
            RpcCallback<Empty> done) {
            // Same pattern with method index 2; the index must match stopReporting's position in
            // the service descriptor.
            channel.callMethod(
                getDescriptor().getMethods().get(2),
                controller,
                request,
                Empty.getDefaultInstance(),
                RpcUtil.generalizeCallback(
                    done,
                    Empty.class,
                    Empty.getDefaultInstance()));
        }

    }

    /**
     * Returns the synchronous client, where each call returns the channel's response or throws
     * ServiceException.
     */
    public static BlockingInterface newBlockingStub(
        BlockingRpcChannel channel) {
        return new BlockingStub(channel);
    }

    public interface BlockingInterface {
        public TapEvent registerEventOnTap(
            RpcController controller,
            Empty request)
            throws ServiceException;

        public Empty startReporting(
            RpcController controller,
            Empty request)
            throws ServiceException;

        public Empty stopReporting(
            RpcController controller,
            Empty request)
            throws ServiceException;

    }

    /**
     * Private, so callers reach it only as a BlockingInterface from newBlockingStub.
     */
    private static final class BlockingStub implements BlockingInterface {
        private BlockingStub(BlockingRpcChannel channel) {
            this.channel = channel;
        }

        private final BlockingRpcChannel channel;

        @Override
        public TapEvent registerEventOnTap(
            RpcController controller,
            Empty request)
            throws ServiceException {
            // The channel returns a generic Message, which is cast to TapEvent here. If a channel
            // returns another message type, the cast throws ClassCastException.
            return (TapEvent) channel.callBlockingMethod(
                getDescriptor().getMethods().get(0),
                controller,
                request,
                TapEvent.getDefaultInstance());
        }

        @Override
        public Empty startReporting(
            RpcController controller,
            Empty request)
            throws ServiceException {
            // Same as registerEventOnTap but for method index 1, with the reply cast to Empty.
            return (Empty) channel.callBlockingMethod(
                getDescriptor().getMethods().get(1),
                controller,
                request,
                Empty.getDefaultInstance());
        }

        @Override
        public Empty stopReporting(
            RpcController controller,
            Empty request)
            throws ServiceException {
            // Method index 2, with the reply cast to Empty as in startReporting.
            return (Empty) channel.callBlockingMethod(
                getDescriptor().getMethods().get(2),
                controller,
                request,
                Empty.getDefaultInstance());
        }

    }

    // @@protoc_insertion_point(class_scope:com.taldevo.proto.rpc.services.magic_move.MagicMove)
}

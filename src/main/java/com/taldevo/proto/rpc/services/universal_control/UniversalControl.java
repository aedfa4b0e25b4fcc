/*
 * Exposes a four-method RPC service over the protobuf generic service API, in both callback and
 * blocking styles. Each method is identified by its index in the service descriptor from
 * UniversalControlProtos: 0 startControl (Layout in, Empty out), 1 stopControl, 2
 * registerEventOnMouseLeave (returns MouseLeaveEvent) and 3 registerEventOnStop (returns
 * StopEvent). Servers extend the abstract class or wrap an Interface or BlockingInterface, and the
 * dispatch methods route each incoming Message by index to the typed method after a cast. Clients
 * use Stub or BlockingStub, which look up the same descriptors by index and give the channel a
 * response prototype so it can parse replies.
 */
package com.taldevo.proto.rpc.services.universal_control;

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
 * Base for a callback-style server: subclasses supply the four typed methods, and the final
 * methods below check descriptors and dispatch to them.
 */
public abstract class UniversalControl
        implements Service {
    protected UniversalControl() {
    }

    /**
     * Adapts an Interface to the Service contract through an anonymous subclass whose four methods
     * forward unchanged to impl, so callMethod's index dispatch ends up in impl. impl is captured
     * without a null check, so a null only fails with a NullPointerException once a method is
     * called.
     */
    public static Service newReflectiveService(final Interface impl) {
        return new UniversalControl() {
            public void registerEventOnMouseLeave(RpcController controller, Empty empty, RpcCallback<MouseLeaveEvent> callback) {
                impl.registerEventOnMouseLeave(controller, empty, callback);
            }

            public void registerEventOnStop(RpcController controller, Empty empty, RpcCallback<StopEvent> callback) {
                impl.registerEventOnStop(controller, empty, callback);
            }

            public void startControl(RpcController controller, Layout layout, RpcCallback<Empty> callback) {
                impl.startControl(controller, layout, callback);
            }

            public void stopControl(RpcController controller, Empty empty, RpcCallback<Empty> callback) {
                impl.stopControl(controller, empty, callback);
            }
        };
    }

    /**
     * Wraps a BlockingInterface as a BlockingService: callBlockingMethod returns impl's reply
     * directly, and the two prototype methods supply the default instances a transport needs to
     * parse requests and responses. These index maps must stay in step with callMethod and both
     * stubs.
     */
    public static BlockingService newReflectiveBlockingService(final BlockingInterface impl) {
        return new BlockingService() {
            public final Message callBlockingMethod(Descriptors.MethodDescriptor descriptor, RpcController controller, Message message)
                    throws ServiceException {
                // This is a reference comparison, so the descriptor must be the very instance
                // returned by getDescriptor(), not merely an equal one; otherwise the method
                // throws before any cast is tried.
                if (descriptor.getService() != UniversalControl.getDescriptor()) {
                    throw new IllegalArgumentException("Service.callBlockingMethod() given method descriptor for wrong service type.");
                }
                // The index follows descriptor order. The cast assumes the request has the
                // matching type: for example, index 0 needs a Layout, and any other message type
                // raises ClassCastException.
                switch (descriptor.getIndex()) {
                    // This branch is reachable only if the matched service descriptor lists more
                    // than four methods, which the check above cannot rule out.
                    default:
                        throw new AssertionError("Can't get here.");
                    case 0:
                        return impl.startControl(controller, (Layout) message);
                    case 1:
                        return impl.stopControl(controller, (Empty) message);
                    case 2:
                        return impl.registerEventOnMouseLeave(controller, (Empty) message);
                    case 3:
                        return impl.registerEventOnStop(controller, (Empty) message);
                }
            }

            public final Descriptors.ServiceDescriptor getDescriptorForType() {
                return UniversalControl.getDescriptor();
            }

            // Lets a server decode raw request bytes: the default instance returned for each index
            // names the type to parse. Only startControl takes a Layout; the other three methods
            // take Empty.
            public final Message getRequestPrototype(Descriptors.MethodDescriptor descriptor) {
                if (descriptor.getService() != UniversalControl.getDescriptor()) {
                    throw new IllegalArgumentException("Service.getRequestPrototype() given method descriptor for wrong service type.");
                }
                switch (descriptor.getIndex()) {
                    default:
                        throw new AssertionError("Can't get here.");
                    case 0:
                        return Layout.getDefaultInstance();
                    case 1:
                        return Empty.getDefaultInstance();
                    case 2:
                        return Empty.getDefaultInstance();
                    case 3:
                        return Empty.getDefaultInstance();
                }
            }

            // The response counterpart: indexes 2 and 3 produce event messages, and 0 and 1
            // produce Empty.
            public final Message getResponsePrototype(Descriptors.MethodDescriptor descriptor) {
                if (descriptor.getService() != UniversalControl.getDescriptor()) {
                    throw new IllegalArgumentException("Service.getResponsePrototype() given method descriptor for wrong service type.");
                }
                switch (descriptor.getIndex()) {
                    default:
                        throw new AssertionError("Can't get here.");
                    case 0:
                        return Empty.getDefaultInstance();
                    case 1:
                        return Empty.getDefaultInstance();
                    case 2:
                        return MouseLeaveEvent.getDefaultInstance();
                    case 3:
                        return StopEvent.getDefaultInstance();
                }
            }
        };
    }

    /**
     * Builds a synchronous client whose calls block on the channel until a reply arrives or a
     * ServiceException is thrown.
     */
    public static BlockingInterface newBlockingStub(BlockingRpcChannel channel) {
        return new BlockingStub(channel);
    }

    /**
     * Takes the first service of the file descriptor. Because that file descriptor is built once,
     * every call returns the same instance, which the != checks in this file rely on.
     */
    public static final Descriptors.ServiceDescriptor getDescriptor() {
        return UniversalControlProtos.getDescriptor().getServices().get(0);
    }

    /**
     * Builds an asynchronous client whose results arrive through the callbacks passed to each
     * call.
     */
    public static Stub newStub(RpcChannel channel) {
        return new Stub(channel);
    }

    /**
     * These are the handlers a subclass implements; callMethod reaches them at indexes 2, 3, 0 and
     * 1 in the order declared here, and each handler delivers its reply through the callback.
     */
    public abstract void registerEventOnMouseLeave(RpcController controller, Empty empty, RpcCallback<MouseLeaveEvent> callback);

    public abstract void registerEventOnStop(RpcController controller, Empty empty, RpcCallback<StopEvent> callback);

    public abstract void startControl(RpcController controller, Layout layout, RpcCallback<Empty> callback);

    public abstract void stopControl(RpcController controller, Empty empty, RpcCallback<Empty> callback);

    /**
     * Server entry point for the async path. It checks the descriptor, casts the request by index
     * and passes along the callback, narrowed from RpcCallback<Message> to the method's response
     * type by RpcUtil.specializeCallback. For example, a descriptor at index 1 routes an Empty to
     * stopControl.
     */
    public final void callMethod(Descriptors.MethodDescriptor descriptor, RpcController controller, Message message, RpcCallback<Message> callback) {
        if (descriptor.getService() != getDescriptor()) {
            throw new IllegalArgumentException("Service.callMethod() given method descriptor for wrong service type.");
        }
        switch (descriptor.getIndex()) {
            default:
                throw new AssertionError("Can't get here.");
            case 0:
                startControl(controller, (Layout) message, RpcUtil.specializeCallback(callback));
                return;
            case 1:
                stopControl(controller, (Empty) message, RpcUtil.specializeCallback(callback));
                return;
            case 2:
                registerEventOnMouseLeave(controller, (Empty) message, RpcUtil.specializeCallback(callback));
                return;
            case 3:
                // Index 3 has no return and falls out of the switch, which ends the method the
                // same way the other cases do.
                registerEventOnStop(controller, (Empty) message, RpcUtil.specializeCallback(callback));
        }
    }

    public final Descriptors.ServiceDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    /**
     * Returns the same per-index request prototypes as the blocking wrapper, so both server styles
     * decode the same message types.
     */
    public final Message getRequestPrototype(Descriptors.MethodDescriptor descriptor) {
        if (descriptor.getService() != getDescriptor()) {
            throw new IllegalArgumentException("Service.getRequestPrototype() given method descriptor for wrong service type.");
        }
        switch (descriptor.getIndex()) {
            default:
                throw new AssertionError("Can't get here.");
            case 0:
                return Layout.getDefaultInstance();
            case 1:
                return Empty.getDefaultInstance();
            case 2:
                return Empty.getDefaultInstance();
            case 3:
                return Empty.getDefaultInstance();
        }
    }

    /**
     * Response types differ from request types only at indexes 2 and 3, where the replies are
     * event messages.
     */
    public final Message getResponsePrototype(Descriptors.MethodDescriptor descriptor) {
        if (descriptor.getService() != getDescriptor()) {
            throw new IllegalArgumentException("Service.getResponsePrototype() given method descriptor for wrong service type.");
        }
        switch (descriptor.getIndex()) {
            default:
                throw new AssertionError("Can't get here.");
            case 0:
                return Empty.getDefaultInstance();
            case 1:
                return Empty.getDefaultInstance();
            case 2:
                return MouseLeaveEvent.getDefaultInstance();
            case 3:
                return StopEvent.getDefaultInstance();
        }
    }

    /**
     * Synchronous counterpart of Interface: each method returns its response or throws
     * ServiceException instead of taking a callback.
     */
    public static abstract interface BlockingInterface {
        public abstract MouseLeaveEvent registerEventOnMouseLeave(RpcController controller, Empty empty)
                throws ServiceException;

        public abstract StopEvent registerEventOnStop(RpcController controller, Empty empty)
                throws ServiceException;

        public abstract Empty startControl(RpcController controller, Layout layout)
                throws ServiceException;

        public abstract Empty stopControl(RpcController controller, Empty empty)
                throws ServiceException;
    }

    /**
     * Client side of BlockingInterface. Each call hands the channel the method's descriptor, the
     * request and a response prototype, then casts the returned Message to the expected type.
     */
    private static final class BlockingStub
            implements UniversalControl.BlockingInterface {
        /**
         * This channel carries every call; it is set once in the constructor and never replaced.
         */
        private final BlockingRpcChannel channel;

        private BlockingStub(BlockingRpcChannel channel) {
            this.channel = channel;
        }

        public MouseLeaveEvent registerEventOnMouseLeave(RpcController controller, Empty empty)
                throws ServiceException {
            // Index 2 must match registerEventOnMouseLeave in the service descriptor. The
            // MouseLeaveEvent default instance tells the channel what to parse, and the cast
            // assumes the channel did so.
            return (MouseLeaveEvent) this.channel.callBlockingMethod(UniversalControl.getDescriptor().getMethods().get(2), controller, empty, MouseLeaveEvent.getDefaultInstance());
        }

        public StopEvent registerEventOnStop(RpcController controller, Empty empty)
                throws ServiceException {
            return (StopEvent) this.channel.callBlockingMethod(UniversalControl.getDescriptor().getMethods().get(3), controller, empty, StopEvent.getDefaultInstance());
        }

        public Empty startControl(RpcController controller, Layout layout)
                throws ServiceException {
            // startControl is index 0 and is the only call that sends a Layout rather than an
            // Empty.
            return (Empty) this.channel.callBlockingMethod(UniversalControl.getDescriptor().getMethods().get(0), controller, layout, Empty.getDefaultInstance());
        }

        public Empty stopControl(RpcController controller, Empty empty)
                throws ServiceException {
            return (Empty) this.channel.callBlockingMethod(UniversalControl.getDescriptor().getMethods().get(1), controller, empty, Empty.getDefaultInstance());
        }
    }

    /**
     * Async contract used by Stub and by the impl passed to newReflectiveService; results come
     * back through the RpcCallback rather than as return values.
     */
    public static abstract interface Interface {
        public abstract void registerEventOnMouseLeave(RpcController controller, Empty empty, RpcCallback<MouseLeaveEvent> callback);

        public abstract void registerEventOnStop(RpcController controller, Empty empty, RpcCallback<StopEvent> callback);

        public abstract void startControl(RpcController controller, Layout layout, RpcCallback<Empty> callback);

        public abstract void stopControl(RpcController controller, Empty empty, RpcCallback<Empty> callback);
    }

    /**
     * Async client. It extends UniversalControl, so it is also a Service, but its methods send
     * each call over the channel instead of handling it.
     */
    public static final class Stub
            extends UniversalControl
            implements UniversalControl.Interface {
        private final RpcChannel channel;

        private Stub(RpcChannel channel) {
            this.channel = channel;
        }

        /**
         * Returns the channel the stub was built with.
         */
        public RpcChannel getChannel() {
            return this.channel;
        }

        public void registerEventOnMouseLeave(RpcController controller, Empty empty, RpcCallback<MouseLeaveEvent> callback) {
            // generalizeCallback widens the typed callback to RpcCallback<Message> so the channel
            // can invoke it; the class and default instance let it turn the reply into a
            // MouseLeaveEvent.
            this.channel.callMethod(UniversalControl.getDescriptor().getMethods().get(2), controller, empty, MouseLeaveEvent.getDefaultInstance(), RpcUtil.generalizeCallback(callback, MouseLeaveEvent.class, MouseLeaveEvent.getDefaultInstance()));
        }

        public void registerEventOnStop(RpcController controller, Empty empty, RpcCallback<StopEvent> callback) {
            this.channel.callMethod(UniversalControl.getDescriptor().getMethods().get(3), controller, empty, StopEvent.getDefaultInstance(), RpcUtil.generalizeCallback(callback, StopEvent.class, StopEvent.getDefaultInstance()));
        }

        public void startControl(RpcController controller, Layout layout, RpcCallback<Empty> callback) {
            // Sends a Layout at index 0 and expects an Empty reply, mirroring
            // BlockingStub.startControl.
            this.channel.callMethod(UniversalControl.getDescriptor().getMethods().get(0), controller, layout, Empty.getDefaultInstance(), RpcUtil.generalizeCallback(callback, Empty.class, Empty.getDefaultInstance()));
        }

        public void stopControl(RpcController controller, Empty empty, RpcCallback<Empty> callback) {
            this.channel.callMethod(UniversalControl.getDescriptor().getMethods().get(1), controller, empty, Empty.getDefaultInstance(), RpcUtil.generalizeCallback(callback, Empty.class, Empty.getDefaultInstance()));
        }
    }
}

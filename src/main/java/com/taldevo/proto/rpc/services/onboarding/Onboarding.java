/*
 * Defines the onboarding RPC service on protobuf's generic service API, with four methods
 * identified by their index in the service descriptor that OnboardingProtos builds. Server code
 * either subclasses this class, wraps an Interface with newReflectiveService, or wraps a
 * BlockingInterface with newReflectiveBlockingService. Either way, a generic Message call is
 * routed by method index to the typed method, with the request cast to that method's type. Client
 * code uses Stub over an asynchronous RpcChannel or BlockingStub over a BlockingRpcChannel. The
 * index order getOnboardingSteps=0, registerEventOnStateChanged=1, stateChanged=2, setBtAddress=3
 * must agree across every switch, every stub and the descriptor's method list.
 */
package com.taldevo.proto.rpc.services.onboarding;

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
 * Subclasses supply the four asynchronous methods and deliver each response by invoking done; the
 * final callMethod and prototype methods fix how generic calls reach them.
 */
public abstract class Onboarding
        implements Service {
    protected Onboarding() {
    }

    /**
     * Method index 0: takes an Empty request and passes an OnboardingStepsResponse to done.
     */
    public abstract void getOnboardingSteps(RpcController controller, Empty request, RpcCallback<OnboardingStepsResponse> done);

    /**
     * Method index 1: its response type, StateChangedEvent, is also the request type of
     * stateChanged.
     */
    public abstract void registerEventOnStateChanged(RpcController controller, Empty request, RpcCallback<StateChangedEvent> done);

    /**
     * Method index 2: takes a StateChangedEvent and answers with Empty.
     */
    public abstract void stateChanged(RpcController controller, StateChangedEvent request, RpcCallback<Empty> done);

    /**
     * Method index 3: takes a BtAddressRequest and answers with Empty.
     */
    public abstract void setBtAddress(RpcController controller, BtAddressRequest request, RpcCallback<Empty> done);

    /**
     * The service is the first one in the file descriptor. The != checks below compare
     * method.getService() against this descriptor object, so a method descriptor from any other
     * service is rejected.
     */
    public static final Descriptors.ServiceDescriptor getDescriptor() {
        return OnboardingProtos.getDescriptor().getServices().get(0);
    }

    public static BlockingInterface newBlockingStub(BlockingRpcChannel channel) {
        return new BlockingStub(channel);
    }

    public final Descriptors.ServiceDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    /**
     * The returned BlockingService lets a blocking server parse requests using getRequestPrototype
     * and then run them through callBlockingMethod, which calls impl synchronously and returns its
     * response.
     */
    public static BlockingService newReflectiveBlockingService(BlockingInterface impl) {
        return new BlockingService() {
            public final Descriptors.ServiceDescriptor getDescriptorForType() {
                return Onboarding.getDescriptor();
            }

            public final Message callBlockingMethod(Descriptors.MethodDescriptor method, RpcController controller, Message request)
                    throws ServiceException {
                // Indexes only have meaning within a single service, so a descriptor from another
                // service is refused before it can be mistaken for one of these methods.
                if (method.getService() != Onboarding.getDescriptor()) {
                    throw new IllegalArgumentException("Service.callBlockingMethod() given method descriptor for wrong service type.");
                }

                // The cast follows the index, so for index 2 the request must be a
                // StateChangedEvent. A request of any other type would fail the cast with a
                // ClassCastException.
                switch (method.getIndex()) {
                    case 0:
                        return impl.getOnboardingSteps(controller, (Empty) request);

                    case 1:
                        return impl.registerEventOnStateChanged(controller, (Empty) request);

                    case 2:
                        return impl.stateChanged(controller, (StateChangedEvent) request);

                    case 3:
                        return impl.setBtAddress(controller, (BtAddressRequest) request);
                }

                // Only an index outside 0..3 reaches this line, and this service's descriptor
                // defines only those four.
                throw new AssertionError("Can't get here.");
            }

            // The default instances returned here act as parsing templates for incoming request
            // bytes, for example a BtAddressRequest for index 3.
            public final Message getRequestPrototype(Descriptors.MethodDescriptor method) {
                if (method.getService() != Onboarding.getDescriptor()) {
                    throw new IllegalArgumentException("Service.getRequestPrototype() given method descriptor for wrong service type.");
                }

                switch (method.getIndex()) {
                    case 0:
                        return Empty.getDefaultInstance();

                    case 1:
                        return Empty.getDefaultInstance();

                    case 2:
                        return StateChangedEvent.getDefaultInstance();

                    case 3:
                        return BtAddressRequest.getDefaultInstance();
                }

                throw new AssertionError("Can't get here.");
            }

            // Index 1 yields StateChangedEvent and indexes 2 and 3 yield Empty, matching the
            // return types in BlockingInterface.
            public final Message getResponsePrototype(Descriptors.MethodDescriptor method) {
                if (method.getService() != Onboarding.getDescriptor()) {
                    throw new IllegalArgumentException("Service.getResponsePrototype() given method descriptor for wrong service type.");
                }

                switch (method.getIndex()) {
                    case 0:
                        return OnboardingStepsResponse.getDefaultInstance();

                    case 1:
                        return StateChangedEvent.getDefaultInstance();

                    case 2:
                        return Empty.getDefaultInstance();

                    case 3:
                        return Empty.getDefaultInstance();
                }

                throw new AssertionError("Can't get here.");
            }
        };
    }

    /**
     * Each override passes its arguments unchanged to impl, so the inherited callMethod dispatch
     * ends up in the supplied Interface.
     */
    public static Service newReflectiveService(Interface impl) {
        return new Onboarding() {
            public void getOnboardingSteps(RpcController controller, Empty request, RpcCallback<OnboardingStepsResponse> done) {
                impl.getOnboardingSteps(controller, request, done);
            }

            public void registerEventOnStateChanged(RpcController controller, Empty request, RpcCallback<StateChangedEvent> done) {
                impl.registerEventOnStateChanged(controller, request, done);
            }

            public void stateChanged(RpcController controller, StateChangedEvent request, RpcCallback<Empty> done) {
                impl.stateChanged(controller, request, done);
            }

            public void setBtAddress(RpcController controller, BtAddressRequest request, RpcCallback<Empty> done) {
                impl.setBtAddress(controller, request, done);
            }
        };
    }

    public static Stub newStub(RpcChannel channel) {
        return new Stub(channel);
    }

    /**
     * This is the generic entry point for asynchronous servers. It checks the service, picks the
     * abstract method by index, and adapts the untyped callback.
     */
    public final void callMethod(Descriptors.MethodDescriptor method, RpcController controller, Message request, RpcCallback<Message> done) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException("Service.callMethod() given method descriptor for wrong service type.");
        }
        switch (method.getIndex()) {
            case 0:
                // specializeCallback wraps the RpcCallback<Message> as a typed callback, so the
                // typed response handed to it reaches the original done.
                getOnboardingSteps(controller, (Empty) request,
                        RpcUtil.specializeCallback(done));
                return;

            case 1:
                registerEventOnStateChanged(controller, (Empty) request,
                        RpcUtil.specializeCallback(done));
                return;

            case 2:
                stateChanged(controller, (StateChangedEvent) request,
                        RpcUtil.specializeCallback(done));
                return;

            case 3:
                setBtAddress(controller, (BtAddressRequest) request,
                        RpcUtil.specializeCallback(done));
                return;
        }

        throw new AssertionError("Can't get here.");
    }

    /**
     * Same index-to-prototype table as the blocking adapter, so both server styles parse a given
     * method's request identically.
     */
    public final Message getRequestPrototype(Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException("Service.getRequestPrototype() given method descriptor for wrong service type.");
        }

        switch (method.getIndex()) {
            case 0:
                return Empty.getDefaultInstance();

            case 1:
                return Empty.getDefaultInstance();

            case 2:
                return StateChangedEvent.getDefaultInstance();

            case 3:
                return BtAddressRequest.getDefaultInstance();
        }
        throw new AssertionError("Can't get here.");
    }

    public final Message getResponsePrototype(Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
            throw new IllegalArgumentException("Service.getResponsePrototype() given method descriptor for wrong service type.");
        }

        switch (method.getIndex()) {
            case 0:
                return OnboardingStepsResponse.getDefaultInstance();

            case 1:
                return StateChangedEvent.getDefaultInstance();

            case 2:
                return Empty.getDefaultInstance();

            case 3:
                return Empty.getDefaultInstance();
        }

        throw new AssertionError("Can't get here.");
    }

    /**
     * Client proxy. Because it extends Onboarding, it also works as a Service, and because it
     * implements Interface it can be used as one. Each call is sent to the channel with no local
     * handling.
     */
    public static final class Stub
            extends Onboarding
            implements Interface {
        private final RpcChannel channel;

        private Stub(RpcChannel channel) {
            this.channel = channel;
        }

        public RpcChannel getChannel() {
            return this.channel;
        }

        public void getOnboardingSteps(RpcController controller, Empty request, RpcCallback<OnboardingStepsResponse> done) {
            // get(0) picks the method by the same index that callMethod dispatches on. The default
            // instance is the prototype the channel uses to build the response. generalizeCallback
            // lets the channel hand back a plain Message that still reaches the typed done.
            this.channel.callMethod(
                    Onboarding.getDescriptor().getMethods().get(0),
                    controller,
                    request,
                    OnboardingStepsResponse.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            OnboardingStepsResponse.class,
                            OnboardingStepsResponse.getDefaultInstance()));
        }

        public void registerEventOnStateChanged(RpcController controller, Empty request, RpcCallback<StateChangedEvent> done) {
            // Same pattern as above, using index 1 with StateChangedEvent as both the response
            // prototype and the callback type.
            this.channel.callMethod(
                    Onboarding.getDescriptor().getMethods().get(1),
                    controller,
                    request,
                    StateChangedEvent.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            StateChangedEvent.class,
                            StateChangedEvent.getDefaultInstance()));
        }

        public void stateChanged(RpcController controller, StateChangedEvent request, RpcCallback<Empty> done) {
            this.channel.callMethod(
                    Onboarding.getDescriptor().getMethods().get(2),
                    controller,
                    request,
                    Empty.getDefaultInstance(),
                    RpcUtil.generalizeCallback(
                            done,
                            Empty.class,
                            Empty.getDefaultInstance()));
        }

        public void setBtAddress(RpcController controller, BtAddressRequest request, RpcCallback<Empty> done) {
            this.channel.callMethod(
                    Onboarding.getDescriptor().getMethods().get(3),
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
     * Only obtainable through newBlockingStub. Each method returns the channel's response cast to
     * the expected type, so a channel that ignores the given prototype and returns another message
     * type fails the cast.
     */
    private static final class BlockingStub
            implements BlockingInterface {
        private BlockingStub(BlockingRpcChannel channel) {
            this.channel = channel;
        }

        private final BlockingRpcChannel channel;

        public OnboardingStepsResponse getOnboardingSteps(RpcController controller, Empty request)
                throws ServiceException {
            // The call blocks until the channel returns. Channel failures arrive as
            // ServiceException.
            return (OnboardingStepsResponse) this.channel.callBlockingMethod(
                    Onboarding.getDescriptor().getMethods().get(0),
                    controller,
                    request,
                    OnboardingStepsResponse.getDefaultInstance());
        }

        public StateChangedEvent registerEventOnStateChanged(RpcController controller, Empty request)
                throws ServiceException {
            return (StateChangedEvent) this.channel.callBlockingMethod(
                    Onboarding.getDescriptor().getMethods().get(1),
                    controller,
                    request,
                    StateChangedEvent.getDefaultInstance());
        }

        public Empty stateChanged(RpcController controller, StateChangedEvent request)
                throws ServiceException {
            return (Empty) this.channel.callBlockingMethod(
                    Onboarding.getDescriptor().getMethods().get(2),
                    controller,
                    request,
                    Empty.getDefaultInstance());
        }

        public Empty setBtAddress(RpcController controller, BtAddressRequest request)
                throws ServiceException {
            return (Empty) this.channel.callBlockingMethod(
                    Onboarding.getDescriptor().getMethods().get(3),
                    controller,
                    request,
                    Empty.getDefaultInstance());
        }
    }

    /**
     * Synchronous form of the service, with the same four methods and their responses returned
     * directly; it is what newReflectiveBlockingService wraps and BlockingStub implements.
     */
    public interface BlockingInterface {
        OnboardingStepsResponse getOnboardingSteps(RpcController controller, Empty request)
                throws ServiceException;

        StateChangedEvent registerEventOnStateChanged(RpcController controller, Empty request)
                throws ServiceException;

        Empty stateChanged(RpcController controller, StateChangedEvent request)
                throws ServiceException;

        Empty setBtAddress(RpcController controller, BtAddressRequest request)
                throws ServiceException;
    }

    /**
     * Callback form with the same signatures as the abstract methods; newReflectiveService wraps
     * it and Stub implements it.
     */
    public interface Interface {
        void getOnboardingSteps(RpcController controller, Empty request, RpcCallback<OnboardingStepsResponse> done);

        void registerEventOnStateChanged(RpcController controller, Empty request, RpcCallback<StateChangedEvent> done);

        void stateChanged(RpcController controller, StateChangedEvent request, RpcCallback<Empty> done);

        void setBtAddress(RpcController controller, BtAddressRequest request, RpcCallback<Empty> done);
    }
}

/*
 * Defines the Display RPC service on protobuf's generic Service API: ten calls, each taking an
 * Empty request and answering with Empty or one of four display response messages. Servers either
 * subclass Display or pass an Interface or BlockingInterface implementation to the reflective
 * factories, and a transport then dispatches through callMethod or callBlockingMethod. Clients use
 * Stub over an RpcChannel for callback-style calls, or the blocking stub over a BlockingRpcChannel
 * for calls that return their response. Every switch, prototype lookup and stub call identifies a
 * method by its position in the service descriptor, so indices 0 to 9 must keep the descriptor's
 * order.
 */
package com.taldevo.proto.rpc.services.display;

/**
 * Base for server implementations and for Stub; its concrete methods route a descriptor-identified
 * call to one of the abstract typed methods declared further down.
 */
public abstract class Display
          implements com.google.protobuf.Service {
  /**
   * Protected so instances come only from subclasses, such as the anonymous class in
   * newReflectiveService or Stub.
   */
  protected Display() {}

  /**
   * Callback-style contract with the same ten calls as the abstract methods below; implementing it
   * lets a class serve requests through newReflectiveService without extending Display, and Stub
   * implements it on the client side.
   */
  public interface Interface {
    /**
     * Each call hands its result to done instead of returning it; startReporting and stopReporting
     * use Empty for both request and response.
     */
    public abstract void startReporting(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    public abstract void stopReporting(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    public abstract void getDisplayParams(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayParamsResponse> done);

    public abstract void getRotation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.RotationResponse> done);

    /**
     * The two state queries answer with dedicated response messages, so done receives a
     * DisplayOnResponse or DisplayLockedResponse rather than a bare value.
     */
    public abstract void isDisplayOn(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayOnResponse> done);

    public abstract void isDisplayLocked(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayLockedResponse> done);

    /**
     * As declared, each registerEvent call is one request with one response type, the same type as
     * its matching query, here DisplayParamsResponse like getDisplayParams; how often done runs is
     * left to the implementation.
     */
    public abstract void registerEventOnDisplayParamsChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayParamsResponse> done);

    public abstract void registerEventOnRotationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.RotationResponse> done);

    public abstract void registerEventOnDisplayOnChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayOnResponse> done);

    public abstract void registerEventOnDisplayLockedChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayLockedResponse> done);

  }

  /**
   * Adapts an Interface implementation into a full Service: the anonymous subclass inherits the
   * descriptor check and index dispatch of callMethod and forwards each typed call to impl.
   */
  public static com.google.protobuf.Service newReflectiveService(
      final Interface impl) {
    // Every override passes controller, request and done through unchanged, so impl alone decides
    // when done runs and how failures are reported on the controller.
    return new Display() {
      @java.lang.Override
      public  void startReporting(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.startReporting(controller, request, done);
      }

      @java.lang.Override
      public  void stopReporting(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.stopReporting(controller, request, done);
      }

      @java.lang.Override
      public  void getDisplayParams(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayParamsResponse> done) {
        impl.getDisplayParams(controller, request, done);
      }

      @java.lang.Override
      public  void getRotation(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.RotationResponse> done) {
        impl.getRotation(controller, request, done);
      }

      @java.lang.Override
      public  void isDisplayOn(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayOnResponse> done) {
        impl.isDisplayOn(controller, request, done);
      }

      @java.lang.Override
      public  void isDisplayLocked(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayLockedResponse> done) {
        impl.isDisplayLocked(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnDisplayParamsChanged(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayParamsResponse> done) {
        impl.registerEventOnDisplayParamsChanged(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnRotationChanged(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.RotationResponse> done) {
        impl.registerEventOnRotationChanged(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnDisplayOnChanged(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayOnResponse> done) {
        impl.registerEventOnDisplayOnChanged(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnDisplayLockedChanged(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayLockedResponse> done) {
        impl.registerEventOnDisplayLockedChanged(controller, request, done);
      }

    };
  }

  /**
   * Builds a BlockingService around a BlockingInterface implementation; the result is a plain
   * anonymous BlockingService, not a Display, so the dispatch and prototype switches are repeated
   * inside it rather than inherited.
   */
  public static com.google.protobuf.BlockingService
      newReflectiveBlockingService(final BlockingInterface impl) {
    return new com.google.protobuf.BlockingService() {
      // Calls the outer static getDescriptor, so this service reports the same descriptor the
      // checks below compare against.
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }

      // Returns the response directly rather than through a callback; a ServiceException thrown by
      // impl passes straight to the caller.
      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          com.google.protobuf.RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // Compares descriptors by reference, so a MethodDescriptor from another service, or from a
        // separately built descriptor object for the same service, is refused before its index is
        // used.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // Example: the descriptor for getRotation has index 3, so the request is cast to Empty and
        // impl.getRotation's RotationResponse is returned as a Message; a request of another class
        // fails the cast with ClassCastException.
        switch(method.getIndex()) {
          case 0:
            return impl.startReporting(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 1:
            return impl.stopReporting(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 2:
            return impl.getDisplayParams(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 3:
            return impl.getRotation(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 4:
            return impl.isDisplayOn(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 5:
            return impl.isDisplayLocked(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 6:
            return impl.registerEventOnDisplayParamsChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 7:
            return impl.registerEventOnRotationChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 8:
            return impl.registerEventOnDisplayOnChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 9:
            return impl.registerEventOnDisplayLockedChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          default:
            // Reachable only if the descriptor lists more than ten methods, since the check above
            // already limits the method to this service.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Gives the transport a default instance to parse incoming request bytes into; every method
      // here takes Empty, so all ten cases return that one instance.
      public final com.google.protobuf.Message
          getRequestPrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 8:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 9:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      public final com.google.protobuf.Message
          getResponsePrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getResponsePrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Must agree with what the matching impl method returns, because a transport may build or
        // parse the reply from this prototype.
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.display.DisplayParamsResponse.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.display.RotationResponse.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.display.DisplayOnResponse.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.display.DisplayLockedResponse.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.display.DisplayParamsResponse.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.display.RotationResponse.getDefaultInstance();
          case 8:
            return com.taldevo.proto.rpc.services.display.DisplayOnResponse.getDefaultInstance();
          case 9:
            return com.taldevo.proto.rpc.services.display.DisplayLockedResponse.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

    };
  }

  /**
   * Takes the first service declared in DisplayProtos' file descriptor; this service has to stay
   * first in that file, or every check and index lookup in this class refers to the wrong service.
   */
  public static final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.display.DisplayProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Instance form of getDescriptor that Service requires; being final, every subclass, Stub
   * included, reports the same descriptor.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Entry point a server transport uses: it identifies the call by descriptor, casts the request,
   * narrows done, and invokes the matching abstract method on this object. A null method throws
   * NullPointerException at the service check.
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
    // Example: index 2 casts request to Empty, wraps done for DisplayParamsResponse and calls
    // getDisplayParams; each case returns right after its call, so no later case runs.
    switch(method.getIndex()) {
      case 0:
        // specializeCallback lets the typed method call done with its own response type while the
        // caller's done accepts any Message.
        this.startReporting(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
              done));
        return;
      case 1:
        this.stopReporting(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
              done));
        return;
      case 2:
        this.getDisplayParams(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.display.DisplayParamsResponse>specializeCallback(
              done));
        return;
      case 3:
        this.getRotation(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.display.RotationResponse>specializeCallback(
              done));
        return;
      case 4:
        this.isDisplayOn(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.display.DisplayOnResponse>specializeCallback(
              done));
        return;
      case 5:
        this.isDisplayLocked(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.display.DisplayLockedResponse>specializeCallback(
              done));
        return;
      case 6:
        this.registerEventOnDisplayParamsChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.display.DisplayParamsResponse>specializeCallback(
              done));
        return;
      case 7:
        this.registerEventOnRotationChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.display.RotationResponse>specializeCallback(
              done));
        return;
      case 8:
        this.registerEventOnDisplayOnChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.display.DisplayOnResponse>specializeCallback(
              done));
        return;
      case 9:
        this.registerEventOnDisplayLockedChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.display.DisplayLockedResponse>specializeCallback(
              done));
        return;
      default:
        // Only a descriptor holding more than ten methods can get here after the service check
        // above.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  public final com.google.protobuf.Message
      getRequestPrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    // Throws before indexing, since an index taken from another service's descriptor would pick an
    // unrelated prototype.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getRequestPrototype() given method " +
        "descriptor for wrong service type.");
    }
    // Every index yields Empty, so the request prototype never depends on the call; indices past 9
    // still fall to the AssertionError.
    switch(method.getIndex()) {
      case 0:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 8:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 9:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Tells the transport which message class to build for a reply; it must agree with the type each
   * abstract method below passes to done.
   */
  public final com.google.protobuf.Message
      getResponsePrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getResponsePrototype() given method " +
        "descriptor for wrong service type.");
    }
    // Example: given isDisplayOn's descriptor, index 4, the transport receives DisplayOnResponse's
    // default instance and can parse reply bytes into that type.
    switch(method.getIndex()) {
      case 0:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.display.DisplayParamsResponse.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.display.RotationResponse.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.display.DisplayOnResponse.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.display.DisplayLockedResponse.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.display.DisplayParamsResponse.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.display.RotationResponse.getDefaultInstance();
      case 8:
        return com.taldevo.proto.rpc.services.display.DisplayOnResponse.getDefaultInstance();
      case 9:
        return com.taldevo.proto.rpc.services.display.DisplayLockedResponse.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Abstract methods a server subclass implements; callMethod reaches them by descriptor index 0
   * to 9 in declaration order, starting with startReporting at 0.
   */
  public abstract void startReporting(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract void stopReporting(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract void getDisplayParams(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayParamsResponse> done);

  /**
   * Index 3; the abstract getRotation is also what Stub overrides to send the call over its
   * channel.
   */
  public abstract void getRotation(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.RotationResponse> done);

  public abstract void isDisplayOn(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayOnResponse> done);

  public abstract void isDisplayLocked(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayLockedResponse> done);

  public abstract void registerEventOnDisplayParamsChanged(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayParamsResponse> done);

  public abstract void registerEventOnRotationChanged(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.RotationResponse> done);

  public abstract void registerEventOnDisplayOnChanged(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayOnResponse> done);

  /**
   * Index 9, the last case in every switch in this class.
   */
  public abstract void registerEventOnDisplayLockedChanged(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayLockedResponse> done);

  /**
   * Creates a callback-style client bound to channel; the channel is stored as given and used for
   * every call the stub makes.
   */
  public static Stub newStub(
      com.google.protobuf.RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * Client proxy that turns each typed call into channel.callMethod with that method's descriptor
   * and response prototype. Because it extends Display, a Stub is itself a Service, so callMethod
   * on it dispatches to these overrides and on to the channel.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.display.Display implements Interface {
    /**
     * Private, so newStub is the only way to build a Stub.
     */
    private Stub(com.google.protobuf.RpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Final and assigned once by the constructor; all ten calls share this one channel.
     */
    private final com.google.protobuf.RpcChannel channel;

    /**
     * Exposes the channel so callers can reach the transport the stub was built on.
     */
    public com.google.protobuf.RpcChannel getChannel() {
      return channel;
    }

    public  void startReporting(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Passes the descriptor at index 0, the request unchanged, and an Empty default instance as
      // the prototype the channel builds the reply from.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }

    public  void stopReporting(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // generalizeCallback wraps done so the channel can invoke it with a plain Message; the class
      // and default instance passed along let the wrapper hand done an Empty.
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

    public  void getDisplayParams(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayParamsResponse> done) {
      // Index 2, the descriptor position, must stay paired with DisplayParamsResponse in both the
      // prototype and the callback wrapper.
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayParamsResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.display.DisplayParamsResponse.class,
          com.taldevo.proto.rpc.services.display.DisplayParamsResponse.getDefaultInstance()));
    }

    public  void getRotation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.RotationResponse> done) {
      // Same pattern for index 3: RotationResponse serves as both the reply prototype and the type
      // the wrapped done receives.
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.RotationResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.display.RotationResponse.class,
          com.taldevo.proto.rpc.services.display.RotationResponse.getDefaultInstance()));
    }

    public  void isDisplayOn(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayOnResponse> done) {
      // Index 4 with DisplayOnResponse; the request is sent as given, with no copy or check in the
      // stub.
      channel.callMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayOnResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.display.DisplayOnResponse.class,
          com.taldevo.proto.rpc.services.display.DisplayOnResponse.getDefaultInstance()));
    }

    public  void isDisplayLocked(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayLockedResponse> done) {
      // Index 5 with DisplayLockedResponse, mirroring the type the server side returns for
      // isDisplayLocked.
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayLockedResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.display.DisplayLockedResponse.class,
          com.taldevo.proto.rpc.services.display.DisplayLockedResponse.getDefaultInstance()));
    }

    public  void registerEventOnDisplayParamsChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayParamsResponse> done) {
      // Sends the registration as one ordinary call to method 6; the stub keeps no state besides
      // its channel, so any repeated delivery depends on the channel and server.
      channel.callMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayParamsResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.display.DisplayParamsResponse.class,
          com.taldevo.proto.rpc.services.display.DisplayParamsResponse.getDefaultInstance()));
    }

    public  void registerEventOnRotationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.RotationResponse> done) {
      // Index 7 shares RotationResponse with getRotation, so both calls decode replies into the
      // same type.
      channel.callMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.RotationResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.display.RotationResponse.class,
          com.taldevo.proto.rpc.services.display.RotationResponse.getDefaultInstance()));
    }

    public  void registerEventOnDisplayOnChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayOnResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayOnResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.display.DisplayOnResponse.class,
          com.taldevo.proto.rpc.services.display.DisplayOnResponse.getDefaultInstance()));
    }

    public  void registerEventOnDisplayLockedChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.display.DisplayLockedResponse> done) {
      // Last of the ten calls, index 9, with DisplayLockedResponse as its prototype.
      channel.callMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayLockedResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.display.DisplayLockedResponse.class,
          com.taldevo.proto.rpc.services.display.DisplayLockedResponse.getDefaultInstance()));
    }
  }

  /**
   * Returns the blocking client only as a BlockingInterface, since BlockingStub itself is private.
   */
  public static BlockingInterface newBlockingStub(
      com.google.protobuf.BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Synchronous form of the same ten calls: each returns its response and signals failure by
   * throwing ServiceException. BlockingStub implements it on the client, and
   * newReflectiveBlockingService accepts it on the server.
   */
  public interface BlockingInterface {
    public com.taldevo.proto.rpc.services.common.Empty startReporting(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty stopReporting(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.display.DisplayParamsResponse getDisplayParams(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.display.RotationResponse getRotation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.display.DisplayOnResponse isDisplayOn(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.display.DisplayLockedResponse isDisplayLocked(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.display.DisplayParamsResponse registerEventOnDisplayParamsChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.display.RotationResponse registerEventOnRotationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.display.DisplayOnResponse registerEventOnDisplayOnChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.display.DisplayLockedResponse registerEventOnDisplayLockedChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
  }

  /**
   * Synchronous client that forwards each call to callBlockingMethod on its channel and casts the
   * returned Message to that method's response type.
   */
  private static final class BlockingStub implements BlockingInterface {
    /**
     * Private, so instances come only from newBlockingStub.
     */
    private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Assigned once by the constructor and shared by all ten calls.
     */
    private final com.google.protobuf.BlockingRpcChannel channel;

    public com.taldevo.proto.rpc.services.common.Empty startReporting(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // The default instance tells the channel which type to build; the cast relies on the channel
      // returning that type and throws ClassCastException otherwise.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.Empty stopReporting(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.display.DisplayParamsResponse getDisplayParams(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 2: the cast type and the prototype must both be DisplayParamsResponse, or a
      // correctly built reply fails the cast.
      return (com.taldevo.proto.rpc.services.display.DisplayParamsResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayParamsResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.display.RotationResponse getRotation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.display.RotationResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.RotationResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.display.DisplayOnResponse isDisplayOn(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 4 returns DisplayOnResponse; the controller is passed through for the channel to
      // use.
      return (com.taldevo.proto.rpc.services.display.DisplayOnResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayOnResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.display.DisplayLockedResponse isDisplayLocked(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.display.DisplayLockedResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayLockedResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.display.DisplayParamsResponse registerEventOnDisplayParamsChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 6 shares DisplayParamsResponse with getDisplayParams, so both calls return the same
      // message type.
      return (com.taldevo.proto.rpc.services.display.DisplayParamsResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayParamsResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.display.RotationResponse registerEventOnRotationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.display.RotationResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.RotationResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.display.DisplayOnResponse registerEventOnDisplayOnChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.display.DisplayOnResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayOnResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.display.DisplayLockedResponse registerEventOnDisplayLockedChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 9 returns DisplayLockedResponse; a ServiceException from the channel propagates
      // directly to the caller.
      return (com.taldevo.proto.rpc.services.display.DisplayLockedResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        com.taldevo.proto.rpc.services.display.DisplayLockedResponse.getDefaultInstance());
    }

  }

}

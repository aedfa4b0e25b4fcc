/*
 * Defines the five-method Policy RPC service on the protobuf generic Service API, with both a
 * server side and a client side. On the server side, an implementation either extends Policy
 * directly or supplies an Interface or BlockingInterface, which newReflectiveService or
 * newReflectiveBlockingService wraps. Incoming calls arrive through callMethod or
 * callBlockingMethod; each checks that the method descriptor belongs to this service and then
 * switches on the method's index. On the client side, Stub and BlockingStub forward each call to
 * an RpcChannel or BlockingRpcChannel, choosing the method descriptor by the same index. Indexes 0
 * to 4 must follow the method order of the service descriptor taken from PolicyProtos, so every
 * switch and every get(n) here depends on that order.
 */
package com.taldevo.proto.rpc.services.policy;

/**
 * Abstract asynchronous service. Each RPC is an abstract method that takes a controller, a typed
 * request and a callback that receives the typed reply. The final dispatch methods further down
 * turn generic Message calls into these typed calls.
 */
public abstract class Policy
    implements com.google.protobuf.Service {
  /**
   * Protected, so only subclasses such as Stub and the anonymous wrapper built by
   * newReflectiveService can be created.
   */
  protected Policy() {}

  /**
   * The same five asynchronous methods as Policy, as a plain interface. A class that cannot extend
   * Policy can still serve these calls once newReflectiveService wraps it, and Stub implements it
   * as well.
   */
  public interface Interface {
    /**
     * <code>rpc response(.policy.ResponseEvent) returns (.common.Empty);</code>
     */
    public abstract void response(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.ResponseEvent request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * <code>rpc registerEventOnResponse(.common.Empty) returns (.policy.ResponseEvent);</code>
     */
    public abstract void registerEventOnResponse(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.policy.ResponseEvent> done);

    /**
     * <code>rpc sendFiles(.policy.SendFilesEvent) returns (.common.Empty);</code>
     */
    public abstract void sendFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.SendFilesEvent request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * <code>rpc registerEventOnSendFiles(.common.Empty) returns (.policy.SendFilesEvent);</code>
     */
    public abstract void registerEventOnSendFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.policy.SendFilesEvent> done);

    /**
     * <code>rpc sendScreen(.policy.SendScreenEvent) returns (.common.Empty);</code>
     */
    public abstract void sendScreen(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.SendScreenEvent request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  }

  /**
   * Turns an Interface into a full Service by subclassing Policy anonymously. Each override passes
   * controller, request and callback straight to impl, so the inherited callMethod dispatch ends
   * in impl. impl is not checked for null here; a null impl fails only when a method is first
   * called.
   */
  public static com.google.protobuf.Service newReflectiveService(final Interface impl) {
    return new Policy() {
      @java.lang.Override
      public  void response(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.policy.ResponseEvent request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        // The reply, if any, is delivered by impl through done; this wrapper adds nothing and
        // returns as soon as it has delegated.
        impl.response(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnResponse(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.policy.ResponseEvent> done) {
        impl.registerEventOnResponse(controller, request, done);
      }

      @java.lang.Override
      public  void sendFiles(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.policy.SendFilesEvent request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.sendFiles(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnSendFiles(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.policy.SendFilesEvent> done) {
        impl.registerEventOnSendFiles(controller, request, done);
      }

      @java.lang.Override
      public  void sendScreen(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.policy.SendScreenEvent request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.sendScreen(controller, request, done);
      }

    };
  }

  /**
   * Turns a BlockingInterface into a BlockingService. callBlockingMethod picks the method by index
   * and returns impl's reply directly, while the two prototype methods tell the transport which
   * message types to parse for requests and replies.
   */
  public static com.google.protobuf.BlockingService
      newReflectiveBlockingService(final BlockingInterface impl) {
    return new com.google.protobuf.BlockingService() {
      @java.lang.Override
      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          com.google.protobuf.RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // The comparison is by identity, not equality: the descriptor must be the very object that
        // getDescriptor returns, so a descriptor object belonging to any other service is rejected
        // before any cast.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // The index follows the declaration order in the service descriptor: 0 response, 1
        // registerEventOnResponse, 2 sendFiles, 3 registerEventOnSendFiles, 4 sendScreen. If the
        // request has the wrong runtime type, the cast throws ClassCastException; for example, a
        // SendFilesEvent passed with method 0 fails this way.
        switch(method.getIndex()) {
          case 0:
            return impl.response(controller, (com.taldevo.proto.rpc.services.policy.ResponseEvent)request);
          case 1:
            return impl.registerEventOnResponse(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 2:
            return impl.sendFiles(controller, (com.taldevo.proto.rpc.services.policy.SendFilesEvent)request);
          case 3:
            return impl.registerEventOnSendFiles(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 4:
            return impl.sendScreen(controller, (com.taldevo.proto.rpc.services.policy.SendScreenEvent)request);
          default:
            // Reached only if the service descriptor lists more than these five methods, since the
            // identity check above guarantees the index belongs to this service.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Returns the default instance of the request type so the transport can parse incoming bytes
      // with it. Methods 1 and 3 take Empty; the others take their own event type.
      @java.lang.Override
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
            return com.taldevo.proto.rpc.services.policy.ResponseEvent.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.policy.SendFilesEvent.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.policy.SendScreenEvent.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // The reply counterpart of getRequestPrototype: methods 0, 2 and 4 answer with Empty, while
      // 1 and 3 answer with ResponseEvent and SendFilesEvent.
      @java.lang.Override
      public final com.google.protobuf.Message
          getResponsePrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getResponsePrototype() given method " +
            "descriptor for wrong service type.");
        }
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.policy.ResponseEvent.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.policy.SendFilesEvent.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

    };
  }

  /**
   * <code>rpc response(.policy.ResponseEvent) returns (.common.Empty);</code>
   */
  public abstract void response(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.policy.ResponseEvent request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  /**
   * <code>rpc registerEventOnResponse(.common.Empty) returns (.policy.ResponseEvent);</code>
   */
  public abstract void registerEventOnResponse(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.policy.ResponseEvent> done);

  /**
   * <code>rpc sendFiles(.policy.SendFilesEvent) returns (.common.Empty);</code>
   */
  public abstract void sendFiles(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.policy.SendFilesEvent request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  /**
   * <code>rpc registerEventOnSendFiles(.common.Empty) returns (.policy.SendFilesEvent);</code>
   */
  public abstract void registerEventOnSendFiles(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.policy.SendFilesEvent> done);

  /**
   * <code>rpc sendScreen(.policy.SendScreenEvent) returns (.common.Empty);</code>
   */
  public abstract void sendScreen(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.policy.SendScreenEvent request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  /**
   * Returns the first service of the PolicyProtos file descriptor. The first touch of PolicyProtos
   * runs its static initializer, so the descriptor is built on first use. Every dispatch check and
   * every stub call compares against this object or indexes into it.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.policy.PolicyProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Instance form required by Service. It returns the same static descriptor, so every subclass
   * reports this one service.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Generic entry point used by an RPC server. It checks the descriptor, casts the request to the
   * method's type, and narrows the Message callback with RpcUtil.specializeCallback so the typed
   * abstract method can invoke it. Each case returns right after the call, and the reply reaches
   * the caller only through done.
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
    // Same index order as the blocking dispatcher. A request whose runtime type does not match the
    // method fails the cast before any implementation code runs.
    switch(method.getIndex()) {
      case 0:
        this.response(controller, (com.taldevo.proto.rpc.services.policy.ResponseEvent)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 1:
        this.registerEventOnResponse(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.policy.ResponseEvent>specializeCallback(
            done));
        return;
      case 2:
        this.sendFiles(controller, (com.taldevo.proto.rpc.services.policy.SendFilesEvent)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 3:
        this.registerEventOnSendFiles(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.policy.SendFilesEvent>specializeCallback(
            done));
        return;
      case 4:
        this.sendScreen(controller, (com.taldevo.proto.rpc.services.policy.SendScreenEvent)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Lets a server choose the parser for a method's request before it calls callMethod. This table
   * must agree with the casts in callMethod, or parsing would produce a type that then fails the
   * cast.
   */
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
        return com.taldevo.proto.rpc.services.policy.ResponseEvent.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.policy.SendFilesEvent.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.policy.SendScreenEvent.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Reply counterpart of getRequestPrototype. Its table must match the type arguments passed to
   * specializeCallback in callMethod for the same index.
   */
  public final com.google.protobuf.Message
      getResponsePrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getResponsePrototype() given method " +
        "descriptor for wrong service type.");
    }
    switch(method.getIndex()) {
      case 0:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.policy.ResponseEvent.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.policy.SendFilesEvent.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Builds an asynchronous client bound to channel. The channel is stored as given and not
   * checked, so what each call does depends entirely on it.
   */
  public static Stub newStub(
      com.google.protobuf.RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * Client side. Every method sends the call through the stored channel instead of running
   * locally. Because Stub extends Policy, it can also serve where a Service is expected, and the
   * inherited callMethod then routes to these forwarding methods.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.policy.Policy implements Interface {
    private Stub(com.google.protobuf.RpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Fixed for the life of the stub and shared by all five methods.
     */
    private final com.google.protobuf.RpcChannel channel;

    public com.google.protobuf.RpcChannel getChannel() {
      return channel;
    }

    public  void response(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.ResponseEvent request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Passes four things to the channel: the method descriptor chosen by index, the request, the
      // reply prototype the channel uses to build the reply, and a callback from
      // RpcUtil.generalizeCallback. That callback converts the channel's generic Message to Empty
      // before invoking done; if the message is not already an Empty, it is rebuilt as one from
      // the default instance instead of being cast.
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

    public  void registerEventOnResponse(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.policy.ResponseEvent> done) {
      // Index 1 reverses the shape of response: it sends Empty and expects a ResponseEvent, so
      // both the prototype and the callback type are ResponseEvent.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.policy.ResponseEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.policy.ResponseEvent.class,
          com.taldevo.proto.rpc.services.policy.ResponseEvent.getDefaultInstance()));
    }

    public  void sendFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.SendFilesEvent request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 2 follows the same pattern as response, with SendFilesEvent as the request and Empty
      // as the reply.
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }

    public  void registerEventOnSendFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.policy.SendFilesEvent> done) {
      // Index 3 sends Empty and expects a SendFilesEvent back, so both the prototype and the
      // callback conversion use SendFilesEvent.
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.policy.SendFilesEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.policy.SendFilesEvent.class,
          com.taldevo.proto.rpc.services.policy.SendFilesEvent.getDefaultInstance()));
    }

    public  void sendScreen(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.SendScreenEvent request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 4 is the last method; like response and sendFiles, its reply type is Empty.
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
   * Returns the synchronous client typed as BlockingInterface, so callers work through the
   * interface and never need the private BlockingStub class.
   */
  public static BlockingInterface newBlockingStub(
      com.google.protobuf.BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Synchronous form of the five RPCs: each method returns the reply directly and reports failure
   * by throwing ServiceException. It is the contract used both by newReflectiveBlockingService on
   * the server and by BlockingStub on the client.
   */
  public interface BlockingInterface {
    /**
     * <code>rpc response(.policy.ResponseEvent) returns (.common.Empty);</code>
     */
    public com.taldevo.proto.rpc.services.common.Empty response(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.ResponseEvent request)
        throws com.google.protobuf.ServiceException;

    /**
     * <code>rpc registerEventOnResponse(.common.Empty) returns (.policy.ResponseEvent);</code>
     */
    public com.taldevo.proto.rpc.services.policy.ResponseEvent registerEventOnResponse(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    /**
     * <code>rpc sendFiles(.policy.SendFilesEvent) returns (.common.Empty);</code>
     */
    public com.taldevo.proto.rpc.services.common.Empty sendFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.SendFilesEvent request)
        throws com.google.protobuf.ServiceException;

    /**
     * <code>rpc registerEventOnSendFiles(.common.Empty) returns (.policy.SendFilesEvent);</code>
     */
    public com.taldevo.proto.rpc.services.policy.SendFilesEvent registerEventOnSendFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    /**
     * <code>rpc sendScreen(.policy.SendScreenEvent) returns (.common.Empty);</code>
     */
    public com.taldevo.proto.rpc.services.common.Empty sendScreen(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.SendScreenEvent request)
        throws com.google.protobuf.ServiceException;

  }

  /**
   * Each method blocks in channel.callBlockingMethod and casts the returned Message to the reply
   * type. The cast works because the channel builds the reply from the prototype passed to it.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Set once in the constructor and shared by every blocking call.
     */
    private final com.google.protobuf.BlockingRpcChannel channel;

    public com.taldevo.proto.rpc.services.common.Empty response(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.ResponseEvent request)
        throws com.google.protobuf.ServiceException {
      // A ServiceException from the channel passes straight to the caller. A reply of any class
      // other than Empty would fail this cast with ClassCastException.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.policy.ResponseEvent registerEventOnResponse(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 1: the request is Empty, and the result is cast to ResponseEvent, matching the
      // ResponseEvent prototype passed in.
      return (com.taldevo.proto.rpc.services.policy.ResponseEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.policy.ResponseEvent.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.Empty sendFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.SendFilesEvent request)
        throws com.google.protobuf.ServiceException {
      // Index 2: a SendFilesEvent is sent, and the reply is cast to Empty.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.policy.SendFilesEvent registerEventOnSendFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 3: the request is Empty, and the reply is cast to SendFilesEvent, matching its
      // prototype.
      return (com.taldevo.proto.rpc.services.policy.SendFilesEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.policy.SendFilesEvent.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.Empty sendScreen(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.policy.SendScreenEvent request)
        throws com.google.protobuf.ServiceException {
      // Index 4 follows the same pattern, with SendScreenEvent as the request and Empty as the
      // reply.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }

  }

}

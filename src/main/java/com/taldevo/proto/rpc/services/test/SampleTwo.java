/*
 * Defines a protobuf RPC service with six methods over contact-related request and response
 * messages, together with server and client adapters. Incoming calls enter through callMethod or
 * the blocking callBlockingMethod, which check the method descriptor, choose a case by its index,
 * cast the request and invoke the typed method. The reflective factories wrap a callback-style
 * Interface or a synchronous BlockingInterface, and Stub and BlockingStub send typed calls to a
 * channel with the matching descriptor and response prototype. Each switch and stub relies on one
 * index mapping: 0 getHeaders, 1 getContactByNumber, 2 getContactByHandle, 3 getOwnNumber, 4
 * registerEventOnContactChanged and 5 ping.
 */
package com.taldevo.proto.rpc.services.test;

/**
 * Subclasses implement only the six abstract RPCs; dispatch, descriptor checks and prototype
 * lookup are final and shared.
 */
public abstract class SampleTwo
implements com.google.protobuf.Service {
  protected SampleTwo() {}

  /**
   * Callback-style contract: each method reports its result through done instead of a return
   * value, so completion may happen after the method returns.
   */
  public interface Interface {
    public abstract void getHeaders(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.HeadersResponse> done);

    public abstract void getContactByNumber(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.ContactByNumberRequest request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactResponse> done);

    public abstract void getContactByHandle(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.ContactByHandleRequest request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactResponse> done);

    public abstract void getOwnNumber(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.OwnNumberResponse> done);

    /**
     * ping is declared before registerEventOnContactChanged here, but the code uses index 5 for
     * ping and index 4 for the event method, so descriptor indexes cannot be inferred from
     * declaration order.
     */
    public abstract void ping(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.NoResponse> done);

    public abstract void registerEventOnContactChanged(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactChangedEvent> done);

  }

  /**
   * The anonymous subclass only forwards each of the six typed calls to impl, so impl receives the
   * inherited dispatch without extending SampleTwo.
   */
  public static com.google.protobuf.Service newReflectiveService(
      final Interface impl) {
    return new SampleTwo() {
      // Each override passes controller, request and done through unchanged; any result or error
      // reporting is up to impl.
      @java.lang.Override
      public  void getHeaders(
              com.google.protobuf.RpcController controller,
              com.taldevo.proto.rpc.services.test.Empty request,
              com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.HeadersResponse> done) {
        impl.getHeaders(controller, request, done);
      }

      @java.lang.Override
      public  void getContactByNumber(
              com.google.protobuf.RpcController controller,
              com.taldevo.proto.rpc.services.test.ContactByNumberRequest request,
              com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactResponse> done) {
        impl.getContactByNumber(controller, request, done);
      }

      @java.lang.Override
      public  void getContactByHandle(
              com.google.protobuf.RpcController controller,
              com.taldevo.proto.rpc.services.test.ContactByHandleRequest request,
              com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactResponse> done) {
        impl.getContactByHandle(controller, request, done);
      }

      @java.lang.Override
      public  void getOwnNumber(
              com.google.protobuf.RpcController controller,
              com.taldevo.proto.rpc.services.test.Empty request,
              com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.OwnNumberResponse> done) {
        impl.getOwnNumber(controller, request, done);
      }

      @java.lang.Override
      public  void ping(
              com.google.protobuf.RpcController controller,
              com.taldevo.proto.rpc.services.test.Empty request,
              com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.NoResponse> done) {
        impl.ping(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnContactChanged(
              com.google.protobuf.RpcController controller,
              com.taldevo.proto.rpc.services.test.Empty request,
              com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactChangedEvent> done) {
        impl.registerEventOnContactChanged(controller, request, done);
      }
    };
  }

  /**
   * Synchronous adapter: results come back as return values, and the descriptor check and
   * prototype tables are repeated because this anonymous class does not extend SampleTwo.
   */
  public static com.google.protobuf.BlockingService
      newReflectiveBlockingService(final BlockingInterface impl) {
    return new com.google.protobuf.BlockingService() {
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }

      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          com.google.protobuf.RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // Identity comparison works because getDescriptor always returns the same
        // ServiceDescriptor object taken from the SampleTwoProtos file descriptor.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // Cases follow descriptor index, not declaration order; for example a descriptor with
        // index 5 reaches ping and one with index 4 reaches registerEventOnContactChanged.
        switch(method.getIndex()) {
          case 0:
            // Indexes 0, 3, 4 and 5 all take Empty, so the cast alone does not show which method
            // was meant; only the index selects it.
            return impl.getHeaders(controller, (com.taldevo.proto.rpc.services.test.Empty)request);
          case 1:
            // Passing a request of the wrong message type for the selected index throws
            // ClassCastException at the cast.
            return impl.getContactByNumber(controller, (com.taldevo.proto.rpc.services.test.ContactByNumberRequest)request);
          case 2:
            return impl.getContactByHandle(controller, (com.taldevo.proto.rpc.services.test.ContactByHandleRequest)request);
          case 3:
            return impl.getOwnNumber(controller, (com.taldevo.proto.rpc.services.test.Empty)request);
          case 4:
            return impl.registerEventOnContactChanged(controller, (com.taldevo.proto.rpc.services.test.Empty)request);
          case 5:
            return impl.ping(controller, (com.taldevo.proto.rpc.services.test.Empty)request);
          default:
            // Only indexes 0 to 5 are handled; any other index of this service's descriptor ends
            // here.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Default instances act as prototypes that let a caller build or parse the request type for
      // a given method.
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
            return com.taldevo.proto.rpc.services.test.Empty.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.test.ContactByNumberRequest.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.test.ContactByHandleRequest.getDefaultInstance();
          case 3:
            // Indexes 3, 4 and 5 share the Empty prototype with index 0, so a request prototype
            // cannot be used to tell these methods apart.
            return com.taldevo.proto.rpc.services.test.Empty.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.test.Empty.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.test.Empty.getDefaultInstance();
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
        // Response prototypes follow the same index mapping as the dispatch switch; index 1 and 2
        // both yield ContactResponse.
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.test.HeadersResponse.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.test.ContactResponse.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.test.ContactResponse.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.test.OwnNumberResponse.getDefaultInstance();
          case 4:
            // Index 4 yields ContactChangedEvent and index 5 NoResponse, matching the dispatch in
            // callBlockingMethod above.
            return com.taldevo.proto.rpc.services.test.ContactChangedEvent.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.test.NoResponse.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

    };
  }

  public abstract void getHeaders(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.test.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.HeadersResponse> done);

  public abstract void getContactByNumber(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.test.ContactByNumberRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactResponse> done);

  public abstract void getContactByHandle(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.test.ContactByHandleRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactResponse> done);

  public abstract void getOwnNumber(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.test.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.OwnNumberResponse> done);

  public abstract void ping(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.test.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.NoResponse> done);

  public abstract void registerEventOnContactChanged(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.test.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactChangedEvent> done);

  /**
   * The service descriptor is the first (index 0) service in the file descriptor SampleTwoProtos
   * exposes.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.test.SampleTwoProtos.getDescriptor().getServices().get(0);
  }
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Requests are routed to one of the six RPCs by the descriptor's index; the method returns once
   * the typed method returns, and any result arrives through done.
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
    // The mapping here must stay aligned with the prototype switches and the stub indexes, or a
    // request would reach the wrong method or be cast to the wrong type.
    switch(method.getIndex()) {
      case 0:
        // specializeCallback adapts the Message-typed callback so the typed method can deliver a
        // HeadersResponse to it directly.
        this.getHeaders(controller, (com.taldevo.proto.rpc.services.test.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.test.HeadersResponse>specializeCallback(
            done));
        return;
      case 1:
        this.getContactByNumber(controller, (com.taldevo.proto.rpc.services.test.ContactByNumberRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.test.ContactResponse>specializeCallback(
            done));
        return;
      case 2:
        this.getContactByHandle(controller, (com.taldevo.proto.rpc.services.test.ContactByHandleRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.test.ContactResponse>specializeCallback(
            done));
        return;
      case 3:
        this.getOwnNumber(controller, (com.taldevo.proto.rpc.services.test.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.test.OwnNumberResponse>specializeCallback(
            done));
        return;
      case 4:
        // Index 4 goes to registerEventOnContactChanged with a ContactChangedEvent-typed callback.
        this.registerEventOnContactChanged(controller, (com.taldevo.proto.rpc.services.test.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.test.ContactChangedEvent>specializeCallback(
            done));
        return;
      case 5:
        // Index 5 goes to ping with a NoResponse-typed callback.
        this.ping(controller, (com.taldevo.proto.rpc.services.test.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.test.NoResponse>specializeCallback(
            done));
        return;
      default:
        // Any index outside 0 to 5 for this service ends here.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Same request mapping as the blocking adapter's getRequestPrototype, kept separate because that
   * adapter does not extend this class.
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
        return com.taldevo.proto.rpc.services.test.Empty.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.test.ContactByNumberRequest.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.test.ContactByHandleRequest.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.test.Empty.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.test.Empty.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.test.Empty.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Same response mapping as the blocking adapter, so both entry points parse and build replies
   * the same way.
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
        return com.taldevo.proto.rpc.services.test.HeadersResponse.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.test.ContactResponse.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.test.ContactResponse.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.test.OwnNumberResponse.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.test.ContactChangedEvent.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.test.NoResponse.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Returns a new Stub bound to channel; the stub holds no state besides the channel.
   */
  public static Stub newStub(
      com.google.protobuf.RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * Stub extends SampleTwo, so it can also be used as a Service: callMethod on it dispatches to
   * the overrides below, which send the call over the channel.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.test.SampleTwo implements Interface {
    private Stub(com.google.protobuf.RpcChannel channel) {
      this.channel = channel;
    }

    private final com.google.protobuf.RpcChannel channel;

    /**
     * Returns the channel passed at construction.
     */
    public com.google.protobuf.RpcChannel getChannel() {
      return channel;
    }

    public  void getHeaders(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.HeadersResponse> done) {
      // The channel gets the method descriptor, the request and a HeadersResponse default instance
      // to build the reply from; generalizeCallback wraps done so the channel can deliver a plain
      // Message, which the wrapper turns into a HeadersResponse before calling done.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.HeadersResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.test.HeadersResponse.class,
          com.taldevo.proto.rpc.services.test.HeadersResponse.getDefaultInstance()));
    }

    public  void getContactByNumber(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.ContactByNumberRequest request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactResponse> done) {
      // Index 1 and index 2 both expect ContactResponse, so only the descriptor tells the channel
      // which lookup is meant.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.ContactResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.test.ContactResponse.class,
          com.taldevo.proto.rpc.services.test.ContactResponse.getDefaultInstance()));
    }

    public  void getContactByHandle(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.ContactByHandleRequest request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.ContactResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.test.ContactResponse.class,
          com.taldevo.proto.rpc.services.test.ContactResponse.getDefaultInstance()));
    }

    public  void getOwnNumber(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.OwnNumberResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.OwnNumberResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.test.OwnNumberResponse.class,
          com.taldevo.proto.rpc.services.test.OwnNumberResponse.getDefaultInstance()));
    }

    public  void ping(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.NoResponse> done) {
      // Uses index 5, in line with the dispatch switches that send index 5 to ping.
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.test.NoResponse.class,
          com.taldevo.proto.rpc.services.test.NoResponse.getDefaultInstance()));
    }

    public  void registerEventOnContactChanged(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request,
            com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.ContactChangedEvent> done) {
      // Uses index 4, in line with the dispatch switches that send index 4 to
      // registerEventOnContactChanged.
      channel.callMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.ContactChangedEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.test.ContactChangedEvent.class,
          com.taldevo.proto.rpc.services.test.ContactChangedEvent.getDefaultInstance()));
    }
  }

  /**
   * The stub is returned only as BlockingInterface because BlockingStub itself is private.
   */
  public static BlockingInterface newBlockingStub(
      com.google.protobuf.BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Synchronous contract: each method returns its typed response directly and may throw
   * ServiceException.
   */
  public interface BlockingInterface {
    public com.taldevo.proto.rpc.services.test.HeadersResponse getHeaders(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request)
            throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.test.ContactResponse getContactByNumber(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.ContactByNumberRequest request)
            throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.test.ContactResponse getContactByHandle(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.ContactByHandleRequest request)
            throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.test.OwnNumberResponse getOwnNumber(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request)
            throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.test.NoResponse ping(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request)
            throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.test.ContactChangedEvent registerEventOnContactChanged(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request)
            throws com.google.protobuf.ServiceException;

  }

  /**
   * Holds only the blocking channel; each method hands it the method descriptor, request and
   * response prototype and casts the returned Message.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
      this.channel = channel;
    }

    private final com.google.protobuf.BlockingRpcChannel channel;

    public com.taldevo.proto.rpc.services.test.HeadersResponse getHeaders(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request)
            throws com.google.protobuf.ServiceException {
      // The cast relies on the channel building its reply from the HeadersResponse prototype
      // passed as the last argument.
      return (com.taldevo.proto.rpc.services.test.HeadersResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.HeadersResponse.getDefaultInstance());
    }

    public com.taldevo.proto.rpc.services.test.ContactResponse getContactByNumber(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.ContactByNumberRequest request)
            throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.test.ContactResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.ContactResponse.getDefaultInstance());
    }

    public com.taldevo.proto.rpc.services.test.ContactResponse getContactByHandle(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.ContactByHandleRequest request)
            throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.test.ContactResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.ContactResponse.getDefaultInstance());
    }

    public com.taldevo.proto.rpc.services.test.OwnNumberResponse getOwnNumber(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request)
            throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.test.OwnNumberResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.OwnNumberResponse.getDefaultInstance());
    }

    public com.taldevo.proto.rpc.services.test.NoResponse ping(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request)
            throws com.google.protobuf.ServiceException {
      // Index 5, the same mapping the asynchronous Stub uses for ping.
      return (com.taldevo.proto.rpc.services.test.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.NoResponse.getDefaultInstance());
    }

    public com.taldevo.proto.rpc.services.test.ContactChangedEvent registerEventOnContactChanged(
            com.google.protobuf.RpcController controller,
            com.taldevo.proto.rpc.services.test.Empty request)
            throws com.google.protobuf.ServiceException {
      // Index 4, the same mapping the asynchronous Stub uses for registerEventOnContactChanged.
      return (com.taldevo.proto.rpc.services.test.ContactChangedEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.ContactChangedEvent.getDefaultInstance());
    }

  }

}

/*
 * Defines the TransferData RPC service on protobuf's generic service API, with four methods
 * identified by their index in the service descriptor: upload is index 0, and the three
 * registerEvent methods, which all take an Empty request, are indices 1 to 3. Servers either
 * subclass TransferData or wrap an Interface or BlockingInterface with newReflectiveService or
 * newReflectiveBlockingService. In either case callMethod or callBlockingMethod checks that the
 * MethodDescriptor belongs to this service and then dispatches it by index to the typed method.
 * Clients use newStub or newBlockingStub, which forward each typed call to a channel along with
 * the matching descriptor and a default response instance. The index-to-type mapping in every
 * switch must match the method order in the descriptor from getDescriptor.
 */
package com.taldevo.proto.rpc.services.transfer_data;

/**
 * Abstract base for the asynchronous form: subclasses supply the four abstract methods, and the
 * final callMethod, getRequestPrototype and getResponsePrototype route generic descriptor-based
 * calls to them.
 */
public  abstract class TransferData
    implements com.google.protobuf.Service {
  /**
   * Protected, so instances come only from subclasses such as the anonymous class in
   * newReflectiveService or Stub.
   */
  protected TransferData() {}

  /**
   * Asynchronous contract matching the abstract methods below; an implementation delivers its
   * result by invoking done rather than returning it.
   */
  public interface Interface {
    public abstract void upload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_data.UploadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);

    public abstract void registerEventOnUploadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent> done);

    public abstract void registerEventOnDownloadChunk(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent> done);

    public abstract void registerEventOnDownloadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent> done);

  }

  /**
   * Adapts an Interface to a Service by building an anonymous TransferData whose four methods pass
   * their arguments unchanged to impl, so descriptor dispatch comes from the inherited final
   * callMethod.
   */
  public static com.google.protobuf.Service newReflectiveService(
      final Interface impl) {
    return new TransferData() {
      @java.lang.Override
      public  void upload(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_data.UploadRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.upload(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnUploadEnded(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent> done) {
        impl.registerEventOnUploadEnded(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnDownloadChunk(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent> done) {
        impl.registerEventOnDownloadChunk(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnDownloadEnded(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent> done) {
        impl.registerEventOnDownloadEnded(controller, request, done);
      }

    };
  }

  /**
   * Wraps a BlockingInterface as a BlockingService; because the result is a direct BlockingService
   * implementation rather than a TransferData subclass, it repeats the service check and the index
   * switches itself.
   */
  public static com.google.protobuf.BlockingService
      newReflectiveBlockingService(final BlockingInterface impl) {
    return new com.google.protobuf.BlockingService() {
      @java.lang.Override
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }

      @java.lang.Override
      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          com.google.protobuf.RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // Compared by reference: a descriptor from another service is rejected even if its index
        // is in range, so it cannot reach an unrelated method through the switch.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // Index 0 is upload and 1 to 3 are the registerEvent methods; for example, a descriptor
        // with index 2 casts request to Empty and returns impl's DownloadChunkEvent, and a request
        // of another message type fails at the cast with ClassCastException.
        switch(method.getIndex()) {
          case 0:
            return impl.upload(controller, (com.taldevo.proto.rpc.services.transfer_data.UploadRequest)request);
          case 1:
            return impl.registerEventOnUploadEnded(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 2:
            return impl.registerEventOnDownloadChunk(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 3:
            return impl.registerEventOnDownloadEnded(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          default:
            // Reached only if this service's descriptor holds more methods than the four cases
            // handle, since the service check above has already passed.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Gives the empty request message a caller can parse incoming data into; the three
      // registerEvent methods share Empty's default instance.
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
            return com.taldevo.proto.rpc.services.transfer_data.UploadRequest.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Same index mapping as callBlockingMethod, returning the default instance of each method's
      // response type, for example NoResponse for upload.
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
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

    };
  }

  /**
   * Server hook for method index 0; the NoResponse result is handed to done.
   */
  public abstract void upload(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_data.UploadRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);

  /**
   * Hook for index 1; the request carries no data, and the UploadEndedEvent answer goes to done.
   */
  public abstract void registerEventOnUploadEnded(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent> done);

  public abstract void registerEventOnDownloadChunk(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent> done);

  public abstract void registerEventOnDownloadEnded(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent> done);

  /**
   * Takes the first service in TransferDataProtos' file descriptor; the identity checks and all
   * stub calls in this class depend on this one descriptor and its method list.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.transfer_data.TransferDataProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Instance form required by Service, returning the same static descriptor.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Generic asynchronous entry point: after the service check it casts request to the method's
   * request type and narrows done with RpcUtil.specializeCallback, so a typed method can pass its
   * own response type to a callback that accepts Message.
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
    switch(method.getIndex()) {
      case 0:
        this.upload(controller, (com.taldevo.proto.rpc.services.transfer_data.UploadRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        // The result reaches the caller only through done, so nothing is returned here.
        return;
      case 1:
        this.registerEventOnUploadEnded(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent>specializeCallback(
            done));
        return;
      case 2:
        this.registerEventOnDownloadChunk(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent>specializeCallback(
            done));
        return;
      case 3:
        this.registerEventOnDownloadEnded(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent>specializeCallback(
            done));
        return;
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Same request mapping as the blocking service's getRequestPrototype, rejecting descriptors from
   * other services first.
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
        return com.taldevo.proto.rpc.services.transfer_data.UploadRequest.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Response mapping matches callMethod's callback types case by case, so the prototype and the
   * delivered message have the same type.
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
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Client factory; the returned Stub sends every call over channel, so the channel decides how
   * and when done runs.
   */
  public static Stub newStub(
      com.google.protobuf.RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * Client-side TransferData: each method passes the method descriptor, request and response
   * prototype to the channel instead of doing any work locally.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.transfer_data.TransferData implements Interface {
    private Stub(com.google.protobuf.RpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Set once at construction and used by all four calls.
     */
    private final com.google.protobuf.RpcChannel channel;

    public com.google.protobuf.RpcChannel getChannel() {
      return channel;
    }

    public  void upload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_data.UploadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // Index 0 of getMethods() must be upload for this call to reach the right method; the
      // NoResponse default instance tells the channel what type to build the reply as, and
      // generalizeCallback widens done to accept a Message and convert it to NoResponse.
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

    public  void registerEventOnUploadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent> done) {
      // Same pattern with index 1 and UploadEndedEvent as both the response prototype and the
      // callback's target type.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent.class,
          com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent.getDefaultInstance()));
    }

    public  void registerEventOnDownloadChunk(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent> done) {
      // Index 2, with DownloadChunkEvent as prototype and callback type.
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent.class,
          com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent.getDefaultInstance()));
    }

    public  void registerEventOnDownloadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent> done) {
      // Index 3, with DownloadEndedEvent as prototype and callback type.
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent.class,
          com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent.getDefaultInstance()));
    }
  }

  /**
   * Returns the synchronous client typed as BlockingInterface; BlockingStub itself is private.
   */
  public static BlockingInterface newBlockingStub(
      com.google.protobuf.BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Synchronous form of the four methods: each returns its response directly and may throw
   * ServiceException instead of using a callback.
   */
  public interface BlockingInterface {
    public com.taldevo.proto.rpc.services.common.NoResponse upload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_data.UploadRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent registerEventOnUploadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent registerEventOnDownloadChunk(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent registerEventOnDownloadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
  }

  /**
   * Each method calls channel.callBlockingMethod with the descriptor at that method's index and
   * the response type's default instance, then casts the returned Message to the declared type.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
      this.channel = channel;
    }

    private final com.google.protobuf.BlockingRpcChannel channel;

    public com.taldevo.proto.rpc.services.common.NoResponse upload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_data.UploadRequest request)
        throws com.google.protobuf.ServiceException {
      // The cast relies on the channel returning a message of the prototype's type; any other
      // Message type throws ClassCastException here.
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent registerEventOnUploadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 1; the reply is cast to UploadEndedEvent.
      return (com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent registerEventOnDownloadChunk(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 2; the reply is cast to DownloadChunkEvent.
      return (com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent registerEventOnDownloadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 3; the reply is cast to DownloadEndedEvent.
      return (com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent.getDefaultInstance());
    }

  }
}

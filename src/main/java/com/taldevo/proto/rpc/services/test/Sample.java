/*
 * Defines a protobuf RPC service with a single method, taking a Request and yielding a Response,
 * and the adapters that connect it to implementations and channels. Incoming calls reach the
 * abstract class through callMethod, which checks the method descriptor, casts the generic request
 * and hands a typed callback to sendingSomeMessage. newReflectiveService wraps a callback-style
 * Interface, and newReflectiveBlockingService wraps a synchronous BlockingInterface. On the
 * calling side, Stub and BlockingStub turn the typed method into a channel call that carries the
 * method descriptor and a Response prototype. Every path identifies the method by index 0 of the
 * descriptor obtained from SampleProtos.
 */
package com.taldevo.proto.rpc.services.test;

/**
 * Final dispatch methods live here and the one RPC is abstract, so a subclass only supplies
 * sendingSomeMessage and inherits descriptor checks, request casting and prototype lookup.
 */
public abstract class Sample
implements com.google.protobuf.Service {
  protected Sample() {}

  /**
   * Callback-style contract: the result is delivered through done rather than returned, so an
   * implementation may finish the call later or on another thread.
   */
  public interface Interface {
    public abstract void sendingSomeMessage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.test.Request request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.Response> done);

  }

  /**
   * Returns an anonymous subclass whose only job is to forward the typed call to impl, so impl
   * gets the inherited callMethod dispatch without extending Sample itself.
   */
  public static com.google.protobuf.Service newReflectiveService(
      final Interface impl) {
    return new Sample() {
      @java.lang.Override
      public  void sendingSomeMessage(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.test.Request request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.Response> done) {
        impl.sendingSomeMessage(controller, request, done);
      }

    };
  }

  /**
   * Synchronous counterpart: the anonymous BlockingService returns the Response directly from
   * callBlockingMethod instead of using a callback, and repeats the descriptor check and prototype
   * lookup because it does not extend Sample.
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
        // Reference comparison is enough because getDescriptor always hands out the same
        // ServiceDescriptor object, which is built once when SampleProtos is initialised; a
        // descriptor from any other service fails this test.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // Index 0 is the only method, so the cast assumes the caller passed a Request; any other
        // message type raises ClassCastException here.
        switch(method.getIndex()) {
          case 0:
            return impl.sendingSomeMessage(controller, (com.taldevo.proto.rpc.services.test.Request)request);
          default:
            // Reached only if a descriptor of this service carries an index other than 0, which
            // the single-method schema used here does not produce.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Default instances act as prototypes: a caller can use them to build or parse messages of
      // the correct concrete type for the chosen method.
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
            return com.taldevo.proto.rpc.services.test.Request.getDefaultInstance();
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
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.test.Response.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

    };
  }

  public abstract void sendingSomeMessage(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.test.Request request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.Response> done);

  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    // Service descriptor is the first (index 0) service declared in the file descriptor that
    // SampleProtos builds.
    return com.taldevo.proto.rpc.services.test.SampleProtos.getDescriptor().getServices().get(0);
  }
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Requests must be handed to a specific RPC by its descriptor; the call returns right after
   * dispatch, and the Response arrives later through done.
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
        // specializeCallback adapts the Message-typed callback so the typed method can pass a
        // Response to it directly.
        this.sendingSomeMessage(controller, (com.taldevo.proto.rpc.services.test.Request)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.test.Response>specializeCallback(
            done));
        return;
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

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
        return com.taldevo.proto.rpc.services.test.Request.getDefaultInstance();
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
    switch(method.getIndex()) {
      case 0:
        return com.taldevo.proto.rpc.services.test.Response.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Each call creates a new Stub bound to the given channel; the stub holds no other state.
   */
  public static Stub newStub(
      com.google.protobuf.RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * Because Stub extends Sample, it can also be used as a Service: a callMethod on it reaches
   * sendingSomeMessage below and is sent over the channel.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.test.Sample implements Interface {
    private Stub(com.google.protobuf.RpcChannel channel) {
      this.channel = channel;
    }

    private final com.google.protobuf.RpcChannel channel;

    public com.google.protobuf.RpcChannel getChannel() {
      return channel;
    }

    public  void sendingSomeMessage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.test.Request request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.test.Response> done) {
      // The channel receives the method descriptor, the request, and a Response default instance
      // to build the reply from; generalizeCallback wraps done so the channel can deliver a plain
      // Message, which the wrapper turns into a Response before calling done.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.Response.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.test.Response.class,
          com.taldevo.proto.rpc.services.test.Response.getDefaultInstance()));
    }
  }

  /**
   * Returns the stub only through BlockingInterface, since BlockingStub itself is private.
   */
  public static BlockingInterface newBlockingStub(
      com.google.protobuf.BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  public interface BlockingInterface {
    public com.taldevo.proto.rpc.services.test.Response sendingSomeMessage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.test.Request request)
        throws com.google.protobuf.ServiceException;

  }

  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
      this.channel = channel;
    }

    private final com.google.protobuf.BlockingRpcChannel channel;

    public com.taldevo.proto.rpc.services.test.Response sendingSomeMessage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.test.Request request)
        throws com.google.protobuf.ServiceException {
      // The cast relies on the channel building its reply from the Response prototype passed as
      // the last argument.
      return (com.taldevo.proto.rpc.services.test.Response) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.test.Response.getDefaultInstance());
    }

  }

}

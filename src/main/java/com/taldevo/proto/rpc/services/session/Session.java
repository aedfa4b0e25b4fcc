/*
 * Exposes a two-method session RPC service, handshake at method index 0 and isAlive at index 1,
 * over the protobuf Service API for both server and client sides. On the server side, callMethod
 * and the blocking wrapper check that a method descriptor belongs to this service, then branch on
 * its index to cast the request and call the typed method. On the client side, the stubs look up
 * the same indexed method descriptors and send requests through a channel, giving the response
 * default instance as the prototype for parsing the reply. The index order must stay the same in
 * every branch and stub.
 */
package com.taldevo.proto.rpc.services.session;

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

public abstract class Session implements Service {

  protected Session() {}

  /**
   * Returns the first service in the SessionProtos file descriptor, and every dispatch check
   * compares against this object.
   */
  public static final Descriptors.ServiceDescriptor getDescriptor() {
    return (Descriptors.ServiceDescriptor) SessionProtos.getDescriptor().getServices().get(0);
  }

  public static BlockingInterface newBlockingStub(BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Wraps a synchronous implementation so callers holding only a method descriptor and a generic
   * Message can invoke it, with index 0 going to handshake and index 1 going to isAlive.
   */
  public static BlockingService newReflectiveBlockingService(BlockingInterface impl) {
    return new BlockingService() {
      @Override
      public final Message callBlockingMethod(Descriptors.MethodDescriptor descriptor,
          RpcController controller, Message message) throws ServiceException {
        // This is a reference comparison, so a descriptor from any other ServiceDescriptor
        // instance is rejected before any cast.
        if (descriptor.getService() != Session.getDescriptor()) {
          throw new IllegalArgumentException(
              "Service.callBlockingMethod() given method descriptor for wrong service type.");
        }
        int index = descriptor.getIndex();
        if (index != 0) {
          if (index != 1) {
            throw new AssertionError("Can't get here.");
          }
          // The cast throws ClassCastException if the message is not an Empty, for example a
          // HandshakeRequest sent with index 1.
          return impl.isAlive(controller, (Empty) message);
        }
        return impl.handshake(controller, (HandshakeRequest) message);
      }

      @Override
      public final Descriptors.ServiceDescriptor getDescriptorForType() {
        return Session.getDescriptor();
      }

      @Override
      public final Message getRequestPrototype(Descriptors.MethodDescriptor descriptor) {
        if (descriptor.getService() != Session.getDescriptor()) {
          throw new IllegalArgumentException(
              "Service.getRequestPrototype() given method descriptor for wrong service type.");
        }
        int index = descriptor.getIndex();
        if (index != 0) {
          if (index != 1) {
            throw new AssertionError("Can't get here.");
          }
          // Uses the same index-to-type mapping as callBlockingMethod, and the two must change
          // together.
          return Empty.getDefaultInstance();
        }
        return HandshakeRequest.getDefaultInstance();
      }

      @Override
      public final Message getResponsePrototype(Descriptors.MethodDescriptor descriptor) {
        if (descriptor.getService() != Session.getDescriptor()) {
          throw new IllegalArgumentException(
              "Service.getResponsePrototype() given method descriptor for wrong service type.");
        }
        int index = descriptor.getIndex();
        if (index != 0) {
          if (index != 1) {
            throw new AssertionError("Can't get here.");
          }
          return IsAliveResponse.getDefaultInstance();
        }
        return HandshakeResponse.getDefaultInstance();
      }
    };
  }

  /**
   * Adapts a callback-style Interface into a Service. The anonymous subclass inherits callMethod's
   * dispatch and forwards each typed call unchanged to impl.
   */
  public static Service newReflectiveService(Interface impl) {
    return new Session() {
      @Override
      public void handshake(RpcController controller, HandshakeRequest request,
          RpcCallback<HandshakeResponse> callback) {
        impl.handshake(controller, request, callback);
      }

      @Override
      public void isAlive(RpcController controller, Empty empty,
          RpcCallback<IsAliveResponse> callback) {
        impl.isAlive(controller, empty, callback);
      }
    };
  }

  public static Stub newStub(RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * Validates the descriptor, routes by index, and narrows the generic callback with
   * specializeCallback so the typed method can pass its response to the caller's Message callback.
   */
  @Override
  public final void callMethod(Descriptors.MethodDescriptor descriptor, RpcController controller,
      Message message, RpcCallback<Message> callback) {
    if (descriptor.getService() != getDescriptor()) {
      throw new IllegalArgumentException(
          "Service.callMethod() given method descriptor for wrong service type.");
    }
    int index = descriptor.getIndex();
    if (index != 0) {
      if (index != 1) {
        // Reached for any index other than 0 or 1, which means the descriptor lists a method this
        // class has no branch for.
        throw new AssertionError("Can't get here.");
      }
      isAlive(controller, (Empty) message, RpcUtil.specializeCallback(callback));
      return;
    }
    handshake(controller, (HandshakeRequest) message, RpcUtil.specializeCallback(callback));
  }

  @Override
  public final Descriptors.ServiceDescriptor getDescriptorForType() {
    return getDescriptor();
  }

  @Override
  public final Message getRequestPrototype(Descriptors.MethodDescriptor descriptor) {
    if (descriptor.getService() != getDescriptor()) {
      throw new IllegalArgumentException(
          "Service.getRequestPrototype() given method descriptor for wrong service type.");
    }
    int index = descriptor.getIndex();
    if (index != 0) {
      if (index != 1) {
        throw new AssertionError("Can't get here.");
      }
      return Empty.getDefaultInstance();
    }
    return HandshakeRequest.getDefaultInstance();
  }

  @Override
  public final Message getResponsePrototype(Descriptors.MethodDescriptor descriptor) {
    if (descriptor.getService() != getDescriptor()) {
      throw new IllegalArgumentException(
          "Service.getResponsePrototype() given method descriptor for wrong service type.");
    }
    int index = descriptor.getIndex();
    if (index != 0) {
      if (index != 1) {
        throw new AssertionError("Can't get here.");
      }
      return IsAliveResponse.getDefaultInstance();
    }
    return HandshakeResponse.getDefaultInstance();
  }

  /**
   * Handles method index 0. Subclasses deliver the response through callback rather than returning
   * it.
   */
  public abstract void handshake(RpcController controller, HandshakeRequest request,
      RpcCallback<HandshakeResponse> callback);

  public abstract void isAlive(RpcController controller, Empty request,
      RpcCallback<IsAliveResponse> callback);

  public interface Interface {
    void handshake(RpcController controller, HandshakeRequest request,
        RpcCallback<HandshakeResponse> callback);

    void isAlive(RpcController controller, Empty request, RpcCallback<IsAliveResponse> callback);
  }

  public interface BlockingInterface {
    HandshakeResponse handshake(RpcController controller, HandshakeRequest request)
        throws ServiceException;

    IsAliveResponse isAlive(RpcController controller, Empty request) throws ServiceException;
  }

  /**
   * Asynchronous client. Because it extends Session, calling callMethod on a Stub also dispatches
   * to these overrides, which forward the request over the channel.
   */
  public static final class Stub extends Session implements Session.Interface {
    private final RpcChannel channel;

    private Stub(RpcChannel channel) {
      this.channel = channel;
    }

    public RpcChannel getChannel() {
      return channel;
    }

    @Override
    public void handshake(RpcController controller, HandshakeRequest request,
        RpcCallback<HandshakeResponse> callback) {
      // The default instance acts as the reply prototype, and generalizeCallback turns the
      // channel's Message result back into a HandshakeResponse for the caller's typed callback.
      channel.callMethod(
          (Descriptors.MethodDescriptor) Session.getDescriptor().getMethods().get(0),
          controller, request, HandshakeResponse.getDefaultInstance(),
          RpcUtil.generalizeCallback(callback, HandshakeResponse.class,
              HandshakeResponse.getDefaultInstance()));
    }

    @Override
    public void isAlive(RpcController controller, Empty empty,
        RpcCallback<IsAliveResponse> callback) {
      // Index 1 must match isAlive's position in the service descriptor and in the dispatch
      // branches above.
      channel.callMethod(
          (Descriptors.MethodDescriptor) Session.getDescriptor().getMethods().get(1),
          controller, empty, IsAliveResponse.getDefaultInstance(),
          RpcUtil.generalizeCallback(callback, IsAliveResponse.class,
              IsAliveResponse.getDefaultInstance()));
    }
  }

  /**
   * Synchronous client in which each call blocks on the channel. Any ServiceException the channel
   * throws reaches the caller unchanged.
   */
  private static final class BlockingStub implements BlockingInterface {
    private final BlockingRpcChannel channel;

    private BlockingStub(BlockingRpcChannel channel) {
      this.channel = channel;
    }

    @Override
    public HandshakeResponse handshake(RpcController controller, HandshakeRequest request)
        throws ServiceException {
      // The cast depends on the channel building its reply from the HandshakeResponse prototype
      // passed here.
      return (HandshakeResponse) channel.callBlockingMethod(
          (Descriptors.MethodDescriptor) Session.getDescriptor().getMethods().get(0),
          controller, request, HandshakeResponse.getDefaultInstance());
    }

    @Override
    public IsAliveResponse isAlive(RpcController controller, Empty empty)
        throws ServiceException {
      return (IsAliveResponse) channel.callBlockingMethod(
          (Descriptors.MethodDescriptor) Session.getDescriptor().getMethods().get(1),
          controller, empty, IsAliveResponse.getDefaultInstance());
    }
  }
}

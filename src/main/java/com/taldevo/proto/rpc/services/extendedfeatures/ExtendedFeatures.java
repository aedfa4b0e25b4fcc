/*
 * Exposes a six-method RPC service through protobuf's generic service API, in both callback-based
 * and blocking forms. Implementations supply `Interface` or `BlockingInterface`.
 * `newReflectiveService` and `newReflectiveBlockingService` wrap them so a server can route a call
 * by its `MethodDescriptor`. `Stub` and `BlockingStub` do the client side: they turn each typed
 * call into a channel call. Every dispatch is keyed by the method's index in the service
 * descriptor from `ExtendedFeaturesProtos`, so the switches, prototypes and stubs all have to
 * agree with the descriptor's method order.
 */
package com.taldevo.proto.rpc.services.extendedfeatures;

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

/**
 * Abstract base for the callback style. Subclasses supply the six abstract methods, and the final
 * `callMethod` routes generic calls to them by method index.
 */
public abstract class ExtendedFeatures
        implements Service {
  /**
   * Protected so that instances come only from subclasses, such as the anonymous class in
   * `newReflectiveService` or `Stub`.
   */
  protected ExtendedFeatures() {
  }

  /**
   * Takes service 0 of the file descriptor. The dispatch methods compare descriptors by identity
   * with this object, so a method descriptor built from a separate parse of the same file is
   * rejected.
   */
  public static final Descriptors.ServiceDescriptor
      getDescriptor() {
    return ExtendedFeaturesProtos.getDescriptor().getServices().get(0);
  }

  /**
   * Each call on the returned stub becomes one synchronous `callBlockingMethod` on the given
   * channel.
   */
  public static BlockingInterface newBlockingStub(
      BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Adapts a blocking implementation into a `BlockingService` that a server can drive with
   * descriptors and generic messages. Requests are cast to the concrete type for their index, so a
   * request of the wrong type fails with `ClassCastException`.
   */
  public static BlockingService newReflectiveBlockingService(final BlockingInterface impl) {
    return new BlockingService() {
      @Override
      public final Descriptors.ServiceDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }

      @Override
      public final Message callBlockingMethod(
          Descriptors.MethodDescriptor method,
          RpcController controller,
          Message request)
          throws ServiceException {
        // Rejects descriptors of another service before any index is used, since an index is only
        // meaningful within this service.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // Index order is 0 `isEnabled`, 1 `freezeRotation`, 2 `thawRotation`, 3
        // `setElasticUiEnabled`, 4 `startHotspot`, 5 `stopHotspot`. For example, a descriptor with
        // index 3 casts the request to `SetElasticUiEnabledRequest` and returns whatever
        // `impl.setElasticUiEnabled` returns.
        switch(method.getIndex()) {
          case 0:
            return impl.isEnabled(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 1:
            return impl.freezeRotation(controller, (FreezeRotationRequest)request);
          case 2:
            return impl.thawRotation(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 3:
            return impl.setElasticUiEnabled(controller, (SetElasticUiEnabledRequest)request);
          case 4:
            return impl.startHotspot(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 5:
            return impl.stopHotspot(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          // Unreachable as long as the checked service has exactly these six methods, because the
          // identity check above admits only its own descriptors.
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Gives the empty request instance a server can use to parse incoming bytes for a method.
      // Its index-to-type mapping must match the casts in `callBlockingMethod`, or a parsed
      // request would fail the cast.
      @Override
      public final Message
          getRequestPrototype(
          Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 1:
            return FreezeRotationRequest.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 3:
            return SetElasticUiEnabledRequest.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Same index mapping for responses. Only index 0 (`EnabledResponse`) and index 4
      // (`StartHotspotResponse`) have their own types; the other four answer with `Empty`.
      @Override
      public final Message
          getResponsePrototype(
          Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getResponsePrototype() given method " +
            "descriptor for wrong service type.");
        }
        switch(method.getIndex()) {
          case 0:
            return EnabledResponse.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 4:
            return StartHotspotResponse.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

    };
  }

  /**
   * Wraps a callback-style implementation in an anonymous subclass. Each override passes its
   * arguments straight to `impl`, so the inherited `callMethod` dispatch ends up in `impl` with
   * the same controller and callback.
   */
  public static Service newReflectiveService(final Interface impl) {
    return new ExtendedFeatures() {
      @Override
      public  void isEnabled(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<EnabledResponse> done) {
        impl.isEnabled(controller, request, done);
      }

      @Override
      public  void freezeRotation(
          RpcController controller,
          FreezeRotationRequest request,
          RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.freezeRotation(controller, request, done);
      }

      @Override
      public  void thawRotation(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.thawRotation(controller, request, done);
      }

      @Override
      public  void setElasticUiEnabled(
          RpcController controller,
          SetElasticUiEnabledRequest request,
          RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.setElasticUiEnabled(controller, request, done);
      }

      @Override
      public  void startHotspot(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<StartHotspotResponse> done) {
        impl.startHotspot(controller, request, done);
      }

      @Override
      public  void stopHotspot(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.stopHotspot(controller, request, done);
      }

    };
  }

  /**
   * The returned stub sends every call through `channel.callMethod` and reports the result through
   * the caller's callback, not as a return value.
   */
  public static Stub newStub(
      RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * The result arrives through `done` rather than as a return value. The parameter types here fix
   * which casts `callMethod` performs for index 0.
   */
  public abstract  void isEnabled(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<EnabledResponse> done);

  public abstract  void freezeRotation(
      RpcController controller,
      FreezeRotationRequest request,
      RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract  void thawRotation(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract  void setElasticUiEnabled(
      RpcController controller,
      SetElasticUiEnabledRequest request,
      RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract  void startHotspot(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<StartHotspotResponse> done);

  public abstract  void stopHotspot(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  /**
   * Final so the index routing cannot be overridden. It checks the service, casts the request to
   * the type for the index, and narrows the untyped `done` callback with
   * `RpcUtil.specializeCallback` so each typed method can hand its response to it.
   */
  @Override
  public final  void callMethod(
      Descriptors.MethodDescriptor method,
      RpcController controller,
      Message request,
      RpcCallback<
        Message> done) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    switch(method.getIndex()) {
      case 0:
        // Index 0, for example, treats the request as `Empty`, and the `EnabledResponse` the
        // method passes to its callback reaches the caller's generic `done`.
        this.isEnabled(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          RpcUtil.<EnabledResponse>specializeCallback(
            done));
        return;
      case 1:
        this.freezeRotation(controller, (FreezeRotationRequest)request,
          RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 2:
        this.thawRotation(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 3:
        this.setElasticUiEnabled(controller, (SetElasticUiEnabledRequest)request,
          RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 4:
        this.startHotspot(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          RpcUtil.<StartHotspotResponse>specializeCallback(
            done));
        return;
      case 5:
        this.stopHotspot(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      // Reached only if the service descriptor held more than six methods; the identity check
      // above rules out foreign descriptors.
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Repeats the mapping used by the reflective blocking service. Both copies and `callMethod`'s
   * casts have to change together if the method order changes.
   */
  @Override
  public final Message
      getRequestPrototype(
      Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getRequestPrototype() given method " +
        "descriptor for wrong service type.");
    }
    switch(method.getIndex()) {
      case 0:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 1:
        return FreezeRotationRequest.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 3:
        return SetElasticUiEnabledRequest.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Response prototypes by index, matching the callback types `callMethod` specializes to, such as
   * `StartHotspotResponse` for index 4.
   */
  @Override
  public final Message
      getResponsePrototype(
      Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getResponsePrototype() given method " +
        "descriptor for wrong service type.");
    }
    switch(method.getIndex()) {
      case 0:
        return EnabledResponse.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 4:
        return StartHotspotResponse.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Every instance, including stubs and reflective wrappers, reports the one static descriptor, so
   * the identity checks in the dispatch methods pass for this service's own methods.
   */
  @Override
  public final Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Client-side proxy. Because it extends `ExtendedFeatures`, it can also be passed wherever a
   * `Service` is expected; generic `callMethod` calls on it route back to these overrides and then
   * out to the channel.
   */
  public static final class Stub extends ExtendedFeatures implements Interface {
    private Stub(RpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Set once in the constructor and shared by all calls made through this stub.
     */
    private final RpcChannel channel;

    public RpcChannel getChannel() {
      return channel;
    }

    @Override
    public  void isEnabled(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<EnabledResponse> done) {
      // Looks the method up by the same fixed index as the server-side switches. The default
      // `EnabledResponse` tells the channel which type to build. `generalizeCallback` lets the
      // channel call back with a plain `Message`, casting it when it already has the expected
      // class and converting it through the default instance otherwise.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        EnabledResponse.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          EnabledResponse.class,
          EnabledResponse.getDefaultInstance()));
    }

    @Override
    public  void freezeRotation(
        RpcController controller,
        FreezeRotationRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 1 must line up with `freezeRotation` in the descriptor, or the remote side would run
      // a different method with this request.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }

    @Override
    public  void thawRotation(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }

    @Override
    public  void setElasticUiEnabled(
        RpcController controller,
        SetElasticUiEnabledRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }

    @Override
    public  void startHotspot(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<StartHotspotResponse> done) {
      // The only asynchronous call besides `isEnabled` with a response type other than `Empty`.
      // Its class and default instance are both given so the callback receives a
      // `StartHotspotResponse`.
      channel.callMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        StartHotspotResponse.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          StartHotspotResponse.class,
          StartHotspotResponse.getDefaultInstance()));
    }

    @Override
    public  void stopHotspot(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }
  }

  /**
   * Synchronous counterpart of `Interface`. Each method returns its response directly, and
   * failures surface as `ServiceException` rather than through a controller and callback.
   */
  public interface BlockingInterface {
    public EnabledResponse isEnabled(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty freezeRotation(
        RpcController controller,
        FreezeRotationRequest request)
        throws ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty thawRotation(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty setElasticUiEnabled(
        RpcController controller,
        SetElasticUiEnabledRequest request)
        throws ServiceException;

    public StartHotspotResponse startHotspot(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty stopHotspot(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
  }

  /**
   * Private, so it is reachable only through `newBlockingStub`. It holds a single channel and
   * keeps no other state between calls.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(BlockingRpcChannel channel) {
      this.channel = channel;
    }

    private final BlockingRpcChannel channel;

    @Override
    public EnabledResponse isEnabled(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      // The default instance tells the channel which response type to parse. The downcast relies
      // on the channel returning a message of that type.
      return (EnabledResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        EnabledResponse.getDefaultInstance());
    }


    @Override
    public com.taldevo.proto.rpc.services.common.Empty freezeRotation(
        RpcController controller,
        FreezeRotationRequest request)
        throws ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    @Override
    public com.taldevo.proto.rpc.services.common.Empty thawRotation(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    @Override
    public com.taldevo.proto.rpc.services.common.Empty setElasticUiEnabled(
        RpcController controller,
        SetElasticUiEnabledRequest request)
        throws ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    @Override
    public StartHotspotResponse startHotspot(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      // As with the other methods, the index passed here (4) has to match `startHotspot`'s
      // position in the service descriptor.
      return (StartHotspotResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        StartHotspotResponse.getDefaultInstance());
    }


    @Override
    public com.taldevo.proto.rpc.services.common.Empty stopHotspot(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }

  }

  /**
   * Callback-style contract for implementations handed to `newReflectiveService`. Its signatures
   * are identical to the abstract methods above, which is what lets `Stub` extend the class and
   * implement this interface with one set of overrides.
   */
  public interface Interface {
    public abstract  void isEnabled(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<EnabledResponse> done);

    public abstract  void freezeRotation(
        RpcController controller,
        FreezeRotationRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    public abstract  void thawRotation(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    public abstract  void setElasticUiEnabled(
        RpcController controller,
        SetElasticUiEnabledRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    public abstract  void startHotspot(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<StartHotspotResponse> done);

    public abstract  void stopHotspot(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  }
}

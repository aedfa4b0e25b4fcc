/*
 * Defines a notification RPC service on protobuf's generic Service API in two styles:
 * callback-based (Interface, this abstract class and Stub) and blocking (BlockingInterface,
 * BlockingStub and the reflective blocking wrapper). On the serving side, an implementation is
 * wrapped by newReflectiveService or newReflectiveBlockingService. A dispatcher then hands in a
 * MethodDescriptor, whose index picks one of seven typed methods after the generic request is
 * cast. On the calling side, newStub and newBlockingStub send each typed call through an
 * RpcChannel, looking up the same descriptor by position and passing the response type's default
 * instance as the prototype. Every path relies on the descriptor from getDescriptor listing
 * methods 0 to 6 in the order used here, so reordering methods without updating every switch and
 * every get(n) sends calls to the wrong method or breaks a cast.
 */
package com.taldevo.proto.rpc.services.notifications;

/**
 * Subclasses supply the seven abstract typed methods. The final callMethod, getRequestPrototype
 * and getResponsePrototype map a generic descriptor-based call onto them, so the numbered switch
 * cases below must stay in step with the abstract method list.
 */
public abstract class Notifications
    implements com.google.protobuf.Service {
  /**
   * Protected, so instances come only from subclasses: the anonymous adapter in
   * newReflectiveService and Stub.
   */
  protected Notifications() {}

  /**
   * Callback-style contract with the same seven signatures as the abstract methods of the outer
   * class. A class that already has another superclass can implement this and be turned into a
   * Service through newReflectiveService; Stub also implements it so client code can depend on the
   * interface alone.
   */
  public interface Interface {
    /**
     * No value is returned; the result reaches the caller only when the implementation invokes
     * done with an Empty message.
     */
    public abstract void activateNotification(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * Unlike activate and dismiss, this call answers with a message of its own type rather than
     * Empty.
     */
    public abstract void invokeNotificationAdditionalAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse> done);

    public abstract void dismissNotification(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * The list comes back through done as a GetNotificationListResponse, not as a return value.
     */
    public abstract void getNotificationList(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse> done);

    /**
     * The request carries no data (Empty); the callback receives a NotificationAddedEvent.
     */
    public abstract void registerEventOnNotificationAdded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent> done);

    /**
     * Mirrors the added-event registration, but its callback is typed for
     * NotificationRemovedEvent.
     */
    public abstract void registerEventOnNotificationRemoved(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent> done);

    /**
     * Takes an Ack and completes with NoResponse, the only method here whose response type is
     * NoResponse.
     */
    public abstract void eventAck(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);

  }

  /**
   * Builds a Service from an Interface implementation, so the generic callMethod dispatch of the
   * outer class reaches the implementation's typed methods.
   */
  public static com.google.protobuf.Service newReflectiveService(
      final Interface impl) {
    // Each override forwards its arguments unchanged to impl, so the implementation is the one
    // that must call done and report failures through the controller.
    return new Notifications() {
      @java.lang.Override
      public  void activateNotification(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        // The callback is passed through as given; this adapter never calls done itself.
        impl.activateNotification(controller, request, done);
      }

      @java.lang.Override
      public  void invokeNotificationAdditionalAction(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse> done) {
        impl.invokeNotificationAdditionalAction(controller, request, done);
      }

      @java.lang.Override
      public  void dismissNotification(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.dismissNotification(controller, request, done);
      }

      @java.lang.Override
      public  void getNotificationList(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse> done) {
        impl.getNotificationList(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnNotificationAdded(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent> done) {
        impl.registerEventOnNotificationAdded(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnNotificationRemoved(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent> done) {
        impl.registerEventOnNotificationRemoved(controller, request, done);
      }

      @java.lang.Override
      public  void eventAck(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Ack request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.eventAck(controller, request, done);
      }

    };
  }

  /**
   * Wraps a BlockingInterface as a BlockingService. Calls by descriptor are routed by method index
   * to typed methods that return their response directly or throw ServiceException.
   */
  public static com.google.protobuf.BlockingService
      newReflectiveBlockingService(final BlockingInterface impl) {
    return new com.google.protobuf.BlockingService() {
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        // Returns the shared static descriptor, so the identity checks below and any caller
        // comparing descriptors see the same object.
        return getDescriptor();
      }

      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          com.google.protobuf.RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // The comparison is by reference, not equals. A method descriptor from any other service,
        // even one with identically named methods, is rejected before the index is used.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // The index is the method's position in the service descriptor. For example, index 3
        // routes to getNotificationList, and the request must then actually be a
        // GetNotificationListRequest or the cast throws ClassCastException.
        switch(method.getIndex()) {
          case 0:
            return impl.activateNotification(controller, (com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest)request);
          case 1:
            return impl.invokeNotificationAdditionalAction(controller, (com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest)request);
          case 2:
            return impl.dismissNotification(controller, (com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest)request);
          case 3:
            return impl.getNotificationList(controller, (com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest)request);
          case 4:
            return impl.registerEventOnNotificationAdded(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 5:
            return impl.registerEventOnNotificationRemoved(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 6:
            return impl.eventAck(controller, (com.taldevo.proto.rpc.services.common.Ack)request);
          default:
            // Reachable only if the descriptor has more than seven methods, since the service
            // check above has already passed.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Gives callers an empty message of the right request type for a method, for example to
      // parse incoming bytes before calling callBlockingMethod.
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
            // Each case must name the same request type as the cast in the matching
            // callBlockingMethod case, or parsing and dispatch disagree.
            return com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest.getDefaultInstance();
          // Indices 4 and 5 share the Empty request type; only the index tells the two
          // registrations apart.
          case 4:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.common.Ack.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Response counterpart of getRequestPrototype; the types here must match the return types of
      // BlockingInterface method by method.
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
            // Indices 0 and 2 both answer with Empty, so the response type alone cannot identify
            // the call.
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

    };
  }

  /**
   * Subclasses implement these; callMethod invokes them after casting the request and adapting the
   * callback.
   */
  public abstract void activateNotification(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract void invokeNotificationAdditionalAction(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse> done);

  public abstract void dismissNotification(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract void getNotificationList(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse> done);

  public abstract void registerEventOnNotificationAdded(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent> done);

  public abstract void registerEventOnNotificationRemoved(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent> done);

  public abstract void eventAck(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Ack request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);

  /**
   * The service is the first entry (index 0) in the services of the NotificationsProtos file
   * descriptor. Every identity check and every getMethods().get(n) lookup in this class depends on
   * this object.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.notifications.NotificationsProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Final, so no subclass can report a different descriptor than the one the dispatch checks
   * compare against.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Generic entry point: given a method descriptor, it casts the request and calls the typed
   * abstract method. The request must already be of that method's request type, typically built
   * from getRequestPrototype.
   */
  public final void callMethod(
      com.google.protobuf.Descriptors.MethodDescriptor method,
      com.google.protobuf.RpcController controller,
      com.google.protobuf.Message request,
      com.google.protobuf.RpcCallback<
        com.google.protobuf.Message> done) {
    // Rejects descriptors from other services before the index is trusted, for the same reason as
    // in the blocking wrapper.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    switch(method.getIndex()) {
      case 0:
        // specializeCallback adapts the generic Message callback to the typed one the method
        // expects, so a typed implementation can call done with its own response type.
        this.activateNotification(controller, (com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
              done));
        // Each case returns so control never falls through into the next method's dispatch.
        return;
      case 1:
        this.invokeNotificationAdditionalAction(controller, (com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse>specializeCallback(
              done));
        return;
      case 2:
        this.dismissNotification(controller, (com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
              done));
        return;
      case 3:
        this.getNotificationList(controller, (com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse>specializeCallback(
              done));
        return;
      case 4:
        this.registerEventOnNotificationAdded(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent>specializeCallback(
              done));
        return;
      case 5:
        this.registerEventOnNotificationRemoved(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent>specializeCallback(
              done));
        return;
      case 6:
        // Last valid index; the descriptor is assumed to hold exactly these seven methods.
        this.eventAck(controller, (com.taldevo.proto.rpc.services.common.Ack)request,
            com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
              done));
        return;
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Same mapping as the blocking wrapper's getRequestPrototype; both must change together if a
   * request type changes.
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
        return com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.common.Ack.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Response prototypes by index. Stub passes the same default instances to the channel, so the
   * two lists must agree.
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
        return com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * The channel is stored as given; every call on the returned Stub is sent through it.
   */
  public static Stub newStub(
      com.google.protobuf.RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * Because Stub extends the abstract service class and also implements Interface, it is itself a
   * Service. Calling callMethod on a Stub dispatches to the overrides below, which send the call
   * over the channel.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.notifications.Notifications implements Interface {
    private Stub(com.google.protobuf.RpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Final and set once in the private constructor, so a Stub stays bound to one channel for its
     * lifetime.
     */
    private final com.google.protobuf.RpcChannel channel;

    /**
     * Exposes the channel so callers can tell which transport this stub sends through.
     */
    public com.google.protobuf.RpcChannel getChannel() {
      return channel;
    }

    public  void activateNotification(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Sends method 0 with Empty as the response prototype. generalizeCallback turns the typed
      // done into a Message callback; it casts an Empty response directly and otherwise copies the
      // message into a new Empty built from the given default instance.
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

    public  void invokeNotificationAdditionalAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse> done) {
      // Index 1 must be the invokeNotificationAdditionalAction descriptor; the prototype and the
      // generalizeCallback class must both be InvokeNotificationAdditionalActionResponse.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse.class,
          com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse.getDefaultInstance()));
    }

    public  void dismissNotification(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Same shape as activateNotification, but uses index 2 and a DismissNotificationRequest.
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

    public  void getNotificationList(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse> done) {
      // Index 3, with GetNotificationListResponse as both the channel prototype and the callback
      // conversion target.
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse.class,
          com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse.getDefaultInstance()));
    }

    public  void registerEventOnNotificationAdded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent> done) {
      // Index 4; done receives a NotificationAddedEvent converted from whatever message the
      // channel delivers.
      channel.callMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent.class,
          com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent.getDefaultInstance()));
    }

    public  void registerEventOnNotificationRemoved(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent> done) {
      // Index 5; mirrors the added-event call with NotificationRemovedEvent.
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent.class,
          com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent.getDefaultInstance()));
    }

    public  void eventAck(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // Index 6, the last method; the response is adapted to NoResponse before done is called.
      channel.callMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.NoResponse.class,
          com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
    }
  }

  /**
   * Returns the interface type, so callers never see the private BlockingStub class.
   */
  public static BlockingInterface newBlockingStub(
      com.google.protobuf.BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Synchronous counterpart of Interface. Each method returns its response or throws
   * ServiceException instead of reporting through a callback.
   */
  public interface BlockingInterface {
    public com.taldevo.proto.rpc.services.common.Empty activateNotification(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse invokeNotificationAdditionalAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty dismissNotification(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse getNotificationList(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent registerEventOnNotificationAdded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent registerEventOnNotificationRemoved(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.common.NoResponse eventAck(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request)
        throws com.google.protobuf.ServiceException;
  }

  /**
   * Private implementation behind newBlockingStub; each method sends one call through the blocking
   * channel and casts the result.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Final, so each blocking stub is tied to the channel it was created with.
     */
    private final com.google.protobuf.BlockingRpcChannel channel;

    public com.taldevo.proto.rpc.services.common.Empty activateNotification(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest request)
        throws com.google.protobuf.ServiceException {
      // The cast assumes the channel returns a message of the prototype's type; any other Message
      // type makes it throw ClassCastException.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse invokeNotificationAdditionalAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest request)
        throws com.google.protobuf.ServiceException {
      // Index 1 again; the prototype and the cast must stay the same type as the declared return
      // type.
      return (com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.Empty dismissNotification(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest request)
        throws com.google.protobuf.ServiceException {
      // Index 2, returning Empty like activateNotification.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse getNotificationList(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest request)
        throws com.google.protobuf.ServiceException {
      // Index 3; the response is cast straight to GetNotificationListResponse.
      return (com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent registerEventOnNotificationAdded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 4; blocks until the channel returns a NotificationAddedEvent or throws.
      return (com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent registerEventOnNotificationRemoved(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 5, the removed-event counterpart of the call above.
      return (com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.NoResponse eventAck(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request)
        throws com.google.protobuf.ServiceException {
      // Index 6; the returned NoResponse is cast the same way as the other responses.
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }

  }

}

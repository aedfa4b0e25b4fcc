/*
 * Binds the fourteen operations of one protobuf RPC service to Java in several forms: an abstract
 * asynchronous Service, a callback Interface, a synchronous BlockingInterface, and client stubs
 * over an RpcChannel or a BlockingRpcChannel. Every form identifies an operation by its position
 * in the service descriptor, from index 0 for getDeviceTime to 13 for requestAttachment, so each
 * switch, each prototype table and each stub call must keep the same order. On the serving side, a
 * generic call enters callMethod or callBlockingMethod, is routed by that index, and has its
 * request cast to the concrete type. On the client side, each typed stub method becomes one
 * generic channel call that carries the method descriptor and a response prototype. The stubs hold
 * only their final channel; no other state is kept.
 */
package com.taldevo.proto.rpc.services.sms2;

import com.google.protobuf.BlockingRpcChannel;
import com.google.protobuf.BlockingService;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcChannel;
import com.google.protobuf.RpcController;
import com.google.protobuf.Service;

/**
 * Abstract asynchronous service: subclasses supply the fourteen typed methods, while the final
 * callMethod, getRequestPrototype and getResponsePrototype let generic RPC code invoke them and
 * parse their messages without knowing the types. Sms declares the same signatures as Interface
 * but does not implement it; newReflectiveService bridges the two, and Stub implements both.
 */
public abstract class Sms
    implements com.google.protobuf.Service {
  /**
   * Protected, so instances come only from subclasses, such as the anonymous one in
   * newReflectiveService or Stub below.
   */
  protected Sms() {}

  /**
   * Callback form of the service, for code that does not extend Sms. Each method receives the
   * controller, a typed request and a done callback that takes the typed response. Delivering a
   * result, or reporting failure through the controller, is left entirely to the implementation.
   */
  public interface Interface {
    /**
     * Index 0 in the service descriptor. The case numbers in every switch below mirror these
     * positions, but Java does not enforce that link, so reordering here alone changes nothing at
     * run time.
     */
    public abstract void getDeviceTime(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse> done);

    /**
     * Index 1. Its request and response types both belong to this package, unlike most methods
     * here, which take the common Empty as request.
     */
    public abstract void send(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.SendRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.SendResponse> done);

    public abstract void getConversations(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.ConversationsRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.ConversationsResponse> done);

    public abstract void getMessages(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.MessagesRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.MessagesResponse> done);

    /**
     * Indices 4 through 7 take an Empty request and answer with an event message instead of a
     * response. Nothing here limits how many times an implementation may run done for them.
     */
    public abstract void registerEventOnNewMessage(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.NewMessageEvent> done);

    public abstract void registerEventOnMessageDelivered(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent> done);

    public abstract void registerEventOnMessageDeleted(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent> done);

    public abstract void registerEventOnConversationChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent> done);

    /**
     * Index 8 takes Empty and returns a package-specific response, in the same pattern as indices
     * 0, 10 and 11.
     */
    public abstract void getNumbersToConversationMap(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse> done);

    public abstract void setSmsNotificationMute(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    public abstract void isSmsNotificationMuted(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse> done);

    public abstract void getCellularCarrierId(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse> done);

    /**
     * Index 12 answers with the common NoResponse, a different type from Empty, so
     * getResponsePrototype and both stubs use NoResponse for this slot.
     */
    public abstract void eventAck(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request,
        RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);

    /**
     * Index 13 is the last. Adding an operation to the service needs a new case in every switch
     * below and new stub methods; otherwise the default branches throw for the new index.
     */
    public abstract void requestAttachment(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.AttachmentRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.AttachmentResponse> done);

  }

  /**
   * Wraps an Interface so it can be registered wherever a Service is expected. The returned object
   * is an anonymous Sms whose fourteen methods pass their three arguments unchanged to impl.
   * Dispatch by descriptor, request casting and callback narrowing all come from the inherited
   * final callMethod. impl is captured by reference, so later changes inside that object are seen
   * by every call.
   */
  public static Service newReflectiveService(
      final Interface impl) {
    // Anonymous subclass. Sms already defines the descriptor lookup and callMethod, so only the
    // abstract operations need bodies here.
    return new Sms() {
      @Override
      public  void getDeviceTime(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse> done) {
        // Passes along the same controller, request and done, so whatever impl delivers reaches
        // the caller's callback with no wrapping or copying.
        impl.getDeviceTime(controller, request, done);
      }

      @Override
      public  void send(
          RpcController controller,
          com.taldevo.proto.rpc.services.sms2.SendRequest request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.SendResponse> done) {
        impl.send(controller, request, done);
      }

      @Override
      public  void getConversations(
          RpcController controller,
          com.taldevo.proto.rpc.services.sms2.ConversationsRequest request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.ConversationsResponse> done) {
        impl.getConversations(controller, request, done);
      }

      @Override
      public  void getMessages(
          RpcController controller,
          com.taldevo.proto.rpc.services.sms2.MessagesRequest request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.MessagesResponse> done) {
        impl.getMessages(controller, request, done);
      }

      @Override
      public  void registerEventOnNewMessage(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.NewMessageEvent> done) {
        // Event registrations forward the same way as plain calls, so any later runs of done by
        // impl go straight to the caller's callback.
        impl.registerEventOnNewMessage(controller, request, done);
      }

      @Override
      public  void registerEventOnMessageDelivered(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent> done) {
        impl.registerEventOnMessageDelivered(controller, request, done);
      }

      @Override
      public  void registerEventOnMessageDeleted(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent> done) {
        impl.registerEventOnMessageDeleted(controller, request, done);
      }

      @Override
      public  void registerEventOnConversationChanged(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent> done) {
        impl.registerEventOnConversationChanged(controller, request, done);
      }

      @Override
      public  void getNumbersToConversationMap(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse> done) {
        impl.getNumbersToConversationMap(controller, request, done);
      }

      @Override
      public  void setSmsNotificationMute(
          RpcController controller,
          com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest request,
          RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.setSmsNotificationMute(controller, request, done);
      }

      @Override
      public  void isSmsNotificationMuted(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse> done) {
        impl.isSmsNotificationMuted(controller, request, done);
      }

      @Override
      public  void getCellularCarrierId(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse> done) {
        impl.getCellularCarrierId(controller, request, done);
      }

      @Override
      public  void eventAck(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Ack request,
          RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        // The done passed on is already typed for NoResponse, so impl can deliver only that type
        // without an unchecked cast of its own.
        impl.eventAck(controller, request, done);
      }

      @Override
      public  void requestAttachment(
          RpcController controller,
          com.taldevo.proto.rpc.services.sms2.AttachmentRequest request,
          RpcCallback<com.taldevo.proto.rpc.services.sms2.AttachmentResponse> done) {
        impl.requestAttachment(controller, request, done);
      }

    };
  }

  /**
   * Blocking counterpart of newReflectiveService. It returns a BlockingService whose
   * callBlockingMethod routes a generic method descriptor to the matching BlockingInterface method
   * and returns that method's result as the response message.
   */
  public static BlockingService newReflectiveBlockingService(final BlockingInterface impl) {
    // Implements BlockingService directly instead of extending Sms, so it repeats the descriptor
    // check and both prototype tables rather than inheriting them.
    return new BlockingService() {
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        // Resolves to the static Sms.getDescriptor(), so this object and every Sms report the same
        // descriptor that the reference checks below compare against.
        return getDescriptor();
      }

      // There is no callback on this path; a ServiceException thrown by impl propagates unchanged
      // to whoever called callBlockingMethod.
      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          com.google.protobuf.RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // Reference comparison, not equality. The method must come from the exact descriptor
        // object that getDescriptor returns, for example through
        // getDescriptorForType().getMethods(). A descriptor for a same-named service obtained from
        // a separate parse of the same proto still fails this check.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // getIndex is the method's position inside its service, and the cases cover positions 0 to
        // 13. Example: the descriptor from getDescriptor().getMethods().get(3) has index 3, so the
        // request is cast to MessagesRequest and getMessages returns a MessagesResponse.
        switch(method.getIndex()) {
          case 0:
            // The cast throws ClassCastException if request is not an Empty, for instance when it
            // was parsed with another method's prototype. getRequestPrototype below gives the type
            // each index expects.
            return impl.getDeviceTime(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 1:
            return impl.send(controller, (com.taldevo.proto.rpc.services.sms2.SendRequest)request);
          case 2:
            return impl.getConversations(controller, (com.taldevo.proto.rpc.services.sms2.ConversationsRequest)request);
          case 3:
            return impl.getMessages(controller, (com.taldevo.proto.rpc.services.sms2.MessagesRequest)request);
          case 4:
            // In the blocking form, an event registration is answered by the single message impl
            // returns.
            return impl.registerEventOnNewMessage(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 5:
            return impl.registerEventOnMessageDelivered(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 6:
            return impl.registerEventOnMessageDeleted(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 7:
            return impl.registerEventOnConversationChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 8:
            return impl.getNumbersToConversationMap(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 9:
            // Case 9 casts to SmsNotificationMuteRequest. It is the only method here whose request
            // belongs to this package while its reply is the common Empty.
            return impl.setSmsNotificationMute(controller, (com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest)request);
          case 10:
            return impl.isSmsNotificationMuted(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 11:
            return impl.getCellularCarrierId(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 12:
            // The Ack cast here must match case 12 of getRequestPrototype, which hands out Ack's
            // default instance for parsing.
            return impl.eventAck(controller, (com.taldevo.proto.rpc.services.common.Ack)request);
          case 13:
            return impl.requestAttachment(controller, (com.taldevo.proto.rpc.services.sms2.AttachmentRequest)request);
          default:
            // Reached only if the service descriptor has more methods than these cases, because
            // the identity check already rejects descriptors from other services.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Returns the default instance of a method's request type, which RPC code can use as a
      // prototype to parse incoming bytes. Its entries must match the casts in callBlockingMethod
      // case by case, or parsed requests fail those casts.
      public final com.google.protobuf.Message
          getRequestPrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Eight of the fourteen methods take the common Empty, so several cases return the same
        // instance. Only cases 1, 2, 3, 9, 12 and 13 return other types.
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.sms2.SendRequest.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.sms2.ConversationsRequest.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.sms2.MessagesRequest.getDefaultInstance();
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
            return com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest.getDefaultInstance();
          case 10:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 11:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 12:
            // Index 12 expects the common Ack, matching the cast in case 12 of callBlockingMethod.
            return com.taldevo.proto.rpc.services.common.Ack.getDefaultInstance();
          case 13:
            return com.taldevo.proto.rpc.services.sms2.AttachmentRequest.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Returns the default instance of each method's reply type. Case 9 returns Empty and case 12
      // returns NoResponse, both from the common package; every other case returns a type from
      // this package.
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
            return com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.sms2.SendResponse.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.sms2.ConversationsResponse.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.sms2.MessagesResponse.getDefaultInstance();
          case 4:
            // Cases 4 to 7 return event messages rather than response messages, and each
            // registration has its own event type.
            return com.taldevo.proto.rpc.services.sms2.NewMessageEvent.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent.getDefaultInstance();
          case 8:
            return com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse.getDefaultInstance();
          case 9:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 10:
            return com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse.getDefaultInstance();
          case 11:
            return com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse.getDefaultInstance();
          case 12:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 13:
            return com.taldevo.proto.rpc.services.sms2.AttachmentResponse.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

    };
  }

  /**
   * Abstract operations that a concrete Sms must implement. callMethod reaches them by case
   * number, so their declaration order here has no effect; only the numbers in the switches
   * matter.
   */
  public abstract void getDeviceTime(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse> done);

  public abstract void send(
      RpcController controller,
      com.taldevo.proto.rpc.services.sms2.SendRequest request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.SendResponse> done);

  public abstract void getConversations(
      RpcController controller,
      com.taldevo.proto.rpc.services.sms2.ConversationsRequest request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.ConversationsResponse> done);

  public abstract void getMessages(
      RpcController controller,
      com.taldevo.proto.rpc.services.sms2.MessagesRequest request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.MessagesResponse> done);

  /**
   * callMethod returns as soon as this method returns, so a subclass may keep done and run it
   * later when an event arrives.
   */
  public abstract void registerEventOnNewMessage(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.NewMessageEvent> done);

  public abstract void registerEventOnMessageDelivered(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent> done);

  public abstract void registerEventOnMessageDeleted(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent> done);

  public abstract void registerEventOnConversationChanged(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent> done);

  public abstract void getNumbersToConversationMap(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse> done);

  /**
   * callMethod calls this with done already narrowed to a callback that takes Empty.
   */
  public abstract void setSmsNotificationMute(
      RpcController controller,
      com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest request,
      RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract void isSmsNotificationMuted(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse> done);

  public abstract void getCellularCarrierId(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse> done);

  public abstract void eventAck(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Ack request,
      RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);

  public abstract void requestAttachment(
      RpcController controller,
      com.taldevo.proto.rpc.services.sms2.AttachmentRequest request,
      RpcCallback<com.taldevo.proto.rpc.services.sms2.AttachmentResponse> done);

  /**
   * Takes the first service declared in the SmsProtos file descriptor. If another service were
   * listed before this one, every index-based dispatch and stub call would target that other
   * service. The reference checks below rely on SmsProtos.getDescriptor() returning the same
   * descriptor each time.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return SmsProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Instance form that Service requires. It is final, so subclasses such as Stub cannot report a
   * different descriptor.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Entry point for generic RPC code: it takes an untyped method descriptor, request and callback,
   * and calls the typed abstract method for that descriptor. The request is cast to the method's
   * type, and done is narrowed with RpcUtil.specializeCallback, an unchecked cast, so the typed
   * method can hand its response straight to the caller's generic callback. When done runs is up
   * to the typed method.
   */
  public final void callMethod(
      com.google.protobuf.Descriptors.MethodDescriptor method,
      com.google.protobuf.RpcController controller,
      com.google.protobuf.Message request,
      com.google.protobuf.RpcCallback<
        com.google.protobuf.Message> done) {
    // Same reference check as in the blocking service. An IllegalArgumentException here means the
    // descriptor came from another service or from another descriptor instance.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    // Example: for getDescriptor().getMethods().get(9), index 9 selects setSmsNotificationMute,
    // casts request to SmsNotificationMuteRequest and passes done typed for Empty, which matches
    // case 9 of getResponsePrototype.
    switch(method.getIndex()) {
      case 0:
        // The return after each call keeps control out of the next case. Without it, the switch
        // would fall through and invoke further methods with a request cast to the wrong type.
        this.getDeviceTime(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse>specializeCallback(
            done));
        return;
      case 1:
        this.send(controller, (com.taldevo.proto.rpc.services.sms2.SendRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.SendResponse>specializeCallback(
            done));
        return;
      case 2:
        this.getConversations(controller, (com.taldevo.proto.rpc.services.sms2.ConversationsRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.ConversationsResponse>specializeCallback(
            done));
        return;
      case 3:
        this.getMessages(controller, (com.taldevo.proto.rpc.services.sms2.MessagesRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.MessagesResponse>specializeCallback(
            done));
        return;
      case 4:
        this.registerEventOnNewMessage(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.NewMessageEvent>specializeCallback(
            done));
        return;
      case 5:
        this.registerEventOnMessageDelivered(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent>specializeCallback(
            done));
        return;
      case 6:
        this.registerEventOnMessageDeleted(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent>specializeCallback(
            done));
        return;
      case 7:
        this.registerEventOnConversationChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent>specializeCallback(
            done));
        return;
      case 8:
        this.getNumbersToConversationMap(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse>specializeCallback(
            done));
        return;
      case 9:
        this.setSmsNotificationMute(controller, (com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 10:
        this.isSmsNotificationMuted(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse>specializeCallback(
            done));
        return;
      case 11:
        this.getCellularCarrierId(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse>specializeCallback(
            done));
        return;
      case 12:
        this.eventAck(controller, (com.taldevo.proto.rpc.services.common.Ack)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 13:
        // Last case. A request of the wrong class throws ClassCastException while the arguments
        // are evaluated, before requestAttachment runs, so done is never called.
        this.requestAttachment(controller, (com.taldevo.proto.rpc.services.sms2.AttachmentRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms2.AttachmentResponse>specializeCallback(
            done));
        return;
      default:
        // Thrown as an Error rather than an Exception, so catch blocks for Exception around
        // callMethod do not intercept it.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Describes the same service as the blocking service's getRequestPrototype, so the two tables
   * must stay identical index by index.
   */
  public final com.google.protobuf.Message
      getRequestPrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getRequestPrototype() given method " +
        "descriptor for wrong service type.");
    }
    // Example: indices 0 and 10 both return Empty's default instance, although getDeviceTime and
    // isSmsNotificationMuted reply with unrelated types. The request prototype alone cannot tell
    // those methods apart.
    switch(method.getIndex()) {
      case 0:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.sms2.SendRequest.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.sms2.ConversationsRequest.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.sms2.MessagesRequest.getDefaultInstance();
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
        return com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest.getDefaultInstance();
      case 10:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 11:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 12:
        return com.taldevo.proto.rpc.services.common.Ack.getDefaultInstance();
      case 13:
        return com.taldevo.proto.rpc.services.sms2.AttachmentRequest.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Gives the prototype for each method's reply. Stub passes these same default instances on every
   * call it makes.
   */
  public final com.google.protobuf.Message
      getResponsePrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getResponsePrototype() given method " +
        "descriptor for wrong service type.");
    }
    // Must agree with the callback types in callMethod. For example, case 11 returns
    // CellularCarrierIdResponse because case 11 there narrows done to that type.
    switch(method.getIndex()) {
      case 0:
        return com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.sms2.SendResponse.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.sms2.ConversationsResponse.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.sms2.MessagesResponse.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.sms2.NewMessageEvent.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent.getDefaultInstance();
      case 8:
        return com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse.getDefaultInstance();
      case 9:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 10:
        return com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse.getDefaultInstance();
      case 11:
        return com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse.getDefaultInstance();
      case 12:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 13:
        return com.taldevo.proto.rpc.services.sms2.AttachmentResponse.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Factory for Stub, whose private constructor can be reached only from within Sms.
   */
  public static Stub newStub(
      RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * Client for the asynchronous API: each typed method becomes one channel.callMethod with the
   * method's descriptor, the request, a response prototype and a generalized callback. Because
   * Stub extends Sms, it also inherits callMethod, so generic code can invoke it by descriptor;
   * that call is routed back into these typed methods and then onto the channel.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.sms2.Sms implements Interface {
    private Stub(RpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Final and set once in the constructor, so every call on this stub goes through the same
     * channel.
     */
    private final RpcChannel channel;

    public RpcChannel getChannel() {
      return channel;
    }

    /**
     * Index 0 here must match case 0 in callMethod and in the prototype tables. The response
     * default instance is passed twice: once as the prototype the channel builds the reply from,
     * and once to generalizeCallback.
     */
    public  void getDeviceTime(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse> done) {
      // generalizeCallback turns the typed done into a callback that accepts any Message. If the
      // channel delivers a message of another class, the library merges it into a
      // DeviceTimeResponse builder taken from the default instance instead of failing a cast.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse.class,
          com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse.getDefaultInstance()));
    }

    public  void send(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.SendRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.SendResponse> done) {
      // Example: send uses getMethods().get(1), so method index 1 of the descriptor must be send,
      // the same slot where callMethod casts to SendRequest.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.SendResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.SendResponse.class,
          com.taldevo.proto.rpc.services.sms2.SendResponse.getDefaultInstance()));
    }

    public  void getConversations(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.ConversationsRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.ConversationsResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.ConversationsResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.ConversationsResponse.class,
          com.taldevo.proto.rpc.services.sms2.ConversationsResponse.getDefaultInstance()));
    }

    public  void getMessages(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.MessagesRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.MessagesResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.MessagesResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.MessagesResponse.class,
          com.taldevo.proto.rpc.services.sms2.MessagesResponse.getDefaultInstance()));
    }

    /**
     * Registration is a single channel call. The channel receives the wrapped callback, so whether
     * done runs once or for every event depends on the channel.
     */
    public  void registerEventOnNewMessage(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.NewMessageEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.NewMessageEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.NewMessageEvent.class,
          com.taldevo.proto.rpc.services.sms2.NewMessageEvent.getDefaultInstance()));
    }

    public  void registerEventOnMessageDelivered(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent.class,
          com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent.getDefaultInstance()));
    }

    public  void registerEventOnMessageDeleted(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent.class,
          com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent.getDefaultInstance()));
    }

    public  void registerEventOnConversationChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent.class,
          com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent.getDefaultInstance()));
    }

    public  void getNumbersToConversationMap(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse.class,
          com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse.getDefaultInstance()));
    }

    public  void setSmsNotificationMute(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // The reply type is the common Empty, matching case 9 of getResponsePrototype, so done
      // receives a typed completion with no package-specific payload.
      channel.callMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }

    public  void isSmsNotificationMuted(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse.class,
          com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse.getDefaultInstance()));
    }

    public  void getCellularCarrierId(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(11),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse.class,
          com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse.getDefaultInstance()));
    }

    public  void eventAck(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request,
        RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // Index 12 replies with NoResponse. The prototype and the class given to generalizeCallback
      // name the same type that callMethod case 12 uses.
      channel.callMethod(
        getDescriptor().getMethods().get(12),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.NoResponse.class,
          com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
    }

    public  void requestAttachment(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.AttachmentRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.sms2.AttachmentResponse> done) {
      // Last stub call. Its index 13 is the highest used anywhere here, so all dispatch tables end
      // at the same position.
      channel.callMethod(
        getDescriptor().getMethods().get(13),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.AttachmentResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms2.AttachmentResponse.class,
          com.taldevo.proto.rpc.services.sms2.AttachmentResponse.getDefaultInstance()));
    }
  }

  /**
   * Creates a synchronous client and returns it only as BlockingInterface, because BlockingStub is
   * private.
   */
  public static BlockingInterface newBlockingStub(
      BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Synchronous form of the service: each method returns its response directly and reports failure
   * by throwing ServiceException rather than through a callback. BlockingStub implements it for
   * clients, and newReflectiveBlockingService wraps it for servers.
   */
  public interface BlockingInterface {
    public com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse getDeviceTime(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.sms2.SendResponse send(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.SendRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.sms2.ConversationsResponse getConversations(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.ConversationsRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.sms2.MessagesResponse getMessages(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.MessagesRequest request)
        throws com.google.protobuf.ServiceException;

    /**
     * A blocking event registration can deliver only the single message it returns per call.
     */
    public com.taldevo.proto.rpc.services.sms2.NewMessageEvent registerEventOnNewMessage(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent registerEventOnMessageDelivered(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent registerEventOnMessageDeleted(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent registerEventOnConversationChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse getNumbersToConversationMap(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    /**
     * Returns the common Empty, so the call's outcome shows in whether ServiceException is thrown.
     */
    public com.taldevo.proto.rpc.services.common.Empty setSmsNotificationMute(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse isSmsNotificationMuted(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse getCellularCarrierId(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    /**
     * Returns NoResponse, the type that case 12 of callBlockingMethod passes back.
     */
    public com.taldevo.proto.rpc.services.common.NoResponse eventAck(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.sms2.AttachmentResponse requestAttachment(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.AttachmentRequest request)
        throws com.google.protobuf.ServiceException;
  }

  /**
   * Synchronous client: each method makes one callBlockingMethod on the channel with the method's
   * descriptor and a response prototype, then casts the returned Message to the declared type. It
   * keeps no state besides the final channel, so its behaviour across threads is that of the
   * channel.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(BlockingRpcChannel channel) {
      this.channel = channel;
    }

    private final BlockingRpcChannel channel;

    public com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse getDeviceTime(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // The cast throws ClassCastException if the channel returns a message of another class.
      // Passing DeviceTimeResponse's default instance as the prototype lets the channel build the
      // expected class.
      return (com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.DeviceTimeResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.sms2.SendResponse send(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.SendRequest request)
        throws com.google.protobuf.ServiceException {
      // Example: send uses descriptor index 1 and SendResponse as the prototype. A
      // ServiceException from the channel passes straight out of this method.
      return (com.taldevo.proto.rpc.services.sms2.SendResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.SendResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.sms2.ConversationsResponse getConversations(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.ConversationsRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms2.ConversationsResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.ConversationsResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.sms2.MessagesResponse getMessages(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.MessagesRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms2.MessagesResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.MessagesResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.sms2.NewMessageEvent registerEventOnNewMessage(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Even for an event registration, this blocks until the channel returns one NewMessageEvent.
      return (com.taldevo.proto.rpc.services.sms2.NewMessageEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.NewMessageEvent.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent registerEventOnMessageDelivered(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.MessageDeliveredEvent.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent registerEventOnMessageDeleted(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.MessageDeletedEvent.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent registerEventOnConversationChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse getNumbersToConversationMap(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.NumbersToConversationMapResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.Empty setSmsNotificationMute(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.SmsNotificationMuteRequest request)
        throws com.google.protobuf.ServiceException {
      // Index 9 replies with Empty; its result is whether ServiceException is thrown rather than
      // any returned data.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse isSmsNotificationMuted(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.SmsNotificationIsMutedResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse getCellularCarrierId(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(11),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.CellularCarrierIdResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.NoResponse eventAck(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request)
        throws com.google.protobuf.ServiceException {
      // Index 12, matching case 12 of callBlockingMethod, whose NoResponse is cast here.
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(12),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.sms2.AttachmentResponse requestAttachment(
        RpcController controller,
        com.taldevo.proto.rpc.services.sms2.AttachmentRequest request)
        throws com.google.protobuf.ServiceException {
      // Index 13 closes the table. Each blocking stub index must equal the one the asynchronous
      // Stub uses for the same name, since both read getDescriptor().getMethods().
      return (com.taldevo.proto.rpc.services.sms2.AttachmentResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(13),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms2.AttachmentResponse.getDefaultInstance());
    }

  }

}

/*
 * Exposes an SMS remote service through the protobuf RPC API in four forms: the abstract Sms
 * service, a wrapper around an Interface implementation, an asynchronous Stub over an RpcChannel,
 * and a blocking stub over a BlockingRpcChannel. Every form identifies its thirteen methods by
 * their index in the service descriptor returned by getDescriptor, from 0 for getDeviceTime to 12
 * for eventAck. Server code receives a MethodDescriptor and raw Message, checks that the
 * descriptor belongs to this service, switches on its index, casts the request and calls the typed
 * method. Client stubs go the other way, turning each typed call into a channel call with the
 * descriptor at the same index and a default response instance. The per-index request and response
 * prototypes let callers parse bytes before dispatch, so all index tables here must stay in step
 * with the descriptor's method order.
 */
package com.taldevo.proto.rpc.services.sms;

/**
 * Abstract base that fixes the descriptor-driven dispatch in final methods and leaves the thirteen
 * typed methods abstract; a subclass only fills in the typed methods, and callMethod,
 * getRequestPrototype and getResponsePrototype route to them by index.
 */
public abstract class Sms
    implements com.google.protobuf.Service {
  /**
   * Protected, so instances come only from subclasses: the anonymous wrapper built in
   * newReflectiveService and the Stub class.
   */
  protected Sms() {}
  
  /**
   * Plain asynchronous contract with the same thirteen methods as Sms, for code that implements
   * the service without subclassing it; newReflectiveService adapts it and Stub also implements
   * it.
   */
  public interface Interface {
    /**
     * Index 0 in the service descriptor; the request carries no data and the result arrives
     * through done as a DeviceTimeResponse rather than as a return value.
     */
    public abstract void getDeviceTime(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.DeviceTimeResponse> done);
    
    /**
     * Index 1; the only method that takes a SendRequest, and its result is handed to done as a
     * SendResponse.
     */
    public abstract void send(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.SendRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.SendResponse> done);
    
    /**
     * Index 2, taking a ConversationsRequest and answering through done with a
     * ConversationsResponse.
     */
    public abstract void getConversations(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.ConversationsRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.ConversationsResponse> done);
    
    /**
     * Index 3, taking a MessagesRequest and answering through done with a MessagesResponse.
     */
    public abstract void getMessages(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.MessagesRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessagesResponse> done);
    
    /**
     * Indices 4 to 7 are the four registerEventOn methods; each takes an Empty request and is
     * typed to deliver its own event message through done instead of a separate response type.
     */
    public abstract void registerEventOnNewMessage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.NewMessageEvent> done);
    
    public abstract void registerEventOnMessageDelivered(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent> done);
    
    public abstract void registerEventOnMessageDeleted(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessageDeletedEvent> done);
    
    public abstract void registerEventOnConversationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.ConversationChangedEvent> done);
    
    /**
     * Index 8, an Empty request answered with a NumbersToConversationMapResponse.
     */
    public abstract void getNumbersToConversationMap(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse> done);
    
    /**
     * Index 9 is the reverse of most methods here: the input is a SmsNotificationMuteRequest and
     * the output is Empty, so done receives a message with no fields to read.
     */
    public abstract void setSmsNotificationMute(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.SmsNotificationMuteRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 10 reads back the mute state set through index 9, answering with a
     * SmsNotificationIsMutedResponse for an Empty request.
     */
    public abstract void isSmsNotificationMuted(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse> done);
    
    /**
     * Index 11, an Empty request answered with a CellularCarrierIdResponse.
     */
    public abstract void getCellularCarrierId(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse> done);
    
    /**
     * Index 12, the last one; it takes an Ack from the shared common package and answers with
     * NoResponse, so any future method must take index 13 and extend every switch below.
     */
    public abstract void eventAck(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
  }
  
  /**
   * Wraps an Interface implementation as a full protobuf Service; the result inherits callMethod
   * from Sms, so a call for index 3 is cast to MessagesRequest there and lands in
   * impl.getMessages. A null impl is not checked here and only fails, with a NullPointerException,
   * on the first forwarded call.
   */
  public static com.google.protobuf.Service newReflectiveService(
      final Interface impl) {
    // Anonymous subclass that captures impl; each override only forwards its three arguments
    // unchanged, so the controller and callback impl sees are exactly those passed to callMethod
    // after specialization.
    return new Sms() {
      @java.lang.Override
      public  void getDeviceTime(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.DeviceTimeResponse> done) {
        // Forwarding keeps the same done callback, so the impl decides when, and whether, the
        // DeviceTimeResponse is delivered.
        impl.getDeviceTime(controller, request, done);
      }
      
      @java.lang.Override
      public  void send(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.sms.SendRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.SendResponse> done) {
        // Same forwarding as above; SendRequest has already been cast by Sms.callMethod before
        // this override runs.
        impl.send(controller, request, done);
      }
      
      @java.lang.Override
      public  void getConversations(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.sms.ConversationsRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.ConversationsResponse> done) {
        impl.getConversations(controller, request, done);
      }
      
      @java.lang.Override
      public  void getMessages(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.sms.MessagesRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessagesResponse> done) {
        impl.getMessages(controller, request, done);
      }
      
      @java.lang.Override
      public  void registerEventOnNewMessage(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.NewMessageEvent> done) {
        impl.registerEventOnNewMessage(controller, request, done);
      }
      
      @java.lang.Override
      public  void registerEventOnMessageDelivered(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent> done) {
        impl.registerEventOnMessageDelivered(controller, request, done);
      }
      
      @java.lang.Override
      public  void registerEventOnMessageDeleted(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessageDeletedEvent> done) {
        impl.registerEventOnMessageDeleted(controller, request, done);
      }
      
      @java.lang.Override
      public  void registerEventOnConversationChanged(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.ConversationChangedEvent> done) {
        impl.registerEventOnConversationChanged(controller, request, done);
      }
      
      @java.lang.Override
      public  void getNumbersToConversationMap(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse> done) {
        // Forwards index 8 unchanged to the wrapped implementation.
        impl.getNumbersToConversationMap(controller, request, done);
      }
      
      @java.lang.Override
      public  void setSmsNotificationMute(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.sms.SmsNotificationMuteRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        // Forwards index 9; the impl is expected to answer done with an Empty message since that
        // is the declared response type.
        impl.setSmsNotificationMute(controller, request, done);
      }
      
      @java.lang.Override
      public  void isSmsNotificationMuted(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse> done) {
        impl.isSmsNotificationMuted(controller, request, done);
      }
      
      @java.lang.Override
      public  void getCellularCarrierId(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse> done) {
        impl.getCellularCarrierId(controller, request, done);
      }
      
      @java.lang.Override
      public  void eventAck(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Ack request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        // Forwards index 12, the Ack request, to the wrapped implementation.
        impl.eventAck(controller, request, done);
      }
      
    };
  }
  
  /**
   * Builds a synchronous server-side service from a BlockingInterface implementation:
   * callBlockingMethod returns the impl's response directly instead of going through a callback,
   * and the two prototype methods let a transport parse request bytes and build response builders
   * by index before the call.
   */
  public static com.google.protobuf.BlockingService
      newReflectiveBlockingService(final BlockingInterface impl) {
    return new com.google.protobuf.BlockingService() {
      // Reports the same static descriptor as Sms, so the identity checks below and in any
      // transport compare against one object.
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      
      // Validates the descriptor, picks the typed method by index, casts the request and returns
      // the impl's result; a ServiceException thrown by the impl passes straight through to the
      // caller.
      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          com.google.protobuf.RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // Uses reference inequality, so a method descriptor from another service, or from a
        // separately built copy of this service's file descriptor, is rejected with
        // IllegalArgumentException even if names match.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // Index chooses the method; for example a descriptor with index 9 casts the request to
        // SmsNotificationMuteRequest and returns the Empty that impl.setSmsNotificationMute
        // produces.
        switch(method.getIndex()) {
          case 0:
            // The cast throws ClassCastException if the caller passes a request of another message
            // type; a null request passes the cast and reaches the impl as null.
            return impl.getDeviceTime(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 1:
            return impl.send(controller, (com.taldevo.proto.rpc.services.sms.SendRequest)request);
          case 2:
            return impl.getConversations(controller, (com.taldevo.proto.rpc.services.sms.ConversationsRequest)request);
          case 3:
            return impl.getMessages(controller, (com.taldevo.proto.rpc.services.sms.MessagesRequest)request);
          case 4:
            // Indices 4 through 8, 10 and 11 all take Empty, so the casts cannot tell those calls
            // apart; only the descriptor index decides which method runs.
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
            return impl.setSmsNotificationMute(controller, (com.taldevo.proto.rpc.services.sms.SmsNotificationMuteRequest)request);
          case 10:
            return impl.isSmsNotificationMuted(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 11:
            return impl.getCellularCarrierId(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 12:
            return impl.eventAck(controller, (com.taldevo.proto.rpc.services.common.Ack)request);
          default:
            // Reached only if the descriptor holds a method index beyond 12, which happens when
            // the service gains a method but this switch does not.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
      // Returns the default instance of the request type for a method, for example SendRequest for
      // index 1, so a transport can call newBuilderForType on it and parse incoming bytes into the
      // right class.
      public final com.google.protobuf.Message
          getRequestPrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Must list the same request types, in the same index order, as the casts in
        // callBlockingMethod, otherwise parsed requests would fail those casts.
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.sms.SendRequest.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.sms.ConversationsRequest.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.sms.MessagesRequest.getDefaultInstance();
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
            return com.taldevo.proto.rpc.services.sms.SmsNotificationMuteRequest.getDefaultInstance();
          case 10:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 11:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 12:
            return com.taldevo.proto.rpc.services.common.Ack.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
      // Returns the default instance of each response type, for example
      // SmsNotificationIsMutedResponse for index 10, which a caller can use as a template for
      // building or parsing the reply.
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
            return com.taldevo.proto.rpc.services.sms.DeviceTimeResponse.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.sms.SendResponse.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.sms.ConversationsResponse.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.sms.MessagesResponse.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.sms.NewMessageEvent.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.sms.MessageDeletedEvent.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.sms.ConversationChangedEvent.getDefaultInstance();
          case 8:
            return com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse.getDefaultInstance();
          case 9:
            // Index 9 returns Empty here while its request prototype is
            // SmsNotificationMuteRequest; the two tables are independent per index.
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 10:
            return com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse.getDefaultInstance();
          case 11:
            return com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse.getDefaultInstance();
          case 12:
            // Index 12 yields NoResponse, matching the return type of BlockingInterface.eventAck.
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
    };
  }
  
  /**
   * Abstract typed entry for index 0; callMethod reaches it through the switch below, and Stub
   * implements it by sending the call over its channel.
   */
  public abstract void getDeviceTime(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.DeviceTimeResponse> done);
  
  public abstract void send(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.sms.SendRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.SendResponse> done);
  
  public abstract void getConversations(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.sms.ConversationsRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.ConversationsResponse> done);
  
  public abstract void getMessages(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.sms.MessagesRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessagesResponse> done);
  
  /**
   * Subclasses receive the event callbacks here typed as NewMessageEvent; the generic Message
   * callback from callMethod has already been specialized.
   */
  public abstract void registerEventOnNewMessage(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.NewMessageEvent> done);
  
  public abstract void registerEventOnMessageDelivered(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent> done);
  
  public abstract void registerEventOnMessageDeleted(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessageDeletedEvent> done);
  
  public abstract void registerEventOnConversationChanged(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.ConversationChangedEvent> done);
  
  public abstract void getNumbersToConversationMap(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse> done);
  
  /**
   * Index 9 again, with the result delivered to done as Empty once the mute state is applied.
   */
  public abstract void setSmsNotificationMute(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.sms.SmsNotificationMuteRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  public abstract void isSmsNotificationMuted(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse> done);
  
  public abstract void getCellularCarrierId(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse> done);
  
  /**
   * Index 12, the final abstract method; the thirteen abstract methods here match the thirteen
   * switch cases in each dispatcher.
   */
  public abstract void eventAck(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Ack request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  /**
   * Static so nested classes and static factories can reach the descriptor without an instance; it
   * picks the first service declared in the descriptor of SmsProtos, so that service must stay at
   * position 0 there.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    // Each call walks the file descriptor and list again; it is the same object every time, which
    // is what the identity checks rely on.
    return com.taldevo.proto.rpc.services.sms.SmsProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Final, so no subclass, Stub included, can report a different descriptor than the one the
   * dispatchers check against.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  
  /**
   * Generic server entry: checks the descriptor, then routes by index to the typed abstract method
   * with the request cast and the Message callback narrowed to the response type; it returns as
   * soon as the typed method returns, without waiting for done to be called.
   */
  public final void callMethod(
      com.google.protobuf.Descriptors.MethodDescriptor method,
      com.google.protobuf.RpcController controller,
      com.google.protobuf.Message request,
      com.google.protobuf.RpcCallback<
        com.google.protobuf.Message> done) {
    // Same reference check as in the blocking service; a null method throws NullPointerException
    // here before any dispatch.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    // Example: index 3 casts the request to MessagesRequest and wraps done so the implementation
    // can pass a MessagesResponse to a callback declared for Message.
    switch(method.getIndex()) {
      case 0:
        // specializeCallback only changes the callback's static type, so whatever the
        // implementation passes to it, including null, reaches the original done.
        this.getDeviceTime(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms.DeviceTimeResponse>specializeCallback(
            done));
        return;
      case 1:
        this.send(controller, (com.taldevo.proto.rpc.services.sms.SendRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms.SendResponse>specializeCallback(
            done));
        return;
      case 2:
        this.getConversations(controller, (com.taldevo.proto.rpc.services.sms.ConversationsRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms.ConversationsResponse>specializeCallback(
            done));
        return;
      case 3:
        this.getMessages(controller, (com.taldevo.proto.rpc.services.sms.MessagesRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms.MessagesResponse>specializeCallback(
            done));
        return;
      case 4:
        this.registerEventOnNewMessage(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms.NewMessageEvent>specializeCallback(
            done));
        return;
      case 5:
        this.registerEventOnMessageDelivered(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent>specializeCallback(
            done));
        return;
      case 6:
        this.registerEventOnMessageDeleted(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms.MessageDeletedEvent>specializeCallback(
            done));
        return;
      case 7:
        this.registerEventOnConversationChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms.ConversationChangedEvent>specializeCallback(
            done));
        return;
      case 8:
        this.getNumbersToConversationMap(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse>specializeCallback(
            done));
        return;
      case 9:
        // Index 9 narrows done to accept Empty, the response type of setSmsNotificationMute.
        this.setSmsNotificationMute(controller, (com.taldevo.proto.rpc.services.sms.SmsNotificationMuteRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 10:
        this.isSmsNotificationMuted(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse>specializeCallback(
            done));
        return;
      case 11:
        this.getCellularCarrierId(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse>specializeCallback(
            done));
        return;
      case 12:
        this.eventAck(controller, (com.taldevo.proto.rpc.services.common.Ack)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      default:
        // Unreachable while the descriptor lists exactly 13 methods; a 14th method in the
        // descriptor would land here and throw AssertionError.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Instance counterpart of the blocking service's table, giving the request default instance per
   * index so a server can parse bytes before calling callMethod.
   */
  public final com.google.protobuf.Message
      getRequestPrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getRequestPrototype() given method " +
        "descriptor for wrong service type.");
    }
    // Same order as the casts in callMethod; index 12 returns the Ack default instance, indices 1,
    // 2, 3 and 9 the request-specific types, and every other index Empty.
    switch(method.getIndex()) {
      case 0:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.sms.SendRequest.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.sms.ConversationsRequest.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.sms.MessagesRequest.getDefaultInstance();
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
        return com.taldevo.proto.rpc.services.sms.SmsNotificationMuteRequest.getDefaultInstance();
      case 10:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 11:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 12:
        return com.taldevo.proto.rpc.services.common.Ack.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Gives the response default instance per index; Stub passes the same instances to the channel
   * directly rather than through this method.
   */
  public final com.google.protobuf.Message
      getResponsePrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getResponsePrototype() given method " +
        "descriptor for wrong service type.");
    }
    // Must agree with the response types used by the Stub and BlockingStub calls for the same
    // index.
    switch(method.getIndex()) {
      case 0:
        return com.taldevo.proto.rpc.services.sms.DeviceTimeResponse.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.sms.SendResponse.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.sms.ConversationsResponse.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.sms.MessagesResponse.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.sms.NewMessageEvent.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.sms.MessageDeletedEvent.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.sms.ConversationChangedEvent.getDefaultInstance();
      case 8:
        return com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse.getDefaultInstance();
      case 9:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 10:
        return com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse.getDefaultInstance();
      case 11:
        return com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse.getDefaultInstance();
      case 12:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * The only way to create a Stub, since its constructor is private; a null channel is accepted
   * here and fails only when a method is first called.
   */
  public static Stub newStub(
      com.google.protobuf.RpcChannel channel) {
    return new Stub(channel);
  }
  
  /**
   * Client proxy that is at once a Service and an Interface: typed calls go to the channel, and
   * because it inherits the final callMethod from Sms, a generic call with index 2 is cast, sent
   * to getConversations here and then out over the channel with that same index.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.sms.Sms implements Interface {
    /**
     * Stores the channel without checks; everything the stub does goes through this single field.
     */
    private Stub(com.google.protobuf.RpcChannel channel) {
      this.channel = channel;
    }
    
    /**
     * Final, so a stub is bound to one channel for its whole life; calls on the same stub share it
     * and any ordering or concurrency it imposes.
     */
    private final com.google.protobuf.RpcChannel channel;
    
    /**
     * Exposes the bound channel so callers can reuse it, for example to create more stubs for the
     * same connection.
     */
    public com.google.protobuf.RpcChannel getChannel() {
      return channel;
    }
    
    /**
     * Asynchronous client call for index 0: builds nothing itself and returns once the channel has
     * taken the call; the response later reaches done.
     */
    public  void getDeviceTime(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.DeviceTimeResponse> done) {
      // Passes the descriptor at index 0, the caller's controller and request, the
      // DeviceTimeResponse default instance as the response prototype, and a callback adapter; the
      // adapter lets the channel answer with a generic Message while done still receives a
      // DeviceTimeResponse, converting through the default instance when the returned class
      // differs.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.DeviceTimeResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms.DeviceTimeResponse.class,
          com.taldevo.proto.rpc.services.sms.DeviceTimeResponse.getDefaultInstance()));
    }
    
    public  void send(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.SendRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.SendResponse> done) {
      // Index 1 must match the position of send in the service descriptor; a wrong index would
      // send SendRequest under another method's descriptor.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.SendResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms.SendResponse.class,
          com.taldevo.proto.rpc.services.sms.SendResponse.getDefaultInstance()));
    }
    
    public  void getConversations(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.ConversationsRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.ConversationsResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.ConversationsResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms.ConversationsResponse.class,
          com.taldevo.proto.rpc.services.sms.ConversationsResponse.getDefaultInstance()));
    }
    
    public  void getMessages(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.MessagesRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessagesResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.MessagesResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms.MessagesResponse.class,
          com.taldevo.proto.rpc.services.sms.MessagesResponse.getDefaultInstance()));
    }
    
    public  void registerEventOnNewMessage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.NewMessageEvent> done) {
      // Event registration for index 4 takes the same shape as the plain calls; the channel
      // decides how it uses the adapted done callback for the NewMessageEvent responses.
      channel.callMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.NewMessageEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms.NewMessageEvent.class,
          com.taldevo.proto.rpc.services.sms.NewMessageEvent.getDefaultInstance()));
    }
    
    public  void registerEventOnMessageDelivered(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent.class,
          com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent.getDefaultInstance()));
    }
    
    public  void registerEventOnMessageDeleted(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.MessageDeletedEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.MessageDeletedEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms.MessageDeletedEvent.class,
          com.taldevo.proto.rpc.services.sms.MessageDeletedEvent.getDefaultInstance()));
    }
    
    public  void registerEventOnConversationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.ConversationChangedEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.ConversationChangedEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms.ConversationChangedEvent.class,
          com.taldevo.proto.rpc.services.sms.ConversationChangedEvent.getDefaultInstance()));
    }
    
    public  void getNumbersToConversationMap(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse.class,
          com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse.getDefaultInstance()));
    }
    
    public  void setSmsNotificationMute(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.SmsNotificationMuteRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 9 uses Empty as both the response prototype and the callback target type, since
      // setSmsNotificationMute answers with no data.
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
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse.class,
          com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse.getDefaultInstance()));
    }
    
    public  void getCellularCarrierId(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(11),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse.class,
          com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse.getDefaultInstance()));
    }
    
    public  void eventAck(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // Index 12 sends the Ack and expects NoResponse; the adapter converts whatever the channel
      // returns to NoResponse before done sees it.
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
    
  }
  
  /**
   * Creates the synchronous client; the result is typed as BlockingInterface because BlockingStub
   * is private, so callers depend only on the interface.
   */
  public static BlockingInterface newBlockingStub(
      com.google.protobuf.BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }
  
  /**
   * Synchronous contract: each of the thirteen methods returns its response directly and reports
   * failure by throwing ServiceException instead of through a controller and callback.
   */
  public interface BlockingInterface {
    public com.taldevo.proto.rpc.services.sms.DeviceTimeResponse getDeviceTime(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    /**
     * Blocking form of index 1: returns a SendResponse or throws ServiceException.
     */
    public com.taldevo.proto.rpc.services.sms.SendResponse send(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.SendRequest request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.sms.ConversationsResponse getConversations(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.ConversationsRequest request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.sms.MessagesResponse getMessages(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.MessagesRequest request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.sms.NewMessageEvent registerEventOnNewMessage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent registerEventOnMessageDelivered(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.sms.MessageDeletedEvent registerEventOnMessageDeleted(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.sms.ConversationChangedEvent registerEventOnConversationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse getNumbersToConversationMap(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    /**
     * Index 9 in blocking form; the returned Empty carries no fields, so success is signalled only
     * by the absence of a ServiceException.
     */
    public com.taldevo.proto.rpc.services.common.Empty setSmsNotificationMute(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.SmsNotificationMuteRequest request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse isSmsNotificationMuted(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse getCellularCarrierId(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    /**
     * Index 12 in blocking form, returning NoResponse for the Ack sent.
     */
    public com.taldevo.proto.rpc.services.common.NoResponse eventAck(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request)
        throws com.google.protobuf.ServiceException;
  }
  
  /**
   * Synchronous client proxy: each method sends its descriptor by index and a response prototype
   * over the blocking channel, then casts the returned Message to the declared type.
   */
  private static final class BlockingStub implements BlockingInterface {
    /**
     * Reachable only through newBlockingStub; the channel is stored without checks, as with Stub.
     */
    private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
      this.channel = channel;
    }
    
    /**
     * The one blocking channel every call of this stub uses.
     */
    private final com.google.protobuf.BlockingRpcChannel channel;
    
    /**
     * Index 0 in blocking form; the call does not return until the channel yields a response or
     * throws.
     */
    public com.taldevo.proto.rpc.services.sms.DeviceTimeResponse getDeviceTime(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // The cast trusts the channel to return an instance of the prototype's class; any other
      // Message type fails here with ClassCastException, unlike Stub, whose callback adapter
      // converts mismatched types.
      return (com.taldevo.proto.rpc.services.sms.DeviceTimeResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.DeviceTimeResponse.getDefaultInstance());
    }
    
    
    /**
     * Index 1; the SendResponse default instance tells the channel which type to build from the
     * reply.
     */
    public com.taldevo.proto.rpc.services.sms.SendResponse send(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.SendRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms.SendResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.SendResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.sms.ConversationsResponse getConversations(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.ConversationsRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms.ConversationsResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.ConversationsResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.sms.MessagesResponse getMessages(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.MessagesRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms.MessagesResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.MessagesResponse.getDefaultInstance());
    }
    
    
    /**
     * Index 4 returns a single NewMessageEvent per blocking call, since this form has no callback
     * to receive further events.
     */
    public com.taldevo.proto.rpc.services.sms.NewMessageEvent registerEventOnNewMessage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms.NewMessageEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.NewMessageEvent.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent registerEventOnMessageDelivered(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.MessageDeliveredEvent.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.sms.MessageDeletedEvent registerEventOnMessageDeleted(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms.MessageDeletedEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.MessageDeletedEvent.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.sms.ConversationChangedEvent registerEventOnConversationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms.ConversationChangedEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.ConversationChangedEvent.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse getNumbersToConversationMap(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.NumbersToConversationMapResponse.getDefaultInstance());
    }
    
    
    /**
     * Index 9; the returned Empty is cast like every other response here.
     */
    public com.taldevo.proto.rpc.services.common.Empty setSmsNotificationMute(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.sms.SmsNotificationMuteRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse isSmsNotificationMuted(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 10 pairs with index 9: it reads back the mute state that setSmsNotificationMute
      // sets.
      return (com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.SmsNotificationIsMutedResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse getCellularCarrierId(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(11),
        controller,
        request,
        com.taldevo.proto.rpc.services.sms.CellularCarrierIdResponse.getDefaultInstance());
    }
    
    
    /**
     * Index 12, the last method; its descriptor position, prototype and cast type must stay
     * consistent with every other table in this class.
     */
    public com.taldevo.proto.rpc.services.common.NoResponse eventAck(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Ack request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(12),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
  }
  
}

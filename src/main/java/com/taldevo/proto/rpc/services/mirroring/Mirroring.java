/*
 * Declares a protobuf RPC service with 26 methods, each identified only by its position 0 to 25 in
 * the service descriptor returned by getDescriptor. On the serving side, callMethod (for Mirroring
 * subclasses and the adapter from newReflectiveService) and callBlockingMethod (for the adapter
 * from newReflectiveBlockingService) switch on that index. Each casts the untyped request to the
 * method's request class and hands it to the typed method. On the calling side, Stub sends each
 * asynchronous call over an RpcChannel and BlockingStub sends each synchronous call over a
 * BlockingRpcChannel, both choosing the method descriptor by the same index. Index, request class
 * and response class must agree across every switch, both prototype tables and both stubs, because
 * nothing else ties them together.
 */
package com.taldevo.proto.rpc.services.mirroring;

import com.google.protobuf.BlockingService;
import com.google.protobuf.Service;

/**
 * Base for asynchronous implementations. A subclass supplies the 26 abstract methods and inherits
 * callMethod, the two prototype lookups and getDescriptorForType. Together these let a generic RPC
 * server route a MethodDescriptor plus an untyped Message to the matching typed method. The class
 * does not implement Interface itself. Stub and the anonymous class built by newReflectiveService
 * are the subclasses that appear here.
 */
public abstract class Mirroring 
    implements com.google.protobuf.Service {
  /**
   * Protected, so instances come only from subclasses. The class declares no fields, so
   * construction does no work and all behaviour comes from the subclass overrides of the abstract
   * methods.
   */
  protected Mirroring() {}
  
  /**
   * Callback form of the service. Each method takes an RpcController, a typed request and an
   * RpcCallback typed to its response, and returns void, so a result can reach the caller only
   * through the callback. Stub implements this by sending over an RpcChannel; newReflectiveService
   * wraps any other implementation into a Service that callMethod can drive.
   */
  public interface Interface {
    /**
     * Descriptor index 0. It is the only method whose callback takes StartMirroringResponse, so
     * callMethod case 0, both response-prototype case 0 entries and Stub's getMethods().get(0)
     * must all stay on this method.
     */
    public abstract void startMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse> done);
    
    /**
     * Index 1, Empty in and Empty out. Eight methods share this exact pair: indices 1, 2, 3, 5, 6,
     * 7, 19 and 23. If two of them swapped indices in one switch, every cast would still succeed
     * and the wrong method would run without any exception.
     */
    public abstract void interruptPendingAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 2, Empty to Empty. Its types match indices 1 and 3 on both sides, so only the index
     * number in callMethod, callBlockingMethod and the stubs keeps these calls apart.
     */
    public abstract void stopMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 3, Empty to Empty. It is the last of four consecutive methods, indices 0 to 3, whose
     * requests are all Empty.
     */
    public abstract void teardownMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 4, the only method that takes a NavigateRequest. A request of any other class sent
     * under index 4 fails the cast in callMethod with ClassCastException before reaching the
     * implementation. The Empty response means the callback's argument carries no fields.
     */
    public abstract void navigate(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.NavigateRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 5, Empty to Empty. It shares both types with its neighbours at 6 and 7, so the index
     * alone selects it.
     */
    public abstract void toggleRotation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 6, Empty to Empty. The request carries no data, so the implementation gets nothing
     * from the caller beyond the controller.
     */
    public abstract void launchLanguageSettings(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 7, Empty to Empty. It is the last of the run of Empty-to-Empty methods that starts at
     * index 5.
     */
    public abstract void wakeup(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 8, the only method answering with PhysicalNavigationResponse. A caller reads the
     * answer from the message handed to done, not from a return value.
     */
    public abstract void hasPhysicalNavigation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse> done);
    
    /**
     * Index 9, the first of seven methods (9 to 15) whose callback takes NoResponse. Each of the
     * seven has its own request class, so a request sent under the wrong index among them fails at
     * the cast instead of reaching the wrong method.
     */
    public abstract void touch(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.TouchRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
    /**
     * Index 10: MouseRequest in, NoResponse out. It shares the response type with indices 9 to 15
     * but no other method takes MouseRequest.
     */
    public abstract void mouse(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.MouseRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
    /**
     * Index 11: ScrollRequest in, NoResponse out. Routing rests on the index together with the
     * ScrollRequest cast in callMethod case 11.
     */
    public abstract void scroll(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.ScrollRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
    /**
     * Index 12: KeyPressRequest in, NoResponse out. It is distinct from keyDown and keyUp at 14
     * and 15, which use their own request classes.
     */
    public abstract void keyPress(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyPressRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
    /**
     * Index 13, the only method taking StringRequest. Like the rest of 9 to 15, its callback type
     * is NoResponse.
     */
    public abstract void sendString(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.StringRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
    /**
     * Index 14: KeyDownRequest in, NoResponse out. Because the request classes of 14 and 15
     * differ, crossing keyDown and keyUp indices would raise ClassCastException rather than send
     * the opposite event.
     */
    public abstract void keyDown(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyDownRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
    /**
     * Index 15, the last method answering NoResponse. Index 16 returns to Empty requests.
     */
    public abstract void keyUp(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyUpRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
    /**
     * Index 16: Empty in, ClipItem out. It has the same signature as cut at 17, so only the index
     * distinguishes the two.
     */
    public abstract void copy(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.ClipItem> done);
    
    /**
     * Index 17: Empty in, ClipItem out. The ClipItem it answers with is the same message class
     * that paste at index 18 accepts as its request.
     */
    public abstract void cut(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.ClipItem> done);
    
    /**
     * Index 18, the only method whose request is ClipItem. A ClipItem received from copy or cut
     * can be passed here as it is, with no conversion between types.
     */
    public abstract void paste(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.ClipItem request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 19, Empty to Empty, placed after the three ClipItem methods at 16 to 18.
     */
    public abstract void selectAll(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 20, the first of six register methods at indices 20 to 25. Each takes an Empty request
     * and passes done a message of its own event type. This one uses
     * MirroringPermissionStateEvent, which is also what both response-prototype tables give for
     * index 20.
     */
    public abstract void registerEventOnCapturingPermissionRequired(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent> done);
    
    /**
     * Index 21. The callback receives DisplaySizeChangedEvent, the type named in both
     * response-prototype tables for this index.
     */
    public abstract void registerEventOnDisplaySizeChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent> done);
    
    /**
     * Index 22. The callback receives RotationChangedEvent, and Stub's generalizeCallback is given
     * that same class for the reply.
     */
    public abstract void registerEventOnRotationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent> done);
    
    /**
     * Index 23, the one register method whose callback receives Empty instead of a dedicated event
     * message. The delivered message therefore carries no fields, only the fact that done ran.
     */
    public abstract void registerEventOnUserActivityDetected(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 24. The callback receives LockScreenEvent, matching both response-prototype tables at
     * 24.
     */
    public abstract void registerEventOnLockScreenStateChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.LockScreenEvent> done);
    
    /**
     * Index 25, the highest index. Any index above it reaches the default branch of every switch
     * and throws AssertionError.
     */
    public abstract void registerEventOnMirroringActionRequested(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent> done);
    
  }
  
  /**
   * Wraps an Interface implementation in a Service so a server can drive it through callMethod.
   * The returned object inherits the index switch, casts and callback narrowing from Mirroring,
   * and each override passes the already-typed arguments straight to impl. impl is captured once
   * and the adapter adds no state of its own, so thread-safety and callback timing are whatever
   * impl provides.
   */
  public static Service newReflectiveService(
      final Interface impl) {
    // Anonymous Mirroring subclass. Because callMethod and the prototype lookups are final in
    // Mirroring, only the per-method forwarding is defined here; the routing by index cannot be
    // changed.
    return new Mirroring() {
      // Every override below has the same shape: controller, request and done pass through
      // untouched. Nothing here catches exceptions, reads the controller or invokes done, so
      // failure reporting and completion both rest on impl.
      @java.lang.Override
      public  void startMirroring(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse> done) {
        // Reached from callMethod case 0, after the request has been cast to Empty and done
        // specialized to a StartMirroringResponse callback.
        impl.startMirroring(controller, request, done);
      }
      
      @java.lang.Override
      public  void interruptPendingAction(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        // Forwards index 1. An exception thrown by impl propagates back out through callMethod to
        // the server that called it.
        impl.interruptPendingAction(controller, request, done);
      }
      
      @java.lang.Override
      public  void stopMirroring(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.stopMirroring(controller, request, done);
      }
      
      @java.lang.Override
      public  void teardownMirroring(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.teardownMirroring(controller, request, done);
      }
      
      @java.lang.Override
      public  void navigate(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.mirroring.NavigateRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        // Reached from callMethod case 4 with the request already cast to NavigateRequest. impl
        // never sees a request of the wrong class for this method.
        impl.navigate(controller, request, done);
      }
      
      @java.lang.Override
      public  void toggleRotation(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.toggleRotation(controller, request, done);
      }
      
      @java.lang.Override
      public  void launchLanguageSettings(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.launchLanguageSettings(controller, request, done);
      }
      
      @java.lang.Override
      public  void wakeup(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.wakeup(controller, request, done);
      }
      
      @java.lang.Override
      public  void hasPhysicalNavigation(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse> done) {
        // Index 8. impl must pass a PhysicalNavigationResponse to done, since the callback was
        // specialized to that type in callMethod.
        impl.hasPhysicalNavigation(controller, request, done);
      }
      
      @java.lang.Override
      public  void touch(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.mirroring.TouchRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        // Reached from callMethod case 9, the first of the NoResponse methods. The callback given
        // to impl is the server's own Message callback under a narrower type.
        impl.touch(controller, request, done);
      }
      
      @java.lang.Override
      public  void mouse(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.mirroring.MouseRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.mouse(controller, request, done);
      }
      
      @java.lang.Override
      public  void scroll(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.mirroring.ScrollRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.scroll(controller, request, done);
      }
      
      @java.lang.Override
      public  void keyPress(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.mirroring.KeyPressRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.keyPress(controller, request, done);
      }
      
      @java.lang.Override
      public  void sendString(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.mirroring.StringRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        // Index 13. For example, a server call whose MethodDescriptor has index 13 arrives here
        // with the request cast to StringRequest and done typed for NoResponse.
        impl.sendString(controller, request, done);
      }
      
      @java.lang.Override
      public  void keyDown(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.mirroring.KeyDownRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.keyDown(controller, request, done);
      }
      
      @java.lang.Override
      public  void keyUp(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.mirroring.KeyUpRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.keyUp(controller, request, done);
      }
      
      @java.lang.Override
      public  void copy(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.ClipItem> done) {
        // Index 16. impl passes a ClipItem to done; copy and cut go through identical paths apart
        // from the index.
        impl.copy(controller, request, done);
      }
      
      @java.lang.Override
      public  void cut(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.ClipItem> done) {
        impl.cut(controller, request, done);
      }
      
      @java.lang.Override
      public  void paste(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.mirroring.ClipItem request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        // Index 18. The ClipItem request reaches impl unchanged, with no copy made, and done
        // expects an Empty.
        impl.paste(controller, request, done);
      }
      
      @java.lang.Override
      public  void selectAll(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.selectAll(controller, request, done);
      }
      
      @java.lang.Override
      public  void registerEventOnCapturingPermissionRequired(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent> done) {
        // Index 20, the first register method. done is passed on as given, so how often and when
        // it is invoked is entirely impl's choice.
        impl.registerEventOnCapturingPermissionRequired(controller, request, done);
      }
      
      @java.lang.Override
      public  void registerEventOnDisplaySizeChanged(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent> done) {
        impl.registerEventOnDisplaySizeChanged(controller, request, done);
      }
      
      @java.lang.Override
      public  void registerEventOnRotationChanged(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent> done) {
        impl.registerEventOnRotationChanged(controller, request, done);
      }
      
      @java.lang.Override
      public  void registerEventOnUserActivityDetected(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        // Index 23. done expects Empty here, unlike the neighbouring register methods whose
        // callbacks take event messages.
        impl.registerEventOnUserActivityDetected(controller, request, done);
      }
      
      @java.lang.Override
      public  void registerEventOnLockScreenStateChanged(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.LockScreenEvent> done) {
        impl.registerEventOnLockScreenStateChanged(controller, request, done);
      }
      
      @java.lang.Override
      public  void registerEventOnMirroringActionRequested(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent> done) {
        // Index 25, the last forward. No override here handles an index beyond it, since
        // callMethod throws first.
        impl.registerEventOnMirroringActionRequested(controller, request, done);
      }
      
    };
  }
  
  /**
   * Adapts a synchronous BlockingInterface implementation to BlockingService. callBlockingMethod
   * checks the descriptor, switches on the index, casts the request and returns impl's result as a
   * plain Message. There is no callback: the calling thread waits for impl, and a ServiceException
   * thrown by impl propagates out unchanged because nothing here catches it.
   */
  public static BlockingService newReflectiveBlockingService(final BlockingInterface impl) {
    return new BlockingService() {
      // Returns the same static descriptor as Mirroring.getDescriptor, which is the object the
      // identity checks below compare against.
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      
      // For example, a MethodDescriptor with index 12 passes the service check, the request is
      // cast to KeyPressRequest, impl.keyPress runs, and its NoResponse is returned typed only as
      // Message. A caller can learn the expected class from getResponsePrototype with the same
      // descriptor.
      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          com.google.protobuf.RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // Reference comparison, not equals. A descriptor from another service, or from a
        // separately built descriptor with the same content, is rejected with
        // IllegalArgumentException before any cast is attempted.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // The cases must list request classes in the same order as getRequestPrototype below. A
        // request of the wrong class for its index fails with ClassCastException at the cast,
        // before impl is called.
        switch(method.getIndex()) {
          case 0:
            // Case 0 is the only case returning StartMirroringResponse, and getResponsePrototype
            // case 0 names the same class.
            return impl.startMirroring(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 1:
            return impl.interruptPendingAction(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 2:
            return impl.stopMirroring(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 3:
            return impl.teardownMirroring(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 4:
            // Cast to NavigateRequest. An Empty sent under index 4 would fail here and never reach
            // impl.navigate.
            return impl.navigate(controller, (com.taldevo.proto.rpc.services.mirroring.NavigateRequest)request);
          case 5:
            return impl.toggleRotation(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 6:
            return impl.launchLanguageSettings(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 7:
            return impl.wakeup(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 8:
            return impl.hasPhysicalNavigation(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 9:
            // Indices 9 to 15 each cast to a different request class, so a misrouted input call
            // among them throws instead of running the wrong handler.
            return impl.touch(controller, (com.taldevo.proto.rpc.services.mirroring.TouchRequest)request);
          case 10:
            return impl.mouse(controller, (com.taldevo.proto.rpc.services.mirroring.MouseRequest)request);
          case 11:
            return impl.scroll(controller, (com.taldevo.proto.rpc.services.mirroring.ScrollRequest)request);
          case 12:
            return impl.keyPress(controller, (com.taldevo.proto.rpc.services.mirroring.KeyPressRequest)request);
          case 13:
            return impl.sendString(controller, (com.taldevo.proto.rpc.services.mirroring.StringRequest)request);
          case 14:
            return impl.keyDown(controller, (com.taldevo.proto.rpc.services.mirroring.KeyDownRequest)request);
          case 15:
            return impl.keyUp(controller, (com.taldevo.proto.rpc.services.mirroring.KeyUpRequest)request);
          case 16:
            // Indices 16 and 17 both cast Empty and return ClipItem. The index alone decides
            // between copy and cut.
            return impl.copy(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 17:
            return impl.cut(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 18:
            // ClipItem is both the request class here and the response class of cases 16 and 17.
            return impl.paste(controller, (com.taldevo.proto.rpc.services.mirroring.ClipItem)request);
          case 19:
            return impl.selectAll(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 20:
            // Cases 20 to 25 all cast the request to Empty. They differ only in which register
            // method runs and which event class it returns.
            return impl.registerEventOnCapturingPermissionRequired(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 21:
            return impl.registerEventOnDisplaySizeChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 22:
            return impl.registerEventOnRotationChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 23:
            return impl.registerEventOnUserActivityDetected(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 24:
            return impl.registerEventOnLockScreenStateChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 25:
            return impl.registerEventOnMirroringActionRequested(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          default:
            // Reached only by an index the switch does not list, such as 26, meaning the
            // descriptor and the switch disagree. It throws AssertionError, an Error that a
            // handler catching Exception will not intercept.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
      // Supplies the empty default instance of each method's request class. A server can parse
      // incoming bytes from it into exactly the class that callBlockingMethod then casts to, so
      // the two tables must match case by case.
      public final com.google.protobuf.Message
          getRequestPrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        // Same reference check as in callBlockingMethod. Descriptors from other services never
        // reach the switch.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Each case returns an immutable shared default instance, so every caller receives the
        // same object and builds or parses from it rather than changing it.
        switch(method.getIndex()) {
          case 0:
            // Indices 0 to 3 all map to Empty, in step with the Empty casts in cases 0 to 3 of
            // callBlockingMethod.
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 4:
            // Index 4 alone maps to NavigateRequest, matching the only non-Empty cast among
            // indices 0 to 8.
            return com.taldevo.proto.rpc.services.mirroring.NavigateRequest.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 8:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 9:
            // Indices 9 to 15 map to seven different request classes, in the same order as the
            // casts in callBlockingMethod.
            return com.taldevo.proto.rpc.services.mirroring.TouchRequest.getDefaultInstance();
          case 10:
            return com.taldevo.proto.rpc.services.mirroring.MouseRequest.getDefaultInstance();
          case 11:
            return com.taldevo.proto.rpc.services.mirroring.ScrollRequest.getDefaultInstance();
          case 12:
            return com.taldevo.proto.rpc.services.mirroring.KeyPressRequest.getDefaultInstance();
          case 13:
            return com.taldevo.proto.rpc.services.mirroring.StringRequest.getDefaultInstance();
          case 14:
            return com.taldevo.proto.rpc.services.mirroring.KeyDownRequest.getDefaultInstance();
          case 15:
            return com.taldevo.proto.rpc.services.mirroring.KeyUpRequest.getDefaultInstance();
          case 16:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 17:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 18:
            // Index 18 is the only entry giving ClipItem as a request class.
            return com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance();
          case 19:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 20:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 21:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 22:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 23:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 24:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 25:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          default:
            // As in callBlockingMethod, an unlisted index means descriptor and table disagree, so
            // it throws AssertionError instead of returning null.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
      // Supplies the default instance of each method's response class, which a client-facing layer
      // can use to parse a reply. Entries must equal the declared return types of
      // BlockingInterface, since callBlockingMethod returns impl's result without checking its
      // class.
      public final com.google.protobuf.Message
          getResponsePrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        // Reference check on the service descriptor, identical to the request-side lookup.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getResponsePrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Checked case by case, this table matches BlockingInterface's return types. For example,
        // index 8 gives PhysicalNavigationResponse, while index 23 gives Empty even though indices
        // 20 to 22 and 24 to 25 give event classes.
        switch(method.getIndex()) {
          case 0:
            // Only index 0 yields StartMirroringResponse.
            return com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse.getDefaultInstance();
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
            return com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse.getDefaultInstance();
          case 9:
            // Indices 9 through 15 all yield NoResponse, even though their request classes all
            // differ.
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 10:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 11:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 12:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 13:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 14:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 15:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 16:
            // Indices 16 and 17 both yield ClipItem, the same class index 18 accepts as a request.
            return com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance();
          case 17:
            return com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance();
          case 18:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 19:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 20:
            // Indices 20, 21, 22, 24 and 25 each yield their own event class; index 23 is the
            // exception with Empty.
            return com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent.getDefaultInstance();
          case 21:
            return com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent.getDefaultInstance();
          case 22:
            return com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent.getDefaultInstance();
          case 23:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 24:
            return com.taldevo.proto.rpc.services.mirroring.LockScreenEvent.getDefaultInstance();
          case 25:
            return com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent.getDefaultInstance();
          default:
            // An unlisted index throws AssertionError, consistent with every other switch in the
            // class.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
    };
  }
  
  /**
   * Abstract counterparts of Interface's methods with the same parameters and the same index
   * order. callMethod invokes them through this, so the subclass decides whether a call runs
   * locally or goes over a channel.
   */
  public abstract void startMirroring(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse> done);
  
  public abstract void interruptPendingAction(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  public abstract void stopMirroring(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  public abstract void teardownMirroring(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  /**
   * Index 4. callMethod reaches this only after casting the request to NavigateRequest, so an
   * override can rely on that class.
   */
  public abstract void navigate(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.mirroring.NavigateRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  public abstract void toggleRotation(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  public abstract void launchLanguageSettings(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  public abstract void wakeup(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  /**
   * Index 8. An override must pass a PhysicalNavigationResponse to done, because callMethod gave
   * it a callback specialized to that class.
   */
  public abstract void hasPhysicalNavigation(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse> done);
  
  /**
   * Index 9, the first of seven abstract methods whose callback takes NoResponse.
   */
  public abstract void touch(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.mirroring.TouchRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  public abstract void mouse(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.mirroring.MouseRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  public abstract void scroll(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.mirroring.ScrollRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  public abstract void keyPress(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.mirroring.KeyPressRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  public abstract void sendString(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.mirroring.StringRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  public abstract void keyDown(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.mirroring.KeyDownRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  public abstract void keyUp(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.mirroring.KeyUpRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  /**
   * Index 16. An override's ClipItem passed to done reaches the server's Message callback
   * directly.
   */
  public abstract void copy(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.ClipItem> done);
  
  public abstract void cut(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.ClipItem> done);
  
  /**
   * Index 18. The override receives a ClipItem request and answers with Empty.
   */
  public abstract void paste(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.mirroring.ClipItem request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  public abstract void selectAll(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  /**
   * Index 20, the first of the six register methods ending at index 25. Each takes Empty and
   * delivers its own event class, except index 23 which delivers Empty.
   */
  public abstract void registerEventOnCapturingPermissionRequired(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent> done);
  
  public abstract void registerEventOnDisplaySizeChanged(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent> done);
  
  public abstract void registerEventOnRotationChanged(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent> done);
  
  public abstract void registerEventOnUserActivityDetected(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  public abstract void registerEventOnLockScreenStateChanged(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.LockScreenEvent> done);
  
  /**
   * Index 25, the last abstract method. No index above 25 is dispatched by callMethod.
   */
  public abstract void registerEventOnMirroringActionRequested(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent> done);
  
  /**
   * Finds this service as entry 0 in the service list of MirroringProtos' file descriptor. Every
   * index used in this class refers to that descriptor's method list. The identity checks compare
   * against the object returned here, so they pass only while repeated calls return the same
   * descriptor instance.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    // Fetched anew on every call rather than cached in a field; how expensive that is depends on
    // MirroringProtos.getDescriptor.
    return com.taldevo.proto.rpc.services.mirroring.MirroringProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Instance form required by Service. It returns the static descriptor, so a server holding only
   * a Service reference can still list the method names and indices.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  
  // Dispatches by the method's index in the service descriptor.
  public final void callMethod(
      com.google.protobuf.Descriptors.MethodDescriptor method,
      com.google.protobuf.RpcController controller,
      com.google.protobuf.Message request,
      com.google.protobuf.RpcCallback<
        com.google.protobuf.Message> done) {
    // Reference check guarding the casts below: a MethodDescriptor from any other service is
    // rejected with IllegalArgumentException before a request is cast.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    // For example, index 13 casts the request to StringRequest, narrows done to a NoResponse
    // callback and calls this.sendString. In Stub that sends over the channel; in the reflective
    // adapter it calls impl.sendString.
    switch(method.getIndex()) {
      case 0:
        // specializeCallback lets the typed method hand its StartMirroringResponse to a callback
        // declared for that class, while the server's own callback receives it as a plain Message.
        this.startMirroring(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse>specializeCallback(
            done));
        // callMethod returns as soon as the typed method returns. Whether done has already run by
        // then depends on the subclass.
        return;
      case 1:
        this.interruptPendingAction(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 2:
        this.stopMirroring(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 3:
        this.teardownMirroring(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 4:
        // Index 4 is the only case in the first nine that casts to something other than Empty.
        this.navigate(controller, (com.taldevo.proto.rpc.services.mirroring.NavigateRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 5:
        this.toggleRotation(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 6:
        this.launchLanguageSettings(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 7:
        this.wakeup(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 8:
        this.hasPhysicalNavigation(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse>specializeCallback(
            done));
        return;
      case 9:
        // Cases 9 to 15 all narrow done to NoResponse but cast to seven different request classes.
        this.touch(controller, (com.taldevo.proto.rpc.services.mirroring.TouchRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 10:
        this.mouse(controller, (com.taldevo.proto.rpc.services.mirroring.MouseRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 11:
        this.scroll(controller, (com.taldevo.proto.rpc.services.mirroring.ScrollRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 12:
        this.keyPress(controller, (com.taldevo.proto.rpc.services.mirroring.KeyPressRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 13:
        this.sendString(controller, (com.taldevo.proto.rpc.services.mirroring.StringRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 14:
        this.keyDown(controller, (com.taldevo.proto.rpc.services.mirroring.KeyDownRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 15:
        this.keyUp(controller, (com.taldevo.proto.rpc.services.mirroring.KeyUpRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 16:
        this.copy(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.mirroring.ClipItem>specializeCallback(
            done));
        return;
      case 17:
        this.cut(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.mirroring.ClipItem>specializeCallback(
            done));
        return;
      case 18:
        // Index 18 casts to ClipItem and narrows done to Empty, the reverse of cases 16 and 17.
        this.paste(controller, (com.taldevo.proto.rpc.services.mirroring.ClipItem)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 19:
        this.selectAll(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 20:
        // From here to case 25 every request is cast to Empty; the narrowed callback type is what
        // differs between cases.
        this.registerEventOnCapturingPermissionRequired(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent>specializeCallback(
            done));
        return;
      case 21:
        this.registerEventOnDisplaySizeChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent>specializeCallback(
            done));
        return;
      case 22:
        this.registerEventOnRotationChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent>specializeCallback(
            done));
        return;
      case 23:
        this.registerEventOnUserActivityDetected(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 24:
        this.registerEventOnLockScreenStateChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.mirroring.LockScreenEvent>specializeCallback(
            done));
        return;
      case 25:
        this.registerEventOnMirroringActionRequested(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent>specializeCallback(
            done));
        return;
      default:
        // Unlisted index, for example 26: throws AssertionError without calling any method or
        // touching done.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Request table used by servers holding a Mirroring. It lists the same classes as the blocking
   * adapter's table, so both serving paths parse identical request classes for each index.
   */
  public final com.google.protobuf.Message
      getRequestPrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    // Reference check, identical to callMethod's, so a foreign descriptor is rejected before the
    // switch.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getRequestPrototype() given method " +
        "descriptor for wrong service type.");
    }
    // Entries must match callMethod's casts case by case. If a prototype here differed from the
    // cast class, parsing would succeed and the cast would then throw.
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
        // Index 4 gives NavigateRequest, consistent with the cast in callMethod case 4.
        return com.taldevo.proto.rpc.services.mirroring.NavigateRequest.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 8:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 9:
        // Indices 9 to 15 give the seven input request classes in the order callMethod casts them.
        return com.taldevo.proto.rpc.services.mirroring.TouchRequest.getDefaultInstance();
      case 10:
        return com.taldevo.proto.rpc.services.mirroring.MouseRequest.getDefaultInstance();
      case 11:
        return com.taldevo.proto.rpc.services.mirroring.ScrollRequest.getDefaultInstance();
      case 12:
        return com.taldevo.proto.rpc.services.mirroring.KeyPressRequest.getDefaultInstance();
      case 13:
        return com.taldevo.proto.rpc.services.mirroring.StringRequest.getDefaultInstance();
      case 14:
        return com.taldevo.proto.rpc.services.mirroring.KeyDownRequest.getDefaultInstance();
      case 15:
        return com.taldevo.proto.rpc.services.mirroring.KeyUpRequest.getDefaultInstance();
      case 16:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 17:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 18:
        // Index 18 gives ClipItem, consistent with paste's request class.
        return com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance();
      case 19:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 20:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 21:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 22:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 23:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 24:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 25:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      default:
        // Unreachable for any index 0 to 25; anything else signals a descriptor and table
        // mismatch.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Response table for servers holding a Mirroring. Each entry must equal the class callMethod
   * narrows done to, or a server parsing with it would produce a message of another class.
   */
  public final com.google.protobuf.Message
      getResponsePrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    // Same descriptor identity guard as the other lookups.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getResponsePrototype() given method " +
        "descriptor for wrong service type.");
    }
    // Matches the specializeCallback types in callMethod: for example index 21 gives
    // DisplaySizeChangedEvent in both places.
    switch(method.getIndex()) {
      case 0:
        // Index 0 alone uses StartMirroringResponse.
        return com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse.getDefaultInstance();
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
        return com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse.getDefaultInstance();
      case 9:
        // Indices 9 to 15 all give NoResponse.
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 10:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 11:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 12:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 13:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 14:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 15:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 16:
        return com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance();
      case 17:
        return com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance();
      case 18:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 19:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 20:
        return com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent.getDefaultInstance();
      case 21:
        return com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent.getDefaultInstance();
      case 22:
        return com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent.getDefaultInstance();
      case 23:
        // Index 23 gives Empty, breaking the run of event classes from 20 to 25.
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 24:
        return com.taldevo.proto.rpc.services.mirroring.LockScreenEvent.getDefaultInstance();
      case 25:
        return com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent.getDefaultInstance();
      default:
        // Throws AssertionError for an unlisted index, like every other switch here.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Creates an asynchronous client bound to channel. No call is sent until one of the Stub's
   * methods runs, and channel is stored without a null check.
   */
  public static Stub newStub(
      com.google.protobuf.RpcChannel channel) {
    return new Stub(channel);
  }
  
  /**
   * Client side of the service. It extends Mirroring and implements Interface, so it works as a
   * typed client or can be handed to code expecting a Service, in which case callMethod routes
   * back into these overrides and on to the channel. Each method picks its MethodDescriptor by
   * index, passes the response default instance as the parse prototype, and wraps done with
   * generalizeCallback.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.mirroring.Mirroring implements Interface {
    /**
     * Private; a Stub is obtained only through newStub.
     */
    private Stub(com.google.protobuf.RpcChannel channel) {
      this.channel = channel;
    }
    
    /**
     * The only state a Stub holds. It is final, so one Stub sends every call over this single
     * channel for its whole life.
     */
    private final com.google.protobuf.RpcChannel channel;
    
    /**
     * Returns the channel given to newStub, the same object every method of this Stub sends
     * through.
     */
    public com.google.protobuf.RpcChannel getChannel() {
      return channel;
    }
    
    /**
     * Index 0. The call returns once the channel has accepted it; the StartMirroringResponse
     * arrives later through done.
     */
    public  void startMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse> done) {
      // The channel receives the descriptor at index 0, the controller, the request, a response
      // prototype for parsing, and a Message callback. generalizeCallback adapts done to accept
      // any Message, passing a StartMirroringResponse straight through and rebuilding one from the
      // default instance if the reply has a different class.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse.class,
          com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse.getDefaultInstance()));
    }
    
    public  void interruptPendingAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 1 with Empty prototypes. Seven other Stub methods send an identical argument list
      // apart from the index, so a wrong index would go unnoticed by the types.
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
    
    public  void stopMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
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
    
    public  void teardownMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }
    
    /**
     * Sends under index 4. The server's callMethod will cast the body to NavigateRequest, which is
     * the parameter type here.
     */
    public  void navigate(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.NavigateRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Response prototype and generalizeCallback both use Empty, so done receives an Empty
      // however the channel decoded the reply.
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
    
    public  void toggleRotation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }
    
    public  void launchLanguageSettings(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }
    
    public  void wakeup(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }
    
    /**
     * Index 8. It is the only Stub method whose prototype and callback class are
     * PhysicalNavigationResponse.
     */
    public  void hasPhysicalNavigation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse.class,
          com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse.getDefaultInstance()));
    }
    
    /**
     * Index 9, the first of seven Stub methods that parse the reply as NoResponse.
     */
    public  void touch(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.TouchRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // The NoResponse prototype and class passed here must match the server's response table at
      // index 9, or the reply would be parsed as the wrong class.
      channel.callMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.NoResponse.class,
          com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
    }
    
    public  void mouse(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.MouseRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.NoResponse.class,
          com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
    }
    
    public  void scroll(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.ScrollRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(11),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.NoResponse.class,
          com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
    }
    
    public  void keyPress(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyPressRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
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
    
    /**
     * Index 13, sending a StringRequest. The server's callMethod case 13 casts to the same class.
     */
    public  void sendString(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.StringRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(13),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.NoResponse.class,
          com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
    }
    
    public  void keyDown(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyDownRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // Index 14. The keyDown and keyUp stubs differ in both index and request class.
      channel.callMethod(
        getDescriptor().getMethods().get(14),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.NoResponse.class,
          com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
    }
    
    public  void keyUp(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyUpRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(15),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.NoResponse.class,
          com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
    }
    
    /**
     * Index 16. It shares every argument type with cut at 17; the descriptor index is the only
     * difference on the wire.
     */
    public  void copy(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.ClipItem> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(16),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.mirroring.ClipItem.class,
          com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance()));
    }
    
    public  void cut(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.ClipItem> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(17),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.mirroring.ClipItem.class,
          com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance()));
    }
    
    /**
     * Index 18. A ClipItem obtained through copy or cut can be sent here as the request without
     * conversion.
     */
    public  void paste(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.ClipItem request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(18),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }
    
    public  void selectAll(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(19),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }
    
    /**
     * Index 20, the first of six register stubs. Each sends an Empty request and has done receive
     * its own event class (Empty for 23).
     */
    public  void registerEventOnCapturingPermissionRequired(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent> done) {
      // MirroringPermissionStateEvent is given as both the parse prototype and the class
      // generalizeCallback delivers to done.
      channel.callMethod(
        getDescriptor().getMethods().get(20),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent.class,
          com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent.getDefaultInstance()));
    }
    
    public  void registerEventOnDisplaySizeChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(21),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent.class,
          com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent.getDefaultInstance()));
    }
    
    public  void registerEventOnRotationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(22),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent.class,
          com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent.getDefaultInstance()));
    }
    
    /**
     * Index 23. The reply is parsed and delivered as Empty, unlike the other register stubs.
     */
    public  void registerEventOnUserActivityDetected(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(23),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }
    
    public  void registerEventOnLockScreenStateChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.LockScreenEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(24),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.LockScreenEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.mirroring.LockScreenEvent.class,
          com.taldevo.proto.rpc.services.mirroring.LockScreenEvent.getDefaultInstance()));
    }
    
    /**
     * Index 25, the highest index any Stub method sends.
     */
    public  void registerEventOnMirroringActionRequested(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent> done) {
      // Uses getMethods().get(25), the last entry of the descriptor's method list that this class
      // relies on.
      channel.callMethod(
        getDescriptor().getMethods().get(25),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent.class,
          com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent.getDefaultInstance()));
    }
    
  }
  
  /**
   * Returns the synchronous client as a BlockingInterface. BlockingStub itself is private, so
   * callers see only the interface.
   */
  public static BlockingInterface newBlockingStub(
      com.google.protobuf.BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }
  
  /**
   * Synchronous form of the same 26 methods: each returns its response class directly and may
   * throw ServiceException. BlockingStub implements it over a BlockingRpcChannel, and
   * newReflectiveBlockingService adapts any implementation for serving through callBlockingMethod.
   */
  public interface BlockingInterface {
    /**
     * Index 0. It returns StartMirroringResponse, the class named in both response tables at that
     * index.
     */
    public com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse startMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.Empty interruptPendingAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.Empty stopMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.Empty teardownMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    /**
     * Index 4. It takes NavigateRequest, the class callBlockingMethod casts to in case 4.
     */
    public com.taldevo.proto.rpc.services.common.Empty navigate(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.NavigateRequest request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.Empty toggleRotation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.Empty launchLanguageSettings(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.Empty wakeup(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    /**
     * Index 8. It returns PhysicalNavigationResponse directly instead of through a callback.
     */
    public com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse hasPhysicalNavigation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    /**
     * Index 9, the first of seven methods returning NoResponse, each taking a distinct request
     * class.
     */
    public com.taldevo.proto.rpc.services.common.NoResponse touch(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.TouchRequest request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.NoResponse mouse(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.MouseRequest request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.NoResponse scroll(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.ScrollRequest request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.NoResponse keyPress(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyPressRequest request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.NoResponse sendString(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.StringRequest request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.NoResponse keyDown(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyDownRequest request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.NoResponse keyUp(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyUpRequest request)
        throws com.google.protobuf.ServiceException;
    
    /**
     * Index 16. It returns ClipItem, the same class paste at index 18 accepts.
     */
    public com.taldevo.proto.rpc.services.mirroring.ClipItem copy(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.mirroring.ClipItem cut(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    /**
     * Index 18. It takes a ClipItem and returns Empty.
     */
    public com.taldevo.proto.rpc.services.common.Empty paste(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.ClipItem request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.Empty selectAll(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    /**
     * Index 20. A blocking caller waits here until the channel yields a
     * MirroringPermissionStateEvent or throws ServiceException.
     */
    public com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent registerEventOnCapturingPermissionRequired(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent registerEventOnDisplaySizeChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent registerEventOnRotationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    /**
     * Index 23. It returns Empty, the exception among the register methods.
     */
    public com.taldevo.proto.rpc.services.common.Empty registerEventOnUserActivityDetected(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.mirroring.LockScreenEvent registerEventOnLockScreenStateChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    /**
     * Index 25, the last method of the interface.
     */
    public com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent registerEventOnMirroringActionRequested(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
  }
  
  /**
   * Each method calls callBlockingMethod with the descriptor at its index and the response
   * prototype, then casts the returned Message to the declared class. A channel returning any
   * other class raises ClassCastException at that cast. Unlike Stub it does not extend Mirroring,
   * so it cannot be served as a Service.
   */
  private static final class BlockingStub implements BlockingInterface {
    /**
     * Private; instances come only from newBlockingStub.
     */
    private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
      this.channel = channel;
    }
    
    /**
     * The only state, shared by every method and fixed for the object's lifetime.
     */
    private final com.google.protobuf.BlockingRpcChannel channel;
    
    /**
     * Index 0. The calling thread blocks until the channel returns or throws.
     */
    public com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse startMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // The prototype tells the channel to parse the reply as StartMirroringResponse, which is
      // what lets the cast succeed. A ServiceException from the channel propagates unchanged.
      return (com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.StartMirroringResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty interruptPendingAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 1. Casting the result to Empty relies on the channel honouring the Empty prototype
      // passed alongside.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty stopMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty teardownMirroring(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty navigate(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.NavigateRequest request)
        throws com.google.protobuf.ServiceException {
      // Index 4. It sends a NavigateRequest and expects Empty back.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty toggleRotation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty launchLanguageSettings(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty wakeup(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse hasPhysicalNavigation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 8. The cast to PhysicalNavigationResponse matches the prototype passed on the same
      // call.
      return (com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.PhysicalNavigationResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse touch(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.TouchRequest request)
        throws com.google.protobuf.ServiceException {
      // Index 9, the first of seven calls here that cast the result to NoResponse.
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse mouse(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.MouseRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse scroll(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.ScrollRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(11),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse keyPress(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyPressRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(12),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse sendString(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.StringRequest request)
        throws com.google.protobuf.ServiceException {
      // Index 13. It sends StringRequest and casts the reply to NoResponse.
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(13),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse keyDown(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyDownRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(14),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse keyUp(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.KeyUpRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(15),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.mirroring.ClipItem copy(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 16. The ClipItem returned here can be passed unchanged to paste at index 18.
      return (com.taldevo.proto.rpc.services.mirroring.ClipItem) channel.callBlockingMethod(
        getDescriptor().getMethods().get(16),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.mirroring.ClipItem cut(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.mirroring.ClipItem) channel.callBlockingMethod(
        getDescriptor().getMethods().get(17),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.ClipItem.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty paste(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.mirroring.ClipItem request)
        throws com.google.protobuf.ServiceException {
      // Index 18. It sends a ClipItem and casts the reply to Empty.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(18),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty selectAll(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(19),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent registerEventOnCapturingPermissionRequired(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 20. Like every method here, it returns only after the channel produces one
      // MirroringPermissionStateEvent or throws.
      return (com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(20),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.MirroringPermissionStateEvent.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent registerEventOnDisplaySizeChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(21),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.DisplaySizeChangedEvent.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent registerEventOnRotationChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(22),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.RotationChangedEvent.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty registerEventOnUserActivityDetected(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 23. The reply is cast to Empty, consistent with the response tables.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(23),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.mirroring.LockScreenEvent registerEventOnLockScreenStateChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.mirroring.LockScreenEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(24),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.LockScreenEvent.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent registerEventOnMirroringActionRequested(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 25, the last blocking call. It casts to MirroringActionEvent, the class named in
      // both response tables for this index.
      return (com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(25),
        controller,
        request,
        com.taldevo.proto.rpc.services.mirroring.MirroringActionEvent.getDefaultInstance());
    }
    
  }
}

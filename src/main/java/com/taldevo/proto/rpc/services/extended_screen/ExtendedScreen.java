/*
 * Defines a nine-method RPC service for an extended screen on top of protobuf's generic Service
 * API. Each method has a fixed index from 0 to 8, taken from the order of the service descriptor.
 * On the server side, callMethod (async) or an adapter's callBlockingMethod (blocking) checks the
 * descriptor, switches on the index, casts the generic request and hands it to a typed method. On
 * the client side, Stub and BlockingStub do the reverse: they send each typed call to a channel
 * with the method descriptor at the same index and a response prototype. Every switch, the
 * prototype tables and both stubs must agree on one index-to-type mapping.
 */
package com.taldevo.proto.rpc.services.extended_screen;

import com.google.protobuf.BlockingRpcChannel;
import com.google.protobuf.BlockingService;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcChannel;
import com.google.protobuf.RpcController;
import com.google.protobuf.Service;
import com.google.protobuf.ServiceException;

/**
 * Abstract Service whose nine abstract methods are the server's work; the final descriptor and
 * dispatch methods below route generic calls to them by method index.
 */
public abstract class ExtendedScreen
    implements Service {
  /**
   * Protected, so instances come only from subclasses: the anonymous adapter built by
   * newReflectiveService, the nested Stub, or the application's own subclass.
   */
  protected ExtendedScreen() {}
  
  /**
   * Async method set with no descriptor plumbing: each method receives a typed request and answers
   * through a typed callback. Stub implements it, and newReflectiveService adapts any
   * implementation into a full Service.
   */
  public interface Interface {
    /**
     * Index 0: takes an Offer and answers with an Offer, the only method whose request and
     * response types are the same.
     */
    public abstract void offerDisplaySize(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Offer request,
        RpcCallback<com.taldevo.proto.rpc.services.extended_screen.Offer> done);
    
    /**
     * Index 1: takes a Size and answers with Empty.
     */
    public abstract void setDisplaySize(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Size request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 2: takes Empty and answers with FpsResponse.
     */
    public abstract void getDisplayFps(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.extended_screen.FpsResponse> done);
    
    /**
     * Index 3: takes Empty and answers with StartResponse.
     */
    public abstract void startDisplay(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.extended_screen.StartResponse> done);
    
    /**
     * Index 4: takes Empty and answers with Empty.
     */
    public abstract void endDisplay(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 5: takes a MoveRequest and answers with NoResponse.
     */
    public abstract void moveCursor(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.MoveRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
    /**
     * Index 6: takes a ChangeRequest and answers with NoResponse.
     */
    public abstract void changeCursor(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.ChangeRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
    /**
     * Index 7: takes Empty and answers with CommandIssuer.
     */
    public abstract void registerEventOnCommandIssued(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.extended_screen.CommandIssuer> done);
    
    /**
     * Index 8: takes Activated and answers with NoResponse.
     */
    public abstract void setDisplayActivated(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Activated request,
        RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
  }
  
  /**
   * Returns an ExtendedScreen whose every override forwards the same controller, request and
   * callback to impl unchanged. A generic call therefore passes through callMethod's descriptor
   * check and cast first, and only then reaches impl with already-typed arguments.
   */
  public static Service newReflectiveService(
      final Interface impl) {
    return new ExtendedScreen() {
      @Override
      public  void offerDisplaySize(
          RpcController controller,
          com.taldevo.proto.rpc.services.extended_screen.Offer request,
          RpcCallback<com.taldevo.proto.rpc.services.extended_screen.Offer> done) {
        // The callback is passed through untouched, so impl alone decides when done runs, and
        // whether it runs at all. The eight methods below follow the same pattern.
        impl.offerDisplaySize(controller, request, done);
      }
      
      @Override
      public  void setDisplaySize(
          RpcController controller,
          com.taldevo.proto.rpc.services.extended_screen.Size request,
          RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.setDisplaySize(controller, request, done);
      }
      
      @Override
      public  void getDisplayFps(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.extended_screen.FpsResponse> done) {
        impl.getDisplayFps(controller, request, done);
      }
      
      @Override
      public  void startDisplay(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.extended_screen.StartResponse> done) {
        impl.startDisplay(controller, request, done);
      }
      
      @Override
      public  void endDisplay(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.endDisplay(controller, request, done);
      }
      
      @Override
      public  void moveCursor(
          RpcController controller,
          com.taldevo.proto.rpc.services.extended_screen.MoveRequest request,
          RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.moveCursor(controller, request, done);
      }
      
      @Override
      public  void changeCursor(
          RpcController controller,
          com.taldevo.proto.rpc.services.extended_screen.ChangeRequest request,
          RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.changeCursor(controller, request, done);
      }
      
      @Override
      public  void registerEventOnCommandIssued(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.extended_screen.CommandIssuer> done) {
        impl.registerEventOnCommandIssued(controller, request, done);
      }
      
      @Override
      public  void setDisplayActivated(
          RpcController controller,
          com.taldevo.proto.rpc.services.extended_screen.Activated request,
          RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.setDisplayActivated(controller, request, done);
      }
      
    };
  }
  
  /**
   * Synchronous counterpart of newReflectiveService. The returned BlockingService checks the
   * descriptor, casts the request by method index, and returns whatever impl returns as the
   * response; a ServiceException thrown by impl propagates to the caller.
   */
  public static BlockingService newReflectiveBlockingService(final BlockingInterface impl) {
    return new BlockingService() {
      
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        // Delegates to the outer static getDescriptor, so the identity checks below compare
        // against the same descriptor object this method reports.
        return getDescriptor();
      }
      
      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // The check uses reference inequality, not equals. A method descriptor from any other
        // service, even one with the same shape, is rejected with IllegalArgumentException before
        // any cast is tried.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // Dispatches on the method's position in the descriptor. For example, index 5 goes to
        // moveCursor with the request cast to MoveRequest; a request of any other class there
        // fails with ClassCastException.
        switch(method.getIndex()) {
          case 0:
            return impl.offerDisplaySize(controller, (com.taldevo.proto.rpc.services.extended_screen.Offer)request);
          case 1:
            return impl.setDisplaySize(controller, (com.taldevo.proto.rpc.services.extended_screen.Size)request);
          case 2:
            return impl.getDisplayFps(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 3:
            return impl.startDisplay(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 4:
            return impl.endDisplay(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 5:
            return impl.moveCursor(controller, (com.taldevo.proto.rpc.services.extended_screen.MoveRequest)request);
          case 6:
            return impl.changeCursor(controller, (com.taldevo.proto.rpc.services.extended_screen.ChangeRequest)request);
          case 7:
            return impl.registerEventOnCommandIssued(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 8:
            return impl.setDisplayActivated(controller, (com.taldevo.proto.rpc.services.extended_screen.Activated)request);
          default:
            // Reached only for an index outside 0..8. Once the descriptor check has passed, that
            // can happen only if the descriptor holds a method with no case here.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
      // Returns the default instance of the request type for an index. This is the class that
      // callBlockingMethod casts to for that index, so a request built from this prototype passes
      // the cast.
      public final com.google.protobuf.Message
          getRequestPrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        // Same identity check as callBlockingMethod, so a foreign descriptor fails here too, with
        // its own message.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Indices 2, 3, 4 and 7 share Empty as their request; the others each have a distinct
        // request type.
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.extended_screen.Offer.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.extended_screen.Size.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.extended_screen.MoveRequest.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.extended_screen.ChangeRequest.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 8:
            return com.taldevo.proto.rpc.services.extended_screen.Activated.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
      // Returns the default instance of the response type for an index, matching what the impl
      // method for that index returns. For example, index 7 maps to CommandIssuer, the return type
      // of registerEventOnCommandIssued.
      public final com.google.protobuf.Message
          getResponsePrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getResponsePrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Indices 5, 6 and 8 answer NoResponse; indices 1 and 4 answer Empty; the remaining four
        // each have their own type.
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.extended_screen.Offer.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.extended_screen.FpsResponse.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.extended_screen.StartResponse.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.extended_screen.CommandIssuer.getDefaultInstance();
          case 8:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
    };
  }
  
  /**
   * Server-side work for index 0. callMethod reaches it with the request already cast to Offer and
   * a callback already narrowed to Offer.
   */
  public abstract void offerDisplaySize(
      RpcController controller,
      com.taldevo.proto.rpc.services.extended_screen.Offer request,
      RpcCallback<com.taldevo.proto.rpc.services.extended_screen.Offer> done);
  
  /**
   * Index 1; callMethod casts the request to Size and narrows the callback to Empty.
   */
  public abstract void setDisplaySize(
      RpcController controller,
      com.taldevo.proto.rpc.services.extended_screen.Size request,
      RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  /**
   * Index 2; callMethod casts the request to Empty and narrows the callback to FpsResponse.
   */
  public abstract void getDisplayFps(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.extended_screen.FpsResponse> done);
  
  /**
   * Index 3; callMethod casts the request to Empty and narrows the callback to StartResponse.
   */
  public abstract void startDisplay(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.extended_screen.StartResponse> done);
  
  /**
   * Index 4; callMethod casts the request to Empty and narrows the callback to Empty.
   */
  public abstract void endDisplay(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  /**
   * Index 5; callMethod casts the request to MoveRequest and narrows the callback to NoResponse.
   */
  public abstract void moveCursor(
      RpcController controller,
      com.taldevo.proto.rpc.services.extended_screen.MoveRequest request,
      RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  /**
   * Index 6; callMethod casts the request to ChangeRequest and narrows the callback to NoResponse.
   */
  public abstract void changeCursor(
      RpcController controller,
      com.taldevo.proto.rpc.services.extended_screen.ChangeRequest request,
      RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  /**
   * Index 7; callMethod casts the request to Empty and narrows the callback to CommandIssuer.
   */
  public abstract void registerEventOnCommandIssued(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.extended_screen.CommandIssuer> done);
  
  /**
   * Index 8; callMethod casts the request to Activated and narrows the callback to NoResponse.
   */
  public abstract void setDisplayActivated(
      RpcController controller,
      com.taldevo.proto.rpc.services.extended_screen.Activated request,
      RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  /**
   * Takes the service at position 0 of the ExtendedScreenProtos file descriptor. Being static, it
   * is shared by this class, both adapters and both stubs, and every identity check and index
   * lookup depends on it.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.extended_screen.ExtendedScreenProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Instance form that the Service interface requires; being final, subclasses cannot report a
   * different descriptor than the one callMethod checks against.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  
  /**
   * Generic async entry point. It rejects a descriptor from another service, casts the request to
   * the type for the method's index, narrows the generic callback with specializeCallback, and
   * calls the matching abstract method. It returns as soon as that method returns; the response
   * arrives whenever the implementation invokes done.
   */
  public final void callMethod(
      com.google.protobuf.Descriptors.MethodDescriptor method,
      RpcController controller,
      com.google.protobuf.Message request,
      RpcCallback<
        com.google.protobuf.Message> done) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    // For example, index 1 calls setDisplaySize with the request cast to Size and the callback
    // narrowed to accept Empty. If the request's class does not match the index, the cast throws
    // ClassCastException before any work is done.
    switch(method.getIndex()) {
      case 0:
        // specializeCallback narrows the callback's declared type from Message to Offer so it fits
        // the typed signature; the generic done still receives the response.
        this.offerDisplaySize(controller, (com.taldevo.proto.rpc.services.extended_screen.Offer)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.extended_screen.Offer>specializeCallback(
            done));
        // Each case returns right after dispatch without touching done, so the callback is
        // delivered only by the called method.
        return;
      case 1:
        this.setDisplaySize(controller, (com.taldevo.proto.rpc.services.extended_screen.Size)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 2:
        this.getDisplayFps(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.extended_screen.FpsResponse>specializeCallback(
            done));
        return;
      case 3:
        this.startDisplay(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.extended_screen.StartResponse>specializeCallback(
            done));
        return;
      case 4:
        this.endDisplay(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 5:
        this.moveCursor(controller, (com.taldevo.proto.rpc.services.extended_screen.MoveRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 6:
        this.changeCursor(controller, (com.taldevo.proto.rpc.services.extended_screen.ChangeRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 7:
        this.registerEventOnCommandIssued(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.extended_screen.CommandIssuer>specializeCallback(
            done));
        return;
      case 8:
        this.setDisplayActivated(controller, (com.taldevo.proto.rpc.services.extended_screen.Activated)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      default:
        // Reached only when the descriptor passed the identity check but its index has no case,
        // which means this switch and the descriptor's method count disagree.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Same index-to-request table as the blocking adapter. The class returned for each index is the
   * one callMethod casts to, which keeps prototype and cast in step.
   */
  public final com.google.protobuf.Message
      getRequestPrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getRequestPrototype() given method " +
        "descriptor for wrong service type.");
    }
    // As in the blocking adapter, indices 2, 3, 4 and 7 share Empty as their request type.
    switch(method.getIndex()) {
      case 0:
        return com.taldevo.proto.rpc.services.extended_screen.Offer.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.extended_screen.Size.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.extended_screen.MoveRequest.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.extended_screen.ChangeRequest.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 8:
        return com.taldevo.proto.rpc.services.extended_screen.Activated.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Response table paired with the callback type callMethod narrows to for each index. For
   * example, index 3 gives StartResponse, the type of startDisplay's callback.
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
        return com.taldevo.proto.rpc.services.extended_screen.Offer.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.extended_screen.FpsResponse.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.extended_screen.StartResponse.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.extended_screen.CommandIssuer.getDefaultInstance();
      case 8:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Client-side factory: every typed call on the returned Stub is forwarded to the given channel,
   * and results come back through callbacks.
   */
  public static Stub newStub(
      RpcChannel channel) {
    return new Stub(channel);
  }
  
  /**
   * Extends ExtendedScreen as well as implementing Interface, so a Stub is itself a Service. A
   * generic callMethod on it passes the same checks and casts, then goes out over the channel.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.extended_screen.ExtendedScreen implements Interface {
    /**
     * Private, so a Stub can be created only through newStub.
     */
    private Stub(RpcChannel channel) {
      this.channel = channel;
    }
    
    /**
     * Fixed at construction; each typed call on this stub uses this one channel.
     */
    private final RpcChannel channel;
    
    /**
     * Exposes the channel the stub was built with, so callers can reach it without keeping their
     * own reference.
     */
    public RpcChannel getChannel() {
      return channel;
    }
    
    public  void offerDisplaySize(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Offer request,
        RpcCallback<com.taldevo.proto.rpc.services.extended_screen.Offer> done) {
      // Sends method 0 with an Offer default instance as the response prototype, which tells the
      // channel what type to build the reply as. generalizeCallback adapts the typed done to
      // accept a generic Message; the class and default instance it is given let it turn the
      // generic reply into an Offer before done runs.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.extended_screen.Offer.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.extended_screen.Offer.class,
          com.taldevo.proto.rpc.services.extended_screen.Offer.getDefaultInstance()));
    }
    
    public  void setDisplaySize(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Size request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Same pattern for index 1. The get(1) here must match case 1 in callMethod, or the server
      // would cast the Size request to the wrong type.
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
    
    public  void getDisplayFps(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.extended_screen.FpsResponse> done) {
      // Index 2; the FpsResponse prototype and the class given to generalizeCallback must agree
      // with case 2 in getResponsePrototype.
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.extended_screen.FpsResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.extended_screen.FpsResponse.class,
          com.taldevo.proto.rpc.services.extended_screen.FpsResponse.getDefaultInstance()));
    }
    
    public  void startDisplay(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.extended_screen.StartResponse> done) {
      // Index 3; the reply is built from and converted to StartResponse.
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.extended_screen.StartResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.extended_screen.StartResponse.class,
          com.taldevo.proto.rpc.services.extended_screen.StartResponse.getDefaultInstance()));
    }
    
    public  void endDisplay(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 4; both the request and the reply are Empty.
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
    
    public  void moveCursor(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.MoveRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // Index 5; the reply type is NoResponse, the same as for indices 6 and 8.
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.NoResponse.class,
          com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
    }
    
    public  void changeCursor(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.ChangeRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // Index 6; the only difference from moveCursor is the index and the ChangeRequest request
      // type.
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
    
    public  void registerEventOnCommandIssued(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.extended_screen.CommandIssuer> done) {
      // Index 7; the reply is built from and converted to CommandIssuer.
      channel.callMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.extended_screen.CommandIssuer.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.extended_screen.CommandIssuer.class,
          com.taldevo.proto.rpc.services.extended_screen.CommandIssuer.getDefaultInstance()));
    }
    
    public  void setDisplayActivated(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Activated request,
        RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // Index 8; the last method, so get(8) is the final position in the descriptor's method list.
      channel.callMethod(
        getDescriptor().getMethods().get(8),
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
   * Synchronous client factory. The stub is returned only as BlockingInterface, so its concrete
   * class stays private.
   */
  public static BlockingInterface newBlockingStub(
      BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }
  
  /**
   * Blocking method set: each call returns the typed response directly or throws ServiceException.
   * It is implemented by BlockingStub on the client side and wrapped by
   * newReflectiveBlockingService on the server side.
   */
  public interface BlockingInterface {
    public com.taldevo.proto.rpc.services.extended_screen.Offer offerDisplaySize(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Offer request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.common.Empty setDisplaySize(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Size request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.extended_screen.FpsResponse getDisplayFps(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.extended_screen.StartResponse startDisplay(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.common.Empty endDisplay(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.common.NoResponse moveCursor(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.MoveRequest request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.common.NoResponse changeCursor(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.ChangeRequest request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.extended_screen.CommandIssuer registerEventOnCommandIssued(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.common.NoResponse setDisplayActivated(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Activated request)
        throws ServiceException;
    
  }
  
  /**
   * Private, with no async methods: it serves only the blocking path, turning each typed call into
   * one callBlockingMethod on its channel.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(BlockingRpcChannel channel) {
      this.channel = channel;
    }
    
    /**
     * Set once by the constructor; every blocking call on this stub uses it.
     */
    private final BlockingRpcChannel channel;
    
    public com.taldevo.proto.rpc.services.extended_screen.Offer offerDisplaySize(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Offer request)
        throws ServiceException {
      // Sends method 0 with an Offer response prototype and casts the channel's returned Message
      // to Offer. If the channel returns any other class, the cast throws ClassCastException; a
      // ServiceException from the channel propagates unchanged.
      return (com.taldevo.proto.rpc.services.extended_screen.Offer) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.extended_screen.Offer.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty setDisplaySize(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Size request)
        throws ServiceException {
      // Index 1; the result is cast to Empty, which matches case 1 of getResponsePrototype.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.extended_screen.FpsResponse getDisplayFps(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      // Index 2; the result is cast to FpsResponse.
      return (com.taldevo.proto.rpc.services.extended_screen.FpsResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.extended_screen.FpsResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.extended_screen.StartResponse startDisplay(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      // Index 3; the result is cast to StartResponse.
      return (com.taldevo.proto.rpc.services.extended_screen.StartResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.extended_screen.StartResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty endDisplay(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      // Index 4; the result is cast to Empty.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse moveCursor(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.MoveRequest request)
        throws ServiceException {
      // Index 5; the result is cast to NoResponse.
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse changeCursor(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.ChangeRequest request)
        throws ServiceException {
      // Index 6; the result is cast to NoResponse.
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.extended_screen.CommandIssuer registerEventOnCommandIssued(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      // Index 7; the result is cast to CommandIssuer.
      return (com.taldevo.proto.rpc.services.extended_screen.CommandIssuer) channel.callBlockingMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.extended_screen.CommandIssuer.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse setDisplayActivated(
        RpcController controller,
        com.taldevo.proto.rpc.services.extended_screen.Activated request)
        throws ServiceException {
      // Index 8; the result is cast to NoResponse. As in every method here, the descriptor index
      // and the prototype must match the server's tables for the cast to succeed.
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
  }
  
}

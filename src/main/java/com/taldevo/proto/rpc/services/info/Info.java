/*
 * Defines the Info RPC service on protobuf's generic Service API: eight calls that take an Empty
 * or PCInfo request and answer with device, CPU, RAM, storage, battery or NoResponse messages.
 * Server code implements either the callback-style Interface or the BlockingInterface and wraps it
 * with newReflectiveService or newReflectiveBlockingService. Their callMethod or
 * callBlockingMethod switches on the method descriptor's index to reach the matching method.
 * Client code instead passes a channel to newStub or newBlockingStub, and each stub method
 * forwards to that channel with the descriptor at the same index and a default response instance
 * as the type to build. Every switch and every getMethods().get(i) lookup relies on one order, 0
 * getDeviceInformation through 7 displayPendingEol, which must match the method order of the
 * service descriptor returned by getDescriptor.
 */
package com.taldevo.proto.rpc.services.info;

/**
 * Abstract base whose eight abstract methods are the callback-style entry points. The final
 * callMethod, getRequestPrototype and getResponsePrototype further down turn a descriptor-based
 * call into a call on one of them, so a subclass only supplies the eight methods.
 */
public abstract class Info implements com.google.protobuf.Service {
  /**
   * Protected so that instances come only from subclasses, such as the anonymous class in
   * newReflectiveService or Stub.
   */
  protected Info() {}
  
  /**
   * Same eight callback-style signatures as the abstract methods of Info, without the descriptor
   * dispatch. A class that implements this instead of extending Info can be wrapped by
   * newReflectiveService, and Stub implements it too.
   */
  public interface Interface {
    /**
     * Results are not returned; each method hands its response message to done, and the controller
     * is passed through unchanged by every wrapper in this class.
     */
    public abstract void getDeviceInformation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.DeviceInfomation> done);
    
    public abstract void getCpu(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.CpuInfoResponse> done);
    
    public abstract void getRam(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.RamInfoResponse> done);
    
    public abstract void getStorage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.StorageInfoResponse> done);
    
    public abstract void getBattery(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.BatteryInfoResponse> done);
    
    /**
     * Same request and response types as getBattery. Only the method index, 5 instead of 4, tells
     * the two apart in dispatch and on the channel.
     */
    public abstract void registerEventOnBatteryStateChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.BatteryInfoResponse> done);
    
    /**
     * The only method whose request is not Empty. It takes a PCInfo, which is why index 6 is the
     * one case that casts to PCInfo in every dispatch switch.
     */
    public abstract void setPcInfo(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.info.PCInfo request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
    /**
     * Takes Empty and answers NoResponse like setPcInfo; its index, 7, is the last case in every
     * switch.
     */
    public abstract void displayPendingEol(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
  }
  
  /**
   * Wraps impl in an anonymous Info whose eight overrides forward each call to impl, so the
   * inherited callMethod can dispatch by descriptor index to code that only implements Interface.
   * Nothing is checked or replaced on the way; controller, request and callback reach impl exactly
   * as given.
   */
  public static com.google.protobuf.Service newReflectiveService(
      final Interface impl) {
    // impl is captured as a final parameter, so every later call on the returned service reaches
    // the same object.
    return new Info() {
      @java.lang.Override
      public  void getDeviceInformation(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.DeviceInfomation> done) {
        impl.getDeviceInformation(controller, request, done);
      }
      
      @java.lang.Override
      public  void getCpu(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.CpuInfoResponse> done) {
        impl.getCpu(controller, request, done);
      }
      
      @java.lang.Override
      public  void getRam(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.RamInfoResponse> done) {
        impl.getRam(controller, request, done);
      }
      
      @java.lang.Override
      public  void getStorage(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.StorageInfoResponse> done) {
        impl.getStorage(controller, request, done);
      }
      
      @java.lang.Override
      public  void getBattery(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.BatteryInfoResponse> done) {
        impl.getBattery(controller, request, done);
      }
      
      @java.lang.Override
      public  void registerEventOnBatteryStateChanged(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.BatteryInfoResponse> done) {
        impl.registerEventOnBatteryStateChanged(controller, request, done);
      }
      
      @java.lang.Override
      public  void setPcInfo(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.info.PCInfo request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.setPcInfo(controller, request, done);
      }
      
      @java.lang.Override
      public  void displayPendingEol(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        impl.displayPendingEol(controller, request, done);
      }
      
    };
  }
  
  /**
   * Builds a BlockingService that answers a descriptor-based call synchronously by switching on
   * the method index and returning whatever impl returns. A ServiceException thrown by impl
   * propagates to the caller of callBlockingMethod unchanged.
   */
  public static com.google.protobuf.BlockingService
      newReflectiveBlockingService(final BlockingInterface impl) {
    return new com.google.protobuf.BlockingService() {
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        // Delegates to the static Info.getDescriptor(), so it reports the same descriptor instance
        // that the service checks below compare against.
        return getDescriptor();
      }
      
      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          com.google.protobuf.RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // Reference comparison: a method descriptor from any other service, or from a separately
        // built copy of this service's descriptor, is rejected with IllegalArgumentException
        // before any cast is tried.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // Index selects the method in descriptor order. For example, index 6 casts request to
        // PCInfo and returns the NoResponse from impl.setPcInfo. A request of the wrong class for
        // its index fails with ClassCastException at the cast, before impl is called.
        switch(method.getIndex()) {
          case 0:
            return impl.getDeviceInformation(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 1:
            return impl.getCpu(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 2:
            return impl.getRam(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 3:
            return impl.getStorage(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 4:
            return impl.getBattery(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 5:
            return impl.registerEventOnBatteryStateChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 6:
            return impl.setPcInfo(controller, (com.taldevo.proto.rpc.services.info.PCInfo)request);
          case 7:
            return impl.displayPendingEol(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          default:
            // Reached only for an index outside 0 to 7, that is, when the descriptor lists more
            // methods than this switch covers.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
      // Returns the empty default instance of a method's request type, which serves as the
      // template for building a request message before it is passed to callBlockingMethod.
      public final com.google.protobuf.Message
          getRequestPrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Seven of the eight indexes give Empty; only index 6 gives PCInfo.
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
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.info.PCInfo.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
      // Same service check and index order as getRequestPrototype, but for the response side.
      public final com.google.protobuf.Message
          getResponsePrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getResponsePrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Indexes 4 and 5 share BatteryInfoResponse, and 6 and 7 share NoResponse, so a prototype
        // alone does not identify the method.
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.info.DeviceInfomation.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.info.CpuInfoResponse.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.info.RamInfoResponse.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.info.StorageInfoResponse.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.info.BatteryInfoResponse.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.info.BatteryInfoResponse.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
    };
  }
  
  /**
   * callMethod reaches these abstract methods by index. Subclasses supply them either by
   * forwarding to an Interface, as newReflectiveService does, or by sending them over a channel,
   * as Stub does.
   */
  public abstract void getDeviceInformation(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.DeviceInfomation> done);
  
  public abstract void getCpu(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.CpuInfoResponse> done);
  
  public abstract void getRam(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.RamInfoResponse> done);
  
  public abstract void getStorage(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.StorageInfoResponse> done);
  
  public abstract void getBattery(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.BatteryInfoResponse> done);
  
  public abstract void registerEventOnBatteryStateChanged(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.BatteryInfoResponse> done);
  
  public abstract void setPcInfo(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.info.PCInfo request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  public abstract void displayPendingEol(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  /**
   * Takes service 0 of the InfoProtos file descriptor. Every dispatch check and every
   * getMethods().get(i) lookup in this class goes through this one value.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.info.InfoProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Final and backed by the static descriptor, so every subclass, Stub included, reports the same
   * descriptor instance.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  
  /**
   * Entry point for descriptor-based asynchronous calls. It checks that the method belongs to this
   * service, casts request to the type for its index, and passes the matching method a callback
   * typed for that response. It returns as soon as that method returns; the response arrives only
   * through done.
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
    // specializeCallback adapts the Message-typed done to the typed callback signature each target
    // method expects, so one generic callback can serve all eight methods.
    switch(method.getIndex()) {
      case 0:
        this.getDeviceInformation(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.info.DeviceInfomation>specializeCallback(
            done));
        return;
      case 1:
        this.getCpu(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.info.CpuInfoResponse>specializeCallback(
            done));
        return;
      case 2:
        this.getRam(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.info.RamInfoResponse>specializeCallback(
            done));
        return;
      case 3:
        this.getStorage(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.info.StorageInfoResponse>specializeCallback(
            done));
        return;
      case 4:
        this.getBattery(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.info.BatteryInfoResponse>specializeCallback(
            done));
        return;
      case 5:
        this.registerEventOnBatteryStateChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.info.BatteryInfoResponse>specializeCallback(
            done));
        return;
      case 6:
        this.setPcInfo(controller, (com.taldevo.proto.rpc.services.info.PCInfo)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 7:
        this.displayPendingEol(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      default:
        // Reached only for an index outside 0 to 7.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Same table as the BlockingService version above, so asynchronous and blocking services report
   * identical request types for each index.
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
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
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
        return com.taldevo.proto.rpc.services.info.PCInfo.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Same table as the blocking version's response side; the Stub methods pass these same default
   * instances to the channel as response prototypes.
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
        return com.taldevo.proto.rpc.services.info.DeviceInfomation.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.info.CpuInfoResponse.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.info.RamInfoResponse.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.info.StorageInfoResponse.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.info.BatteryInfoResponse.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.info.BatteryInfoResponse.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Client-side factory: the returned Stub sends every call through channel instead of running it
   * locally.
   */
  public static Stub newStub(
      com.google.protobuf.RpcChannel channel) {
    return new Stub(channel);
  }
  
  /**
   * Because it extends Info, Stub also inherits callMethod. A descriptor-based call on a Stub is
   * dispatched by index to the overrides below, which then send it over the channel.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.info.Info implements Interface {
    private Stub(com.google.protobuf.RpcChannel channel) {
      this.channel = channel;
    }
    
    /**
     * Set once in the private constructor and never replaced, so every call made through this stub
     * uses the same channel.
     */
    private final com.google.protobuf.RpcChannel channel;
    
    /**
     * Returns the same channel that was given to newStub.
     */
    public com.google.protobuf.RpcChannel getChannel() {
      return channel;
    }
    
    public  void getDeviceInformation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.DeviceInfomation> done) {
      // Passes method 0 of the descriptor and the request as given. DeviceInfomation's default
      // instance is the response prototype the channel should build. generalizeCallback adapts
      // done to the channel's Message callback, using the same class and prototype to deliver a
      // DeviceInfomation.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.DeviceInfomation.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.info.DeviceInfomation.class,
          com.taldevo.proto.rpc.services.info.DeviceInfomation.getDefaultInstance()));
    }
    
    public  void getCpu(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.CpuInfoResponse> done) {
      // Same shape as getDeviceInformation with index 1 and CpuInfoResponse; the index must stay
      // in step with case 1 of callMethod and of both prototype tables.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.CpuInfoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.info.CpuInfoResponse.class,
          com.taldevo.proto.rpc.services.info.CpuInfoResponse.getDefaultInstance()));
    }
    
    public  void getRam(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.RamInfoResponse> done) {
      // Index 2 with RamInfoResponse as both the prototype and the callback's target type.
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.RamInfoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.info.RamInfoResponse.class,
          com.taldevo.proto.rpc.services.info.RamInfoResponse.getDefaultInstance()));
    }
    
    public  void getStorage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.StorageInfoResponse> done) {
      // Index 3 with StorageInfoResponse as both the prototype and the callback's target type.
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.StorageInfoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.info.StorageInfoResponse.class,
          com.taldevo.proto.rpc.services.info.StorageInfoResponse.getDefaultInstance()));
    }
    
    public  void getBattery(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.BatteryInfoResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.BatteryInfoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.info.BatteryInfoResponse.class,
          com.taldevo.proto.rpc.services.info.BatteryInfoResponse.getDefaultInstance()));
    }
    
    public  void registerEventOnBatteryStateChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.info.BatteryInfoResponse> done) {
      // Index 5 with the same BatteryInfoResponse types as getBattery at index 4; only the
      // descriptor index tells the channel which method is meant.
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.BatteryInfoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.info.BatteryInfoResponse.class,
          com.taldevo.proto.rpc.services.info.BatteryInfoResponse.getDefaultInstance()));
    }
    
    public  void setPcInfo(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.info.PCInfo request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // Index 6 sends a PCInfo request. The response prototype is NoResponse, the same as for
      // index 7.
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
    
    public  void displayPendingEol(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(7),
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
   * Returns the interface type only. BlockingStub itself is private, so callers cannot reach its
   * channel through the returned object.
   */
  public static BlockingInterface newBlockingStub(
      com.google.protobuf.BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }
  
  /**
   * Synchronous form of the eight methods: each returns its response directly and reports failure
   * by throwing ServiceException. Both BlockingStub and newReflectiveBlockingService are built on
   * it.
   */
  public interface BlockingInterface {
    public com.taldevo.proto.rpc.services.info.DeviceInfomation getDeviceInformation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.info.CpuInfoResponse getCpu(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.info.RamInfoResponse getRam(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.info.StorageInfoResponse getStorage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.info.BatteryInfoResponse getBattery(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.info.BatteryInfoResponse registerEventOnBatteryStateChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.NoResponse setPcInfo(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.info.PCInfo request)
        throws com.google.protobuf.ServiceException;
    
    public com.taldevo.proto.rpc.services.common.NoResponse displayPendingEol(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;
  }
  
  /**
   * Each method blocks in channel.callBlockingMethod and casts the returned Message to the
   * method's response type. The channel must therefore return a message of the prototype's type,
   * or the cast throws ClassCastException.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
      this.channel = channel;
    }
    
    /**
     * Set once in the constructor; every blocking call of this stub goes through it.
     */
    private final com.google.protobuf.BlockingRpcChannel channel;
    
    public com.taldevo.proto.rpc.services.info.DeviceInfomation getDeviceInformation(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 0 with DeviceInfomation as the prototype; the cast depends on the channel building
      // its result from that prototype.
      return (com.taldevo.proto.rpc.services.info.DeviceInfomation) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.DeviceInfomation.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.info.CpuInfoResponse getCpu(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.info.CpuInfoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.CpuInfoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.info.RamInfoResponse getRam(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.info.RamInfoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.RamInfoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.info.StorageInfoResponse getStorage(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.info.StorageInfoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.StorageInfoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.info.BatteryInfoResponse getBattery(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.info.BatteryInfoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.BatteryInfoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.info.BatteryInfoResponse registerEventOnBatteryStateChanged(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 5 with the same BatteryInfoResponse prototype and cast as getBattery at index 4.
      return (com.taldevo.proto.rpc.services.info.BatteryInfoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.info.BatteryInfoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse setPcInfo(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.info.PCInfo request)
        throws com.google.protobuf.ServiceException {
      // Index 6 sends a PCInfo and casts the result to NoResponse.
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse displayPendingEol(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Last index, 7. A method added to the service needs index 8 handled in every switch and in
      // both prototype tables, and a stub method using getMethods().get(8).
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
  }
  
}

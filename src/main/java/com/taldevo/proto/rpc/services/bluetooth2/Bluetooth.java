/*
 * Routes eleven remote calls between the generic protobuf Service API and typed Java methods,
 * using one order that every part shares: each method's position, 0 through 10, in this service's
 * descriptor. On the server side, callMethod and the blocking service from
 * newReflectiveBlockingService check that a method descriptor belongs to this service. They then
 * switch on its index, cast the generic request to that method's type and call the typed method,
 * while the prototype methods hand out default instances of each index's request and reply types.
 * On the client side, Stub and BlockingStub work the other way: each typed method looks up the
 * descriptor at its index and passes the request, a response prototype and, for Stub, an adapted
 * callback to a channel. newReflectiveService and newReflectiveBlockingService let an
 * implementation of Interface or BlockingInterface be plugged in without subclassing. A change to
 * the method order or types must be made in every switch and every stub index together.
 */
package com.taldevo.proto.rpc.services.bluetooth2;

import com.google.protobuf.BlockingRpcChannel;
import com.google.protobuf.BlockingService;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcChannel;
import com.google.protobuf.RpcController;
import com.google.protobuf.Service;
import com.google.protobuf.ServiceException;

/**
 * Abstract base for the callback-style server side: a subclass supplies the eleven typed methods,
 * and the final callMethod, getRequestPrototype and getResponsePrototype route generic calls to
 * them by method index. Stub is itself a subclass, so a Stub can also be used anywhere a Service
 * is expected.
 */
public abstract class Bluetooth implements Service {
  /**
   * Protected, so instances come only from subclasses such as the anonymous class in
   * newReflectiveService or Stub.
   */
  protected Bluetooth() {}
  
  /**
   * Callback-style contract matching the abstract methods of Bluetooth one to one; implementing it
   * instead of extending Bluetooth lets newReflectiveService wrap an object that already has
   * another superclass. Each method receives done typed to the reply message of that method.
   */
  public interface Interface {
    /**
     * Index 0: takes an Empty request; done is typed to BluetoothStateResponse.
     */
    public abstract void getBluetoothState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse> done);
    
    /**
     * Index 1: the request is a BtPairingStatusMessage rather than Empty, and the reply type is
     * NoResponse.
     */
    public abstract void reportCurrentDeviceBtState(
        RpcController controller,
        com.taldevo.proto.rpc.services.bluetooth2.BtPairingStatusMessage request,
        RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
    
    /**
     * Index 2: Empty in, GattServiceResponse out through done.
     */
    public abstract void getGattService(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse> done);
    
    public abstract void getDiscoverableName(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse> done);
    
    /**
     * Index 4: both the request and the reply are typed Empty.
     */
    public abstract void turnOnBluetooth(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    /**
     * Index 5: done is typed to BluetoothStateEvent.
     */
    public abstract void registerEventOnBluetoothStateChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent> done);
    
    /**
     * Index 6: like index 4, the reply type is Empty.
     */
    public abstract void startBluetoothDiscovery(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
    
    public abstract void getBluetoothDiscoveryState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse> done);
    
    public abstract void getBleAdvertisingState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse> done);
    
    /**
     * Index 9: done is typed to BleAdvertisingEvent.
     */
    public abstract void registerEventOnBleAdvertisingStateChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent> done);
    
    /**
     * Index 10: the second of the two methods whose request type is not Empty.
     */
    public abstract void setPersistentBleAdvertisingState(
        RpcController controller,
        com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse> done);
    
  }
  
  /**
   * Adapts an Interface implementation into a Service. The returned anonymous Bluetooth subclass
   * inherits the final callMethod, so an incoming call goes through callMethod, the switch on its
   * index and the typed override, then reaches the same-named method on impl with the original
   * controller, request and done. impl is captured without a null check, so a null impl fails only
   * when a call arrives.
   */
  public static Service newReflectiveService(
      final Interface impl) {
    // Each override below forwards its three arguments unchanged; nothing is copied, wrapped or
    // validated on the way.
    return new Bluetooth() {
      @Override
      public void getBluetoothState(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse> done) {
        // Reached from callMethod case 0, after the request has been cast to Empty and done
        // narrowed to a BluetoothStateResponse callback.
        impl.getBluetoothState(controller, request, done);
      }
      
      @Override
      public void reportCurrentDeviceBtState(
          RpcController controller,
          com.taldevo.proto.rpc.services.bluetooth2.BtPairingStatusMessage request,
          RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        // Reached from case 1, where the request was cast to BtPairingStatusMessage.
        impl.reportCurrentDeviceBtState(controller, request, done);
      }
      
      @Override
      public void getGattService(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse> done) {
        impl.getGattService(controller, request, done);
      }
      
      @Override
      public void getDiscoverableName(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse> done) {
        impl.getDiscoverableName(controller, request, done);
      }
      
      @Override
      public void turnOnBluetooth(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        // Reached from case 4; the response type here is the same Empty type as the request.
        impl.turnOnBluetooth(controller, request, done);
      }
      
      @Override
      public void registerEventOnBluetoothStateChanged(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent> done) {
        // Reached from case 5; done carries BluetoothStateEvent replies back to the caller's
        // generic callback.
        impl.registerEventOnBluetoothStateChanged(controller, request, done);
      }
      
      @Override
      public void startBluetoothDiscovery(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.startBluetoothDiscovery(controller, request, done);
      }
      
      @Override
      public void getBluetoothDiscoveryState(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse> done) {
        impl.getBluetoothDiscoveryState(controller, request, done);
      }
      
      @Override
      public void getBleAdvertisingState(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse> done) {
        // Reached from case 8, with done typed to BleAdvertisingStateResponse.
        impl.getBleAdvertisingState(controller, request, done);
      }
      
      @Override
      public void registerEventOnBleAdvertisingStateChanged(
          RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent> done) {
        impl.registerEventOnBleAdvertisingStateChanged(controller, request, done);
      }
      
      @Override
      public void setPersistentBleAdvertisingState(
          RpcController controller,
          com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateRequest request,
          RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse> done) {
        // Index 10 is the last one handled. A method added after it would need an override here, a
        // new case in every switch and a new stub entry.
        impl.setPersistentBleAdvertisingState(controller, request, done);
      }
      
    };
  }
  
  /**
   * Builds a synchronous server from a BlockingInterface: callBlockingMethod casts the request and
   * returns whatever impl returns, and a ServiceException thrown by impl passes straight to the
   * caller. The result is not a Bluetooth instance, so it carries its own copies of the descriptor
   * check and of both prototype switches.
   */
  public static BlockingService newReflectiveBlockingService(final BlockingInterface impl) {
    return new BlockingService() {
      @Override
      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // The comparison is by reference. A descriptor for the same service taken from a
        // separately built file descriptor is a different object, so it is rejected here with
        // IllegalArgumentException before any cast is tried.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for wrong service type.");
        }
        // The index is the method's position in getDescriptor().getMethods(), so case n must
        // handle the nth method listed there. A request of the wrong class fails at its cast with
        // ClassCastException; for example, a PersistentBleAdvertisingStateRequest sent with the
        // index 1 descriptor cannot be cast to BtPairingStatusMessage.
        switch(method.getIndex()) {
          case 0:
            return impl.getBluetoothState(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 1:
            // Index 1: the NoResponse that impl returns goes back to the caller typed only as a
            // generic Message.
            return impl.reportCurrentDeviceBtState(controller, (com.taldevo.proto.rpc.services.bluetooth2.BtPairingStatusMessage)request);
          case 2:
            return impl.getGattService(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 3:
            return impl.getDiscoverableName(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 4:
            return impl.turnOnBluetooth(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 5:
            return impl.registerEventOnBluetoothStateChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 6:
            return impl.startBluetoothDiscovery(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 7:
            return impl.getBluetoothDiscoveryState(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 8:
            return impl.getBleAdvertisingState(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 9:
            return impl.registerEventOnBleAdvertisingStateChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 10:
            // Index 10 is the other case whose request is cast to something other than Empty.
            return impl.setPersistentBleAdvertisingState(controller, (com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateRequest)request);
          // The descriptor check above limits the index to this service's method list, so this
          // branch runs only if that list has more than the eleven entries handled here.
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
      // Delegates to the static descriptor, so this object and every Bluetooth instance report the
      // same ServiceDescriptor object.
      @Override
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      
      // Returns the default instance of the request type for the given index: index 1 gives
      // BtPairingStatusMessage, index 10 gives PersistentBleAdvertisingStateRequest, and the other
      // nine give Empty. A server can build or parse the incoming request from it before calling
      // callBlockingMethod.
      @Override
      public final com.google.protobuf.Message getRequestPrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
        // Same identity check as in callBlockingMethod; a foreign descriptor fails before its
        // index is read.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.bluetooth2.BtPairingStatusMessage.getDefaultInstance();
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
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 9:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 10:
            return com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateRequest.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
      // Reply counterpart of getRequestPrototype. These types must stay in step with the return
      // types of BlockingInterface, because callBlockingMethod returns impl's result without
      // comparing it to this prototype.
      @Override
      public final com.google.protobuf.Message getResponsePrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getResponsePrototype() given method " +
            "descriptor for wrong service type.");
        }
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse.getDefaultInstance();
          case 1:
            // Index 1 answers with NoResponse, not Empty.
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse.getDefaultInstance();
          case 4:
            // Indexes 4 and 6 both answer with Empty.
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse.getDefaultInstance();
          case 8:
            return com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.getDefaultInstance();
          case 9:
            return com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent.getDefaultInstance();
          case 10:
            return com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }
      
    };
  }
  
  /**
   * Typed server entry points, one for each index from 0 to 10 in descriptor order. callMethod
   * calls them after casting, and Stub implements them by sending over a channel.
   */
  public abstract void getBluetoothState(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse> done);
  
  /**
   * Index 1: receives a BtPairingStatusMessage and replies with a NoResponse through done.
   */
  public abstract void reportCurrentDeviceBtState(
      RpcController controller,
      com.taldevo.proto.rpc.services.bluetooth2.BtPairingStatusMessage request,
      RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);
  
  public abstract void getGattService(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse> done);
  
  public abstract void getDiscoverableName(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse> done);
  
  public abstract void turnOnBluetooth(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  /**
   * Index 5: replies through done with a BluetoothStateEvent.
   */
  public abstract void registerEventOnBluetoothStateChanged(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent> done);
  
  public abstract void startBluetoothDiscovery(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);
  
  public abstract void getBluetoothDiscoveryState(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse> done);
  
  public abstract void getBleAdvertisingState(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse> done);
  
  /**
   * Index 9: replies through done with a BleAdvertisingEvent.
   */
  public abstract void registerEventOnBleAdvertisingStateChanged(
      RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent> done);
  
  /**
   * Index 10: the request is a PersistentBleAdvertisingStateRequest and the reply a
   * PersistentBleAdvertisingStateResponse.
   */
  public abstract void setPersistentBleAdvertisingState(
      RpcController controller,
      com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateRequest request,
      RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse> done);
  
  /**
   * Every dispatch and stub call in this class uses this descriptor. The service is the one at
   * position 0 in BluetoothProtos's file descriptor, so every method index used here refers to
   * that service's method list.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.bluetooth2.BluetoothProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Instance view of the same static descriptor, required by Service; it is final, so subclasses
   * cannot report a different one.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  
  /**
   * Generic entry point: validates the descriptor, casts request to the method's type, narrows
   * done, then calls the matching abstract method. The reply reaches done only when the
   * implementation calls it, which is not necessarily before this method returns.
   */
  public final void callMethod(
      com.google.protobuf.Descriptors.MethodDescriptor method,
      RpcController controller,
      com.google.protobuf.Message request,
      RpcCallback<
        com.google.protobuf.Message> done) {
    // Same identity check as the blocking service: a mismatched descriptor fails with
    // IllegalArgumentException before any cast.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    // Example: a descriptor at index 3 casts the request to Empty, wraps done as a
    // DiscoverableNameResponse callback and calls getDiscoverableName. A request of the wrong
    // class fails with ClassCastException at the cast.
    switch(method.getIndex()) {
      case 0:
        // specializeCallback narrows the generic Message callback to the method's response type,
        // so the implementation's typed reply is accepted by the caller's generic done.
        this.getBluetoothState(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse>specializeCallback(
            done));
        // Each case returns at once; without these returns control would fall into the next case
        // and call a second method with the same arguments.
        return;
      case 1:
        this.reportCurrentDeviceBtState(controller, (com.taldevo.proto.rpc.services.bluetooth2.BtPairingStatusMessage)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 2:
        this.getGattService(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse>specializeCallback(
            done));
        return;
      case 3:
        this.getDiscoverableName(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse>specializeCallback(
            done));
        return;
      case 4:
        this.turnOnBluetooth(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 5:
        // Index 5 narrows done to BluetoothStateEvent before calling the abstract method.
        this.registerEventOnBluetoothStateChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent>specializeCallback(
            done));
        return;
      case 6:
        this.startBluetoothDiscovery(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 7:
        this.getBluetoothDiscoveryState(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse>specializeCallback(
            done));
        return;
      case 8:
        this.getBleAdvertisingState(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse>specializeCallback(
            done));
        return;
      case 9:
        this.registerEventOnBleAdvertisingStateChanged(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent>specializeCallback(
            done));
        return;
      case 10:
        // Index 10 casts to PersistentBleAdvertisingStateRequest; here and at index 1 a caller
        // must not send Empty.
        this.setPersistentBleAdvertisingState(controller, (com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse>specializeCallback(
            done));
        return;
      default:
        // Unreachable while the service descriptor lists exactly these eleven methods, since the
        // check above bounds the index.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Gives the empty request message for a method so an RPC layer can build or parse the incoming
   * request before calling callMethod; only indexes 1 and 10 differ from Empty.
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
        return com.taldevo.proto.rpc.services.bluetooth2.BtPairingStatusMessage.getDefaultInstance();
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
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 9:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 10:
        return com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateRequest.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Tells a caller what message type the reply for each index will be. Stub passes the same
   * default instances to its channel, so the two mappings must agree.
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
        return com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse.getDefaultInstance();
      case 8:
        return com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.getDefaultInstance();
      case 9:
        return com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent.getDefaultInstance();
      case 10:
        return com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }
  
  /**
   * Factory for the callback-style client; the channel is stored without checks and used for every
   * call on the returned Stub.
   */
  public static Stub newStub(
      RpcChannel channel) {
    return new Stub(channel);
  }
  
  /**
   * Asynchronous client: each typed method becomes one channel.callMethod call with the descriptor
   * at its index. Because Stub extends Bluetooth, its inherited callMethod also ends up on the
   * channel, after passing through the cast and the switch.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.bluetooth2.Bluetooth implements Interface {
    /**
     * Private, so stubs are created only through newStub.
     */
    private Stub(RpcChannel channel) {
      this.channel = channel;
    }
    
    /**
     * Set once in the constructor and never replaced; all eleven methods send through it.
     */
    private final RpcChannel channel;
    
    /**
     * Returns the same channel object that was passed to newStub.
     */
    public RpcChannel getChannel() {
      return channel;
    }
    
    public  void getBluetoothState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse> done) {
      // Sends method 0 with the caller's controller and request. The response prototype tells the
      // channel which message type to produce, and generalizeCallback adapts the typed done to the
      // channel's Message callback, converting a reply of another class into a
      // BluetoothStateResponse by means of the class and the prototype.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse.class,
          com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse.getDefaultInstance()));
    }
    
    public  void reportCurrentDeviceBtState(
        RpcController controller,
        com.taldevo.proto.rpc.services.bluetooth2.BtPairingStatusMessage request,
        RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // Index 1: the BtPairingStatusMessage is passed through unchanged, and the reply is
      // converted to NoResponse before done sees it.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.NoResponse.class,
          com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance()));
    }
    
    public  void getGattService(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse> done) {
      // Index 2: same pattern with GattServiceResponse as both the prototype and the callback
      // target type.
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse.class,
          com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse.getDefaultInstance()));
    }
    
    public  void getDiscoverableName(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse.class,
          com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse.getDefaultInstance()));
    }
    
    public  void turnOnBluetooth(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 4: request and reply are both Empty, yet the reply still goes through the same class
      // check and conversion.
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
    
    public  void registerEventOnBluetoothStateChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent> done) {
      // Index 5: each time the channel invokes the wrapped callback, done receives a
      // BluetoothStateEvent.
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent.class,
          com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent.getDefaultInstance()));
    }
    
    public  void startBluetoothDiscovery(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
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
    
    public  void getBluetoothDiscoveryState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse.class,
          com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse.getDefaultInstance()));
    }
    
    public  void getBleAdvertisingState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse> done) {
      // Index 8: the prototype and the conversion both use BleAdvertisingStateResponse.
      channel.callMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.class,
          com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.getDefaultInstance()));
    }
    
    public  void registerEventOnBleAdvertisingStateChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent.class,
          com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent.getDefaultInstance()));
    }
    
    public  void setPersistentBleAdvertisingState(
        RpcController controller,
        com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateRequest request,
        RpcCallback<com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse> done) {
      // Index 10: if the descriptor's method list is reordered, this get(10) and the matching case
      // in each switch must move together, or requests reach the wrong method.
      channel.callMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse.class,
          com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse.getDefaultInstance()));
    }
  }
  
  /**
   * Factory for the blocking client; the concrete BlockingStub stays private, so callers see only
   * BlockingInterface.
   */
  public static BlockingInterface newBlockingStub(
      BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }
  
  /**
   * Synchronous contract: each method returns its typed reply or throws ServiceException. On the
   * client side BlockingStub implements it; on the server side it is whatever object is passed to
   * newReflectiveBlockingService.
   */
  public interface BlockingInterface {
    public com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse getBluetoothState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    /**
     * Index 1: returns a NoResponse for a BtPairingStatusMessage.
     */
    public com.taldevo.proto.rpc.services.common.NoResponse reportCurrentDeviceBtState(
        RpcController controller,
        com.taldevo.proto.rpc.services.bluetooth2.BtPairingStatusMessage request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse getGattService(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse getDiscoverableName(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.common.Empty turnOnBluetooth(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    /**
     * Index 5: the blocking form returns a single BluetoothStateEvent per call.
     */
    public com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent registerEventOnBluetoothStateChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.common.Empty startBluetoothDiscovery(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse getBluetoothDiscoveryState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse getBleAdvertisingState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent registerEventOnBleAdvertisingStateChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException;
    
    /**
     * Index 10: besides index 1, the only call whose request type is not Empty.
     */
    public com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse setPersistentBleAdvertisingState(
        RpcController controller,
        com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateRequest request)
        throws ServiceException;
  }
  
  /**
   * Client side of BlockingInterface: each method calls channel.callBlockingMethod with the
   * descriptor at its index and casts the generic result to the method's response type.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(BlockingRpcChannel channel) {
      this.channel = channel;
    }
    
    /**
     * Final and set once by the constructor. The stub holds no other state, so how calls behave
     * across threads depends on the channel.
     */
    private final BlockingRpcChannel channel;
    
    public com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse getBluetoothState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      // The prototype tells the channel which type to build. The cast throws ClassCastException if
      // the channel returns a different message class, and a ServiceException from the channel
      // propagates unchanged.
      return (com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.NoResponse reportCurrentDeviceBtState(
        RpcController controller,
        com.taldevo.proto.rpc.services.bluetooth2.BtPairingStatusMessage request)
        throws ServiceException {
      // Index 1: the generic result is cast to NoResponse.
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse getGattService(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      return (com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.GattServiceResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse getDiscoverableName(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      return (com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.DiscoverableNameResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty turnOnBluetooth(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      // Index 4 here and index 6 below both return Empty.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent registerEventOnBluetoothStateChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      // Index 5: the result is cast to BluetoothStateEvent.
      return (com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.BluetoothStateEvent.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.common.Empty startBluetoothDiscovery(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse getBluetoothDiscoveryState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      return (com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.BluetoothDiscoveryStateResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse getBleAdvertisingState(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      // Index 8: the result is cast to BleAdvertisingStateResponse.
      return (com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingStateResponse.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent registerEventOnBleAdvertisingStateChanged(
        RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws ServiceException {
      return (com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.BleAdvertisingEvent.getDefaultInstance());
    }
    
    
    public com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse setPersistentBleAdvertisingState(
        RpcController controller,
        com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateRequest request)
        throws ServiceException {
      // Index 10 ends the list. The descriptor lookup, the prototype and the cast all name
      // PersistentBleAdvertisingStateResponse, and all three must change together if the reply
      // type does.
      return (com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        com.taldevo.proto.rpc.services.bluetooth2.PersistentBleAdvertisingStateResponse.getDefaultInstance());
    }
    
  }
  
}

/*
 * Thirteen-call RPC service contract built on protobuf's generic Service API, offered in a
 * callback form (Interface and the abstract methods) and a blocking form (BlockingInterface). On
 * the serving side, a subclass, or an Interface wrapped by newReflectiveService, is reached
 * through callMethod. callMethod maps a MethodDescriptor's index to the typed method and narrows
 * the request and callback types; newReflectiveBlockingService does the same for a
 * BlockingInterface. On the calling side, Stub and BlockingStub turn each typed call into a
 * channel call that carries the method descriptor and a response prototype. All these paths share
 * the ServiceDescriptor from getDescriptor and depend on one method order, indices 0 to 12.
 */
package com.taldevo.proto.rpc.services.bluetooth3;

import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.common.NoResponse;

/**
 * Package: bluetooth3
 */
public abstract class Bluetooth
    implements com.google.protobuf.Service {
  /**
   * Protected, so outside this package only subclasses can construct one, such as the anonymous
   * class in newReflectiveService, Stub, or a server class that overrides the abstract methods.
   */
  protected Bluetooth() {}

  /**
   * Callback-style contract for serving these calls without extending Bluetooth: each method hands
   * its result to done instead of returning it. Stub implements it too, so calling code can depend
   * on Interface whether it talks to a local implementation or a remote channel. The order of
   * methods here has no effect, because dispatch goes by descriptor index in callMethod.
   */
  public interface Interface {
    /**
     * Return the current BT adapter state
     */
    public abstract void getBluetoothState(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<BluetoothStateResponse> done);

    /**
     * Used to report BT pairing status
     */
    public abstract void reportCurrentDeviceBtState(
        com.google.protobuf.RpcController controller,
        BtPairingStatusMessage request,
        com.google.protobuf.RpcCallback<NoResponse> done);

    /**
     * Request to the  desired Gatt Service.
     */
    public abstract void getGattService(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<GattServiceResponse> done);

    /**
     * Get the discoverable name
     */
    public abstract void getDiscoverableName(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<DiscoverableNameResponse> done);

    /**
     * Service to turn on the BT adapter
     */
    public abstract void turnOnBluetooth(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<Empty> done);

    /**
     * Start Discovery on BT Adapter
     */
    public abstract void startBluetoothDiscovery(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<Empty> done);

    /**
     * Get discovery state from BT Adapter
     */
    public abstract void getBluetoothDiscoveryState(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<BluetoothDiscoveryStateResponse> done);

    /**
     * Get BLE advertising state
     */
    public abstract void getBleAdvertisingState(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<BleAdvertisingStateResponse> done);

    /**
     * Set persistent BLE advertising state
     */
    public abstract void setPersistentBleAdvertisingState(
        com.google.protobuf.RpcController controller,
        PersistentBleAdvertisingStateRequest request,
        com.google.protobuf.RpcCallback<PersistentBleAdvertisingStateResponse> done);

    /**
     * Start Ad-Hoc BLE Advertising service
     */
    public abstract void startAdHocBleAdvertising(
        com.google.protobuf.RpcController controller,
        StartAdHocAdvertisingRequest request,
        com.google.protobuf.RpcCallback<StartAdHocAdvertisingResponse> done);

    /**
     * Stop Ad-Hoc BLE advertising service
     */
    public abstract void stopAdHocBleAdvertising(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<Empty> done);

    /**
     * Register Stream to receive BT state updates (BluetoothStateEvent)
     */
    public abstract void registerEventOnBluetoothStateChanged(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<BluetoothStateEvent> done);

    /**
     * Register Stream to receive BleAdvertising state updates (BleAdvertisingEvent)
     */
    public abstract void registerEventOnBleAdvertisingStateChanged(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<BleAdvertisingEvent> done);

  }

  /**
   * Adapts an Interface implementation into a full protobuf Service by subclassing Bluetooth
   * anonymously. Each abstract method forwards to impl, while the descriptor check, index dispatch
   * and prototypes come from the final methods inherited from Bluetooth. impl is captured but not
   * checked, so a null impl fails with a NullPointerException only on the first dispatched call.
   */
  public static com.google.protobuf.Service newReflectiveService(
      final Interface impl) {
    return new Bluetooth() {
      // Passes controller, request and done through untouched, so impl alone decides when done
      // runs and whether anything is reported through the controller.
      @java.lang.Override
      public  void getBluetoothState(
          com.google.protobuf.RpcController controller,
          Empty request,
          com.google.protobuf.RpcCallback<BluetoothStateResponse> done) {
        impl.getBluetoothState(controller, request, done);
      }

      @java.lang.Override
      public  void reportCurrentDeviceBtState(
          com.google.protobuf.RpcController controller,
          BtPairingStatusMessage request,
          com.google.protobuf.RpcCallback<NoResponse> done) {
        // The request arrives here already cast to BtPairingStatusMessage by callMethod case 1,
        // and the reply type for this call is NoResponse, not Empty.
        impl.reportCurrentDeviceBtState(controller, request, done);
      }

      @java.lang.Override
      public  void getGattService(
          com.google.protobuf.RpcController controller,
          Empty request,
          com.google.protobuf.RpcCallback<GattServiceResponse> done) {
        impl.getGattService(controller, request, done);
      }

      @java.lang.Override
      public  void getDiscoverableName(
          com.google.protobuf.RpcController controller,
          Empty request,
          com.google.protobuf.RpcCallback<DiscoverableNameResponse> done) {
        impl.getDiscoverableName(controller, request, done);
      }

      @java.lang.Override
      public  void turnOnBluetooth(
          com.google.protobuf.RpcController controller,
          Empty request,
          com.google.protobuf.RpcCallback<Empty> done) {
        impl.turnOnBluetooth(controller, request, done);
      }

      @java.lang.Override
      public  void startBluetoothDiscovery(
          com.google.protobuf.RpcController controller,
          Empty request,
          com.google.protobuf.RpcCallback<Empty> done) {
        impl.startBluetoothDiscovery(controller, request, done);
      }

      @java.lang.Override
      public  void getBluetoothDiscoveryState(
          com.google.protobuf.RpcController controller,
          Empty request,
          com.google.protobuf.RpcCallback<BluetoothDiscoveryStateResponse> done) {
        impl.getBluetoothDiscoveryState(controller, request, done);
      }

      @java.lang.Override
      public  void getBleAdvertisingState(
          com.google.protobuf.RpcController controller,
          Empty request,
          com.google.protobuf.RpcCallback<BleAdvertisingStateResponse> done) {
        impl.getBleAdvertisingState(controller, request, done);
      }

      @java.lang.Override
      public  void setPersistentBleAdvertisingState(
          com.google.protobuf.RpcController controller,
          PersistentBleAdvertisingStateRequest request,
          com.google.protobuf.RpcCallback<PersistentBleAdvertisingStateResponse> done) {
        // One of the three forwarders whose request is not Empty; callMethod case 8 casts it to
        // PersistentBleAdvertisingStateRequest before it gets here.
        impl.setPersistentBleAdvertisingState(controller, request, done);
      }

      @java.lang.Override
      public  void startAdHocBleAdvertising(
          com.google.protobuf.RpcController controller,
          StartAdHocAdvertisingRequest request,
          com.google.protobuf.RpcCallback<StartAdHocAdvertisingResponse> done) {
        // The third non-Empty request type, StartAdHocAdvertisingRequest, is cast in callMethod
        // case 9.
        impl.startAdHocBleAdvertising(controller, request, done);
      }

      @java.lang.Override
      public  void stopAdHocBleAdvertising(
          com.google.protobuf.RpcController controller,
          Empty request,
          com.google.protobuf.RpcCallback<Empty> done) {
        impl.stopAdHocBleAdvertising(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnBluetoothStateChanged(
          com.google.protobuf.RpcController controller,
          Empty request,
          com.google.protobuf.RpcCallback<BluetoothStateEvent> done) {
        // Reached from index 11 in callMethod; the typed callback takes BluetoothStateEvent
        // messages.
        impl.registerEventOnBluetoothStateChanged(controller, request, done);
      }

      @java.lang.Override
      public  void registerEventOnBleAdvertisingStateChanged(
          com.google.protobuf.RpcController controller,
          Empty request,
          com.google.protobuf.RpcCallback<BleAdvertisingEvent> done) {
        // Reached from index 12, the last entry in every dispatch table of this class.
        impl.registerEventOnBleAdvertisingStateChanged(controller, request, done);
      }

    };
  }

  /**
   * Builds a BlockingService around a BlockingInterface. It does not extend Bluetooth, so the
   * descriptor check and the request and response prototype tables are repeated inside this
   * anonymous class and must be kept in step with the copies in Bluetooth.
   */
  public static com.google.protobuf.BlockingService
      newReflectiveBlockingService(final BlockingInterface impl) {
    return new com.google.protobuf.BlockingService() {
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        // Uses the static lookup, so every service built here reports the same descriptor as
        // Bluetooth instances and stubs.
        return getDescriptor();
      }

      // Synchronous dispatch: returns impl's response directly, and a ServiceException thrown by
      // impl propagates to the caller unchanged.
      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          com.google.protobuf.RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // Reference comparison: the method descriptor must come from this exact ServiceDescriptor
        // object. A descriptor for another service, or one taken from a separate copy of the same
        // definition, is rejected before any cast.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // The index is the method's position in the service definition. For example, a descriptor
        // with index 8 calls setPersistentBleAdvertisingState and casts request to
        // PersistentBleAdvertisingStateRequest; passing an Empty there throws ClassCastException
        // before impl is reached.
        switch(method.getIndex()) {
          case 0:
            return impl.getBluetoothState(controller, (Empty)request);
          case 1:
            return impl.reportCurrentDeviceBtState(controller, (BtPairingStatusMessage)request);
          case 2:
            return impl.getGattService(controller, (Empty)request);
          case 3:
            return impl.getDiscoverableName(controller, (Empty)request);
          case 4:
            return impl.turnOnBluetooth(controller, (Empty)request);
          case 5:
            return impl.startBluetoothDiscovery(controller, (Empty)request);
          case 6:
            return impl.getBluetoothDiscoveryState(controller, (Empty)request);
          case 7:
            return impl.getBleAdvertisingState(controller, (Empty)request);
          case 8:
            return impl.setPersistentBleAdvertisingState(controller, (PersistentBleAdvertisingStateRequest)request);
          case 9:
            return impl.startAdHocBleAdvertising(controller, (StartAdHocAdvertisingRequest)request);
          case 10:
            return impl.stopAdHocBleAdvertising(controller, (Empty)request);
          case 11:
            return impl.registerEventOnBluetoothStateChanged(controller, (Empty)request);
          case 12:
            return impl.registerEventOnBleAdvertisingStateChanged(controller, (Empty)request);
          default:
            // Reached only if the descriptor lists more methods than the thirteen cases here.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Default request instance for a method, which an RPC layer can use to parse incoming bytes
      // into the right message class before calling callBlockingMethod.
      public final com.google.protobuf.Message
          getRequestPrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Three indices have their own request types: 1 takes BtPairingStatusMessage, 8 takes
        // PersistentBleAdvertisingStateRequest and 9 takes StartAdHocAdvertisingRequest; every
        // other index expects Empty. These must agree with the casts in callBlockingMethod, or a
        // parsed request would fail its cast.
        switch(method.getIndex()) {
          case 0:
            return Empty.getDefaultInstance();
          case 1:
            return BtPairingStatusMessage.getDefaultInstance();
          case 2:
            return Empty.getDefaultInstance();
          case 3:
            return Empty.getDefaultInstance();
          case 4:
            return Empty.getDefaultInstance();
          case 5:
            return Empty.getDefaultInstance();
          case 6:
            return Empty.getDefaultInstance();
          case 7:
            return Empty.getDefaultInstance();
          case 8:
            return PersistentBleAdvertisingStateRequest.getDefaultInstance();
          case 9:
            return StartAdHocAdvertisingRequest.getDefaultInstance();
          case 10:
            return Empty.getDefaultInstance();
          case 11:
            return Empty.getDefaultInstance();
          case 12:
            return Empty.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Default response instance for a method, the type a caller parses the reply into; it must
      // match the return type of the BlockingInterface method at the same index.
      public final com.google.protobuf.Message
          getResponsePrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getResponsePrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Indices 4, 5 and 10 answer with Empty and index 1 with NoResponse; each other index has
        // its own response type, so index 0, for example, gives BluetoothStateResponse.
        switch(method.getIndex()) {
          case 0:
            return BluetoothStateResponse.getDefaultInstance();
          case 1:
            return NoResponse.getDefaultInstance();
          case 2:
            return GattServiceResponse.getDefaultInstance();
          case 3:
            return DiscoverableNameResponse.getDefaultInstance();
          case 4:
            return Empty.getDefaultInstance();
          case 5:
            return Empty.getDefaultInstance();
          case 6:
            return BluetoothDiscoveryStateResponse.getDefaultInstance();
          case 7:
            return BleAdvertisingStateResponse.getDefaultInstance();
          case 8:
            return PersistentBleAdvertisingStateResponse.getDefaultInstance();
          case 9:
            return StartAdHocAdvertisingResponse.getDefaultInstance();
          case 10:
            return Empty.getDefaultInstance();
          case 11:
            return BluetoothStateEvent.getDefaultInstance();
          case 12:
            return BleAdvertisingEvent.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

    };
  }

  /**
   * Return the current BT adapter state
   */
  public abstract void getBluetoothState(
      com.google.protobuf.RpcController controller,
      Empty request,
      com.google.protobuf.RpcCallback<BluetoothStateResponse> done);

  /**
   * Used to report BT pairing status
   */
  public abstract void reportCurrentDeviceBtState(
      com.google.protobuf.RpcController controller,
      BtPairingStatusMessage request,
      com.google.protobuf.RpcCallback<NoResponse> done);

  /**
   * Request to the  desired Gatt Service.
   */
  public abstract void getGattService(
      com.google.protobuf.RpcController controller,
      Empty request,
      com.google.protobuf.RpcCallback<GattServiceResponse> done);

  /**
   * Get the discoverable name
   */
  public abstract void getDiscoverableName(
      com.google.protobuf.RpcController controller,
      Empty request,
      com.google.protobuf.RpcCallback<DiscoverableNameResponse> done);

  /**
   * Service to turn on the BT adapter
   */
  public abstract void turnOnBluetooth(
      com.google.protobuf.RpcController controller,
      Empty request,
      com.google.protobuf.RpcCallback<Empty> done);

  /**
   * Start Discovery on BT Adapter
   */
  public abstract void startBluetoothDiscovery(
      com.google.protobuf.RpcController controller,
      Empty request,
      com.google.protobuf.RpcCallback<Empty> done);

  /**
   * Get discovery state from BT Adapter
   */
  public abstract void getBluetoothDiscoveryState(
      com.google.protobuf.RpcController controller,
      Empty request,
      com.google.protobuf.RpcCallback<BluetoothDiscoveryStateResponse> done);

  /**
   * Get BLE advertising state
   */
  public abstract void getBleAdvertisingState(
      com.google.protobuf.RpcController controller,
      Empty request,
      com.google.protobuf.RpcCallback<BleAdvertisingStateResponse> done);

  /**
   * Set persistent BLE advertising state
   */
  public abstract void setPersistentBleAdvertisingState(
      com.google.protobuf.RpcController controller,
      PersistentBleAdvertisingStateRequest request,
      com.google.protobuf.RpcCallback<PersistentBleAdvertisingStateResponse> done);

  /**
   * Start Ad-Hoc BLE Advertising service
   */
  public abstract void startAdHocBleAdvertising(
      com.google.protobuf.RpcController controller,
      StartAdHocAdvertisingRequest request,
      com.google.protobuf.RpcCallback<StartAdHocAdvertisingResponse> done);

  /**
   * Stop Ad-Hoc BLE advertising service
   */
  public abstract void stopAdHocBleAdvertising(
      com.google.protobuf.RpcController controller,
      Empty request,
      com.google.protobuf.RpcCallback<Empty> done);

  /**
   * Register Stream to receive BT state updates (BluetoothStateEvent)
   */
  public abstract void registerEventOnBluetoothStateChanged(
      com.google.protobuf.RpcController controller,
      Empty request,
      com.google.protobuf.RpcCallback<BluetoothStateEvent> done);

  /**
   * Register Stream to receive BleAdvertising state updates (BleAdvertisingEvent)
   */
  public abstract void registerEventOnBleAdvertisingStateChanged(
      com.google.protobuf.RpcController controller,
      Empty request,
      com.google.protobuf.RpcCallback<BleAdvertisingEvent> done);

  /**
   * Takes the first service of the BluetoothProtos file descriptor. The fixed position 0 ties this
   * class to whichever service is declared first in that file, and every index used by dispatch
   * and by the stubs refers to that service's method list.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.bluetooth3.BluetoothProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Instance form required by Service; it returns the static descriptor, so all instances agree.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Descriptor-driven entry point for the callback form. It checks the descriptor, casts the
   * generic request to the method's request type, narrows done to the method's response type and
   * then calls the abstract method on this object. It returns as soon as that method returns, and
   * the reply arrives whenever the implementation runs done.
   */
  public final void callMethod(
      com.google.protobuf.Descriptors.MethodDescriptor method,
      com.google.protobuf.RpcController controller,
      com.google.protobuf.Message request,
      com.google.protobuf.RpcCallback<
        com.google.protobuf.Message> done) {
    // Same reference check as the blocking path; it keeps an index that belongs to another service
    // from selecting a method here.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    // For example, index 3 calls getDiscoverableName with an Empty request and a callback typed
    // for DiscoverableNameResponse.
    switch(method.getIndex()) {
      case 0:
        // specializeCallback adapts the Message-typed callback, so the typed method can hand its
        // BluetoothStateResponse straight to the caller's done.
        this.getBluetoothState(controller, (Empty)request,
          com.google.protobuf.RpcUtil.<BluetoothStateResponse>specializeCallback(
            done));
        // Each case returns; without the return, control would fall into the next case and run a
        // second RPC method with the same request and callback.
        return;
      case 1:
        this.reportCurrentDeviceBtState(controller, (BtPairingStatusMessage)request,
          com.google.protobuf.RpcUtil.<NoResponse>specializeCallback(
            done));
        return;
      case 2:
        this.getGattService(controller, (Empty)request,
          com.google.protobuf.RpcUtil.<GattServiceResponse>specializeCallback(
            done));
        return;
      case 3:
        this.getDiscoverableName(controller, (Empty)request,
          com.google.protobuf.RpcUtil.<DiscoverableNameResponse>specializeCallback(
            done));
        return;
      case 4:
        this.turnOnBluetooth(controller, (Empty)request,
          com.google.protobuf.RpcUtil.<Empty>specializeCallback(
            done));
        return;
      case 5:
        this.startBluetoothDiscovery(controller, (Empty)request,
          com.google.protobuf.RpcUtil.<Empty>specializeCallback(
            done));
        return;
      case 6:
        this.getBluetoothDiscoveryState(controller, (Empty)request,
          com.google.protobuf.RpcUtil.<BluetoothDiscoveryStateResponse>specializeCallback(
            done));
        return;
      case 7:
        this.getBleAdvertisingState(controller, (Empty)request,
          com.google.protobuf.RpcUtil.<BleAdvertisingStateResponse>specializeCallback(
            done));
        return;
      case 8:
        this.setPersistentBleAdvertisingState(controller, (PersistentBleAdvertisingStateRequest)request,
          com.google.protobuf.RpcUtil.<PersistentBleAdvertisingStateResponse>specializeCallback(
            done));
        return;
      case 9:
        this.startAdHocBleAdvertising(controller, (StartAdHocAdvertisingRequest)request,
          com.google.protobuf.RpcUtil.<StartAdHocAdvertisingResponse>specializeCallback(
            done));
        return;
      case 10:
        this.stopAdHocBleAdvertising(controller, (Empty)request,
          com.google.protobuf.RpcUtil.<Empty>specializeCallback(
            done));
        return;
      case 11:
        this.registerEventOnBluetoothStateChanged(controller, (Empty)request,
          com.google.protobuf.RpcUtil.<BluetoothStateEvent>specializeCallback(
            done));
        return;
      case 12:
        this.registerEventOnBleAdvertisingStateChanged(controller, (Empty)request,
          com.google.protobuf.RpcUtil.<BleAdvertisingEvent>specializeCallback(
            done));
        return;
      default:
        // Unreachable as long as the descriptor lists no more than the thirteen methods covered
        // above.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Copy of the request prototype table in newReflectiveBlockingService, used by subclasses; the
   * two tables must list the same types by index.
   */
  public final com.google.protobuf.Message
      getRequestPrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getRequestPrototype() given method " +
        "descriptor for wrong service type.");
    }
    // For example, index 9 returns StartAdHocAdvertisingRequest's default instance, which matches
    // the cast in callMethod case 9.
    switch(method.getIndex()) {
      case 0:
        return Empty.getDefaultInstance();
      case 1:
        return BtPairingStatusMessage.getDefaultInstance();
      case 2:
        return Empty.getDefaultInstance();
      case 3:
        return Empty.getDefaultInstance();
      case 4:
        return Empty.getDefaultInstance();
      case 5:
        return Empty.getDefaultInstance();
      case 6:
        return Empty.getDefaultInstance();
      case 7:
        return Empty.getDefaultInstance();
      case 8:
        return PersistentBleAdvertisingStateRequest.getDefaultInstance();
      case 9:
        return StartAdHocAdvertisingRequest.getDefaultInstance();
      case 10:
        return Empty.getDefaultInstance();
      case 11:
        return Empty.getDefaultInstance();
      case 12:
        return Empty.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Response prototypes for the callback form; each one must match the type that callMethod passes
   * to specializeCallback at the same index.
   */
  public final com.google.protobuf.Message
      getResponsePrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getResponsePrototype() given method " +
        "descriptor for wrong service type.");
    }
    // For example, index 12 returns BleAdvertisingEvent, the same type that case 12 of callMethod
    // narrows done to.
    switch(method.getIndex()) {
      case 0:
        return BluetoothStateResponse.getDefaultInstance();
      case 1:
        return NoResponse.getDefaultInstance();
      case 2:
        return GattServiceResponse.getDefaultInstance();
      case 3:
        return DiscoverableNameResponse.getDefaultInstance();
      case 4:
        return Empty.getDefaultInstance();
      case 5:
        return Empty.getDefaultInstance();
      case 6:
        return BluetoothDiscoveryStateResponse.getDefaultInstance();
      case 7:
        return BleAdvertisingStateResponse.getDefaultInstance();
      case 8:
        return PersistentBleAdvertisingStateResponse.getDefaultInstance();
      case 9:
        return StartAdHocAdvertisingResponse.getDefaultInstance();
      case 10:
        return Empty.getDefaultInstance();
      case 11:
        return BluetoothStateEvent.getDefaultInstance();
      case 12:
        return BleAdvertisingEvent.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Creates a callback-style client bound to channel. The channel is stored without a check, so a
   * null channel fails only on the first call.
   */
  public static Stub newStub(
      com.google.protobuf.RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * Client proxy that extends Bluetooth and implements Interface, so it can be used wherever
   * either type is expected. A callMethod on a stub goes through the inherited dispatch into these
   * overrides and from there onto the channel.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.bluetooth3.Bluetooth implements Interface {
    /**
     * Private; a stub is built only through newStub.
     */
    private Stub(com.google.protobuf.RpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Set once in the constructor and used by every call; the stub keeps no other state.
     */
    private final com.google.protobuf.RpcChannel channel;

    /**
     * Exposes the channel this stub sends through.
     */
    public com.google.protobuf.RpcChannel getChannel() {
      return channel;
    }

    /**
     * Sends method 0 over the channel with the response prototype, so the channel can parse the
     * reply as BluetoothStateResponse. generalizeCallback widens done to accept a generic Message
     * and uses the class and default instance to turn a reply of another message class into
     * BluetoothStateResponse before done runs.
     */
    public  void getBluetoothState(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<BluetoothStateResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        BluetoothStateResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          BluetoothStateResponse.class,
          BluetoothStateResponse.getDefaultInstance()));
    }

    /**
     * Index 1 must match case 1 in callMethod and the descriptor's method order; the wrong index
     * would run a different remote method with this request.
     */
    public  void reportCurrentDeviceBtState(
        com.google.protobuf.RpcController controller,
        BtPairingStatusMessage request,
        com.google.protobuf.RpcCallback<NoResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        NoResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          NoResponse.class,
          NoResponse.getDefaultInstance()));
    }

    /**
     * Index 2: the request is Empty and the reply is parsed as GattServiceResponse.
     */
    public  void getGattService(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<GattServiceResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        GattServiceResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          GattServiceResponse.class,
          GattServiceResponse.getDefaultInstance()));
    }

    /**
     * Index 3, with DiscoverableNameResponse as both prototype and callback type; the two must
     * name the same class.
     */
    public  void getDiscoverableName(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<DiscoverableNameResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        DiscoverableNameResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          DiscoverableNameResponse.class,
          DiscoverableNameResponse.getDefaultInstance()));
    }

    /**
     * Index 4: the reply prototype and the callback type are both Empty.
     */
    public  void turnOnBluetooth(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          Empty.class,
          Empty.getDefaultInstance()));
    }

    /**
     * Index 5 has the same request and reply types as index 4, so only the method descriptor tells
     * the remote side which call this is.
     */
    public  void startBluetoothDiscovery(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          Empty.class,
          Empty.getDefaultInstance()));
    }

    /**
     * Index 6: the reply is parsed as BluetoothDiscoveryStateResponse.
     */
    public  void getBluetoothDiscoveryState(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<BluetoothDiscoveryStateResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        BluetoothDiscoveryStateResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          BluetoothDiscoveryStateResponse.class,
          BluetoothDiscoveryStateResponse.getDefaultInstance()));
    }

    /**
     * Index 7: the reply is parsed as BleAdvertisingStateResponse.
     */
    public  void getBleAdvertisingState(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<BleAdvertisingStateResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        BleAdvertisingStateResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          BleAdvertisingStateResponse.class,
          BleAdvertisingStateResponse.getDefaultInstance()));
    }

    /**
     * Index 8 sends a PersistentBleAdvertisingStateRequest, which the stub passes on as it is,
     * without checking its fields.
     */
    public  void setPersistentBleAdvertisingState(
        com.google.protobuf.RpcController controller,
        PersistentBleAdvertisingStateRequest request,
        com.google.protobuf.RpcCallback<PersistentBleAdvertisingStateResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        PersistentBleAdvertisingStateResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          PersistentBleAdvertisingStateResponse.class,
          PersistentBleAdvertisingStateResponse.getDefaultInstance()));
    }

    /**
     * Index 9 sends a StartAdHocAdvertisingRequest and expects a StartAdHocAdvertisingResponse
     * back.
     */
    public  void startAdHocBleAdvertising(
        com.google.protobuf.RpcController controller,
        StartAdHocAdvertisingRequest request,
        com.google.protobuf.RpcCallback<StartAdHocAdvertisingResponse> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        StartAdHocAdvertisingResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          StartAdHocAdvertisingResponse.class,
          StartAdHocAdvertisingResponse.getDefaultInstance()));
    }

    /**
     * Index 10: like 4 and 5 it uses Empty in both directions, and only the descriptor tells these
     * three calls apart.
     */
    public  void stopAdHocBleAdvertising(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<Empty> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          Empty.class,
          Empty.getDefaultInstance()));
    }

    /**
     * Index 11: done receives BluetoothStateEvent, and how many times done runs depends on the
     * channel, not on this method.
     */
    public  void registerEventOnBluetoothStateChanged(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<BluetoothStateEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(11),
        controller,
        request,
        BluetoothStateEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          BluetoothStateEvent.class,
          BluetoothStateEvent.getDefaultInstance()));
    }

    /**
     * Index 12 is the last method. A method added to the service needs its own index here and a
     * new case in every switch above.
     */
    public  void registerEventOnBleAdvertisingStateChanged(
        com.google.protobuf.RpcController controller,
        Empty request,
        com.google.protobuf.RpcCallback<BleAdvertisingEvent> done) {
      channel.callMethod(
        getDescriptor().getMethods().get(12),
        controller,
        request,
        BleAdvertisingEvent.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          BleAdvertisingEvent.class,
          BleAdvertisingEvent.getDefaultInstance()));
    }
  }

  /**
   * Returns the interface type and keeps BlockingStub private, so callers cannot reach the channel
   * through the returned object.
   */
  public static BlockingInterface newBlockingStub(
      com.google.protobuf.BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Synchronous counterpart of Interface: each method returns its response and reports failure by
   * throwing ServiceException. An implementation can be served through
   * newReflectiveBlockingService, and BlockingStub implements it for calls over a blocking
   * channel.
   */
  public interface BlockingInterface {
    public BluetoothStateResponse getBluetoothState(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException;

    public NoResponse reportCurrentDeviceBtState(
        com.google.protobuf.RpcController controller,
        BtPairingStatusMessage request)
        throws com.google.protobuf.ServiceException;

    public GattServiceResponse getGattService(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException;

    public DiscoverableNameResponse getDiscoverableName(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException;

    public Empty turnOnBluetooth(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException;

    public Empty startBluetoothDiscovery(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException;

    public BluetoothDiscoveryStateResponse getBluetoothDiscoveryState(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException;

    public BleAdvertisingStateResponse getBleAdvertisingState(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException;

    public PersistentBleAdvertisingStateResponse setPersistentBleAdvertisingState(
        com.google.protobuf.RpcController controller,
        PersistentBleAdvertisingStateRequest request)
        throws com.google.protobuf.ServiceException;

    public StartAdHocAdvertisingResponse startAdHocBleAdvertising(
        com.google.protobuf.RpcController controller,
        StartAdHocAdvertisingRequest request)
        throws com.google.protobuf.ServiceException;

    public Empty stopAdHocBleAdvertising(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException;

    public BluetoothStateEvent registerEventOnBluetoothStateChanged(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException;

    public BleAdvertisingEvent registerEventOnBleAdvertisingStateChanged(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException;
  }

  /**
   * Blocking client: each method sends the descriptor at its index together with the response
   * prototype and casts the returned Message to the declared type.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
      this.channel = channel;
    }

    /**
     * The stub's only state, fixed at construction.
     */
    private final com.google.protobuf.BlockingRpcChannel channel;

    public BluetoothStateResponse getBluetoothState(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException {
      // The cast needs the channel to return a message of the prototype's class; any other class
      // throws ClassCastException here, whereas Stub's generalizeCallback converts it instead.
      return (BluetoothStateResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        BluetoothStateResponse.getDefaultInstance());
    }


    /**
     * Index 1 sends a BtPairingStatusMessage and returns NoResponse; a ServiceException from the
     * channel passes straight through.
     */
    public NoResponse reportCurrentDeviceBtState(
        com.google.protobuf.RpcController controller,
        BtPairingStatusMessage request)
        throws com.google.protobuf.ServiceException {
      return (NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        NoResponse.getDefaultInstance());
    }


    /**
     * Index 2: Empty request, reply cast to GattServiceResponse.
     */
    public GattServiceResponse getGattService(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException {
      return (GattServiceResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        GattServiceResponse.getDefaultInstance());
    }


    /**
     * Index 3: reply cast to DiscoverableNameResponse, the same type as the prototype passed
     * alongside.
     */
    public DiscoverableNameResponse getDiscoverableName(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException {
      return (DiscoverableNameResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        DiscoverableNameResponse.getDefaultInstance());
    }


    /**
     * Index 4: the reply is Empty, and the call is distinguished from indices 5 and 10 only by its
     * descriptor.
     */
    public Empty turnOnBluetooth(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException {
      return (Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        Empty.getDefaultInstance());
    }


    /**
     * Index 5: Empty both ways, like index 4.
     */
    public Empty startBluetoothDiscovery(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException {
      return (Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        Empty.getDefaultInstance());
    }


    /**
     * Index 6: reply cast to BluetoothDiscoveryStateResponse.
     */
    public BluetoothDiscoveryStateResponse getBluetoothDiscoveryState(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException {
      return (BluetoothDiscoveryStateResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        BluetoothDiscoveryStateResponse.getDefaultInstance());
    }


    /**
     * Index 7: reply cast to BleAdvertisingStateResponse.
     */
    public BleAdvertisingStateResponse getBleAdvertisingState(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException {
      return (BleAdvertisingStateResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        BleAdvertisingStateResponse.getDefaultInstance());
    }


    /**
     * Index 8: the request is sent as given, and the reply is cast to
     * PersistentBleAdvertisingStateResponse.
     */
    public PersistentBleAdvertisingStateResponse setPersistentBleAdvertisingState(
        com.google.protobuf.RpcController controller,
        PersistentBleAdvertisingStateRequest request)
        throws com.google.protobuf.ServiceException {
      return (PersistentBleAdvertisingStateResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        PersistentBleAdvertisingStateResponse.getDefaultInstance());
    }


    /**
     * Index 9: StartAdHocAdvertisingRequest goes out and StartAdHocAdvertisingResponse comes back.
     */
    public StartAdHocAdvertisingResponse startAdHocBleAdvertising(
        com.google.protobuf.RpcController controller,
        StartAdHocAdvertisingRequest request)
        throws com.google.protobuf.ServiceException {
      return (StartAdHocAdvertisingResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        StartAdHocAdvertisingResponse.getDefaultInstance());
    }


    /**
     * Index 10: Empty both ways, told apart from indices 4 and 5 only by descriptor.
     */
    public Empty stopAdHocBleAdvertising(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException {
      return (Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        Empty.getDefaultInstance());
    }


    /**
     * Index 11: this form returns exactly one BluetoothStateEvent per call, the single Message
     * that callBlockingMethod hands back.
     */
    public BluetoothStateEvent registerEventOnBluetoothStateChanged(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException {
      return (BluetoothStateEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(11),
        controller,
        request,
        BluetoothStateEvent.getDefaultInstance());
    }


    /**
     * Index 12, the last entry: the reply is cast to BleAdvertisingEvent, matching
     * getResponsePrototype case 12.
     */
    public BleAdvertisingEvent registerEventOnBleAdvertisingStateChanged(
        com.google.protobuf.RpcController controller,
        Empty request)
        throws com.google.protobuf.ServiceException {
      return (BleAdvertisingEvent) channel.callBlockingMethod(
        getDescriptor().getMethods().get(12),
        controller,
        request,
        BleAdvertisingEvent.getDefaultInstance());
    }

  }
}

/*
 * Defines the remote-call contract for ten app and package operations: listing runnable apps,
 * fetching app and package icons, reading app data and extra data, starting and uninstalling apps,
 * listing installed packages, and setting or reading muted package notifications. On the server
 * side, a subclass of Apps (or an Interface wrapped by newReflectiveService) receives calls
 * through callMethod, which picks the handler by the method's index in the service descriptor. A
 * BlockingInterface wrapped by newReflectiveBlockingService gets the same dispatch, but each call
 * returns its result directly. On the client side, Stub and BlockingStub send each call over a
 * channel using the method descriptor at a fixed index. Every switch and every getMethods().get(n)
 * relies on indexes 0 to 9 matching the method order in the service from AppsProtos.
 */
package com.taldevo.proto.rpc.services.apps;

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

/**
 * Callers implement the ten abstract handlers. The final callMethod, getRequestPrototype and
 * getResponsePrototype route generic calls to those handlers by descriptor index.
 */
public abstract class Apps
    implements Service {
  /**
   * The constructor is protected, so instances come only from subclasses such as the anonymous one
   * in newReflectiveService and Stub.
   */
  protected Apps() {}

  /**
   * Callback-style form of the service. An implementation hands back its result by invoking done
   * rather than by returning it, so the reply may come after the method has returned.
   */
  public interface Interface {
    public abstract void getRunnableAppList(
        RpcController controller,
        Empty request,
        RpcCallback<RunnableAppListResponse> done);

    public abstract void getAppIcons(
        RpcController controller,
        AppIconsRequest request,
        RpcCallback<AppIconsResponse> done);

    public abstract void getAppData(
        RpcController controller,
        AppDataRequest request,
        RpcCallback<AppDataResponse> done);

    public abstract void getAppExtraData(
        RpcController controller,
        AppExtraDataRequest request,
        RpcCallback<AppExtraDataResponse> done);

    public abstract void startApp(
        RpcController controller,
        AppStartRequest request,
        RpcCallback<Empty> done);

    public abstract void uninstallApp(
        RpcController controller,
        AppUninstallRequest request,
        RpcCallback<Empty> done);

    public abstract void getInstalledPackages(
        RpcController controller,
        Empty request,
        RpcCallback<InstalledPackagesResponse> done);

    public abstract void getPackageIcons(
        RpcController controller,
        PackageIconsRequest request,
        RpcCallback<PackageIconsResponse> done);

    public abstract void setPackageNotificationMute(
        RpcController controller,
        PackageNotificationSetMuteRequest request,
        RpcCallback<Empty> done);

    public abstract void getPackageNotificationMuted(
        RpcController controller,
        Empty request,
        RpcCallback<PackageNotificationGetMutedPackagesResponse> done);

  }

  /**
   * Lets a caller supply a plain Interface instead of extending Apps. The returned Service is an
   * anonymous Apps whose handlers forward to impl, so the inherited callMethod dispatch reaches
   * impl. For example, a call whose method index is 2 is cast to AppDataRequest and ends in
   * impl.getAppData.
   */
  public static Service newReflectiveService(
      final Interface impl) {
    return new Apps() {
      @Override
      public  void getRunnableAppList(
          RpcController controller,
          Empty request,
          RpcCallback<RunnableAppListResponse> done) {
        // Controller, request and callback pass through unchanged, so impl alone decides when and
        // whether done runs and how failures are reported on the controller.
        impl.getRunnableAppList(controller, request, done);
      }

      @Override
      public  void getAppIcons(
          RpcController controller,
          AppIconsRequest request,
          RpcCallback<AppIconsResponse> done) {
        impl.getAppIcons(controller, request, done);
      }

      @Override
      public  void getAppData(
          RpcController controller,
          AppDataRequest request,
          RpcCallback<AppDataResponse> done) {
        impl.getAppData(controller, request, done);
      }

      @Override
      public  void getAppExtraData(
          RpcController controller,
          AppExtraDataRequest request,
          RpcCallback<AppExtraDataResponse> done) {
        impl.getAppExtraData(controller, request, done);
      }

      @Override
      public  void startApp(
          RpcController controller,
          AppStartRequest request,
          RpcCallback<Empty> done) {
        impl.startApp(controller, request, done);
      }

      @Override
      public  void uninstallApp(
          RpcController controller,
          AppUninstallRequest request,
          RpcCallback<Empty> done) {
        impl.uninstallApp(controller, request, done);
      }

      @Override
      public  void getInstalledPackages(
          RpcController controller,
          Empty request,
          RpcCallback<InstalledPackagesResponse> done) {
        impl.getInstalledPackages(controller, request, done);
      }

      @Override
      public  void getPackageIcons(
          RpcController controller,
          PackageIconsRequest request,
          RpcCallback<PackageIconsResponse> done) {
        impl.getPackageIcons(controller, request, done);
      }

      @Override
      public  void setPackageNotificationMute(
          RpcController controller,
          PackageNotificationSetMuteRequest request,
          RpcCallback<Empty> done) {
        impl.setPackageNotificationMute(controller, request, done);
      }

      @Override
      public  void getPackageNotificationMuted(
          RpcController controller,
          Empty request,
          RpcCallback<PackageNotificationGetMutedPackagesResponse> done) {
        impl.getPackageNotificationMuted(controller, request, done);
      }

    };
  }

  /**
   * Synchronous counterpart of newReflectiveService. Each call is routed by descriptor index to
   * impl, and impl's return value becomes the reply, or its ServiceException propagates to the
   * caller.
   */
  public static BlockingService
      newReflectiveBlockingService(final BlockingInterface impl) {
    return new BlockingService() {
      // Delegates to the static descriptor, so every wrapper instance reports the same service
      // type.
      public final Descriptors.ServiceDescriptor getDescriptorForType() {
        return getDescriptor();
      }

      public final Message callBlockingMethod(
          Descriptors.MethodDescriptor method,
          RpcController controller,
          Message request)
          throws ServiceException {
        // Descriptors are compared by reference. A method descriptor from any other service object
        // is rejected here, before the unchecked request cast below could misfire.
        if (method.getService() != getDescriptor()) {
          throw new IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // The index is the method's position in the service definition. For example, index 4
        // selects startApp and casts the request to AppStartRequest, so a request of another
        // message class would throw ClassCastException.
        switch(method.getIndex()) {
          case 0:
            return impl.getRunnableAppList(controller, (Empty)request);
          case 1:
            return impl.getAppIcons(controller, (AppIconsRequest)request);
          case 2:
            return impl.getAppData(controller, (AppDataRequest)request);
          case 3:
            return impl.getAppExtraData(controller, (AppExtraDataRequest)request);
          case 4:
            return impl.startApp(controller, (AppStartRequest)request);
          case 5:
            return impl.uninstallApp(controller, (AppUninstallRequest)request);
          case 6:
            return impl.getInstalledPackages(controller, (Empty)request);
          case 7:
            return impl.getPackageIcons(controller, (PackageIconsRequest)request);
          case 8:
            return impl.setPackageNotificationMute(controller, (PackageNotificationSetMuteRequest)request);
          case 9:
            return impl.getPackageNotificationMuted(controller, (Empty)request);
          default:
            // Reachable only if the descriptor lists more than ten methods, meaning the service
            // definition and these cases have fallen out of step.
            throw new AssertionError("Can't get here.");
        }
      }

      // Gives the RPC layer an empty message of the right request type to parse incoming bytes
      // into. Indexes 0, 6 and 9 all take Empty, so those three share a prototype.
      public final Message getRequestPrototype(
          Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        // This mapping must stay identical to the one in the final getRequestPrototype of Apps,
        // since both describe the same methods.
        switch(method.getIndex()) {
          case 0:
            return Empty.getDefaultInstance();
          case 1:
            return AppIconsRequest.getDefaultInstance();
          case 2:
            return AppDataRequest.getDefaultInstance();
          case 3:
            return AppExtraDataRequest.getDefaultInstance();
          case 4:
            return AppStartRequest.getDefaultInstance();
          case 5:
            return AppUninstallRequest.getDefaultInstance();
          case 6:
            return Empty.getDefaultInstance();
          case 7:
            return PackageIconsRequest.getDefaultInstance();
          case 8:
            return PackageNotificationSetMuteRequest.getDefaultInstance();
          case 9:
            return Empty.getDefaultInstance();
          default:
            throw new AssertionError("Can't get here.");
        }
      }

      // Reports the reply type for each method so a caller can decode responses. Indexes 4, 5 and
      // 8 (start, uninstall, set mute) reply with Empty.
      public final Message getResponsePrototype(
          Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new IllegalArgumentException(
            "Service.getResponsePrototype() given method " +
            "descriptor for wrong service type.");
        }
        // This mapping must stay identical to the one in the final getResponsePrototype of Apps.
        switch(method.getIndex()) {
          case 0:
            return RunnableAppListResponse.getDefaultInstance();
          case 1:
            return AppIconsResponse.getDefaultInstance();
          case 2:
            return AppDataResponse.getDefaultInstance();
          case 3:
            return AppExtraDataResponse.getDefaultInstance();
          case 4:
            return Empty.getDefaultInstance();
          case 5:
            return Empty.getDefaultInstance();
          case 6:
            return InstalledPackagesResponse.getDefaultInstance();
          case 7:
            return PackageIconsResponse.getDefaultInstance();
          case 8:
            return Empty.getDefaultInstance();
          case 9:
            return PackageNotificationGetMutedPackagesResponse.getDefaultInstance();
          default:
            throw new AssertionError("Can't get here.");
        }
      }

    };
  }

  /**
   * Takes the first service declared in the AppsProtos file descriptor. Every index-based lookup
   * in this class assumes that service is this one.
   */
  public static final Descriptors.ServiceDescriptor
      getDescriptor() {
    return AppsProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Instance form required by Service. It returns the shared static descriptor, so the identity
   * checks below hold for any instance.
   */
  public final Descriptors.ServiceDescriptor getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Generic entry point used by an RPC server. It checks that the descriptor belongs to this
   * service, casts the request to the method's type, narrows done with specializeCallback, and
   * calls the matching abstract handler. It returns as soon as the handler returns, so completion
   * is signalled only when the handler invokes done.
   */
  public final void callMethod(
      Descriptors.MethodDescriptor method,
      RpcController controller,
      Message request,
      RpcCallback<Message> done) {
    // Identity check on the service descriptor, as in the blocking wrapper. It must run before the
    // cast so that a foreign method is reported as IllegalArgumentException rather than as a bad
    // cast.
    if (method.getService() != getDescriptor()) {
      throw new IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    switch(method.getIndex()) {
      case 0:
        // specializeCallback lets the generic Message callback be handed to a handler that expects
        // RunnableAppListResponse.
        this.getRunnableAppList(controller, (Empty)request,
          RpcUtil.<RunnableAppListResponse>specializeCallback(
            done));
        return;
      case 1:
        this.getAppIcons(controller, (AppIconsRequest)request,
          RpcUtil.<AppIconsResponse>specializeCallback(
            done));
        return;
      case 2:
        this.getAppData(controller, (AppDataRequest)request,
          RpcUtil.<AppDataResponse>specializeCallback(
            done));
        return;
      case 3:
        this.getAppExtraData(controller, (AppExtraDataRequest)request,
          RpcUtil.<AppExtraDataResponse>specializeCallback(
            done));
        return;
      case 4:
        this.startApp(controller, (AppStartRequest)request,
          RpcUtil.<Empty>specializeCallback(
            done));
        return;
      case 5:
        this.uninstallApp(controller, (AppUninstallRequest)request,
          RpcUtil.<Empty>specializeCallback(
            done));
        return;
      case 6:
        this.getInstalledPackages(controller, (Empty)request,
          RpcUtil.<InstalledPackagesResponse>specializeCallback(
            done));
        return;
      case 7:
        this.getPackageIcons(controller, (PackageIconsRequest)request,
          RpcUtil.<PackageIconsResponse>specializeCallback(
            done));
        return;
      case 8:
        this.setPackageNotificationMute(controller, (PackageNotificationSetMuteRequest)request,
          RpcUtil.<Empty>specializeCallback(
            done));
        return;
      case 9:
        this.getPackageNotificationMuted(controller, (Empty)request,
          RpcUtil.<PackageNotificationGetMutedPackagesResponse>specializeCallback(
            done));
        return;
      default:
        // Reached only when the descriptor has an index beyond 9.
        throw new AssertionError("Can't get here.");
    }
  }

  /**
   * Same index-to-type mapping as the blocking wrapper's request prototypes. Adding a method means
   * updating every switch in this class.
   */
  public final Message getRequestPrototype(
      Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new IllegalArgumentException(
        "Service.getRequestPrototype() given method " +
        "descriptor for wrong service type.");
    }
    switch(method.getIndex()) {
      case 0:
        return Empty.getDefaultInstance();
      case 1:
        return AppIconsRequest.getDefaultInstance();
      case 2:
        return AppDataRequest.getDefaultInstance();
      case 3:
        return AppExtraDataRequest.getDefaultInstance();
      case 4:
        return AppStartRequest.getDefaultInstance();
      case 5:
        return AppUninstallRequest.getDefaultInstance();
      case 6:
        return Empty.getDefaultInstance();
      case 7:
        return PackageIconsRequest.getDefaultInstance();
      case 8:
        return PackageNotificationSetMuteRequest.getDefaultInstance();
      case 9:
        return Empty.getDefaultInstance();
      default:
        throw new AssertionError("Can't get here.");
    }
  }

  /**
   * Same index-to-type mapping as the blocking wrapper's response prototypes.
   */
  public final Message getResponsePrototype(
      Descriptors.MethodDescriptor method) {
    if (method.getService() != getDescriptor()) {
      throw new IllegalArgumentException(
        "Service.getResponsePrototype() given method " +
        "descriptor for wrong service type.");
    }
    switch(method.getIndex()) {
      case 0:
        return RunnableAppListResponse.getDefaultInstance();
      case 1:
        return AppIconsResponse.getDefaultInstance();
      case 2:
        return AppDataResponse.getDefaultInstance();
      case 3:
        return AppExtraDataResponse.getDefaultInstance();
      case 4:
        return Empty.getDefaultInstance();
      case 5:
        return Empty.getDefaultInstance();
      case 6:
        return InstalledPackagesResponse.getDefaultInstance();
      case 7:
        return PackageIconsResponse.getDefaultInstance();
      case 8:
        return Empty.getDefaultInstance();
      case 9:
        return PackageNotificationGetMutedPackagesResponse.getDefaultInstance();
      default:
        throw new AssertionError("Can't get here.");
    }
  }

  /**
   * Handlers that a subclass implements. Each receives its already-cast request and reports the
   * result through done. The parameter types here must match the casts in callMethod.
   */
  public abstract void getRunnableAppList(
      RpcController controller,
      Empty request,
      RpcCallback<RunnableAppListResponse> done);

  public abstract void getAppIcons(
      RpcController controller,
      AppIconsRequest request,
      RpcCallback<AppIconsResponse> done);

  public abstract void getAppData(
      RpcController controller,
      AppDataRequest request,
      RpcCallback<AppDataResponse> done);

  public abstract void getAppExtraData(
      RpcController controller,
      AppExtraDataRequest request,
      RpcCallback<AppExtraDataResponse> done);

  public abstract void startApp(
      RpcController controller,
      AppStartRequest request,
      RpcCallback<Empty> done);

  public abstract void uninstallApp(
      RpcController controller,
      AppUninstallRequest request,
      RpcCallback<Empty> done);

  public abstract void getInstalledPackages(
      RpcController controller,
      Empty request,
      RpcCallback<InstalledPackagesResponse> done);

  public abstract void getPackageIcons(
      RpcController controller,
      PackageIconsRequest request,
      RpcCallback<PackageIconsResponse> done);

  /**
   * Receives the mute setting request, and acknowledges through done with an Empty reply.
   */
  public abstract void setPackageNotificationMute(
      RpcController controller,
      PackageNotificationSetMuteRequest request,
      RpcCallback<Empty> done);

  public abstract void getPackageNotificationMuted(
      RpcController controller,
      Empty request,
      RpcCallback<PackageNotificationGetMutedPackagesResponse> done);

  /**
   * Client side of the asynchronous form. Each handler turns into a channel.callMethod with the
   * method's descriptor. Because Stub also extends Apps, it can itself be passed wherever a
   * Service is expected, and callMethod on it forwards to the channel.
   */
  public static final
      class Stub extends Apps implements Interface {
    /**
     * Private, so stubs are created only through newStub.
     */
    private Stub(RpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Every call on this stub goes through this single channel. The stub holds no other state.
     */
    private final RpcChannel channel;

    public RpcChannel getChannel() {
      return channel;
    }


    @Override
    public  void getRunnableAppList(
        RpcController controller,
        Empty request,
        RpcCallback<RunnableAppListResponse> done) {
      // Index 0 must be getRunnableAppList in the descriptor. The default instance serves as the
      // prototype the channel uses to build the reply. generalizeCallback adapts the typed done so
      // the channel can complete it with a generic Message.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        RunnableAppListResponse.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          RunnableAppListResponse.class,
          RunnableAppListResponse.getDefaultInstance()));
    }

    @Override
    public  void getAppIcons(
        RpcController controller,
        AppIconsRequest request,
        RpcCallback<AppIconsResponse> done) {
      // Index 1 is getAppIcons. The prototype and callback type here must both be
      // AppIconsResponse, so the reply reaches done with the expected class.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        AppIconsResponse.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          AppIconsResponse.class,
          AppIconsResponse.getDefaultInstance()));
    }

    @Override
    public  void getAppData(
        RpcController controller,
        AppDataRequest request,
        RpcCallback<AppDataResponse> done) {
      // Index 2 is getAppData. It is routed like the calls above, with AppDataResponse as both
      // prototype and callback type.
      channel.callMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        AppDataResponse.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          AppDataResponse.class,
          AppDataResponse.getDefaultInstance()));
    }

    @Override
    public  void getAppExtraData(
        RpcController controller,
        AppExtraDataRequest request,
        RpcCallback<AppExtraDataResponse> done) {
      // Index 3 is getAppExtraData, with AppExtraDataResponse as its reply type.
      channel.callMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        AppExtraDataResponse.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          AppExtraDataResponse.class,
          AppExtraDataResponse.getDefaultInstance()));
    }

    @Override
    public  void startApp(
        RpcController controller,
        AppStartRequest request,
        RpcCallback<Empty> done) {
      // Index 4 is startApp. Its reply carries no fields, so Empty is both prototype and callback
      // type, and done signals completion only.
      channel.callMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        Empty.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          Empty.class,
          Empty.getDefaultInstance()));
    }

    @Override
    public  void uninstallApp(
        RpcController controller,
        AppUninstallRequest request,
        RpcCallback<Empty> done) {
      // Index 5 is uninstallApp. As with startApp, the Empty reply only signals that the call
      // finished.
      channel.callMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        Empty.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          Empty.class,
          Empty.getDefaultInstance()));
    }

    @Override
    public  void getInstalledPackages(
        RpcController controller,
        Empty request,
        RpcCallback<InstalledPackagesResponse> done) {
      // Index 6 is getInstalledPackages. The request is Empty, and the reply is decoded as
      // InstalledPackagesResponse.
      channel.callMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        InstalledPackagesResponse.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          InstalledPackagesResponse.class,
          InstalledPackagesResponse.getDefaultInstance()));
    }

    @Override
    public  void getPackageIcons(
        RpcController controller,
        PackageIconsRequest request,
        RpcCallback<PackageIconsResponse> done) {
      // Index 7 is getPackageIcons, with PackageIconsResponse as its reply type.
      channel.callMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        PackageIconsResponse.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          PackageIconsResponse.class,
          PackageIconsResponse.getDefaultInstance()));
    }

    @Override
    public  void setPackageNotificationMute(
        RpcController controller,
        PackageNotificationSetMuteRequest request,
        RpcCallback<Empty> done) {
      // Index 8 is setPackageNotificationMute, which replies with Empty.
      channel.callMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        Empty.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          Empty.class,
          Empty.getDefaultInstance()));
    }

    @Override
    public  void getPackageNotificationMuted(
        RpcController controller,
        Empty request,
        RpcCallback<PackageNotificationGetMutedPackagesResponse> done) {
      // Index 9 is getPackageNotificationMuted. The request is Empty, and the reply is decoded as
      // PackageNotificationGetMutedPackagesResponse.
      channel.callMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        PackageNotificationGetMutedPackagesResponse.getDefaultInstance(),
        RpcUtil.generalizeCallback(
          done,
          PackageNotificationGetMutedPackagesResponse.class,
          PackageNotificationGetMutedPackagesResponse.getDefaultInstance()));
    }

  }

  /**
   * Builds an asynchronous client bound to the given channel. The channel is stored as given, and
   * calls go to it directly.
   */
  public static Stub newStub(
      RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * Returns the interface type, so callers never depend on the private BlockingStub class.
   */
  public static BlockingInterface newBlockingStub(
      BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Synchronous form of the service. Each method returns its reply directly or throws
   * ServiceException, with no callback involved.
   */
  public interface BlockingInterface {
    public RunnableAppListResponse getRunnableAppList(
        RpcController controller,
        Empty request)
        throws ServiceException;

    public AppIconsResponse getAppIcons(
        RpcController controller,
        AppIconsRequest request)
        throws ServiceException;

    public AppDataResponse getAppData(
        RpcController controller,
        AppDataRequest request)
        throws ServiceException;

    public AppExtraDataResponse getAppExtraData(
        RpcController controller,
        AppExtraDataRequest request)
        throws ServiceException;

    public Empty startApp(
        RpcController controller,
        AppStartRequest request)
        throws ServiceException;

    public Empty uninstallApp(
        RpcController controller,
        AppUninstallRequest request)
        throws ServiceException;

    public InstalledPackagesResponse getInstalledPackages(
        RpcController controller,
        Empty request)
        throws ServiceException;

    public PackageIconsResponse getPackageIcons(
        RpcController controller,
        PackageIconsRequest request)
        throws ServiceException;

    public Empty setPackageNotificationMute(
        RpcController controller,
        PackageNotificationSetMuteRequest request)
        throws ServiceException;

    public PackageNotificationGetMutedPackagesResponse getPackageNotificationMuted(
        RpcController controller,
        Empty request)
        throws ServiceException;

  }

  /**
   * Client side of the synchronous form. Each method makes one callBlockingMethod on the channel
   * and casts the returned Message to the method's reply type.
   */
  private static final class BlockingStub implements BlockingInterface {
    private BlockingStub(BlockingRpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Single channel shared by every call on this stub.
     */
    private final BlockingRpcChannel channel;

    @Override
    public RunnableAppListResponse getRunnableAppList(
        RpcController controller,
        Empty request)
        throws ServiceException {
      // Index 0 must be getRunnableAppList. The cast relies on the channel building its reply from
      // the default instance passed as the prototype, so that prototype and cast must name the
      // same class.
      return (RunnableAppListResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        RunnableAppListResponse.getDefaultInstance());
    }


    @Override
    public AppIconsResponse getAppIcons(
        RpcController controller,
        AppIconsRequest request)
        throws ServiceException {
      // Index 1 is getAppIcons. The prototype and cast must both be AppIconsResponse.
      return (AppIconsResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        AppIconsResponse.getDefaultInstance());
    }


    @Override
    public AppDataResponse getAppData(
        RpcController controller,
        AppDataRequest request)
        throws ServiceException {
      // Index 2 is getAppData. The prototype and cast must both be AppDataResponse.
      return (AppDataResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        AppDataResponse.getDefaultInstance());
    }


    @Override
    public AppExtraDataResponse getAppExtraData(
        RpcController controller,
        AppExtraDataRequest request)
        throws ServiceException {
      // Index 3 is getAppExtraData. The prototype and cast must both be AppExtraDataResponse.
      return (AppExtraDataResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        AppExtraDataResponse.getDefaultInstance());
    }


    @Override
    public Empty startApp(
        RpcController controller,
        AppStartRequest request)
        throws ServiceException {
      // Index 4 is startApp. It returns an Empty reply, so a normal return means only that the
      // call completed without a ServiceException.
      return (Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        Empty.getDefaultInstance());
    }


    @Override
    public Empty uninstallApp(
        RpcController controller,
        AppUninstallRequest request)
        throws ServiceException {
      // Index 5 is uninstallApp. As with startApp, only the absence of an exception carries
      // meaning.
      return (Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        Empty.getDefaultInstance());
    }


    @Override
    public InstalledPackagesResponse getInstalledPackages(
        RpcController controller,
        Empty request)
        throws ServiceException {
      // Index 6 is getInstalledPackages. It sends an Empty request and casts the reply to
      // InstalledPackagesResponse.
      return (InstalledPackagesResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        InstalledPackagesResponse.getDefaultInstance());
    }


    @Override
    public PackageIconsResponse getPackageIcons(
        RpcController controller,
        PackageIconsRequest request)
        throws ServiceException {
      // Index 7 is getPackageIcons. The prototype and cast must both be PackageIconsResponse.
      return (PackageIconsResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        PackageIconsResponse.getDefaultInstance());
    }


    @Override
    public Empty setPackageNotificationMute(
        RpcController controller,
        PackageNotificationSetMuteRequest request)
        throws ServiceException {
      // Index 8 is setPackageNotificationMute. It returns Empty once the channel call completes.
      return (Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        Empty.getDefaultInstance());
    }


    @Override
    public PackageNotificationGetMutedPackagesResponse getPackageNotificationMuted(
        RpcController controller,
        Empty request)
        throws ServiceException {
      // Index 9 is getPackageNotificationMuted. It sends an Empty request, and the prototype and
      // cast must both be PackageNotificationGetMutedPackagesResponse.
      return (PackageNotificationGetMutedPackagesResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        PackageNotificationGetMutedPackagesResponse.getDefaultInstance());
    }

  }
}

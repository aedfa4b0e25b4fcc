/*
 * Exposes one protobuf RPC service of fourteen transfer-signaling methods, in both server and
 * client forms. The abstract class routes a MethodDescriptor to a typed method in callMethod. For
 * a server, newReflectiveService or newReflectiveBlockingService wraps an Interface or
 * BlockingInterface implementation. For a client, Stub and BlockingStub turn typed calls into
 * RpcChannel or BlockingRpcChannel calls. Every route keys on the method's index in the descriptor
 * from getDescriptor, so the switch cases, the getMethods().get(n) calls and the prototypes must
 * share one order, from 0 for createUpload to 13 for registerEventOnUploadProgressReport.
 * Descriptors from any other service are rejected with IllegalArgumentException.
 */
package com.taldevo.proto.rpc.services.transfer_signaling;

/**
 * A subclass fills in the fourteen abstract methods, and the final members below supply descriptor
 * lookup, request routing and prototypes for every subclass, including Stub.
 */
public abstract class TransferSignaling
    implements com.google.protobuf.Service {
  /**
   * Protected, so instances come only from subclasses: here, the anonymous class in
   * newReflectiveService and the Stub class.
   */
  protected TransferSignaling() {}

  /**
   * Asynchronous form of the same fourteen methods, for code that wants a plain interface instead
   * of a subclass. An implementation answers a call by passing the response to done rather than
   * returning it. newReflectiveService wraps one as a Service, and Stub implements it, so client
   * code can depend on the interface alone.
   */
  public interface Interface {
    /**
     * Method index 0: a CreateUploadRequest comes in and a CreateUploadResponse goes to done. The
     * other methods follow the same pattern, with the types in their signatures.
     */
    public abstract void createUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse> done);

    /**
     * Index 1. Apart from createUpload, this is the only upload method whose reply has its own
     * message type, ResumeUploadResponse.
     */
    public abstract void resumeUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse> done);

    /**
     * Index 2. The reply type is the common Empty message, which is also the reply type of indexes
     * 3, 5, 7, 8 and 10.
     */
    public abstract void cancelUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * Index 3, taking an UploadActionTriggerRequest and replying with Empty.
     */
    public abstract void triggerUploadAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.UploadActionTriggerRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * Index 4, the first download method, whose reply is a CreateDownloadResponse.
     */
    public abstract void createDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse> done);

    /**
     * Index 5. Its request type, StartDownloadRequest, is distinct from the CreateDownloadRequest
     * used at index 4, so the two cannot be swapped at compile time.
     */
    public abstract void startDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * Index 6, replying with a ResumeDownloadResponse.
     */
    public abstract void resumeDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse> done);

    /**
     * Index 7, replying with Empty, like cancelUpload at index 2.
     */
    public abstract void cancelDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * Index 8, taking a DeleteFilesRequest and replying with Empty.
     */
    public abstract void deleteFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * Index 9, the one method whose reply type is NoResponse rather than Empty, so an
     * implementation still hands a NoResponse to done. TransferProgressReport here is the same
     * message type that index 13 delivers as its reply.
     */
    public abstract void reportDownloadProgress(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);

    /**
     * Index 10, taking a DownloadEndedReport and replying with Empty.
     */
    public abstract void reportDownloadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

    /**
     * Index 11 and the two methods after it all take the common Empty message as request and
     * differ only in their reply type: CreateDownloadTrigger here, CancelTrigger at index 12 and
     * TransferProgressReport at index 13.
     */
    public abstract void registerEventOnDownloadTrigger(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger> done);

    /**
     * Index 12, replying with a CancelTrigger.
     */
    public abstract void registerEventOnCancelTrigger(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger> done);

    /**
     * Index 13, the last index, which the tables below must keep as their final case.
     */
    public abstract void registerEventOnUploadProgressReport(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport> done);

  }

  /**
   * Adapts an Interface implementation to the generic Service API. The returned object inherits
   * callMethod and both prototype lookups from this class, so the descriptor check and the request
   * cast happen before impl is reached. Each override below then forwards controller, request and
   * callback to impl unchanged.
   */
  public static com.google.protobuf.Service newReflectiveService(
      final Interface impl) {
    // This anonymous subclass supplies only the fourteen abstract methods; everything final stays
    // as defined in TransferSignaling.
    return new TransferSignaling() {
      @Override
      public  void createUpload(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse> done) {
        // Forwards without checks or copies. From here impl owns the call, including whether and
        // when done runs; the other thirteen overrides work the same way for their own index.
        impl.createUpload(controller, request, done);
      }

      @Override
      public  void resumeUpload(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse> done) {
        // Index 1 forwarding; the callback is already typed for ResumeUploadResponse by
        // callMethod's specializeCallback.
        impl.resumeUpload(controller, request, done);
      }

      @Override
      public  void cancelUpload(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.cancelUpload(controller, request, done);
      }

      @Override
      public  void triggerUploadAction(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_signaling.UploadActionTriggerRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.triggerUploadAction(controller, request, done);
      }

      @Override
      public  void createDownload(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse> done) {
        impl.createDownload(controller, request, done);
      }

      @Override
      public  void startDownload(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.startDownload(controller, request, done);
      }

      @Override
      public  void resumeDownload(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse> done) {
        impl.resumeDownload(controller, request, done);
      }

      @Override
      public  void cancelDownload(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.cancelDownload(controller, request, done);
      }

      @Override
      public  void deleteFiles(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.deleteFiles(controller, request, done);
      }

      @Override
      public  void reportDownloadProgress(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
        // Index 9 forwarding; the NoResponse callback passes through unchanged, like the Empty
        // callbacks of the neighbouring methods.
        impl.reportDownloadProgress(controller, request, done);
      }

      @Override
      public  void reportDownloadEnded(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
        impl.reportDownloadEnded(controller, request, done);
      }

      @Override
      public  void registerEventOnDownloadTrigger(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger> done) {
        // Indexes 11 to 13 forward an Empty request. impl has to tell these calls apart by which
        // method was invoked, not by the request's content type.
        impl.registerEventOnDownloadTrigger(controller, request, done);
      }

      @Override
      public  void registerEventOnCancelTrigger(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger> done) {
        impl.registerEventOnCancelTrigger(controller, request, done);
      }

      @Override
      public  void registerEventOnUploadProgressReport(
          com.google.protobuf.RpcController controller,
          com.taldevo.proto.rpc.services.common.Empty request,
          com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport> done) {
        // Last forwarding method, index 13. A new method added to the service needs an override
        // here as well as an entry in each index table.
        impl.registerEventOnUploadProgressReport(controller, request, done);
      }

    };
  }

  /**
   * Server-side adapter for synchronous implementations: the returned BlockingService answers
   * callBlockingMethod with impl's return value. It implements BlockingService directly instead of
   * extending TransferSignaling, so it repeats the descriptor check and the index tables, and
   * these must stay identical to their counterparts in the abstract class.
   */
  public static com.google.protobuf.BlockingService
      newReflectiveBlockingService(final BlockingInterface impl) {
    // Anonymous BlockingService that holds impl through the captured final parameter; it has no
    // other state.
    return new com.google.protobuf.BlockingService() {
      @Override
      public final com.google.protobuf.Descriptors.ServiceDescriptor
          getDescriptorForType() {
        // Returns the static descriptor, so every wrapper built here reports the same service
        // type, whatever impl is.
        return getDescriptor();
      }

      @Override
      public final com.google.protobuf.Message callBlockingMethod(
          com.google.protobuf.Descriptors.MethodDescriptor method,
          com.google.protobuf.RpcController controller,
          com.google.protobuf.Message request)
          throws com.google.protobuf.ServiceException {
        // Compares descriptors by identity. A MethodDescriptor from another service, or from a
        // separately built copy of this file's descriptor, fails even if its names match, because
        // the index below only has meaning within this service.
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.callBlockingMethod() given method descriptor for " +
            "wrong service type.");
        }
        // Index dispatch. For example, a method with index 4 casts request to
        // CreateDownloadRequest and returns impl.createDownload's CreateDownloadResponse as a
        // plain Message.
        switch(method.getIndex()) {
          case 0:
            // The cast throws ClassCastException when the request's class differs from the
            // method's input type, for instance a DynamicMessage. Parsing with the prototype from
            // getRequestPrototype yields the matching class. A ServiceException from impl passes
            // straight to the caller.
            return impl.createUpload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest)request);
          case 1:
            return impl.resumeUpload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest)request);
          case 2:
            return impl.cancelUpload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest)request);
          case 3:
            return impl.triggerUploadAction(controller, (com.taldevo.proto.rpc.services.transfer_signaling.UploadActionTriggerRequest)request);
          case 4:
            return impl.createDownload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest)request);
          case 5:
            return impl.startDownload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest)request);
          case 6:
            return impl.resumeDownload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest)request);
          case 7:
            return impl.cancelDownload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest)request);
          case 8:
            return impl.deleteFiles(controller, (com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest)request);
          case 9:
            // Index 9 returns impl's NoResponse. The blocking path has no callback, so even this
            // method yields a value to its caller.
            return impl.reportDownloadProgress(controller, (com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport)request);
          case 10:
            return impl.reportDownloadEnded(controller, (com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport)request);
          case 11:
            // Indexes 11 to 13 all cast to Empty, so they differ only in which impl method runs
            // and which reply type it returns.
            return impl.registerEventOnDownloadTrigger(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 12:
            return impl.registerEventOnCancelTrigger(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          case 13:
            return impl.registerEventOnUploadProgressReport(controller, (com.taldevo.proto.rpc.services.common.Empty)request);
          default:
            // Reached only if the descriptor lists more methods than these fourteen cases, since
            // the service check above already rejects foreign descriptors. The AssertionError
            // signals that the table no longer matches the descriptor.
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Returns the default instance of the method's input type. A server can use it to parse
      // request bytes into the class that callBlockingMethod casts to.
      @Override
      public final com.google.protobuf.Message
          getRequestPrototype(
          com.google.protobuf.Descriptors.MethodDescriptor method) {
        if (method.getService() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "Service.getRequestPrototype() given method " +
            "descriptor for wrong service type.");
        }
        // Must list the same types, in the same index order, as the casts in callBlockingMethod; a
        // mismatch shows up as ClassCastException at call time.
        switch(method.getIndex()) {
          case 0:
            return com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.transfer_signaling.UploadActionTriggerRequest.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest.getDefaultInstance();
          case 8:
            return com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest.getDefaultInstance();
          case 9:
            return com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport.getDefaultInstance();
          case 10:
            return com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport.getDefaultInstance();
          case 11:
            // Indexes 11, 12 and 13 share the Empty prototype, matching their shared request type.
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 12:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 13:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

      // Returns the default instance of the method's output type. For example, index 0 gives
      // CreateUploadResponse and index 8 gives Empty.
      @Override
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
            return com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse.getDefaultInstance();
          case 1:
            return com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse.getDefaultInstance();
          case 2:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 3:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 4:
            return com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse.getDefaultInstance();
          case 5:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 6:
            return com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse.getDefaultInstance();
          case 7:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 8:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 9:
            // NoResponse appears only at index 9; every other reply that lacks its own type uses
            // Empty.
            return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
          case 10:
            return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
          case 11:
            return com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger.getDefaultInstance();
          case 12:
            return com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger.getDefaultInstance();
          case 13:
            // The same TransferProgressReport class serves as index 9's request prototype and
            // index 13's response prototype.
            return com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport.getDefaultInstance();
          default:
            throw new java.lang.AssertionError("Can't get here.");
        }
      }

    };
  }

  /**
   * The abstract methods a concrete subclass must implement. callMethod casts and dispatches into
   * them, and Stub implements them by sending each call over its channel.
   */
  public abstract void createUpload(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse> done);

  public abstract void resumeUpload(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse> done);

  public abstract void cancelUpload(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract void triggerUploadAction(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_signaling.UploadActionTriggerRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract void createDownload(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse> done);

  public abstract void startDownload(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract void resumeDownload(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse> done);

  public abstract void cancelDownload(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  public abstract void deleteFiles(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  /**
   * Index 9 in the abstract form; its callback type NoResponse has to match the prototype returned
   * for index 9 by getResponsePrototype.
   */
  public abstract void reportDownloadProgress(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done);

  public abstract void reportDownloadEnded(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done);

  /**
   * Indexes 11 to 13 in the abstract form, each taking Empty as its request.
   */
  public abstract void registerEventOnDownloadTrigger(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger> done);

  public abstract void registerEventOnCancelTrigger(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger> done);

  public abstract void registerEventOnUploadProgressReport(
      com.google.protobuf.RpcController controller,
      com.taldevo.proto.rpc.services.common.Empty request,
      com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport> done);

  /**
   * Takes the service at position 0 of TransferSignalingProtos' file descriptor, so this class
   * depends on its service being declared first in that file. Every descriptor check and
   * getMethods().get(n) lookup in this class goes through here.
   */
  public static final
      com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.transfer_signaling.TransferSignalingProtos.getDescriptor().getServices().get(0);
  }
  /**
   * Instance form required by the Service API. It is final, so no subclass can report a different
   * service from the one callMethod's tables are built for.
   */
  public final com.google.protobuf.Descriptors.ServiceDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }

  /**
   * Generic entry point of the Service API. It checks that method belongs to this service, casts
   * request to the method's input type and narrows done to the method's output type, then calls
   * the matching abstract method on this object. On a Stub the call continues to the channel; on a
   * newReflectiveService wrapper it reaches the Interface implementation.
   */
  public final void callMethod(
      com.google.protobuf.Descriptors.MethodDescriptor method,
      com.google.protobuf.RpcController controller,
      com.google.protobuf.Message request,
      com.google.protobuf.RpcCallback<
        com.google.protobuf.Message> done) {
    // Identity check against the static descriptor. Without it, a method from another service with
    // the same index would be routed to the wrong method.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.callMethod() given method descriptor for wrong " +
        "service type.");
    }
    // Worked case: a descriptor with index 9 casts request to TransferProgressReport, wraps done
    // as an RpcCallback<NoResponse> and calls reportDownloadProgress. It then returns without a
    // result, because replies arrive only through done.
    switch(method.getIndex()) {
      case 0:
        // specializeCallback is an unchecked cast of the generic callback, so it relies on the
        // implementation passing only CreateUploadResponse objects to done. The request cast
        // throws ClassCastException if request has another class.
        this.createUpload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse>specializeCallback(
            done));
        // Each case returns right after dispatch; no case here waits for done to run.
        return;
      case 1:
        this.resumeUpload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse>specializeCallback(
            done));
        return;
      case 2:
        this.cancelUpload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 3:
        this.triggerUploadAction(controller, (com.taldevo.proto.rpc.services.transfer_signaling.UploadActionTriggerRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 4:
        this.createDownload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse>specializeCallback(
            done));
        return;
      case 5:
        this.startDownload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 6:
        this.resumeDownload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse>specializeCallback(
            done));
        return;
      case 7:
        this.cancelDownload(controller, (com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 8:
        this.deleteFiles(controller, (com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 9:
        // Index 9 is the one case that narrows done to NoResponse.
        this.reportDownloadProgress(controller, (com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.NoResponse>specializeCallback(
            done));
        return;
      case 10:
        this.reportDownloadEnded(controller, (com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.common.Empty>specializeCallback(
            done));
        return;
      case 11:
        this.registerEventOnDownloadTrigger(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger>specializeCallback(
            done));
        return;
      case 12:
        this.registerEventOnCancelTrigger(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger>specializeCallback(
            done));
        return;
      case 13:
        this.registerEventOnUploadProgressReport(controller, (com.taldevo.proto.rpc.services.common.Empty)request,
          com.google.protobuf.RpcUtil.<com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport>specializeCallback(
            done));
        return;
      default:
        // Reachable only when the descriptor holds more methods than these cases, because foreign
        // descriptors are already rejected. The error signals that this switch lags behind the
        // descriptor.
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Same table as in the blocking wrapper: for index n it returns the default instance of method
   * n's input type, which matches the cast callMethod applies for n.
   */
  public final com.google.protobuf.Message
      getRequestPrototype(
      com.google.protobuf.Descriptors.MethodDescriptor method) {
    // Rejects foreign descriptors before indexing, for the same reason as callMethod does.
    if (method.getService() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "Service.getRequestPrototype() given method " +
        "descriptor for wrong service type.");
    }
    switch(method.getIndex()) {
      case 0:
        return com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.transfer_signaling.UploadActionTriggerRequest.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest.getDefaultInstance();
      case 8:
        return com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest.getDefaultInstance();
      case 9:
        return com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport.getDefaultInstance();
      case 10:
        return com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport.getDefaultInstance();
      case 11:
        // The three register methods all use Empty as their request prototype.
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 12:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 13:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * For index n, returns the default instance of method n's output type. For example, index 4
   * gives CreateDownloadResponse and index 2 gives Empty.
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
        return com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse.getDefaultInstance();
      case 1:
        return com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse.getDefaultInstance();
      case 2:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 3:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 4:
        return com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse.getDefaultInstance();
      case 5:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 6:
        return com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse.getDefaultInstance();
      case 7:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 8:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 9:
        // NoResponse appears only at index 9, as in the blocking wrapper's table.
        return com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance();
      case 10:
        return com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance();
      case 11:
        return com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger.getDefaultInstance();
      case 12:
        return com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger.getDefaultInstance();
      case 13:
        return com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport.getDefaultInstance();
      default:
        throw new java.lang.AssertionError("Can't get here.");
    }
  }

  /**
   * Creates the asynchronous client. The channel is stored as given and used for every call; it is
   * not checked here.
   */
  public static Stub newStub(
      com.google.protobuf.RpcChannel channel) {
    return new Stub(channel);
  }

  /**
   * Client-side Service: each method turns its typed arguments into one channel.callMethod with
   * the descriptor for its index. Because it extends TransferSignaling, callMethod on a Stub
   * routes back through these methods to the channel. Because it implements Interface, it can
   * stand in for a server implementation behind newReflectiveService.
   */
  public static final class Stub extends com.taldevo.proto.rpc.services.transfer_signaling.TransferSignaling implements Interface {
    /**
     * Private, so newStub is the only way to get a Stub.
     */
    private Stub(com.google.protobuf.RpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Final and set once in the constructor; all fourteen methods send through this channel.
     */
    private final com.google.protobuf.RpcChannel channel;

    /**
     * Returns the same channel that was given to newStub.
     */
    public com.google.protobuf.RpcChannel getChannel() {
      return channel;
    }

    public  void createUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse> done) {
      // Sends descriptor index 0 with the CreateUploadResponse prototype, so the channel knows
      // which reply type to build. generalizeCallback widens done to accept any Message; a reply
      // that is not already a CreateUploadResponse is copied into one through the default instance
      // before done runs.
      channel.callMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse.class,
          com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse.getDefaultInstance()));
    }

    public  void resumeUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse> done) {
      // Same pattern as createUpload, with index 1 and ResumeUploadResponse. The index passed to
      // get must match resumeUpload's position in the descriptor, or the request goes out under
      // another method.
      channel.callMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse.class,
          com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse.getDefaultInstance()));
    }

    public  void cancelUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 2. The prototype and the callback class are both Empty, so a reply of another class
      // is copied into an Empty before done sees it.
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

    public  void triggerUploadAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.UploadActionTriggerRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 3, again expecting Empty; the request is passed to the channel as given, with no
      // copy or check here.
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

    public  void createDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse> done) {
      // Index 4. CreateDownloadResponse appears three times here, as prototype, callback class and
      // copy source, and all three must name the same type.
      channel.callMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse.class,
          com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse.getDefaultInstance()));
    }

    public  void startDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 5, expecting an Empty reply.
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

    public  void resumeDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse> done) {
      // Index 6, expecting a ResumeDownloadResponse.
      channel.callMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse.class,
          com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse.getDefaultInstance()));
    }

    public  void cancelDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 7, expecting Empty, just as cancelUpload does at index 2.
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

    public  void deleteFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 8, expecting Empty.
      channel.callMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }

    public  void reportDownloadProgress(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.NoResponse> done) {
      // Index 9 passes NoResponse as both prototype and callback type, so done receives a
      // NoResponse rather than the Empty used by the cancel and delete calls.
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

    public  void reportDownloadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.common.Empty> done) {
      // Index 10, expecting Empty after a DownloadEndedReport is sent.
      channel.callMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.common.Empty.class,
          com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance()));
    }

    public  void registerEventOnDownloadTrigger(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger> done) {
      // Index 11 sends an Empty request and expects a CreateDownloadTrigger. The three register
      // calls send the same request type, so only the method descriptor tells them apart.
      channel.callMethod(
        getDescriptor().getMethods().get(11),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger.class,
          com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger.getDefaultInstance()));
    }

    public  void registerEventOnCancelTrigger(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger> done) {
      // Index 12, expecting a CancelTrigger.
      channel.callMethod(
        getDescriptor().getMethods().get(12),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger.class,
          com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger.getDefaultInstance()));
    }

    public  void registerEventOnUploadProgressReport(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request,
        com.google.protobuf.RpcCallback<com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport> done) {
      // Index 13, the last method. Its reply class, TransferProgressReport, is the same class
      // reportDownloadProgress sends as a request, and the generalized callback accepts it
      // unchanged when the channel already returns that class.
      channel.callMethod(
        getDescriptor().getMethods().get(13),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport.getDefaultInstance(),
        com.google.protobuf.RpcUtil.generalizeCallback(
          done,
          com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport.class,
          com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport.getDefaultInstance()));
    }
  }

  /**
   * Creates the synchronous client. The return type is BlockingInterface, so callers never name
   * the private BlockingStub class.
   */
  public static BlockingInterface newBlockingStub(
      com.google.protobuf.BlockingRpcChannel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Synchronous form of the fourteen methods: each returns its reply directly and signals failure
   * by throwing ServiceException. BlockingStub implements it on the client side, and
   * newReflectiveBlockingService wraps it on the server side.
   */
  public interface BlockingInterface {
    /**
     * Index 0, returning a CreateUploadResponse.
     */
    public com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse createUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse resumeUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty cancelUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty triggerUploadAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.UploadActionTriggerRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse createDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty startDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse resumeDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty cancelDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty deleteFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest request)
        throws com.google.protobuf.ServiceException;

    /**
     * Index 9. Here NoResponse is a return value, so the caller receives it like any other
     * blocking reply.
     */
    public com.taldevo.proto.rpc.services.common.NoResponse reportDownloadProgress(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.common.Empty reportDownloadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport request)
        throws com.google.protobuf.ServiceException;

    /**
     * Index 11; this method and the two after it take Empty and return different reply types.
     */
    public com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger registerEventOnDownloadTrigger(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger registerEventOnCancelTrigger(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

    public com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport registerEventOnUploadProgressReport(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException;

  }

  /**
   * Blocking client: each method calls channel.callBlockingMethod once, with the descriptor for
   * its index and the reply prototype, then casts the returned Message to the reply type.
   */
  private static final class BlockingStub implements BlockingInterface {
    /**
     * Private, reached only through newBlockingStub.
     */
    private BlockingStub(com.google.protobuf.BlockingRpcChannel channel) {
      this.channel = channel;
    }

    /**
     * Final and set once; all fourteen calls share it.
     */
    private final com.google.protobuf.BlockingRpcChannel channel;

    public com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse createUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest request)
        throws com.google.protobuf.ServiceException {
      // The cast assumes the channel returns an instance of the prototype's class; a Message of
      // any other class makes it throw ClassCastException. A ServiceException from the channel
      // propagates unchanged.
      return (com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(0),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse resumeUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest request)
        throws com.google.protobuf.ServiceException {
      // Index 1. The index, the prototype and the cast target must all name resumeUpload's types,
      // or the reply is parsed or cast as the wrong message.
      return (com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(1),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.Empty cancelUpload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest request)
        throws com.google.protobuf.ServiceException {
      // Index 2, cast to Empty.
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(2),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.Empty triggerUploadAction(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.UploadActionTriggerRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(3),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse createDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest request)
        throws com.google.protobuf.ServiceException {
      // Index 4, cast to CreateDownloadResponse.
      return (com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(4),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.Empty startDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(5),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse resumeDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(6),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.Empty cancelDownload(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(7),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.Empty deleteFiles(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(8),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.NoResponse reportDownloadProgress(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport request)
        throws com.google.protobuf.ServiceException {
      // Index 9, cast to NoResponse; the only blocking call whose reply is that type.
      return (com.taldevo.proto.rpc.services.common.NoResponse) channel.callBlockingMethod(
        getDescriptor().getMethods().get(9),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.NoResponse.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.common.Empty reportDownloadEnded(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.common.Empty) channel.callBlockingMethod(
        getDescriptor().getMethods().get(10),
        controller,
        request,
        com.taldevo.proto.rpc.services.common.Empty.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger registerEventOnDownloadTrigger(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 11, cast to CreateDownloadTrigger.
      return (com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger) channel.callBlockingMethod(
        getDescriptor().getMethods().get(11),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger registerEventOnCancelTrigger(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      return (com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger) channel.callBlockingMethod(
        getDescriptor().getMethods().get(12),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger.getDefaultInstance());
    }


    public com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport registerEventOnUploadProgressReport(
        com.google.protobuf.RpcController controller,
        com.taldevo.proto.rpc.services.common.Empty request)
        throws com.google.protobuf.ServiceException {
      // Index 13, cast to TransferProgressReport; the last entry in the method order.
      return (com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport) channel.callBlockingMethod(
        getDescriptor().getMethods().get(13),
        controller,
        request,
        com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport.getDefaultInstance());
    }

  }

}

/*
 * Helpers for server-side dispatch. They split a request's method string at its last dot into a
 * service name and a method name, spot event methods by a name prefix, and spot no-response
 * methods by the response type's name. They also provide a minimal controller that records a
 * single failure.
 */
package com.taldevo.proto.rpc;

import RPC.Rpc;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.google.protobuf.Service;

class Utils {

  private static final String EVENT_METHOD_PREFIX = "registerEvent";
  private static final String NO_RESPONSE_MESSAGE_NAME = "noresponse";

  public static ServerRpcController allocateController() {
    return new ServerRpcController();
  }

  public static String getMethodNameFromRequest(Rpc.Request request) throws RpcException {
    String method = request.getMethod();
    int lastDot = method.lastIndexOf(".");
    // For "a.b.Svc.call" this returns "call"; a string with no dot, or one ending in a dot,
    // throws.
    if (lastDot == -1 || lastDot == method.length() - 1) {
      throw new RpcException(
          "failed to find service name from method: " + method + " seq:" + request.getSeq(),
          request);
    }

    return method.substring(lastDot + 1, method.length());
  }

  public static String getServiceNameFromRequest(Rpc.Request request) throws RpcException {
    String method = request.getMethod();
    int lastDot = method.lastIndexOf(".");
    // For "a.b.Svc.call" this returns "a.b.Svc"; a string with no dot, or one starting with a dot,
    // throws.
    if (lastDot == -1 || lastDot == 0) {
      throw new RpcException(
          "failed to find service name from method: " + method + " seq:" + request.getSeq(),
          request);
    }

    return method.substring(0, lastDot);
  }

  public static boolean isNoResponse(Service serviceImpl, Descriptors.MethodDescriptor method) {
    // Compares the simple name of the response message type, ignoring case.
    return serviceImpl.getResponsePrototype(method).getDescriptorForType().getName().toLowerCase()
        .equals(NO_RESPONSE_MESSAGE_NAME.toLowerCase());
  }

  public static boolean isRequestAnEvent(Rpc.Request request) throws RpcException {
    // Uses a case-insensitive prefix match; an exception from parsing the method name propagates.
    return getMethodNameFromRequest(request).toLowerCase().startsWith(EVENT_METHOD_PREFIX
        .toLowerCase());
  }

  // Server-side controller; supports only little functionality.
  static class ServerRpcController implements RpcController {

    RpcCallback<Message> mCallback;
    String mFailureReason;
    boolean mFailed = false;

    @Override
    public synchronized String errorText() {
      return mFailureReason;
    }

    @Override
    public synchronized boolean failed() {
      return mFailed;
    }

    /**
     * Cancellation is not supported: this always returns false, and notifyOnCancel and startCancel
     * do nothing.
     */
    @Override
    public boolean isCanceled() {
      return false;
    }

    @Override
    public void notifyOnCancel(RpcCallback<Object> callback) {
    }

    @Override
    public synchronized void reset() {
      // Clears the failure state but keeps the callback, so setFailed can fire again afterwards.
      mFailed = false;
      mFailureReason = null;
    }

    public void setCallback(RpcCallback<Message> callback) {
      mCallback = callback;
    }

    @Override
    public synchronized void setFailed(String reason) {
      // Only the first failure is recorded and reported; later calls are ignored until reset.
      // setCallback must be called first, because the callback is invoked here.
      if (!mFailed) {
        mFailed = true;
        mFailureReason = reason;

        // Notify the callback after the failure. But only once.
        mCallback.run(null);
      }
    }

    @Override
    public void startCancel() {

    }
  }
}

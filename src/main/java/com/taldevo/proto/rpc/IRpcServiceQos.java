/*
 * Flow-control view of one service: sending advice, receive state, change listeners.
 */
package com.taldevo.proto.rpc;

public interface IRpcServiceQos {
    boolean isSendingAdvised();

    void registerListener(IRpcServiceQosChangeListener listener);

    void setCanReceive(boolean canReceive);

    void unregisterListener(IRpcServiceQosChangeListener listener);
}

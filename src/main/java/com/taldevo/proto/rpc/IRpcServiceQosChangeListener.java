/*
 * Called when a service's count of pending unsent data changes.
 */
package com.taldevo.proto.rpc;

@FunctionalInterface
public interface IRpcServiceQosChangeListener {
    void onPendingDataChanged();
}

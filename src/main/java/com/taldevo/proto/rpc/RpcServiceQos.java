/*
 * Wraps a pending-data accumulator and decides whether sending is advised: the pending amount must
 * stay below a fixed maximum and the remote side must be able to receive. Add and decrease calls
 * pass straight to the wrapped accumulator, whose change callback the constructor points at
 * notifyAmount. notifyAmount tells every registered listener, then runs this object's own changed
 * runnable. setRemoteSideCanReceive updates the shared flag and notifies the same way, while
 * setCanReceive only fires the onCanReceiveChanged event.
 */
package com.taldevo.proto.rpc;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.log.Logger2;

public class RpcServiceQos implements IRpcServiceQos, IPendingDataAccumulator {

  private static final String TAG = "RpcServiceQos";
  private final long mMaximumDataAllowed;
  private final IPendingDataAccumulator mPendingDataAccumulator;
  private final AtomicBoolean mRemoteSideCanReceive;
  /**
   * A listener to the event that the free/occupied state of the QOS changed - occupant can send /
   * stop sending.
   */
  public CanReceiveChangedEvent onCanReceiveChanged = canReceive -> {};
  /**
   * Starts as a no-op so notifyAmount can run it before setChanged is ever called.
   */
  private Runnable mChanged = () -> {};
  private final Set<IRpcServiceQosChangeListener> mListeners = Collections
      .newSetFromMap(new ConcurrentHashMap<>());

  public RpcServiceQos(
      long maximumDataAllowed,
      IPendingDataAccumulator pendingDataAccumulator) {
    mMaximumDataAllowed = maximumDataAllowed;
    // Starts true, so sending is advised until the remote side reports otherwise.
    mRemoteSideCanReceive = new AtomicBoolean(true);
    mPendingDataAccumulator = pendingDataAccumulator;
    // Any change in the wrapped accumulator's amount now reaches this object's listeners and
    // changed runnable.
    mPendingDataAccumulator.setChanged(() -> RpcServiceQos.this.notifyAmount());
  }

  private void notifyAmount() {
    Logger2.logDebug(TAG, "notifyAmount: " + mListeners.size());
    // Iterates a snapshot, so listeners registered or removed during these callbacks do not affect
    // this pass.
    for (IRpcServiceQosChangeListener listener : new HashSet<>(mListeners)) {
      listener.onPendingDataChanged();
    }
    mChanged.run();
  }

  @Override
  public void addPendingData(long lastSentOffset) {
    mPendingDataAccumulator.addPendingData(lastSentOffset);
  }

  @Override
  public void decreasePendingData(long acknowledgedOffset) {
    mPendingDataAccumulator.decreasePendingData(acknowledgedOffset);
  }

  @Override
  public long getAmount() {
    return mPendingDataAccumulator.getAmount();
  }

  @NonNull
  @Override
  public Runnable getChanged() {
    return mChanged;
  }

  @Override
  public boolean isSendingAdvised() {
    Logger2.logDebug(TAG, "isSendingAdvised maximumAllowed=" + mMaximumDataAllowed
        + " pending=" + mPendingDataAccumulator.getAmount()
        + " remoteSideCanReceive=" + mRemoteSideCanReceive.get());
    // The comparison is strict: with a maximum of 1000, a pending amount of 999 advises sending,
    // but 1000 does not.
    return mMaximumDataAllowed > mPendingDataAccumulator.getAmount()
        && mRemoteSideCanReceive.get();
  }

  @Override
  public void registerListener(IRpcServiceQosChangeListener listener) {
    Logger2.logDebug(TAG, "registerListener");
    mListeners.add(listener);
  }

  @Override
  public void setCanReceive(boolean canReceive) {
    Logger2.logDebug(TAG, "setCanReceive: " + canReceive);
    // This does not touch mRemoteSideCanReceive; only setRemoteSideCanReceive changes that flag.
    onCanReceiveChanged.run(canReceive);
  }

  @Override
  public void setChanged(@NonNull Runnable eventRunnable) {
    mChanged = eventRunnable;
  }

  public void setRemoteSideCanReceive(boolean canReceive) {
    Logger2.logDebug(TAG, "setRemoteSideCanReceive: " + canReceive);
    mRemoteSideCanReceive.set(canReceive);
    notifyAmount();
  }

  @Override
  public void unregisterListener(IRpcServiceQosChangeListener listener) {
    Logger2.logDebug(TAG, "unregisterListener");
    mListeners.remove(listener);
  }

  @FunctionalInterface
  public interface CanReceiveChangedEvent {

    void run(boolean canReceive);
  }
}

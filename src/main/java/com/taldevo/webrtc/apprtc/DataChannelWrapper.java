/*
 * Wraps a WebRTC data channel, passing only binary messages and buffered-amount changes to a
 * listener and sending byte arrays as binary buffers. The constructor registers an observer on the
 * channel; destroy unregisters it, closes and disposes the channel and clears the field, after
 * which callbacks and send do nothing.
 */
package com.taldevo.webrtc.apprtc;

import java.nio.ByteBuffer;

import app.log.Logger2;
import org.webrtc.DataChannel;

public class DataChannelWrapper {

    public interface DataChannelListener {
        void onBufferedAmountChange2(long previousAmount);
        void onMessage2(ByteBuffer buffer);
    }

    private final static String TAG = "PeerConnectionDataChannel";
    private DataChannel channel;
    private final DataChannelListener listener;

    DataChannelWrapper(DataChannel dataChannel,  DataChannelListener listener) {
        this.channel = dataChannel;
        this.listener = listener;
        dataChannel.registerObserver(observer);
    }

    public void destroy() {
        Logger2.logDebug(TAG, "destroy");

        if (channel != null) {
            channel.unregisterObserver();
            channel.close();
            channel.dispose();
            channel = null;
        }
    }

    private final DataChannel.Observer observer = new DataChannel.Observer() {

        @Override
        public void onBufferedAmountChange(long previousAmount) {
            if (channel == null) {
                return;
            }

            listener.onBufferedAmountChange2(previousAmount);
        }

        @Override
        public void onStateChange() {
            // Copying the field to a local keeps one reference for the null check and both calls,
            // even if destroy clears the field meanwhile.
            DataChannel dc = channel;

            if (dc == null) {
                return;
            }

            Logger2.logDebug(TAG, "Data channel state changed: " + dc.label()
                    + ": " + dc.state());
        }

        @Override
        public void onMessage(DataChannel.Buffer buffer) {
            if (channel == null) {
                return;
            }

            // Text messages are dropped without notice.
            if (buffer.binary) {
                listener.onMessage2(buffer.data);
            }
        }
    };

    /**
     * Returns false after destroy; otherwise the result of DataChannel.send on a binary buffer
     * wrapping the array.
     */
    public boolean send(byte[] data) {
        DataChannel dc = channel;
        if (dc != null) {
            return dc.send(new DataChannel.Buffer(ByteBuffer.wrap(data), true));
        }

        return false;
    }
}

/*
 * Carries RPC bytes over a data channel wrapper by splitting each outgoing payload into protobuf
 * Packet messages and rebuilding multi-packet payloads on receipt. sendData tags each chunk WHOLE,
 * BEGIN, ONGOING or END and adds its size to pendingBytes. The listener from createChannelListener
 * subtracts buffered-amount changes and tells the base class when sending may resume. setChannel
 * must be called before sendData, and complete incoming payloads go to the inherited
 * handleIncomingData.
 */
package com.taldevo.webphone.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.taldevo.common.services.utils.ByteBufferInputStream;
import com.taldevo.proto.packet.Packet;
import com.taldevo.proto.rpc.AbsConnection;
import com.taldevo.webrtc.apprtc.DataChannelWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicLong;

public class PeerRpcConnection extends AbsConnection {
    private static final String LOG_TAG = "PeerConnectionRpcConnection";
    /**
     * Bytes kept free in each BUFFER_SIZE for the Packet's own encoding, so MAX_PAYLOAD_SIZE is
     * 65536 - 128 = 65408 bytes of payload per packet.
     */
    private static final int HEADER_SIZE = 128;
    private static final int BUFFER_SIZE = 1024 * 64;
    private static final int MAX_PAYLOAD_SIZE = BUFFER_SIZE - HEADER_SIZE;
    /**
     * Backpressure limit of 512000 queued bytes; canSend turns false once pendingBytes reaches it.
     */
    private static final int MAX_PENDING_BYTES = 500 * 1024;
    private final AtomicLong pendingBytes = new AtomicLong(0);
    private boolean closed = false;
    private DataChannelWrapper channel;
    /**
     * Scratch buffer reused for every chunk; sendData is synchronized so two senders never fill it
     * at once, and ByteString.copyFrom copies out of it before the next chunk overwrites it.
     */
    private final byte[] chunkBuffer = new byte[MAX_PAYLOAD_SIZE];
    /**
     * Holds BEGIN and ONGOING payloads until END arrives; it is only touched from onMessage2.
     */
    private final ByteArrayOutputStream reassemblyBuffer = new ByteArrayOutputStream();

    @Override
    protected boolean canSend() {
        return pendingBytes.get() < MAX_PENDING_BYTES;
    }

    @Override
    protected void closeConnection() {
        // Setting closed first makes onMessage2 drop anything still arriving and makes sendData
        // throw.
        closed = true;
        if (channel != null) {
            channel.destroy();
            channel = null;
        }
    }

    public DataChannelWrapper.DataChannelListener createChannelListener() {
        return new DataChannelWrapper.DataChannelListener() {
            @Override
            public void onBufferedAmountChange2(long previousAmount) {
                // The reported amount is subtracted from pendingBytes; once the total drops under
                // the limit, the inherited onBufferingChanged hook runs so queued sends can
                // continue.
                pendingBytes.addAndGet(previousAmount * -1L);
                if (canSend())
                    onBufferingChanged.run();
            }

            @Override
            public void onMessage2(ByteBuffer buffer) {
                if (closed) {
                    return;
                }
                try {
                    Packet packet = Packet.parseFrom(new ByteBufferInputStream(buffer));

                    // multi-packet payloads are collected until the END packet arrives
                    if (packet.getType() == Packet.Type.WHOLE) {
                        handleIncomingData(packet.getPayload().toByteArray());
                    } else if (packet.getType() == Packet.Type.BEGIN || packet.getType() == Packet.Type.ONGOING) {
                        reassemblyBuffer.write(packet.getPayload().toByteArray());
                    } else if (packet.getType() == Packet.Type.END) {
                        reassemblyBuffer.write(packet.getPayload().toByteArray());
                        // Concatenation of all chunks in arrival order; the reset afterwards lets
                        // the next BEGIN start from an empty buffer.
                        byte[] originalPayload = reassemblyBuffer.toByteArray();
                        handleIncomingData(originalPayload);
                        reassemblyBuffer.reset();
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Protobuf parse failures and stream or buffer write errors both go to the
                    // same inherited error hook, and the reassembly buffer is left as it is.
                    onProtocolParsingError.run(e);
                } catch (IOException e) {
                    onProtocolParsingError.run(e);
                }
            }
        };
    }

    public void setChannel(DataChannelWrapper peerConnectionWrapper) {
        channel = peerConnectionWrapper;
    }

    @Override
    synchronized protected void sendData(byte[] payload) throws IOException {
        // Reads the field once, so the loop keeps one channel even if closeConnection clears the
        // field meanwhile.
        DataChannelWrapper channel = this.channel;
        if (closed || channel == null) {
            throw new IOException("peer client is disconnected");
        }


        // the payload is split into packets of at most MAX_PAYLOAD_SIZE bytes
        int fullPackets = payload.length % MAX_PAYLOAD_SIZE > 0 ? 1 : 0;
        int packetsCount = (payload.length / MAX_PAYLOAD_SIZE) + fullPackets;
        ByteBuffer b = ByteBuffer.wrap(payload);

        for (int i = 0; i < packetsCount; i++) {
            int bytesToWrite = Math.min(MAX_PAYLOAD_SIZE, b.remaining());
            b.get(chunkBuffer, 0, bytesToWrite);
            Packet.Type type;
            if (packetsCount == 1 ) {
                type = Packet.Type.WHOLE;
            } else if (i == 0) {
                type = Packet.Type.BEGIN;
            } else  if (i < packetsCount - 1) {
                type = Packet.Type.ONGOING;
            } else {
                type = Packet.Type.END;
            }
            byte[] packet = Packet.newBuilder()
                    .setPayload(ByteString.copyFrom(chunkBuffer, 0, bytesToWrite))
                    .setType(type)
                    .build()
                    .toByteArray();

            // The serialized size, encoding included, is counted before sending so canSend sees it
            // at once.
            pendingBytes.addAndGet(packet.length);
            if (!channel.send(packet)) {
                // A chunk the channel refuses aborts the whole payload with an IOException;
                // earlier chunks may already have gone out.
                throw new IOException("failed sending data.");
            }
        }
    }
}

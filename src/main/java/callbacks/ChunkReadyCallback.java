package callbacks;

import com.google.protobuf.ByteString;

/** Receives each chunk of a download as it is read. */
public interface ChunkReadyCallback {
    void onChunkReady(int transactionId, String itemId, long offset, ByteString data);
}

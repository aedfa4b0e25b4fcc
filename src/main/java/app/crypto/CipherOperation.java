package app.crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.jetbrains.annotations.NotNull;

/**
 * wrap packs a value into a CipherPayload; apply runs the operation on a payload.
 */
public interface CipherOperation<DataType> {
    @NotNull
    CipherPayload<DataType> wrap(DataType encrypted);

    /**
     * May fail with any of the listed JCE exceptions, which callers must handle.
     */
    DataType apply(@NotNull CipherPayload<DataType> payload) throws NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}

/*
 * Value holder for one storage volume: a type code, a total size and an available size, with
 * toString built by reflection.
 */
package storage;

import androidx.annotation.NonNull;

import com.taldevo.webphone.utils.PowerOfTwoByteSize;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class StorageVolume {
    public final static int TYPE_INTERNAL = 1;
    public final static int TYPE_EXTERNAL = 2;
    private int type;
    private long total;
    private long available;

    public StorageVolume(int type, long total, long available) {
        this.type = type;
        // Only the total passes through PowerOfTwoByteSize before it is stored; available is kept
        // exactly as given.
        this.total = new PowerOfTwoByteSize().withBytes(total).roundedUpPowerOfTwoSize();
        this.available = available;
    }

    public long getAvailable() {
        return available;
    }

    public long getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    @NonNull
    @Override
    public String toString() {
        // ToStringBuilder reflects over the fields, so a newly added field appears in the output
        // without any change here.
        return ToStringBuilder.reflectionToString(this);
    }
}

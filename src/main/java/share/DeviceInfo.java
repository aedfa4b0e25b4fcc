/*
 * Gson-serializable pair written under the JSON keys "model" and "manufacturer"; the class offers
 * no getters or setters, so values come from the constructor.
 */
package share;

import com.google.gson.annotations.SerializedName;

// The model and manufacturer of the phone.
public class DeviceInfo {
    @SerializedName("model")
    private String model;

    @SerializedName("manufacturer")
    private String manufacturer;

    public DeviceInfo(String model, String manufacturer) {
        this.model = model;
        this.manufacturer = manufacturer;
    }
}

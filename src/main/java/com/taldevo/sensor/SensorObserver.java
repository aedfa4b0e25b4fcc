/*
 * Callback contract for sensor status codes and setting an orientation data listener.
 */
package com.taldevo.sensor;

import org.jetbrains.annotations.NotNull;

public interface SensorObserver {
    void onSensorStatus(int currentStatus);
    void setDataListener(@NotNull PhysicalOrientation2.Orientation2 listener);
}

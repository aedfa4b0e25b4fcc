package optimization

interface BatteryOptimizationProvider {
    /** True when the system lets this app run in the background without battery optimization. */
    fun isBatteryAvailable(): Boolean
}

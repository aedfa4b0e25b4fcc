package com.taldevo.diagnostics.device.managers.battery

enum class TemperatureUnit {
    CELSIUS,
}

enum class VoltageUnit {
    MILLI_VOLTS,
}

enum class CapacityUnit {
    MAH,
}

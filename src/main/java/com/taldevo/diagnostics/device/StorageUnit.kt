package com.taldevo.diagnostics.device

enum class StorageUnit {
    Byte,
    KB,
    MB,
    GB,
}

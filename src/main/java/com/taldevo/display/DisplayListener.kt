package com.taldevo.display

interface DisplayListener {
    fun onRotationChanged(rotation: DisplayRotation)

    fun onParamsChanged(params: DisplayParams)

    fun onReadyChanged(isReady: Boolean)
}

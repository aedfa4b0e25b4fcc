package com.taldevo.display

import android.content.Context

object DisplayProvider {
    fun getDisplayApi(context: Context): ScreenDisplay = DisplayApiFactory.create(context)
}

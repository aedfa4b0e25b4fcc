package device

import android.content.Context

class DeviceCategoryProviderFactory {
    fun create(context: Context): DeviceCategoryProvider =
        DeviceCategoryProvider(context.applicationContext)
}

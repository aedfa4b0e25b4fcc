package device

import android.content.Context

class DeviceCategoryProviderFactory {
    private var context: Context? = null

    fun create(context: Context): DeviceCategoryProvider =
        DeviceCategoryProvider(context.applicationContext)

    fun withContext(context: Context): DeviceCategoryProviderFactory {
        this.context = context
        return this
    }

    fun build(): DeviceCategoryProvider = create(checkNotNull(context) { "withContext was not called" })
}

package app.thumbnail

import android.content.Context

/**
 * Provider class to handle thumbnail repository initialization and access.
 */
class ThumbnailRepositoryProvider(private val context: Context) {
    /**
     * Initializes the shared singleton on first access. Later accesses ignore this provider's
     * context.
     */
    val repository: ThumbnailRepository
        get() {
            val repo = ThumbnailRepository
            if (!repo.isInitialized) {
                repo.invoke(ThumbnailRepositoryFactory(this.context))
            }
            return repo
        }
}

package app.listener

/**
 * Told about the life of a session: started, an event between the local and remote side,
 * stopped, failed, reset.
 */
interface MessageListener {
    fun onStart()
    fun onEvent(local: String, remote: String)
    fun onStop()
    fun onError(error: String)
    fun onReset()
}

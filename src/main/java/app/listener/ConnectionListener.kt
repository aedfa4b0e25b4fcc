package app.listener

/**
 * Told about the connection: connected, a topic received, disconnected, failed.
 */
interface ConnectionListener {
    fun onConnect()
    fun onTopicReceived(code: String)
    fun onDisconnect()
    fun onFailure(code: String)
}

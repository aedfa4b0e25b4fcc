/*
 * Implements each DeviceLinkSession member as an empty body, and getDevice always returns null
 * because setDevice stores nothing, so callers can hold a session that does nothing at all.
 */
package app.lifecycle

class NoOpRatePrompt : DeviceLinkSession {
    override fun setDeviceName(itemId: String) {}
    override fun sendRequest(itemId: String) {}
    override fun sendResponse(itemId: String) {}
    override fun disconnect() {}
    override fun sendEvent(itemId: String) {}
    override fun remove(itemId: String) {}
    override fun getDevice(): PromptItem? = null
    override fun setDevice(device: PromptItem?) {}
    override fun clear() {}
    override fun onNotify(itemId: String) {}
    override fun onError(itemId: String) {}
    override fun onMessage(itemId: String) {}
    override fun reset() {}
}

package app.lifecycle

/**
 * Listens to the transfers of feed items to decide when to offer the rate-us prompt. The member
 * names are the ones its implementations (RateUsController, NoOpRatePrompt) and the transfer
 * listeners use: setDeviceName = upload started, sendRequest = upload ended, sendResponse =
 * download failed, sendEvent = download canceled, onMessage = upload failed, onError = download
 * started, onNotify = download ended, remove = upload canceled; getDevice/setDevice hold the
 * prompt; reset opens the store page and reports the rating.
 */
interface DeviceLinkSession {
    fun setDeviceName(itemId: String)

    fun disconnect()

    fun sendRequest(itemId: String)

    fun sendResponse(itemId: String)

    fun sendEvent(itemId: String)

    fun getDevice(): PromptItem?

    fun reset()

    fun onMessage(itemId: String)

    fun onError(itemId: String)

    fun onNotify(itemId: String)

    fun setDevice(device: PromptItem?)

    fun clear()

    fun remove(itemId: String)
}

package transfer.requests

import com.taldevo.utils.EventBus

/**
 * Process-wide bus of send-files / send-screen requests between the phone UI and the PC (policy
 * service).
 */
object RequestStateHolder {
    val states: EventBus<RequestState> = EventBus()

    abstract class RequestState {
        /** The phone offers files to the PC. */
        data class Sent(val id: String, val name: String, val files: List<RequestFileInfo>) : RequestState()

        /** The phone cancelled (or answered) a request of the PC. */
        data class Cancelled(val id: String, val isCancelled: Boolean) : RequestState()

        /** The PC answered a request of the phone. */
        data class Finished(val id: String, val accepted: Boolean) : RequestState()

        /** The PC asks to send files. */
        data class Loaded(val id: String, val name: String, val files: List<RequestFileInfo>) : RequestState()

        /** The PC asks to send its screen. */
        data class Idle(val id: String) : RequestState()
    }
}

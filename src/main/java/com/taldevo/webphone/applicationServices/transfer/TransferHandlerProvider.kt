/*
 * Serves TransferFileListenerFactory from a map that TransferListenerFactory builds once at
 * construction, so repeated calls for a registered type return the same listener instance.
 */
package com.taldevo.webphone.applicationServices.transfer

import android.content.Context
import app.log.Logger2
import api.PowerController
import app.transfer.TransferType

/*
* Looks up the file listener registered for a transfer type, falling back to a dummy one
 */
class TransferHandlerProvider(
    context: Context, screenController: PowerController
) : TransferFileListenerFactory {

    private val handlersByType: Map<TransferType, TransferFileListener> =
        TransferListenerFactory.createListeners(context, screenController)

    override fun createFileListener(type: TransferType): TransferFileListener {
        val fileHandler = handlersByType[type]
        if (fileHandler == null) {
            Logger2.error(
                "TransferHandlerProvider",
                "cannot file proper file handler for type: " + type + " using dummy."
            )
            // An unregistered type gets a new DummyTransferFileListener on every call, and the
            // error is logged every time.
            return DummyTransferFileListener()
        }
        return fileHandler
    }
}

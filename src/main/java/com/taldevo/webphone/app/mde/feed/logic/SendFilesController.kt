/*
 * Runs the send-files feed. Items come from the file picker, the camera picker or an external
 * share, are added to the repository, are validated, and the accepted ones go to the submission
 * controller. One shared callback marks any failed item as an error. A repository listener turns
 * each change into a full-list callback and drops canceled items. The alert and error listeners
 * stay null until showAlert stores them and again after stop, so alerts raised outside that window
 * are dropped. A new session connection resends pending items, leaving out oversized ones on
 * relay.
 */
package com.taldevo.webphone.app.mde.feed.logic

import app.share.FileAnalyticsReporter
import app.share.ShareEvent
import com.taldevo.webphone.permissions.request.StoragePermissionLauncher
import com.taldevo.webphone.session.SessionManagerApi
import com.taldevo.webphone.renriTro.data.ShareItemRepository
import com.taldevo.webphone.renriTro.logic.FeedController
import com.taldevo.webphone.renriTro.logic.ShareItemsHandler
import com.taldevo.webphone.renriTro.logic.SubmissionController
import com.taldevo.webphone.renriTro.model.alert.AlertDismissListener
import com.taldevo.webphone.renriTro.model.alert.AlertFactory
import com.taldevo.webphone.renriTro.model.alert.AlertHandler
import com.taldevo.webphone.renriTro.model.alert.AlertStatusListener
import com.taldevo.webphone.utils.file.picker.FileResultSource
import errors.ErrorMessages
import errors.ErrorStatus
import externalshare.ExternalShareItemRepository
import java.util.concurrent.ExecutorService
import app.permission2.PermissionRequestLauncher
import app.log.Logger2.logDebug
import app.log.Logger2.logKpi
import app.permission.PermissionChecker
import share.ShareItem
import renriTro.validation.ValidationResult
import renriTro.validation.Validator

class SendFilesController(
    private val repository: ShareItemRepository,
    private val manifestPermissionsProvider: PermissionChecker,
    private val validator: Validator<ShareItem>,
    private val submissionController: SubmissionController,
    private val fileAnalyticsReport: FileAnalyticsReporter,
    private val executorService: ExecutorService,
    private val sessionStateController: FeedController,
    private val permissionRequestLauncher: PermissionRequestLauncher,
    private val storagePermissionLauncher: StoragePermissionLauncher,
    private val filesPicker: FileResultSource<List<ShareItem>>,
    private val cameraFilePicker: FileResultSource<List<ShareItem>>,
    private val externalShareItemRepository: ExternalShareItemRepository,
) : FeedLogic {

    /**
     * Set by setOnItemsChanged and cleared by loadMore. It always receives the whole current item
     * list, never a single change.
     */
    private var itemsChangedListener: ((List<ShareItem>) -> Unit)? = null
    private var unpairListener: AlertDismissListener? = null
    private var alertListener: AlertHandler? = null
    private var errorListener: AlertStatusListener? = null
    /**
     * Becomes true as soon as the background fetch is scheduled, not when it finishes. A second
     * showAlert therefore only re-notifies and never fetches again.
     */
    private var dataLoaded = false

    /**
     * listen to shareItems data changes in order to update the feed's information
     */
    private val itemChangeListener = object : ShareItemRepository.ShareItemListener {
        override fun onItemChanged(index: Int) {
            logDebug(TAG, "onItemUpdated index: $index")
            // An index out of range gives null and takes the notify branch. A canceled item is
            // removed instead of being reported.
            val item = repository.items2.getOrNull(index)
            if (item != null && item.isCanceled) {
                repository.removeItem(item.id)
            } else {
                itemsChangedListener?.invoke(repository.items2)
            }
        }

        override fun onItemInserted(index: Int, shareItem: ShareItem) {
            logDebug(TAG, "onItemAdded id: ${shareItem.id}")
            itemsChangedListener?.invoke(repository.items2)
        }

        override fun onItemRemoved(shareItem: ShareItem) {
            logDebug(TAG, "onItemDeleted id: ${shareItem.id}")
            itemsChangedListener?.invoke(repository.items2)
        }
    }

    /**
     * returns the pending items that haven't been sent yet. on relay, items that are too big are left out
     * @return pending `ShareItem`s that can be sent
     */
    private fun collectPendingItems(isRelay: Boolean): List<ShareItem> {
        return repository.items2
            .filter { it.isPending }
            .filterNot {
                // On a direct connection this filter keeps every pending item. Only on relay are
                // items dropped for either of the two size rejections.
                isRelay && isFileTooBig(it)
            }
    }

    /**
     * Matches only the two size reasons, by equality. Any other rejection, or acceptance, keeps
     * the item. The validator may run twice per item.
     */
    private fun isFileTooBig(shareItem: ShareItem) =
        validator.validate(shareItem) == ValidationResult.ValidationRejected(ErrorMessages.StringKey.FILE_TOO_BIG_RELAY) ||
            validator.validate(shareItem) == ValidationResult.ValidationRejected(ErrorMessages.StringKey.FILE_TOO_BIG_NOT_CONNECTED)

    /**
     * open the selected file picker to allow the user to import files and add them to the feed
     */
    private fun pickFiles() {
        // The picker's result is handed to onFilesSelected, the same path the camera picker uses.
        filesPicker.observeResult { onFilesSelected(it) }
    }

    /**
     * validates a list of items and sends the files that are valid
     */
    private fun validateAndSendItems(items: List<ShareItem>?) {
        logDebug(TAG, "validateAndSendItems")
        // A null or empty list returns before any repository update or send.
        if (items.isNullOrEmpty()) {
            logDebug(TAG, "items are empty")
            return
        }
        val validItems = mutableListOf<ShareItem>()
        // Every item in the batch gets the same timestamp. Both byte updates run before
        // validation, so rejected items receive them too.
        val startTime = System.currentTimeMillis()
        items.forEach { shareItem ->
            repository.updateUploadedBytes(shareItem.id, startTime)
            repository.updateTotalBytes(shareItem.id, startTime)
            when (val validationResult = validator.validate(shareItem)) {
                is ValidationResult.ValidationAccepted -> {
                    logDebug(TAG, "validation success for: ${shareItem.id}")
                    validItems.add(shareItem)
                }
                is ValidationResult.ValidationRejected -> {
                    logDebug(TAG, "validation fail for: ${shareItem.id}")
                    // Each rejected item is handled on its own and is left out of the batch sent
                    // below.
                    handleValidationError(shareItem, validationResult)
                }
            }
        }
        if (validItems.isNotEmpty()) {
            logDebug(TAG, "sending valid items size: ${validItems.size}")
            // Accepted items go out in a single sendItems call. No call is made when every item
            // was rejected.
            submissionController.sendItems(validItems, sendCallback)
        }
    }

    private fun requestStoragePermission() {
        // A partial grant opens the picker just like a full one. Only an explicit denial shows the
        // never-ask alert.
        storagePermissionLauncher.requestPermissions(
            onFullyGranted = {
                pickFiles()
            },
            onDenied = {
                alertListener?.onAlertClicked(AlertFactory.AlertType.STORAGE_PERMISSION_NEVER_ASK)
            },
            onPartlyGranted = {
                pickFiles()
            }
        )
    }

    override fun refresh() {
        // Despite its name, this path asks for camera permissions and opens the camera picker. A
        // denial shows the never-ask camera alert.
        if (!sessionStateController.isNetworkAvailable()) {
            alertListener?.onAlertClicked(AlertFactory.AlertType.NETWORK_ALERT)
            return
        }
        permissionRequestLauncher.requestPermissions(
            manifestPermissionsProvider.cameraPermissions(),
            onGranted = {
                cameraFilePicker.observeResult { onFilesSelected(it) }
            },
            onDenied = {
                alertListener?.onAlertClicked(AlertFactory.AlertType.CAMERA_PERMISSION_NEVER_ASK)
            }
        )
    }

    /**
     * adds the received items to the feed, validates them and sends the valid ones
     * @param shareItems the list of items picked by the user or shared from outside the app
     */
    private fun addAndSendItems(shareItems: List<ShareItem>) {
        if (shareItems.isEmpty()) {
            return
        }
        // Items enter the feed before validation, so rejected ones remain visible with their error
        // status or alert.
        addItemsToFeed(shareItems)
        validateAndSendItems(shareItems)
    }

    private val sendCallback = object : ShareItemsHandler.Callback {
        // Only failures are acted on, and a successful result changes nothing here. Each failed
        // item raises its own FAIL_TO_SHARE error, so three failed items show it three times.
        override fun onItemsResult(items: List<ShareItem>, success: Boolean) {
            items.forEach { shareItem ->
                logDebug(TAG, "onItemSent $success")
                if (!success) {
                    val status =
                        ShareItem.ShareStatus(
                            ShareItem.ShareStatus.State.ERROR,
                            0,
                            ShareItem.ShareStatus.ShareError(
                                ShareItem.ShareStatus.ShareError.ErrorType2.DOWNLOAD_FAILED,
                                ErrorMessages.getMessage(ErrorMessages.StringKey.TRANSFER_FAIL_RETRY)
                            )
                        )
                    errorListener?.onErrorShown(
                        ErrorStatus(ErrorMessages.StringKey.FAIL_TO_SHARE).errorStatus
                    )
                    updateItemStatus(shareItem, status)
                }
            }
        }
    }

    private fun handleValidationError(shareItem: ShareItem, validationResult: ValidationResult.ValidationRejected) {
        logDebug(TAG, "processValidationError")
        when {
            // The rejection reason decides the outcome. Relay-size shows an error only.
            // Not-connected-size retries in the background. Empty shows an error and removes the
            // item. Any other reason sets an ERROR status.
            validationResult.reason == ErrorMessages.StringKey.FILE_TOO_BIG_RELAY -> {
                logDebug(TAG, "processValidationError: FILE_TOO_BIG_RELAY")
                errorListener?.onErrorShown(validationResult.reason)
            }
            validationResult.reason == ErrorMessages.StringKey.FILE_TOO_BIG_NOT_CONNECTED -> {
                logDebug(TAG, "processValidationError: FILE_TOO_BIG_NOT_CONNECTED")
                // The same callback is used, so a failed background send is marked as an error
                // like any other send.
                submissionController.sendItemsBackground(listOf(shareItem), sendCallback)
            }
            validationResult.reason == ErrorMessages.StringKey.FILE_EMPTY -> {
                logDebug(TAG, "processValidationError: FILE_EMPTY")
                errorListener?.onErrorShown(validationResult.reason)
                // onItemSelected removes the item from the repository by id.
                onItemSelected(shareItem)
            }
            else -> {
                val error = ErrorMessages.toShareError(validationResult.reason)
                val failedStatus = ShareItem.ShareStatus(ShareItem.ShareStatus.State.ERROR, 0, error)
                // The status is set on the item object and also written to the repository at the
                // item's index.
                shareItem.status = failedStatus
                updateItemStatus(shareItem, ShareItem.ShareStatus(ShareItem.ShareStatus.State.ERROR, 0, error))
                // Only a validator-fail error type is shown through the error listener. Other
                // types only change the item's status.
                if (error.type == ShareItem.ShareStatus.ShareError.ErrorType2.TRANSFER_VALIDATOR_FAIL) {
                    errorListener?.onErrorShown(validationResult.reason)
                }
            }
        }
    }

    /**
     * retry sending a feed item
     */
    override fun openItem(shareItem: ShareItem) {
        // An offline retry or an empty file returns quietly, with no alert and no analytics event.
        if (!sessionStateController.isNetworkAvailable() || shareItem.isFileEmpty) {
            return
        }
        fileAnalyticsReport.reportShareItem(
            ShareEvent.FileSendRetry,
            shareItem
        )
        val pendingStatus = ShareItem.ShareStatus(ShareItem.ShareStatus.State.PENDING, 0)
        // The item is set to PENDING on the calling thread. Validation and sending then run on the
        // executor.
        updateItemStatus(shareItem, pendingStatus)
        logDebug(TAG, "retryItem")
        executorService.execute {
            validateAndSendItems(listOf(shareItem))
        }
    }

    /**
     * remove a pending item from the feed
     */
    override fun onItemSelected(shareItem: ShareItem) {
        // Removes by id. The repository listener's onItemRemoved then pushes the updated list.
        repository.removeItem(shareItem.id)
    }

    /**
     * cancels sending of an item
     */
    override fun removeItem(shareItem: ShareItem) {
        logDebug(TAG, "cancelItem ${shareItem.id}")
        fileAnalyticsReport.reportDirection(
            ShareEvent.FileSendCancel,
            shareItem.source
        )
        // Cancelling is left to the submission controller. If the repository later reports the
        // item changed with isCanceled set, itemChangeListener removes it.
        submissionController.cancelItem(shareItem)
    }

    /**
     * handle the case in which the user picks files to share
     */
    private fun onFilesSelected(importedFiles: List<ShareItem>) {
        logKpi(TAG, "files selected: ${importedFiles.size}")
        // An empty selection returns before the analytics report or any feed change.
        if (importedFiles.isEmpty()) {
            return
        }
        fileAnalyticsReport.reportFileSharingStarted(importedFiles.size)
        addAndSendItems(importedFiles)
    }

    private fun updateItemStatus(shareItem: ShareItem, status: ShareItem.ShareStatus) {
        // The repository updates status by index, so the id is first turned into a position.
        val index = repository.indexOfId(shareItem.id)
        repository.updateStatus(index, status)
    }

    /**
     * add items to the repository.
     * @param shareItems a list of input items that need to be added to the feed
     */
    private fun addItemsToFeed(shareItems: List<ShareItem>) {
        logDebug(TAG, "addItemsToFeed: ${shareItems.size}")
        if (shareItems.isEmpty()) {
            errorListener?.onErrorShown(ErrorMessages.StringKey.FILE_EMPTY)
            return
        }
        shareItems.forEach { item ->
            repository.addItemToFront(item)
        }
    }

    /**
     * remove canceled items and notify the feed about items data change
     */
    private fun notifyItemsChanged() {
        repository.items2.forEach {
            if (it.isCanceled) {
                repository.removeItem(it.id)
            }
        }
        // The listener gets the list after canceled items have been removed.
        itemsChangedListener?.invoke(repository.items2)
    }

    private val connectionListener = object : SessionManagerApi.SessionStateListener {
        override fun onConnected(isRelay: Boolean) {
            logDebug(TAG, "onConnected isRelay: $isRelay")
            val pendingItems = collectPendingItems(isRelay)
            logDebug(TAG, "pending items: ${pendingItems.size}")
            // Pending items are sent even when the list is empty. The transfer-timeout alert is
            // dismissed on every connection.
            submissionController.sendItemsForeground(pendingItems, sendCallback)
            alertListener?.onAlertDismissed(AlertFactory.AlertType.TRANSFER_TIMEOUT_ALERT)
        }
    }

    override fun showAlert(
        onAlertListener: AlertHandler,
        onErrorListener: AlertStatusListener,
        onUnpairListener: AlertDismissListener,
        onShareFiles: () -> Unit,
    ) {
        logDebug(TAG, "start")
        // The listeners are stored before the session starts, so alerts raised during start can
        // reach them.
        this.unpairListener = onUnpairListener
        this.alertListener = onAlertListener
        this.errorListener = onErrorListener
        sessionStateController.start(
            onAlertListener,
            onUnpairListener,
            connectionListener
        )
        logDebug(TAG, "isDataLoaded: $dataLoaded")
        if (dataLoaded) {
            notifyItemsChanged()
        } else {
            initData()
            dataLoaded = true
        }
        // The repository listener is attached on every showAlert and detached in stop.
        repository.setListener(itemChangeListener)
        logDebug(TAG, "externalSharedFiles size: ${externalShareItemRepository.getItems().size}")
    }

    override fun stop() {
        // itemsChangedListener is kept here. Only loadMore clears it.
        unpairListener = null
        alertListener = null
        errorListener = null
        repository.setListener(null)
        sessionStateController.stop(connectionListener)
    }

    override fun retry() {
        if (!sessionStateController.isNetworkAvailable()) {
            alertListener?.onAlertClicked(AlertFactory.AlertType.NETWORK_ALERT)
            return
        }
        // With every permission granted the picker opens directly. Otherwise the storage request
        // opens it on a full or partial grant.
        if (manifestPermissionsProvider.isAllGranted()) {
            pickFiles()
        } else {
            requestStoragePermission()
        }
    }

    private fun initData() {
        logDebug(TAG, "initData")
        // Fetching and the first notification run on the executor thread, so itemsChangedListener
        // may be called off the caller's thread.
        executorService.execute {
            logDebug(TAG, "fetch")
            repository.fetchItems()
            logDebug(TAG, "update")
            notifyItemsChanged()
        }
    }

    override fun loadMore() {
        // Clears only the items listener. Repository changes keep arriving but are no longer
        // forwarded.
        itemsChangedListener = null
    }

    override fun setOnItemsChanged(onItemsChanged: (List<ShareItem>) -> Unit) {
        itemsChangedListener = onItemsChanged
    }

    override fun setOnDone(onShareFiles: () -> Unit) {
        logDebug(TAG, "resume")
        notifyItemsChanged()
        // onShareFiles runs before the shared items are added. The external repository is cleared
        // afterwards so a later setOnDone does not send them again.
        if (externalShareItemRepository.getItems().isNotEmpty()) {
            logDebug(TAG, "resume: externalSharedFiles exists")
            onShareFiles()
            addAndSendItems(externalShareItemRepository.getItems())
            externalShareItemRepository.clear()
        }
    }

    companion object {
        /**
         * Log tag used by every logDebug and logKpi call in this class.
         */
        const val TAG = "SendFilesController"
    }
}

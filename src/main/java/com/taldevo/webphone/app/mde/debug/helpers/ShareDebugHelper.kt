/*
 * Fills the share feed with canned sample items so that each share state and error can be seen
 * without a real transfer. Every entry point except pickFile builds ShareItem objects with a fixed
 * ShareStatus and passes them to the injected ShareItemRepository through addItemToFront. Each
 * private post helper adds a fixed batch for one state, split into PC and PHONE variants.
 * handleSharedIntent turns the URIs of an intent into items through ShareItemFactoryImpl and posts
 * each one in five file states, while the text entry points post text content in three states.
 * showSampleFileError and showStorageError finish the activity first, then add their items and
 * raise an alert one second later on the main thread.
 */
package com.taldevo.webphone.app.mde.debug.helpers

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.taldevo.utils.IntentFactory
import com.taldevo.webphone.R
import com.taldevo.webphone.renriTro.data.ShareItemRepository
import com.taldevo.webphone.renriTro.logic.ShareItemFactoryImpl
import com.taldevo.webphone.renriTro.model.alert.AlertFactory
import com.taldevo.webphone.renriTro.model.alert.AlertManagerImpl
import errors.ErrorMessages
import errors.ErrorMessages.StringKey
import share.ShareItem
import share.ShareItem.ShareStatus
import share.ShareItem.ShareType

/**
 * Debug helper that fills the share feed with sample items in the different share states.
 */
class ShareDebugHelper(
    private val activity: Activity,
    private val shareItemRepository: ShareItemRepository
) {
    /**
     * These helpers run from the delayed callbacks. They take the helper as an argument and reach
     * its private repository through it, because a companion function has no instance of its own.
     */
    companion object {
        /**
         * Adds the received item and then the sent item, and raises the failed-transfer alert
         * after both are added. It is called only from the one-second callback in
         * showSampleFileError.
         */
        private fun onTransferFailed(shareDebugHelper: ShareDebugHelper, itemReceived: ShareItem, itemSend: ShareItem) {
            shareDebugHelper.shareItemRepository.run {
                addItemToFront(itemReceived)
                addItemToFront(itemSend)
            }
            // The alert goes through AlertManagerImpl's instance rather than through the activity,
            // which has already been finished by the time this runs.
            AlertManagerImpl.getInstance().notifyAlert(AlertFactory.AlertType.FAIL_TRANSFER_ALERT)
        }

        /**
         * Follows the same pattern as onTransferFailed for a single item: add it, then raise the
         * insufficient-storage alert. It is called only from the delayed callback in
         * showStorageError.
         */
        private fun onStorageFailed(shareDebugHelper: ShareDebugHelper, shareItem: ShareItem) {
            shareDebugHelper.shareItemRepository.run {
                addItemToFront(shareItem)
            }
            AlertManagerImpl.getInstance().notifyAlert(AlertFactory.AlertType.INSUFFICIENT_STORAGE_ALERT)
        }
    }

    /**
     * Adds four DOWNLOADING items with the given type and content, two from PC followed by two
     * from PHONE. All four carry the same fixed value 35 as the status's second argument, so every
     * downloading sample shows that same value. Each call builds a new ShareItem, so a later
     * status change on one sample does not touch the others.
     */
    private fun postDownloading(shareType: ShareType, content: String) {
        shareItemRepository.run {
            addItemToFront(
                ShareItem(shareType, ShareItem.Source.PC, content).apply {
                    // apply sets the status on the fresh item before addItemToFront receives it,
                    // so the repository gets the item with its status already in place.
                    status = ShareStatus(
                        ShareStatus.State.DOWNLOADING,
                        35
                    )
                }
            )
            addItemToFront(
                ShareItem(shareType, ShareItem.Source.PC, content).apply {
                    status = ShareStatus(
                        ShareStatus.State.DOWNLOADING,
                        35
                    )
                }
            )
            addItemToFront(
                ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                    status = ShareStatus(
                        ShareStatus.State.DOWNLOADING,
                        35
                    )
                }
            )
            addItemToFront(
                ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                    status = ShareStatus(
                        ShareStatus.State.DOWNLOADING,
                        35
                    )
                }
            )
        }
    }

    /**
     * Adds 18 error samples, two for each error type on each source it is shown for.
     * DOWNLOAD_TIMEOUT and DOWNLOAD_FAILED appear only as PHONE items and UPLOAD_FAILED only as PC
     * items. CANCELED, FILE_DOES_NOT_EXIST and TRANSFER_VALIDATOR_FAIL appear on both sources,
     * giving 2+2+2+4+4+4 = 18. The second ShareStatus argument is 0 on every one of them.
     */
    private fun postErrors(shareType: ShareType, content: String) {
        shareItemRepository.run {
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                // Most error samples pass an R.string resource id next to the error type, so the
                // item carries a message resource as well as the type.
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.DOWNLOAD_TIMEOUT,
                        R.string.backup_no_internet
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.DOWNLOAD_TIMEOUT,
                        R.string.backup_no_internet
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.UPLOAD_FAILED,
                        R.string.fail_to_transfer
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.UPLOAD_FAILED,
                        R.string.fail_to_transfer
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.DOWNLOAD_FAILED,
                        R.string.fail_to_load_preview
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.DOWNLOAD_FAILED,
                        R.string.fail_to_load_preview
                    )
                )
            })
            // CANCELED uses the ShareError form with no message argument, unlike every other error
            // type in this method.
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(ShareStatus.ShareError.ErrorType2.CANCELED)
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(ShareStatus.ShareError.ErrorType2.CANCELED)
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(ShareStatus.ShareError.ErrorType2.CANCELED)
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(ShareStatus.ShareError.ErrorType2.CANCELED)
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.FILE_DOES_NOT_EXIST,
                        R.string.action_pass_failed_try_again
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.FILE_DOES_NOT_EXIST,
                        R.string.action_pass_failed_try_again
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.FILE_DOES_NOT_EXIST,
                        R.string.action_pass_failed_try_again
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.FILE_DOES_NOT_EXIST,
                        R.string.action_pass_failed_try_again
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.TRANSFER_VALIDATOR_FAIL,
                        R.string.transfer_validator_file_failed
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.TRANSFER_VALIDATOR_FAIL,
                        R.string.transfer_validator_file_failed
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.TRANSFER_VALIDATOR_FAIL,
                        R.string.transfer_validator_file_failed
                    )
                )
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status = ShareStatus(
                    ShareStatus.State.ERROR,
                    0,
                    ShareStatus.ShareError(
                        ShareStatus.ShareError.ErrorType2.TRANSFER_VALIDATOR_FAIL,
                        R.string.transfer_validator_file_failed
                    )
                )
            })
        }
    }

    /**
     * Adds four IDLE items with 0 as the second argument, two from PC followed by two from PHONE.
     */
    private fun postIdle(shareType: ShareType, content: String) {
        shareItemRepository.run {
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status =
                    ShareStatus(ShareStatus.State.IDLE, 0)
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status =
                    ShareStatus(ShareStatus.State.IDLE, 0)
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status =
                    ShareStatus(ShareStatus.State.IDLE, 0)
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status =
                    ShareStatus(ShareStatus.State.IDLE, 0)
            })
        }
    }

    /**
     * Uses the same four-item layout as postIdle, in the PENDING state.
     */
    private fun postPending(shareType: ShareType, content: String) {
        shareItemRepository.run {
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status =
                    ShareStatus(ShareStatus.State.PENDING, 0)
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status =
                    ShareStatus(ShareStatus.State.PENDING, 0)
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status =
                    ShareStatus(ShareStatus.State.PENDING, 0)
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PHONE, content).apply {
                status =
                    ShareStatus(ShareStatus.State.PENDING, 0)
            })
        }
    }

    /**
     * Adds only two SAVING items, both from PC. No PHONE variant is added for this state.
     */
    private fun postSaving(shareType: ShareType, content: String) {
        shareItemRepository.run {
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status =
                    ShareStatus(ShareStatus.State.SAVING, 0)
            })
            addItemToFront(ShareItem(shareType, ShareItem.Source.PC, content).apply {
                status =
                    ShareStatus(ShareStatus.State.SAVING, 0)
            })
        }
    }

    /**
     * Adds four TEXT items in ERROR using the two-argument ShareStatus. Unlike postErrors, they
     * carry no ShareError and no message. The PC pair is added before the PHONE pair.
     */
    private fun postTextError(text: String) {
        shareItemRepository.run {
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PC, text).apply {
                status =
                    ShareStatus(ShareStatus.State.ERROR, 0)
            })
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PC, text).apply {
                status =
                    ShareStatus(ShareStatus.State.ERROR, 0)
            })
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PHONE, text).apply {
                status =
                    ShareStatus(ShareStatus.State.ERROR, 0)
            })
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PHONE, text).apply {
                status =
                    ShareStatus(ShareStatus.State.ERROR, 0)
            })
        }
    }

    /**
     * Adds four TEXT items in IDLE, the PC pair followed by the PHONE pair, matching the layout of
     * postTextError.
     */
    private fun postTextIdle(text: String) {
        shareItemRepository.run {
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PC, text).apply {
                status =
                    ShareStatus(ShareStatus.State.IDLE, 0)
            })
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PC, text).apply {
                status =
                    ShareStatus(ShareStatus.State.IDLE, 0)
            })
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PHONE, text).apply {
                status =
                    ShareStatus(ShareStatus.State.IDLE, 0)
            })
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PHONE, text).apply {
                status =
                    ShareStatus(ShareStatus.State.IDLE, 0)
            })
        }
    }

    /**
     * Adds four TEXT items in PENDING, using the same PC-then-PHONE layout as the other text
     * helpers.
     */
    private fun postTextPending(text: String) {
        shareItemRepository.run {
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PC, text).apply {
                status =
                    ShareStatus(ShareStatus.State.PENDING, 0)
            })
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PC, text).apply {
                status =
                    ShareStatus(ShareStatus.State.PENDING, 0)
            })
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PHONE, text).apply {
                status =
                    ShareStatus(ShareStatus.State.PENDING, 0)
            })
            addItemToFront(ShareItem(ShareType.TEXT, ShareItem.Source.PHONE, text).apply {
                status =
                    ShareStatus(ShareStatus.State.PENDING, 0)
            })
        }
    }

    /**
     * Finishes the activity first. It then builds one PC image sample and one PHONE image sample
     * with the same name and schedules them, together with a failed-transfer alert, for one second
     * later.
     */
    fun showSampleFileError() {
        activity.finish()
        // The handler is bound to the main looper, so the delayed callback runs on the main thread
        // whichever thread calls this method.
        val handler = Handler(Looper.getMainLooper())
        val itemReceived = ShareItem(ShareType.FILE_IMAGE, ShareItem.Source.PC, "Sample file.png")
        val itemSend = ShareItem(ShareType.FILE_IMAGE, ShareItem.Source.PHONE, "Sample file.png")
        // Both statuses share this one ShareError instance. Its message comes from ErrorMessages
        // rather than from an R.string id as in postErrors.
        val shareError = ShareStatus.ShareError(
            ShareStatus.ShareError.ErrorType2.UPLOAD_FAILED,
            ErrorMessages.getMessage(StringKey.FAIL_TO_SHARE)
        )
        // Both statuses are set before scheduling, so the callback only adds items that are
        // already complete.
        itemReceived.status = ShareStatus(ShareStatus.State.ERROR, 0, shareError)
        itemSend.status = ShareStatus(ShareStatus.State.ERROR, 0, shareError)
        // Delay so the items and the alert show up after the activity has closed.
        handler.postDelayed(
            { onTransferFailed(this, itemReceived, itemSend) },
            1000
        )
    }

    /**
     * Opens the content picker for any MIME type. The result comes back to the activity's
     * onActivityResult with request code 101, so a result handler must check for 101 to recognize
     * it.
     */
    fun pickFile() {
        activity.startActivityForResult(IntentFactory.getContentIntent("*/*"), 101)
    }

    /**
     * Posts an eight-line sample text in the ERROR, PENDING and IDLE states, four items each and
     * 12 in all, then finishes the activity.
     */
    fun showSampleErrors() {
        // trimIndent drops the blank first and last lines and the common indent, leaving the
        // letters a to h on eight lines with no leading spaces.
        val text = """
            a
            b
            c
            d
            e
            f
            g
            h
            """.trimIndent()
        // The call order sets the order of the addItemToFront calls: all error items go in first,
        // then the pending items, then the idle items.
        postTextError(text)
        postTextPending(text)
        postTextIdle(text)
        // Unlike showSampleFileError, the items are added before finish is called and without any
        // delay.
        activity.finish()
    }

    /**
     * Does the same as showSampleErrors with the caller's text: it adds 12 TEXT items and then
     * finishes the activity. An empty string still produces all 12 items.
     */
    fun showTextErrors(text: String) {
        postTextError(text)
        postTextPending(text)
        postTextIdle(text)
        activity.finish()
    }

    /**
     * Turns the URIs in an intent into ShareItems and posts each one in every file state. A null
     * intent leaves both URI sources null, so nothing is posted.
     */
    fun handleSharedIntent(intent: Intent?) {
        val shareItemFactory = ShareItemFactoryImpl()
        val singleUri: Uri? = intent?.data
        val multipleUri: ClipData? = intent?.clipData
        val shareItems: MutableList<ShareItem> = ArrayList()
        // apply returns the non-null Uri, so the run branch after ?: runs only when the intent has
        // no data Uri. When data is set, clipData is ignored even if it holds more URIs.
        singleUri?.apply {
            val item: ShareItem =
                shareItemFactory.createShareItemFromUri(activity.applicationContext, this)!!
            shareItems.add(item)
        } ?: run {
            multipleUri?.let { multipleUri ->
                val count: Int = multipleUri.itemCount
                if (count > 0) {
                    // Clip entries are read by index. Entries that are null or carry no Uri, such
                    // as plain-text clip items, are skipped, so shareItems can end up shorter than
                    // count or empty.
                    for (index: Int in 0 until count) {
                        multipleUri.getItemAt(index)?.let { clipItem ->
                            val uri: Uri? = clipItem.uri
                            uri?.let {
                                val item: ShareItem =
                                    shareItemFactory.createShareItemFromUri(
                                        activity.applicationContext,
                                        it
                                    )
                                shareItems.add(item)
                            }
                        }
                    }
                }
            }
        }
        // Post every picked file in each of the share states.
        for (item in shareItems) {
            // Each item produces 18 error, 4 downloading, 4 pending, 2 saving and 4 idle samples,
            // 32 in all, so an intent with three URIs adds 96 items. Only the factory item's type
            // and content are copied into the new samples; its own status is not used.
            postErrors(item.type, item.content)
            postDownloading(item.type, item.content)
            postPending(item.type, item.content)
            postSaving(item.type, item.content)
            postIdle(item.type, item.content)
        }
    }

    /**
     * Finishes the activity. One second later it adds a single PC image sample in ERROR and raises
     * the insufficient-storage alert.
     */
    fun showStorageError() {
        activity.finish()
        val handler = Handler(Looper.getMainLooper())
        // The content is null here, whereas every other sample carries a string, so the ShareItem
        // constructor accepts null for it.
        val shareItem = ShareItem(ShareType.FILE_IMAGE, ShareItem.Source.PC, null)
        // The status uses UPLOAD_FAILED as its error type, while its message comes from the
        // INSUFFICIENT_STORAGE key.
        val errorStatus = ShareStatus(
            ShareStatus.State.ERROR,
            0,
            ShareStatus.ShareError(
                ShareStatus.ShareError.ErrorType2.UPLOAD_FAILED,
                ErrorMessages.getMessage(StringKey.INSUFFICIENT_STORAGE)
            )
        )
        shareItem.status = errorStatus
        // The lambda holds this helper, and through it the activity and the repository, until it
        // runs one second later, after the activity has finished.
        handler.postDelayed({ onStorageFailed(this, shareItem) }, 1000)
    }
}

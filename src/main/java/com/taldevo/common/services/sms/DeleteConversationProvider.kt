package com.taldevo.common.services.sms

import sms.MessageAction

class DeleteConversationProvider(
        private val conversationDeleteQuery: ConversationDeleteQuery
) : SmsIdsSource {
    companion object {
        const val TAG = "DeleteConversationProvider"
    }

    private var smsCounts: Map<Int, Int> = conversationDeleteQuery.getSmsThreadCounts()
    private var mmsCounts: Map<Int, Int> = conversationDeleteQuery.getMmsThreadCounts()

    private fun consumeDeletedMmsThreads(): Map<Int, Int> {
        val currentMmsMessages = conversationDeleteQuery.getMmsThreadCounts()
        val changed = mutableMapOf<Int, Int>()
        mmsCounts.forEach {
            if (currentMmsMessages.containsKey(it.key) &&
                    (currentMmsMessages[it.key] ?: 0) >= it.value) {
                // thread still has at least as many mms messages as before
            } else  {
                // thread is gone or has fewer mms messages than before,
                // as consequence mms messages were deleted
                changed[it.key] = it.value
            }
        }
        mmsCounts = currentMmsMessages
        return changed
    }

    private fun consumeDeletedSmsThreads(): Map<Int, Int> {
        val currentSmsMessages = conversationDeleteQuery.getSmsThreadCounts()
        val changed = mutableMapOf<Int, Int>()
        smsCounts.forEach {
            if (currentSmsMessages.containsKey(it.key) &&
                    (currentSmsMessages[it.key] ?: 0) >= it.value) {
                // thread still has at least as many sms messages as before
            } else {
                // thread is gone or has fewer sms messages than before,
                // as consequence sms messages were deleted
                changed[it.key] = it.value
            }
        }
        smsCounts = currentSmsMessages
        return changed
    }

    override fun getSmsIds(): Pair<Set<Int>, MessageAction>? {
        val changed = consumeDeletedSmsThreads()
        val changedMms = consumeDeletedMmsThreads()
        if (changed.isEmpty() && changedMms.isEmpty()) {
            return null
        }
        return Pair(changed.keys + changedMms.keys, MessageAction.DELETE)
    }
}

package com.taldevo.common.services.sms

import sms.MessageAction

class ReadChangedConversationProvider(
        private val conversationReadQuery: ConversationReadQuery
) : SmsIdsSource {
    companion object {
        const val TAG = "ReadChangedConversationProvider"
    }

    private var previousReadStatus: Map<Int, Int> = conversationReadQuery.getReadStatuses()

    private fun consumeReadChanges(): Map<Int, Int> {
        val currentReadStatus = conversationReadQuery.getReadStatuses()
        val changed = mutableMapOf<Int, Int>()
        previousReadStatus.forEach {
            if (!currentReadStatus.containsKey(it.key) ||
                    currentReadStatus[it.key] != it.value) {
                changed[it.key] = it.value
            }
        }
        previousReadStatus = currentReadStatus
        return changed
    }

    override fun getSmsIds(): Pair<Set<Int>, MessageAction>? {
        val changed = consumeReadChanges()
        if (changed.isEmpty()) {
            return null
        }
        return Pair(changed.keys, MessageAction.READ)
    }
}

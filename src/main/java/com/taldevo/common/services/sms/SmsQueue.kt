package com.taldevo.common.services.sms

// queue of sms messages
class SmsQueue {
    private val queue = mutableListOf<Sms>()
    fun enqueue(sms: Sms) {
        queue.add(sms)
    }

    fun dequeue(sms: Sms): Boolean {
        return queue.remove(sms)
    }
}

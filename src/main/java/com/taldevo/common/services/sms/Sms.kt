package com.taldevo.common.services.sms

data class Sms(
        val receiverNumber: String,
        val text: String
)

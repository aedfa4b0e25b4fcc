/*
 * Builds a QueryHandlerSelector whose transaction source is an MmsConversationSource only when
 * trId is non-null. A PhoneConversationSource built from phone and body serves as the fallback.
 */
package com.taldevo.common.services.sms;

import android.content.Context;

import androidx.annotation.Nullable;

import app.sms.query.MmsConversationSource;
import app.sms.query.PhoneConversationSource;

public class ThreadIdQueryFactory {

    public static QueryHandlerSelector create(Context context, @Nullable String trId, String phone, String body) {
        return new QueryHandlerSelector(trId == null ? null :
                new MmsConversationSource(context, trId),
                new PhoneConversationSource(context, phone, body));
    }
}

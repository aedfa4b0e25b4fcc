/*
 * Holds two ConversationSource instances. It hands out the transaction-based one when that is
 * non-null and reports isAvailable(), and otherwise the phone-based one.
 */
package com.taldevo.common.services.sms;

import app.sms.query.ConversationSource;

public class QueryHandlerSelector {

    private ConversationSource transactionQueryHandler;
    private ConversationSource phoneQueryHandler;

    QueryHandlerSelector(ConversationSource transactionThreadIdQueryHandler, ConversationSource phoneThreadIdQueryHandler)
    {
        transactionQueryHandler = transactionThreadIdQueryHandler;
        phoneQueryHandler = phoneThreadIdQueryHandler;
    }

    /**
     * Availability is checked on every call, so the chosen source can change between calls.
     */
    public ConversationSource getActiveHandler()
    {
        // Prefer the transaction handler when it is available.
        if (transactionQueryHandler != null && transactionQueryHandler.isAvailable()) {
            return transactionQueryHandler;
        } else {
            return phoneQueryHandler;
        }
    }
}

/*
 * Supplies a set of SMS ids paired with a MessageAction, or null.
 */
package com.taldevo.common.services.sms;

import java.util.Set;

import org.jetbrains.annotations.Nullable;
import kotlin.Pair;
import sms.MessageAction;

public interface SmsIdsSource {
    @Nullable
    Pair<Set<Integer>, MessageAction> getSmsIds();
}

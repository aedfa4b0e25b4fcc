/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.taldevo.proto.rpc.services.sms;

public final class SmsPlaceholder {
}

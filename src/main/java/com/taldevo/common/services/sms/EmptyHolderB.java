/*
 * Declares an empty final class with no fields or methods.
 */
package com.taldevo.common.services.sms;

public final class EmptyHolderB {
}

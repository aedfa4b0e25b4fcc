/*
 * Declares an empty final class with no fields or methods.
 */
package com.taldevo.common.services.notifications;

public final class PlaceholderR {
}

/*
 * Declares a final class with no fields, methods or constructors.
 */
package com.taldevo.common.services.storage.files;

public final class FileConstants {
}

/*
 * Joins chunk writing and the upload lifecycle into one upload API.
 */
package com.taldevo.webphone.services.transfer.upload;

public interface UploadStreamApi extends UploadChunkWriter, UploadManager {
}

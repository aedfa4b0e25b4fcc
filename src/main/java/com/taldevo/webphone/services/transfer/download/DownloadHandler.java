package com.taldevo.webphone.services.transfer.download;

/**
 * Combines download processing and download control
 */
public interface DownloadHandler extends DownloadProcessor, DownloadController {
}

package transfer.requests

data class RequestFileInfo(val fileName: String, val mimeType: String, val sizeBytes: Long)

/*
 * Keeps upload sessions in memory, keyed by integer id. getSession matches on each session's
 * itemId string, not on the map key, and removes what it finds, so a session can be taken only
 * once.
 */
package com.taldevo.webphone.services.transfer.upload

class FileUploadStateRepository : UploadSessionStore {

    private var states = HashMap<Int, UploadSession>()

    override fun getSession(uploadId: Int): UploadSession? {
        val mapEntry = states.firstNotNullOfOrNull { if (it.value.itemId == uploadId.toString()) it else null } ?: return null
        return states.remove(mapEntry.key)
    }

    override fun setState(data: Map<Int, UploadSession>) {
        states = HashMap(data)
    }

    override fun getState(): HashMap<Int, UploadSession> {
        return states
    }
}

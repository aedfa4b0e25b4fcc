/*
 * Keeps an in-memory map from transfer id to item id, which is lost when the instance is dropped.
 */
package com.taldevo.webphone.applicationServices.transfer

class InMemoryTransferItemRepository : TransferItemRepository {
    private val itemIds = HashMap<Int, Int>()

    /**
     * This searches by item id, not transfer id, and removes only the first matching entry in hash
     * order, so other transfers linked to the same item stay.
     */
    override fun cancelTransfer(itemId: Int) {
        itemIds.entries
            .firstOrNull { it.value == itemId }
            ?.let {
                itemIds.remove(it.key)
            }
    }

    override fun linkTransfer(
        transferId: Int,
        itemId: Int,
    ) {
        itemIds[transferId] = itemId
    }

    override fun removeTransfer(transferId: Int) {
        itemIds.remove(transferId)
    }

    /**
     * An unknown transfer id yields 0.
     */
    override fun getItemId(transferId: Int): Int = itemIds.getOrDefault(transferId,0)
}

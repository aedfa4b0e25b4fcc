@file:JvmName("ShareItemEntities")

package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import share.ShareItem

/**
 * One row of the share_item table (RoomDb version 2). The columns, their order and nullability are
 * the ones RoomDb_Impl creates and ShareItemDaoImpl binds. `timestamp` holds the item's creation
 * time (the feed is read newest first by it); `last_auto_retry` holds the item's send timestamp.
 */
@Entity(tableName = "share_item")
data class ShareItemEntity(
    @PrimaryKey val id: Int,
    val type: ShareItem.ShareType?,
    val source: ShareItem.Source?,
    val content: String?,
    val status: ShareItem.ShareStatus.State,
    val timestamp: Long,
    @ColumnInfo(name = "last_auto_retry") val lastAutoRetry: Long,
    @ColumnInfo(name = "last_manual_retry") val lastManualRetry: Long,
    @ColumnInfo(name = "remote_pc_id") val remotePcId: String?,
    @ColumnInfo(name = "file_path") val filePath: String?,
) {
    val createdAt: Long
        get() = timestamp
}

fun ShareItem.toEntity(): ShareItemEntity = ShareItemEntity(
    id = id,
    type = type,
    source = source,
    content = content,
    status = status.state,
    timestamp = createdAt,
    lastAutoRetry = timestamp,
    lastManualRetry = lastManualRetry,
    remotePcId = remotePcId,
    filePath = extraData?.filePath,
)

fun ShareItemEntity.toShareItem(): ShareItem = ShareItem(this)

fun withFileUriAndPath(entity: ShareItemEntity, fileUri: String, filePath: String): ShareItemEntity =
    entity.copy(content = fileUri, filePath = filePath)

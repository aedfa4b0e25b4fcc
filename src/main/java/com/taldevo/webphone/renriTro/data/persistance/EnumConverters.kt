/*
 * Room type converters that store the share item source, type and status enums as their ordinal
 * integers and read them back. Reordering or inserting enum constants changes what the stored
 * numbers mean. Reading an out-of-range number throws for source and type, while status falls back
 * to ERROR.
 */
package com.taldevo.webphone.renriTro.data.persistance

import androidx.room.TypeConverter
import share.ShareItem

class EnumConverters {
    @TypeConverter
    fun sourceToInt(value: ShareItem.Source): Int {
        return value.ordinal
    }

    @TypeConverter
    fun statusToInt(value: ShareItem.ShareStatus.State): Int {
        return value.ordinal
    }

    @TypeConverter
    fun typeToInt(value: ShareItem.ShareType): Int {
        return value.ordinal
    }

    @TypeConverter
    fun intToSource(value: Int): ShareItem.Source {
        return ShareItem.Source.values()[value]
    }

    @TypeConverter
    fun intToStatus(value: Int): ShareItem.ShareStatus.State {
        return try {
            ShareItem.ShareStatus.State.values()[value]
        } catch (e: Exception) {
            ShareItem.ShareStatus.State.ERROR
        }
    }

    @TypeConverter
    fun intToType(value: Int): ShareItem.ShareType {
        return ShareItem.ShareType.values()[value]
    }
}

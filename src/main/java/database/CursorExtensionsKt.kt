/*
 * Adds Cursor extensions that read the current row by column name instead of by index, plus a text
 * dump of that row. Each reader looks the name up with getColumnIndex and returns null when the
 * index is negative, so an absent column gives null instead of an exception.
 */
@file:JvmName("CursorExtensionsKt")

package database

import android.database.Cursor

/**
 * Builds one "name : value" line per column of the current row, reading every value as a string;
 * for example, columns id and title give "id : 7\ntitle : Foo\n".
 */
fun Cursor.dump(): String {
    val sb = StringBuilder()
    columnNames.forEach {
        getColumnIndex(it).takeIf { it >= 0 }?.let { index->
            sb.append("$it : ${getString(index)}\n")
        }
    }
    return sb.toString()
}

fun Cursor.readInt(columnName: String): Int? =
    getColumnIndex(columnName).takeIf { it >= 0 }?.let { columnIndex->
        getInt(columnIndex)
    }

fun Cursor.readString(columnName: String): String? =
    getColumnIndex(columnName).takeIf { it >= 0 }?.let { columnIndex->
        when {
            // A NULL cell and a missing column both give null, so callers cannot tell the two
            // apart from the result alone.
            isNull(columnIndex)->null
            else->getString(columnIndex)
        }
    }

fun Cursor.readDouble(columnName: String): Double? =
    getColumnIndex(columnName).takeIf { it >= 0 }?.let { columnIndex->
        when {
            isNull(columnIndex)->null
            else->getDouble(columnIndex)
        }
    }

fun Cursor.readFloat(columnName: String): Float? =
    getColumnIndex(columnName).takeIf { it >= 0 }?.let { columnIndex->
        when {
            isNull(columnIndex)->null
            else->getFloat(columnIndex)
        }
    }

fun Cursor.readLong(columnName: String): Long? =
    getColumnIndex(columnName).takeIf { it >= 0 }?.let { columnIndex->
        when {
            isNull(columnIndex)->null
            else->getLong(columnIndex)
        }
    }

fun Cursor.readShort(columnName: String): Short? =
    getColumnIndex(columnName).takeIf { it >= 0 }?.let { columnIndex->
        when {
            isNull(columnIndex)->null
            else->getShort(columnIndex)
        }
    }

fun Cursor.readBlob(columnName: String): ByteArray? =
    getColumnIndex(columnName).takeIf { it >= 0 }?.let { columnIndex->
        when {
            isNull(columnIndex)->null
            else->getBlob(columnIndex)
        }
    }

// Stand-in for Mintegral's FrequencyCapDao: frequency-cap records kept in the SDK's database.
package com.mbridge.msdk.foundation.db

import android.content.ContentValues
import android.database.DatabaseUtils
import com.mbridge.msdk.foundation.entity.FrequencyRecord

class FrequencyCapDao private constructor(private val helper: DatabaseHelper) {
    fun exists(id: String): Boolean =
        DatabaseUtils.queryNumEntries(helper.readableDatabase, TABLE, "id = ?", arrayOf(id)) > 0

    fun insert(record: FrequencyRecord) {
        val values = ContentValues().apply {
            put("id", record.id)
            put("fca", record.fca)
            put("fcb", record.fcb)
            put("show_count", record.showCount)
            put("status", record.status)
            put("ts", record.timestamp)
        }
        helper.writableDatabase.insertOrThrow(TABLE, null, values)
    }

    /** Counts one more show of an existing record. */
    fun update(id: String) {
        helper.writableDatabase.execSQL(
            "UPDATE $TABLE SET show_count = show_count + 1 WHERE id = ?", arrayOf<Any>(id)
        )
    }

    fun find(id: String): FrequencyRecord? = helper.readableDatabase.rawQuery(
        "SELECT fca, fcb, show_count, status, ts FROM $TABLE WHERE id = ?", arrayOf(id)
    ).use { cursor ->
        if (!cursor.moveToFirst()) null else FrequencyRecord().apply {
            this.id = id
            fca = cursor.getInt(0)
            fcb = cursor.getInt(1)
            showCount = cursor.getInt(2)
            status = cursor.getInt(3)
            timestamp = cursor.getLong(4)
        }
    }

    companion object {
        internal const val TABLE = "frequence"
        private var instance: FrequencyCapDao? = null

        /** Null without a database helper. */
        @JvmStatic
        @Synchronized
        fun getInstance(helper: DatabaseHelper?): FrequencyCapDao? {
            if (helper == null) return null
            if (instance?.helper !== helper) instance = FrequencyCapDao(helper)
            return instance
        }
    }
}

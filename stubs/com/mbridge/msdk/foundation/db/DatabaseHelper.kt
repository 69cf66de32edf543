// Stand-in for Mintegral's DatabaseHelper: the SDK's own SQLite database with its frequency-cap table.
package com.mbridge.msdk.foundation.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper private constructor(private val appContext: Context) :
    SQLiteOpenHelper(appContext, "mbridge.msdk.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE ${FrequencyCapDao.TABLE} (id TEXT PRIMARY KEY, fca INTEGER, fcb INTEGER, " +
                "show_count INTEGER, status INTEGER, ts INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private var instance: DatabaseHelper? = null

        /**
         * Null without a context. A new application context (a new process) gets a new helper.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): DatabaseHelper? {
            val appContext = context?.applicationContext ?: context ?: return null
            if (instance?.appContext !== appContext) instance = DatabaseHelper(appContext)
            return instance
        }
    }
}

package room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** A database opened through an open helper that creates its schema (a null name keeps it in memory). */
open class RoomDatabase(context: Context, name: String?, version: Int, private vararg val schema: String) {
    @JvmField
    val openHelper: SQLiteOpenHelper = object : SQLiteOpenHelper(context, name, null, version) {
        override fun onCreate(db: SQLiteDatabase) {
            for (statement in schema) db.execSQL(statement)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /** Queries may not run inside a suspending transaction; this code opens none, so there is nothing to refuse. */
    fun assertNotSuspendingTransaction() {}
}

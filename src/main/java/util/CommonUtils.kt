package util

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import room.RoomDatabase
import room.SQLiteQuery

/** Small shared helpers. */
object CommonUtils {
    @JvmStatic
    fun <T> checkNotNull(reference: T): T = state.OperationState.checkNotNull(reference)

    /** Runs the query on the database with its arguments bound. */
    @JvmStatic
    fun query(database: RoomDatabase, query: SQLiteQuery): Cursor =
        database.openHelper.writableDatabase.rawQueryWithFactory({ _, driver, table, program ->
            query.bindTo(program)
            SQLiteCursor(driver, table, program)
        }, query.sql, null, "")
}

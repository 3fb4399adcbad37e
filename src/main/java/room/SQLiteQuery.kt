package room

import android.database.sqlite.SQLiteProgram
import java.util.TreeMap

/** A query with its bound arguments (1-based), taken from a small pool and given back by release(). */
class SQLiteQuery private constructor(private val capacity: Int) {
    var sql: String = ""
        private set
    private var argCount = 0
    private val args = arrayOfNulls<String>(capacity + 1)

    fun bindNull(index: Int) {
        args[index] = null
    }

    fun bindString(index: Int, value: String) {
        args[index] = value
    }

    /** Binds the arguments to a compiled statement. */
    fun bindTo(program: SQLiteProgram) {
        for (i in 1..argCount) if (args[i] == null) program.bindNull(i) else program.bindString(i, args[i])
    }

    fun release() {
        synchronized(pool) {
            args.fill(null)
            if (pool.size < 15) pool[capacity] = this
        }
    }

    companion object {
        private val pool = TreeMap<Int, SQLiteQuery>()

        @JvmStatic
        fun acquire(argCount: Int, sql: String): SQLiteQuery {
            val query = synchronized(pool) {
                pool.ceilingEntry(argCount)?.let { pool.remove(it.key) } ?: SQLiteQuery(argCount)
            }
            query.sql = sql
            query.argCount = argCount
            return query
        }
    }
}

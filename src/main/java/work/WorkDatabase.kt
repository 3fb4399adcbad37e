package work

import android.content.Context
import room.RoomDatabase

/** The work database with the WorkSpec tag table (a null name keeps it in memory). */
class WorkDatabase(context: Context, name: String?) : RoomDatabase(
    context, name, 1,
    "CREATE TABLE IF NOT EXISTS worktag (tag TEXT, work_spec_id TEXT)"
)

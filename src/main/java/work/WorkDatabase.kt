package work

import android.content.Context
import room.RoomDatabase

/** The work database with the WorkSpec tag table (a null name keeps it in memory). */
class WorkDatabase(context: Context, name: String?) : RoomDatabase(
    context, name, 1,
    "CREATE TABLE IF NOT EXISTS worktag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY(tag, work_spec_id))"
)

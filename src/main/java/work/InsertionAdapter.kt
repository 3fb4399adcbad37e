package work

import room.RoomDatabase

/** Inserts a DAO's entities into the database (kind 6: WorkSpec tags). */
class InsertionAdapter(@JvmField val dao: Any, @JvmField val database: RoomDatabase, @JvmField val kind: Int)

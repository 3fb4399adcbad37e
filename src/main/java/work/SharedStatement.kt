package work

import room.RoomDatabase

/** A statement a DAO compiles once and reuses (kind 2 for the WorkSpec tags). */
class SharedStatement(@JvmField val dao: Any, @JvmField val database: RoomDatabase, @JvmField val kind: Int)

package work

/** Marks the WorkSpec tag queries. */
interface WorkTagDao

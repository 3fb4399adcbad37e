package tasks
class IndexedRunnable(a: Any?, b: Any?, c: Any?, d: Int, e: Int) : Runnable { override fun run() {} }

package app.parcel2

import java.util.concurrent.Callable

/** A kind-selected placeholder task; its futures are handed out but never run, so it gives null. */
class TaskCallable(val kind: Int) : Callable<Any?> {
    override fun call(): Any? = null
}

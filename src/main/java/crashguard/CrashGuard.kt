package crashguard

import java.util.Collections
import java.util.IdentityHashMap
import java.util.logging.Level
import java.util.logging.Logger

/** Marks an object or class as crashing once it has thrown, so that it stops doing its work. */
object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(IdentityHashMap()))

    @JvmStatic fun isCrashing(o: Any): Boolean = o in crashing

    @JvmStatic fun handleThrowable(o: Any, t: Throwable) {
        crashing.add(o)
        Logger.getLogger("crashguard").log(Level.WARNING, "$o is crashing", t)
    }
}

package savedstate

import androidx.lifecycle.ViewModel
import java.util.WeakHashMap

/** Attaches a model's saved state to a saved-state registry and a lifecycle, once per model. */
object HandleAttacher {
    /** Each attached model with the registry and the lifecycle it was attached to. */
    @JvmField
    val attached: MutableMap<ViewModel, Pair<Any, Any>> = WeakHashMap()

    @JvmStatic
    fun attachIfNeeded(viewModel: ViewModel, registry: Any, lifecycle: Any) {
        synchronized(attached) {
            attached.getOrPut(viewModel) { registry to lifecycle }
        }
    }
}

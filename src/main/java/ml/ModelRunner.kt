package ml

import java.util.concurrent.ConcurrentHashMap

/** Runs the model loaded for a task: one label for each row of dense features and text. */
object ModelRunner {
    /** The loaded models by task; the integrity model is loaded from the start. */
    @JvmField val models: MutableMap<ModelTask, (Array<FloatArray>, Array<String?>) -> Array<String?>?> =
        ConcurrentHashMap(mapOf(ModelTask.MTML_INTEGRITY_DETECT to IntegrityModel::predict))

    /** Null when no model is loaded for the task. */
    @JvmStatic
    fun predict(task: ModelTask, dense: Array<FloatArray>, texts: Array<String?>): Array<String?>? =
        models[task]?.invoke(dense, texts)
}

package drawables

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

/** The process's drawable manager; its resource manager loads drawables and keeps their shared state by id. */
class DrawableManager private constructor() {
    @JvmField
    val resourceManager = ResourceManager()

    class ResourceManager {
        private val cache = HashMap<Int, Drawable.ConstantState>()

        /** The drawable for the id; one not found gives null, or throws when failIfNotKnown. */
        fun getDrawable(context: Context, id: Int, failIfNotKnown: Boolean): Drawable? {
            cache[id]?.let { return it.newDrawable(context.resources, context.theme) }
            val drawable = try {
                context.getDrawable(id)
            } catch (e: Resources.NotFoundException) {
                if (failIfNotKnown) throw e
                null
            }
            drawable?.constantState?.let { cache[id] = it }
            return drawable
        }
    }

    companion object {
        private val instance = DrawableManager()

        @JvmStatic
        fun get(): DrawableManager = instance
    }
}

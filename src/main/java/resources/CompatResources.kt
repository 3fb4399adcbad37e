package resources

import android.content.Context
import android.graphics.drawable.Drawable
import drawables.DrawableManager

/** Compat resource loading through the drawable manager. */
object CompatResources {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = DrawableManager.get().resourceManager.getDrawable(context, id, false)
}

/*
 * Shows one bitmap frame of an animation, scaled into the drawable's bounds; assigning a new
 * currentFrame changes what the next draw paints.
 */
package glidegif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A drawable for an animated GIF; draws its current frame. */
class GifDrawable(@JvmField var currentFrame: Bitmap) : Drawable() {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun draw(canvas: Canvas) {
        // A null source rect takes the whole frame, and the filtering paint smooths it as it
        // stretches to the bounds.
        canvas.drawBitmap(currentFrame, null, bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}

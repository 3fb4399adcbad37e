/*
 * Finishes one PixelCopy screenshot into bitmap: a failed copy, a screen change or a failed mask
 * collection discards the bitmap and clears success; otherwise the masked areas found in view are
 * painted over with rounded rectangles in maskPaint. Every path resets screenChanged and counts
 * down latch, so the waiting thread always resumes.
 */
package replay.capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.PixelCopy
import android.view.View

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

class PixelCopyCallback(val owner:SessionReplayRecorder,val bitmap: Bitmap, val success: Ref.BooleanRef, val view:View, val latch: CountDownLatch): PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int)  {
            if (copyResult != PixelCopy.SUCCESS) {
                owner.discardBitmap(bitmap, "Session Replay PixelCopy failed: $copyResult.") 
                success.element=false 
            } else if (owner.screenChanged) {
                owner.discardBitmap(bitmap, "Session Replay screenshot discarded due to screen changes.") 
                success.element=false 
            } else {
             // collectMaskRects fills rects, and a false result from it is handled the same as a
             // screen change.
             val rects: MutableList<Rect> = ArrayList() 
             if (owner.collectMaskRects(view, rects)) {
               val canvas = Canvas(bitmap) 
               for (rect in rects) {
                    // Checked again for each rectangle, so a change during drawing discards a
                    // partly masked bitmap.
                    if (owner.screenChanged) {
                        owner.discardBitmap(bitmap, "Session Replay screenshot discarded due to screen changes.") 
                        success.element=false 
                        break
                    } else canvas.drawRoundRect(RectF(rect), 10f, 10f, owner.maskPaint) 
                }
            } else { 
                owner.discardBitmap(bitmap, "Session Replay screenshot discarded due to screen changes.") 
                success.element=false 
            }
        }
        owner.screenChanged = false
        latch.countDown() }
    
}

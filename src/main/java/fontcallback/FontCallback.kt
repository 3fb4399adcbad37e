package fontcallback

import android.graphics.Typeface

/** Told the outcome of a font load. */
interface FontCallback {
    fun onRetrieved(typeface: Typeface)

    fun onFailed()
}

package typeface

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.LruCache
import fontcallback.FontCallback
import fontparse.FontXmlParser
import java.io.File

/** Loads typefaces from font resources and keeps the loaded ones by resource and style. */
object TypefaceLoader {
    @JvmField
    val cache = LruCache<String, Typeface>(16)

    @JvmField
    val impl = Impl()

    @JvmStatic
    fun cacheKey(resources: Resources, id: Int, file: String, assetCookie: Int, style: Int): String =
        resources.getResourcePackageName(id) + '-' + file + '-' + assetCookie + '-' + id + '-' + style

    /** Loads the family's font closest to the style, caches it and tells the callback. */
    @JvmStatic
    fun fromFamily(
        context: Context, entries: List<FontXmlParser.FontFile>, resources: Resources, id: Int, file: String,
        assetCookie: Int, style: Int, callback: FontCallback
    ): Typeface? {
        val weight = if (style and Typeface.BOLD != 0) 700 else 400
        val italic = style and Typeface.ITALIC != 0
        val best = entries.minByOrNull { Math.abs(it.weight - weight) * 2 + if (it.italic == italic) 0 else 1 }
        val typeface = best?.let { impl.fromFontFile(context, resources, it.resourceId, file, style) }
        if (typeface != null) {
            cache.put(cacheKey(resources, id, file, assetCookie, style), typeface)
            callback.onRetrieved(typeface)
        } else {
            callback.onFailed()
        }
        return typeface
    }

    class Impl {
        /** Copies the font resource to a temporary file and makes a typeface of it; null when that fails. */
        fun fromFontFile(context: Context, resources: Resources, id: Int, file: String, style: Int): Typeface? {
            val temp = File.createTempFile("font", null, context.cacheDir)
            return try {
                resources.openRawResource(id).use { input -> temp.outputStream().use { input.copyTo(it) } }
                Typeface.create(Typeface.createFromFile(temp), style)
            } catch (e: Exception) {
                null
            } finally {
                temp.delete()
            }
        }
    }
}

package fontparse

import android.content.res.Resources
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/** Reads a font-family XML resource into its font files. */
object FontXmlParser {
    /** One font of a family: its resource id, weight and whether it is italic. */
    class FontFile(@JvmField val resourceId: Int, @JvmField val weight: Int, @JvmField val italic: Boolean)

    /** The family's fonts, or null when the document's root is not a font-family tag. */
    @JvmStatic
    @Throws(XmlPullParserException::class, IOException::class)
    fun parse(parser: XmlResourceParser, resources: Resources): List<FontFile>? {
        var type = parser.next()
        while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) type = parser.next()
        if (type != XmlPullParser.START_TAG || parser.name != "font-family") return null
        val fonts = ArrayList<FontFile>()
        val depth = parser.depth
        while (parser.next().also { type = it } != XmlPullParser.END_DOCUMENT &&
            (type != XmlPullParser.END_TAG || parser.depth > depth)) {
            if (type != XmlPullParser.START_TAG || parser.name != "font") continue
            var id = 0
            var weight = 400
            var italic = false
            for (i in 0 until parser.attributeCount) {
                when (parser.getAttributeName(i)) {
                    "font" -> id = parser.getAttributeResourceValue(i, 0)
                    "fontWeight" -> weight = parser.getAttributeIntValue(i, 400)
                    "fontStyle" -> italic = parser.getAttributeIntValue(i, 0) == 1
                }
            }
            fonts.add(FontFile(id, weight, italic))
        }
        return fonts
    }
}

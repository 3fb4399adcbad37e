package app.shim

import android.content.ContentValues
import android.database.DatabaseUtils
import android.graphics.Typeface
import app.measurement.ServiceContext
import measurement.UploadManager
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import datasource.DataReader
import extractor.Extractor
import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.TrackOutput
import fontcallback.FontCallback
import glideload.HeaderParser
import media.Format
import mediautil.ParsableBytes
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/** Test doubles shared by the MultiTypeHolder tests. */
class FakeExtractor(private val matches: Boolean?, private val failures: List<*> = emptyList<Any>(), private val magic: String? = null) : Extractor {
    constructor(matches: Boolean) : this(matches, emptyList<Any>())
    /** Recognises data that starts with [magic], peeking at it as a sniff must. */
    constructor(magic: String) : this(null, emptyList<Any>(), magic)

    var sniffs = 0
    var output: ExtractorOutput? = null

    override fun sniff(input: ExtractorInput): Boolean {
        sniffs++
        if (magic != null) {
            val head = ByteArray(magic.length)
            input.peekFully(head, 0, head.size)
            return String(head, Charsets.US_ASCII) == magic
        }
        return matches ?: throw EOFException()
    }

    override fun sniffFailureDetails(): List<*> = failures

    override fun initialize(output: ExtractorOutput) {
        this.output = output
    }
}

/** A data reader that gives its bytes once, as a network or file stream does. */
fun onceReader(data: String): DataReader = ByteArrayInputStream(data.toByteArray()).let { stream -> DataReader(stream::read) }

class FakeTrack : TrackOutput {
    val formats = ArrayList<Format>()
    val samples = ArrayList<List<Long>>()

    override fun format(format: Format) {
        formats.add(format)
    }

    override fun sampleData(length: Int, part: Int, data: ParsableBytes) {}

    override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?) {
        samples.add(listOf(size.toLong(), timeUs))
    }
}

class FakeOutput : ExtractorOutput {
    val tracks = HashMap<Int, FakeTrack>()

    override fun track(id: Int, type: Int): TrackOutput = tracks.getOrPut(id) { FakeTrack() }
}

class RecordingFontCallback : FontCallback {
    val events = ArrayList<Any>()

    override fun onRetrieved(typeface: Typeface) {
        events.add(typeface)
    }

    override fun onFailed() {
        events.add("failed")
    }
}

/** Tells PNG data by its signature's second to fourth bytes. */
object PngParser : HeaderParser {
    override fun getType(input: java.io.InputStream): ImageType {
        val head = ByteArray(4).also { input.read(it) }
        return if (String(head, 1, 3, Charsets.US_ASCII) == "PNG") ImageType.PNG else ImageType.UNKNOWN
    }
}

/** Reads some bytes and never knows the type. */
object BlindParser : HeaderParser {
    override fun getType(input: java.io.InputStream): ImageType {
        input.read(ByteArray(8))
        return ImageType.UNKNOWN
    }
}

fun png(width: Int, height: Int): ByteArray =
    ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", it) }.toByteArray()

/** A kind-2 holder over one attribute, read from the theme and the style that defStyleAttr names. */
fun themeHolder(attr: Int, defStyleAttr: Int = 0): MultiTypeHolder =
    MultiTypeHolder.obtainStyledAttrs(RuntimeEnvironment.getApplication(), null, intArrayOf(attr), defStyleAttr)

/** A started engine whose upload queue holds one row of app "app" for each given time; returns the row ids. */
fun startedManager(vararg queuedAt: Long): Pair<UploadManager, List<Long>> {
    val manager = UploadManager(ServiceContext(RuntimeEnvironment.getApplication()))
    manager.ensureStarted()
    val db = manager.database.getWritableDatabase()
    return manager to queuedAt.map { db.insert("upload_queue", null, ContentValues().apply { put("app_id", "app"); put("created_at", it) }) }
}

/** Runs the work on the engine's worker, then waits for what it handed on. */
fun UploadManager.onWorker(work: () -> Unit) {
    scheduler().postDelayed({ work() }, 0L).get()
    scheduler().postDelayed({}, 0L).get()
}

fun UploadManager.queued(): List<Long> = database.getWritableDatabase().rawQuery("SELECT rowid FROM upload_queue", null)
    .use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

fun UploadManager.retries(rowId: Long): Long =
    DatabaseUtils.longForQuery(database.getWritableDatabase(), "SELECT retry_count FROM upload_queue WHERE rowid=?", arrayOf(rowId.toString()))

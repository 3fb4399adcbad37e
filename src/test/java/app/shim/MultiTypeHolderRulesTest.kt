/*
 * Checks the edge rules behind MultiTypeHolder's jobs: fallbacks between resource and inline
 * values, font loads that fail or find nothing, the ratio rule in widget measuring, view-model
 * keys and replacement, shared DRM provisioning, extractor selection and its errors, builder
 * validation, pool resetting and upload response failures. Each test builds fresh holders with the
 * shared fakes and checks outcomes from outside. Wherever work is posted, it idles the main looper
 * or uses onWorker before asserting.
 */
package app.shim

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import drm.DrmSession
import drm.SessionManager
import extractor.Extractor
import glidecache.ArrayPool
import lifecyclekeys.ViewModelKeys
import mediautil.ParsableBytes
import mediautil.TimestampAdjuster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import savedstate.HandleAttacher
import solver.Widget
import solver.WidgetContainer
import source.UnrecognizedFormatException
import ts.TrackIdGenerator
import viewmodel.CreationExtras
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import measurement.QueuedUpload
import measurement.UploadBatch
import measurement.UploadCoordinator
import java.io.File
import android.os.ParcelFileDescriptor

/** The rules that MultiTypeHolder's jobs rest on, grouped. */
@RunWith(RobolectricTestRunner::class)
class MultiTypeHolderRulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun compatColourAndDrawableFallBacks() {
        // The attributes are sorted for obtainStyledAttributes and then located by index. The
        // first two refer to resources, while panelColorBackground is read as an inline colour.
        val attrs = intArrayOf(android.R.attr.textColorPrimary, android.R.attr.selectableItemBackground, android.R.attr.panelColorBackground).sortedArray()
        val holder = MultiTypeHolder.obtainStyledAttrs(app, null, attrs, 0)
        val colour = attrs.indexOf(android.R.attr.textColorPrimary)
        val drawable = attrs.indexOf(android.R.attr.selectableItemBackground)
        val inline = attrs.indexOf(android.R.attr.panelColorBackground)
        val id = holder.getResourceId2(colour, 0)
        // A resource-backed colour is read through the resource's ColorStateList, so its default
        // matches the context's own.
        assertEquals(app.getColorStateList(id).defaultColor, holder.getColorStateList2(colour)!!.defaultColor)
        // An inline colour becomes a single-colour state list and, when read as a drawable, a
        // ColorDrawable of the same value.
        assertEquals(0xff000000.toInt(), holder.getColorStateList2(inline)!!.defaultColor)
        assertNotNull(holder.getDrawable2(drawable))
        assertEquals(0xff000000.toInt(), (holder.getDrawable2(inline) as ColorDrawable).color)
        // getCachedDrawable gives a drawable only for the resource-backed entry and null for the
        // inline colour.
        assertNotNull(holder.getCachedDrawable(drawable))
        assertNull(holder.getCachedDrawable(inline))
    }

    @Test
    fun loadFontIdZeroNonResAndFailedParse() {
        val callback = RecordingFontCallback()
        // Without a style, fontFamily yields null and no callback. With textAppearanceLarge, and
        // with textColorHint, the result is null and the callback hears failed once per call.
        assertNull(themeHolder(android.R.attr.fontFamily).loadFont(0, 0, callback))
        assertTrue(callback.events.isEmpty())
        assertNull(themeHolder(android.R.attr.fontFamily, android.R.attr.textAppearanceLarge).loadFont(0, 0, callback))
        assertEquals(listOf("failed"), callback.events)
        assertNull(themeHolder(android.R.attr.textColorHint).loadFont(0, 0, callback))
        assertEquals(listOf("failed", "failed"), callback.events)
    }

    @Test
    fun measureWidgetRatioRule() {
        val holder = MultiTypeHolder(WidgetContainer())
        val seen = ArrayList<Int>()
        for ((ratio, resolved) in listOf(0f to 4, 2f to 1)) {
            val widget = Widget().apply { dimensionBehaviors = intArrayOf(3, 3); dimensionRatio = ratio; resolvedMatchConstraint = intArrayOf(resolved, resolved) }
            // Neither pairing converts behaviour 3: with ratio 0 and resolved 4, or with ratio 2
            // and resolved 1, both sides reach the measurer as 3. This differs from the ratio 2,
            // resolved 4 case in the jobs test.
            holder.measureWidget(0, widget) { _, m -> seen += listOf(m.horizontalBehavior, m.verticalBehavior) }
        }
        assertEquals(listOf(3, 3, 3, 3), seen)
    }

    open class Model : ViewModel() {
        var cleared = false

        override fun onCleared() {
            cleared = true
        }
    }

    class OtherModel : Model()

    @Test
    fun viewModelKeyLocalClassAndReplacedModel() {
        /**
         * A local class has no canonical name, so no default key can be formed and getViewModel
         * throws IllegalArgumentException before the factory is asked.
         */
        class Local : ViewModel()
        val store = ViewModelStore()
        val keys = ArrayList<String?>()
        val holder = MultiTypeHolder(store, object : ViewModelProvider.Factory {
            override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
                keys.add(extras[ViewModelKeys.viewModelKey])
                return OtherModel()
            }
        })
        assertTrue(runCatching { holder.getViewModel(Local::class.java) }.exceptionOrNull() is IllegalArgumentException)
        /**
         * A Model is stored under k before asking for OtherModel there. The stored one is not an
         * OtherModel, so it is cleared and replaced by the new one.
         */
        val prior = Model().also { store.map["k"] = it }
        val created = holder.getOrCreateViewModel(OtherModel::class.java, "k")
        assertTrue(prior.cleared)
        assertSame(created, store.map["k"])
        /**
         * The factory receives the key k through its creation extras, and only once.
         */
        assertEquals(listOf("k"), keys)
    }

    @Test
    fun savedStateFactoryAttachesStoredModel() {
        val store = ViewModelStore()
        val lifecycle = Any()
        val registry = Any()
        // The factory is built from two plain objects so the test can check which pair gets
        // attached.
        val holder = MultiTypeHolder(store, SavedStateViewModelFactory(lifecycle, registry))
        val model = holder.getViewModel(Model::class.java)
        // The first request creates the model without attaching anything. The second finds the
        // stored model and attaches it with registry and lifecycle.
        assertNull(HandleAttacher.attached[model])
        holder.getViewModel(Model::class.java)
        assertEquals(registry to lifecycle, HandleAttacher.attached[model])
    }

    @Test
    fun provisioningSingleRequestAndErrorRound() {
        var requests = 0
        val handler = Handler(Looper.getMainLooper()) { requests++; true }
        val first = DrmSession({ "r" }, handler)
        val second = DrmSession({ "r" }, handler)
        val holder = MultiTypeHolder(SessionManager())
        // While a request is outstanding, the second session joins it instead of sending another,
        // so only one message reaches the handler.
        holder.provision(first)
        holder.provision(second)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, requests)
        // An error with true gives every waiting session code 1 and empties the holder's session
        // set. After that, a fresh provision sends a new request.
        holder.onProvisionError(null, true)
        assertEquals(listOf(1, 1), listOf(first.errorCode, second.errorCode))
        assertTrue((holder.primary as Set<*>).isEmpty())
        holder.provision(second)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, requests)
    }

    /**
     * Builds a holder over the given extractors and runs selection on data read only once. It
     * returns the holder so tests can inspect the chosen extractor in secondary.
     */
    private fun select(vararg extractors: Extractor, data: String = ""): MultiTypeHolder {
        val holder = MultiTypeHolder { _, _ -> arrayOf(*extractors) }
        holder.selectExtractor(onceReader(data), Uri.parse("file:///a"), emptyMap<Any, Any>(), 0L, -1L, FakeOutput())
        return holder
    }

    @Test
    fun extractorSingleCandidateNoMatchAndSniffFailures() {
        // A lone candidate is taken without being sniffed, even one that would not match.
        val only = FakeExtractor(false)
        assertSame(only, select(only).secondary)
        assertEquals(0, only.sniffs)
        val id3 = FakeExtractor("ID3")
        assertSame(id3, select(FakeExtractor("RIFF"), id3, data = "ID3").secondary)
        // The middle extractor throws EOFException while sniffing, which counts as no match. The
        // message names each candidate by its simple class name, and sniffFailures gathers the
        // details in order, a then b.
        val error = runCatching { select(FakeExtractor(false, listOf("a")), FakeExtractor(null), FakeExtractor(false, listOf("b"))) }
            .exceptionOrNull() as UnrecognizedFormatException
        assertEquals("None of the available extractors (FakeExtractor, FakeExtractor, FakeExtractor) could read the stream.", error.message)
        assertEquals(listOf("a", "b"), error.sniffFailures)
    }

    @Test
    fun extensionLoaderMissingClassAndOtherErrors() {
        var asked = 0
        // A missing class makes createExtractor return null. The loader is asked only once, so the
        // second call returns null without asking again.
        val holder = MultiTypeHolder { asked++; Class.forName("absent.Extension").getConstructor() }
        assertNull(holder.createExtractor())
        assertNull(holder.createExtractor())
        assertEquals(1, asked)
        // Any other failure surfaces as an exception with the message Error instantiating
        // extension.
        val failing = MultiTypeHolder { throw NoSuchMethodException("x") }
        assertEquals("Error instantiating extension", runCatching { failing.createExtractor() }.exceptionOrNull()!!.message)
    }

    @Test
    fun payloadBeforeTimestampsAreKnown() {
        val holder = MultiTypeHolder("application/id3")
        val output = FakeOutput()
        // A fresh adjuster has no timestamps yet, so the payload gives no sample and only the
        // initial format is written.
        val adjuster = TimestampAdjuster(0L)
        holder.initialize(adjuster, output, TrackIdGenerator(1, 1))
        holder.consume(ParsableBytes(ByteArray(10), 10))
        val track = output.tracks.getValue(1)
        assertTrue(track.samples.isEmpty())
        assertEquals(1, track.formats.size)
    }

    @Test
    fun imageTypeAcrossSeveralParsers() {
        val parsers = listOf(BlindParser, PngParser)
        // BlindParser reads eight bytes before PngParser runs, yet PNG is still found from both
        // the stream and the descriptor, so the input is reset between parsers. With BlindParser
        // alone the type is UNKNOWN.
        assertEquals(ImageType.PNG, MultiTypeHolder(object : ArrayPool {}, ByteArrayInputStream(png(1, 1)), parsers).getImageType())
        val file = File.createTempFile("image", ".png").apply { writeBytes(png(1, 1)); deleteOnExit() }
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        assertEquals(ImageType.PNG, MultiTypeHolder(descriptor, parsers, object : ArrayPool {}).getImageType())
        assertEquals(ImageType.UNKNOWN, MultiTypeHolder(descriptor, listOf(BlindParser), object : ArrayPool {}).getImageType())
    }

    @Test
    fun buildersMissingProperties() {
        val transport = MultiTypeHolder(0)
        // All missing properties are listed in one message in a fixed order, and setting one drops
        // it from the list.
        assertEquals("Missing required properties: backendName priority", runCatching { transport.buildTransportContext() }.exceptionOrNull()!!.message)
        transport.setBackendName("cct")
        assertEquals("Missing required properties: priority", runCatching { transport.buildTransportContext() }.exceptionOrNull()!!.message)
        // The setters reject null at once, with a Null message naming the property.
        assertEquals("Null backendName", runCatching { transport.setBackendName(null) }.exceptionOrNull()!!.message)
        assertEquals("Null priority", runCatching { transport.setPriority(null) }.exceptionOrNull()!!.message)
        val config = MultiTypeHolder(0)
        assertEquals("Missing required properties: delta maxAllowedDelay flags", runCatching { config.buildConfigValue() }.exceptionOrNull()!!.message)
        // Setting secondary alone leaves delta and flags missing, which ties secondary to
        // maxAllowedDelay.
        config.secondary = 1L
        assertEquals("Missing required properties: delta flags", runCatching { config.buildConfigValue() }.exceptionOrNull()!!.message)
    }

    @Test
    fun poolResetterKindTwoKeepsContents() {
        val pool = MultiTypeHolderJobsTest.ListPool()
        // With the resetter built from 2, release keeps the list's contents, so the next acquire
        // returns it still holding kept.
        val holder = MultiTypeHolder(pool, glidepool.ObjectFactory { ArrayList<Any>() }, measurement.ListResetter(2), 0)
        val list = holder.acquire() as ArrayList<Any>
        list.add("kept")
        holder.release(list)
        assertEquals(listOf("kept"), holder.acquire())
    }

    @Test
    fun onResponseFailuresOfEachBranch() {
        val (manager, rows) = startedManager(1L, 2L, 3L)
        val result = AtomicReference<Any?>()
        manager.onWorker {
            // Three failures run on the worker: an IOException with status 204, a 304 with a body,
            // and a 500. Each raises its row's retry count to 1.
            MultiTypeHolder(UploadCoordinator(manager), result, QueuedUpload(rows[0], 1L), 27, 0).onResponse(null, 204, IOException("reset"), null, null)
            MultiTypeHolder("app", UploadBatch(rows[1]), manager, 28, 0).onResponse(null, 304, null, "busy".toByteArray(), null)
            MultiTypeHolder("app", listOf(rows[2]), manager, 0, 0).onResponse(null, 500, null, null, null)
        }
        // The coordinator's result turns false, no app id is left as uploading, and the manager's
        // uploading flag stays set.
        assertEquals(false, result.get())
        assertEquals(listOf(1L, 1L, 1L), rows.map { manager.retries(it) })
        assertNull(manager.uploadingAppId)
        assertTrue(manager.uploading)
    }

    @Test
    fun batchSuccessWithoutDrainSchedulesTheUpload() {
        val (manager, rows) = startedManager(1L, 2L)
        // Without the drain flag, a 204 for the batch still removes its row, but it clears the
        // uploading app id and leaves uploading set.
        manager.onWorker { MultiTypeHolder("app", UploadBatch(rows[0]), manager, 28, 0).onResponse(null, 204, null, null, null) }
        assertEquals(listOf(rows[1]), manager.queued())
        assertNull(manager.uploadingAppId)
        assertTrue(manager.uploading)
    }
}

/*
 * Exercises one job of MultiTypeHolder per test under Robolectric. Each test builds a holder
 * through the constructor overload that fits the job, then checks only outcomes seen from outside:
 * returned values, recorded callbacks, rows left in the upload queue, or the state of lifecycle
 * and widget objects. Tests that post work either idle the main looper through its shadow or use
 * onWorker, so results are in place before the assertions run. Fakes and helpers such as
 * FakeExtractor, onceReader, startedManager and RecordingFontCallback come from
 * MultiTypeHolderFakes.kt in this package.
 */
package app.shim

import android.Manifest
import android.content.ClipDescription
import android.graphics.Bitmap
import app.measurement.Flags
import app.measurement.UploadResultRunnable
import com.google.ads.interactivemedia.v3.impl.l0_2
import measurement.QueuedUpload
import measurement.UploadBatch
import measurement.UploadCoordinator
import java.util.concurrent.atomic.AtomicReference
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.google.android.gms.tasks.TaskCompletionSource
import glidebitmap.BitmapResource
import glidecache.BitmapPool
import glideengine.Resource
import glidegif.GifDrawable
import glideload.DecodeOptions
import glidetranscode.ResourceTranscoder
import timeouts.TimeoutRegistry
import java.util.concurrent.Executors
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import drm.DrmSession
import drm.RequestTask
import drm.SessionManager
import extractor.Extractor
import extractor.DataSourceInput
import glidecache.ArrayPool
import glidepool.ObjectFactory
import glidepool.Poolable
import glidepool.StateVerifier
import ima.ProgressProvider
import ima.ProgressUpdate
import linsolver.GoalRow
import linsolver.Variable
import measure.Measure
import measurement.ListResetter
import mediautil.ParsableBytes
import mediautil.TimestampAdjuster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pools.Pool
import scheduling.ConfigValue
import solver.Widget
import solver.WidgetContainer
import transport.Priority
import ts.TrackIdGenerator
import typeface.TypefaceLoader
import work.WorkDatabase
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.StringReader
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit

/** One test a job of MultiTypeHolder. */
@RunWith(RobolectricTestRunner::class)
class MultiTypeHolderJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun lastKnownLocation() {
        // Both location permissions are granted so the holder's lookup runs against the shadowed
        // manager and its stored GPS fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)!!
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location("gps").apply { latitude = 52.5 })
        val holder = MultiTypeHolder(app, manager)
        assertEquals(52.5, holder.getLastKnownLocation2(LocationManager.GPS_PROVIDER)!!.latitude, 0.0)
        // Once the provider is disabled, the same lookup returns null even though a last location
        // is still set. A null provider name also yields null.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertNull(holder.getLastKnownLocation2(LocationManager.GPS_PROVIDER))
        assertNull(holder.getLastKnownLocation2(null))
    }

    @Test
    fun styledAttributeReads() {
        // obtainStyledAttributes expects the attribute array in ascending order, so the array is
        // sorted and each value is then found by its index in that order through at.
        val attrs = intArrayOf(android.R.attr.windowIsFloating, android.R.attr.textSize, android.R.attr.listPreferredItemHeight,
            android.R.attr.fontFamily, android.R.attr.panelColorBackground).sortedArray()
        val holder = MultiTypeHolder.obtainStyledAttrs(app, null, attrs, android.R.attr.textAppearanceLarge)
        val at = { attr: Int -> attrs.indexOf(attr) }
        assertEquals("sans-serif", holder.getString2(at(android.R.attr.fontFamily)))
        assertEquals("sans-serif", holder.getText2(at(android.R.attr.fontFamily)).toString())
        assertFalse(holder.getBoolean2(at(android.R.attr.windowIsFloating), true))
        assertEquals(0xff000000.toInt(), holder.getInt2(at(android.R.attr.panelColorBackground), 0))
        assertEquals(22, holder.getDimensionPixelSize2(at(android.R.attr.textSize), 0))
        assertEquals(64, holder.getDimensionPixelOffset2(at(android.R.attr.listPreferredItemHeight), 0))
        assertTrue(holder.hasValue2(at(android.R.attr.fontFamily)))
        assertTrue(holder.getResourceId2(at(android.R.attr.fontFamily), 0) != 0)
        // The holder is recycled once all reads are done, as typed attributes are not to be read
        // after recycling.
        holder.recycle2()
    }

    @Test
    fun loadFontFromCache() {
        // textColorPrimary names a resource that is not a font, so a SERIF result can only come
        // from the seeded cache entry.
        val holder = themeHolder(android.R.attr.textColorPrimary)
        val id = holder.getResourceId2(0, 0)
        val value = android.util.TypedValue().also { app.resources.getValue(id, it, true) }
        // The key uses the same resources, id, path string and asset cookie that loadFont resolves
        // for index 0, so the lookup hits this entry.
        TypefaceLoader.cache.put(TypefaceLoader.cacheKey(app.resources, id, value.string.toString(), value.assetCookie, 0), Typeface.SERIF)
        val callback = RecordingFontCallback()
        assertSame(Typeface.SERIF, holder.loadFont(0, 0, callback))
        // The callback receives the cached typeface as well as the return value.
        assertEquals(listOf<Any>(Typeface.SERIF), callback.events)
    }

    @Test
    fun goalVariableText() {
        val holder = MultiTypeHolder(GoalRow(), GoalRow())
        // With no variable set, the text is an empty bracket pair followed by null.
        assertEquals("[ ] null", holder.toString())
        // Setting strengths 0 and 8 shows that all nine slots are printed in order, zeros
        // included, followed by the variable's name.
        holder.primary = Variable("x").apply { strengths[0] = 1f; strengths[8] = 2f }
        assertEquals("[ 1.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 2.0 ] x", holder.toString())
    }

    @Test
    fun measureWidget() {
        val holder = MultiTypeHolder(WidgetContainer())
        // Horizontal behaviour 3 with ratio 2 and resolved constraint 4 reaches the measurer as 1.
        // Vertical 2 passes through, and the strategy is the first argument, 5. The rules test
        // shows 3 kept when the ratio is 0 or the resolved value is 1.
        val widget = Widget().apply { dimensionBehaviors = intArrayOf(3, 2); dimensionRatio = 2f; resolvedMatchConstraint = intArrayOf(4, 0) }
        var seen = IntArray(0)
        val again = holder.measureWidget(5, widget) { _, m: Measure ->
            seen = intArrayOf(m.horizontalBehavior, m.verticalBehavior, m.measureStrategy)
            m.measuredWidth = 40; m.measuredHeight = 20; m.measuredBaseline = 12; m.measuredNeedsSolverPass = true
        }
        // The true result follows the measuredNeedsSolverPass flag that the measurer set.
        assertTrue(again)
        assertEquals(listOf(1, 2, 5), seen.toList())
        // Measured width, height and baseline are copied onto the widget, and the baseline of 12
        // sets hasBaseline.
        assertEquals(listOf(40, 20, 12), listOf(widget.width(), widget.height(), widget.baselineDistance))
        assertTrue(widget.hasBaseline)
        // After the call, the Measure held in secondary is left with strategy 0, not the 5 used
        // during the call.
        assertEquals(0, (holder.secondary as Measure).measureStrategy)
    }

    @Test
    fun layoutWithSize() {
        val root = WidgetContainer()
        val child = Widget().apply { dimensionBehaviors = intArrayOf(4, 1) }
        root.children.add(child)
        root.minWidth = 50
        // minHeight -3 is clamped to 0, while minWidth 50 is kept even though the width is set to
        // 10. The pass becomes 2, taken from the second argument.
        root.minHeight = -3
        MultiTypeHolder(root).layoutWithSize(root, 2, 10, 20)
        assertEquals(listOf(10, 20, 50, 0, 2), listOf(root.width(), root.height(), root.minWidth, root.minHeight, root.pass))
        // The child with horizontal behaviour 4 takes the parent's width of 10, and the dependency
        // graph ends clean.
        assertEquals(10, child.width())
        assertFalse(root.dependencyGraph.dirty)
    }

    @Test
    fun updateMeasureTargets() {
        val root = WidgetContainer()
        // Only the child with vertical behaviour 3 is expected among the measure targets; the
        // default child is left out.
        val matched = Widget().apply { dimensionBehaviors = intArrayOf(1, 3) }
        root.children.addAll(listOf(Widget(), matched))
        // The graph is marked clean first, so the later assertion proves that updateMeasureTargets
        // marks it dirty.
        root.dependencyGraph.dirty = false
        val holder = MultiTypeHolder(root)
        holder.updateMeasureTargets(root)
        assertEquals(listOf(matched), holder.primary)
        assertTrue(root.dependencyGraph.dirty)
    }

    @Test
    fun postDispatch() {
        // lateinit lets the owner's lifecycle getter return the holder's own registry, which
        // exists only once the holder is built.
        lateinit var holder: MultiTypeHolder
        holder = MultiTypeHolder(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = holder.primary as Lifecycle
        })
        val registry = holder.primary as LifecycleRegistry
        // After the first post nothing has run yet. Posting ON_START moves the state to CREATED,
        // so each new post first dispatches the pending event. STARTED arrives only when the main
        // looper is idled.
        holder.postDispatch(Lifecycle.Event.ON_CREATE)
        assertEquals(Lifecycle.State.INITIALIZED, registry.currentState)
        holder.postDispatch(Lifecycle.Event.ON_START)
        assertEquals(Lifecycle.State.CREATED, registry.currentState)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.STARTED, registry.currentState)
    }

    class CountingModel : ViewModel()

    @Test
    fun getOrCreateViewModel() {
        val store = ViewModelStore()
        var made = 0
        val holder = MultiTypeHolder(store, object : ViewModelProvider.Factory {
            // The factory counts creations so the test can show that the second lookup reuses the
            // stored model.
            override fun create(modelClass: Class<*>): ViewModel = CountingModel().also { made++ }
        })
        val model = holder.getViewModel(CountingModel::class.java)
        assertSame(model, holder.getViewModel(CountingModel::class.java))
        /**
         * The model is stored under the default key prefix joined to the class's canonical name,
         * hence the dot before CountingModel rather than a dollar sign.
         */
        assertSame(model, store.map["androidx.lifecycle.ViewModelProvider.DefaultKey:app.shim.MultiTypeHolderJobsTest.CountingModel"])
        assertEquals(1, made)
    }

    @Test
    fun drmProvisioning() {
        val sent = ArrayList<Any?>()
        // The handler records each message's object, which lets the test read the RequestTask that
        // provision posted.
        val handler = Handler(Looper.getMainLooper()) { sent.add(it.obj); true }
        val session = DrmSession({ "request" }, handler)
        val holder = MultiTypeHolder(SessionManager())
        holder.provision(session)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one request task carries the session's provision request, and the session keeps
        // it as its current request.
        assertEquals("request", (sent.single() as RequestTask).request)
        assertEquals("request", session.currentProvisionRequest)
        val error = IllegalStateException("no network")
        // An error reported with false sets error code 3 and stores the exception on the session.
        // The rules test shows true giving code 1.
        holder.onProvisionError(error, false)
        assertEquals(3, session.errorCode)
        assertSame(error, session.error)
    }

    @Test
    fun lineIterator() {
        // The deque supplies a line ahead of the reader, and that line comes back untrimmed.
        // Reader lines are trimmed and the blank one is skipped, giving a, then b.
        val holder = MultiTypeHolder(ArrayDeque(listOf(" queued ")), BufferedReader(StringReader("a\n\n  b \n")))
        assertEquals(listOf(" queued ", "a", "b"), List(3) { holder.nextLine() })
        assertFalse(holder.hasNextLine())
        // Past the end, nextLine throws NoSuchElementException instead of returning null.
        assertTrue(runCatching { holder.nextLine() }.exceptionOrNull() is NoSuchElementException)
    }

    @Test
    fun selectExtractorBySniffing() {
        val wav = FakeExtractor("RIFF")
        // The candidates are tried in order: FLV and ID3 fail against the RIFF header, and the
        // third is chosen.
        val holder = MultiTypeHolder { _, _ -> arrayOf<Extractor>(FakeExtractor("FLV"), FakeExtractor("ID3"), wav) }
        // Before any selection the position is -1.
        assertEquals(-1L, holder.getPosition())
        val output = FakeOutput()
        // onceReader gives its bytes only once, so each later candidate still seeing RIFF shows
        // that sniffing peeks rather than consumes. The 100 passed here is what getPosition
        // reports afterwards.
        holder.selectExtractor(onceReader("RIFF\u0000\u0000\u0000\u0000WAVE"), Uri.parse("file:///a.wav"), emptyMap<Any, Any>(), 100L, 2000L, output)
        assertSame(wav, holder.secondary)
        // The chosen extractor is initialized with the output given to selectExtractor.
        assertSame(output, wav.output)
        assertEquals(100L, holder.getPosition())
    }

    @Test
    fun loadExtensionExtractor() {
        // The supplier returns the Boolean constructor, so the true passed to createExtractor
        // reaches FakeExtractor's matches.
        val holder = MultiTypeHolder { FakeExtractor::class.java.getConstructor(Boolean::class.java) }
        val extractor = holder.createExtractor(true) as FakeExtractor
        // The input's reader returns -1 at once, yet sniff is true, because a FakeExtractor
        // without magic answers from matches without reading.
        assertTrue(extractor.sniff(DataSourceInput({ _, _, _ -> -1 }, 0L, -1L)))
    }

    @Test
    fun sectionPayloadToMetadataTrack() {
        val holder = MultiTypeHolder("application/x-scte35")
        val output = FakeOutput()
        // The adjuster has seen timestamp 1000 with offset 500, so the sample is stamped 1000 +
        // 500 = 1500.
        val adjuster = TimestampAdjuster(0L).apply { lastUnadjustedTimestampUs = 1000L; timestampOffsetUs = 500L }
        // TrackIdGenerator(7, 1) gives the holder track id 7, which is where the format and sample
        // are looked up.
        holder.initialize(adjuster, output, TrackIdGenerator(7, 1))
        val track = output.tracks.getValue(7)
        assertEquals(listOf("application/x-scte35"), track.formats.map { it.sampleMimeType })
        // With 40 bytes and the position at 3, the sample size is 40 - 3 = 37.
        holder.consume(ParsableBytes(ByteArray(40), 40).apply { position = 3 })
        // Two formats are written: first with subsampleOffsetUs Long.MAX_VALUE, then, once timing
        // is known, with the adjuster's offset 500.
        assertEquals(listOf(Long.MAX_VALUE, 500L), track.formats.map { it.subsampleOffsetUs })
        assertEquals(listOf(listOf(37L, 1500L)), track.samples)
    }

    @Test
    fun tagsOfWorkSpec() {
        val database = WorkDatabase(app, null)
        val db = database.openHelper.writableDatabase
        for (row in listOf("w1" to "a", "w1" to "b", "w2" to "c")) {
            // Rows go straight into worktag, so the lookup reads them without any work being
            // scheduled.
            db.execSQL("INSERT INTO worktag (work_spec_id, tag) VALUES (?, ?)", arrayOf(row.first, row.second))
        }
        val holder = MultiTypeHolder(database)
        assertEquals(listOf("a", "b"), holder.getTagsForWorkSpecId("w1").filterNotNull().sorted())
        // A null work spec id yields an empty list rather than an error.
        assertTrue(holder.getTagsForWorkSpecId(null).isEmpty())
    }

    @Test
    fun imageFromStream() {
        // PngParser reads four bytes to find the type, yet the later decode still yields the 3 by
        // 2 image, so the holder rewinds the stream after detection.
        val holder = MultiTypeHolder(object : ArrayPool {}, ByteArrayInputStream(png(3, 2)), listOf(PngParser))
        assertEquals(ImageType.PNG, holder.getImageType())
        val bitmap = holder.decodeBitmap(BitmapFactory.Options())!!
        assertEquals(listOf(3, 2), listOf(bitmap.width, bitmap.height))
    }

    @Test
    fun imageFromFileDescriptor() {
        // A real PNG file on disk lets the descriptor path be checked the same way as the stream
        // path.
        val file = File.createTempFile("image", ".png").apply { writeBytes(png(4, 5)); deleteOnExit() }
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val holder = MultiTypeHolder(descriptor, listOf(PngParser), object : ArrayPool {})
        assertEquals(ImageType.PNG, holder.getImageType())
        assertTrue(holder.decodeBitmap(BitmapFactory.Options()) != null)
    }

    @Test
    fun contentProgressEvery200Ms() {
        val updates = ArrayList<ProgressUpdate>()
        var current: ProgressUpdate? = null
        // The provider reads current on every call, so changing the local changes what the next
        // update reports.
        val holder = MultiTypeHolder(object : ProgressProvider { override val progress get() = current })
        @Suppress("UNCHECKED_CAST")
        (holder.secondary as MutableList<Any>).add(com.google.ads.interactivemedia.v3.impl.k_2 { updates.add(it) })
        // With no progress yet, the first update reports NOT_READY.
        holder.updateProgress()
        assertSame(ProgressUpdate.NOT_READY, updates.single())
        current = ProgressUpdate(1000L, 5000L)
        // At 199 ms no new update has arrived; the next one lands at 200 ms and carries the
        // current progress.
        shadowOf(Looper.getMainLooper()).idleFor(199, TimeUnit.MILLISECONDS)
        assertEquals(1, updates.size)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        assertSame(current, updates[1])
    }

    @Test
    fun sgtmUploadResultThroughTheResponseRunnable() {
        val (manager, rows) = startedManager(5L)
        val result = AtomicReference<Any?>()
        // Status 204 through this holder sets the result to true and removes the queued row, so
        // nothing stays pending for app.
        val holder = MultiTypeHolder(UploadCoordinator(manager), result, QueuedUpload(rows[0], 5L), 27, 0)
        val request = l0_2().apply { b = "https://sgtm.invalid/upload"; e = holder }
        manager.onWorker { UploadResultRunnable(request, 204, null, null, null).run() }
        assertEquals(true, result.get())
        assertFalse(manager.database.hasPendingUploads("app"))
    }

    @Test
    fun uploadQueueBatchResult() {
        val (manager, rows) = startedManager(1L, 2L)
        // The drain flag is set for this test only and cleared in finally, so a failing run does
        // not leave it on.
        manager.config().set(null, Flags.UPLOAD_QUEUE_DRAIN, true)
        try {
            // With draining on, a 200 for a batch of the first row removes only that row and keeps
            // app as the uploading app id. The rules test shows that without the flag the id is
            // cleared instead.
            manager.onWorker { MultiTypeHolder("app", UploadBatch(rows[0]), manager, 28, 0).onResponse(null, 200, null, null, null) }
        } finally {
            manager.config().set(null, Flags.UPLOAD_QUEUE_DRAIN, null)
        }
        assertEquals(listOf(rows[1]), manager.queued())
        assertEquals("app", manager.uploadingAppId)
    }

    @Test
    fun otherKindsHandTheResponseToTheManager() {
        val (manager, rows) = startedManager(1L)
        // With kind 0 the list of row ids goes to the manager, which removes them on 204 and
        // leaves uploading set.
        manager.onWorker { MultiTypeHolder("app", rows, manager, 0, 0).onResponse(null, 204, null, null, null) }
        assertFalse(manager.database.hasPendingUploads("app"))
        assertTrue(manager.uploading)
    }

    @Test
    fun transportContextBuilder() {
        val holder = MultiTypeHolder(0)
        holder.setBackendName("cct")
        holder.setPriority(Priority.HIGHEST)
        // extras are set through secondary, and the built context carries the same bytes.
        holder.secondary = byteArrayOf(1, 2)
        val context = holder.buildTransportContext()
        assertEquals(listOf<Any>("cct", listOf<Byte>(1, 2), Priority.HIGHEST), listOf(context.backendName, context.extras!!.toList(), context.priority))
    }

    @Test
    fun configValueBuilder() {
        // primary, secondary and tertiary become delta, maxAllowedDelay and flags, in that order,
        // as the missing-property messages in the rules test confirm.
        val holder = MultiTypeHolder(0).apply { primary = 30_000L; secondary = 86_400_000L; tertiary = setOf("idle") }
        assertEquals(ConfigValue(30_000L, 86_400_000L, setOf("idle")), holder.buildConfigValue())
    }

    class PooledList : ArrayList<Any>(), Poolable {
        val state = StateVerifier()

        override fun verifier() = state
    }

    class ListPool : Pool {
        val kept = ArrayDeque<Any>()

        override fun acquire(): Any? = kept.poll()

        override fun release(instance: Any) = kept.add(instance)
    }

    @Test
    fun factoryPool() {
        val pool = ListPool()
        // The pool starts empty, so the first acquire is made by the factory.
        val holder = MultiTypeHolder(pool, ObjectFactory { PooledList() }, ListResetter(0), 0)
        val list = holder.acquire() as PooledList
        assertFalse(list.state.released)
        list.add("x")
        // release clears the list through the resetter built from 0 and marks its verifier
        // released before pooling it. The next acquire returns that same list with released
        // cleared.
        assertTrue(holder.release(list))
        assertTrue(list.state.released && list.isEmpty())
        assertSame(list, holder.acquire())
        assertFalse(list.state.released)
    }

    class Tagging(private val tag: String, private val seen: MutableList<String>) : ResourceTranscoder {
        override fun transcode(resource: Resource, options: DecodeOptions): Resource = resource.also { seen.add(tag) }
    }

    private fun resourceOf(drawable: Drawable) = object : Resource { override fun get(): Any = drawable }

    @Test
    fun drawableTranscoder() {
        val pool = object : BitmapPool {}
        val seen = ArrayList<String>()
        val holder = MultiTypeHolder(pool, Tagging("bitmap", seen), Tagging("gif", seen), 0, 0)
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // A BitmapDrawable is unwrapped into a BitmapResource holding the same bitmap and pool,
        // then passed through the bitmap transcoder.
        val result = holder.transcode(resourceOf(BitmapDrawable(app.resources, bitmap)), DecodeOptions()) as BitmapResource
        assertSame(bitmap, result.get())
        assertSame(pool, result.pool)
        // A GifDrawable goes to the gif transcoder. A ColorDrawable matches neither transcoder and
        // yields null without calling either.
        holder.transcode(resourceOf(GifDrawable(bitmap)), DecodeOptions())
        assertNull(holder.transcode(resourceOf(ColorDrawable()), DecodeOptions()))
        assertEquals(listOf("bitmap", "gif"), seen)
    }

    @Test
    fun timeoutCleanUpOnTaskCompletion() {
        // The registry holds a pending entry under the same key that the listener is built with.
        val registry = TimeoutRegistry().apply { pending["fetch"] = Any() }
        val executor = Executors.newSingleThreadScheduledExecutor()
        // The timeout is scheduled an hour out, so it is still pending when the task completes.
        val timeout = executor.schedule({}, 1, TimeUnit.HOURS)
        val source = TaskCompletionSource<Any?>()
        source.task.addOnCompleteListener(MultiTypeHolder(registry, "fetch", timeout, 0, 0))
        assertFalse(timeout.isCancelled)
        // Completing the task fires the listener, which removes the fetch entry and cancels the
        // timeout.
        source.setResult("done")
        assertTrue(registry.pending.isEmpty() && timeout.isCancelled)
        // The executor is shut down so its thread does not outlive the test.
        executor.shutdown()
    }

    @Test
    fun inputContentInfo() {
        val description = ClipDescription("image", arrayOf("image/png"))
        val content = Uri.parse("content://images/1")
        val link = Uri.parse("https://example.org/1")
        val holder = MultiTypeHolder(content, description, link, 0, 0)
        // requestPermission runs without error. The getters then return the constructor's values,
        // while getInputContentInfo is null.
        holder.requestPermission()
        assertEquals(listOf(content, description, link, null), listOf(holder.getContentUri(), holder.getDescription(), holder.getLinkUri(), holder.getInputContentInfo()))
    }
}

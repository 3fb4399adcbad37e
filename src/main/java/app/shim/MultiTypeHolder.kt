/*
 * Bundles many unrelated roles in one class, each selected by kind: reading styled attributes,
 * finding locations, looking up view models, measuring constraint widgets, reading lines, choosing
 * extractors, provisioning DRM sessions, sniffing image headers, pooling objects, handling upload
 * responses and loading fonts. Each constructor sets kind and fills the untyped slots primary,
 * secondary and tertiary with what its role needs, and the slot order varies by role. Each method
 * casts the slots back to the types its role expects, so it works only on an instance built by the
 * matching constructor; on any other instance the casts fail at runtime. onResponse, toString,
 * decodeBitmap and getImageType branch on kind to choose a slot layout, and several roles keep
 * state in the slots between calls.
 */
package app.shim

import android.content.ClipDescription
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import audio.AudioProcessor
import audio.SpeedProcessor
import audiosink.SilenceSkipper
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.common.collect.Iterables
import contentinfo.ContentInfoProvider
import datasource.DataReader
import drawables.DrawableManager
import drm.DrmSession
import drm.RequestTask
import drm.SessionManager
import extension.ExtensionConstructorSupplier
import extractor.DataSourceInput
import extractor.Extractor
import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.ExtractorsFactory
import extractor.StreamRewinder
import extractor.TrackOutput
import fontcallback.FontCallback
import fontparse.FontXmlParser
import functions.IndexedFunction
import glidebitmap.BitmapResource
import glidebitmap.RecyclableBufferedInputStream
import glidecache.ArrayPool
import glidecache.BitmapPool
import glideengine.Resource
import glidegif.GifDrawable
import glideload.DecodeOptions
import glideload.HeaderParser
import glidepool.ObjectFactory
import glidepool.Poolable
import glidetranscode.ResourceTranscoder
import ima.ProgressProvider
import ima.ProgressUpdate
import imageheaders.HeaderParsers
import inputinfo.InputContentInfo
import java.io.BufferedReader
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.NoSuchElementException
import java.util.Queue
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import lifecyclekeys.ViewModelKeys
import linsolver.GoalRow
import linsolver.Variable
import loadevents.LoadEventInfo
import measure.Measure
import measure.Measurer
import measurement.ListResetter
import measurement.MeasurementFlags
import measurement.NetworkCallback
import measurement.QueuedUpload
import measurement.UploadBatch
import measurement.UploadCallback
import measurement.UploadCoordinator
import measurement.UploadManager
import measurement.UploadStatus
import media.Format
import media.FormatBuilder
import mediautil.ParsableBytes
import mediautil.TimestampAdjuster
import org.xmlpull.v1.XmlPullParserException
import player.ProgressTracker
import pools.Pool
import resources.CompatResources
import room.RoomDatabase
import room.SQLiteQuery
import savedstate.HandleAttacher
import scheduling.ConfigValue
import solver.Widget
import solver.WidgetContainer
import source.UnrecognizedFormatException
import strings.StringBuilders
import tasks.IndexedRunnable
import text.SeparatorJoiner
import timeouts.TimeoutRegistry
import transport.Priority
import transportctx.TransportContextValue
import ts.SectionPayloadReader
import ts.TrackIdGenerator
import twilight.TwilightState
import typeface.TypefaceLoader
import util.CommonUtils
import viewmodel.CreationExtras
import viewmodel.EmptyExtras
import viewmodel.MutableExtras
import work.InsertionAdapter
import work.SharedStatement
import work.WorkTagDao

class MultiTypeHolder : InputContentInfo, ContentInfoProvider, SectionPayloadReader, WorkTagDao,
    ResourceTranscoder, Pool, OnCompleteListener<Any?>, UploadCallback, NetworkCallback {
    companion object {
        @JvmField
        var sharedInstance: MultiTypeHolder? = null

        /**
         * Sentinel for an unknown timestamp; consume compares both adjuster values against it
         * before emitting anything.
         */
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * Builds a kind 2 holder around a freshly obtained styled-attribute array; attrsUsed must
         * be non-null or the !! throws, and recycle2 hands the array back once all reads are done.
         */
        @JvmStatic
        fun obtainStyledAttrs(
            context: Context,
            attrs: AttributeSet?,
            attrsUsed: IntArray?,
            defStyleAttr: Int
        ): MultiTypeHolder {
            // Passes 0 as the default style resource, so defaults come only from defStyleAttr and
            // the theme.
            val typedArray: TypedArray =
                context
                    .obtainStyledAttributes(attrs, attrsUsed!!, defStyleAttr, 0)
            return MultiTypeHolder(context, typedArray)
        }
    }

    // Selects which of the merged behaviours this instance provides.
    var kind: Int = 0
    /**
     * Untyped role slots whose meaning depends on kind and on the constructor that filled them;
     * every method casts them to its own expected types.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * Leaves all slots null unless kind is 15, which starts primary and secondary as immutable
     * empty lists; null slots are what buildTransportContext and buildConfigValue report as
     * missing.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 15) {
            primary = Collections.emptyList<Any>()
            secondary = Collections.emptyList<Any>()
        }
    }

    /**
     * Service lifecycle role (kind 6): primary is the registry fed by postDispatch, and secondary
     * is a Handler on the calling thread's Looper, so this constructor throws on a thread that has
     * no Looper.
     */
    constructor(
        provider: LifecycleOwner
    ) {
        kind = 6
        primary = LifecycleRegistry(provider)
        secondary = android.os.Handler()
    }

    /**
     * Delegates through the Int-flag constructor, which in turn supplies empty creation extras.
     */
    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory
    ) : this(store, factory, 0) {
        kind = 7
    }

    /**
     * View-model role (kind 7): primary is the store searched by getOrCreateViewModel, secondary
     * the factory, and tertiary the base extras copied for every newly created model.
     */
    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultCreationExtras: CreationExtras
    ) {
        kind = 7
        primary = store
        secondary = factory
        tertiary = defaultCreationExtras
    }

    constructor(
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory
    ) {
        kind = 7
        primary = owner.viewModelStore
        secondary = factory
        // Owners that provide default creation extras pass them to the factory; other owners get
        // empty extras.
        tertiary = if (owner is HasDefaultViewModelProviderFactory) {
            owner
                .defaultViewModelCreationExtras
        } else {
            EmptyExtras.instance
        }
    }

    /**
     * Rotated slot order: first goes to tertiary, second to primary and third to secondary, so
     * callers must order arguments to match what their role's methods read.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int
    ) {
        this.kind = kind
        tertiary = first
        primary = second
        secondary = third
    }

    /**
     * Stores first, second and third straight into primary, secondary and tertiary, unlike the
     * rotated four-argument form above.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int,
        extra: Int
    ) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * Progress role (kind 22): primary is a main-thread Handler that updateProgress posts to,
     * secondary a listener list sized for one entry, and tertiary the progress source.
     */
    constructor(progressProvider: ProgressProvider) {
        kind = 22
        secondary = ArrayList<Any>(1)
        primary = Handler(Looper.getMainLooper())
        tertiary = progressProvider
    }

    /**
     * Kind 21 keeps two fixed key strings in primary and secondary and the context in tertiary.
     */
    constructor(context: Context) {
        kind = 21
        primary = "com.dexterous.flutterlocalnotifications.CALLBACK_DISPATCHER_HANDLE_KEY"
        secondary = "com.dexterous.flutterlocalnotifications.CALLBACK_HANDLE_KEY"
        tertiary = context
    }

    /**
     * Work-tag role (kind 16): primary is the database that getTagsForWorkSpecId queries, and the
     * insertion adapter and shared statement are built against this holder and that same database.
     */
    constructor(database: RoomDatabase) {
        kind = 16
        primary = database
        secondary = InsertionAdapter(this, database, 6)
        tertiary = SharedStatement(this, database, 2)
    }

    /**
     * Solver-row role (kind 3): tertiary and secondary hold the two rows, while primary stays
     * null, so toString prints strengths only after a Variable is stored there.
     */
    constructor(
        root: GoalRow,
        source: GoalRow
    ) {
        kind = 3
        tertiary = root
        secondary = source
    }

    /**
     * Stream image role (kind 17): both null checks run before any slot is set, and the stream is
     * wrapped in a rewinder over the pool so decodeBitmap and getImageType can reset it and read
     * it again.
     */
    constructor(arrayPool: ArrayPool, stream: InputStream, parsers: List<*>) {
        kind = 17
        CommonUtils.checkNotNull(arrayPool)
        secondary = arrayPool
        CommonUtils.checkNotNull(parsers)
        tertiary = parsers
        primary = StreamRewinder(stream, arrayPool)
    }

    /**
     * Kind 14 keeps a Format built for the MIME type in primary; initialize publishes it and
     * consume may replace it.
     */
    constructor(mimeType: String) {
        kind = 14
        val builder = FormatBuilders.forMimeType(mimeType)
        primary = Format(builder)
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, flags: Int) : this(store, factory, EmptyExtras.instance) {
        kind = 7
    }

    /**
     * Extractor role (kind 12): selectExtractor later puts the chosen extractor in secondary and
     * the current input in tertiary.
     */
    constructor(extractorsFactory: ExtractorsFactory) {
        kind = 12
        primary = extractorsFactory
    }

    /**
     * Styled-attribute role (kind 2): primary is the context used to resolve resource ids,
     * secondary the TypedArray read by every getter ending in 2 and by loadFont, and tertiary a
     * TypedValue that loadFont creates once and reuses.
     */
    constructor(context: Context, typedArray: TypedArray?) {
        kind = 2
        primary = context
        secondary = typedArray
    }

    /**
     * Twilight role (kind 1): secondary is the LocationManager that getLastKnownLocation2 queries,
     * and tertiary a fresh TwilightState.
     */
    constructor(
        context: Context
        , locationManager: LocationManager
    ) {
        kind = 1
        tertiary = TwilightState()

        primary = context
        secondary = locationManager
    }

    /**
     * Measuring role (kind 4): primary collects children that need measuring, secondary is one
     * Measure reused by every measureWidget call, and tertiary is the root laid out by
     * layoutWithSize.
     */
    constructor(container: WidgetContainer) {
        kind = 4
        primary = ArrayList<Widget>()
        secondary = Measure()
        tertiary = container
    }

    /**
     * Descriptor image role (kind 18): the pool is in primary, parsers in secondary and the
     * rewinder in tertiary, which differs from kind 17 and is why decodeBitmap and getImageType
     * branch on kind.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: List<*>, arrayPool: ArrayPool) {
        kind = 18
        CommonUtils.checkNotNull(arrayPool)
        primary = arrayPool
        CommonUtils.checkNotNull(parsers)
        secondary = parsers
        tertiary = StreamRewinder(descriptor)
    }

    /**
     * Appends a new silence skipper and a new speed processor after the given processors.
     */
    constructor(processors: Array<AudioProcessor>) : this(processors, SilenceSkipper(), SpeedProcessor()) {
        kind = 9
    }

    constructor(processors: Array<AudioProcessor>, silenceSkipper: SilenceSkipper, speedProcessor: SpeedProcessor) {
        kind = 9
        // The given processors followed by the silence skipper and the speed processor.
        val combinedProcessors: Array<AudioProcessor?> = arrayOfNulls<AudioProcessor>(processors.size + 2)
        System.arraycopy(processors, 0, combinedProcessors, 0, processors.size)
        primary = combinedProcessors
        secondary = silenceSkipper
        tertiary = speedProcessor

        // primary already refers to this same array, so filling the tail here is visible through
        // primary.
        combinedProcessors[processors.size] = silenceSkipper
        combinedProcessors[processors.size + 1] = speedProcessor
    }

    /**
     * Extension role (kind 13): secondary serves as both the lock and the flag that
     * createExtractor sets once the extension class cannot be found.
     */
    constructor(constructorSupplier: ExtensionConstructorSupplier) {
        kind = 13
        primary = constructorSupplier
        secondary = AtomicBoolean(false)
    }

    /**
     * Provisioning role (kind 10): primary collects sessions waiting for provisioning, secondary
     * holds the session whose request is in flight, and tertiary the session manager.
     */
    constructor(sessionManager: SessionManager) {
        kind = 10
        tertiary = sessionManager
        primary = HashSet<DrmSession>()
    }

    /**
     * Line-reader role (kind 11): queued lines in secondary are handed out before the reader in
     * primary is read, and tertiary buffers one peeked line.
     */
    constructor(
        lines: ArrayDeque<String>
        , reader: java.io.BufferedReader) {
        kind = 11
        primary = reader
        secondary = lines
    }

    /**
     * A disabled provider gives null; a null provider fails the !! inside the try, so it is logged
     * and mapped to null like any other exception.
     */
    fun getLastKnownLocation2(provider: String?): Location? {
        try {
            if ((secondary as LocationManager).isProviderEnabled(provider!!)) {
                return (secondary as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    fun getResourceId2(index: Int, defValue: Int): Int {
        return (secondary as android.content.res.TypedArray).getResourceId(index, defValue)
    }

    fun getString2(index: Int): String? {
        return (secondary as android.content.res.TypedArray).getString(index)
    }

    /**
     * Binds SQL NULL for a null id, and since equality with NULL is never true in SQL, that query
     * returns an empty list.
     */
    fun getTagsForWorkSpecId(workSpecId: String?): ArrayList<String?> {
        val query = SQLiteQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        (primary as RoomDatabase).assertNotSuspendingTransaction()
        val cursor: Cursor = CommonUtils.query(primary as RoomDatabase, query)
        // The finally block closes the cursor and releases the query even when reading a row
        // throws.
        try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL tag becomes a null entry, and DISTINCT keeps duplicate tags out of the
                // list.
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    fun getText2(index: Int): CharSequence? {
        return (secondary as android.content.res.TypedArray).getText(index)
    }

    // Buffers the next non-blank line, taking queued lines before reading new ones.
    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        // A line already buffered is reported without reading, so repeated calls without nextLine
        // consume nothing.
        if (tertiary != null) {
            return true
        }
        // Queued lines are handed out as they are, without trimming or skipping blanks.
        if (!(secondary as Queue<String>).isEmpty()) {
            tertiary = (secondary as Queue<String>).poll()!!
            return true
        }
        var line: String
        // Each read line is trimmed and blank ones are skipped, so "  a " is buffered as "a"; at
        // end of stream tertiary is left null and false is returned.
        do {
            val raw = (primary as BufferedReader).readLine()
            tertiary = raw
            if (raw == null) {
                return false
            }
            line = raw.trim()
            tertiary = line
        } while (line.isEmpty())
        return true
    }

    fun hasValue2(index: Int): Boolean {
        return (secondary as android.content.res.TypedArray).hasValue(index)
    }

    /**
     * Makes a new input for every call and stores it in tertiary for getPosition; the first call
     * also picks an extractor, which later calls keep.
     */
    @Throws(IOException::class)
    fun selectExtractor(
        dataReader: DataReader,
        uri: Uri,
        responseHeaders: Map<*, *>,
        position: Long,
        length: Long,
        output: ExtractorOutput
    ) {
        val input = DataSourceInput(dataReader, position, length)
        tertiary = input
        if (secondary != null) {
            return
        }
        val extractors = (primary as ExtractorsFactory).createExtractors(uri, responseHeaders)
        val sniffFailures = ImmutableList.builderWithExpectedSize<Any>(extractors.size)
        // A single candidate is used without sniffing; with several, each is sniffed in order
        // against the same input.
        if (extractors.size != 1) {
            // The first extractor that recognises the stream is kept.
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        secondary = extractor
                        // The break still runs the finally block, so the peek position is reset
                        // for the matching extractor too.
                        break
                    }
                    // Failure details come only from extractors that returned false; one that hit
                    // EOFException adds none.
                    sniffFailures.addAll(extractor.sniffFailureDetails() as List<Any>)
                } catch (e: EOFException) {
                    // Too short for this extractor; try the next one.
                } finally {
                    com.google.crypto.tink.internal.t_2.l(secondary != null || input.position == position)
                    // Resetting the peek position lets the next extractor sniff from the start of
                    // the input.
                    input.peekPosition = 0
                }
            }
            // If no candidate matched, the thrown error names all the extractors and carries the
            // gathered details.
            if (secondary == null) {
                val message = ("None of the available extractors ("
                        + SeparatorJoiner(", ").join(
                    Iterables.transform(ImmutableList.copyOf(extractors), IndexedFunction(4)::apply)
                ) + ") could read the stream.")
                throw UnrecognizedFormatException(message, sniffFailures.build())
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as Extractor).initialize(output)
    }

    /**
     * Copies the widget's behaviors and size into the shared Measure, runs the measurer, writes
     * the measured size and baseline back, and returns whether the measurer asked for a solver
     * pass.
     */
    fun measureWidget(strategy: Int, widget: Widget, measurer: Measurer): Boolean {
        val measure = secondary as Measure
        val behaviors = widget.dimensionBehaviors
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.width()
        measure.verticalDimension = widget.height()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val resolved = widget.resolvedMatchConstraint
        // Behavior 3 with a positive ratio and resolved constraint 4 is measured as behavior 1;
        // for example horizontal 3, ratio 1.5 and resolved[0] 4 gives horizontalBehavior 1.
        if (horizontalUseRatio && resolved[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && resolved[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.baselineDistance = measure.measuredBaseline
        // This overwrites the flag copied on the line above, so only a positive baseline distance
        // sets hasBaseline.
        widget.hasBaseline = widget.baselineDistance > 0
        // Clears the strategy after measuring so the shared Measure does not keep this call's
        // value.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    @Throws(IOException::class)
    fun nextLine(): String {
        // hasNextLine fills tertiary; clearing it below lets the next call buffer a new line, and
        // with no lines left NoSuchElementException is thrown.
        if (!hasNextLine()) {
            throw NoSuchElementException()
        }
        val line = tertiary as String
        tertiary = null
        return line
    }

    /**
     * Clears the in-flight session and the pending set before reporting, so sessions added during
     * the onError callbacks are not in this round's copy.
     */
    fun onProvisionError(error: Exception?, fromResponse: Boolean) {
        secondary = null
        val sessions = ImmutableList.copyOf(primary as Set<DrmSession>)
        (primary as MutableSet<*>).clear()
        val iterator = sessions.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next()
            // Error code 1 when the failure came from a response, 3 otherwise.
            session.onError(if (fromResponse) 1 else 3, error)
        }
    }

    /**
     * Runs any earlier dispatch synchronously before posting the new one at the front of the
     * queue, so events reach the registry in order.
     */
    fun postDispatch(event: Lifecycle.Event) {
        val pending = tertiary as ServiceLifecycleDispatcher.DispatchRunnable?
        pending?.run()
        val runnable = ServiceLifecycleDispatcher.DispatchRunnable(primary as LifecycleRegistry, event)
        tertiary = runnable
        (secondary as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Every session joins the pending set, but a request starts only when none is in flight; the
     * first such session becomes secondary.
     */
    fun provision(session: DrmSession) {
        (primary as MutableSet<DrmSession>).add(session)
        if (secondary != null) {
            return
        }
        secondary = session
        val request = session.mediaDrm.provisionRequest()
        session.currentProvisionRequest = request
        // Message 1 carries a task with a new id from the shared load-id counter, the flag true,
        // the current elapsed time and the request.
        session.requestHandler.obtainMessage(
            1,
            RequestTask(LoadEventInfo.nextLoadId.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)
        ).sendToTarget()
    }

    /**
     * The array must not be read after this call.
     */
    fun recycle2() {
        (secondary as android.content.res.TypedArray).recycle()
    }

    /**
     * Rejects null right away; buildTransportContext reports slots that were never set.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }

    fun setPriority(value: Priority?) {
        if (value == null) {
            throw NullPointerException("Null priority")
        }
        tertiary = value
    }

    /**
     * Clears the minimums while the size is applied, then restores them with negatives clamped to
     * 0 (minWidth -5 becomes 0, 10 stays 10); the root in tertiary, not the passed container, is
     * then laid out.
     */
    fun layoutWithSize(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = tertiary as WidgetContainer
        root.pass = pass
        root.layout()
    }

    /**
     * Rebuilds primary from the children whose horizontal or vertical behavior is 3, then marks
     * the dependency graph dirty.
     */
    fun updateMeasureTargets(container: WidgetContainer) {
        (primary as ArrayList<Widget>).clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i]
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                (primary as ArrayList<Widget>).add(widget)
            }
        }
        container.dependencyGraph.dirty = true
    }

    /**
     * Falls back to the not-ready value when the tracker has none, sends it to every listener,
     * then posts a runnable built from this holder on the primary handler 200 ms later.
     */
    fun updateProgress() {
        val listeners = secondary as List<*>
        var progress = (tertiary as ProgressTracker).progress
        if (progress == null) {
            Log.w(
                "IMASDK",
                "ContentProgressProvider.getContentProgress() is null. Use VideoProgressUpdate.VIDEO_TIME_NOT_READY instead."
            )
            progress = ProgressUpdate.NOT_READY
        }
        for (listener in listeners) {
            (listener as com.google.ads.interactivemedia.v3.impl.k_2).a(progress)
        }
        (primary as Handler).postDelayed(com.google.ads.interactivemedia.v3.impl.a0_2(this, 0), 200L)
    }

    /**
     * Emits a sample only when both the last adjusted timestamp and the offset are known;
     * otherwise the payload is not written.
     */
    override fun consume(data: ParsableBytes) {
        com.google.crypto.tink.internal.t_2.n(secondary as TimestampAdjuster?)
        val adjuster = secondary as TimestampAdjuster
        // Uses the last unadjusted timestamp plus the offset, so 1000000 with an offset of 500
        // gives 1000500; before any timestamp has been seen, the adjuster's first sample timestamp
        // is used.
        val lastAdjustedTimestampUs = synchronized(adjuster) {
            val lastUnadjusted = adjuster.lastUnadjustedTimestampUs
            if (lastUnadjusted != TIME_UNSET) lastUnadjusted + adjuster.timestampOffsetUs
            else adjuster.firstSampleTimestampUs()
        }
        val timestampOffsetUs = synchronized(adjuster) {
            adjuster.timestampOffsetUs
        }
        if (lastAdjustedTimestampUs != TIME_UNSET && timestampOffsetUs != TIME_UNSET) {
            val format = primary as Format
            // A new Format is sent to the track only when the offset changed.
            if (timestampOffsetUs != format.subsampleOffsetUs) {
                val builder = FormatBuilder(format)
                builder.subsampleOffsetUs = timestampOffsetUs
                val updated = Format(builder)
                primary = updated
                (tertiary as TrackOutput).format(updated)
            }
            // The rest of the payload, limit minus position, becomes one sample with flag 1 at the
            // adjusted time.
            val sampleSize = data.limit - data.position
            (tertiary as TrackOutput).sampleData(sampleSize, 0, data)
            (tertiary as TrackOutput).sampleMetadata(lastAdjustedTimestampUs, 1, sampleSize, 0, null)
        }
    }

    override fun onResponse(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        var success = false
        // Kind 27 handles one queued upload, kind 28 a batch from the upload queue, and any other
        // kind passes everything to handleUploadResponse.
        when (kind) {
            27 -> {
                val coordinator = primary as UploadCoordinator
                val result = secondary as AtomicReference<Any?>
                val upload = tertiary as QueuedUpload
                coordinator.checkOnWorkerThread()
                // Only 200, 204 or 304 with no exception counts as success.
                if ((status == 200 || status == 204 || status == 304) && error == null) {
                    success = true
                }
                if (success) {
                    coordinator.log().verbose.record("[sgtm] Upload succeeded for row_id", upload.rowId)
                } else {
                    coordinator.log().error.recordTriple(
                        upload.rowId, status, error,
                        "[sgtm] Upload failed for row_id. response, exception"
                    )
                }
                val connector = coordinator.serviceConnector()
                // Status 1 records success and 2 records failure, with the row id and the time it
                // was queued.
                val uploadStatus = UploadStatus(if (success) 1 else 2, upload.rowId, upload.queuedAt)
                connector.checkOnWorkerThread()
                connector.checkInitialized()
                val appInfo = connector.buildAppInfo(true)
                connector.dispatch(IndexedRunnable(connector, appInfo, uploadStatus, 14, 0))
                coordinator.log().verbose.recordPair(
                    "[sgtm] Updated status for row_id", upload.rowId,
                    if (success) "SUCCESS" else "FAILURE"
                )
                // Publishes the result and wakes threads waiting on the reference's monitor;
                // notifyAll requires holding that lock.
                synchronized(result) {
                    result.set(success)
                    (result as java.lang.Object).notifyAll()
                }
                return
            }
            28 -> {
                val manager = tertiary as UploadManager
                val appId = primary as String
                val batch = secondary as UploadBatch?
                manager.scheduler().checkOnWorkerThread()
                manager.ensureStarted()
                try {
                    // A null body is treated as empty so the preview below still works.
                    val responseBody = body ?: ByteArray(0)
                    // Reads as (not 200 and not 204) or an error, so 304 counts as a failure here,
                    // unlike in kind 27.
                    if (status != 200 && status != 204 || error != null) {
                        val text = String(responseBody, StandardCharsets.UTF_8)
                        // Logs at most the first 32 characters of the body, or the exception when
                        // there is one.
                        val preview: Any = text.substring(0, Math.min(32, text.length))
                        manager.log().warning.recordTriple(
                            appId, status, if (error != null) error else preview,
                            "Network upload failed. Will retry later. appId, status, error"
                        )
                        if (batch != null) {
                            val database = manager.database
                            UploadManager.requireInitialized(database)
                            database.recordUploadFailure(batch.id)
                        }
                        manager.scheduleUpload()
                    } else {
                        if (batch != null) {
                            val database = manager.database
                            UploadManager.requireInitialized(database)
                            database.deleteUpload(batch.id)
                        }
                        manager.log().verbose.recordPair(
                            "Successfully uploaded batch from upload queue. appId, status", appId, status
                        )
                        // With the drain flag on and the network connected, the next pending
                        // upload for the app starts at once and scheduling is skipped; otherwise
                        // another upload is scheduled.
                        if (manager.config().isEnabled(null, MeasurementFlags.UPLOAD_QUEUE_DRAIN)) {
                            val network = manager.network
                            UploadManager.requireInitialized(network)
                            if (network.isConnected()) {
                                val database = manager.database
                                UploadManager.requireInitialized(database)
                                if (database.hasPendingUploads(appId)) {
                                    manager.uploadNext(appId)
                                    return
                                }
                            }
                        }
                        manager.scheduleUpload()
                    }
                } finally {
                    // Runs on every path, including the early return after uploadNext.
                    manager.uploading = false
                    manager.onUploadFinished()
                }
                return
            }
            else -> {
                (tertiary as UploadManager).handleUploadResponse(
                    true, status, error, body, primary as String, secondary as List<*>
                )
                return
            }
        }
    }

    /**
     * Keeps the adjuster for consume, creates a new track with type 5, and publishes the stored
     * format to it before any sample.
     */
    override fun initialize(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        secondary = timestampAdjuster
        idGenerator.generateNewId()
        idGenerator.checkGenerated()
        val trackOutput = output.track(idGenerator.trackId, 5)
        tertiary = trackOutput
        trackOutput.format(primary as Format)
    }

    /**
     * Marks poolables released, clears list instances unless the resetter's kind is 2, then hands
     * the instance to the wrapped pool in tertiary and returns its result.
     */
    override fun release(instance: Any): Boolean {
        if (instance is Poolable) {
            instance.verifier().released = true
        }
        val resetKind: Int = (secondary as ListResetter).kind
        when (resetKind) {
            2 -> {}
            else -> (instance as MutableList<*>).clear()
        }
        return (tertiary as Pool).release(instance)
    }

    /**
     * Bitmap drawables are wrapped as a pooled bitmap resource for the transcoder in secondary,
     * GIFs go as they are to the one in tertiary, and any other drawable gives null.
     */
    override fun transcode(resource: Resource, options: DecodeOptions): Resource? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            return (secondary as ResourceTranscoder).transcode(
                BitmapResource.obtain(drawable.bitmap, primary as BitmapPool), options
            )
        }
        if (drawable is GifDrawable) {
            return (tertiary as ResourceTranscoder).transcode(resource, options)
        }
        return null
    }

    /**
     * Creates through the factory in primary only when the wrapped pool is empty, then marks
     * poolables as not released, undoing what release set.
     */
    override fun acquire(): Any? {
        var instance: Any? = (tertiary as Pool).acquire()
        if (instance == null) {
            instance = (primary as ObjectFactory).create()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        if (instance is Poolable) {
            instance.verifier().released = false
        }
        return instance
    }

    /**
     * Collects the names of unset required slots, so both unset gives "Missing required
     * properties: backendName priority"; secondary may stay null.
     */
    fun buildTransportContext(): TransportContextValue {
        var missing = if (primary == null) " backendName" else ""
        if (tertiary == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportContextValue(primary as String, secondary as ByteArray?, tertiary as Priority)
    }

    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    /**
     * primary and secondary must hold Long values and tertiary a Set; each null one is named in
     * the error.
     */
    fun buildConfigValue(): ConfigValue {
        var missing = if (primary == null) " delta" else ""
        if (secondary == null) {
            missing = missing + " maxAllowedDelay"
        }
        if (tertiary == null) {
            missing = missing + " flags"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ConfigValue(primary as Long, secondary as Long, tertiary as Set<*>)
    }

    /**
     * Kind 17 resets the buffered stream and decodes from it; other kinds rewind the descriptor
     * and decode from its file descriptor.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            17 -> {
                val rewinder = primary as StreamRewinder
                (rewinder.stream as RecyclableBufferedInputStream).reset()
                return BitmapFactory.decodeStream(rewinder.stream, null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor(
                (tertiary as StreamRewinder).rewind().fileDescriptor, null, options
            )
        }
    }

    override fun getContentUri(): Uri? {
        return primary as Uri?
    }

    override fun requestPermission() {}

    override fun getLinkUri(): Uri? {
        return tertiary as Uri?
    }

    /**
     * Keys the model by the default prefix plus its canonical name, so each class gets one entry
     * in the store; local and anonymous classes have no canonical name and are rejected.
     */
    fun getViewModel(modelClass: Class<*>): ViewModel {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )
        return getOrCreateViewModel(
            modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        )
    }

    fun getOrCreateViewModel(modelClass: Class<*>, key: String): ViewModel {
        val store = primary as ViewModelStore
        val existing = store.map.get(key)
        // An existing entry of the requested type is reused, but a saved-state factory with a
        // lifecycle first attaches its saved-state handle to it.
        if (modelClass.isInstance(existing)) {
            val factory = secondary as ViewModelProvider.Factory
            val requeryFactory: OnRequeryFactory? = if (factory is OnRequeryFactory) factory else null
            if (requeryFactory != null) {
                val savedStateFactory = requeryFactory as SavedStateViewModelFactory
                val lifecycle = savedStateFactory.lifecycle
                if (lifecycle != null) {
                    val registry = savedStateFactory.savedStateRegistry!!
                    HandleAttacher.attachIfNeeded(existing!!, registry, lifecycle)
                }
            }
            return existing as ViewModel
        }
        // A new model gets a copy of the base extras with its key added.
        val mutableExtras = MutableExtras(tertiary as CreationExtras)
        mutableExtras.set(ViewModelKeys.viewModelKey, key)
        // A factory that lacks the extras form throws AbstractMethodError and is called through
        // the one-argument form instead.
        val viewModel = try {
            (secondary as ViewModelProvider.Factory).create(modelClass, mutableExtras)
        } catch (e: AbstractMethodError) {
            (secondary as ViewModelProvider.Factory).create(modelClass)
        }
        // Any earlier entry under the key, such as one of another type, is replaced and then
        // cleared.
        val previous = store.map.put(key, viewModel)
        previous?.clear()
        return viewModel
    }

    fun getBoolean2(index: Int, defValue: Boolean): Boolean {
        return (secondary as android.content.res.TypedArray).getBoolean(index, defValue)
    }

    /**
     * Removes the tag's pending entry under that map's lock, then cancels the matching timeout.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = primary as TimeoutRegistry
        val tag = secondary as String
        val errorTimeout = tertiary as ScheduledFuture<*>
        synchronized(registry.pending) {
            registry.pending.remove(tag)
        }
        // Best-effort cancel.  If the timeout already ran, this is a no-op.
        errorTimeout.cancel( /* mayInterruptIfRunning= */false)
    }

    /**
     * Resolves the resource id through the context first; when the attribute is absent, its id is
     * 0 or the context returns null, the array's own lookup is used.
     */
    fun getColorStateList2(index: Int): android.content.res.ColorStateList? {
        if ((secondary as android.content.res.TypedArray).hasValue(index)) {
            val resourceId: Int = (secondary as android.content.res.TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val value: android.content.res.ColorStateList? =
                    (primary as Context).getColorStateList(resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return (secondary as android.content.res.TypedArray).getColorStateList(index)
    }

    /**
     * Returns -1 until selectExtractor has stored an input.
     */
    fun getPosition(): Long {
        val input: ExtractorInput? = tertiary as ExtractorInput?
        return if (input != null) input.getPosition() else -1
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    fun getDimensionPixelOffset2(index: Int, defValue: Int): Int {
        return (secondary as android.content.res.TypedArray).getDimensionPixelOffset(index, defValue)
    }

    fun getDimensionPixelSize2(index: Int, defValue: Int): Int {
        return (secondary as android.content.res.TypedArray).getDimensionPixelSize(index, defValue)
    }

    /**
     * Kind 3 lists the nine strengths of the Variable in primary inside brackets, followed by the
     * variable itself; other kinds use the default text.
     */
    override fun toString(): String {
        when (kind) {
            3 -> {
                val variable = primary as Variable?
                var text = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        text = StringBuilders.builderOf(text).append(variable.strengths[i]).append(" ")
                            .toString()
                    }
                }
                return StringBuilders.builderWithSuffix(text, "] ").append(variable).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Same order as getColorStateList2, but a found id returns the CompatResources result even
     * when it is null.
     */
    fun getDrawable2(index: Int): Drawable? {
        if ((secondary as android.content.res.TypedArray).hasValue(index)) {
            val resourceId: Int = (secondary as android.content.res.TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                return CompatResources.getDrawable(primary as Context, resourceId)
            }
        }
        return (secondary as android.content.res.TypedArray).getDrawable(index)
    }

    /**
     * Unlike getDrawable2 there is no fallback to the array: a missing attribute or id 0 gives
     * null, and lookups go through the shared DrawableManager under its lock.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        if ((secondary as android.content.res.TypedArray).hasValue(index)) {
            val resourceId = (secondary as android.content.res.TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val drawableManager = DrawableManager.get()

                val context = primary as Context
                synchronized(drawableManager) {
                    return drawableManager.resourceManager.getDrawable(context, resourceId, true)
                }
            }
        }
        return null
    }

    /**
     * Once the flag is set, the lock section returns tertiary; otherwise the supplier loads the
     * constructor and a missing class sets the flag. A null constructor gives null, and other
     * failures are wrapped and rethrown.
     */
    fun createExtractor(vararg args: Any?): Extractor? {
        val constructor: Constructor<*>? = synchronized(secondary as AtomicBoolean) {
            if ((secondary as AtomicBoolean).get()) {
                tertiary as Constructor<*>?
            } else {
                try {
                    (primary as ExtensionConstructorSupplier).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    tertiary as Constructor<*>?
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Returns null for a missing resource id or a restricted context; the TypedValue in tertiary
     * is created once and then reused.
     */
    fun loadFont(index: Int, style: Int, fontCallback: FontCallback): Typeface? {
        val id: Int = (secondary as android.content.res.TypedArray).getResourceId(index, 0)
        var typeface: Typeface? = null
        if (id == 0) {
            return null
        }
        var value = tertiary as TypedValue?
        if (value == null) {
            value = TypedValue()
            tertiary = value
        }
        val context = primary as Context
        if (!context.isRestricted) {
            val resources = context.resources
            // Resolving references makes value.string the final file path that the private
            // overload checks.
            resources.getValue(id, value, true)
            typeface = loadFont(context, resources, value, id, style, fontCallback)
        }
        return typeface
    }

    private fun loadFont(
        context: Context,
        wrapper: Resources,
        value: TypedValue,
        id: Int,
        style: Int,
        fontCallback: FontCallback
    ): Typeface? {
        val string = value.string
        // A resource without a string value is not a font file and is reported with its name and
        // hex id.
        if (string == null) {
            throw Resources.NotFoundException(
                "Resource \"" + wrapper.getResourceName(id) + "\" ("
                        + Integer.toHexString(id) + ") is not a Font: " + value
            )
        }
        val file = string.toString()
        // Only paths under res/ are loaded; any other path reports failure to the callback and
        // returns null.
        if (!file.startsWith("res/")) {
            fontCallback.onFailed()
            return null
        }
        val cache = TypefaceLoader.cache
        // The key combines the resources, id, path, asset cookie and style, so each style of a
        // font is cached on its own.
        val key = TypefaceLoader.cacheKey(
            wrapper, id, file, value.assetCookie, style)
        var typeface: Typeface? = cache.get(key) as Typeface?
        if (typeface != null) {
            fontCallback.onRetrieved(typeface)
            return typeface
        }

        try {
            val isXml = file.lowercase().endsWith(".xml")
            // XML resources describe a family resolved by fromFamily, which gets the callback;
            // plain files load directly and are cached and reported here.
            if (isXml) {
                val parser = wrapper.getXml(id)
                val familyEntries = FontXmlParser.parse(parser, wrapper)
                if (familyEntries == null) {
                    Log.e(
                        "ResourcesCompat", "Failed to find font-family tag"
                    )
                    fontCallback.onFailed()
                    return null
                }
                typeface = TypefaceLoader.fromFamily(
                    context,
                    familyEntries,
                    wrapper,
                    id,
                    file,
                    value.assetCookie,
                    style,
                    fontCallback
                )
            } else {
                typeface = TypefaceLoader.impl.fromFontFile(context, wrapper, id, file, style)
                if (typeface != null) {
                    cache.put(
                        TypefaceLoader.cacheKey(
                            wrapper, id,
                            file, value.assetCookie, style
                        ), typeface
                    )
                }
                if (typeface != null) {
                    fontCallback.onRetrieved(typeface)
                } else {
                    fontCallback.onFailed()
                }
            }
            // Parse and read errors are logged and fall through to the failure callback below.
            return typeface
        } catch (e: XmlPullParserException) {
            Log.e("ResourcesCompat", "Failed to parse xml resource " + file, e)
        } catch (e: IOException) {
            Log.e("ResourcesCompat", "Failed to read xml resource " + file, e)
        }
        fontCallback.onFailed()
        return null
    }

    /**
     * Kind 17 resets the buffered stream and lets HeaderParsers try the parsers on it; other kinds
     * try each parser on a fresh stream over the rewound descriptor and return the first result
     * that is not UNKNOWN.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageType {
        when (kind) {
            17 -> {
                val parsers = tertiary as List<*>
                val rewinder = primary as StreamRewinder
                (rewinder.stream as RecyclableBufferedInputStream).reset()
                val stream = rewinder.stream as RecyclableBufferedInputStream
                return HeaderParsers.getType(secondary as ArrayPool, stream, parsers)
            }
            else -> {
                val parsers = secondary as List<*>
                val rewinder = tertiary as StreamRewinder
                val arrayPool = primary as ArrayPool
                val size = parsers.size
                var i = 0
                // Each parser reads from a fresh stream over the rewound descriptor.
                while (true) {
                    if (i >= size) {
                        // An empty parser list, or one where every parser answers UNKNOWN, ends
                        // here.
                        return ImageType.UNKNOWN
                    }
                    val parser = parsers[i] as HeaderParser
                    var stream: RecyclableBufferedInputStream? = null
                    val type: ImageType = try {
                        val opened = RecyclableBufferedInputStream(
                            FileInputStream(rewinder.rewind().fileDescriptor), arrayPool
                        )
                        stream = opened
                        parser.getType(opened)
                    } catch (e: Throwable) {
                        // On any error the stream is closed and the descriptor rewound before the
                        // error is rethrown.
                        if (stream != null) {
                            try {
                                stream.close()
                            } catch (closeError: IOException) {
                            }
                        }
                        rewinder.rewind()
                        throw e
                    }
                    try {
                        stream?.close()
                    } catch (e: IOException) {
                    }
                    // Rewinding after each parser lets the next one read from the start of the
                    // descriptor.
                    rewinder.rewind()
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                    i++
                }
            }
        }
    }

    fun getInt2(index: Int, defValue: Int): Int {
        return (secondary as android.content.res.TypedArray).getInt(index, defValue)
    }
}

/*
 * Combines many unrelated jobs in one class: an integer kind in a and two untyped slots b and c,
 * filled by the constructors, which each method casts to the type it expects. The jobs include
 * JSON writing through a JsonWriter in b with an object serializer in c, a name-ordered registry
 * of class pairs, header list editing, reference-counted lock release with a small entry pool,
 * posting operation states, parsing a transport-stream program table, and packing event messages
 * into a reused byte buffer. A method works only on an instance built by the constructor that
 * filled b and c with its types; on any other instance its casts fail. B() shares one lazily built
 * instance.
 */
package io.sentry

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException

import com.google.ads.interactivemedia.v3.impl.data.zzbr
import com.google.ads.interactivemedia.v3.internal.zzes
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.auth.zze
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

import io.sentry.protocol.SentryPackage
import io.sentry.vendor.gson.stream.JsonWriter

import ads.AnalyticsEvent
import ads.ErrorListener
import auth.AuthUtil
import auth.BinderCall
import autherror.AuthException
import bitmap.BitmapResource
import bitmappool.BitmapPool
import callback.TaskCallback
import config.Options
import decoder.BitmapPoolCopyPool
import decoder.ContextDecoder
import encode.EncodeOptions
import encode.ResourceEncoder
import engine.Resource
import extractor.ExtractorOutput
import factory.Factory
import fidoapi.ConnectionSettings
import future.StateHandler
import headers.HeaderList
import inject.Provider
import keys.KeyParameters
import keys.KeyVariant
import lock.LockEntry
import lock.LockPool
import media.BitReader
import media.ByteSource
import media.ExtractorInput
import metadata.EventMessage
import operation.FailureState
import operation.SuccessState
import operation.LoadState
import registry.ClassPair
import state.OperationState
import text.StringUtil
import ts.CacheOutput
import ts.PesStreamReader
import ts.SectionPayloadReader
import ts.SectionReader
import ts.TsDemuxer

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Writer
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Properties
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArraySet

class o3_2 : SectionPayloadReader, LoadState, ResourceEncoder<Any?>, Factory<Any?>, BinderCall<Any?>,
    RemoteCall<Any?, Any?>, ObjectConstructor<Any?>, ObjectWriter {
    /**
     * Kind tag stored by every constructor; after construction only toString() reads it, where 11
     * selects the error-listener form.
     */
    @JvmField
    var a: Int = 0
    @JvmField
    var b: Any? = null
    @JvmField
    var c: Any? = null

    /**
     * Stores only the kind; the second argument is not kept, so b and c stay null.
     */
    constructor(kind: Int, n3: n3_2?) {
        a = kind
    }

    constructor(kind: Int, b: Any?, c: Any?) {
        a = kind
        this.b = b
        this.c = c
    }

    /**
     * Kind 20 keeps the looper in b and a Handler bound to that looper in c.
     */
    constructor(mainLooper: Looper) {
        a = 20
        this.b = mainLooper
        c = Handler(mainLooper)
    }

    constructor(c: Any?, kind: Int) {
        a = kind
        this.c = c
    }

    /**
     * Kind 11 starts b as a synchronized listener list read by I() and toString(); c is the
     * optional tracker that I() forwards events to.
     */
    constructor(c: zzes?) {
        a = 11
        b = Collections.synchronizedList(ArrayList<Any?>(1))
        this.c = c
    }

    /**
     * Uses the main looper.
     */
    constructor() : this(Looper.getMainLooper())

    /**
     * Kind 23 builds the JSON writer in b used by every ObjectWriter override and a serializer in
     * c limited to maxDepth.
     */
    constructor(writer: Writer, maxDepth: Int) {
        a = 23
        b = JsonWriter(writer)
        c = JsonObjectSerializer(maxDepth)
    }

    // The kind selects which pair of backing objects this instance holds.
    constructor(kind: Int, options: Options?) {
        a = kind
        // Examples of the kinds: 10 gives the name list and bucket map used by C() and D(), 8 the
        // lock map and pool used by H(), 22 the header list used by E(), 3 the stream pair used by
        // y(), and any unlisted kind, including the 0 used by B(), two CopyOnWriteArraySets.
        if (kind != 3) {
            if (kind != 5) {
                if (kind != 10) {
                    if (kind != 12) {
                        if (kind != 17) {
                            if (kind != 22) {
                                if (kind != 7) {
                                    if (kind != 8) {
                                        b = CopyOnWriteArraySet<Any?>()
                                        c = CopyOnWriteArraySet<Any?>()
                                        return
                                    }
                                    b = HashMap<Any?, Any?>()
                                    c = LockPool(0)
                                    return
                                }
                                b = HashMap<Any?, Any?>()
                                c = HashMap<Any?, Any?>()
                                return
                            }
                            c = HeaderList(6)
                            return
                        }
                        // Kind 17 leaves the key size unset, so v() throws until b is assigned,
                        // while the variant starts at its default.
                        b = null
                        c = KeyVariant.DEFAULT
                        return
                    }
                    // Kind 12 leaves both slots null.
                    return
                }
                b = ArrayList<Any?>()
                c = HashMap<Any?, Any?>()
                return
            }
            b = androidx.lifecycle.MutableLiveData<Any?>()
            c = StateHandler()
            // Publishes IN_PROGRESS at once so the LiveData holds a state before any result
            // arrives.
            G(LoadState.IN_PROGRESS)
            return
        }
        // The DataOutputStream in c writes into the buffer in b, so y() can reset b and read back
        // just what it wrote.
        b = ByteArrayOutputStream(512)
        c = DataOutputStream(b as ByteArrayOutputStream)
    }

    /**
     * Ignores its argument and builds the kind-17 key-parameter holder.
     */
    constructor(options: Options?) : this(17, null as Options?)

    /**
     * Kind 4 keeps a 4-byte BitReader that consume() reuses for every program entry; c is the
     * demuxer whose reader map consume() fills.
     */
    constructor(demuxer: TsDemuxer) {
        a = 4
        c = demuxer
        b = BitReader(ByteArray(4), 0, null)
    }

    /**
     * Caches the Callable's result in b, so it runs again only while it keeps returning null; with
     * no bytes from either source an empty array is returned.
     */
    @Throws(Exception::class)
    fun A(): ByteArray {
        if (b == null) {
            val callable = c as Callable<*>?
            if (callable != null) {
                b = callable.call() as ByteArray?
            }
        }
        return b as ByteArray? ?: ByteArray(0)
    }

    /**
     * Returns the bucket for name, creating it if absent, and records the name once in b so D()
     * visits buckets in first-registration order; synchronized with D() so the list and map change
     * together.
     */
    @Synchronized
    fun C(name: String?): MutableList<Any?> {
        val names = b as MutableList<String?>
        if (!names.contains(name)) {
            names.add(name)
        }
        var list = (c as MutableMap<String?, MutableList<Any?>?>)[name]
        if (list == null) {
            list = ArrayList()
            (c as MutableMap<String?, MutableList<Any?>?>)[name] = list
        }
        return list
    }

    /**
     * Collects distinct resource classes, in bucket order, from entries that accept dataClass as
     * input and produce a subtype of resourceClass. Example: with resourceClass Object, every
     * entry whose dataClass is a supertype of the given class adds its resourceClass once; names
     * without a bucket are skipped.
     */
    @Synchronized
    fun D(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (name in b as List<String?>) {
            val entries = (c as Map<String?, List<ClassPair>?>)[name] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !list.contains(entry.resourceClass)
                ) {
                    list.add(entry.resourceClass)
                }
            }
        }
        return list
    }

    /**
     * Leaves exactly one value for name: all earlier pairs whose name matches ignoring case are
     * removed, then the new pair is appended at the end.
     */
    fun E(name: String, value: String?) {
        val headers = c as HeaderList
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        var i = 0
        for (index in 0 until name.length) {
            val character = name[index]
            // Only printable ASCII other than the space is allowed. The space, control characters
            // below it, DEL and everything above it are rejected, including non-ASCII letters.
            if (character <= '\u0020' || character >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header name: %s", character.code, index, name
                    )
                )
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        // Values may contain the space but no other character below it, nor DEL or anything above
        // DEL.
        for (index in 0 until value.length) {
            val character = value[index]
            if (character <= '\u001f' || character >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header value: %s", character.code, index, value
                    )
                )
            }
        }
        // The list alternates name and value, so i visits names only; after removing a pair, i -=
        // 2 cancels the step so the pair shifted into i is checked. Example: [A,1,b,2] with name
        // "a" removes A,1 and then checks b at index 0.
        while (i < headers.namesAndValues.size) {
            if (name.equals(headers.namesAndValues[i] as String?, true)) {
                headers.namesAndValues.removeAt(i)
                headers.namesAndValues.removeAt(i)
                i -= 2
            }
            i += 2
        }
        headers.namesAndValues.add(name)
        // Trims characters at or below space from both ends; the name is stored with the case it
        // was given.
        headers.namesAndValues.add(value.trim { it <= ' ' })
    }

    /**
     * Treats b as a file path and returns its properties, or null when it is not a readable
     * regular file or reading throws IOException, which is logged through the ILogger in c.
     */
    fun F(): Properties? {
        return try {
            val file = File(b as String)
            if (file.isFile && file.canRead()) {
                val properties: Properties
                // use closes the stream and the file stream under it even when load() throws.
                BufferedInputStream(FileInputStream(file)).use { stream ->
                    properties = Properties()
                    properties.load(stream)
                }
                properties
            } else {
                null
            }
        } catch (e: IOException) {
            (c as ILogger).log(SentryLevel.ERROR, e, "Failed to load Sentry configuration from file: %s", b as String)
            null
        }
    }

    /**
     * Every state is posted. Only SuccessState and FailureState complete the handler, the first with a
     * value and the second with its throwable.
     */
    fun G(state: OperationState?) {
        (b as androidx.lifecycle.MutableLiveData<Any?>).postValue(state)
        // postValue hands the state to the LiveData's observers on the main thread later, while
        // the handler is completed here on the calling thread.
        if (state is SuccessState) {
            (c as StateHandler).set(state)
        } else if (state is FailureState) {
            (c as StateHandler).setException(state.throwable)
        }
    }

    /**
     * Drops one holder's interest in key's lock under this object's monitor; at zero the entry
     * leaves the map in b and may go to the pool in c, and the lock itself is unlocked after the
     * monitor is released.
     */
    fun H(key: String?) {
        val entry: LockEntry
        synchronized(this) {
            val obtained = (b as Map<String?, Any?>)[key]
            OperationState.checkNotNull(obtained)
            entry = obtained as LockEntry
            val count = entry.interestedThreads
            // A missing key fails the null check above; a count below 1 means a release with no
            // matching acquire.
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + key +
                        ", interestedThreads: " + entry.interestedThreads
                )
            }
            entry.interestedThreads = count - 1
            if (entry.interestedThreads == 0) {
                val removed = (b as MutableMap<String?, Any?>).remove(key) as LockEntry
                // Reference check that the map still held this same entry under key.
                if (removed != entry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + entry +
                            ", but actually removed: " + removed + ", safeKey: " + key
                    )
                }
                val pool = c as LockPool
                synchronized(pool.locks) {
                    // The pool keeps at most 10 spare entries and drops the rest; its queue is
                    // guarded by its own lock, not by this object's monitor.
                    if (pool.locks.size < 10) {
                        pool.locks.offer(removed)
                    }
                }
            }
        }
        // The local reference keeps the unlock working even though the entry may already be out of
        // the map or reused from the pool.
        entry.lock.unlock()
    }

    /**
     * Calls each listener in b in list order, then, when c holds a tracker, passes the event to it
     * stamped with the current wall-clock time.
     */
    fun I(event: AnalyticsEvent?) {
        for (listener in b as List<ErrorListener>) {
            listener.onError(event)
        }
        val tracker = c as zzes?
        if (tracker != null) {
            tracker.f(zzbr.d(System.currentTimeMillis(), null, null, event, null, zzes.c()))
        }
    }

    // Reads the program association table and registers a reader for every program map PID.
    override fun consume(data: ByteSource) {
        // The table id must be 0, and the high bit of the next byte must be set; otherwise the
        // section is ignored, and the six skipped bytes finish the header.
        if (data.readUnsignedByte() != 0) {
            return
        }
        if ((data.readUnsignedByte() and 0x80) == 0) {
            return
        }
        data.skipBytes(6)
        // Each program entry is 4 bytes, so 12 remaining bytes give 3 entries; a remainder under 4
        // bytes is not read.
        val count = (data.limit - data.position) / 4
        for (index in 0 until count) {
            val reader = b as BitReader
            data.readBytes(reader.data, 0, 4)
            reader.setPosition(0)
            // Entry layout: a 16-bit program number, 3 reserved bits, then a 13-bit PID.
            val programNumber = reader.readBits(16)
            reader.skipBits(3)
            // Program number 0 points to network information, so its PID is skipped rather than
            // registered.
            if (programNumber == 0) {
                reader.skipBits(13)
            } else {
                val pid = reader.readBits(13)
                // An already mapped PID keeps its reader, so a repeated table does not count it in
                // pmtCount again.
                if ((c as TsDemuxer).mapPidToPayloadReader.get(pid) == null) {
                    val demuxer = c as TsDemuxer
                    demuxer.mapPidToPayloadReader.put(pid, SectionReader(PesStreamReader(demuxer, pid)))
                    demuxer.pmtCount++
                }
            }
        }
        val demuxer = c as TsDemuxer
        // Outside mode 2 the table reader at PID 0 is dropped after one table; in mode 2 it stays
        // to read later tables.
        if (demuxer.mode != 2) {
            demuxer.mapPidToPayloadReader.remove(0)
        }
    }

    /**
     * Wraps the completion source in a callback and passes it, with the settings in c, to the
     * service held by the client.
     */
    override fun accept(client: Any?, source: TaskCompletionSource<Any?>) {
        val settings = c as ConnectionSettings?
        val callback = TaskCallback(source)
        ((client as zzp).service as zzs).zzc(callback, settings)
    }

    /**
     * Resolves both providers on every call and returns a new decoder; the provider in c must
     * yield a BitmapPoolCopyPool.
     */
    override fun get(): Any? {
        val context = (b as Provider<*>).get() as Context
        val pool = (c as Provider<*>).get()
        return ContextDecoder(context, pool as BitmapPoolCopyPool)
    }

    /**
     * No setup is done; consume() relies only on what the constructor put in b and c.
     */
    override fun init(input: ExtractorInput?, output: ExtractorOutput?, cacheOutput: CacheOutput?) {}

    /**
     * Writes any pending name, lets the writer add the separator for the current scope, then
     * writes the decimal text; returns this so calls chain.
     */
    override fun value(value: Long): ObjectWriter {
        val writer = b as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.write(value.toString())
        return this
    }

    /**
     * Text comes from Double.toString, so 1.0 writes "1.0" and 1e10 writes "1.0E10".
     */
    override fun value(value: Double): ObjectWriter {
        val writer = b as JsonWriter
        writer.writeDeferredName()
        // NaN and infinities are rejected unless the flag set by setLenient() is on.
        if (!writer.lenient && (value.isNaN() || value.isInfinite())) {
            throw IllegalArgumentException("Numeric values must be finite, but was $value")
        }
        writer.beforeValue()
        writer.out.append(value.toString())
        return this
    }

    override fun setLenient(lenient: Boolean) {
        (b as JsonWriter).lenient = lenient
    }

    /**
     * Delegates to the encoder in c.
     */
    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return (c as ResourceEncoder<Any?>).getEncodeStrategy(options)
    }

    /**
     * Null goes through nullValue(), which also handles any pending name; otherwise string()
     * writes the text after the name and separator.
     */
    override fun value(value: String?): ObjectWriter {
        val writer = b as JsonWriter
        if (value == null) {
            writer.nullValue()
        } else {
            writer.writeDeferredName()
            writer.beforeValue()
            writer.string(value)
        }
        return this
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource tied to the pool in b and lets the encoder
     * in c write it with the same file and options; the resource must hold a BitmapDrawable.
     */
    override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean {
        val resource = data as Resource<*>
        return (c as ResourceEncoder<Any?>).encode(
            BitmapResource((resource.get() as BitmapDrawable).bitmap, b as BitmapPool),
            file,
            options
        )
    }

    /**
     * Calls the service behind binder with the string in b and bundle in c; a null reply is logged
     * and raised as IOException, a reply whose booleanResult is false or missing raises
     * AuthException with its Error text, and success returns null.
     */
    @Throws(RemoteException::class, IOException::class, AuthException::class)
    override fun exec(binder: IBinder): Any? {
        val bundle: BaseBundle? = zze.zzb(binder).zzd(b as String?, c as Bundle?)
        if (bundle == null) {
            AuthUtil.logger.error("Service call returned null.")
            throw IOException("Service unavailable.")
        }
        val error = bundle.getString("Error")
        if (!bundle.getBoolean("booleanResult")) {
            throw AuthException(error, 1)
        }
        return null
    }

    /**
     * Closes the object scope opened by beginObject() with '}'.
     */
    override fun endObject(): ObjectWriter {
        (b as JsonWriter).close(3, 5, '}')
        return this
    }

    override fun value(value: Boolean): ObjectWriter {
        val writer = b as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        val s = if (value) "true" else "false"
        writer.out.write(s)
        return this
    }

    /**
     * Writes the pending name and separator, then pushes scope 3; a full stack doubles, so a full
     * 32-entry stack grows to 64.
     */
    override fun beginObject(): ObjectWriter {
        val writer = b as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        val size = writer.stackSize
        val stack = writer.stack
        if (size == stack.size) {
            writer.stack = Arrays.copyOf(stack, size * 2)
        }
        // Scope 3 is the one endObject() closes with '}'.
        writer.stack[writer.stackSize++] = 3
        // 123 is the code for '{'.
        writer.out.write(123)
        return this
    }

    /**
     * Checks the toString form, so any Number type printing Infinity, -Infinity or NaN is rejected
     * unless lenient; any other text is written unchanged.
     */
    override fun value(number: Number?): ObjectWriter {
        val writer = b as JsonWriter
        if (number == null) {
            writer.nullValue()
        } else {
            writer.writeDeferredName()
            val s = number.toString()
            if (!writer.lenient && (s == "-Infinity" || s == "Infinity" || s == "NaN")) {
                throw IllegalArgumentException("Numeric values must be finite, but was $number")
            }
            writer.beforeValue()
            writer.out.append(s)
        }
        return this
    }

    /**
     * After the name and separator only a newline is written; no value text follows.
     */
    override fun jsonValue(): ObjectWriter {
        val writer = b as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        writer.out.append("\n")
        return this
    }

    /**
     * Hands any object to the serializer in c, which writes back through this writer.
     */
    override fun value(logger: ILogger, value: Any?): ObjectWriter {
        (c as JsonObjectSerializer).serialize(this, logger, value)
        return this
    }

    /**
     * Same as the primitive overload, but null writes a JSON null.
     */
    override fun value(value: Boolean?): ObjectWriter {
        val writer = b as JsonWriter
        if (value == null) {
            writer.nullValue()
        } else {
            writer.writeDeferredName()
            writer.beforeValue()
            val s = if (value) "true" else "false"
            writer.out.write(s)
        }
        return this
    }

    /**
     * Adds a name/version package to the set in c, a CopyOnWriteArraySet for the default kind.
     */
    fun r(name: String, version: String) {
        (c as MutableSet<Any?>).add(SentryPackage(name, version))
    }

    override fun nullValue(): ObjectWriter {
        (b as JsonWriter).nullValue()
        return this
    }

    /**
     * Closes the array scope opened by beginArray() with ']'.
     */
    override fun endArray(): ObjectWriter {
        (b as JsonWriter).close(1, 2, ']')
        return this
    }

    /**
     * Only kind 11 prints its listener list; every other kind uses Object's form.
     */
    override fun toString(): String {
        return when (a) {
            11 -> StringUtil.concat("ErrorListenerSupport [errorListeners=", (b as List<*>?).toString(), "]")
            else -> super.toString()
        }
    }

    /**
     * Stores the name as pending until the next value or begin call writes it; a second name
     * before a value, or a name when the scope stack is empty, throws.
     */
    override fun name(name: String?): ObjectWriter {
        val writer = b as JsonWriter
        if (name == null) {
            throw NullPointerException("name == null")
        }
        if (writer.deferredName != null) {
            throw IllegalStateException()
        }
        if (writer.stackSize == 0) {
            throw IllegalStateException("JsonWriter is closed.")
        }
        writer.deferredName = name
        return this
    }

    /**
     * Builds key parameters from the size in b and the variant in c; b must be assigned first,
     * since kind 17 starts it as null.
     */
    @Throws(GeneralSecurityException::class)
    fun v(): KeyParameters {
        val keySize = b as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if (c == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        return KeyParameters(keySize, c as KeyVariant)
    }

    /**
     * Mirrors beginObject() but pushes scope 1 and writes '['.
     */
    override fun beginArray(): ObjectWriter {
        val writer = b as JsonWriter
        writer.writeDeferredName()
        writer.beforeValue()
        val size = writer.stackSize
        val stack = writer.stack
        if (size == stack.size) {
            writer.stack = Arrays.copyOf(stack, size * 2)
        }
        // Scope 1 is the one endArray() closes with ']'.
        writer.stack[writer.stackSize++] = 1
        // 91 is the code for '['.
        writer.out.write(91)
        return this
    }

    /**
     * Clears both slots; any method that casts b or c afterwards gets null.
     */
    fun x() {
        b = null
        c = null
    }

    /**
     * Packs a message as identifier, zero byte, language or nothing, zero byte, two big-endian
     * 8-byte longs, then the raw hash bytes. writeBytes keeps only each char's low byte, so
     * identifier "ab" with no language starts a, b, 0, 0, followed by 16 long bytes.
     */
    fun y(message: EventMessage): ByteArray {
        (b as ByteArrayOutputStream).reset()
        try {
            val dataOutputStream = c as DataOutputStream
            dataOutputStream.writeBytes(message.identifier)
            dataOutputStream.writeByte(0)
            dataOutputStream.writeBytes(message.language ?: "")
            dataOutputStream.writeByte(0)
            dataOutputStream.writeLong(message.userID)
            dataOutputStream.writeLong(message.timestamp)
            dataOutputStream.write(message.dataToHash)
            dataOutputStream.flush()
            return (b as ByteArrayOutputStream).toByteArray()
        } catch (e: IOException) {
            // Wrapped because this method declares no checked exceptions.
            throw RuntimeException(e)
        }
    }

    /**
     * Always throws, using the string in b as the message.
     */
    override fun construct(): Any? {
        throw JsonIOException(b as String?)
    }

    companion object {
        /**
         * Shared instance created on first use by B().
         */
        @Volatile
        @JvmField
        var d: o3_2? = null

        /**
         * Double-checked locking: the volatile read skips the lock once d is set, and the second
         * check inside the class lock stops two threads from each creating one. Kind 0 takes the
         * default branch, giving two CopyOnWriteArraySets.
         */
        @JvmStatic
        fun B(): o3_2? {
            if (d == null) {
                synchronized(o3_2::class.java) {
                    if (d == null) {
                        d = o3_2(0, null as Options?)
                    }
                }
            }
            return d
        }
    }
}

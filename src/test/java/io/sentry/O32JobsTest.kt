/*
 * Runs plain JVM tests of o3_2 built for jobs that need no Android: a package registry singleton,
 * event message encoding, a lock pool, a decoder registry, error listener fan-out, key parameter
 * checks, header setting, a JSON writer, a lazily computed byte array, properties loading and a
 * constructor that always throws. kind(i) builds an instance from an int and a null Options, while
 * other tests use other constructor argument lists. Many tests reach into fields b and c directly
 * to seed or inspect state.
 */
package io.sentry

import ads.ErrorListener
import com.google.ads.interactivemedia.v3.impl.data.zzbr
import com.google.ads.interactivemedia.v3.internal.zzes
import com.google.gson.JsonIOException
import config.Options
import headers.HeaderList
import io.sentry.protocol.SentryPackage
import keys.KeyVariant
import lock.LockEntry
import lock.LockPool
import metadata.EventMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import registry.ClassPair
import java.io.File
import java.io.StringWriter
import java.security.GeneralSecurityException
import java.util.concurrent.Callable
import java.util.concurrent.locks.ReentrantLock

/** Jobs of o3_2 that need no Android, with the rules they rest on. */
class O32JobsTest {
    private fun kind(i: Int) = o3_2(i, null as Options?)

    /**
     * Runs block against an o3_2 wrapping a fresh StringWriter and returns the writer's text as
     * block leaves it. The exception tests rely on the first failing call throwing out of block.
     */
    private fun json(block: o3_2.() -> Unit): String {
        val out = StringWriter()
        o3_2(out, 3).block()
        return out.toString()
    }

    @Test fun packageRegistrySingleton() {
        // Clears the static d first, so the same-instance check does not depend on earlier tests.
        o3_2.d = null
        val registry = o3_2.B()!!
        assertSame(registry, o3_2.B())
        // Registering the same name and version twice leaves one entry, because c compares as a
        // set of SentryPackage values.
        registry.r("maven:a", "1")
        registry.r("maven:a", "1")
        registry.r("maven:b", "2")
        assertEquals(setOf(SentryPackage("maven:a", "1"), SentryPackage("maven:b", "2")), registry.c)
    }

    @Test fun encodesEventMessage() {
        val encoder = kind(3)
        // The first message is encoded and discarded, and the expected bytes show nothing of it
        // carries into the second result.
        encoder.y(EventMessage("old", "en", 9, 9, byteArrayOf(1)))
        val bytes = encoder.y(EventMessage("id", null, 1, 258, byteArrayOf(7)))
        assertArrayEquals(byteArrayOf('i'.code.toByte(), 'd'.code.toByte(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 1,
            0, 0, 0, 0, 0, 0, 1, 2, 7), bytes)
    }

    @Test fun releasesLockIntoPool() {
        val locks = kind(8)
        // The entry's lock is held by this thread with one interested thread, which is the state H
        // expects when releasing.
        val entry = LockEntry().apply { lock.lock(); interestedThreads = 1 }
        @Suppress("UNCHECKED_CAST") (locks.b as MutableMap<String, Any>)["k"] = entry
        // After H, the map is empty, the entry sits in the pool in c and the lock is no longer
        // held.
        locks.H("k")
        assertEquals(emptyMap<String, Any>(), locks.b)
        assertSame(entry, (locks.c as LockPool).locks.peek())
        assertFalse((entry.lock as ReentrantLock).isHeldByCurrentThread)
    }

    @Test fun lockReleaseWhenNotHeld() {
        val locks = kind(8)
        // An unknown key throws NullPointerException. A known entry whose lock was never taken
        // throws IllegalStateException.
        assertThrows(NullPointerException::class.java) { locks.H("missing") }
        @Suppress("UNCHECKED_CAST") (locks.b as MutableMap<String, Any>)["k"] = LockEntry()
        assertThrows(IllegalStateException::class.java) { locks.H("k") }
    }

    @Test fun decoderRegistryBuckets() {
        val registry = kind(10)
        // Buckets keep the order in which names were first requested, and a repeated C call for a
        // name adds to the same list.
        registry.C("first").add(ClassPair(Object::class.java, String::class.java))
        registry.C("second").add(ClassPair(CharSequence::class.java, StringBuilder::class.java))
        registry.C("second").add(ClassPair(Number::class.java, Integer::class.java))
        registry.C("first").add(ClassPair(String::class.java, String::class.java))
        assertEquals(listOf("first", "second"), registry.b)
        // The expected list keeps one String even though two pairs in first have String as their
        // second class. The Number pair contributes nothing, so results are deduplicated and
        // filtered.
        assertEquals(listOf(String::class.java, StringBuilder::class.java),
            registry.D(String::class.java, CharSequence::class.java))
    }

    @Test fun errorFanOutAndText() {
        val tracker = zzes()
        val support = o3_2(tracker)
        // toString lists the listeners in b, which is empty here.
        assertEquals("ErrorListenerSupport [errorListeners=[]]", support.toString())
        val heard = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST") (support.b as MutableList<Any>).add(ErrorListener { heard.add(it) })
        val event = ads.AnalyticsEvent()
        support.I(event)
        assertEquals(listOf(event), heard)
        assertSame(event, (tracker.reported.single() as zzbr).event)
    }

    @Test fun keyParameters() {
        val builder = o3_2(null as Options?)
        // Only the key size is set. c keeps its constructed value, which builds the DEFAULT
        // variant.
        builder.b = 32
        val parameters = builder.v()
        assertEquals(32, parameters.keySize)
        assertSame(KeyVariant.DEFAULT, parameters.variant)
    }

    @Test fun keyParametersRefusals() {
        val builder = kind(17)
        // The size error appears while c is still set, so the key size is checked before the
        // variant.
        assertEquals("Key size is not set", assertThrows(GeneralSecurityException::class.java) { builder.v() }.message)
        builder.b = 16
        builder.c = null
        assertEquals("Variant is not set", assertThrows(GeneralSecurityException::class.java) { builder.v() }.message)
    }

    @Test fun setsHeaderReplacingOthers() {
        val headers = kind(22)
        // A name matching case-insensitively replaces all earlier ones. The latest casing is
        // appended at the end and the value is trimmed, so Host and host vanish, X stays first and
        // HOST d follows.
        headers.E("Host", "a")
        headers.E("X", "c")
        headers.E("host", "b")
        headers.E("HOST", " d ")
        assertEquals(listOf("X", "c", "HOST", "d"), (headers.c as HeaderList).namesAndValues)
    }

    @Test fun headerBadCharacters() {
        val headers = kind(22)
        // An empty name, a non-ASCII name (the message gives the hex code and index), a null value
        // and a tab inside a value are each refused, and none is stored.
        assertThrows(IllegalArgumentException::class.java) { headers.E("", "v") }
        assertEquals("Unexpected char 0xe9 at 1 in header name: né",
            assertThrows(IllegalArgumentException::class.java) { headers.E("né", "v") }.message)
        assertEquals("value == null", assertThrows(IllegalArgumentException::class.java) { headers.E("n", null) }.message)
        assertThrows(IllegalArgumentException::class.java) { headers.E("n", "a\tb") }
        assertEquals(emptyList<String>(), (headers.c as HeaderList).namesAndValues)
    }

    @Test fun writesJson() {
        // A no-op logger, required by the value overload that serializes the map and list.
        val logger = ILogger { _, _, _, _ -> }
        // Both value(null as Boolean?) and nullValue() write null, and the quote inside x"y is
        // escaped.
        assertEquals("{\"a\":1,\"b\":[\"x\\\"y\",true,null,null,2.5],\"c\":{\"k\":[1,\"v\"]}}", json {
            beginObject(); name("a"); value(1L); name("b")
            beginArray(); value("x\"y"); value(true); value(null as Boolean?); nullValue(); value(2.5); endArray()
            name("c"); value(logger, mapOf("k" to listOf(1, "v"))); endObject()
        })
    }

    @Test fun jsonWriterNestingNamesNulls() {
        assertEquals("{\"n\":null,\"m\":null}", json {
            beginObject(); name("n"); value(null as String?); name("m"); value(null as Number?); endObject()
        })
        // Closing an array as an object, two names in a row, a name outside an object and a null
        // name all throw.
        assertThrows(IllegalStateException::class.java) { json { beginArray(); endObject() } }
        assertThrows(IllegalStateException::class.java) { json { beginObject(); name("a"); name("b") } }
        assertThrows(IllegalStateException::class.java) { json { name("top"); value(1L) } }
        assertThrows(NullPointerException::class.java) { json { beginObject(); name(null) } }
        // Setting stackSize to 0 makes the writer treat itself as closed on its next call.
        val closed = o3_2(StringWriter(), 3)
        (closed.b as io.sentry.vendor.gson.stream.JsonWriter).stackSize = 0
        assertEquals("JsonWriter is closed.", assertThrows(IllegalStateException::class.java) { closed.name("a") }.message)
    }

    @Test fun jsonLenientNumbers() {
        // Strict mode refuses NaN and infinities, including through the Number overload. Lenient
        // mode writes them as bare literals.
        assertThrows(IllegalArgumentException::class.java) { json { beginArray(); value(Double.NaN) } }
        assertThrows(IllegalArgumentException::class.java) { json { beginArray(); value(Float.POSITIVE_INFINITY as Number) } }
        assertEquals("[NaN,-Infinity]", json {
            setLenient(true); beginArray(); value(Double.NaN); value(Double.NEGATIVE_INFINITY as Number); endArray()
        })
    }

    @Test fun bytesComputedOnceAndCached() {
        var calls = 0
        // The callable returns null first and bytes afterwards. Null is served as an empty array
        // and not kept, while the non-null result is kept, so three calls invoke the callable only
        // twice.
        val lazy = o3_2(Callable { calls++; if (calls == 1) null else byteArrayOf(5) }, 1)
        assertArrayEquals(ByteArray(0), lazy.A())
        assertArrayEquals(byteArrayOf(5), lazy.A())
        assertArrayEquals(byteArrayOf(5), lazy.A())
        assertEquals(2, calls)
    }

    @Test fun loadsProperties() {
        // A temporary file holding a single dsn entry, deleted when the JVM exits.
        val file = File.createTempFile("sentry", ".properties").apply { writeText("dsn=https://k@host/1\n"); deleteOnExit() }
        assertEquals("https://k@host/1", o3_2(1, file.path, null).F()!!.getProperty("dsn"))
    }

    @Test fun propertiesMissingFile() {
        val missing = File.createTempFile("sentry", ".properties").apply { delete() }
        assertNull(o3_2(1, missing.path, null).F())  // a log call would throw on the null logger
    }

    @Test fun constructorAlwaysThrowsAndDrop() {
        // construct throws JsonIOException with the message given at construction. x then leaves
        // both b and c null.
        val constructor = o3_2(1, "Unable to create instance", null)
        assertEquals("Unable to create instance", assertThrows(JsonIOException::class.java) { constructor.construct() }.message)
        constructor.x()
        assertNull(constructor.b)
        assertNull(constructor.c)
    }
}

/*
 * Runs, under Robolectric, jobs that need Android classes: TsDemuxer's handling of a program
 * association table, plus several o3_2 instances, each built with a different argument list. The
 * PAT tests feed a hand-built section into the payload reader registered at PID 0, then read back
 * which PIDs hold readers. Load states reach the LiveData only after posted work runs, so that
 * test idles the main looper with ShadowLooper. The auth tests attach a local interface to a
 * Binder that records each call and returns a chosen reply Bundle.
 */
package io.sentry

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import autherror.AuthException
import bitmap.BitmapResource
import bitmappool.BitmapPool
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.auth.zze
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource
import config.Options
import decoder.BitmapPoolCopyPool
import decoder.ContextDecoder
import encode.EncodeOptions
import encode.ResourceEncoder
import engine.Resource
import future.StateHandler
import inject.Provider
import media.ByteSource
import operation.FailureState
import operation.SuccessState
import operation.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ts.PesStreamReader
import ts.TsDemuxer
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException

/** Jobs of o3_2 that need Android classes, with the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class O32AndroidJobsTest {
    /** A PAT section: programs 0 (PID 0x10), 1 (PID 0x100) and 2 (PID 0x101), then a CRC. */
    private fun pat(tableId: Int = 0, flags: Int = 0xB0) = ByteSource(byteArrayOf(tableId.toByte(), flags.toByte(), 21,
        0, 1, 0xC1.toByte(), 0, 0, 0, 0, 0xE0.toByte(), 0x10, 0, 1, 0xE1.toByte(), 0, 0, 2, 0xE1.toByte(), 1,
        0x12, 0x34, 0x56, 0x78), 24)

    /**
     * Lists the PIDs that currently have a payload reader, in the order keyAt returns them.
     */
    private fun pids(demuxer: TsDemuxer) = (0 until demuxer.mapPidToPayloadReader.size()).map { demuxer.mapPidToPayloadReader.keyAt(it) }

    /**
     * In mode 0 a valid section leaves no reader at PID 0 and none for program 0's PID 0x10, while
     * programs 1 and 2 each get one, counted in pmtCount.
     */
    @Test fun parsesProgramAssociationTable() {
        val demuxer = TsDemuxer(0)
        demuxer.mapPidToPayloadReader.get(0).consume(pat())
        assertEquals(listOf(0x100, 0x101), pids(demuxer))
        assertEquals(2, demuxer.pmtCount)
        // The reader created for 0x101 carries that PID.
        assertEquals(0x101, (demuxer.mapPidToPayloadReader.get(0x101).reader as PesStreamReader).pid)
    }

    @Test fun patChecksAndModeTwo() {
        // A table id of 2, or flags 0x30 instead of 0xB0, makes the section be ignored, leaving
        // only the PID 0 reader.
        for (section in listOf(pat(tableId = 2), pat(flags = 0x30))) {
            val demuxer = TsDemuxer(0)
            demuxer.mapPidToPayloadReader.get(0).consume(section)
            assertEquals(listOf(0), pids(demuxer))
        }
        // In mode 2 the PID 0 reader stays registered. Feeding the same section twice adds no
        // duplicate readers and keeps pmtCount at 2.
        val demuxer = TsDemuxer(2)
        demuxer.mapPidToPayloadReader.get(0).consume(pat())
        demuxer.mapPidToPayloadReader.get(0).consume(pat())
        assertEquals(listOf(0, 0x100, 0x101), pids(demuxer))
        assertEquals(2, demuxer.pmtCount)
    }

    @Test fun postsLoadStates() {
        val ok = o3_2(5, null as Options?)
        // The IN_PROGRESS value is posted to the main thread and is only visible after the looper
        // is idled.
        ShadowLooper.idleMainLooper()
        @Suppress("UNCHECKED_CAST") val states = ok.b as MutableLiveData<Any?>
        assertSame(LoadState.IN_PROGRESS, states.value)
        val done = SuccessState()
        // G with a success state sets both the LiveData (after another idle) and the result of the
        // future in c.
        ok.G(done)
        ShadowLooper.idleMainLooper()
        assertSame(done, states.value)
        assertSame(done, (ok.c as StateHandler).get())

        // No looper idle is needed here. The failure reaches the future, whose get throws
        // ExecutionException wrapping the very IOException passed in.
        val failing = o3_2(5, null as Options?)
        val cause = IOException("lost")
        failing.G(FailureState(cause))
        assertSame(cause, assertThrows(ExecutionException::class.java) { (failing.c as StateHandler).get() }.cause)
    }

    @Test fun fidoRemoteCall() {
        // Most settings are null. The test only checks that the same instance reaches the service.
        val settings = model.ConnectionSettings(null, null, byteArrayOf(1), null, 5.0, null, null, 7, null, null, null)
        var seen: Any? = null
        // The fake service records the settings it was called with and answers with a success
        // Status and the result "signed".
        val service = zzs { callback, s -> seen = s; callback.onResult(Status(0, null, null, null), "signed") }
        val source = TaskCompletionSource<Any?>()
        // The service's result must complete the TaskCompletionSource handed to accept.
        o3_2(1, null, settings).accept(zzp(service), source)
        assertSame(settings, seen)
        assertEquals("signed", source.task.result)
    }

    @Test fun buildsContextDecoder() {
        val context = RuntimeEnvironment.getApplication()
        val pool = BitmapPoolCopyPool()
        // The two providers supply the parts, and the same context and pool instances must end up
        // in the built decoder.
        val decoder = o3_2(1, Provider { context }, Provider { pool }).get() as ContextDecoder
        assertSame(context, decoder.context)
        assertSame(pool, decoder.pool)
    }

    @Test fun encodesBitmapDrawable() {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val drawable = BitmapDrawable(RuntimeEnvironment.getApplication().resources, bitmap)
        val pool = object : BitmapPool {}
        val encoded = ArrayList<Any?>()
        val inner = object : ResourceEncoder<Any?> {
            override fun getEncodeStrategy(options: EncodeOptions) = 2
            // The inner encoder records what it receives and returns true, so the outer encode
            // result reflects it.
            override fun encode(data: Any?, file: File, options: EncodeOptions): Boolean = encoded.add(data)
        }
        val encoder = o3_2(1, pool, inner)
        // Encoding a drawable must hand the inner encoder a BitmapResource over the drawable's own
        // bitmap and the given pool. The encode strategy, 2, passes through unchanged.
        assertTrue(encoder.encode(Resource { drawable }, File("out.png"), EncodeOptions()))
        val resource = encoded.single() as BitmapResource
        assertSame(bitmap, resource.get())
        assertSame(pool, resource.pool)
        assertEquals(2, encoder.getEncodeStrategy(EncodeOptions()))
    }

    /**
     * attachInterface makes the Binder return the attached object locally, so zzd runs directly
     * with no marshalling. calls defaults to a throwaway list.
     */
    private fun binderReplying(reply: Bundle?, calls: MutableList<Any?> = ArrayList()): IBinder {
        val binder = Binder()
        binder.attachInterface(object : zze {
            override fun zzd(name: String?, extras: Bundle?): Bundle? { calls.add(name); calls.add(extras); return reply }
            override fun asBinder(): IBinder = binder
        }, zze.DESCRIPTOR)
        return binder
    }

    @Test fun authBinderCall() {
        val extras = Bundle()
        val calls = ArrayList<Any?>()
        val reply = Bundle().apply { putBoolean("booleanResult", true) }
        // A reply whose booleanResult is true gives a null result, and the token and the exact
        // extras bundle reach zzd.
        assertNull(o3_2(1, "token", extras).exec(binderReplying(reply, calls)))
        assertEquals(listOf("token", extras), calls)
    }

    @Test fun authNullReplyAndRefusal() {
        val call = o3_2(1, "token", Bundle())
        // A null reply becomes an IOException "Service unavailable.". A false booleanResult
        // becomes an AuthException carrying the Error string as message and code 1.
        assertEquals("Service unavailable.", assertThrows(IOException::class.java) { call.exec(binderReplying(null)) }.message)
        val refusal = Bundle().apply { putBoolean("booleanResult", false); putString("Error", "BadAuthentication") }
        val e = assertThrows(AuthException::class.java) { call.exec(binderReplying(refusal)) }
        assertEquals("BadAuthentication", e.message)
        assertEquals(1, e.code)
    }
}

/*
 * Gathers several interface roles in one class: tracking calls are forwarded to the shared
 * Tracking.tracker, status objects are turned into and back from ASCII digit codes, and
 * checkIntegrity runs a model prediction over text. Every step of checkIntegrity sits behind
 * CrashGuard, so any throwable goes to CrashGuard.handleThrowable and the check answers false. The
 * companion keeps two mutable flags and four shared instances.
 */
package app.events

import rpc.AsciiMarshaller
import rpc.CallStatus

import tracking.Tracker
import tracking.Tracking

import io.sentry.ISentryExecutorService
import io.sentry.transport.ITransportGate

import ml.ModelRunner
import ml.ModelTask

import app.parcel2.TaskCallable

import crashguard.CrashGuard

import text.TextCharsets

import java.io.Serializable
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class AnalyticsBridge:AsciiMarshaller, Tracker, ISentryExecutorService, ITransportGate {
    companion object{var enabled =false
    var initialized =false
    /**
     * The four instances are separate objects with no instance fields, and all of them delegate to
     * the same Tracking.tracker.
     */
    val primary = AnalyticsBridge()
    val secondary = AnalyticsBridge()
    val tertiary = AnalyticsBridge()
    val quaternary = AnalyticsBridge()}

    override fun close(timeoutMillis: Long) {
    }

    override fun start() {
        Tracking.tracker.start()
    } 

    override fun isClosed(): Boolean {
        return false
    } 

    /**
     * Requires a non-null CallStatus, since any other argument makes the cast throw, and returns
     * that status code's asciiValue bytes.
     */
    override fun toAscii(status: Serializable?): ByteArray {
        return (status as CallStatus).code.asciiValue
    } 

    override fun stop() {
        Tracking.tracker.stop()
    } 

    override fun trackScreen(screenTitle: String, map: Map<*, *>?) {
        Tracking.tracker.trackScreen(screenTitle, map)
    } 

    override fun trackEvent(
        event: String,
        s: String?,
        map: Map<*, *>?,
        map1: Map<*, *>?,
        map2: Map<*, *>?,
        map3: Map<*, *>?
    ) {
        Tracking.tracker.trackEvent(event, s, map, map1, map2, map3)
    } 

    override fun isEnabled(): Boolean {
        return Tracking.tracker.isEnabled()
    } 

    // Parses a one- or two-digit ASCII status code; anything else maps to an unknown status.
    override fun parseAscii(bytes: ByteArray): Any? {
        // A lone "0" is answered directly with OK, without the table lookup.
        if (bytes.size == 1 && bytes[0] == '0'.code.toByte()) return CallStatus.OK
        val description = "Unknown code ${String(bytes, TextCharsets.defaultCharset)}"
        var code: Int = 0
        var offset = 0
        when (bytes.size) {
            1 -> {}
            2 -> {
                // With two bytes the first digit is the tens place: for "14", 1 becomes 10 and
                // offset moves to 1, while a non-digit ends in UNKNOWN.
                code = Character.digit(bytes[offset++].toInt(), 10)
                if (code !=-1) code *= 10
                else return CallStatus.UNKNOWN.withDescription(description)
            }
            else -> return CallStatus.UNKNOWN.withDescription(description)
        }
        // offset is 0 for one byte and 1 for two, so this reads the last byte: "14" adds 4 to make
        // 14, and "7" gives 7.
        val unitsDigit = Character.digit(bytes[offset].toInt(), 10)
        if (unitsDigit !=-1) code += unitsDigit
        else return CallStatus.UNKNOWN.withDescription(description)
        // The code indexes STATUS_BY_CODE directly, so any code at or past the table's size falls
        // back to UNKNOWN carrying the raw text.
        return if ((code < CallStatus.STATUS_BY_CODE.size)) CallStatus.STATUS_BY_CODE[code] else CallStatus.UNKNOWN.withDescription(description)
    } 

    override fun isConnected(): Boolean {
        return true
    } 

    override fun schedule(runnable: Runnable?, delayMillis: Long): Future<*> {
        return FutureTask(TaskCallable(3))
    } 

    fun checkIntegrity(text: String?): Boolean {
        if (CrashGuard.isCrashing(this)) return false
        // The check is repeated inside try so that a throwing CrashGuard call is itself handled
        // and answers false.
        val crashing = try {
            CrashGuard.isCrashing(this)
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
            return false
        }
        var label: String? = null
        if (!crashing) {
            try {
                val features = FloatArray(30)
                for (i in features.indices) {
                    features[i] = 0f
                }
                // predict gets one row of 30 features plus the text; a null result or a null first
                // label becomes "none".
                ModelRunner.predict(ModelTask.MTML_INTEGRITY_DETECT,  arrayOf(features),  arrayOf(text))?.let{label = it[0]?:"none"}?: run{label = "none"} 
            }catch (t:Throwable) {
                // a failed prediction is handled and reports no integrity hit
                try {
                    CrashGuard.handleThrowable(this, t)
                } catch (t2: Throwable) {
                    CrashGuard.handleThrowable(this, t2)
                    return false
                }
                return false
            }
        }
        // True only when the model gave a first label other than "none".
        return try {
            "none" != label
        }catch (t:Throwable) {
        CrashGuard.handleThrowable(this, t)
            false
        }

    } 

    override fun submit(runnable: Runnable?): Future<*> {
        return FutureTask(TaskCallable(2))
    }

}

/*
 * Tests AnalyticsBridge: its ASCII codec for CallStatus, its tracking calls that go to the global
 * Tracking.tracker, its executor and connection answers, and its integrity check that runs the
 * MTML_INTEGRITY_DETECT model from ModelRunner.models.
 */
package app.events

import crashguard.CrashGuard
import ml.ModelRunner
import ml.ModelTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import rpc.CallStatus
import tracking.LoggingTracker
import tracking.Tracking

class AnalyticsBridgeTest {
    private val bridge = AnalyticsBridge()
    private fun parse(text: String) = bridge.parseAscii(text.toByteArray(Charsets.ISO_8859_1))

    @Test fun everyStatusRoundTripsThroughAscii() {
        for (status in CallStatus.STATUS_BY_CODE) assertEquals(status, bridge.parseAscii(bridge.toAscii(status)))
        // The code is written as its decimal digits.
        assertEquals("16", String(bridge.toAscii(CallStatus.STATUS_BY_CODE[16])))
        assertThrows(NullPointerException::class.java) { bridge.toAscii(null) }
    }

    @Test fun parseAsciiReadsOneAndTwoDigitsAndRejectsTheRest() {
        // "02" yields plain UNKNOWN, so a leading zero is read.
        assertEquals(CallStatus.UNKNOWN, parse("02"))
        // Non-digits, a non-ASCII byte and three digits all give code UNKNOWN.
        for (bad in listOf("x", "1x", "x1", "\u00b5", "123")) assertEquals(bad, CallStatus.Code.UNKNOWN, (parse(bad) as CallStatus).code)
        // Two digits with no status at that code keep the number in the description.
        assertEquals(CallStatus.UNKNOWN.withDescription("Unknown code 99"), parse("99"))
    }

    @Test fun trackingGoesToTheGlobalTracker() {
        // The cast relies on the default LoggingTracker still being installed; clearing its list
        // keeps other tests' entries out.
        val tracker = Tracking.tracker as LoggingTracker
        tracker.tracked.clear()
        bridge.start()
        assertTrue(bridge.isEnabled())
        bridge.trackScreen("Home", null)
        bridge.trackEvent("buy", "shop", mapOf("n" to 1), null, null, null)
        bridge.stop()
        // After stop the tracker drops this event; the expected list also shows null arguments
        // left out and the trailing space of "screen Home" trimmed.
        bridge.trackEvent("late", null, null, null, null, null)
        assertFalse(bridge.isEnabled())
        assertEquals(listOf("screen Home", "event buy [shop, {n=1}]"), tracker.tracked)
    }

    @Test fun executorHandsOutUnrunFuturesAndTheGateIsOpen() {
        var ran = false
        val futures = listOf(bridge.submit { ran = true }, bridge.schedule({ ran = true }, 0))
        bridge.close(10)
        // Neither task runs nor completes, even after close(10), and the bridge still reports open
        // and connected.
        assertTrue(futures.none { it.isDone })
        assertFalse(ran || bridge.isClosed())
        assertTrue(bridge.isConnected())
    }

    @Test fun checkIntegrityFlagsPersonalData() {
        assertTrue(bridge.checkIntegrity("mail me at ann@example.com"))
        assertFalse(bridge.checkIntegrity("see you at noon"))
    }

    @Test fun checkIntegrityWhenTheModelFailsOrIsMissing() {
        val models = ModelRunner.models
        val model = models.getValue(ModelTask.MTML_INTEGRITY_DETECT)
        try {
            // A model answering null counts as not flagged.
            models[ModelTask.MTML_INTEGRITY_DETECT] = { _, _ -> arrayOf<String?>(null) }
            assertFalse(bridge.checkIntegrity("ann@example.com"))
            models.remove(ModelTask.MTML_INTEGRITY_DETECT)
            assertFalse(bridge.checkIntegrity("ann@example.com"))
            // A throwing model also gives false and marks this bridge as crashing in CrashGuard.
            models[ModelTask.MTML_INTEGRITY_DETECT] = { _, _ -> throw IllegalStateException("broken") }
            assertFalse(bridge.checkIntegrity("ann@example.com"))
            assertTrue(CrashGuard.isCrashing(bridge))
            models[ModelTask.MTML_INTEGRITY_DETECT] = model
            // Once marked, this bridge answers false even with the real model back, while a fresh
            // bridge still flags the address.
            assertFalse(bridge.checkIntegrity("ann@example.com"))
            assertTrue(AnalyticsBridge().checkIntegrity("ann@example.com"))
        } finally {
            // Puts the real model back even when an assertion fails, so later tests see it.
            models[ModelTask.MTML_INTEGRITY_DETECT] = model
        }
    }
}

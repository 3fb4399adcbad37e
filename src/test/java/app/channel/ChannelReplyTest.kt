/*
 * Tests ChannelReply.reply, which passes each outcome to its callback as a Result: a list with
 * code, message and details fails with a PlatformError, shorter lists succeed, and null or a
 * non-list fails with a channel-error naming the channel.
 */
package app.channel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ChannelReplyTest {
    private val got = ArrayList<Result<Unit>>()
    /**
     * Each call appends its outcome to got through the callback, so got's order follows the order
     * of the replies.
     */
    private fun reply(mode: Int, value: Any?) = ChannelReply({ got.add(it) }, "demo.api", mode).reply(value)
    /**
     * A success at index i has no exception, so the cast throws there.
     */
    private fun error(i: Int) = got[i].exceptionOrNull() as PlatformError

    @Test fun replyTurnsAnErrorListIntoPlatformError() {
        reply(0, listOf("bad-arg", "Missing id", null))
        assertEquals(1, got.size)
        assertEquals("bad-arg", error(0).code)
        assertEquals("Missing id", error(0).message)
        assertNull(error(0).details)
    }

    /**
     * Loops modes -1 to 29 to show the mode changes none of the five outcomes.
     */
    @Test fun everyModeGivesTheSameThreeOutcomes() {
        for (mode in -1..29) {
            got.clear()
            reply(mode, listOf("c", "m", "d"))
            reply(mode, listOf(42))
            reply(mode, emptyList<Any>())
            reply(mode, null)
            reply(mode, "text")
            assertEquals("mode $mode", 5, got.size)
            assertEquals("d", error(0).details)
            assertTrue(got[1].isSuccess && got[2].isSuccess)
            for (i in 3..4) {
                assertEquals("channel-error", error(i).code)
                assertEquals("Unable to establish connection on channel: 'demo.api'.", error(i).message)
                assertEquals("", error(i).details)
            }
        }
    }

    /**
     * A two-item list runs past its end and a non-string code fails the cast; both throw before
     * the callback runs, so got stays empty.
     */
    @Test fun aShortOrMistypedErrorListThrowsWithoutCallingBack() {
        assertThrows(IndexOutOfBoundsException::class.java) { reply(3, listOf("c", "m")) }
        assertThrows(ClassCastException::class.java) { reply(3, listOf(1, "m", "d")) }
        assertTrue(got.isEmpty())
    }
}

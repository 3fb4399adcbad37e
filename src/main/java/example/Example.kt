/*
 * Runs three demos in order, printing each outcome to standard output. The only shared piece is
 * show, which is passed to ChannelReply's constructor.
 */
package example

import app.channel.ChannelReply
import app.channel.PlatformError
import app.events.AnalyticsBridge
import rpc.CallStatus

/** Calls three jobs that need no Android framework at run time and prints what they give. */
fun main() {
    // A failure whose exception is not a PlatformError makes the cast throw ClassCastException.
    val show: (Result<Unit>) -> Unit = { r ->
        val e = r.exceptionOrNull() as PlatformError?
        println(if (e == null) "  success" else "  failure ${e.code}: ${e.message} (${e.details})")
    }
    println("ChannelReply.reply")
    val channel = ChannelReply(show, "demo.api", 0)
    // The three replies cover a three-element list with a null last item, a one-element list, and
    // a value that is not a list.
    channel.reply(listOf("bad-arg", "Missing id", null))
    channel.reply(listOf(42))
    channel.reply("not a list")

    val bridge = AnalyticsBridge()
    println("AnalyticsBridge.toAscii / parseAscii")
    println("  NOT_FOUND -> \"" + String(bridge.toAscii(CallStatus.STATUS_BY_CODE[5]), Charsets.US_ASCII) + "\"")
    for (code in listOf("0", "14", "x", "99")) println("  \"$code\" -> " + bridge.parseAscii(code.toByteArray()))

    println("AnalyticsBridge.checkIntegrity")
    for (text in listOf("see you at noon", "write to ann@example.com", "call +1 555 0100 123"))
        println("  \"$text\" -> " + bridge.checkIntegrity(text))
}

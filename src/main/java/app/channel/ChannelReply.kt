/*
 * Converts the raw value that a Flutter BasicMessageChannel sends back into a Kotlin Result<Unit>
 * and passes it to a stored callback. The channel calls reply with the decoded answer, and the
 * method does two tests on it. First it checks whether the answer is a list, then how many
 * elements it has, and builds either a success or a failure wrapping PlatformError. The mode fixed
 * at construction picks a branch of a when. Each branch from 0 through 28, and the else branch,
 * runs identical checks, so the outcome depends only on the reply value and channelName. All three
 * fields are read-only vals, so one instance keeps no state that changes between calls.
 */
package app.channel

import io.flutter.plugin.common.BasicMessageChannel

/**
 * Adapts a BasicMessageChannel reply to a callback typed (Result<Unit>) -> Unit. Every path through
 * reply hands the callback a Result<Unit>.
 * Within this class, channelName is only used to build the connection-error message.
 */
class ChannelReply(val callback: (Result<Unit>) -> Unit, val channelName: String, val mode: Int) :
  BasicMessageChannel.Reply<Any?> {
  /**
   * Nothing is returned here; the outcome leaves only through callback, and each leaf of every
   * branch below ends in a single callback invocation. PlatformError is passed to Result.failure,
   * which takes a Throwable, so PlatformError must be a Throwable type.
   */
  override fun reply(reply: Any?) {
    // A reply list of more than one element carries an error as code, message and details;
    // anything that is not a list means the channel could not be reached.
    when (mode) {
      // Mode 0 is the first of 29 numbered cases, and its body matches every later case and the
      // else case line for line. A mode of 0, 14 or 99 therefore yields the same Result for the
      // same reply.
      0 -> {
        // The is-check also smart-casts reply to List<*> so the size and index reads below
        // compile; a null reply fails this check and falls through to the channel-error failure.
        if (reply is List<*>) {
          // Only lists with two or more elements are treated as error triples. An empty list or a
          // one-element list such as listOf(null) skips to Result.success(Unit).
          if (reply.size > 1) {
            // Element 0 becomes the code and element 1 the message, both cast to non-null String,
            // while element 2 is cast to String? so null details are accepted. For example,
            // listOf("not-found", "No item", null) produces
            // Result.failure(PlatformError("not-found", "No item", null)).
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            // Unit is the only success payload, so whatever a single-element list holds is
            // dropped.
            callback(Result.success(Unit))
          }
        } else {
          // The code is the fixed text channel-error and details is an empty string, not null.
          // With channelName "demo.save", the message reads Unable to establish connection on
          // channel: 'demo.save'.
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 1 applies the same three-way split: a list of two or more elements becomes a failure,
      // a shorter list a success, and a non-list the channel-error failure.
      1 -> {
        // A reply of another type, such as a String or a Map, fails this check just as null does.
        if (reply is List<*>) {
          // Only indices 0 to 2 are read, so for a four-element list the fourth element is
          // ignored.
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            // With mode 1 and reply emptyList(), size 0 is not greater than 1, so the callback
            // receives Result.success(Unit).
            callback(Result.success(Unit))
          }
        } else {
          // The channel name is interpolated as stored; the message gains no other context from
          // the reply.
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 2 behaves the same way; for example, a reply of listOf("e", "m", "d") gives code e,
      // message m and details d.
      2 -> {
        // Any List implementation passes here, including an ArrayList decoded from the channel.
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            // Under mode 2, listOf(42) is a one-element list, so its content is never cast and the
            // result is success.
            callback(Result.success(Unit))
          }
        } else {
          // Under mode 2, reply null lands here and carries channelName in the message.
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 3 traces the same way: emptyList() gives size 0, which is not greater than 1, so the
      // result is Result.success(Unit).
      3 -> {
        if (reply is List<*>) {
          // The threshold is strict: size 2 is already read as an error, and size 1 is not.
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            // Success carries no data back from the reply list.
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 4 repeats the mode 0 logic without change.
      4 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          // A non-list reply under mode 4 uses the same fixed code and empty details as every
          // other mode.
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 5 follows the identical decision path; mode only selects which copy of it runs.
      5 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Modes 6 through 28 each repeat the same checks, so the worked examples above apply to each
      // of them.
      6 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // With mode 7 and reply listOf("busy", "Try later", "retry"), the callback gets a failure
      // with details retry.
      7 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 8 follows the same path: list check, size check, then failure or success.
      8 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 9 reads the error list in the same order: code, message, details.
      9 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 10 treats a null reply as a connection failure, like every other mode.
      10 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // With mode 11 and reply listOf(null), size 1 gives success and the null element is never
      // read.
      11 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 12 runs the same three-way split as every other mode.
      12 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 13 also ignores any elements past index 2 in an error list.
      13 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 14 treats a String reply as a non-list, giving the channel-error failure.
      14 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 15 follows the same checks as every other mode.
      15 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 16 follows the same checks as every other mode.
      16 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 17 follows the same checks as every other mode.
      17 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 18 follows the same checks as every other mode.
      18 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 19 follows the same checks as every other mode.
      19 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 20 follows the same checks as every other mode.
      20 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 21 follows the same checks as every other mode.
      21 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 22 follows the same checks as every other mode.
      22 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 23 follows the same checks as every other mode.
      23 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 24 follows the same checks as every other mode.
      24 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 25 follows the same checks as every other mode.
      25 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 26 follows the same checks as every other mode.
      26 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 27 follows the same checks as every other mode.
      27 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      // Mode 28 is the last numbered case; any other value reaches else.
      28 -> {
        if (reply is List<*>) {
          if (reply.size > 1) {
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            callback(Result.success(Unit))
          }
        } else {
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
      else -> {
        // The else case covers negative modes and modes above 28, such as -1 or 100, with the same
        // logic. As a result, every Int value of mode produces a callback.
        if (reply is List<*>) {
          if (reply.size > 1) {
            // Under else, listOf("x", "y", null) still becomes Result.failure(PlatformError("x",
            // "y", null)).
            callback(
              Result.failure(
                PlatformError(
                  reply[0] as String,
                  reply[1] as String,
                  reply[2] as String?,
                ),
              ),
            )
          } else {
            // Under else, a single-element or empty list still reports Result.success(Unit).
            callback(Result.success(Unit))
          }
        } else {
          // Under else, null or any non-list reply still reports channel-error with the stored
          // channelName.
          callback(
            Result.failure(
              PlatformError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                "",
              ),
            ),
          )
        }
      }
    }
  }
}

package dispatch

/** The outcome of dispatching a touch event. */
enum class DispatchResult { CONSUMED, NOT_CONSUMED }

package measurement

/** How a pool resets a released list: kind 2 keeps its contents, any other kind clears it. */
class ListResetter(@JvmField val kind: Int)

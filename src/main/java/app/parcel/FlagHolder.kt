package app.parcel

/** Built by auth.parcel.ParcelCreator for any kind it does not name: count is id 2, enabled id 1. */
class FlagHolder(@JvmField val count: Int, @JvmField val enabled: Boolean)

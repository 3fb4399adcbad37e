package pairs

// Built by app.parcel2.TypedParcelCreator types 11 and 12.

class StringPair(@JvmField val first: String?, @JvmField val second: String?)

class NamedInt(@JvmField val name: String?, @JvmField val number: Int)

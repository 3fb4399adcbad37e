package glidepool

/** An object that a pool hands out and takes back; its verifier tells whether it is back in the pool. */
interface Poolable {
    fun verifier(): StateVerifier
}

class StateVerifier {
    @JvmField
    var released = false
}

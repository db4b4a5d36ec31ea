package androidx.room

// A multi-instance invalidation client; its tracker keeps the observers.
class InvalidationClient(@JvmField val tracker: Tracker) {
    class Tracker {
        @JvmField val observers = ArrayList<Any>()
    }
}

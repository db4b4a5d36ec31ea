package androidx.room

// A multi-instance invalidation client: b is its tracker, whose observers are kept in j.
class t_2(@JvmField val b: Tracker) {
    class Tracker {
        @JvmField val j = ArrayList<Any>()
    }
}

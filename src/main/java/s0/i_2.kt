package s0

// A fragment transition's special effect; b() marks it complete.
abstract class i_2 {
    abstract fun b()
}

package fragmenteffects

// A fragment transition's special effect; completeSpecialEffect() marks it complete.
abstract class SpecialEffectsInfo {
    abstract fun completeSpecialEffect()
}

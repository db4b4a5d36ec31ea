package fragmenteffects

// The fragment operation a special effect belongs to.
open class Operation

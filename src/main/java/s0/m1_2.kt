package s0

// The fragment operation a special effect belongs to.
open class m1_2

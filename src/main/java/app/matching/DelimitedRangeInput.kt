package app.matching

/**
 * What MatchRangeIterator splits: the input, where to start, the most ranges to give (0 for no
 * limit) and how to find the next delimiter as (index, length).
 */
class DelimitedRangeInput(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: CharSequence.(Int) -> Pair<Int, Int>?
)

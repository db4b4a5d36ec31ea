/*
 * Lazily splits input.input into the ranges that lie between successive delimiter matches from
 * input.getNextMatch. hasNext and next share the state field: -1 means the next range is still to
 * be computed, 1 means nextRange is ready, and 0 means iteration has ended.
 */
package app.matching

class MatchRangeIterator(private val input: DelimitedRangeInput) : MutableIterator<IntRange> {
    // _state
    // 1 -> nextRange
    // 0 -> done
    // -1 -> need to calculate next range
    private var state = -1
    private var nextRange: IntRange? = null
    private var nextStart = input.startIndex.coerceIn(0, input.input.length)
    private var searchPos = nextStart
    private var matchCount = 0

    /**
     * 查找下一个 DelimiterMatch
     */
    private fun calculateNext() {
        if (searchPos < 0) {
            state = 0
            nextRange = null
            return
        }
        // The increment only runs when limit is positive. With limit 2, the second computation
        // returns the rest of the text from nextStart, so at most limit ranges come out.
        if (input.limit > 0 && ++matchCount >= input.limit || searchPos > input.input.length) {
            nextRange = nextStart.rangeTo(input.input.lastIndex)
            searchPos = -1
        } else {
            val match = input.getNextMatch(input.input, searchPos)
            if (match == null) {
                nextRange = nextStart.rangeTo(input.input.lastIndex)
                searchPos = -1
            } else {
                val (index, length) = match
                nextRange = nextStart until index
                nextStart = index + length
                // Stepping one past a zero-length match keeps it from being found again at the
                // same position forever, while nextStart stays at the match.
                searchPos = nextStart + (if (length == 0) 1 else 0)
            }
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1)
            calculateNext()
        if (state == 0)
            throw NoSuchElementException()
        val result = nextRange!!
        nextRange = null
        state = -1
        return result
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}

package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import worldclock.ui.WorldClockFragment

// List scroll listeners. Kind 3 fades the world clock title in as the first row scrolls away.
class ScrollListener(private val type: Int, private val target: Any) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val fragment = target as WorldClockFragment
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val first = manager.findViewByPosition(0)
        fragment.binding.topBar.title.alpha =
            if (first == null || first.height == 0) 1f
            else (-first.top.toFloat() / first.height).coerceIn(0f, 1f)
    }
}

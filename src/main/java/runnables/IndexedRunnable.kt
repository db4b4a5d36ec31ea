package runnables

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Posted view tasks. Kind 11: expands the bottom sheet that holds the view.
class IndexedRunnable(private val type: Int, private val target: Any) : Runnable {
    override fun run() {
        if (type == 11) {
            BottomSheetBehavior.from((target as View).parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

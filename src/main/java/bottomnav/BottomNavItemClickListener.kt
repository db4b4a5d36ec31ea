package bottomnav

import android.view.View
import com.renreria.views.view.BottomNavView

/**
 * Selects item [index]; a tap on the selected item counts only with allowClickMultiTime.
 */
class BottomNavItemClickListener(
    private val index: Int,
    private val view: BottomNavView
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (view.allowClickMultiTime || view.selectedIndex != index) {
            view.selectedIndex = index
        }
    }
}

package worldclock

import android.view.View
import com.renreria.alarmclock.R
import com.renreria.views.TextViewCustomFont
import worldclock.ui.WorldClockFragment

// Top bar clicks of the world clock list: 0 toggles edit mode, 1 opens the city picker.
class FragmentClickListener(private val fragment: WorldClockFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 0) {
            val adapter = fragment.adapter
            adapter.setOpen(!adapter.open)
            (fragment.binding.topBar.editButton as TextViewCustomFont).setText(if (adapter.open) R.string.done else R.string.edit)
        } else {
            fragment.showCitySheet()
        }
    }
}

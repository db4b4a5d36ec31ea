/*
 * Builds a row of icon-over-title text views from a list of nav items and highlights the selected
 * one. Assigning listItems rebuilds every child view. Assigning selectedIndex recolors the row and
 * notifies the chosen item. updateItemColors flips each view's selected state, which drives its
 * text color, and re-tints the icon drawable.
 */
package com.renreria.views.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import bottomnav.BottomNavItem
import bottomnav.BottomNavItemClickListener
import com.renreria.alarmclock.R
import com.renreria.views.TextViewCustomFont

class BottomNavView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0, 0) {
    var allowClickMultiTime = false
    /**
     * Out-of-range values are stored with no recoloring or callback; with three items, setting 3
     * only changes the field.
     */
    var selectedIndex = DEFAULT_INDEX
        set(value) {
            field = value
            if (value < listItems.size) {
                updateItemColors()
                listItems[value].onSelected(listItems[value], value)
            }
        }
    /**
     * The setter does not run for this initial empty list, so no child views exist until the first
     * assignment.
     */
    var listItems: List<BottomNavItem> = emptyList()
        set(value) {
            field = value
            removeAllViews()
            field.forEachIndexed { index, menuItem ->
                val drawable = menuItem.icon.apply {
                    setBounds(0, 0, drawableSize, drawableSize)
                }

                // Starts gray; the updateItemColors call after the loop recolors the selected
                // item.
                menuItem.icon.colorFilter =
                    PorterDuffColorFilter(colors[0], PorterDuff.Mode.SRC_ATOP)
                TextViewCustomFont(context, null).apply {
                    layoutParams = LinearLayout.LayoutParams(-1, -1).apply {
                        weight = 1f
                    }
                    text = menuItem.title
                    gravity = Gravity.CENTER
                    // Not selected maps to colors[0], selected to colors[1].
                    setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_selected)
                            ), colors
                        )
                    )
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@BottomNavView.textSize)
                    setCompoundDrawablesRelative(null, drawable, null, null)
                    itemPadding.apply {
                        setPadding(get(0), get(1), get(2), get(3))
                    }
                    // Resolves to this bar's addView because TextView has none; views are added in
                    // list order, so child index equals item index.
                    addView(this@apply)
                    setOnClickListener(
                        BottomNavItemClickListener(
                            index,
                            this@BottomNavView
                        )
                    )
                }
            }
            updateItemColors()
        }

    /**
     * Index 0 is the unselected gray, index 1 the selected accent color.
     */
    val colors = intArrayOf(
        Color.parseColor("#919191"),
        ResourcesCompat.getColor(
            this.resources,
            R.color.common_button_color,
            null
        )
    )
    /**
     * Icon size, text size and padding are read only while listItems is being set, so changes
     * apply on the next assignment.
     */
    var drawableSize =
        resources.getDimensionPixelSize(R.dimen.dp38)
    var textSize = resources.getDimension(R.dimen.dp18)
    var itemPadding = intArrayOf(
        0,
        resources.getDimensionPixelSize(R.dimen.dp8),
        0,
        0
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Casts every child to TextView and indexes listItems by child position, so it expects exactly
     * the views built by the listItems setter.
     */
    fun updateItemColors() {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).let {
                val item = listItems[i]
                val selected = i == selectedIndex
                it.isSelected = selected
                item.icon.colorFilter =
                    PorterDuffColorFilter(
                        colors[if (selected) 1 else 0], PorterDuff.Mode.SRC_ATOP
                    )
            }
        }
    }
}

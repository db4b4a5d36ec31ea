/*
 * Bottom navigation entry: a title, an icon and a selection callback.
 */
package bottomnav

import android.graphics.drawable.Drawable

class BottomNavItem(
    val title: String,
    val icon: Drawable,
    val onSelected: (BottomNavItem, Int) -> Unit
)

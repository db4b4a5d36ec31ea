/*
 * Holds section rows that are filled once at construction and never rebound. One constructor wraps
 * the preset strip's horizontal scroll view unchanged. Another wraps a ConstraintLayout root and
 * pushes its text child down by half of the screen height left after three fixed dimensions. The
 * third inflates a sub-header layout, sets its title and shows or hides its divider; the adapter
 * uses the first and the third.
 */
package app.timer.list;

import recycler.BaseViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SingleChildBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renreria.alarmclock.R;
import com.renreria.views.TextViewCustomFont;

import context.ContextUtils;
import kotlinutils.KotlinChecks;

public final class TimerSectionHolder extends BaseViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public static final int DEFAULT = DEFAULT_TYPE;

    /**
     * Takes the binding's root as the item view, with the preset tiles already in place.
     */
    public TimerSectionHolder(SingleChildBinding binding) {
        super((HorizontalScrollView) binding.root);
    }

    public TimerSectionHolder(SingleChildBinding binding, int textRes) {
        super((ConstraintLayout) binding.root);

        // Every height here is in pixels: heightPixels comes from the display metrics and
        // getDimensionPixelSize gives the three dimensions, so the sum and the screen height share
        // a unit.
        int screenHeight = ContextUtils.getContext(this).getResources().getDisplayMetrics().heightPixels;

        int height = ContextUtils.getContext(this).getResources().getDimensionPixelSize(R.dimen.dp92);
        height += ContextUtils.getContext(this).getResources().getDimensionPixelSize(R.dimen.dp54);
        height += ContextUtils.getContext(this).getResources().getDimensionPixelSize(R.dimen.dp17);

        // Centers the text vertically in the space left on the screen
        ViewGroup.LayoutParams params = ((TextViewCustomFont) binding.child).getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
            // The margin is set only when the params support margins. If heightPixels is 2000 and
            // the three sizes sum to 489, the margin is 1511 / 2 = 755, with integer division
            // dropping the half. A sum above the screen height gives a negative margin.
            layoutParams.topMargin = (screenHeight - height) / 2;
        }

        ((TextViewCustomFont) binding.child).setText(textRes);
    }

    /**
     * title is a string resource id, and divider decides whether the divider view shows.
     */
    public TimerSectionHolder(ViewGroup parent, int title, boolean divider) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clock_sub_header, parent, false));
        KotlinChecks.checkNotNullParameter("parent", parent);
        // Both header_title and divider are looked up in the inflated row and checked before use.
        View headerView = this.itemView.findViewById(R.id.header_title);
        KotlinChecks.checkNotNullExpressionValue("findViewById(...)", headerView);
        TextView header = (TextView) headerView;
        View dividerView = this.itemView.findViewById(R.id.divider);
        KotlinChecks.checkNotNullExpressionValue("findViewById(...)", dividerView);
        header.setText(title);
        // A hidden divider takes no space.
        dividerView.setVisibility(divider ? View.VISIBLE : View.GONE);
    }
}

/*
 * Lists AlarmRepeat day rows. onCreateViewHolder inflates item_alarm_repeat and collects the line,
 * select-day image and title views, throwing with the resource name if any is missing.
 * onBindViewHolder sets the title and the selection mark. It picks the first-row or last-row
 * background or the middle color by position and hides the divider on the last row. Each bind
 * attaches a RepeatClickListener that calls onRepeatClick with the item and its position. Diffing
 * uses ItemDiffCallback type 1.
 */
package app.alarm.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.coroutines.DetailsLambda;

import com.renreria.alarmclock.R;
import com.renreria.alarmclock.alarm.model.AlarmRepeat;
import com.renreria.views.TextViewCustomFont;


import kotlin.jvm.functions.Function2;

import holders.ItemAlarmRepeatBinding;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;

import kotlinutils.KotlinChecks;

import bindings.ViewBindingUtils;

public final class RepeatAdapter extends BaseListAdapter {
    /**
     * Called with the tapped AlarmRepeat and its bound position as an Integer.
     */
    public final Function2 onRepeatClick;

    @Override 
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        AlarmRepeat alarmRepeat = (AlarmRepeat) getItem(i);
        // Throws if the list holds a null at this position.
        KotlinChecks.checkNotNull(alarmRepeat);
        RepeatViewHolder repeatViewHolder = (RepeatViewHolder) baseViewHolder;
        TextViewCustomFont title = (TextViewCustomFont) repeatViewHolder.binding.title;
        title.setText(alarmRepeat.getDayRepeat());
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the day is
        // selected.
        repeatViewHolder.binding.selectDay.setVisibility(alarmRepeat.isSelectDay() ? View.VISIBLE : View.INVISIBLE);

        // The holder's adapter is the adapter that created it, and it supplies the item count used
        // to find the last row.
        RepeatAdapter holderAdapter = repeatViewHolder.adapter;
        // A recycled last row had its divider hidden.
        repeatViewHolder.binding.divider.setVisibility(View.VISIBLE);
        // The first row is checked first, so a single-row list gets the first-row background and
        // keeps its divider; with seven rows, row 0 gets the first background, row 6 the last
        // background without a divider, and rows 1 to 5 the container color.
        if (i == 0) {
            RelativeLayout relativeLayout = repeatViewHolder.binding.root;
            Drawable drawable = ContextCompat.getDrawable(relativeLayout.getContext(), R.drawable.bg_alarm_repeat_first);
            relativeLayout.setBackground(drawable);
        } else if (i + 1 == holderAdapter.getItemCount()) {
            repeatViewHolder.binding.divider.setVisibility(View.INVISIBLE);
            RelativeLayout relativeLayout2 = repeatViewHolder.binding.root;
            Drawable drawable2 = ContextCompat.getDrawable(relativeLayout2.getContext(), R.drawable.bg_alarm_repeat_last);
            relativeLayout2.setBackground(drawable2);
        } else {
            RelativeLayout relativeLayout3 = repeatViewHolder.binding.root;
            int color = ContextCompat.getColor(relativeLayout3.getContext(), R.color.clock_option_container_color);
            relativeLayout3.setBackgroundColor(color);
        }
        // A new listener is built on each bind, capturing the item and the position as they are at
        // bind time.
        repeatViewHolder.binding.root.setOnClickListener(new RepeatClickListener(holderAdapter, alarmRepeat, i));
    }

    @Override 
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView recyclerView = (RecyclerView) parent;
        View itemLayout = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_alarm_repeat, recyclerView, false);
        // viewId is updated before each lookup so the exception below names the view that was not
        // found.
        int viewId = R.id.iv_line;
        View line;
        if ((line = ViewBindingUtils.findChildViewById(itemLayout, R.id.iv_line)) != null) {
            viewId = R.id.iv_select_day;
            ImageView selectDay;
            if ((selectDay = (ImageView) ViewBindingUtils.findChildViewById(itemLayout, R.id.iv_select_day)) != null) {
                viewId = R.id.tv_title;
                TextViewCustomFont title;
                if ((title = (TextViewCustomFont) ViewBindingUtils.findChildViewById(itemLayout, R.id.tv_title)) != null) {

                    RepeatViewHolder repeatViewHolder = new RepeatViewHolder(this, new ItemAlarmRepeatBinding((RelativeLayout) itemLayout, line, selectDay, title));
                    return repeatViewHolder;
                }
            }
        }
        String strConcat = "Missing required view with ID: ".concat(itemLayout.getResources().getResourceName(viewId));
        throw new NullPointerException(strConcat);
    }

    public RepeatAdapter(DetailsLambda onRepeatClick) {
        // Diff type 1 compares AlarmRepeat rows by day bit, selection and repeat text.
        super(new ItemDiffCallback(1));

        this.onRepeatClick = onRepeatClick;
    }
}

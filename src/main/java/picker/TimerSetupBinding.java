/*
 * Holds the timer setup views: the hour, minute and second wheels, the title, Cancel and Start,
 * and the NewTimerBinding of the timer_config include. The constructor only stores what it is
 * given; it finds no views and checks none for null.
 */
package picker;

import android.view.View;

import androidx.appcompat.widget.NewTimerBinding;

import com.renreria.views.TextViewCustomFont;
import com.renreria.views.view.wheel.Wheel3DView;

/**
 * The timer setup row (setup_timer_layout): hour, minute and second wheels, the timer_config
 * include, Cancel and Start.
 */
public final class TimerSetupBinding {
    public final View root;
    public final TextViewCustomFont btnCancel;
    public final TextViewCustomFont btnStart;
    public final TextViewCustomFont title;
    /**
     * The include is kept as its own binding, so its views are reached through it.
     */
    public final NewTimerBinding timerConfig;
    public final Wheel3DView wvHour;
    public final Wheel3DView wvMin;
    public final Wheel3DView wvSec;

    public TimerSetupBinding(View root, TextViewCustomFont btnCancel, TextViewCustomFont btnStart, TextViewCustomFont title,
                             NewTimerBinding timerConfig, Wheel3DView wvHour, Wheel3DView wvMin, Wheel3DView wvSec) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnStart = btnStart;
        this.title = title;
        this.timerConfig = timerConfig;
        this.wvHour = wvHour;
        this.wvMin = wvMin;
        this.wvSec = wvSec;
    }
}

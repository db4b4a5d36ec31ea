/*
 * Holds the timer detail screen's views as the caller found them: the root, the three action
 * buttons, the countdown and end-time texts, the progress view, and the bindings of the timer
 * config and top bar includes. The constructor only stores each argument and checks none for null,
 * so the caller decides what every field holds.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.TimerConfigBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renreria.views.TextViewCustomFont;
import com.renreria.views.view.ValueProgressView;

import topbar.TopBarBinding;

/**
 * The timer detail screen (fragment_timer_detail).
 */
public final class FragmentTimerDetailBinding {
    public final ConstraintLayout root;
    public final TextViewCustomFont cancelButton;
    public final TextViewCustomFont startButton;
    public final TextViewCustomFont stopButton;
    public final TextView countDown;
    public final TextViewCustomFont endTime;
    public final ValueProgressView progress;
    /**
     * The included timer config layout is held as its own binding, so its views are reached
     * through it.
     */
    public final TimerConfigBinding timerConfig;
    public final TopBarBinding topBar;

    public FragmentTimerDetailBinding(ConstraintLayout root, TextViewCustomFont cancelButton, TextViewCustomFont startButton,
                                      TextViewCustomFont stopButton, TextView countDown, TextViewCustomFont endTime,
                                      ValueProgressView progress, TimerConfigBinding timerConfig, TopBarBinding topBar) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.countDown = countDown;
        this.endTime = endTime;
        this.progress = progress;
        this.timerConfig = timerConfig;
        this.topBar = topBar;
    }
}

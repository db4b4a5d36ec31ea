/*
 * Feeds a RecyclerView that shows a timers header, a setup picker, one row per timer, a recents
 * section and a strip of preset tiles. getItemViewType turns each ListItem into a view type from 0
 * to 6, and onCreateViewHolder inflates and wires the matching layout. onBindViewHolder then fills
 * only the timer and recent rows from their Timer. The constructor's callbacks reach the holders
 * when they are created, while editMode is read on every bind, so a change shows only on rows that
 * get rebound. Preset tiles are built once, when their holder is created.
 */
package app.timer.list;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;

import alarm.swipe.TimerHeaderHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SingleChildBinding;
import androidx.appcompat.widget.NewTimerBinding;
import timer.TimerRowBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.list.ItemDiffCallback;
import app.alarm.ui.ActionClickListener;
import app.alarm.ui.TimerPresets;
import app.cityselect.IndexedSupplier;
import app.timer.ui.ActivityLauncher;
import app.timer.ui.TimerCallback;
import app.timer.ui.TimerListActionHandler;

import com.renreria.alarmclock.R;
import com.renreria.alarmclock.timer.models.Timer;
import com.renreria.alarmclock.timer.models.TimerState;
import com.renreria.views.TextViewCustomFont;
import com.renreria.views.view.ValueProgressView;
import com.renreria.views.view.wheel.Wheel3DView;

import context.ContextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import bindings.ViewBindingUtils;
import picker.TimerSetupBinding;
import format.Durations;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinutils.KotlinChecks;
import app.timers.TimerUtils;

public final class TimerListAdapter extends BaseListAdapter {
    /**
     * Handed to TimerSetupHolder when the setup row is created.
     */
    public final Function1 onTimerSetup;
    /**
     * Handed to TimerItemHolder for every timer row.
     */
    public final Function1 onItemClick;
    /**
     * Handed to RecentItemHolder for every recent row.
     */
    public final Function1 onRecentClick;
    /**
     * Handed to TimerSetupHolder together with onTimerSetup.
     */
    public final Function0 startPicker;
    /**
     * Set only through bit 16 of the constructor mask, since no argument carries it, and passed to
     * TimerSetupHolder.
     */
    public final boolean isCompact;
    /**
     * Handed to TimerSetupHolder; the constructor puts a default in its place when bit 32 of the
     * mask is set.
     */
    public final Function1 onStartEnabled;
    /**
     * Read in onBindViewHolder. When it is true, timer and recent rows show their delete button
     * and hide the play or start button. Rows already on screen keep their old look until they are
     * rebound.
     */
    public boolean editMode;

    /**
     * The mask selects defaults. Bit 1 replaces onTimerSetup, 2 replaces onItemClick, 4 replaces
     * onRecentClick, 8 replaces startPicker and 32 replaces onStartEnabled, each overriding
     * whatever was passed, while bit 16 turns on compact mode. For example, mask 18 (16 + 2) keeps
     * the given setup, recent, picker and start callbacks, uses the default item click and sets
     * isCompact. Only three callbacks are null-checked, and only after substitution, so a null
     * argument is accepted when its default bit is set.
     */
    public TimerListAdapter(Function1 onTimerSetup, TimerListActionHandler onItemClick,
                            Function1 onRecentClick, Function0 startPicker,
                            Function1 onStartEnabled, int mask) {
        super(new ItemDiffCallback(2));
        Function1 onTimerSetupValue = onTimerSetup;
        Function0 startPickerValue = startPicker;
        Function1 onItemClickValue = onItemClick;
        Function1 onStartEnabledValue = onStartEnabled;

        if ((mask & 1) != 0) {
            onTimerSetupValue = androidx.room.DefaultCallbacks.TIMER_SETUP;
        }
        if ((mask & 2) != 0) {
            onItemClickValue = androidx.room.DefaultCallbacks.ITEM_CLICK;
        }
        if ((mask & 4) != 0) {
            onRecentClick = androidx.room.DefaultCallbacks.RECENT_CLICK;
        }

        if ((mask & 8) != 0) {
            startPickerValue = IndexedSupplier.INDEX_0;
        }
        if ((mask & 32) != 0) {
            onStartEnabledValue = androidx.room.DefaultCallbacks.START_ENABLED;
        }

        KotlinChecks.checkNotNullParameter("onItemClick", onItemClickValue);
        KotlinChecks.checkNotNullParameter("startPicker", startPickerValue);
        KotlinChecks.checkNotNullParameter("onEnabledStartButton", onStartEnabledValue);

        boolean isCompactValue = false;
        if ((mask & 16) != 0) {
            isCompactValue = true;
        }

        this.onTimerSetup = onTimerSetupValue;
        this.onItemClick = onItemClickValue;
        this.onRecentClick = onRecentClick;
        this.startPicker = startPickerValue;
        this.isCompact = isCompactValue;
        this.onStartEnabled = onStartEnabledValue;
    }

    /**
     * Checks run in a fixed order. Header, setup and recents title are matched by equality with
     * their INSTANCE, while timer, recent, presets title and presets strip are matched by type.
     * This gives header 0, setup 1, timer 2, recents title 3, recent 4, presets title 5 and
     * presets strip 6. Matching the two preset items by instanceof comes to the same result,
     * because their equals accepts any instance of their class.
     */
    @Override
    public final int getItemViewType(int position) {
        ListItem item = (ListItem) getItem(position);
        if (KotlinChecks.areEqual(item, TimerHeaderItem.INSTANCE)) {
            return 0;
        }
        if (KotlinChecks.areEqual(item, TimerSetupItem.INSTANCE)) {
            return 1;
        }
        if (item instanceof TimerItem) {
            return 2;
        }
        if (KotlinChecks.areEqual(item, RecentTitleItem.INSTANCE)) {
            return 3;
        }
        if (item instanceof RecentItem) {
            return 4;
        }
        if (item instanceof PresetTitleItem) {
            return 5;
        }
        if (item instanceof PresetListItem) {
            return 6;
        }
        // Any other ListItem falls back to 0, so it is drawn as the timers header.
        return 0;
    }

    /**
     * Only TimerItemHolder and RecentItemHolder get data here; the header, setup and section
     * holders are complete once created. If the item at the position is not of the type the holder
     * expects, the method returns and the holder keeps its previous contents.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof TimerItemHolder) {
            ListItem item = (ListItem) getItem(position);
            if (item instanceof TimerItem) {
                TimerItemHolder timerHolder = (TimerItemHolder) holder;
                boolean isEditMode = editMode;
                TimerItem timerItem = (TimerItem) item;
                KotlinChecks.checkNotNullParameter("timer", timerItem);
                final TimerRowBinding itemBinding = timerHolder.binding;

                // setOnClickListener replaces the earlier listener, and new listeners are built on
                // every bind so each captures the current item. A recycled holder therefore acts
                // on the timer it now shows. The root gets the variant built with 0 and the delete
                // button the one built with 1.
                final TimerItemClickListener clickHandler = new TimerItemClickListener(timerHolder, timerItem, 0);
                itemBinding.getRoot().setOnClickListener(clickHandler);

                ImageButton deleteBtn = (ImageButton) itemBinding.deleteButton;
                KotlinChecks.checkNotNullExpressionValue("btnDelete", deleteBtn);
                // Edit mode shows delete and hides the progress play button, and outside edit mode
                // it is the reverse; GONE removes the hidden one from the layout.
                deleteBtn.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

                final ValueProgressView playBtn = (ValueProgressView) itemBinding.actionButton;
                KotlinChecks.checkNotNullExpressionValue("btnPlayPause", playBtn);
                playBtn.setVisibility(isEditMode ? View.GONE : View.VISIBLE);

                deleteBtn.setOnClickListener(new TimerItemClickListener(timerHolder, timerItem, 1));

                Timer timer = timerItem.timer;
                // A running timer gets the pause icon and an enabled counter and description;
                // every other state gets the play icon and disabled text.
                if (timer.getState() instanceof TimerState.Running) {
                    playBtn.setDrawable(ContextUtils.getContext(timerHolder).getDrawable(R.drawable.clock_pause));
                    ((TextView) itemBinding.counter).setEnabled(true);
                    ((TextViewCustomFont) itemBinding.description).setEnabled(true);
                } else {
                    playBtn.setDrawable(ContextUtils.getContext(timerHolder).getDrawable(R.drawable.clock_play));
                    ((TextView) itemBinding.counter).setEnabled(false);
                    ((TextViewCustomFont) itemBinding.description).setEnabled(false);
                }

                // The play button uses the two-argument listener constructor, separate from the
                // root and delete listeners.
                playBtn.setOnClickListener(new TimerItemClickListener(timerItem, timerHolder));

                TextView counter = (TextView) itemBinding.counter;
                // Counter text by state: Finished shows zero seconds, Idle the full configured
                // seconds, Paused and Running their tick through formatTick, and any other state
                // an empty string.
                String text = "";

                if (timer.getState() instanceof TimerState.Finished) {
                    text = Durations.formatSeconds(0);
                } else if (timer.getState() instanceof TimerState.Idle) {
                    text = Durations.formatSeconds(timer.getSeconds());
                } else if (timer.getState() instanceof TimerState.Paused) {
                    text = Durations.formatTick(((TimerState.Paused) timer.getState()).getTick());
                } else if (!(timer.getState() instanceof TimerState.Running)) {
                    text = "";
                } else {
                    text = Durations.formatTick(((TimerState.Running) timer.getState()).getTick());
                }

                counter.setText(text);

                // Progress on the ring follows the same split by state: Finished gives 0, Idle
                // gives 100, and any other state gives 0. Paused and Running give the tick as a
                // percentage of the duration that Durations.toMillis returns.
                Number progress = 0;
                if (timer.getState() instanceof TimerState.Finished) {
                    progress = 0;
                } else if (timer.getState() instanceof TimerState.Idle) {
                    progress = 100;
                } else if (timer.getState() instanceof TimerState.Paused) {
                    long tick = ((TimerState.Paused) timer.getState()).getTick();
                    // The cast to float keeps the division from truncating, because with longs any
                    // tick below the divisor would give 0. For example, a tick of 15000 against a
                    // divisor of 60000 gives 0.25, and times 100 that is 25.
                    progress = ((float) tick / Durations.toMillis(timer.getSeconds())) * 100;
                } else if (!(timer.getState() instanceof TimerState.Running)) {
                    progress = 0;
                } else {
                    long tick = ((TimerState.Running) timer.getState()).getTick();
                    progress = ((float) tick / Durations.toMillis(timer.getSeconds())) * 100;
                }

                // intValue drops any fraction, so 33.3 becomes 33.
                playBtn.setValue(progress.intValue());

                TextView desc = (TextViewCustomFont) itemBinding.description;
                String label = timer.getLabel();

                // Without a label the formatted duration is shown instead
                desc.setText(label.length() == 0
                        ? TimerUtils.formatTimerLabel(Durations.toMillis(timer.getSeconds()), ContextUtils.getContext(timerHolder))
                        : label);
                return;
            }
            return;
        }

        // Recent rows have no listener on the row root; only the delete and start buttons react.
        // Here the action view is a plain ImageButton, because type 4 builds its binding with an
        // ImageButton where type 2 uses a ValueProgressView.
        if (holder instanceof RecentItemHolder) {
            ListItem item = (ListItem) getItem(position);
            if (item instanceof RecentItem) {
                RecentItemHolder recentHolder = (RecentItemHolder) holder;
                boolean isEditMode = editMode;
                RecentItem recentItem = (RecentItem) item;
                KotlinChecks.checkNotNullParameter("timer", recentItem);
                final TimerRowBinding itemBinding = recentHolder.binding;

                ImageButton deleteBtn = (ImageButton) itemBinding.deleteButton;
                KotlinChecks.checkNotNullExpressionValue("btnDelete", deleteBtn);
                deleteBtn.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

                ImageButton startBtn = (ImageButton) itemBinding.actionButton;
                KotlinChecks.checkNotNullExpressionValue("btnStart", startBtn);
                startBtn.setVisibility(isEditMode ? View.GONE : View.VISIBLE);

                ((ImageButton) itemBinding.deleteButton).setOnClickListener(new RecentItemClickListener(recentHolder, recentItem, 0));
                // As with timer rows, each bind replaces the old listeners with new ones for the
                // current item: delete gets the variant built with 0 and start the one built with
                // 1.
                startBtn.setOnClickListener(new RecentItemClickListener(recentHolder, recentItem, 1));

                Timer timer = recentItem.timer;
                TextView counter = (TextView) itemBinding.counter;
                // The counter always shows the timer's full configured duration, whatever its
                // state, unlike timer rows, which show the live tick.
                String tickText = Durations.formatTick(Durations.toMillis(timer.getSeconds()));
                counter.setText(tickText);

                TextView label = (TextViewCustomFont) itemBinding.description;

                String text = timer.getLabel();

                // An empty label falls back to the formatted duration, the same way as in timer
                // rows.
                label.setText(text.length() == 0
                        ? TimerUtils.formatTimerLabel(Durations.toMillis(timer.getSeconds()), ContextUtils.getContext(recentHolder))
                        : text);
                return;
            }
            return;
        }
    }

    /**
     * Each layout-backed type looks up its required children one by one and updates viewId before
     * each lookup. A miss drops out of the nested ifs to a NullPointerException naming that
     * resource. For example, if txt_current_counter is absent from a timer row, viewId still holds
     * R.id.txt_current_counter and the message names it. Layouts are inflated with attachToRoot
     * false because RecyclerView attaches the row itself.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        KotlinChecks.checkNotNullParameter("parent", parent);

        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timer_item_layout, parent, false);
            int viewId = R.id.btn_delete;
            ImageButton deleteBtn = (ImageButton) ViewBindingUtils.findChildViewById(view, R.id.btn_delete);
            if (deleteBtn != null) {
                viewId = R.id.btnPlayPause;
                ValueProgressView playBtn = (ValueProgressView) ViewBindingUtils.findChildViewById(view, R.id.btnPlayPause);
                if (playBtn != null) {
                    viewId = R.id.divider;
                    View divider = ViewBindingUtils.findChildViewById(view, R.id.divider);
                    if (divider != null) {
                        viewId = R.id.txt_current_counter;
                        TextView counter = (TextView) ViewBindingUtils.findChildViewById(view, R.id.txt_current_counter);
                        if (counter != null) {
                            viewId = R.id.txt_description;
                            TextViewCustomFont desc = (TextViewCustomFont) ViewBindingUtils.findChildViewById(view, R.id.txt_description);
                            if (desc != null) {
                                TimerRowBinding itemBinding = new TimerRowBinding((ConstraintLayout) view, deleteBtn, playBtn, divider, counter, desc, 3);
                                // The ring's stroke width and colors are set once per holder here,
                                // not on each bind.
                                playBtn.setStrokeWidth(parent.getContext().getResources().getDimension(R.dimen.dp3));
                                playBtn.setPositiveColor(parent.getContext().getColor(R.color.clock_timer_color));
                                playBtn.setBackgroundStrokeColor(parent.getContext().getColor(R.color.clock_countdown_bg));
                                // Timer rows receive onItemClick through their holder.
                                holder = new TimerItemHolder(itemBinding, onItemClick);
                                return holder;
                            }
                        }
                    }
                }
            }
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        } else if (viewType == 0) {
            // The header shows the timers string and builds its own view from parent.
            holder = new TimerHeaderHolder(parent, R.string.timers);
            return holder;
        } else if (viewType == 1) {
            // Every view looked up below must exist in the setup layout, or creation throws naming
            // the first missing one.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.setup_timer_layout, parent, false);
            int viewId = R.id.btn_cancel;
            TextViewCustomFont btnCancel = (TextViewCustomFont) ViewBindingUtils.findChildViewById(rootView, R.id.btn_cancel);
            if (btnCancel != null) {
                viewId = R.id.btn_start;
                TextViewCustomFont btnStart = (TextViewCustomFont) ViewBindingUtils.findChildViewById(rootView, R.id.btn_start);
                if (btnStart != null) {
                    viewId = R.id.picker_wrap;
                    ConstraintLayout pickerWrap = (ConstraintLayout) ViewBindingUtils.findChildViewById(rootView, R.id.picker_wrap);
                    if (pickerWrap != null) {
                        viewId = R.id.textView;
                        TextViewCustomFont title = (TextViewCustomFont) ViewBindingUtils.findChildViewById(rootView, R.id.textView);
                        if (title != null) {
                            viewId = R.id.textView2;
                            TextViewCustomFont subtitle = (TextViewCustomFont) ViewBindingUtils.findChildViewById(rootView, R.id.textView2);
                            if (subtitle != null) {
                                viewId = R.id.timer_config;
                                View configView = ViewBindingUtils.findChildViewById(rootView, R.id.timer_config);
                                if (configView != null) {
                                    // The nested timer_config view gets its own binding, which is
                                    // then stored inside the setup binding.
                                    NewTimerBinding configBinding = NewTimerBinding.bindTimerConfig(configView);
                                    viewId = R.id.wheel_highlight;
                                    View highlight = ViewBindingUtils.findChildViewById(rootView, R.id.wheel_highlight);
                                    if (highlight != null) {
                                        viewId = R.id.wv_hour;
                                        Wheel3DView hourWheel = (Wheel3DView) ViewBindingUtils.findChildViewById(rootView, R.id.wv_hour);
                                        if (hourWheel != null) {
                                            viewId = R.id.wv_min;
                                            Wheel3DView minWheel = (Wheel3DView) ViewBindingUtils.findChildViewById(rootView, R.id.wv_min);
                                            if (minWheel != null) {
                                                viewId = R.id.wv_sec;
                                                Wheel3DView secWheel = (Wheel3DView) ViewBindingUtils.findChildViewById(rootView, R.id.wv_sec);
                                                if (secWheel != null) {
                                                    TimerSetupBinding setupBinding = new TimerSetupBinding((ConstraintLayout) rootView, btnCancel, btnStart, title, configBinding, hourWheel, minWheel, secWheel);
                                                    // The setup holder receives onTimerSetup,
                                                    // startPicker, the compact flag and onStartEnabled.
                                                    holder = new TimerSetupHolder(setupBinding, onTimerSetup, startPicker, isCompact, onStartEnabled);
                                                    return holder;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resName = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        } else if (viewType == 3) {
            // The recents title is a sub-header with its divider shown.
            holder = new TimerSectionHolder(parent, R.string.recents, true);
            return holder;
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timer_recent_item_layout, parent, false);
            int viewId = R.id.btn_delete;
            ImageButton deleteBtn = (ImageButton) ViewBindingUtils.findChildViewById(view, R.id.btn_delete);
            if (deleteBtn != null) {
                viewId = R.id.btn_start;
                ImageButton startBtn = (ImageButton) ViewBindingUtils.findChildViewById(view, R.id.btn_start);
                if (startBtn != null) {
                    viewId = R.id.divider;
                    View divider = ViewBindingUtils.findChildViewById(view, R.id.divider);
                    if (divider != null) {
                        viewId = R.id.txt_current_counter;
                        TextView counter = (TextView) ViewBindingUtils.findChildViewById(view, R.id.txt_current_counter);
                        if (counter != null) {
                            viewId = R.id.txt_description;
                            TextViewCustomFont desc = (TextViewCustomFont) ViewBindingUtils.findChildViewById(view, R.id.txt_description);
                            if (desc != null) {
                                TimerRowBinding itemBinding = new TimerRowBinding((ConstraintLayout) view, deleteBtn, startBtn, divider, counter, desc, 4);
                                // Recent rows receive onRecentClick through their holder.
                                holder = new RecentItemHolder(itemBinding, onRecentClick);
                                return holder;
                            }
                        }
                    }
                }
            }
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        } else if (viewType == 5) {
            // The presets title uses the same sub-header but hides its divider.
            holder = new TimerSectionHolder(parent, R.string.presets, false);
            return holder;
        } else if (viewType == 6) {
            // The preset strip is a horizontal scroll view whose LinearLayout child gets one tile
            // for each entry in TimerPresets.presets. Tiles are added only here, so the strip
            // reflects the presets as they stood when the holder was created.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preset_list_layout, parent, false);
            int viewId = R.id.scroll_view;
            LinearLayout scrollLayout = (LinearLayout) ViewBindingUtils.findChildViewById(view, R.id.scroll_view);
            if (scrollLayout != null) {
                SingleChildBinding presetBinding = new SingleChildBinding((HorizontalScrollView) view, 15, scrollLayout);

                for (final Timer preset : (List<Timer>) TimerPresets.presets) {
                    // Each tile is inflated against the container to get matching layout params
                    // but is not attached yet; it is added explicitly after it is filled.
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    LinearLayout container = (LinearLayout) presetBinding.child;
                    View presetView = inflater.inflate(R.layout.preset_item_layout, container, false);
                    viewId = R.id.preset_format;
                    TextView format = (TextViewCustomFont) ViewBindingUtils.findChildViewById(presetView, R.id.preset_format);
                    if (format != null) {
                        LinearLayout presetRoot = (LinearLayout) presetView;
                        viewId = R.id.preset_value;
                        TextView value = (TextViewCustomFont) ViewBindingUtils.findChildViewById(presetView, R.id.preset_value);
                        if (value != null) {
                            String valueText;
                            // Durations of an hour or more show whole hours and shorter ones whole
                            // minutes, and TimeUnit truncates. For example, 5400 seconds shows 1
                            // hr, 90 seconds shows 1 min and 30 seconds shows 0 min.
                            if (preset.getSeconds() >= 3600) {
                                valueText = String.valueOf(TimeUnit.SECONDS.toHours(preset.getSeconds()));
                                value.setText(valueText);
                                format.setText(parent.getContext().getString(R.string.hr));
                            } else {
                                valueText = String.valueOf(TimeUnit.SECONDS.toMinutes(preset.getSeconds()));
                                value.setText(valueText);
                                format.setText(parent.getContext().getString(R.string.min));
                            }

                            // Each tile's listener captures its own preset together with parent
                            // and this adapter.
                            ActionClickListener clickListener = new ActionClickListener(preset, parent, this, 1);
                            presetRoot.setOnClickListener(clickListener);
                            ((LinearLayout) presetBinding.child).addView(presetRoot);
                        } else {
                            // A tile missing either text view aborts creation of the whole strip.
                            String resName = presetView.getResources().getResourceName(viewId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resName));
                        }
                    } else {
                        String resName = presetView.getResources().getResourceName(viewId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resName));
                    }
                }

                // Uses the scroll-view constructor, which only wraps the already filled strip.
                holder = new TimerSectionHolder(presetBinding);
                return holder;
            }
            String resName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        } else {
            holder = new TimerHeaderHolder(parent, R.string.timers);
            return holder;
        }
    }
}

/*
 * Holds the alarms screen's root layout and list, and passes the top bar binding up to
 * FragmentBinding's constructor; nothing is looked up here, the constructor only stores what it is
 * given.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.databinding.FragmentBinding;

import topbar.TopBarBinding;

/**
 * Binding of fragment_alarms: the top bar and the list.
 */
public final class FragmentAlarmsBinding extends FragmentBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;

    public FragmentAlarmsBinding(ConstraintLayout root, RecyclerView list, TopBarBinding topBar, int unused) {
        super(topBar);
        this.root = root;
        this.list = list;
    }
}

package timer;

import androidx.fragment.app.Fragment;

/**
 * The timer list fragment, app.timer.ui.TimerFragment, under the name the view-model factory
 * producer uses.
 */
public abstract class TimerBaseFragment extends Fragment {
}

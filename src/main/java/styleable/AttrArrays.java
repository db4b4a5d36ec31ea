package styleable;

import com.renreria.alarmclock.R;

public final class AttrArrays {
    public static final int[] IOS_SWITCH_VIEW = R.styleable.IOSSwitchView;
}

package styleable;

import com.renreria.alarmclock.R;

public final class WheelAttrs {
    public static final int[] ATTRS = R.styleable.Wheel3DView;
}

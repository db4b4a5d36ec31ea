package app.alarm.coroutines;

import a1.p0_2;

import java.util.List;

public final class RepeatListCollector implements j4.f_2 {
    public final RepeatSheetFragment fragment;


    public RepeatListCollector(RepeatSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object e(Object obj, r3.e_2 continuation) {
        List list = (List) obj;
        // Requires H to have created the adapter before collection starts, or this throws.
        p0_2 repeatAdapter = this.fragment.alarmRepeatAdapter;
        if (repeatAdapter != null) {
            repeatAdapter.c.b(list, null);
            return o3.i_2.a;
        }
        z1.b_2.o0("alarmRepeatAdapter");
        throw null;
    }
}

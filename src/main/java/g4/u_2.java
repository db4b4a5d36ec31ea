package g4;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * Merged static helpers: Room's suspend execute, context cancel, holder context, sheet show and
 * the tablet check.
 */
public final class u_2 {
    private u_2() {
    }

    public static Object v(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    public static Object w(RoomDatabase db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    public static void g(CoroutineContext context) {
        JobKt.cancel(context, null);
    }

    public static Context z(RecyclerView.ViewHolder holder) {
        return context.ContextUtils.getContext(holder);
    }

    public static void O(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        dialog.show(fragmentManager, tag);
    }

    public static boolean G(Context context) {
        return device.ContextUtils.isTablet(context);
    }
}

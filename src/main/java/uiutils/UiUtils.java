package uiutils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row's context and the tablet check.
 */
public final class UiUtils {
    private UiUtils() {
    }

    public static Context getContext(RecyclerView.ViewHolder holder) {
        return context.ContextUtils.getContext(holder);
    }

    public static boolean isTablet(Context context) {
        return device.ContextUtils.isTablet(context);
    }
}

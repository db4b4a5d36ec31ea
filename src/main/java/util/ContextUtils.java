package util;

import android.content.Context;
import android.content.res.Configuration;

import androidx.recyclerview.widget.RecyclerView;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context getContext(RecyclerView.ViewHolder holder) {
        return context.ContextUtils.getContext(holder);
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}

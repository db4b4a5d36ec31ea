package a1;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.coroutines.AlarmsFragment;

/**
 * Scroll listener of a tab's list (kind 1: alarm list): the top bar's title fades in as the list's
 * header row scrolls away.
 */
public final class v_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public v_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AlarmsFragment fragment = (AlarmsFragment) target;
        if (fragment.binding == null) {
            return;
        }
        float alpha = 1.0F;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).findFirstVisibleItemPosition() == 0) {
            View header = manager.findViewByPosition(0);
            if (header != null && header.getHeight() > 0) {
                alpha = Math.min(1.0F, Math.max(0.0F, -header.getTop() / (float) header.getHeight()));
            }
        }
        fragment.binding.topBar.title.setAlpha(alpha);
    }
}

/*
 * Sets the top bar title's alpha from how far the list's first row has scrolled above the top:
 * transparent while that row is fully shown, opaque once it is gone or another row leads.
 */
package alarmlist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.coroutines.AlarmsFragment;

/**
 * Scroll listener of the alarm list: the top bar's title fades in as the list's header row
 * scrolls away.
 */
public final class TitleFadeScrollListener extends RecyclerView.OnScrollListener {
    public final AlarmsFragment fragment;

    public TitleFadeScrollListener(AlarmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With no binding there is no title to set.
        if (fragment.binding == null) {
            return;
        }
        float alpha = 1.0F;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).findFirstVisibleItemPosition() == 0) {
            View header = manager.findViewByPosition(0);
            if (header != null && header.getHeight() > 0) {
                // A 200 px header with top -50 gives 0.25; top -250 clamps to 1.
                alpha = Math.min(1.0F, Math.max(0.0F, -header.getTop() / (float) header.getHeight()));
            }
        }
        fragment.binding.topBar.title.setAlpha(alpha);
    }
}

package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import kotlinutils.KotlinChecks;

import fragments.BaseFragment;

import runnables.IndexedRunnable;

/**
 * Base fragment that sizes its view to a fixed fraction of the screen height.
 * Subclasses can override {@link #getHeightRatio} to use a different ratio.
 */
public abstract class ScreenRatioFragment extends BaseFragment {
    /**
     * Not read anywhere in this class; fixed at 0 by the static block.
     */
    public static final int STABLE;

    /** Requested view height as a fraction of the full screen. */
    public final float heightRatio;

    static {
        STABLE = 0;
    }

    public ScreenRatioFragment() {
        heightRatio = 0.95f;
    }

    public float getHeightRatio() {
        return heightRatio;
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view == null) {
            return;
        }
        // Runs on the view's message queue after the current frame, not inside onResume; skipped
        // when no view has been created.
        view.post(new IndexedRunnable(11, view));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter("view", view);

        float f = getHeightRatio();
        // A ratio outside 0..1 leaves the view at its own layout size; NaN also fails this check,
        // because every comparison with NaN is false.
        boolean valid = 0.0f <= f && f <= 1.0f;
        if (!valid) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Truncates toward zero: 0.95 * 2000 px gives 1900 px.
        int targetHeight = (int) (getHeightRatio() * screenHeight);

        // This applies a match_parent width and an explicit computed height.
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, targetHeight));
    }
}

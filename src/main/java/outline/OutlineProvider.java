/*
 * Gives a view a circular outline sized to an IOSSwitchView's barSize, shaping the switch thumb.
 */
package outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.renreria.views.view.IOSSwitchView;

/**
 * Kind 1: the round thumb of an IOSSwitchView.
 */
public final class OutlineProvider extends ViewOutlineProvider {
    public final Object target;
    public final int kind;

    public OutlineProvider(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // target must be an IOSSwitchView; the size comes from it, not from view.
        IOSSwitchView switchView = (IOSSwitchView) target;
        // A circle of diameter barSize in the view's top-left corner: a barSize of 48 gives the
        // oval from (0,0) to (48,48).
        outline.setOval(0, 0, switchView.barSize, switchView.barSize);
    }
}

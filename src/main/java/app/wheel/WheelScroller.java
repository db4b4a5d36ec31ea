/*
 * Stores the wheel's scroll position as a pixel offset, where the offset divided by itemHeight is
 * the index at the centre, and reports index changes to the listener. It extends Scroller so
 * WheelBaseView can run fling and snap animations on it and copy their y back into offset through
 * scrollBy.
 */
package app.wheel;

import android.content.Context;
import android.view.VelocityTracker;
import android.widget.Scroller;

import com.renreria.views.view.wheel.Wheel3DView;

public final class WheelScroller extends Scroller {

    public final WheelBaseView wheel;

    public WheelScroller(Context context, Wheel3DView wheel) {
        super(context);
        this.wheel = wheel;
    }

    /**
     * Starts at -1; scrollBy compares it with the new index, so the listener hears only real
     * changes.
     */
    public int selectedIndex = -1;

    public WheelChangeListener listener;
    public int offset;

    public VelocityTracker velocityTracker;
    public float lastTouchY;
    /**
     * True while a fling or snap animation runs; computeScroll does nothing while it is false.
     */
    public boolean flinging;

    /**
     * A non-cyclic wheel is clamped to 0..(count-1)*itemHeight, so 5 items of 40 px allow 0 to
     * 160. The method returns whether the offset moved, and the listener fires only when the
     * rounded index changes.
     */
    public final boolean scrollBy(int dy) {
        int oldOffset = offset;
        offset += dy;
        if (!wheel.cyclic) {
            int size = (wheel.getItemSize() - 1) * wheel.itemHeight;
            if (offset < 0) offset = 0;
            else if (offset > size) offset = size;
        }

        if (offset != oldOffset) {
            int oldSelectedIndex = selectedIndex;
            int currentIndex = computeCurrentIndex();
            if (oldSelectedIndex != currentIndex) {
                selectedIndex = currentIndex;
                if (listener != null) listener.onWheelChanged();
            }
            return true;
        }
        return false;
    }

    /**
     * Rounds to the nearest item by adding half an item away from zero, then wraps into 0..size-1.
     * Example: height 40 and offset 70 give (70+20)/40 = 2; offset -70 gives -2, which becomes 3
     * with 5 items.
     */
    public final int computeCurrentIndex() {
        int height = wheel.itemHeight;
        int size = wheel.getItemSize();
        if (size == 0) return -1;

        int offset = this.offset;
        int idx;
        if (offset < 0) {
            idx = (offset - height / 2) / height;
        } else {
            idx = (offset + height / 2) / height;
        }

        idx %= size;
        if (idx < 0) idx += size;
        return idx;
    }

    /**
     * Animates over 400 ms to the nearest item boundary. Example: with height 40, offset 130 has
     * delta 10 and moves -10 to 120, while offset 150 has delta 30 and moves +10 to 160. A delta
     * of 0 starts nothing.
     */
    public final void snapToItem() {
        int height = wheel.itemHeight;
        int offset = this.offset;
        int delta = offset % height;
        if (delta > 0 && delta < height / 2) {
            flinging = true;
            startScroll(0, offset, 0, (0 - delta), 400);
            wheel.invalidate();
        } else if (delta >= height / 2) {
            flinging = true;
            startScroll(0, offset, 0, (height - delta), 400);
            wheel.invalidate();
        } else if (delta < 0 && delta > -height / 2) {
            flinging = true;
            startScroll(0, offset, 0, (-delta), 400);
            wheel.invalidate();
        } else if (delta <= -height / 2) {
            flinging = true;
            startScroll(0, offset, 0, (-height - delta), 400);
            wheel.invalidate();
        }
    }
}

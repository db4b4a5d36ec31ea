/*
 * Draws a vertical picker wheel whose entries appear on a turning cylinder, and turns touch drags
 * and flings into scrolling. The view owns the entries, the paints and the clip rectangles. A
 * WheelScroller created in the constructor holds the pixel offset, the selected index and the
 * listener, and each setter that changes entries or cyclic resets that state. onMeasure must run
 * before onDraw, because it builds the three clip rectangles that onDraw draws into. The
 * constructor and onDraw cast this to Wheel3DView, so any instance that is not a Wheel3DView fails
 * with a ClassCastException.
 */
package app.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.renreria.alarmclock.R;
import com.renreria.views.view.wheel.Wheel3DView;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public abstract class WheelBaseView extends View {

    /**
     * Shared scroll state: the offset divided by itemHeight gives the index of the item at the
     * centre.
     */
    public final WheelScroller scroller;

    /**
     * When true, indexes wrap around the entries and scrollBy does not clamp the offset.
     */
    public boolean cyclic;
    /**
     * Rows that the preferred height makes room for; onDraw also uses it to decide how many items
     * to draw.
     */
    public final int visibleItems;
    public final int itemWidth;
    public final int itemHeight;
    /**
     * textPaint draws items outside the centre band, and selectedTextPaint draws the part of an
     * item that lies inside it.
     */
    public final TextPaint textPaint, selectedTextPaint;
    /**
     * dividerPaint draws the two lines at the edges of the centre band, and highlightPaint fills
     * the band.
     */
    public final Paint dividerPaint, highlightPaint;
    public final ArrayList<CharSequence> entries = new ArrayList<>();
    /**
     * Set in onMeasure and null before it: the centre band is one item high, and the other two
     * rectangles cover the content above and below it.
     */
    public Rect upperClipRect, centerClipRect, lowerClipRect;

    public WheelBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indexes passed to the getters are positions in R.styleable.Wheel3DView; unset attributes fall
        // back to non-cyclic, 9 visible items and the wheel dimension and color resources.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Wheel3DView);
        boolean cyclic = a.getBoolean(0, false);
        int visibleItems = a.getInt(4, 9);
        int itemWidth =
                a.getDimensionPixelOffset(6, getResources().getDimensionPixelOffset(R.dimen.wheel_item_width));
        int itemHeight =
                a.getDimensionPixelOffset(5, getResources().getDimensionPixelOffset(R.dimen.wheel_item_height));
        int textSize =
                a.getDimensionPixelSize(9, getResources().getDimensionPixelSize(R.dimen.wheel_text_size));
        int textColor = a.getColor(8, getResources().getColor(R.color.wheel_text_color));
        int selectedTextColor = a.getColor(7, getResources().getColor(R.color.wheel_selected_text_color));
        int dividerColor = a.getColor(1, getResources().getColor(R.color.wheel_divider_color));
        int highlightColor = a.getColor(3, getResources().getColor(R.color.wheel_highlight_color));
        // getTextArray returns null when the attribute is absent, which is why the copy below
        // checks for null.
        CharSequence[] entries = a.getTextArray(2);
        a.recycle();

        this.cyclic = cyclic;
        this.visibleItems = visibleItems;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;

        this.textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        this.selectedTextPaint = new TextPaint();
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setTextSize(textSize);
        selectedTextPaint.setColor(selectedTextColor);

        this.dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.wheel_divider_height));
        dividerPaint.setColor(dividerColor);

        this.highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(highlightColor);

        if (entries != null && entries.length > 0) {
            this.entries.addAll(Arrays.asList(entries));
        }

        // Created last, so the scroller gets a view whose fields are already set.
        scroller = new WheelScroller(context, (Wheel3DView) this);
    }

    /**
     * Draws one item turned by angleX about the horizontal line at top + height, pushed back by
     * center.
     */
    public abstract void drawText(Canvas canvas, CharSequence text, float x, float top, float height, float center, float angleX, TextPaint paint);

    /**
     * Jumps to index * itemHeight without animation. Example: itemHeight 40, offset 50 and index 3
     * give dy 70, and the offset becomes 120. A non-cyclic wheel is clamped by scrollBy, so an
     * index past the end stops at the last item. invalidate runs only when the offset actually
     * changed.
     */
    public final void scrollToIndex(int index) {
        WheelScroller scroller = this.scroller;
        WheelBaseView wheel = scroller.wheel;
        int dy = index * wheel.itemHeight - scroller.offset;
        if (dy != 0 && scroller.scrollBy(dy)) {
            wheel.invalidate();
        }
    }

    /**
     * Example: 9 items of 40 px with 10 px of padding at the top and bottom gives 380.
     */
    public int getPrefHeight() {
        return visibleItems * itemHeight + getPaddingTop() +
                getPaddingBottom();
    }

    public int getPrefWidth() {
        return itemWidth + getPaddingLeft() +
                getPaddingRight();
    }

    public int getItemSize() {
        return entries.size();
    }

    /**
     * Replaces the entries and puts the wheel back at offset 0. selectedIndex is set to -1 first,
     * so the listener fires for any non-empty list, because index 0 always differs from -1. With a
     * null or empty argument, the index stays -1 and no callback is made. forceFinished stops a
     * running animation.
     */
    public void setEntries(CharSequence... entries) {
        this.entries.clear();
        if (entries != null && entries.length > 0) {
            Collections.addAll(this.entries, entries);
        }

        scroller.flinging = false;
        scroller.offset = 0;
        scroller.selectedIndex = -1;

        int currentIndex = scroller.computeCurrentIndex();
        if (-1 != currentIndex) {
            scroller.selectedIndex = currentIndex;
            if (scroller.listener != null) scroller.listener.onWheelChanged();
        }

        scroller.forceFinished(true);

        invalidate();
    }

    /**
     * Does the same reset as the varargs overload, but takes its entries from a collection.
     */
    public void setEntries(Collection<? extends CharSequence> entries) {
        this.entries.clear();
        if (entries != null && entries.size() > 0) {
            this.entries.addAll(entries);
        }

        scroller.flinging = false;
        scroller.offset = 0;
        scroller.selectedIndex = -1;

        int currentIndex = scroller.computeCurrentIndex();
        if (-1 != currentIndex) {
            scroller.selectedIndex = currentIndex;
            if (scroller.listener != null) scroller.listener.onWheelChanged();
        }
        scroller.forceFinished(true);

        invalidate();
    }

    /**
     * Also returns the wheel to the first entry, so the current selection is lost; the listener
     * fires when there are entries.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;

        scroller.flinging = false;
        scroller.offset = 0;
        scroller.selectedIndex = -1;

        int currentIndex = scroller.computeCurrentIndex();
        if (-1 != currentIndex) {
            scroller.selectedIndex = currentIndex;
            if (scroller.listener != null) scroller.listener.onWheelChanged();
        }
        scroller.forceFinished(true);

        invalidate();
    }

    /**
     * Computed from the offset on each call instead of being read from selectedIndex; returns -1
     * when there are no entries.
     */
    public int getCurrentIndex() {
        return scroller.computeCurrentIndex();
    }

    public void setCurrentIndex(int index) {
        scrollToIndex(index);
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    /**
     * Both paints get the same size, so an item is the same height inside and outside the centre
     * band.
     */
    public void setTextSize(int pixels) {
        textPaint.setTextSize(pixels);
        selectedTextPaint.setTextSize(pixels);

        invalidate();
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public int getSelectedTextColor() {
        return selectedTextPaint.getColor();
    }

    public void setSelectedTextColor(int color) {
        selectedTextPaint.setColor(color);
        invalidate();
    }

    /**
     * The range check also covers the -1 returned by an empty wheel.
     */
    public CharSequence getCurrentItem() {
        int currentIndex = getCurrentIndex();
        return currentIndex >= 0 && currentIndex < entries.size() ? entries.get(currentIndex) : null;
    }

    public WheelChangeListener getOnWheelChangedListener() {
        return scroller.listener;
    }

    public void setOnWheelChangedListener(WheelChangeListener listener) {
        scroller.listener = listener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The band is filled before any text, so the text is drawn on top of it.
        canvas.drawRect(centerClipRect, highlightPaint);

        WheelScroller scroller = this.scroller;
        int itemHeight = scroller.wheel.itemHeight;
        // first is the whole item count in the offset and second is the leftover pixels. Java
        // division truncates toward zero, so a negative offset also gives a negative second.
        // Example: offset 130 and itemHeight 40 give first 3 and second 10.
        int first = itemHeight == 0 ? 0 : scroller.offset / itemHeight;
        int second = itemHeight == 0 ? 0 : scroller.offset % itemHeight;

        // more items are drawn on each side of first, plus one extra on the side where a partial
        // item shows. Example: visibleItems 9 gives more 5, and first 3 with second 10 makes the
        // loop cover indexes -2 through 8.
        int more = (visibleItems + 1) / 2;
        int choiceIndex = first - more;
        int len = first + more;
        if (second < 0) {
            choiceIndex--;
        } else if (second > 0) {
            len++;
        }

        for (; choiceIndex < len; choiceIndex++) {
            Wheel3DView view = (Wheel3DView) this;
            ArrayList<CharSequence> items = view.entries;
            int size = items.size();
            CharSequence item;
            // A cyclic wheel wraps the index into 0..size-1 and adds size when Java's remainder is
            // negative, so index -2 with 5 entries becomes 3. A non-cyclic wheel leaves
            // out-of-range slots empty.
            if (size == 0) {
                item = null;
            } else if (view.cyclic) {
                int index = choiceIndex % size;
                if (index < 0) {
                    index += size;
                }
                item = items.get(index);
            } else if (choiceIndex < 0 || choiceIndex >= size) {
                item = null;
            } else {
                item = items.get(choiceIndex);
            }

            if (item != null) {
                int centerX = centerClipRect.centerX(), centerY = centerClipRect.centerY();

                // items are projected onto a cylinder whose radius is half the content height
                double R = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 2;

                WheelScroller viewScroller = view.scroller;
                int viewItemHeight = viewScroller.wheel.itemHeight;
                // The item's pixel distance from the centre is its index step from first times
                // itemHeight, minus the leftover pixels. With first 3 and second 10, item 4 is 40
                // - 10 = 30 px below the centre.
                int distance = (choiceIndex - (viewItemHeight == 0 ? 0 : viewScroller.offset / viewItemHeight)) * view.itemHeight - second;

                // items more than a quarter turn away are behind the cylinder
                if (Math.abs(distance) > R * Math.PI / 2) continue;

                // ratio is the angle in radians that an arc of length distance covers on the
                // cylinder. The sine and cosine give the item's projected shift and how far it
                // sinks back, and alpha fades from 255 at the centre. Example: R 180 and distance
                // 90 give ratio 0.5, about -28.6 degrees, and alpha 223.
                double ratio = distance / R;
                float degree = (float) Math.toDegrees(-ratio);
                float translationX = (float) (R * Math.sin(ratio));
                float translationY = (float) (R * (1 - Math.cos(ratio)));
                // Text inside the centre band is moved right by 5% of the text size.
                float tx = view.getTextSize() * 0.05f;
                int alpha = (int) (Math.cos(ratio) * 255);

                TextPaint activePaint = textPaint;

                // An item that overlaps the centre band is drawn twice. The first pass is clipped
                // to the band and uses selectedTextPaint; the second is clipped to the area above
                // or below and uses the faded textPaint, so the colour changes exactly at the
                // band's edge. Items wholly outside the band use only the faded paint, and the
                // item at distance 0 uses only the selected paint.
                if (distance > 0 && distance < itemHeight) {
                    canvas.save();
                    canvas.translate(tx, 0);
                    canvas.clipRect(centerClipRect);
                    view.drawText(canvas, item, centerX, centerY, translationX, translationY, degree, selectedTextPaint);
                    canvas.restore();

                    // setAlpha changes the shared textPaint, so each item replaces the alpha of
                    // the item drawn before it.
                    activePaint.setAlpha(alpha);
                    canvas.save();
                    canvas.clipRect(lowerClipRect);
                } else if (distance >= itemHeight) {
                    activePaint.setAlpha(alpha);
                    canvas.save();
                    canvas.clipRect(lowerClipRect);
                } else if (distance < 0 && distance > -itemHeight) {
                    canvas.save();
                    canvas.translate(tx, 0);

                    canvas.clipRect(centerClipRect);

                    view.drawText(canvas, item, centerX, centerY, translationX, translationY, degree, selectedTextPaint);

                    canvas.restore();

                    activePaint.setAlpha(alpha);

                    canvas.save();
                    canvas.clipRect(upperClipRect);
                } else if (distance <= -itemHeight) {
                    activePaint.setAlpha(alpha);
                    canvas.save();
                    canvas.clipRect(upperClipRect);
                } else {
                    canvas.save();
                    canvas.translate(tx, 0);
                    canvas.clipRect(centerClipRect);
                    activePaint = selectedTextPaint;
                }

                view.drawText(canvas, item, centerX, centerY, translationX, translationY, degree, activePaint);
                canvas.restore();
            }
        }

        // The divider lines are drawn last, so no item text covers them.
        canvas.drawLine(centerClipRect.left, centerClipRect.top, centerClipRect.right, centerClipRect.top, dividerPaint);
        canvas.drawLine(centerClipRect.left, centerClipRect.bottom, centerClipRect.right, centerClipRect.bottom, dividerPaint);
    }

    /**
     * An EXACTLY dimension is used as given, and any other mode takes the preferred size. Example:
     * an exact width of 300 with a wrap-content height gives 300 by getPrefHeight().
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthValue = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightValue = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;

        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            width = widthValue;
            height = heightValue;
        } else {
            if (widthMode == MeasureSpec.EXACTLY) {
                width = widthValue;
                height = getPrefHeight();
            } else {
                width = getPrefWidth();
                if (heightMode == MeasureSpec.EXACTLY) {
                    height = heightValue;
                } else {
                    height = getPrefHeight();
                }
            }

        }

        setMeasuredDimension(width, height);

        int left, top, right, bottom;
        left = getPaddingLeft();
        top = getPaddingTop();
        right = getMeasuredWidth() - getPaddingRight();
        bottom = getMeasuredHeight() - getPaddingBottom();
        int centerY = (top + bottom) / 2;

        // The rectangles are rebuilt on each measure from the measured size minus padding. With
        // content from 0 to 400 and itemHeight 40, the band spans 180 to 220, the upper area 0 to
        // 180 and the lower area 220 to 400. An odd itemHeight loses one pixel to integer halving.
        int halfItemHeight = itemHeight / 2;
        centerClipRect = new Rect();
        centerClipRect.left = left;
        centerClipRect.right = right;
        centerClipRect.top = centerY - halfItemHeight;
        centerClipRect.bottom = centerY + halfItemHeight;

        upperClipRect = new Rect();
        upperClipRect.left = left;
        upperClipRect.right = right;
        upperClipRect.top = top;
        upperClipRect.bottom = centerClipRect.top;

        lowerClipRect = new Rect();
        lowerClipRect.left = left;
        lowerClipRect.right = right;
        lowerClipRect.top = centerClipRect.bottom;
        lowerClipRect.bottom = bottom;

    }

    /**
     * While flinging, each call advances the Scroller animation, moves the offset to its current y
     * and asks for another frame. When the animation ends, snapToItem starts a snap that sets
     * flinging again, so later calls animate the snap.
     */
    @Override
    public final void computeScroll() {
        if (scroller.flinging) {
            scroller.flinging = scroller.computeScrollOffset();

            // Going through scrollBy clamps a non-cyclic wheel and notifies the listener when the
            // centred index changes.
            scroller.scrollBy(scroller.getCurrY() - scroller.offset);

            if (scroller.flinging) {
                postInvalidate();
            } else {
                scroller.snapToItem();
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        WheelScroller scroller = this.scroller;
        // A tracker is created at the first event after a gesture has ended, and it is recycled on
        // UP or CANCEL.
        if (scroller.velocityTracker == null) {
            scroller.velocityTracker = VelocityTracker.obtain();
        }
        scroller.velocityTracker.addMovement(event);

        int action = event.getAction();
        View wheel = scroller.wheel;
        float deltaY;
        int dy;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // DOWN stops any fling or snap and keeps the parent from taking over the gesture.
                scroller.lastTouchY = event.getY();
                scroller.forceFinished(true);
                wheel.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                deltaY = event.getY();
                // Dragging down gives a positive dy, which lowers the offset so the items follow
                // the finger. When scrollBy moves nothing, as at either end of a non-cyclic wheel,
                // the parent is allowed to intercept again.
                dy = (int) (deltaY - scroller.lastTouchY);
                if (dy != 0) {
                    if (scroller.scrollBy(-dy)) {
                        wheel.invalidate();
                    } else {
                        wheel.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                scroller.lastTouchY = deltaY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (action == MotionEvent.ACTION_UP) {
                    // The velocity is in pixels per second. The fling has unbounded limits, so
                    // clamping is left to scrollBy; with zero velocity the wheel snaps at once.
                    scroller.velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = scroller.velocityTracker.getYVelocity();
                    if (Math.abs(yVelocity) > 0.0f) {
                        scroller.flinging = true;
                        scroller.fling(0, scroller.offset, 0, (int) -yVelocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                        wheel.invalidate();
                    } else {
                        scroller.snapToItem();
                    }
                }
                // CANCEL skips both fling and snap, so the wheel can stay between two items.
                if (scroller.velocityTracker != null) {
                    scroller.velocityTracker.recycle();
                    scroller.velocityTracker = null;
                }
                break;
        }
        // Every event is consumed, including ones the switch does not handle.
        return true;
    }
}

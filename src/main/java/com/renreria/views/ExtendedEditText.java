/*
 * Edit field with a tap-to-clear icon at its end side, shown only while the field is focused and
 * holds text; a release on that icon empties the text. The back key can be routed to a listener
 * before the keyboard handles it. The field refuses drag-and-drop, reports the pixel width of its
 * text and can forward its window token to a shared background handler. A text watcher is attached
 * in the constructor, and a runnable is posted after each layout while pendingPost is set.
 */
package com.renreria.views;

import lambdas.IndexedRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.IndexedTextWatcher;
import androidx.core.content.res.ResourcesCompat;

import com.renreria.alarmclock.R;

import callbacks.WindowTokenCallback;

import uithread.UiThreadHelper;

import widgets.OnBackKeyListener;

public class ExtendedEditText extends EditText {
    public static final int DEFAULT_FLAGS = 0;
    public final int fixedWidth;
    /**
     * Resolved once in the constructor and reused for both display and the touch hit zone, so it
     * is never null when the resource loads.
     */
    public final Drawable clearIcon;
    public OnBackKeyListener backKeyListener;
    public boolean pendingPost;

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        fixedWidth = -1;
        Drawable drawable = null;
        boolean resolved = false;
        try {
            if (attrs != null) {
                // Index 0 is the view's custom icon attribute; when absent the default clear icon
                // is used.
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExtendedEditText);

                if (typedArray.hasValue(0)) {
                    drawable = typedArray.getDrawable(0);
                } else {
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_clear, null);
                }
                typedArray.recycle();
                // Set only after recycle, so an exception anywhere after obtaining the array
                // leaves it false and the fallback below applies.
                resolved = true;
            }
        } catch (Exception ignored) {
        }

        // Without attributes, or when reading them failed, use the default clear icon
        if (!resolved) {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_clear, null);
        }
        this.clearIcon = drawable;

        addTextChangedListener(new IndexedTextWatcher(5, this));
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // The icon appears only when gaining focus with non-empty text; losing focus or focusing
        // an empty field removes it.
        if (focused && !getText().toString().isEmpty()) {
            if (isFocused()) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearIcon, null);
            }
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public final boolean onDragEvent(DragEvent event) {
        // Returning false refuses the drag from its start, so text cannot be dropped into the
        // field.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the relative drawables is the end one, so the hit test runs only while the
        // clear icon is showing.
        if (getCompoundDrawablesRelative()[2] != null) {
            boolean clearIconTouched;
            // In RTL the end side is on the left. For example, paddingEnd 16 and icon width 24
            // give a hit zone of x < 40. In LTR, width 300, paddingEnd 16 and icon 24 give x >
            // 260.
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                clearIconTouched = event.getX() < getPaddingEnd() + clearIcon.getIntrinsicWidth();
            } else {
                clearIconTouched = event.getX() > getWidth() - getPaddingEnd() - clearIcon.getIntrinsicWidth();
            }
            if (!clearIconTouched) {
                return super.onTouchEvent(event);
            }
            // A press on the icon keeps it shown but still lets the base class see the event.
            if (event.getAction() == MotionEvent.ACTION_DOWN && isFocused()) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearIcon, null);
            }
            // On release the text is emptied, the icon hidden and the event consumed, so the base
            // class never sees that release.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                getText().clear();
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                return true;
            }
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean isSuggestionsEnabled() {
        return super.isSuggestionsEnabled();
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back is intercepted; with no listener it returns false without
        // calling the base class, so the back press is not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            OnBackKeyListener listener = backKeyListener;
            if (listener != null) {
                listener.onBackKey();
                return true;
            }
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnBackKeyListener(OnBackKeyListener listener) {
        this.backKeyListener = listener;
    }

    public float getTextWidth() {
        Paint paint = getPaint();
        // Width in pixels of the whole text in the current paint, ignoring padding and the icon.
        return paint.measureText(getText().toString());
    }

    public final void sendWindowTokenToUi() {
        Context context = getContext();
        // Null while the view is not attached to a window; it is sent as is.
        IBinder iBinder = getWindowToken();

        Handler handler = UiThreadHelper.handler;
        // The thread and handler are stored in static fields and made on first use, so later calls
        // from any instance reuse them.
        if (handler == null) {
            if (UiThreadHelper.handlerThread == null) {
                UiThreadHelper.handlerThread = new HandlerThread("UiThreadHelper", Process.THREAD_PRIORITY_FOREGROUND);
                UiThreadHelper.handlerThread.start();
            }
            Looper looper = UiThreadHelper.handlerThread.getLooper();
            Context applicationContext = context.getApplicationContext();
            // The callback gets the application context instead of the view's.
            WindowTokenCallback callback = new WindowTokenCallback(applicationContext);
            Handler handler2 = new Handler(looper, callback);
            UiThreadHelper.handler = handler2;
        }
        // Message code 1 carries the token as its object and is handled on the helper thread by
        // the callback.
        Message message = Message.obtain(UiThreadHelper.handler, 1, iBinder);
        message.sendToTarget();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixedWidth other than -1 forces that exact width; -1 keeps the parent's spec.
        int widthSpec = fixedWidth != -1 ? MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY) : widthMeasureSpec;
        super.onMeasure(widthSpec, heightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The flag is not cleared here, so every layout pass posts again while it stays true.
        if (this.pendingPost) {
            post(new IndexedRunnable(10, this));
        }
    }
}

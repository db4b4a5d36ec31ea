/*
 * Draws a filled rounded rectangle with one anti-aliased paint, and alpha and colour filter are
 * applied straight to that paint. Each bounds change runs updateBounds, which recomputes boundsF,
 * the rectangle that draw uses. It can shrink that rectangle by the shadow padding and by the part
 * of each corner the radius leaves uncovered.
 */
package card;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's rounded background, inset by its shadow padding.
 */
public final class RoundRectDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF boundsF = new RectF();
    public final Rect boundsI = new Rect();
    public float mRadius;
    public float mPadding;
    public boolean mInsetForPadding;
    public boolean mInsetForRadius = true;

    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (mInsetForPadding) {
            // The vertical inset is 1.5 times the padding. With padding 4, radius 8 and the radius
            // inset on, it is 6 + 0.293 × 8 ≈ 8.34, rounded up to 9. Horizontally it is 4 + 2.34 ≈
            // 6.34, rounded up to 7.
            float vertical = mPadding * 1.5F + (mInsetForRadius ? (float) ((1.0 - CardConstants.cornerFactor) * mRadius) : 0.0F);
            float horizontal = mPadding + (mInsetForRadius ? (float) ((1.0 - CardConstants.cornerFactor) * mRadius) : 0.0F);
            boundsI.inset((int) Math.ceil(horizontal), (int) Math.ceil(vertical));
            // The float rectangle copies the rounded integer inset, so the drawn shape sits on
            // whole pixels.
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, mRadius, mRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

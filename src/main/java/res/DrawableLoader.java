package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import drawables.ContextDrawables;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextDrawables.getDrawable(context, id);
    }
}

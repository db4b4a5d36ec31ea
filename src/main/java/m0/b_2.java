package m0;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * customview's AbsSavedState; d is its super state.
 */
public abstract class b_2 extends AbsSavedState {
    public final Parcelable d;

    public b_2(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.d = getSuperState();
    }
}

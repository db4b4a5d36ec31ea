/*
 * Base for Parcelable saved state that wraps a parent state, using EMPTY_STATE to mark that there
 * is none. Reading from a Parcel turns a missing parent into EMPTY_STATE. The Parcelable
 * constructor turns EMPTY_STATE back into null and rejects null itself, so a subclass with no
 * parent state passes EMPTY_STATE.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.SavedStateCreator;

public abstract class SavedStateBase implements Parcelable {
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<SavedStateBase> CREATOR = new SavedStateCreator(3);
    public final Parcelable superState;

    @Override
    public final int describeContents() {
        return 0;
    }

    public SavedStateBase() {
        this.superState = null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the parent state first, matching the Parcel constructor, which reads it back
        // first; a subclass's own fields must follow it in the same order.
        parcel.writeParcelable(this.superState, i);
    }

    public SavedStateBase(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        // A null parent read from the parcel becomes EMPTY_STATE, so superState is never null
        // after this constructor.
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }

    public SavedStateBase(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        } else if (parcelable == EMPTY_STATE) {
            parcelable = null;
        }
        this.superState = parcelable;
    }
}

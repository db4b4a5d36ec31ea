/*
 * Rebuilds saved-state objects from a Parcel and allocates their arrays, choosing the class by
 * kind. The same kind value drives both methods, so one instance serves as the creator of one
 * state class. The loader-less createFromParcel passes a null loader to the two-argument form.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedStateBase;

import material.button.CheckableSavedState;

/**
 * Merged saved-state creators by kind. 3: SavedStateBase (only its EMPTY_STATE is read back),
 * 5: app.ui.behavior.SavedState, 7: CheckableSavedState, 9: ui.textinput.SavedState.
 */
public class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // Kinds other than 3, 5 and 7, including 9, take the default branch.
        switch (this.kind) {
            case 3:
                // Kind 3 accepts only a null superState and throws on anything else.
                if (source.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY_STATE;
            case 5:
                return new app.ui.behavior.SavedState(source, loader);
            case 7:
                return new CheckableSavedState(source, loader);
            default:
                return new ui.textinput.SavedState(source, loader);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        // The branches mirror createFromParcel's, so an unlisted kind gets a
        // ui.textinput.SavedState array.
        switch (this.kind) {
            case 3:
                return new SavedStateBase[size];
            case 5:
                return new app.ui.behavior.SavedState[size];
            case 7:
                return new CheckableSavedState[size];
            default:
                return new ui.textinput.SavedState[size];
        }
    }
}

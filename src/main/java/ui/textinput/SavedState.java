/*
 * Keeps a text input layout's error text, error-enabled flag, hint, helper text and placeholder
 * text across a save and restore of view state. The parcel constructor reads the fields in the
 * same order that writeToParcel writes them, after the superclass state. The two methods must
 * therefore change together. CREATOR, built by SavedStateCreator, is what the framework uses to
 * rebuild instances.
 */
package ui.textinput;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SavedStateCreator;
import androidx.customview.view.AbsSavedState;

public final class SavedState
        extends
        AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR =
            new SavedStateCreator(9);
    @Nullable
    public CharSequence error;
    public boolean errorEnabled;
    @Nullable
    public CharSequence hint;
    @Nullable
    public CharSequence helperText;
    @Nullable
    public CharSequence placeholderText;

    public SavedState(
            @NonNull Parcel source,
            @Nullable ClassLoader loader
    ) {
        // The superclass reads its own state first, which matches the writeParcelable of
        // getSuperState at the start of writeToParcel.
        super(source, loader);

        error =
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        // Written as 1 or 0; any stored value other than 1 reads back as false.
        errorEnabled = source.readInt() == 1;
        hint = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        helperText =
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        placeholderText =
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
    }

    @NonNull
    @Override
    public String toString() {
        return "TextInputLayout.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " error=" + error
                + " hint=" + hint
                + " helperText=" + helperText
                + " placeholderText=" + placeholderText
                + "}";
    }

    @Override
    public void writeToParcel(
            Parcel dest,
            int flags
    ) {
        // Order here is super state, error, flag, hint, helper text, placeholder. The constructor
        // depends on exactly this sequence.
        dest.writeParcelable(getSuperState(), flags);
        TextUtils.writeToParcel(
                error,
                dest,
                flags
        );
        dest.writeInt(errorEnabled ? 1 : 0);
        TextUtils.writeToParcel(hint, dest, flags);
        TextUtils.writeToParcel(
                helperText,
                dest,
                flags
        );
        TextUtils.writeToParcel(placeholderText, dest, flags);
    }
}

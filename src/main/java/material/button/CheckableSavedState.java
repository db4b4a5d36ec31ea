/*
 * Saved view state that stores a checked flag as an int after the superclass state.
 */
package material.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.SavedStateCreator;

import app.state.SavedStateBase;

public final class CheckableSavedState extends SavedStateBase {
  public static final Parcelable.Creator<CheckableSavedState> CREATOR =
      new SavedStateCreator(7);
  public boolean checked;

  public CheckableSavedState(final Parcel parcel, final ClassLoader classLoader) {
    super(parcel, classLoader);
    if (classLoader == null) {
      CheckableSavedState.class.getClassLoader();
    }
    // Any value but 1 reads as unchecked; writeToParcel writes this field in the same order, after
    // superState.
    checked = parcel.readInt() == 1;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(superState, flags);
    dest.writeInt(checked ? 1 : 0);
  }
}

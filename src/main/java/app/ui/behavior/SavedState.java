/*
 * Parcelable state holding a check flag, an expanded flag, a visibility flag, a selected index and
 * a progress value on top of SavedStateBase. The constructor reads the fields in the same order
 * that writeToParcel writes them after superState, so changing one order without the other
 * corrupts restore.
 */
package app.ui.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.StateCreator;

import app.state.SavedStateBase;

public final class SavedState extends SavedStateBase {
    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(5);
    public boolean isChecked;
    public boolean isExpanded;
    public boolean isVisible;
    public int selectedIndex;
    public float progress;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Each boolean travels as one byte: 1 is written for true, and any nonzero byte reads back
        // as true.
        this.isChecked = parcel.readByte() != 0;
        this.isExpanded = parcel.readByte() != 0;
        this.selectedIndex = parcel.readInt();
        this.progress = parcel.readFloat();
        this.isVisible = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
        parcel.writeByte((byte) (this.isChecked ? 1 : 0));
        parcel.writeByte((byte) (this.isExpanded ? 1 : 0));
        parcel.writeInt(this.selectedIndex);
        parcel.writeFloat(this.progress);
        parcel.writeByte((byte) (this.isVisible ? 1 : 0));
    }
}

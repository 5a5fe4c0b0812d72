/*
 * Saved view state for a button group that adds one checked flag to the base saved state. The flag
 * is written to a parcel after the superclass data and read back in the same order.
 */
package ui.button;

import android.os.Parcel;
import android.os.Parcelable;

import creator.SavedStateCreator;
import state.SavedStateBase;

/**
 * State persisted across instances.
 */
public final class ButtonGroupState extends SavedStateBase {
    /**
     * The creator is what the framework uses to rebuild this class from a parcel.
     */
    public static final Parcelable.Creator<ButtonGroupState> CREATOR = new SavedStateCreator(1);

    public boolean isChecked;

    /**
     * Restores from a parcel. The base fields must be read first so the stream position matches
     * writeToParcel.
     */
    public ButtonGroupState(Parcel source, ClassLoader loader) {
        super(source, loader);

        // Any stored value other than 1 reads as unchecked.
        isChecked = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass data, matching the read order in the parcel constructor.
        dest.writeInt(isChecked ? 1 : 0);
    }

    /**
     * Used when saving: isChecked starts false until the caller sets it.
     */
    public ButtonGroupState(Parcelable superState) {
        super(superState);
    }
}

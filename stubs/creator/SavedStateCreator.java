package creator;

import android.os.Parcel;
import android.os.Parcelable;

import ui.button.ButtonGroupState;

/** Stand-in for the library's shared saved-state creator; kind 1 makes ButtonGroupState. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind != 1)
            throw new IllegalArgumentException("unknown kind " + kind);
        return new ButtonGroupState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new ButtonGroupState[size];
    }
}

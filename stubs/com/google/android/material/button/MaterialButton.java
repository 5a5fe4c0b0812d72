package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;

import shape.ShapeModel;
import ui.button.ButtonGroupState;
import ui.button.MaterialButtonHelper;

/** Stand-in for the Material library's MaterialButton: a checkable button whose background MaterialButtonHelper builds. */
public class MaterialButton extends Button {
    public final MaterialButtonHelper helper;
    public boolean checked;

    public MaterialButton(Context context) {
        this(context, null);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new MaterialButtonHelper(this, new ShapeModel(0));
        helper.rebuildBackground();
    }

    public void setInternalBackground(Drawable background) {
        super.setBackground(background);
    }

    /**
     * This stub always stores the flag and redraws, while MaterialButton changes it only when the
     * button is checkable, enabled and different, then refreshes drawable state and tells its
     * checked listeners.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        ButtonGroupState state = new ButtonGroupState(super.onSaveInstanceState());
        state.isChecked = checked;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof ButtonGroupState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((ButtonGroupState) state).getSuperState());
        setChecked(((ButtonGroupState) state).isChecked);
    }
}

package ui.button;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

/**
 * A {@link Comparator} that sorts buttons that are part of a {@link MaterialButtonToggleGroup} by
 * checked status, pressed status, and original child index.
 */
public final class ButtonOrderComparator implements Comparator<MaterialButton> {
    public final MaterialButtonToggleGroup group;

    public ButtonOrderComparator(MaterialButtonToggleGroup group) {
        this.group = group;
    }

    /**
     * Boolean.compareTo puts false first, so unchecked buttons sort before checked ones and
     * unpressed before pressed. Ties fall back to child index.
     */
    @Override
    public final int compare(MaterialButton b1, MaterialButton b2) {
        // First check if they are checked:
        int checkedCompare = Boolean.valueOf(b1.isChecked()).compareTo(b2.isChecked());
        if (checkedCompare != 0)
            // If exactly equal this will be 0, otherwise it will be 1 or -1
            return checkedCompare;

        // If checked is the same, then goto pressed status
        int pressedCompare = Boolean.valueOf(b1.isPressed()).compareTo(b2.isPressed());
        if (pressedCompare != 0)
            // If exactly equal this will be 0, otherwise it will be 1 or -1
            return pressedCompare;

        // If pressed is same, then goto natural child order
        return Integer.valueOf( group.indexOfChild(b1) )
                .compareTo( group.indexOfChild(b2) );
    }
}

package constraints;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for ConstraintSet: the visibility of each child view, by id, applied to a layout at once.
 */
public final class LayoutConstraints {
    public final Map<Integer, Integer> visibility = new LinkedHashMap<>();

    public void setVisibility(int viewId, int value) {
        visibility.put(viewId, value);
    }

    /**
     * This stub applies only visibility, while ConstraintSet.applyTo also sets each child's
     * constraints and layout parameters.
     */
    public void applyTo(ConstraintLayout layout) {
        for (Map.Entry<Integer, Integer> entry : visibility.entrySet()) {
            View view = layout.findViewById(entry.getKey());
            if (view != null) view.setVisibility(entry.getValue());
        }
    }
}

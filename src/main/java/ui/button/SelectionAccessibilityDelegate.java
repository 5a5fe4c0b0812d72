/*
 * Accessibility delegate that fills in events and node info for several Material widgets, choosing
 * the behaviour and the cast of target by type. Types 1 and 2 mark nodes checkable from fields of
 * the wrapped view. Type 0 reports a toggle-group button's position among visible buttons. The
 * fallback sets a calendar hint depending on whether the year view is showing.
 */
package ui.button;

import accessibility.CollectionItem;
import accessibility.NodeInfoWrapper;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.dnagda.elite.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import compat.AccessibilityDelegateBase;

/**
 * type selects how target is cast: 0 MaterialButtonToggleGroup, 1 CheckableImageButton, 2
 * NavigationMenuItemView, any other value the date picker's MaterialCalendar.
 */
public final class SelectionAccessibilityDelegate extends AccessibilityDelegateBase {

    /**
     * Read on every callback, so it must match the class of target or the casts below fail.
     */
    public final int type;
    public final Object target;

    public SelectionAccessibilityDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (type) {
            // Type 1 also copies the button's checked field into the event.
            case 1:
                super.onInitializeAccessibilityEvent(host, event);
                event.setChecked(((CheckableImageButton) target).checked);
                break;
            // Types other than 1 only get the base event setup.
            case 0:
            default:
                super.onInitializeAccessibilityEvent(host, event);
                break;
        }
    }

    /**
     * Every branch first lets the wrapped delegate fill the raw node, then adds its own fields on
     * top.
     */
    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        switch (type) {
            case 2:
                AccessibilityNodeInfo _info = info.nodeInfo;
                this.delegate.onInitializeAccessibilityNodeInfo(host, _info);
                // The menu item is marked checkable but no checked state is set here.
                _info.setCheckable( ((NavigationMenuItemView) target).checkable );
                break;
            case 1:
                _info = info.nodeInfo;
                this.delegate.onInitializeAccessibilityNodeInfo(host, _info);
                _info.setCheckable( ((CheckableImageButton) target).checkable );
                _info.setChecked( ((CheckableImageButton) target).checked );
                break;
            // Switch labels match by value, not by position, so type 0 still reaches its own case
            // even though default comes first.
            default:
                _info = info.nodeInfo;
                this.delegate.onInitializeAccessibilityNodeInfo(host, _info);
                MaterialCalendar calendar = (MaterialCalendar) target;
                // Hint text switches between two strings depending on whether the year frame is visible.
                _info.setHintText(
                        calendar.yearFrame.getVisibility() == View.VISIBLE
                                ? calendar.requireContext().getResources().getString(R.string.picker_to_day)
                                : calendar.requireContext().getResources().getString(R.string.picker_to_year)
                );
                break;
            case 0:
                // Here the node is passed directly from info, without a local copy.
                this.delegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;

                // index counts only earlier children that are MaterialButtons that group.isChildVisible counts. It
                // stays -1 when the host is not a MaterialButton or is not found.
                int index = -1;
                int visibleIndex = 0;
                if (host instanceof MaterialButton) {
                    // Example: children [A visible, a TextView, B hidden, C] with host C. A
                    // counts, the TextView and B are skipped, so C gets index 1.
                    for (int i = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i) == host) {
                            index = visibleIndex;
                            break;
                        }
                        if (group.getChildAt(i) instanceof MaterialButton && group.isChildVisible(i))
                            visibleIndex++;
                    }
                }

                // Reports the host's checked state and the computed index, as collection item
                // info, in the toggle group's node.
                info.setCollectionItemInfo(CollectionItem.obtain(
                        ((MaterialButton) host).isChecked(),
                        0,
                        1,
                        index,
                        1));
                break;
        }
    }
}

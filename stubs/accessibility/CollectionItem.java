package accessibility;

import android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo;

/** Stand-in for AndroidX's CollectionItemInfoCompat.obtain. */
public final class CollectionItem {
    public static CollectionItemInfo obtain(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        // Heading is fixed false; AndroidX's obtain takes it.
        return new CollectionItemInfo(rowIndex, rowSpan, columnIndex, columnSpan, false, selected);
    }
}

package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for AndroidX's AccessibilityNodeInfoCompat: wraps the framework node. */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo info) {
        nodeInfo.setCollectionItemInfo(info);
    }
}

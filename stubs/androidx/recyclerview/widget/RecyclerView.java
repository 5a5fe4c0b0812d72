package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;

import java.util.ArrayList;

import recycler.ItemDecorator;

/** Stand-in for AndroidX RecyclerView: holds a layout manager, tells it its size and draws its decorations. */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    public LayoutManager layout;
    public final ArrayList<ItemDecorator> decorations = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /**
     * A manager already attached to another RecyclerView is not rejected, which AndroidX does.
     */
    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.recyclerView = this;
        layout.width = getWidth();
        layout.height = getHeight();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addItemDecoration(ItemDecorator decoration) {
        decorations.add(decoration);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (layout != null) {
            layout.width = w;
            layout.height = h;
        }
    }

    /**
     * Lays out no children; AndroidX has the layout manager do this.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecorator d : decorations)
            d.onDraw(c, this);
    }

    public static class LayoutManager {
        public RecyclerView recyclerView;
        /** Width and height of the RecyclerView. */
        public int width, height;

        public int getPaddingBottom() {
            return recyclerView.getPaddingBottom();
        }

        public int getPaddingLeft() {
            return recyclerView.getPaddingLeft();
        }

        public int getPaddingRight() {
            return recyclerView.getPaddingRight();
        }

        public int getPaddingTop() {
            return recyclerView.getPaddingTop();
        }
    }
}

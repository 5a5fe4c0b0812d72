package recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView.ItemDecoration: draws under the RecyclerView's items. */
public abstract class ItemDecorator {
    public void onDraw(Canvas c, RecyclerView parent) {
    }
}

/*
 * Robolectric tests that pin down how the app's widget parts behave under AppTheme: the action bar
 * background wrapper, the button helper's backgrounds, stroke and padding, the toggle group's
 * drawing order and accessibility info, the checked flag through a Parcel, and the carousel's
 * edges, decoration and smooth scroller. Each test builds its widgets on one themed context and
 * then asserts on fields that the widget classes expose directly. The recording drawables write
 * into a shared list, so a test can assert the order in which a wrapper delegated its draw calls.
 */
package ui.button;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.recyclerview.widget.RecyclerView;

import com.dnagda.elite.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.carousel.CarouselDecoration;
import app.carousel.CarouselEdges;
import app.carousel.CarouselSmoothScroller;
import app.main.DrawableWrapper;
import shape.ShapeModel;
import util.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class WidgetPartsTest {
    /**
     * Wrapping the Robolectric application in AppTheme lets theme attribute and dimen lookups made
     * by the widgets resolve against that theme.
     */
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * JUnit builds a new test instance for each method, so this list starts empty in every test.
     */
    private final List<String> drawn = new ArrayList<>();

    /**
     * The returned drawable's draw only appends the given name, which makes the wrapper's choice
     * of background and its order visible.
     */
    private Drawable recording(String name) {
        return new ColorDrawable() {
            @Override
            public void draw(Canvas canvas) {
                drawn.add(name);
            }
        };
    }

    @Test
    public void drawableWrapperSizesOrDrawsActionBarBackgrounds() {
        ColorDrawable inner = new ColorDrawable();
        // The three-argument form sets the inner bounds to 0,0,width,height and reports that size
        // as intrinsic, so 48 and 24 show up in both places.
        DrawableWrapper sized = new DrawableWrapper(inner, 48, 24);
        assertEquals(new Rect(0, 0, 48, 24), inner.getBounds());
        assertEquals(48, sized.getIntrinsicWidth());
        assertEquals(24, sized.getIntrinsicHeight());

        // The container installs its own wrapper as background, so each getBackground().draw
        // exercises the wrapper's choice among the three fields.
        ActionBarContainer bar = new ActionBarContainer(ctx);
        bar.background = recording("background");
        bar.stackedBackground = recording("stacked");
        bar.splitBackground = recording("split");
        Canvas canvas = new Canvas();
        // With isStacked set and isSplit clear, one draw records background then stacked; once
        // isSplit is also set, the next draw records only split, giving background, stacked,
        // split.
        bar.isStacked = true;
        bar.getBackground().draw(canvas);
        bar.isSplit = true;
        bar.getBackground().draw(canvas);
        assertEquals(List.of("background", "stacked", "split"), drawn);

        // isSplit is still true here, so the outline comes from the split background and its 10x10
        // bounds come back as the outline rect.
        bar.splitBackground.setBounds(0, 0, 10, 10);
        Outline outline = new Outline();
        bar.getBackground().getOutline(outline);
        Rect split = new Rect();
        outline.getRect(split);
        assertEquals(new Rect(0, 0, 10, 10), split);
    }

    @Test
    public void materialButtonInstallsHelperBackgroundAndThemeStroke() {
        MaterialButton button = new MaterialButton(ctx);
        // The helper's ripple drawable is the very object the button uses as its background.
        MaterialButtonHelper helper = button.helper;
        assertSame(helper.rippleDrawable, button.getBackground());

        ShapeModel rounded = new ShapeModel(8);
        // One shape update must reach all three drawables: both backgrounds, for the false and
        // true arguments, and the ripple's mask.
        helper.updateShapeAppearance(rounded);
        assertSame(rounded, helper.getBackgroundDrawable(false).model);
        assertSame(rounded, helper.getBackgroundDrawable(true).model);
        assertSame(rounded, helper.maskDrawable.model);

        // The expected value is whatever resolveColor gives for this attribute under AppTheme; the
        // stroke check below reuses that same value.
        assertEquals(0xFF3F51B5, CommonUtils.resolveColor(button, 0x7f030126));
        // With useThemeColor set, the true-argument background takes the theme color as its stroke
        // while the false-argument one keeps RED, and both get width 3.
        helper.useThemeColor = true;
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.rippleColor = ColorStateList.valueOf(Color.GREEN);
        helper.updateButtonColors();
        assertEquals(0xFF3F51B5, helper.getBackgroundDrawable(true).stroke.getColor());
        assertEquals(3f, helper.getBackgroundDrawable(true).drawableState.strokeWidth, 0f);
        assertEquals(Color.RED, helper.getBackgroundDrawable(false).stroke.getColor());
        assertEquals(3f, helper.getBackgroundDrawable(false).drawableState.strokeWidth, 0f);

        // After a rebuild, the new drawables are checked to carry over the stroke color, the
        // stroke width and the exact ripple ColorStateList.
        helper.rebuildBackground();
        assertEquals(Color.RED, helper.getBackgroundDrawable(false).stroke.getColor());
        assertEquals(3f, helper.getBackgroundDrawable(false).drawableState.strokeWidth, 0f);
        assertEquals(3f, helper.getBackgroundDrawable(true).drawableState.strokeWidth, 0f);
        // The ripple color sits in the drawable's private state, so reflection reads it and
        // assertSame checks the very instance, not an equal color.
        Object rippleState = ReflectionHelpers.getField(helper.rippleDrawable, "mState");
        assertSame(helper.rippleColor, ReflectionHelpers.getField(rippleState, "mColor"));
    }

    @Test
    public void updatePaddingShiftsPaddingByInsetChange() {
        MaterialButton button = new MaterialButton(ctx);
        button.setPaddingRelative(5, 12, 7, 12);
        button.helper.insetTop = 6;
        // Padding shifts by the change in inset: top 12 + (10 - 6) = 16, and bottom 12 + 4 = 16,
        // which needs the old bottom inset to be 0; the ripple's first layer then carries insets
        // 0, 10, 0, 4.
        button.helper.updatePadding(10, 4);
        assertEquals(16, button.getPaddingTop());
        assertEquals(16, button.getPaddingBottom());
        Rect insets = new Rect();
        ((InsetDrawable) button.helper.rippleDrawable.getDrawable(0)).getPadding(insets);
        assertEquals(new Rect(0, 10, 0, 4), insets);
    }

    @Test
    public void toggleGroupDrawsCheckedThenPressedLastAndCountsVisibleButtons() {
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(ctx);
        MaterialButton[] buttons = new MaterialButton[4];
        for (int i = 0; i < 4; i++)
            group.addView(buttons[i] = new MaterialButton(ctx));
        // Child 0 is checked, 1 pressed, 2 gone and 3 plain, which covers every ordering case.
        buttons[0].setChecked(true);
        buttons[1].setPressed(true);
        buttons[2].setVisibility(View.GONE);
        int[] order = new int[4];
        for (int i = 0; i < 4; i++)
            order[i] = group.getChildDrawingOrder(i);
        // Plain children come first in index order, the gone one included, then the pressed child,
        // then the checked child last: 2, 3, 1, 0.
        assertArrayEquals(new int[] {2, 3, 1, 0}, order);

        // Column indices count only visible buttons: the gone button 2 is skipped, so button 3
        // lands in column 2, and the checked button 0 is column 0 and selected.
        AccessibilityNodeInfo.CollectionItemInfo first = buttons[0].createAccessibilityNodeInfo().getCollectionItemInfo();
        assertTrue(first.isSelected() && first.getColumnIndex() == 0);
        assertEquals(2, buttons[3].createAccessibilityNodeInfo().getCollectionItemInfo().getColumnIndex());
    }

    @Test
    public void selectionDelegatesReportCheckedCheckableAndPickerHint() {
        CheckableImageButton image = new CheckableImageButton(ctx);
        // Only the field is set, so both the node's checkable and checked flags and the event's
        // checked flag must come from reading it.
        image.checked = true;
        AccessibilityNodeInfo info = image.createAccessibilityNodeInfo();
        assertTrue(info.isCheckable() && info.isChecked());
        AccessibilityEvent event = AccessibilityEvent.obtain();
        image.onInitializeAccessibilityEvent(event);
        assertTrue(event.isChecked());

        NavigationMenuItemView item = new NavigationMenuItemView(ctx);
        item.checkable = true;
        assertTrue(item.createAccessibilityNodeInfo().isCheckable());

        MaterialCalendar picker = new MaterialCalendar(ctx);
        // The hint names the mode the toggle switches to; one click moves from day to year
        // selection, so the hint flips to the day wording.
        assertEquals("Switch to selecting a year", picker.toggle.createAccessibilityNodeInfo().getHintText().toString());
        picker.toggle.performClick();
        assertEquals("Switch to selecting a day", picker.toggle.createAccessibilityNodeInfo().getHintText().toString());
    }

    @Test
    public void checkedFlagSurvivesParcelAndRestore() {
        MaterialButton button = new MaterialButton(ctx);
        button.setChecked(true);
        Parcel parcel = Parcel.obtain();
        // A real Parcel round trip checks that the checked flag is marshalled and not just held in
        // an object; setDataPosition(0) rewinds the parcel before reading.
        button.onSaveInstanceState().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ButtonGroupState state = ButtonGroupState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(state.isChecked);

        MaterialButton restored = new MaterialButton(ctx);
        // Restoring onto a new, unchecked button must leave it checked.
        restored.onRestoreInstanceState(state);
        assertTrue(restored.isChecked());
    }

    @Test
    public void carouselEdgesFollowOrientation() {
        RecyclerView recycler = new RecyclerView(ctx);
        recycler.setPadding(1, 2, 3, 4);
        CarouselLayoutManager horizontal = new CarouselLayoutManager(RecyclerView.HORIZONTAL);
        recycler.setLayoutManager(horizontal);
        recycler.layout(0, 0, 100, 50);
        CarouselEdges h = horizontal.orientationHelper;
        // Only the cross axis is padded: horizontal gives top 2 and bottom 50 - 4 = 46, while left
        // and right stay at 0 and 100; start is the left edge, 0.
        assertArrayEquals(new int[] {0, 2, 46, 0, 100, 0}, new int[] {h.orientation, h.parentTop(), h.parentBottom(), h.parentLeft(), h.parentRight(), h.parentStart()});
        // Layout direction resolves to RTL only when the application declares RTL support, and
        // measure makes the view resolve its direction again, so the start edge moves to 100.
        ctx.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        recycler.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        recycler.measure(0, 0);
        assertEquals(100, h.parentStart());

        // setLayoutManager copies the current 100x50 size into the new manager, so the vertical
        // manager needs no new layout call.
        CarouselLayoutManager vertical = new CarouselLayoutManager(RecyclerView.VERTICAL);
        recycler.setLayoutManager(vertical);
        CarouselEdges v = vertical.orientationHelper;
        // Vertical pads left and right instead: left 1 and right 100 - 3 = 97, while top and
        // bottom stay at 0 and 50.
        assertArrayEquals(new int[] {1, 0, 50, 1, 97, 0}, new int[] {v.orientation, v.parentTop(), v.parentBottom(), v.parentLeft(), v.parentRight(), v.parentStart()});
    }

    @Test
    public void carouselDecorationTakesStrokeWidthFromDimen() {
        RecyclerView recycler = new RecyclerView(ctx);
        recycler.setLayoutManager(new CarouselLayoutManager(RecyclerView.HORIZONTAL));
        CarouselDecoration decoration = new CarouselDecoration();
        recycler.addItemDecoration(decoration);
        // Drawing runs the decoration's onDraw before the check; the expected stroke width is 4
        // times the display density.
        recycler.draw(new Canvas());
        assertEquals(4 * ctx.getResources().getDisplayMetrics().density, decoration.paint.getStrokeWidth(), 0.001f);
    }

    @Test
    public void carouselSmoothScrollerModes() {
        FrameLayout parent = new FrameLayout(ctx);
        parent.setPadding(5, 6, 0, 0);
        View target = new View(ctx);
        parent.addView(target);
        parent.layout(0, 0, 200, 100);
        target.layout(30, 20, 60, 40);

        // The manager's own scroller gives a zero offset and a null vector for these inputs.
        CarouselSmoothScroller none = new CarouselLayoutManager(RecyclerView.HORIZONTAL).smoothScroller(ctx);
        assertEquals(0, none.horizontalOffset(target, -1));
        assertNull(none.scrollVector(3));

        CarouselSmoothScroller own = new CarouselSmoothScroller(ctx);
        // With -1 as the second argument, the offset moves the target's edge to the parent's
        // padded edge: 5 - 30 = -25 across and 6 - 20 = -14 down.
        assertEquals(-25, own.horizontalOffset(target, -1));
        assertEquals(-14, own.verticalOffset(target, -1));
        assertEquals(new PointF(1, 0), own.scrollVector(3));
        // Passing the metrics' densityDpi as the distance yields 100.
        assertEquals(100, own.timeForScrolling(own.metrics.densityDpi));
    }
}

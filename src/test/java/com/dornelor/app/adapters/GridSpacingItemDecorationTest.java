/*
 * Checks GridSpacingItemDecoration's offsets for a three-column grid with spacing 30, with and
 * without edges. offsets() uses an anonymous RecyclerView subclass whose getChildAdapterPosition
 * reads the position from the cell's tag, so no adapter or layout is needed.
 */
package com.dornelor.app.adapters;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    /** Offsets (left, top, right, bottom) of the cell at each position of a three-column grid. */
    private static Rect offsets(boolean includeEdge, int position) {
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication()) {
            @Override
            public int getChildAdapterPosition(View child) {
                return (Integer) child.getTag();
            }
        };
        View cell = new View(RuntimeEnvironment.getApplication());
        cell.setTag(position);
        Rect rect = new Rect();
        // A null State is passed because getItemOffsets never reads it.
        new GridSpacingItemDecoration(3, 30, includeEdge).getItemOffsets(rect, cell, grid, null);
        return rect;
    }

    @Test
    public void spacesColumnsEvenlyWithOrWithoutTheEdges() {
        assertEquals(new Rect(30, 30, 10, 30), offsets(true, 0));
        assertEquals(new Rect(20, 30, 20, 30), offsets(true, 1));
        assertEquals(new Rect(10, 30, 30, 30), offsets(true, 2));
        // Position 3 starts the second row, so with edges it gets no top offset but keeps its
        // bottom offset of 30.
        assertEquals(new Rect(30, 0, 10, 30), offsets(true, 3));
        assertEquals(new Rect(0, 0, 20, 0), offsets(false, 0));
        assertEquals(new Rect(10, 30, 10, 0), offsets(false, 4));
    }
}

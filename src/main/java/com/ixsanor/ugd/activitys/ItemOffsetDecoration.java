/*
 * Gives every grid item the same pixel margin on all four sides. The constructor resolves a
 * dimension resource once, and getItemOffsets applies that value to each item's rectangle.
 */
package com.ixsanor.ugd.activitys;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given dimension around every item of a grid.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int mItemOffset;

    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        // getDimensionPixelSize converts the dimension to whole pixels, so, for example, 4dp at
        // density 1.5 gives 6px.
        mItemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}

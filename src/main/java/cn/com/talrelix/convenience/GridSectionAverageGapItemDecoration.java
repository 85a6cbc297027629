package cn.com.talrelix.convenience;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a GridLayoutManager whose full-span rows are section headers: the columns of a row
 * share equal widths with an equal horizontal gap between them and a padding at both section
 * edges; rows are split by the vertical gap, with the vertical edge padding above the first and
 * below the last row of a section. Header rows get no offsets. Sizes are in dp.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        if (lookup.getSpanSize(position) >= spanCount) return;

        float density = view.getResources().getDisplayMetrics().density;
        float gapH = gapHorizontalDp * density;
        float edgeH = sectionEdgeHPaddingDp * density;
        int gapV = (int) (gapVerticalDp * density);
        int edgeV = (int) (sectionEdgeVPaddingDp * density);

        int itemCount = state.getItemCount();
        int start = position;
        while (start > 0 && lookup.getSpanSize(start - 1) < spanCount) start--;
        int end = position;
        while (end + 1 < itemCount && lookup.getSpanSize(end + 1) < spanCount) end++;
        int index = position - start;
        int column = index % spanCount;
        int row = index / spanCount;
        int lastRow = (end - start) / spanCount;

        float eachWidth = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        float left = edgeH + column * (gapH - eachWidth);
        outRect.left = Math.round(left);
        outRect.right = Math.round(eachWidth - left);
        outRect.top = row == 0 ? edgeV : gapV;
        outRect.bottom = row == lastRow ? edgeV : 0;
    }
}

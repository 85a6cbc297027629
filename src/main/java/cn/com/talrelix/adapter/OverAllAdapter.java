/*
 * Shows a list of channel groups, each as a title over a grid of child entries, and opens the web
 * view activity when a child is tapped. The outer adapter creates a new inner grid adapter for
 * every row it binds, passing along the theme setter it was given. The grid adapter treats its
 * items as rows of three when it hides dividers on the right edge and on the bottom row.
 */
package cn.com.talrelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.talrelix.R;
import cn.com.talrelix.activity.WebViewActivity;
import cn.com.talrelix.entity.OverAll;
import cn.com.talrelix.utils.ImageLoaderUtil;

import com.calbedor.adapter.TRSAbsListAdapter;
import com.calbedor.theme.setter.ViewGroupSetter;

import java.util.ArrayList;
import java.util.List;

public class OverAllAdapter extends TRSAbsListAdapter<OverAll> {



    /**
     * Passed to every inner grid adapter; the outer adapter's own base is given null instead.
     */
    private ViewGroupSetter mViewGroupSetter;

    public OverAllAdapter(Context ctx, final ViewGroupSetter mViewGroupSetter) {
        super(ctx, new ArrayList<OverAll>(), R.layout.list_item_overall_layout, ViewHolder.class, R.id.class,null );
        mContext = ctx;
        this.mViewGroupSetter = mViewGroupSetter;
    }

    @Override
    protected void updateView(View convertView, final OverAll item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.title.setText(item.getChannelName());
        // A new grid adapter is created on every bind, so a recycled row never keeps the previous
        // group's children.
        viewHolder.gridview.setAdapter( new GridViewAdapter(mContext,item.getChannelItems(),mViewGroupSetter));

    }

    public static class ViewHolder{
        public TextView title;
        public GridView gridview;

    }

    /**
     * The divider views are private, but the enclosing class can still reach them, and the inner
     * adapter reads them directly.
     */
    public static class GridViewHolder{
        public TextView gird_txt;
        public ImageView gird_image;
        private View gird_line_v;
        private View gird_line_h;

    }

    public class GridViewAdapter extends TRSAbsListAdapter<OverAll.Child> {

        public GridViewAdapter(Context ctx, List<OverAll.Child> beans, ViewGroupSetter groupSetter) {
            super(ctx, beans, R.layout.list_item_gird_layout, GridViewHolder.class, R.id.class, groupSetter);
        }
        @Override
        protected void updateView(View convertView, final OverAll.Child item, int position) {
            GridViewHolder gridViewHolder = (GridViewHolder) holder;
            gridViewHolder.gird_txt.setText(item.getTitle());
            ImageLoaderUtil.loadSquareImage(mContext,item.getIcon(),gridViewHolder.gird_image);
            // The third item in each row of three, such as position 2, 5 or 8, has no vertical
            // divider on its right.
            if(position%3 == 2){
                gridViewHolder.gird_line_v.setVisibility(View.GONE);
                Log.d("OverAllAdapter", "updateView: position = " + position+"v---GONE");
            } else {
                gridViewHolder.gird_line_v.setVisibility(View.VISIBLE);
            }
            // Rounds the row count up, so with 7 items there are 3 rows and positions 6 and later,
            // the last row, lose their horizontal divider; with 0 items nothing is bound.
            int page = getCount()/3;
            if(getCount()%3>0){
                page++;
            }
            if (position>=(page-1)*3){
                gridViewHolder.gird_line_h.setVisibility(View.GONE);
                Log.d("OverAllAdapter", "updateView: position = " + position+"h---GONE");
            } else {
                gridViewHolder.gird_line_h.setVisibility(View.VISIBLE);
            }
             // The listener is replaced on each bind, so a recycled cell opens the URL of the item
             // it now shows.
             convertView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     Intent intent = new Intent(mContext, WebViewActivity.class);
                     intent.putExtra(WebViewActivity.WEB_VIEW_URL,item.getUrl());
                     intent.putExtra("image",item.getIcon());
                     mContext.startActivity(intent);
                 }
             });

        }

    }
}

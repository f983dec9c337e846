/*
 * Feeds the vote screen's picture grid from Bimp.tempSelectBitmap: one cell per selected picture
 * plus an add cell, capped at 8 cells in all. refresh runs VoteImageRefreshTask on a new thread,
 * whose messages reach the handler and redraw the grid. Binding a picture cell saves its bitmap to
 * the cache directory, where VoteUploadResultCallback later deletes it by the same name.
 */
package com.renvovia.solor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvovia.solor.R;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;

public class VoteImageAdapter extends BaseAdapter {
    final VoteActivity activity;
    private int selectedIndex = -1;

    /**
     * 获取系统信息句柄
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new VoteImageAdapterHandler(this);

    /** 布局填充器 */
    private LayoutInflater inflater;

    public VoteImageAdapter(VoteActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 更新数据
     */
    public void refresh() {
        loadImagesAsync();
    }

    /**
     * 刷新布局
     */
    public void loadImagesAsync() {
        new Thread(new VoteImageRefreshTask(this)).start();
    }

    @Override
    public int getCount() {
        // With 8 pictures the grid shows exactly 8 cells and no add cell; with 5 pictures it shows
        // 6.
        if (Bimp.tempSelectBitmap.size() == 8) {
            return 8;
        }
        return (Bimp.tempSelectBitmap.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoteImageViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vote_grida, parent, false);
            viewHolder = new VoteImageViewHolder(this);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_vote_grida_image);
            convertView.setTag(viewHolder);
        } else {
            // A recycled cell carries its holder in the tag, so the image view is looked up only
            // when a cell is first inflated.
            viewHolder = (VoteImageViewHolder) convertView.getTag();
        }
        if (position == Bimp.tempSelectBitmap.size()) {
            viewHolder.imageView.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_addpic_unfocused));
            if (position == 8) {
                viewHolder.imageView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.imageView.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            // File names are one-based, so the first picture becomes votepic1.jpg.
            // VoteUploadResultCallback deletes votepic1 to votepicN with the same numbering, so
            // the two must stay in step.
            FileUtils.bitMap2File(Bimp.tempSelectBitmap.get(position).getBitmap(),
                activity.getCacheDir().getAbsolutePath() + "/",
                "votepic" + (position + 1) + ".jpg");
        }
        return convertView;
    }

}

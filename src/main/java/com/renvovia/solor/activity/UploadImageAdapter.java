/*
 * Feeds the upload screen's picture grid from the shared Bimp.tempSelectBitmap selection: one cell
 * per selected picture plus a trailing add-picture cell, with at most 8 cells. refresh starts
 * UploadImageRefreshTask on a new thread, and that task posts messages to the handler, which
 * redraws the grid through notifyDataSetChanged. Binding a picture cell also writes its bitmap
 * into the cache directory as a JPEG.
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

/**
 * 上传方案图片显示网格布局适配器
 */
public class UploadImageAdapter extends BaseAdapter {
    private int selectedIndex = -1;
    final UpLoadCaseActivity activity;

    /**
     * 获取系统信息句柄
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new UploadImageAdapterHandler(this);

    /** 布局填充器 */
    private LayoutInflater inflater;

    public UploadImageAdapter(UpLoadCaseActivity activity, Context context) {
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
        new Thread(new UploadImageRefreshTask(this)).start();
    }

    @Override
    public int getCount() {
        // With 8 selected there are 8 cells and no add cell; with 3 selected there are 4 cells,
        // the last being the add cell.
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
        UploadImageViewHolder viewHolder;
        // A recycled cell carries its holder in the tag, so findViewById runs only when a cell is
        // first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
            viewHolder = new UploadImageViewHolder(this);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UploadImageViewHolder) convertView.getTag();
        }
        if (position == Bimp.tempSelectBitmap.size()) {
            viewHolder.imageView.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_addpic_unfocused));
            if (position == 8) {
                viewHolder.imageView.setVisibility(View.GONE);
            }
        } else {
            // Each bind rewrites the cache file for that picture, named by its zero-based
            // position; for example, the second picture is saved as casepic1.jpg.
            viewHolder.imageView.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            FileUtils.bitMap2File(Bimp.tempSelectBitmap.get(position).getBitmap(),
                activity.getCacheDir().getAbsolutePath() + "/",
                "casepic" + position + ".jpg");
        }
        return convertView;
    }

}

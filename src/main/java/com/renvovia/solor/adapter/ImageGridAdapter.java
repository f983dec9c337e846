/*
 * Feeds one picture grid from the server list passed in, from the shared Bimp.tempSelectBitmap
 * list and from an add tile. getCount and getView both rest on getImageCount, so both must count
 * the sources the same way. refresh only makes the grid read Bimp.tempSelectBitmap again; the
 * server list is kept by reference.
 */
package com.renvovia.solor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvovia.solor.R;
import com.renvovia.solor.activity.PictureManagerActivity;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.viewmodel.StandardPackageImgViewModel;
import com.king.photo.util.Bimp;

import java.util.List;

/**
 * 套餐图片网格：先是服务器上的图片，再是新选的图片（Bimp.tempSelectBitmap），最后是添加按钮；
 * 一个套餐最多20张图片
 */
public class ImageGridAdapter extends BaseAdapter {

	private final PictureManagerActivity activity;
	/**
	 * 服务器上的图片，与 activity.imgModel.standardPackageImg 是同一个列表；可能为 null
	 */
	private final List<StandardPackageImgViewModel> images;
	/**
	 * 上传过程中为 false，此时点击不处理
	 */
	public boolean clickable = true;

	public ImageGridAdapter(PictureManagerActivity activity, List<StandardPackageImgViewModel> images) {
		this.activity = activity;
		this.images = images;
	}

	private int getImageCount() {
		// A null server list counts as zero pictures.
		return (images == null ? 0 : images.size()) + Bimp.tempSelectBitmap.size();
	}

	/**
	 * 新选的图片有变化时刷新
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The add tile disappears once twenty pictures are shown: 19 pictures give 20 cells, and
		// 20 pictures also give 20.
		return getImageCount() < 20 ? getImageCount() + 1 : getImageCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_published_grida, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
		int serverCount = images == null ? 0 : images.size();
		// With 3 server pictures and 2 new ones, cells 0-2 load URLs, cells 3-4 show new bitmaps 0
		// and 1, and cell 5 is the add tile.
		if (position < serverCount) {
			IVUtils.setPicture(imageView, images.get(position).ImgUrl);
		} else if (position < getImageCount()) {
			imageView.setImageBitmap(Bimp.tempSelectBitmap.get(position - serverCount).getBitmap());
		} else {
			imageView.setImageResource(R.drawable.icon_addpic_unfocused);
		}
		return convertView;
	}
}

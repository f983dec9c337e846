/*
 * Feeds a grid of the images picked so far, held in the shared Bimp.tempSelectBitmap list, plus a
 * trailing add-image cell while fewer than 8 are picked. refreshImages starts a background
 * ImageRefreshRunnable, which posts redraw messages to refreshHandler. Each bound picture is also
 * written to the app cache directory.
 */
package com.renvovia.solor.fragment;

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

public class PlanImageAdapter extends BaseAdapter {

	private int selectedIndex = -1;
	private LayoutInflater inflater;

	/**
	 * Created with the adapter, so its messages are handled on the thread that built the adapter.
	 */
	@SuppressLint("HandlerLeak")
	Handler refreshHandler=new ImageRefreshHandler(this);

	final PlanFragment01 fragment;

	public PlanImageAdapter(PlanFragment01 fragment,Context context) {
		super();
		this.fragment=fragment;
		inflater = LayoutInflater.from(context);
	}

	public void refresh(){
		refreshImages();
	}

	public void refreshImages() {
		new Thread(new ImageRefreshRunnable(this)).start();
	}

	/**
	 * The count is the picked images plus one for the add cell, capped at 8. For example, 3 picked
	 * gives 4 cells, and 8 picked gives 8 cells with no add cell.
	 */
	public int getCount() {
		return (Bimp.tempSelectBitmap.size() == 8) ? 8
				: (Bimp.tempSelectBitmap.size() + 1);
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_published_grida, parent, false);
			holder = new ImageViewHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_grida_image);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		// 最后一格显示添加图片按钮
		if (position == Bimp.tempSelectBitmap.size()) {
			holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
					fragment.getResources(), R.drawable.addpic));
			if (position == 8) {
				holder.imageView.setVisibility(View.GONE);
			}
		} else {
			holder.imageView.setImageBitmap(Bimp.tempSelectBitmap.get(position)
					.getBitmap());
			// Cache file names are 1-based, so position 0 is saved as planpic1.jpg, and every bind
			// rewrites the file.
			FileUtils.bitMap2File(
					Bimp.tempSelectBitmap.get(position).getBitmap(),
					fragment.getActivity().getCacheDir().getAbsolutePath()
							+ "/", "planpic" + (position + 1) + ".jpg");
		}

		return convertView;
	}

}

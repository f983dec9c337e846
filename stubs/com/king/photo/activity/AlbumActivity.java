// Working replacement for the king.photo album module's AlbumActivity: a grid of the device's images; tapping one picks it into Bimp.tempSelectBitmap (or unpicks it).
package com.king.photo.activity;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlbumActivity extends Activity {

	/** The screens' image grids hold at most 8 pictures. */
	private static final int MAX_PICTURES = 8;
	private static final int COLUMNS = 3;

	/** Paths of the device's images, newest first. */
	private final List<String> paths = new ArrayList<String>();
	private final LruCache<String, Bitmap> thumbnails = new LruCache<String, Bitmap>(60);
	private final ExecutorService thumbnailLoader = Executors.newSingleThreadExecutor();
	private TextView titleView;
	private BaseAdapter adapter;
	private int cellSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout topBar = new LinearLayout(this);
		topBar.setGravity(Gravity.CENTER_VERTICAL);
		topBar.setBackgroundColor(Color.DKGRAY);
		titleView = new TextView(this);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(18);
		titleView.setPadding(24, 0, 0, 0);
		topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		Button finishButton = new Button(this);
		finishButton.setText("完成");
		finishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		topBar.addView(finishButton);
		root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		GridView grid = new GridView(this);
		grid.setNumColumns(COLUMNS);
		adapter = new AlbumAdapter();
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				togglePicked(paths.get(position));
			}
		});
		root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		loadImagePaths();
		updateTitle();
	}

	@Override
	protected void onDestroy() {
		thumbnailLoader.shutdownNow();
		super.onDestroy();
	}

	private void loadImagePaths() {
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor == null) {
			return;
		}
		try {
			while (cursor.moveToNext()) {
				String path = cursor.getString(0);
				if (path != null) {
					paths.add(path);
				}
			}
		} finally {
			cursor.close();
		}
	}

	/** Index of the picked image with this path in Bimp.tempSelectBitmap, or -1. */
	private static int pickedIndex(String path) {
		for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
			if (path.equals(Bimp.tempSelectBitmap.get(i).getImagePath())) {
				return i;
			}
		}
		return -1;
	}

	private void togglePicked(String path) {
		int index = pickedIndex(path);
		if (index >= 0) {
			Bimp.tempSelectBitmap.remove(index);
		} else if (Bimp.tempSelectBitmap.size() >= MAX_PICTURES) {
			Toast.makeText(this, "最多选择" + MAX_PICTURES + "张图片", Toast.LENGTH_SHORT).show();
			return;
		} else {
			try {
				ImageItem item = new ImageItem();
				item.setImagePath(path);
				item.setBitmap(Bimp.revitionImageSize(path));
				Bimp.tempSelectBitmap.add(item);
			} catch (IOException e) {
				Toast.makeText(this, "无法读取这张图片", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		updateTitle();
		adapter.notifyDataSetChanged();
	}

	private void updateTitle() {
		titleView.setText("相册 (" + Bimp.tempSelectBitmap.size() + "/" + MAX_PICTURES + ")");
	}

	/** Decodes a small copy of the image at path, about one grid cell large. */
	private Bitmap decodeThumbnail(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= cellSize && options.outHeight / (sample * 2) >= cellSize) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	private class AlbumAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FrameLayout cell = (FrameLayout) convertView;
			if (cell == null) {
				cell = new FrameLayout(AlbumActivity.this);
				cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
				ImageView image = new ImageView(AlbumActivity.this);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				TextView check = new TextView(AlbumActivity.this);
				check.setText("✓");
				check.setTextSize(20);
				check.setTextColor(Color.WHITE);
				check.setBackgroundColor(0xff1faa00);
				check.setPadding(12, 0, 12, 0);
				cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
			}
			final String path = paths.get(position);
			final ImageView image = (ImageView) cell.getChildAt(0);
			cell.getChildAt(1).setVisibility(pickedIndex(path) >= 0 ? View.VISIBLE : View.GONE);
			image.setTag(path);
			Bitmap thumbnail = thumbnails.get(path);
			image.setImageBitmap(thumbnail);
			if (thumbnail == null) {
				thumbnailLoader.execute(new Runnable() {
					@Override
					public void run() {
						final Bitmap bitmap = decodeThumbnail(path);
						if (bitmap == null) {
							return;
						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								thumbnails.put(path, bitmap);
								// The cell may show another image by now.
								if (path.equals(image.getTag())) {
									image.setImageBitmap(bitmap);
								}
							}
						});
					}
				});
			}
			return cell;
		}
	}
}

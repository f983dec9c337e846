/*
 * Loads images into views from the network or disk, through the shared xUtils BitmapUtils or
 * Universal Image Loader, and crops bitmaps to circles. setBitMap fetches with getBitMBitmap on a
 * background thread, then rounds the image with toRoundBitmap and sets it on the UI thread.
 */
package com.renvovia.solor.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import com.renvovia.solor.RenvoViaApplication;
import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * @Description 此工具类为图片、XutilsImageView异步加载
 * 
 */
public class IVUtils {

	/**
	 * Built once from the application context at class load and shared by every caller, so a cache
	 * setting changed on it persists.
	 */
	public static BitmapUtils utils = new BitmapUtils(RenvoViaApplication.getContext());

	/**
	 * 清除内存缓存和磁盘缓存
	 */
	public static void clearCache() {
		utils.clearCache();
	}
	/**
	 * 获取网络图片
	 */
	public static Bitmap getBitMBitmap(String urlpath) {
		// Blocks on the network, so it must run off the main thread; returns null when connecting
		// or reading fails or the data does not decode.
		Bitmap bitmap = null;
		try {
			URL url = new URL(urlpath);    
			URLConnection conn = url.openConnection();  
			conn.connect();    
			InputStream in = conn.getInputStream();    
			bitmap  = BitmapFactory.decodeStream(in);   
		} catch (IOException e) {    
			e.printStackTrace();    
		} 
		return bitmap;
	}
	
	/**
	 * 在后台加载网络图片，转成圆形后显示
	 */
	public static void setBitMap(final ImageView view,final String path,final Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if(StringUtils.isEmpty(path))return;
				
				final Bitmap bitmap = getBitMBitmap(path);
				// The context must be an Activity, since the result is posted through
				// runOnUiThread; a null bitmap posts nothing.
				if(bitmap!=null){
					
					((Activity) context).runOnUiThread(new Runnable() {
				        public void run() {
				        	view.setImageBitmap(toRoundBitmap(bitmap));
				        }
					});
				}
			}
		}).start();
	}

	/**
	 * 显示网络图片
	 * 
	 * @param view
	 * @param path
	 */
	@SuppressWarnings("deprecation")
	public static <T extends View> void setPicture(T view, String path) {
		if (view != null && !StringUtils.isEmpty(path)) {
			
			if(PhoneUtils.getPhoneBrand().equals("HUAWEI")){//判断是否是华为手机
				if(view instanceof ImageView)
					ImageLoader.getInstance().displayImage(path,(ImageView)view);
				else{
					// Memory caching turned off here stays off for every later display through
					// utils.
					utils.configMemoryCacheEnabled(false);
					utils.display(view,path);
				}
			}else{
				utils.display(view,path);
			}
		}
	}

	/**
	 * 显示本地图片的缩略图（长边约400像素）
	 */
	public static void setPictureSmall(ImageView view, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Decodes bounds only, then samples by the long side, e.g. 4000x3000 gives 10; under 800
		// px gives 1, full size. BitmapFactory rounds to a power of two, so results can exceed 400
		// px.
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 400);
		options.inJustDecodeBounds = false;
		view.setImageBitmap(BitmapFactory.decodeFile(path, options));
	}

	/**  
	 * 转换图片成圆形  
	 * @param bitmap 传入Bitmap对象  
	 * @return  
	 */  
	public static Bitmap toRoundBitmap(Bitmap bitmap) {  
		int width = bitmap.getWidth();  
		int height = bitmap.getHeight();  
		int min_border = width > height ? height : width;
		// Radius is half the short side after integer division, e.g. 101 gives 50, making the
		// rounded rect a circle.
		float roundPx = min_border/2; 
		float left = 0;  
		float top = 0;  
		float right = min_border;  
		float bottom = min_border;  

		// The output is the min_border square, and the source's centred square of that size is
		// drawn into it, so a non-square source is cropped, not squeezed.
		Bitmap output = Bitmap.createBitmap(min_border, min_border, Bitmap.Config.ARGB_8888);  
		Canvas canvas = new Canvas(output);  

		final Paint paint = new Paint();  
		paint.setAntiAlias(true);  

		final RectF rectF = new RectF(left, top, right, bottom);  

		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);  


		// SRC_IN keeps bitmap pixels only where the circle was painted; the rest stays
		// transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));   
		// E.g. 300x200 gives min_border 200, x 50, y 0.
		int x = (width - min_border) / 2;
		int y = (height - min_border) / 2;
		canvas.drawBitmap(bitmap, new Rect(x, y, x + min_border, y + min_border), rectF, paint);  

		return output;  
	}
}

/*
 * An image loader whose thumbnails are micro-size frames that ThumbnailUtils takes from video
 * files; the requested display size is kept in width and height.
 */
package com.sydedex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class VideoThumbnailLoader extends ImageLoader {
	/** 图片实际显示的大小 */
	protected int width, height; 
	
	public VideoThumbnailLoader(Context context, int size) {
		super(context);
		setSize(size);
	}

	@Override
	protected Bitmap createThumbnail(Object url) {
		// The key becomes a path through String.valueOf, so a null key turns into the path "null".
		return ThumbnailUtils.createVideoThumbnail(String.valueOf(url), android.provider.MediaStore.Images.Thumbnails.MICRO_KIND);   
	}
	
    public void setSize(int size) {
        setSize(size, size);
    }
    
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    } 
}

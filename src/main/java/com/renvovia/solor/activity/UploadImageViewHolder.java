/*
 * Holds the image view of one upload grid cell and is kept in the cell's tag for reuse.
 */
package com.renvovia.solor.activity;

import android.widget.ImageView;

public class UploadImageViewHolder {
    final UploadImageAdapter adapter;
    public UploadImageViewHolder(UploadImageAdapter adapter) {
        this.adapter = adapter;
    }
    public ImageView imageView;
}

/*
 * Holds the image view of one vote grid cell and is stored in the cell's tag for reuse.
 */
package com.renvovia.solor.activity;

import android.widget.ImageView;

public class VoteImageViewHolder {
    final VoteImageAdapter adapter;
    public VoteImageViewHolder(VoteImageAdapter adapter) {
        this.adapter = adapter;
    }
    public ImageView imageView;
}

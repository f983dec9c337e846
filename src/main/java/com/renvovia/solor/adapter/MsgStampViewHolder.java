/*
 * Holds a message row's icon, title and badge views so a reused row skips findViewById.
 */
package com.renvovia.solor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MsgStampViewHolder {
        ImageView icon;
        TextView title;
        TextView count;
    }

/*
 * Supplies a GridView with 34 heart images taken from mipmap resources. Each cell is an ImageView
 * set to 160 by 160 pixels and cropped to fill, and recycled cells are reused.
 */
package com.talraro.lovedays;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/* The 34 hearts of the grid: position + 1 is the number of the heart */
public class ImageAdapter extends BaseAdapter {

    private Context mContext;

    public ImageAdapter(Context c) {
        mContext = c;
    }

    public int getCount() {
        return mThumbIds.length;
    }

    /**
     * Returns the boxed resource id, not a view; a position outside 0..33 throws an index
     * exception.
     */
    public Object getItem(int position) {
        return mThumbIds[position];
    }

    /**
     * The position is also the id, so the first heart, h1, has id 0.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view already has its size and scale type, so only its image is changed below.
        if (convertView == null) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new GridView.LayoutParams(160, 160));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(mThumbIds[position]);
        return imageView;
    }

    /**
     * Order matters: index i holds h(i+1), so position 4 shows h5.
     */
    private Integer[] mThumbIds = {
            R.mipmap.h1, R.mipmap.h2, R.mipmap.h3, R.mipmap.h4, R.mipmap.h5,
            R.mipmap.h6, R.mipmap.h7, R.mipmap.h8, R.mipmap.h9, R.mipmap.h10,
            R.mipmap.h11, R.mipmap.h12, R.mipmap.h13, R.mipmap.h14, R.mipmap.h15,
            R.mipmap.h16, R.mipmap.h17, R.mipmap.h18, R.mipmap.h19, R.mipmap.h20,
            R.mipmap.h21, R.mipmap.h22, R.mipmap.h23, R.mipmap.h24, R.mipmap.h25,
            R.mipmap.h26, R.mipmap.h27, R.mipmap.h28, R.mipmap.h29, R.mipmap.h30,
            R.mipmap.h31, R.mipmap.h32, R.mipmap.h33, R.mipmap.h34
    };
}

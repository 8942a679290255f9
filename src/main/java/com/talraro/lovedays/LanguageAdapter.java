/*
 * Fills a list with one row per language name, each row showing the name next to the image
 * resource at the same index of a parallel array.
 */
package com.talraro.lovedays;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class LanguageAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] itemname;
    private final Integer[] imgid;

    public LanguageAdapter(Activity context, String[] itemname, Integer[] imgid) {
        super(context, R.layout.item_languages, itemname);
        this.context=context;
        this.itemname=itemname;
        this.imgid=imgid;

    }

    /**
     * Each call inflates a new row. position indexes both arrays, so imgid needs an entry for
     * every name, or an ArrayIndexOutOfBoundsException follows.
     */
    public View getView(int position,View view,ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.item_languages, null,true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.txt1Settings);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.imageDate);
        txtTitle.setText(itemname[position]);
        imageView.setImageResource(imgid[position]);

        return rowView;

    }

}

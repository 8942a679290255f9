/*
 * Supplies the rows of a settings list, each with a title from itemname, an icon from imgid at the
 * same index, and a fixed subtitle string picked by the row's position. The constructor hands
 * itemname to ArrayAdapter, so the row count is itemname.length. getView inflates a new row on
 * every call and ignores the recycled view it is given. The subtitles are tied to positions 0 to
 * 19, so reordering itemname also means reordering the position checks.
 */
package com.talraro.lovedays;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class SettingAdapter extends ArrayAdapter<String> {


    /**
     * Activity kept for its getLayoutInflater.
     */
    private final Activity context;
    private final String[] itemname;
    /**
     * Drawable resource ids that run parallel to itemname; imgid needs at least as many entries as
     * itemname, or getView throws ArrayIndexOutOfBoundsException for the later rows.
     */
    private final Integer[] imgid;

    public SettingAdapter(Activity context, String[] itemname, Integer[] imgid) {
        // R.layout.item_settings is given to the base class, but getView inflates the layout
        // itself and sets every view by hand.
        super(context, R.layout.item_settings, itemname);

        this.context=context;
        this.itemname=itemname;
        this.imgid=imgid;

    }

    @Override
    @NonNull
    public View getView(final int position, View view, @NonNull ViewGroup parent) {

        LayoutInflater inflater;
        inflater = context.getLayoutInflater();



        // With a null root, the attach flag has no effect and the inflated row root is returned;
        // its layout params are not resolved against parent.
        @SuppressLint({"InflateParams", "ViewHolder"}) View rowView = inflater.inflate(R.layout.item_settings, null, true);

        TextView txtTitle;
        txtTitle = (TextView) rowView.findViewById(R.id.txt1Settings);



        ImageView imageView = (ImageView) rowView.findViewById(R.id.imageDate);
        TextView extratxt = (TextView) rowView.findViewById(R.id.txt2Settings);


        // Title and icon both use position as an index into the parallel arrays.
        txtTitle.setText(itemname[position]);
        imageView.setImageResource(imgid[position]);

        // Each position from 0 to 19 maps to one string resource; for any other position, extratxt
        // keeps the text from the layout file.
        if (position == 0){
            // The string is resolved through the application context, so the resource
            // configuration used is the application's.
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_upgrade));
        }
        if (position ==1){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_names));
        }
        if (position ==2){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_annivesary_date));
        }
        if (position ==3){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_ch_bg));
        }
        if (position ==4){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_ch_theme));
        }
        if (position ==5){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_not));
        }
        if (position ==6){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_txt_type));
        }
        if (position ==7){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_txt_size));
        }
        if (position ==8){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_txt_col));
        }
        if (position ==9){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_other_setts));
        }
        if (position ==10){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_widget));
        }
        if (position ==11){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_icone));
        }
        if (position ==12){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_secretd));
        }
        if (position ==13){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_bck));
        }
        if (position ==14){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_res));
        }
        if (position ==15){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_lang));
        }
        if (position ==16){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_rate));
        }
        if (position ==17){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_use));
        }
        if (position ==18){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_help));
        }
        if (position ==19){
            extratxt.setText(getContext().getApplicationContext().getString(R.string.settings_item_about));
        }
        return rowView;

    }
}

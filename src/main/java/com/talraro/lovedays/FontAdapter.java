/*
 * Shows each Font in a list row as its fontitem text, drawn in a typeface loaded from an asset
 * file chosen by the row's position. getView inflates the item_font layout only when no recycled
 * row is given. It then picks one of 21 asset files for positions 0 to 20, sets the text and fixes
 * the size. The position-to-file mapping only lines up because FontTypeActivity adds the font
 * names in the same order.
 */
package com.talraro.lovedays;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter over Font items whose list index also serves as the font choice; passing 0 as the layout
 * resource works because getView inflates its own row.
 */
public class FontAdapter extends ArrayAdapter<Font> {
    public FontAdapter(Context context, ArrayList<Font> fonts) {
        super(context, 0, fonts);
    }

    /**
     * ListView hands back rows that have scrolled off as convertView, so anything set on the
     * TextView below carries over to the next use of that row unless it is set again.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Font font = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the returned row itself; passing
            // true would attach it to parent here and return parent instead of the row.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_font, parent, false);
        }
        // Lookup view for data population
        TextView FontItem = (TextView) convertView.findViewById(R.id.fontItem);
        // Each position maps to one asset, 0 to Adore through 20 to Spirit, so position 3 draws
        // Benevolence. Paths must match the asset names exactly, including the .otf and upper-case
        // .TTF extensions. A position above 20 matches no branch and keeps whatever typeface the
        // TextView already had. Every call loads the typeface from assets again.
        if (position == 0){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Adore.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 1){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Affection.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 2){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Amour.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 3){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Benevolence.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 4){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Devotion.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 5){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Emotion.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 6){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Empathy.otf");
            FontItem.setTypeface(typeface);
        }
        if (position == 7){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Flame.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 8){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Friendship.otf");
            FontItem.setTypeface(typeface);
        }
        if (position == 9){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Happiness.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 10){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Harmony.TTF");
            FontItem.setTypeface(typeface);
        }
        if (position == 11){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Heart.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 12){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Infatuation.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 13){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Life.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 14){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Love.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 15){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Passion.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 16){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Respect.TTF");
            FontItem.setTypeface(typeface);
        }
        if (position == 17){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Sentiment.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 18){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Smile.otf");
            FontItem.setTypeface(typeface);
        }
        if (position == 19){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Soul.ttf");
            FontItem.setTypeface(typeface);
        }
        if (position == 20){
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Spirit.ttf");
            FontItem.setTypeface(typeface);
        }
        // The label is the Font's own name, so each row shows a font's name drawn in that font.
        FontItem.setText(font.fontitem);
        // Fixed at 25 scaled pixels, separate from the size the user picks in FontSizeActivity.
        FontItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        // Return the completed view to render on screen
        return convertView;
    }

}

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

public class FontAdapter extends ArrayAdapter<Font> {
    public FontAdapter(Context context, ArrayList<Font> users) {
        super(context, 0, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Font font = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_font, parent, false);
        }
        // Lookup view for data population
        TextView FontItem = (TextView) convertView.findViewById(R.id.fontItem);
        if (position == 0){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Adore.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 1){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Affection.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 2){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Amour.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 3){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Benevolence.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 4){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Devotion.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 5){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Emotion.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 6){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Empathy.otf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 7){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Flame.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 8){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Friendship.otf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 9){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Happiness.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 10){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Harmony.TTF");
            FontItem.setTypeface(BillFont);
        }
        if (position == 11){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Heart.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 12){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Infatuation.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 13){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Life.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 14){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Love.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 15){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Passion.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 16){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Respect.TTF");
            FontItem.setTypeface(BillFont);
        }
        if (position == 17){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Sentiment.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 18){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Smile.otf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 19){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Soul.ttf");
            FontItem.setTypeface(BillFont);
        }
        if (position == 20){
            Typeface BillFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Spirit.ttf");
            FontItem.setTypeface(BillFont);
        }
        FontItem.setText(font.fontitem);
        FontItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        // Return the completed view to render on screen
        return convertView;
    }

}

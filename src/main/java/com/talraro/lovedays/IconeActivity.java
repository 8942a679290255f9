/*
 * Lets the user choose between a neutral launcher icon and one showing a number, storing the
 * choice as the int "typeicon" (0 neutral, 1 number) in the private "prefslim" preferences.
 * onCreate reads the stored value and checks the matching radio button. Each option can be chosen
 * by tapping its radio button or its preview image; every path checks one button, unchecks the
 * other and commits the new value at once.
 */
package com.talraro.lovedays;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

public class IconeActivity extends AppCompatActivity {

    int iconValue;
    ImageView icoNeutral, icoNumber;
    RadioButton radioIcoYES, radioIcoNO;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        setContentView(R.layout.activity_icone);
        Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        String actionBarTitle = getString(R.string.title_actionbar);
        SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);
        ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);
        radioIcoNO = (RadioButton) findViewById(R.id.radioBtnIcoNo);
        radioIcoYES = (RadioButton) findViewById(R.id.radioBtnIcoYes);
        icoNeutral = (ImageView) findViewById(R.id.imgIcon);
        icoNumber = (ImageView) findViewById(R.id.imgIconNumber);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Mode 0 is Context.MODE_PRIVATE; the key defaults to 0, so a fresh install starts on the
        // neutral icon.
        sp = getSharedPreferences("prefslim", 0);

        // 0 = neutral icon, 1 = icon with number
        iconValue = sp.getInt("typeicon", 0);
        // Any stored value other than 0 or 1 leaves both buttons as the layout defines them.
        switch (iconValue) {
            case 0:
                radioIcoNO.setChecked(true);
                radioIcoYES.setChecked(false);
                break;
            case 1:
                radioIcoNO.setChecked(false);
                radioIcoYES.setChecked(true);
                break;
        }

        radioIcoNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a RadioButton checks it before onClick runs, so this branch runs on each
                // tap; the other button is unchecked by hand to keep the two exclusive.
                if (((RadioButton) v).isChecked()) {
                    radioIcoNO.setChecked(true);
                    radioIcoYES.setChecked(false);
                    iconValue = 0;
                    SharedPreferences.Editor Ed = sp.edit();
                    Ed.putInt("typeicon", iconValue);
                    Ed.commit();
                }
            }
        });

        icoNeutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the number option is selected, so tapping the already chosen
                // neutral image writes nothing.
                if (radioIcoYES.isChecked()) {
                    radioIcoNO.setChecked(true);
                    radioIcoYES.setChecked(false);
                    iconValue = 0;
                    SharedPreferences.Editor Ed = sp.edit();
                    Ed.putInt("typeicon", iconValue);
                    Ed.commit();
                }
            }
        });

        radioIcoYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the neutral button: selects the numbered icon, clears the other button
                // and stores 1.
                if (((RadioButton) v).isChecked()) {
                    radioIcoNO.setChecked(false);
                    radioIcoYES.setChecked(true);
                    iconValue = 1;
                    SharedPreferences.Editor Ed = sp.edit();
                    Ed.putInt("typeicon", iconValue);
                    Ed.commit();
                }
            }
        });

        icoNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the neutral option is selected; commit writes synchronously and
                // its boolean result is ignored.
                if (radioIcoNO.isChecked()) {
                    radioIcoNO.setChecked(false);
                    radioIcoYES.setChecked(true);
                    iconValue = 1;
                    SharedPreferences.Editor Ed = sp.edit();
                    Ed.putInt("typeicon", iconValue);
                    Ed.commit();
                }
            }
        });
    }

}

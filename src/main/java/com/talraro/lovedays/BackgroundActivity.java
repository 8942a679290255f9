/*
 * Lets the user pick one of 25 wallpapers from an image slider and saves the choice into settings
 * row 1. onCreate loads the settings into fields and builds one slide per wallpaper, each tagged
 * with its display name. A click matches that name to a key such as "wall3", previews the image
 * and keeps the key in background. Leaving by the back key or the up button writes all settings
 * back, with only background possibly changed, and opens MainActivity.
 */
package com.talraro.lovedays;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.HashMap;
import java.util.Random;

public class BackgroundActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    private SliderLayout mDemoSlider;

    //DATABASE
    JCGSQLiteHelper db;

    /**
     * Settings row read once in onCreate. Its values are copied into the fields below so
     * onBackPressed can rebuild the row.
     */
    Settings selectedSettings;
    String background;
    int startcount;
    int typevisual;
    int visddmmyy;
    int notifday;
    int notifmonth;
    int notifhunyear;
    int notifyear;
    int fonttype;
    int fontsize;
    int fontcolortxt1;
    int fontcolortxt2;
    int fontcolorname1;
    int fontcolorname2;
    int presbar;
    int colorbar;

    /**
     * Random transformer index chosen in onCreate.
     */
    public int presType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);

        //CUSTOM TYPEFACE IN ACTION BAR
        Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        String actionBarTitle = getString(R.string.title_actionbar);
        SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);
        ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);

        // The up arrow is routed to onBackPressed in onOptionsItemSelected, so it saves too.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mDemoSlider = (SliderLayout) findViewById(R.id.slider);

        int id = 1;
        db = new JCGSQLiteHelper(getApplicationContext());
        selectedSettings = db.readSettings(id);

        // Needs selectedSettings loaded above.
        initializeViews();

        // Maps each wallpaper's display name to its drawable. If two names were equal, the later
        // put would replace the earlier entry and one slide would vanish.
        HashMap<String, Integer> file_maps = new HashMap<String, Integer>();
        file_maps.put(getString(R.string.wall0), R.drawable.bg);
        file_maps.put(getString(R.string.wall1), R.drawable.bg1);
        file_maps.put(getString(R.string.wall2), R.drawable.bg2);
        file_maps.put(getString(R.string.wall3), R.drawable.bg3);
        file_maps.put(getString(R.string.wall4), R.drawable.bg4);
        file_maps.put(getString(R.string.wall5), R.drawable.bg5);
        file_maps.put(getString(R.string.wall6), R.drawable.bg6);
        file_maps.put(getString(R.string.wall7), R.drawable.bg7);
        file_maps.put(getString(R.string.wall8), R.drawable.bg8);
        file_maps.put(getString(R.string.wall9), R.drawable.bg9);
        file_maps.put(getString(R.string.wall10), R.drawable.bg10);
        file_maps.put(getString(R.string.wall11), R.drawable.bg11);
        file_maps.put(getString(R.string.wall12), R.drawable.bg12);
        file_maps.put(getString(R.string.wall13), R.drawable.bg13);
        file_maps.put(getString(R.string.wall14), R.drawable.bg14);
        file_maps.put(getString(R.string.wall15), R.drawable.bg15);
        file_maps.put(getString(R.string.wall16), R.drawable.bg16);
        file_maps.put(getString(R.string.wall17), R.drawable.bg17);
        file_maps.put(getString(R.string.wall18), R.drawable.bg18);
        file_maps.put(getString(R.string.wall19), R.drawable.bg19);
        file_maps.put(getString(R.string.wall20), R.drawable.bg20);
        file_maps.put(getString(R.string.wall21), R.drawable.bg21);
        file_maps.put(getString(R.string.wall22), R.drawable.bg22);
        file_maps.put(getString(R.string.wall23), R.drawable.bg23);
        file_maps.put(getString(R.string.wall24), R.drawable.bg24);

        // HashMap keys come out in hash order, not wall0 to wall24, so the slide order follows
        // that hash order.
        for (String name : file_maps.keySet()) {
            TextSliderView textSliderView = new TextSliderView(this);

            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            //add your extra information
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", name);

            mDemoSlider.addSlider(textSliderView);
        }
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        // Slides advance automatically every 4000 ms.
        mDemoSlider.setDuration(4000);

        Random rand = new Random();
        // Random preset transformer index from 0 to 16
        presType = rand.nextInt(17);

        // Replaces the Accordion transformer set above, so each visit shows a randomly chosen
        // transition.
        mDemoSlider.setPresetTransformer(presType);

    }

    /*MENU TOOL BAR*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow takes the same save-and-return path as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*SAVE THE SETTINGS AND GO BACK TO MAIN ACTIVITY*/
    @Override
    public void onBackPressed() {

        // Row id 1 is rewritten with the values loaded in onCreate plus the background key from
        // the last click. The argument order must match the Settings constructor.
        db.updateSettings(new Settings(1, background, startcount, typevisual, visddmmyy, notifday, notifmonth, notifhunyear, notifyear, fonttype, fontsize,
                fontcolortxt1, fontcolortxt2, fontcolorname1, fontcolorname2, presbar, colorbar));

        Intent openMain = new Intent(this, MainActivity.class);
        startActivity(openMain);
        finish();

    }

    /*READ SETTINGS*/
    public void initializeViews() {
        // Copies every setting into fields so onBackPressed can write them back unchanged.
        background = selectedSettings.getBackground();
        startcount = selectedSettings.getStartcount();
        typevisual = selectedSettings.getTypeVisual();
        visddmmyy = selectedSettings.getVisddmmyy();
        notifday = selectedSettings.getNotifday();
        notifmonth = selectedSettings.getNotifmonth();
        fonttype = selectedSettings.getFonttype();
        notifhunyear = selectedSettings.getNotifhunyear();
        notifyear = selectedSettings.getNotifyear();
        fonttype = selectedSettings.getFonttype();
        fontsize = selectedSettings.getFontsize();
        fontcolortxt1 = selectedSettings.getFontcolortxt1();
        fontcolortxt2 = selectedSettings.getFontcolortxt2();
        fontcolorname1 = selectedSettings.getFontcolorname1();
        fontcolorname2 = selectedSettings.getFontcolorname2();
        presbar = selectedSettings.getPresbar();
        colorbar = selectedSettings.getColorbar();
    }

    @Override
    protected void onStop() {
        // To prevent a memory leak on rotation, make sure to call stopAutoCycle() on the slider before activity or fragment is destroyed
        mDemoSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

        // Preview container. The chosen image is shown here at once but only stored on leaving.
        RelativeLayout rlback = (RelativeLayout) findViewById(R.id.linLayWallBackground);

        Resources res = getResources();
        // Default image when no name matches. In that case background keeps its previous key while
        // bg is shown.
        Drawable drawable = res.getDrawable(R.drawable.bg);

        // Each if is tested in turn with no else, so if two wallpaper names matched, the later
        // branch would win. The stored key is "wall" plus the index, not the display name, so it
        // does not depend on the resource text.
        if (slider.getBundle().get("extra").equals(getString(R.string.wall0))) {
            background = "wall0";
            drawable = res.getDrawable(R.drawable.bg);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall1))) {
            background = "wall1";
            drawable = res.getDrawable(R.drawable.bg1);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall2))) {
            background = "wall2";
            drawable = res.getDrawable(R.drawable.bg2);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall3))) {
            background = "wall3";
            drawable = res.getDrawable(R.drawable.bg3);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall4))) {
            background = "wall4";
            drawable = res.getDrawable(R.drawable.bg4);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall5))) {
            background = "wall5";
            drawable = res.getDrawable(R.drawable.bg5);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall6))) {
            background = "wall6";
            drawable = res.getDrawable(R.drawable.bg6);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall7))) {
            background = "wall7";
            drawable = res.getDrawable(R.drawable.bg7);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall8))) {
            background = "wall8";
            drawable = res.getDrawable(R.drawable.bg8);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall9))) {
            background = "wall9";
            drawable = res.getDrawable(R.drawable.bg9);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall10))) {
            background = "wall10";
            drawable = res.getDrawable(R.drawable.bg10);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall11))) {
            background = "wall11";
            drawable = res.getDrawable(R.drawable.bg11);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall12))) {
            background = "wall12";
            drawable = res.getDrawable(R.drawable.bg12);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall13))) {
            background = "wall13";
            drawable = res.getDrawable(R.drawable.bg13);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall14))) {
            background = "wall14";
            drawable = res.getDrawable(R.drawable.bg14);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall15))) {
            background = "wall15";
            drawable = res.getDrawable(R.drawable.bg15);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall16))) {
            background = "wall16";
            drawable = res.getDrawable(R.drawable.bg16);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall17))) {
            background = "wall17";
            drawable = res.getDrawable(R.drawable.bg17);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall18))) {
            background = "wall18";
            drawable = res.getDrawable(R.drawable.bg18);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall19))) {
            background = "wall19";
            drawable = res.getDrawable(R.drawable.bg19);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall20))) {
            background = "wall20";
            drawable = res.getDrawable(R.drawable.bg20);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall21))) {
            background = "wall21";
            drawable = res.getDrawable(R.drawable.bg21);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall22))) {
            background = "wall22";
            drawable = res.getDrawable(R.drawable.bg22);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall23))) {
            background = "wall23";
            drawable = res.getDrawable(R.drawable.bg23);
        }

        if (slider.getBundle().get("extra").equals(getString(R.string.wall24))) {
            background = "wall24";
            drawable = res.getDrawable(R.drawable.bg24);
        }

        // The thank-you toast shows on every click, even when no name matched.
        Toast.makeText(getApplicationContext(), getString(R.string.wall1thx), Toast.LENGTH_SHORT).show();
        // setBackgroundDrawable is the older API name for setting a view's background.
        rlback.setBackgroundDrawable(drawable);
    }

    /**
     * Required by ViewPagerEx.OnPageChangeListener; scrolling needs no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.d("Slider Demo", "Page Changed: " + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

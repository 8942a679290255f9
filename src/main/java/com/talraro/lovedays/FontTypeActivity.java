/*
 * Lists the 21 selectable fonts, each name drawn in its own typeface by FontAdapter, and stores
 * the tapped row's index as the fonttype setting. onCreate sets up the action bar, reads settings
 * row 1 and copies it into fields through initializeViews, fills the adapter, then attaches a
 * click listener. A tap writes the row back with only fonttype replaced by the clicked position.
 * The back key writes it back with the fonttype that was stored. Both paths then open MainActivity
 * and finish.
 */
package com.talraro.lovedays;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class FontTypeActivity extends AppCompatActivity {

    private static final String TAG = "LOVEDAYS";
    ListView listFontsApp;
    JCGSQLiteHelper db;

    //Settings variable
    String background ;
    int startcount ;
    int typevisual ;
    int visddmmyy ;
    int notifday;
    int notifyear ;
    int notifmonth;
    int notifhunyear ;
    int fonttype ;
    int fontsize ;
    int fontcolortxt1;
    int fontcolortxt2;
    int fontcolorname1;
    int fontcolorname2;
    int presbar ;
    int colorbar;

    Settings selectedSettings ;
    boolean FR;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);

        setContentView(R.layout.activity_font_type);

        // The whole title, from index 0 to its length, is wrapped in a span that draws it in the
        // typeface named by the app_bar_font string resource.
        Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        String app_name=getString(R.string.title_actionbar);
        SpannableStringBuilder SS = new SpannableStringBuilder(app_name);
        SS.setSpan (new CustomTypefaceSpan("test", BillFont), 0, app_name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(SS);


        // Only settings row 1 is read and written, the same row FontSizeActivity uses.
        int settingsID = 1;
        db = new JCGSQLiteHelper(getApplicationContext());
        selectedSettings = db.readSettings(settingsID);

        // Must follow readSettings, since it copies from selectedSettings.
        initializeViews();

        listFontsApp = (ListView)findViewById(R.id.listFonts);

        // Starts empty. The adapter is attached first and filled afterwards, and each add notifies
        // the ListView so the rows appear.
        final ArrayList<Font> arrayOfFonts = new ArrayList<Font>();

        // Create the adapter to convert the array to views
        final FontAdapter adapter = new FontAdapter(this, arrayOfFonts);

        // Attach the adapter to a ListView
        listFontsApp.setAdapter(adapter);
        Font newFont ;

        // The order of these adds defines the fonttype index and must match FontAdapter's
        // position-to-asset mapping, so Adore is 0 and Spirit is 20. Inserting or moving a name
        // shifts every later index and changes which font an already saved fonttype value refers
        // to.
        newFont = new Font("Adore");
        adapter.add(newFont);
        newFont = new Font("Affection");
        adapter.add(newFont);
        newFont = new Font("Amour");
        adapter.add(newFont);
        newFont = new Font("Benevolence");
        adapter.add(newFont);
        newFont = new Font("Devotion");
        adapter.add(newFont);
        newFont = new Font("Emotion");
        adapter.add(newFont);
        newFont = new Font("Empathy");
        adapter.add(newFont);
        newFont = new Font("Flame");
        adapter.add(newFont);
        newFont = new Font("Friendship");
        adapter.add(newFont);
        newFont = new Font("Happiness");
        adapter.add(newFont);
        newFont = new Font("Harmony");
        adapter.add(newFont);
        newFont = new Font("Heart");
        adapter.add(newFont);
        newFont = new Font("Infatuation");
        adapter.add(newFont);
        newFont = new Font("Life");
        adapter.add(newFont);
        newFont = new Font("Love");
        adapter.add(newFont);
        newFont = new Font("Passion");
        adapter.add(newFont);
        newFont = new Font("Respect");
        adapter.add(newFont);
        newFont = new Font("Sentiment");
        adapter.add(newFont);
        newFont = new Font("Smile");
        adapter.add(newFont);
        newFont = new Font("Soul");
        adapter.add(newFont);
        newFont = new Font("Spirit");
        adapter.add(newFont);
        // The clicked position, 0 to 20, is saved directly as fonttype, and every other setting is
        // written back as loaded; tapping Amour, for example, stores 2. A new MainActivity is then
        // started and this screen finished.
        listFontsApp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                db.updateSettings(new Settings(1, background, startcount, typevisual, visddmmyy, notifday, notifmonth, notifhunyear, notifyear, position,fontsize, fontcolortxt1,fontcolortxt2, fontcolorname1, fontcolorname2, presbar,colorbar ));
                Intent openMain = new Intent(FontTypeActivity.this, MainActivity.class);
                startActivity(openMain);
                finish();
            }

        });
    }

    /**
     * Fills the fields from selectedSettings so both writes can rebuild the full Settings row with
     * nothing lost.
     */
    public void initializeViews(){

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

    /**
     * Leaving without a tap still rewrites row 1 with the fonttype read at start, so the stored
     * choice stays the same, and then returns to a new MainActivity.
     */
    @Override
    public void onBackPressed() {
        db.updateSettings(new Settings(1, background, startcount, typevisual, visddmmyy, notifday, notifmonth, notifhunyear, notifyear, fonttype,fontsize, fontcolortxt1,fontcolortxt2, fontcolorname1, fontcolorname2, presbar,colorbar ));
        Intent openMain = new Intent(FontTypeActivity.this, MainActivity.class);
        startActivity(openMain);
        finish();
    }
}

/*
 * Lets the user pick text colors for the two names, the two texts and the bar label, saving each
 * choice at once to the settings row with id 1. onCreate loads that row into the int and String
 * fields, paints the labels, and wires a tap on each label to its own AmbilWarna color-picker
 * dialog. Confirming a dialog stores the color in the matching field and calls UpdColors, which
 * rebuilds a full Settings object from all fields, writes it to the database and repaints the five
 * labels. The back button and the action-bar up arrow write the same Settings again, then start
 * MainActivity and finish this screen.
 */
package com.talraro.lovedays;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

public class FontsColors extends AppCompatActivity  {

    TextView txtNick1, txtNick2, txtText1, txtText2, txtBar;
    /**
     * Shared by all five pickers: each dialog opens on the last color confirmed in any of them, so
     * the first dialog opened shows yellow.
     */
    int color = Color.YELLOW;
    /**
     * Opened in onCreate and used by UpdColors and onBackPressed to read and write the single
     * settings row.
     */
    JCGSQLiteHelper db;
    Settings selectedSettings;
    String background;
    int startcount, typevisual, visddmmyy, notifday, notifmonth, fonttype, notifhunyear,
            notifyear, fontcolortxt1, fontcolortxt2, fontsize, fontcolorname1, fontcolorname2,
            presbar, colorbar;
    boolean FR;
    private static final String TAG = "LOVEDAYS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fonts_colors);
        Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        String actionBarTitle = getString(R.string.title_actionbar);
        SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);
        ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtNick1 = (TextView) findViewById(R.id.txtNick1);
        txtNick2 = (TextView) findViewById(R.id.txtNick2);
        txtText1 = (TextView) findViewById(R.id.txtText1);
        txtText2 = (TextView) findViewById(R.id.txtText2);
        txtBar = (TextView) findViewById(R.id.txtBar);

        // Only one settings row is used; UpdColors and onBackPressed also write to id 1.
        int id = 1;

        db = new JCGSQLiteHelper(this.getApplicationContext());
        selectedSettings = db.readSettings(id);
        // initializeViews must run before UpdColors: UpdColors writes every field back, so calling
        // it first would overwrite row 1 with zeros and a null background.
        initializeViews();
        UpdColors();

        // Each label opens its own dialog, and each dialog writes exactly one color field: nick1
        // to fontcolorname1, nick2 to fontcolorname2, text1 to fontcolortxt1, text2 to
        // fontcolortxt2, bar to colorbar.
        txtNick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog1(false);
            }
        });
        txtNick2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog2(false);
            }
        });
        txtText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog3(false);
            }
        });
        txtText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog4(false);
            }
        });
        txtBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog5(false);
            }
        });
    }

    /**
     * All five openDialog methods differ only in which field onOk assigns; every caller passes
     * false, so the picker offers no alpha slider.
     */
    void openDialog1(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(
                this,
                color,
                supportsAlpha,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // Updating the shared field makes the next picker, of any label, start
                        // from this color.
                        FontsColors.this.color = color;
                        fontcolorname1 = color;
                        // Persists immediately, so the choice is kept even if the activity is left
                        // without going through onBackPressed.
                        UpdColors();
                    }
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                        // Cancelling only shows a toast; no field changes and nothing is written.
                        Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        dialog.show();
    }

    void openDialog2(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(
                this,
                color,
                supportsAlpha,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        FontsColors.this.color = color;
                        fontcolorname2 = color;
                        UpdColors();
                    }
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                        Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        dialog.show();
    }

    void openDialog3(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(
                this,
                color,
                supportsAlpha,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        FontsColors.this.color = color;
                        fontcolortxt1 = color;
                        UpdColors();
                    }
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                        Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        dialog.show();
    }

    void openDialog4(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(
                this,
                color,
                supportsAlpha,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        FontsColors.this.color = color;
                        fontcolortxt2 = color;
                        UpdColors();
                    }
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                        Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        dialog.show();
    }

    void openDialog5(boolean supportsAlpha) {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(
                this,
                color,
                supportsAlpha,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                FontsColors.this.color = color;
                // colorbar is applied as the text color of txtBar in UpdColors, not as a
                // background.
                colorbar = color;
                UpdColors();
            }
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
            }
        }
        );
        dialog.show();
    }

    void displayColor() {
        Toast.makeText(getApplicationContext(), "Colore: " + color, Toast.LENGTH_SHORT).show();
    }

    public void initializeViews(){
        background = selectedSettings.getBackground();
        startcount = selectedSettings.getStartcount();
        typevisual= selectedSettings.getTypeVisual();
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
     * Saves all seventeen values in one update, changed or not, then applies the four name and
     * text colors and the bar color to their labels.
     */
    public void UpdColors(){
        db.updateSettings(new Settings(1, background,startcount,
                typevisual,visddmmyy,
                notifday,notifmonth,
                notifhunyear,notifyear,
                fonttype,fontsize,
                fontcolortxt1, fontcolortxt2,
                fontcolorname1, fontcolorname2,
                presbar,colorbar));

        txtNick1.setTextColor(fontcolorname1);
        txtNick2.setTextColor(fontcolorname2);
        txtText1.setTextColor(fontcolortxt1);
        txtText2.setTextColor(fontcolortxt2);
        txtBar.setTextColor(colorbar);
    }

    @Override
    public void onBackPressed() {
        db.updateSettings(new Settings(1, background,startcount,
                typevisual,visddmmyy,
                notifday,notifmonth,
                notifhunyear,notifyear,
                fonttype,fontsize,
                fontcolortxt1, fontcolortxt2,
                fontcolorname1, fontcolorname2,
                presbar,colorbar));
        final Intent openMain = new Intent(this, MainActivity.class);
        startActivity(openMain);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {

            // The up arrow enabled in onCreate takes the same save-and-return path as the back
            // button.
            case android.R.id.home:
                onBackPressed();
                retValue = true;
                break;

            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }

        return retValue;

    }
}

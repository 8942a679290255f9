/*
 * Lists the settings entries with their icons and opens the screen for the item tapped, or a
 * language chooser. Items 1 to 9 start their screen and finish this list, and item 2 also passes
 * the signed anniversary's id. Items 11 and 19 start theirs and keep the list underneath, item 15
 * opens the chooser, and any other position does nothing. A chosen language is saved in the
 * "prefslim" preferences and applied to the app's resources. The back path then runs, which always
 * starts a new MainActivity and finishes this screen.
 */
package com.talraro.lovedays;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {

    ListView listSettings;
    JCGSQLiteHelper db;

    /**
     * The 20 icons are read by position alongside R.array.settings_titles, so both lists keep the
     * same order and length, covering positions 0 to 19.
     */
    Integer[] imgid = {
            R.drawable.ic_upgrade, R.drawable.ic_names, R.drawable.ic_date, R.drawable.ic_background,
            R.drawable.ic_theme, R.drawable.ic_notification, R.drawable.ic_text_type, R.drawable.ic_text_size,
            R.drawable.ic_text_color, R.drawable.ic_other, R.drawable.ic_widget, R.drawable.ic_icon,
            R.drawable.ic_diary, R.drawable.ic_backup, R.drawable.ic_restore, R.drawable.ic_language,
            R.drawable.ic_rate, R.drawable.ic_use, R.drawable.ic_help, R.drawable.ic_about
    };

    // English, Italian and Spanish, in the order of the languages list
    String[] languageCodes = {"en", "it", "es"};
    /**
     * The dialog's position indexes these flags and languageCodes directly, so both arrays stay
     * the same length as the languages array.
     */
    Integer[] flags = {R.drawable.flag_en, R.drawable.flag_it, R.drawable.flag_es};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
        String actionBarTitle = getString(R.string.title_actionbar);
        SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);
        ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        getSupportActionBar().setTitle(ssb);
        // The up arrow arrives as android.R.id.home and is handled like back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        db = new JCGSQLiteHelper(getApplicationContext());

        listSettings = (ListView) findViewById(R.id.listSettings);
        listSettings.setAdapter(new SettingAdapter(this, getResources().getStringArray(R.array.settings_titles), imgid));
        listSettings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // openScreen stays null for positions 11, 15 and 19 and for positions without a
                // case, which keeps this list open for them.
                Intent openScreen = null;
                switch (position) {
                    case 1:
                        openScreen = new Intent(SettingsActivity.this, NamesActivity.class);
                        break;
                    case 2:
                        openScreen = new Intent(SettingsActivity.this, AnniversaryActivity.class);
                        // The id is read at tap time, so the latest signed anniversary is passed,
                        // as a String, the way MainActivity.openScreen passes it.
                        openScreen.putExtra("idsigned", String.valueOf(db.readAnniversarySigned().getId()));
                        break;
                    case 3:
                        openScreen = new Intent(SettingsActivity.this, BackgroundActivity.class);
                        break;
                    case 4:
                        openScreen = new Intent(SettingsActivity.this, ThemeActivity.class);
                        break;
                    case 5:
                        openScreen = new Intent(SettingsActivity.this, NotificationActivity.class);
                        break;
                    case 6:
                        openScreen = new Intent(SettingsActivity.this, FontTypeActivity.class);
                        break;
                    case 7:
                        openScreen = new Intent(SettingsActivity.this, FontSizeActivity.class);
                        break;
                    case 8:
                        openScreen = new Intent(SettingsActivity.this, FontsColors.class);
                        break;
                    case 9:
                        openScreen = new Intent(SettingsActivity.this, OtherOptionsActivity.class);
                        break;
                    case 11:
                        // The icon screen goes back here
                        startActivity(new Intent(SettingsActivity.this, IconeActivity.class));
                        break;
                    case 15:
                        openLanguages();
                        break;
                    case 19:
                        // The about screen goes back here
                        startActivity(new Intent(SettingsActivity.this, About.class));
                        break;
                }
                // These screens open the main screen (or this list) again when they close
                if (openScreen != null) {
                    startActivity(openScreen);
                    finish();
                }
            }
        });
    }

    /* LANGUAGE CHOOSER */
    public void openLanguages() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.settings_item_lang));
        builder.setAdapter(new LanguageAdapter(this, getResources().getStringArray(R.array.languages), flags),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so the code is
                        // stored before the screen changes.
                        SharedPreferences sp = getSharedPreferences("prefslim", 0);
                        SharedPreferences.Editor Ed = sp.edit();
                        Ed.putString("language", languageCodes[which]);
                        Ed.commit();
                        // The locale is applied at once, and the back path then starts a fresh
                        // MainActivity, which builds its texts after the change.
                        setLanguage(SettingsActivity.this, languageCodes[which]);
                        onBackPressed();
                    }
                });
        builder.show();
    }

    /* Apply a language to the app's locale and configuration */
    public static void setLanguage(Context context, String language) {
        // Changes both the JVM's default locale and the configuration of the application's
        // resources, so lookups through either see the new language.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources res = context.getApplicationContext().getResources();
        Configuration config = res.getConfiguration();
        config.locale = locale;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the up arrow always start a new MainActivity and finish this list, instead of
        // the default back behaviour.
        Intent openMain = new Intent(this, MainActivity.class);
        startActivity(openMain);
        finish();
    }
}

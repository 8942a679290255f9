/*
 * Edits the four notification flags of the Settings row with id 1. onCreate copies every Settings
 * value into fields, sets each checkbox from its flag, and each checkbox click rewrites its flag
 * as 1 or 0. Leaving by back or the up arrow builds a whole new Settings object from the fields
 * and writes it, then opens SettingsActivity and finishes this screen.
 */
package com.talraro.lovedays;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

public class NotificationActivity extends AppCompatActivity {

	private static final String TAG = "LOVEDAYS";
	JCGSQLiteHelper db;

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

	CheckBox checkBoxDaily;
	CheckBox checkBoxMonthly;
	CheckBox checkBox100Day;
	CheckBox checkBoxYearly;
    Settings selectedSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);

		Typeface BillFont = Typeface.createFromAsset(getAssets(), getString(R.string.app_bar_font));
		String actionBarTitle = getString(R.string.title_actionbar);
		SpannableStringBuilder ssb = new SpannableStringBuilder(actionBarTitle);
		ssb.setSpan(new CustomTypefaceSpan("test", BillFont), 0, actionBarTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		getSupportActionBar().setTitle(ssb);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		db = new JCGSQLiteHelper(getApplicationContext());
		int id=1;
		// Settings are read and written as the single row with id 1.
		selectedSettings = db.readSettings(id);
		// Must run before the checkbox setup below, which reads the flag fields this fills.
		initializeViews();

		checkBoxDaily = (CheckBox) findViewById(R.id.checkDaily);
		checkBoxMonthly = (CheckBox) findViewById(R.id.checkMonthly);
		checkBox100Day = (CheckBox) findViewById(R.id.check100Days);
		checkBoxYearly = (CheckBox) findViewById(R.id.checkYearly);
		// Only the value 1 checks a box; 0 or any other stored number leaves it unchecked.
		if (notifday == 1) {checkBoxDaily.setChecked(true);}
		else {checkBoxDaily.setChecked(false);}
		if (notifmonth == 1) {checkBoxMonthly.setChecked(true);}
		else {checkBoxMonthly.setChecked(false);}
		if (notifhunyear == 1) {checkBox100Day.setChecked(true);}
		else {checkBox100Day.setChecked(false);}
		if (notifyear == 1) {checkBoxYearly.setChecked(true);}
		else {checkBoxYearly.setChecked(false);}

		checkBoxDaily.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isChecked already reflects the state after this click, so ticking stores 1 and
				// unticking stores 0. The change stays in the field until onBackPressed writes it.
				CheckBox cb = (CheckBox) v;
				if (cb.isChecked()) {
					notifday = 1;
				} else {
					notifday = 0;
				}

			}
		});

		checkBoxMonthly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox cb = (CheckBox) v;
				if (cb.isChecked()) {
					notifmonth = 1;
				} else {
					notifmonth = 0;
				}
			}
		});

		checkBox100Day.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox cb = (CheckBox) v;
				if (cb.isChecked()) {
					notifhunyear = 1;
				} else {
					notifhunyear = 0;
				}
			}
		});

		checkBoxYearly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox cb = (CheckBox) v;
				if (cb.isChecked()) {
					notifyear = 1;
				} else {
					notifyear = 0;
				}

			}
		});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				// The up arrow goes through onBackPressed, so it saves the flags too; returning
				// true marks the item as handled.
				onBackPressed();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}

		return result;
	}

	@Override
	public void onBackPressed() {
		// The whole row is rewritten even when no box changed. Every value other than the four
		// flags goes back exactly as initializeViews loaded it, so the row keeps those values.
		db.updateSettings(new Settings(1, background, startcount, typevisual, visddmmyy,
				notifday, notifmonth, notifhunyear, notifyear,
				fonttype, fontsize, fontcolortxt1, fontcolortxt2, fontcolorname1, fontcolorname2, presbar, colorbar));
		Intent openSettings = new Intent(this, SettingsActivity.class);
		startActivity(openSettings);
		finish();
	}

	/* Load Settings values into fields */
	public void initializeViews() {
		// Every field passed to the update must be filled here; any field left unset would reach
		// updateSettings as 0 or null and overwrite the stored value.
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

}

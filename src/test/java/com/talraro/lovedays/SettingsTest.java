/*
 * Drives each settings screen as a user would and checks what it stores in the database or shared
 * preferences, and what the main screen shows afterwards. Screens are opened from the settings
 * list, either through App.settingsItem or by clicking a list position. Each test returns through
 * back, done or the next started activity before reading the result. Dialogs are answered through
 * ShadowAlertDialog, and the main looper is idled where a click posts its work.
 */
package com.talraro.lovedays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void anItemOpensItsScreenAndAnItemWithoutOneDoesNothing() {
        SettingsActivity settings = (SettingsActivity) App.menu(App.start(), R.id.action_settings);
        assertEquals(20, settings.listSettings.getCount());

        // Position 16 starts no activity and leaves settings open, while position 7 starts
        // FontSizeActivity.
        App.clickItem(settings.listSettings, 16);
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());

        App.clickItem(settings.listSettings, 7);
        assertEquals(FontSizeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLanguagePickedIsKeptAndAppliedAtTheNextStart() {
        SettingsActivity settings = (SettingsActivity) App.menu(App.start(), R.id.action_settings);
        // Position 15 opens the language dialog; picking its second item makes the main counter
        // read in Italian.
        App.clickItem(settings.listSettings, 15);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        MainActivity main = (MainActivity) App.next(settings);
        assertEquals("1 giorni", App.text(main, R.id.txtCentralCounter));
        // Robolectric sets the default locale and the configuration anew for each test: the pick stays in this one
        Locale.setDefault(Locale.ENGLISH);

        // This second start must read the stored choice back and apply it both as the default
        // locale and to the resources configuration.
        App.start();

        assertEquals("it", RuntimeEnvironment.getApplication().getSharedPreferences("prefslim", 0).getString("language", ""));
        assertEquals("it", Locale.getDefault().getLanguage());
        assertEquals("it", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void namesAreSavedUnlessBothAreEmpty() {
        NamesActivity names = (NamesActivity) App.settingsItem(1);
        // Back saves both names. Two empty names afterwards leave the stored ones as they were, so
        // the first nickname stays Anna.
        names.edTxtName1.setText("Anna");
        names.edTxtName2.setText("Marco");
        MainActivity main = App.back(names);
        assertEquals("Marco", App.text(main, R.id.txtNickname2));

        names = (NamesActivity) App.settingsItem(1);
        names.edTxtName1.setText("");
        names.edTxtName2.setText("");
        App.back(names);
        assertEquals("Anna", App.db().readPeople(1).getNickname1());
    }

    @Test
    public void theAnniversaryIsSavedByDoneAndByBack() {
        AnniversaryActivity anniversary = (AnniversaryActivity) App.settingsItem(2);
        // A new anniversary screen shows the default name. Done stores the name and the top text,
        // and the main screen then shows that text.
        assertEquals("Anniversary", anniversary.txtAnnName.getText().toString());
        anniversary.txtAnnName.setText("First kiss");
        anniversary.txtText1.setText("kissed");
        anniversary.imageDone.performClick();
        MainActivity main = (MainActivity) App.next(anniversary);
        assertEquals("kissed", App.text(main, R.id.topProgressTxt));
        assertEquals("First kiss", App.db().readAnniversarySigned().getName());

        anniversary = (AnniversaryActivity) App.settingsItem(2);
        // Back keeps the changed bottom text but, as the check below shows, not the changed name.
        anniversary.txtAnnName.setText("not kept by back");
        anniversary.txtText2.setText("still");
        main = App.back(anniversary);
        assertEquals("still", App.text(main, R.id.bottomProgressTxt));
        assertEquals("First kiss", App.db().readAnniversarySigned().getName());

        // an update that breaks a constraint, here the id of another anniversary, updates no row
        App.db().insertAnniversary(new Anniversary(2, 0, "Wedding", App.fourYearsAgo(), 3, "married", "forever"));
        assertEquals(0, App.db().updateAnniversary(new Anniversary(2, 1, "First kiss", App.fourYearsAgo(), 1, "", "")));
        assertEquals(1, App.db().readAnniversarySigned().getId());
    }

    @Test
    public void aTappedBackgroundIsSavedAndShown() {
        BackgroundActivity background = (BackgroundActivity) App.settingsItem(3);
        // Clicks whichever slide is current, so the chosen wall can vary; the checks are built
        // from the stored value rather than a fixed one.
        BaseSliderView slide = ((SliderLayout) background.findViewById(R.id.slider)).getCurrentSlider();
        background.onSliderClick(slide);
        String wall = background.background;
        // The slide's extra is the wall number after the four-letter prefix, e.g. wall3 gives Wall
        // 3.
        assertEquals("Wall " + wall.substring(4), slide.getBundle().getString("extra"));

        MainActivity main = App.back(background);

        assertEquals(wall, App.db().readSettings(1).getBackground());
        // The expected drawable name is bg for wall0 and bg followed by the number otherwise, e.g.
        // wall3 maps to bg3, looked up by name with getIdentifier.
        int drawable = main.getResources().getIdentifier(wall.equals("wall0") ? "bg" : "bg" + wall.substring(4), "drawable", main.getPackageName());
        assertEquals(drawable, shadowOf(main.linLayWallBackground.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theThemeIsSavedAndShowsItsAnimal() {
        ThemeActivity theme = (ThemeActivity) App.settingsItem(4);
        // The rectangle choice stores visual type 3 and puts the rabbit image on the main screen.
        theme.imgRect.performClick();
        MainActivity main = App.back(theme);

        assertEquals(3, App.db().readSettings(1).getTypeVisual());
        assertEquals(R.drawable.imgrabbit, shadowOf(main.imgAnimal1.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTappedFontIsSavedAndShown() {
        FontTypeActivity fonts = (FontTypeActivity) App.settingsItem(6);
        // Tapping position 14 of the 21 fonts stores font 14. The counter's typeface is checked
        // only by its ending, so any prefix before the fonts/Love.ttf asset path is ignored.
        assertEquals(21, fonts.listFontsApp.getCount());
        App.clickItem(fonts.listFontsApp, 14);
        MainActivity main = (MainActivity) App.next(fonts);

        assertEquals(14, App.db().readSettings(1).getFonttype());
        TextView counter = (TextView) main.findViewById(R.id.txtCentralCounter);
        assertTrue(shadowOf(counter.getTypeface()).getFontDescription().getFamilyName().endsWith("fonts/Love.ttf"));
    }

    @Test
    public void theFontSizeIsSavedAndShown() {
        FontSizeActivity size = (FontSizeActivity) App.settingsItem(7);
        ((SeekBar) size.findViewById(R.id.seekBar1)).setProgress(10);
        MainActivity main = App.back(size);

        assertEquals(25, App.db().readSettings(1).getFontsize());
        assertEquals(25f, ((TextView) main.findViewById(R.id.txtNickname1)).getTextSize(), 0.01f);
    }

    @Test
    public void aColourIsSavedAtOnceByOkAndNotByCancel() {
        FontsColors colors = (FontsColors) App.settingsItem(8);
        // Tapping the first nickname opens a colour dialog. Once the looper has run the click, its
        // positive button has already saved yellow, before the screen is left.
        colors.txtNick1.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.YELLOW, App.db().readSettings(1).getFontcolorname1());

        colors.txtText1.performClick();
        // The negative button shows a cancel toast and leaves the first text's colour at dark
        // grey.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.DKGRAY, App.db().readSettings(1).getFontcolortxt1());

        // Back on the main screen, the first nickname uses the saved yellow.
        MainActivity main = App.back(colors);
        assertEquals(Color.YELLOW, ((TextView) main.findViewById(R.id.txtNickname1)).getCurrentTextColor());
    }

    @Test
    public void otherOptionsAreSavedAndChangeTheCounter() {
        OtherOptionsActivity options = (OtherOptionsActivity) App.settingsItem(9);
        ((CheckBox) options.findViewById(R.id.checkStart)).performClick();
        ((CheckBox) options.findViewById(R.id.checkPrBar)).performClick();
        MainActivity main = App.back(options);

        assertEquals(1, App.db().readSettings(1).getStartcount());
        assertEquals("0 days", App.text(main, R.id.txtCentralCounter));
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void notificationsAreSavedAndGoBackToTheSettingsList() {
        NotificationActivity notifications = (NotificationActivity) App.settingsItem(5);
        // Ticking the yearly box and pressing back stores notifyear 1 and returns to the settings
        // list, not to the main screen.
        notifications.checkBoxYearly.performClick();
        notifications.onBackPressed();

        assertTrue(App.next(notifications) instanceof SettingsActivity);
        assertEquals(1, App.db().readSettings(1).getNotifyear());
    }

    @Test
    public void theIconChoiceIsKept() {
        SettingsActivity settings = (SettingsActivity) App.menu(App.start(), R.id.action_settings);
        // Position 11 opens the icon screen. Tapping the number icon stores typeicon 1 in the
        // prefslim preferences and checks the yes radio button.
        App.clickItem(settings.listSettings, 11);
        IconeActivity icon = (IconeActivity) App.next(settings);
        icon.icoNumber.performClick();

        assertEquals(1, icon.getSharedPreferences("prefslim", 0).getInt("typeicon", 0));
        assertTrue(icon.radioIcoYES.isChecked());
    }

    @Test
    public void eachLinkOfAboutOpensItsWebPage() {
        SettingsActivity settings = (SettingsActivity) App.menu(App.start(), R.id.action_settings);
        App.clickItem(settings.listSettings, 19);
        About about = (About) App.next(settings);
        // links and pages are parallel, so each view's click must start ACTION_VIEW with the page
        // at the same index. getNextStartedActivity consumes each intent, so every pass reads the
        // intent from its own click.
        int[] links = {R.id.textCompany, R.id.imageLogo, R.id.textUrl, R.id.textContact, R.id.txtDisclaimer};
        String[] pages = {"http://www.maker.example", "http://www.maker.example", "http://www.maker.example",
                "http://www.maker.example/contact-us/", "http://www.maker.example/disclaimer-lovedays/"};

        for (int i = 0; i < links.length; i++) {
            about.findViewById(links[i]).performClick();
            Intent web = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(pages[i], web.getDataString());
        }
    }
}

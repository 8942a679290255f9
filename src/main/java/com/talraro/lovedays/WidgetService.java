/*
 * Redraws every home-screen widget whose id arrives in the starting intent, then stops the
 * service. onStart reads settings row 1, people row 1 and the signed anniversary through
 * JCGSQLiteHelper, copying them into fields with initializeViews, initializePeople and
 * setAnniversarySigned. It then counts the days between today and the anniversary date. For each
 * widget id it fills an app_widget_large RemoteViews with names, colours, the counter, texts,
 * photos, and the images chosen by typevisual and imageheartAnn. It also attaches a tap action
 * that broadcasts an update to AppWidgetLarge, then pushes the views to AppWidgetManager.
 */
package com.talraro.lovedays;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WidgetService extends Service{

    /**
     * Values copied from the people, anniversary and settings records. onStart reads them only
     * after the initialize methods have run, so they hold data from the current start.
     */
    String nickname1,nickname2;
    int avatar1,avatar2;
    String imageperson1, imageperson2;
    int idAnn, signedAnn, imageheartAnn;
    String nameAnn, dateAnn, text1Ann, text2Ann;

    int startcount,visddmmyy,notifday,notifmonth,notifhunyear,notifyear,fontcolortxt1,fontcolortxt2,fontcolorname1,fontcolorname2,presbar,colorbar,typevisual;
    /**
     * This initial value is overwritten by initializeViews before use. findFont maps the value to
     * an asset path in typeFont.
     */
    int fonttype = 0;

    int fontsize;
    String typeFont;
    String background;

    Anniversary selectedAnniversary;
    Settings selectedSettings;
    People selectedPeople;

    JCGSQLiteHelper db;
    /**
     * Today's date parts as Calendar reports them. createDateKey turns them into DateCal.
     */
    private int mYear, mMonth, mDay;
    String DateCal;

    String daysDisplay="";
    String daysDisplay2="";

    /**
     * Kept as a field, so when parsing fails the earlier value remains: 0 if nothing has been
     * computed yet, otherwise the last count.
     */
    long deltaGiorni = 0;

    /**
     * The steps run in the order the reads need: settings and people first, then their copies,
     * then the signed anniversary and its copy, so dateAnn is known before the early-exit check.
     * stopSelf is called both on that exit and after the loop, so each start ends the service once
     * its single pass is done.
     */
    @Override
    public void onStart(Intent intent, int startId) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());

        int id = 1;
        db = new JCGSQLiteHelper(getApplicationContext());

        selectedSettings = db.readSettings(id);
        selectedPeople = db.readPeople(id);

        initializeViews();
        initializePeople();

        selectedAnniversary = db.readAnniversarySigned();

        setAnniversarySigned();

        // Nothing to show before the app's first start fills the database
        if (dateAnn == null) {
            stopSelf();
            return;
        }

        // The ids of the widgets to redraw come from the start intent. The same array is later put
        // into the tap intent.
        int[] allWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

        for (int widgetId : allWidgetIds) {

            RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.app_widget_large);

            // An empty nickname is replaced by the default text from the string resources.
            if (!nickname1.equals("")) {
                remoteViews.setTextViewText(R.id.txtNickname1, nickname1);
            } else {
                remoteViews.setTextViewText(R.id.txtNickname1, getString(R.string.names_her));
            }

            if (!nickname2.equals("")) {
                remoteViews.setTextViewText(R.id.txtNickname2, nickname2);
            } else {
                remoteViews.setTextViewText(R.id.txtNickname2, getString(R.string.names_his));
            }

            remoteViews.setTextColor(R.id.txtNickname1, fontcolorname1);
            remoteViews.setTextColor(R.id.txtNickname2, fontcolorname2);

            // Today's date is read inside the loop, so each widget gets the date that is current
            // when it is drawn.
            final Calendar mcurrentDate = Calendar.getInstance();
            mYear = mcurrentDate.get(Calendar.YEAR);
            mMonth = mcurrentDate.get(Calendar.MONTH);
            mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

            // Builds DateCal from the three parts. Calendar.MONTH counts from 0, and its value
            // goes into the key unchanged.
            createDateKey();

            // Both keys are parsed with the same yyyyMMdd format through
            // MainActivity.parseDateKey, so their difference comes out in whole days.
            DateFormat df = new SimpleDateFormat("yyyyMMdd");

            Date dateTodayF;
            Date dateAnniversaryF;

            try {
                dateTodayF = MainActivity.parseDateKey(df, DateCal);
                dateAnniversaryF = MainActivity.parseDateKey(df, dateAnn);
                // The millisecond difference is divided by 86,400,000 (1000 × 60 × 60 × 24) using
                // long division, which drops any fraction. Dates ten days apart give 10, and a
                // today earlier than the anniversary gives a negative count.
                deltaGiorni = (dateTodayF.getTime() - dateAnniversaryF.getTime()) / (1000 * 60 * 60 * 24);

                // With startcount 0 the anniversary day itself counts as day one, so the ten-day
                // example shows 11.
                if (startcount == 0) {
                    deltaGiorni = deltaGiorni + 1;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // For example, a count of 11 shows as 11, a space, then the txt_days string.
            daysDisplay = deltaGiorni + " " + getString(R.string.txt_days);

            remoteViews.setTextViewText(R.id.txtCentralCounter, daysDisplay);
            remoteViews.setTextColor(R.id.txtCentralCounter, colorbar);
            // If the text is null, String.valueOf shows the word null instead of throwing.
            remoteViews.setTextViewText(R.id.topProgressTxt, String.valueOf(text1Ann));
            remoteViews.setTextColor(R.id.topProgressTxt, fontcolortxt1);
            remoteViews.setTextViewText(R.id.bottomProgressTxt, String.valueOf(text2Ann));
            remoteViews.setTextColor(R.id.bottomProgressTxt, fontcolortxt2);

            // The first photo is loaded from the app's assets by the path in imageperson1, the
            // second from the file system by the path in imageperson2. An empty path leaves the
            // layout's image in place.
            if (!imageperson1.equals("")) {

                InputStream istr = null;
                AssetManager assetManager = getAssets();

                try {
                    // If opening fails, the error is printed and istr stays null.
                    istr = assetManager.open(imageperson1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                BitmapFactory.Options bitmapLoadingOptions = new BitmapFactory.Options();
                // RGB_565 stores each pixel in 2 bytes instead of 4, which halves the bitmap's
                // memory and drops the alpha channel.
                bitmapLoadingOptions.inPreferredConfig = Bitmap.Config.RGB_565;

                Bitmap imgGirlDone = BitmapFactory.decodeStream(istr, null, bitmapLoadingOptions);
                try {
                    // The stream is closed after decoding. The null check covers an open that
                    // failed.
                    if (istr != null) {
                        istr.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                remoteViews.setImageViewBitmap(R.id.imgCamera1, imgGirlDone);

            }

            if (!imageperson2.equals("")) {

                Bitmap imgBoyDone = BitmapFactory.decodeFile(imageperson2);

                remoteViews.setImageViewBitmap(R.id.imgCamera2, imgBoyDone);
            }

            // Styles 1 to 4 choose the animal drawable. Any other value keeps the layout's default
            // image.
            switch (typevisual) {
                case 1:
                    remoteViews.setImageViewResource(R.id.imgAnimal1, R.drawable.imgdog);
                    break;

                case 2:
                    remoteViews.setImageViewResource(R.id.imgAnimal1, R.drawable.imgcat);
                    break;

                case 3:
                    remoteViews.setImageViewResource(R.id.imgAnimal1, R.drawable.imgrabbit);
                    break;

                case 4:
                    remoteViews.setImageViewResource(R.id.imgAnimal1, R.drawable.imgpanda);
                    break;
            }

            // Heart choices 1 to 34 map by number to mipmap h1 through h34. Values outside that
            // range leave the layout's image.
            switch (imageheartAnn) {
                case 1:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h1);
                    break;

                case 2:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h2);
                    break;

                case 3:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h3);
                    break;

                case 4:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h4);
                    break;

                case 5:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h5);
                    break;

                case 6:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h6);
                    break;

                case 7:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h7);
                    break;

                case 8:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h8);
                    break;

                case 9:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h9);
                    break;

                case 10:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h10);
                    break;

                case 11:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h11);
                    break;

                case 12:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h12);
                    break;

                case 13:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h13);
                    break;

                case 14:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h14);
                    break;

                case 15:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h15);
                    break;

                case 16:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h16);
                    break;

                case 17:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h17);
                    break;

                case 18:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h18);
                    break;

                case 19:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h19);
                    break;

                case 20:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h20);
                    break;

                case 21:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h21);
                    break;

                case 22:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h22);
                    break;

                case 23:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h23);
                    break;

                case 24:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h24);
                    break;

                case 25:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h25);
                    break;

                case 26:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h26);
                    break;

                case 27:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h27);
                    break;

                case 28:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h28);
                    break;

                case 29:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h29);
                    break;

                case 30:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h30);
                    break;

                case 31:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h31);
                    break;

                case 32:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h32);
                    break;

                case 33:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h33);
                    break;

                case 34:
                    remoteViews.setImageViewResource(R.id.imgHeartCustom, R.mipmap.h34);
                    break;

            }

            // A tap sends ACTION_APPWIDGET_UPDATE with every widget id to AppWidgetLarge. Request
            // code 0 with FLAG_UPDATE_CURRENT makes each pass reuse one PendingIntent and replace
            // its extras, so every listed view on every widget shares the same action.
            Intent clickIntent = new Intent(getApplicationContext(), AppWidgetLarge.class);
            clickIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                    0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.txtNickname1, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.txtNickname2, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.txtCentralCounter, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.topProgressTxt, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.bottomProgressTxt, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.imgCamera1, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.imgCamera2, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.imgAnimal1, pendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.imgHeartCustom, pendingIntent);
            // Each widget receives the RemoteViews built for it in this pass of the loop.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
        stopSelf();
        super.onStart(intent, startId);
    }

    /**
     * The service is only started, never bound, and binding throws.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Copies each Settings value into a field. selectedSettings must be read first.
     */
    public void initializeViews() {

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
     * Copies the names, photo paths and avatar values from the people record. selectedPeople must
     * be read first.
     */
    public void initializePeople() {

        nickname1 = selectedPeople.getNickname1();
        nickname2 = selectedPeople.getNickname2();
        imageperson1 = selectedPeople.getImageperson1();
        imageperson2 = selectedPeople.getImageperson2();
        avatar1 = selectedPeople.getAvatar1();
        avatar2 = selectedPeople.getAvatar2();

    }

    /**
     * Maps fonttype values 0 to 20 to a font asset path in typeFont, keeping the file extensions
     * and letter case exactly as written here. A value outside that range leaves typeFont as it
     * was.
     */
    public void findFont() {

        if (fonttype == 0) {
            typeFont = "fonts/Adore.ttf";
        }

        if (fonttype == 1) {
            typeFont = "fonts/Affection.ttf";
        }

        if (fonttype == 2) {
            typeFont = "fonts/Amour.ttf";
        }

        if (fonttype == 3) {
            typeFont = "fonts/Benevolence.ttf";
        }
        if (fonttype == 4) {
            typeFont = "fonts/Devotion.ttf";
        }
        if (fonttype == 5) {
            typeFont = "fonts/Emotion.ttf";
        }
        if (fonttype == 6) {
            typeFont = "fonts/Empathy.otf";
        }
        if (fonttype == 7) {
            typeFont = "fonts/Flame.ttf";
        }
        if (fonttype == 8) {
            typeFont = "fonts/Friendship.otf";
        }
        if (fonttype == 9) {
            typeFont = "fonts/Happiness.ttf";
        }
        if (fonttype == 10) {
            typeFont = "fonts/Harmony.TTF";
        }
        if (fonttype == 11) {
            typeFont = "fonts/Heart.ttf";
        }
        if (fonttype == 12) {
            typeFont = "fonts/Infatuation.ttf";
        }
        if (fonttype == 13) {
            typeFont = "fonts/Life.ttf";
        }
        if (fonttype == 14) {
            typeFont = "fonts/Love.ttf";
        }
        if (fonttype == 15) {
            typeFont = "fonts/Passion.ttf";
        }
        if (fonttype == 16) {
            typeFont = "fonts/Respect.TTF";
        }
        if (fonttype == 17) {
            typeFont = "fonts/Sentiment.ttf";
        }
        if (fonttype == 18) {
            typeFont = "fonts/Smile.otf";
        }
        if (fonttype == 19) {
            typeFont = "fonts/Soul.ttf";
        }
        if (fonttype == 20) {
            typeFont = "fonts/Spirit.ttf";
        }
    }

    /**
     * Builds a yyyyMMdd-style key, adding a zero before a month or day below 10. Year 2020, month
     * 3, day 7 gives 20200307; month 11, day 25 gives 20201125. The four conditions cover every
     * case once, so exactly one assignment runs.
     */
    public void createDateKey() {

        if (mMonth < 10 && mDay < 10) {
            DateCal = String.valueOf(mYear) + "0" + String.valueOf(mMonth) + "0" + String.valueOf(mDay);
        }

        if (mMonth >= 10 && mDay < 10) {
            DateCal = String.valueOf(mYear) + String.valueOf(mMonth) + "0" + String.valueOf(mDay);
        }

        if (mMonth < 10 && mDay >= 10) {
            DateCal = String.valueOf(mYear) + "0" + String.valueOf(mMonth) + String.valueOf(mDay);
        }

        if (mMonth >= 10 && mDay >= 10) {
            DateCal = String.valueOf(mYear) + String.valueOf(mMonth) + String.valueOf(mDay);
        }
    }

    /**
     * Copies the signed anniversary's fields. In onStart, dateAnn decides whether there is
     * anything to draw.
     */
    public void setAnniversarySigned()
    {
        idAnn = selectedAnniversary.getId();
        signedAnn = selectedAnniversary.getSigned();
        nameAnn = selectedAnniversary.getName();
        dateAnn = selectedAnniversary.getDate();
        imageheartAnn = selectedAnniversary.getimageheart();
        text1Ann = selectedAnniversary.getText1();
        text2Ann = selectedAnniversary.getText2();
    }
}

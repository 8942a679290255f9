/*
 * Posts the second kind of custom-layout notification when its broadcast arrives. onReceive loads
 * the settings and people rows with id 1 and the signed anniversary through the SQLite helper,
 * then copies them into fields through three helpers; each helper depends on the read before it.
 * The notification plays the default sound, blinks a green light and opens SplashScreen when
 * tapped. It uses the notification100 layouts and the mess_collapsed100 and mess_expanded100
 * strings, and is posted under id 0, the same id AlarmReceiver uses.
 */
package com.talraro.lovedays;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

public class AlarmReceiver100 extends BroadcastReceiver {

    /**
     * Fields filled from the signed anniversary by setAnniversarySigned.
     */
    int idAnn;
    int signedAnn;
    String nameAnn;
    String dateAnn;
    int imageheartAnn;
    String text1Ann;
    String text2Ann;

    String daysDisplay = "";
    String daysDisplay2 = "";
    long deltaGiorni = 0;

    /**
     * Settings copied by initializeViews from the row read with id 1.
     */
    int visddmmyy;
    int notifday;
    int notifmonth;
    int fonttype;
    int notifhunyear;
    int notifyear;
    String background;
    int startcount;

    int typevisual;
    int fontsize;
    int presbar;
    int colorbar;
    int fontcolortxt1;
    int fontcolortxt2;
    int fontcolorname1;
    int fontcolorname2;
    String typeFont;

    /**
     * Nicknames, image references and avatar ids copied by initializePeople.
     */
    String imageperson1;
    String imageperson2;
    String nickname1;
    String nickname2;
    int avatar1;
    int avatar2;

    /**
     * Year, month and day combined by createDateKey into DateCal.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    String DateCal;

    JCGSQLiteHelper db;
    People selectedPeople;
    Settings selectedSettings;
    Anniversary selectedAnniversary;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both reads use key 1 and must come first, because initializeViews and initializePeople
        // call getters on the objects they return.
        int id = 1;
        db = new JCGSQLiteHelper(context);
        selectedSettings = db.readSettings(id);
        selectedPeople = db.readPeople(id);
        initializeViews();
        initializePeople();

        //  Get the Priority Anniversary Signed
        selectedAnniversary = db.readAnniversarySigned();
        // Must follow readAnniversarySigned, since it calls getters on selectedAnniversary.
        setAnniversarySigned();


        // Set the notification
        long when = System.currentTimeMillis();
        Intent notificationIntent = new Intent(context, SplashScreen.class);

        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an already running SplashScreen
        // instead of stacking another one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Same intent and request code 0 as in AlarmReceiver, so with FLAG_UPDATE_CURRENT both
        // receivers resolve to one shared PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(soundUri);
        builder.setTicker(context.getResources().getString(R.string.custom_notification));
        builder.setSmallIcon(R.mipmap.ic_notify_heart);
        builder.setAutoCancel(true);
        // Tapping dismisses the notification; the LED is asked to blink green, 500 ms on and 500
        // ms off.
        builder.setAutoCancel(true).setWhen(when).setContentIntent(pendingIntent).setLights(Color.GREEN, 500, 500);

        Notification notification = builder.build();
        // The green colour is set again directly on the built Notification, matching setLights.
        notification.ledARGB = Color.GREEN;  // 0xff00ff00



        // Custom RemoteViews from notification100 stand in for the standard layout; its textView
        // shows mess_collapsed100.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification100);

        String mess_collapsed = context.getResources().getString(R.string.mess_collapsed100);
        String  mess_expanded = context.getResources().getString(R.string.mess_expanded100);

        contentView.setTextViewText(R.id.textView, mess_collapsed);
        notification.contentView = contentView;

        // The expanded view is attached only from API 16 (Jelly Bean), where bigContentView is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            RemoteViews expandedView =  new RemoteViews(context.getPackageName(), R.layout.notification_expanded100);
            expandedView.setTextViewText(R.id.txtLargeNot, mess_expanded);
            notification.bigContentView = expandedView;
        }

        NotificationManager notMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is shared with AlarmReceiver, so this notification replaces one already posted by
        // it, and the other way round.
        notMgr.notify(0, notification);

 }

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

    public void initializePeople() {
        nickname1 = selectedPeople.getNickname1();
        nickname2 = selectedPeople.getNickname2();
        imageperson1 = selectedPeople.getImageperson1();
        imageperson2 = selectedPeople.getImageperson2();
        avatar1 = selectedPeople.getAvatar1();
        avatar2 = selectedPeople.getAvatar2();

    }


    // Find the font of display
    public void findFont() {
        // Each value 0 to 20 picks exactly one asset path, such as 18 for "fonts/Smile.otf"; any
        // other value leaves typeFont unchanged.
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


    // Build a yyyyMMdd date key from mYear, mMonth and mDay
    public void createDateKey() {

        // A leading "0" is added to the month or day only when it is below 10; for example, month
        // 11 and day 5 take the second branch and give the year followed by "1105".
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
     * Copies the anniversary's id, signed flag, name, date, heart image and two texts into their
     * fields.
     */
    public void setAnniversarySigned(){
        idAnn = selectedAnniversary.getId();
        signedAnn = selectedAnniversary.getSigned();
        nameAnn = selectedAnniversary.getName();
        dateAnn = selectedAnniversary.getDate();
        imageheartAnn = selectedAnniversary.getimageheart();
        text1Ann = selectedAnniversary.getText1();
        text2Ann = selectedAnniversary.getText2();
    }
}

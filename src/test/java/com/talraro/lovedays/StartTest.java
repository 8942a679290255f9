/*
 * Checks what the first start writes as defaults and what a later start leaves alone. On a fresh
 * database the test expects the default settings, an empty first nickname shown as the placeholder
 * Her name, and a signed anniversary with id 1 dated today, so the counter reads 1 days. A second
 * start must keep an edited nickname and add no second anniversary.
 */
package com.talraro.lovedays;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunFillsTheDefaultsAndOpensTheMainScreen() {
        MainActivity main = App.start();

        Settings settings = App.db().readSettings(1);
        assertEquals("wall0", settings.getBackground());
        assertEquals(20, settings.getFontsize());
        assertEquals("", App.db().readPeople(1).getNickname1());
        Anniversary anniversary = App.db().readAnniversarySigned();
        assertEquals(1, anniversary.getId());
        assertEquals(MainActivity.dateKey(Calendar.getInstance()), anniversary.getDate());
        assertEquals(1, anniversary.getimageheart());
        assertEquals("Her name", App.text(main, R.id.txtNickname1));
        assertEquals("1 days", App.text(main, R.id.txtCentralCounter));
    }

    @Test
    public void aSecondStartKeepsWhatTheUserChanged() {
        App.start();
        App.db().updatePeople(new People(1, "Anna", "Marco", "", "", 0, 0));

        MainActivity main = App.start();

        assertEquals("Anna", App.text(main, R.id.txtNickname1));
        assertEquals(1, App.db().maxAnniversaryId());
    }
}

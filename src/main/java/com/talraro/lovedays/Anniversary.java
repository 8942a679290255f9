/*
 * Holds one anniversary record as plain mutable fields: an id, an int flag called signed, a name,
 * a date string, an int for the heart image and two text strings. It has an empty constructor and
 * a full one, and nothing is checked, so nulls and any int values are kept as given.
 */
package com.talraro.lovedays;

public class Anniversary {
    private int id;
    private int signed;
    private String name;
    /**
     * Kept as text; the first-run row stores the value MainActivity.dateKey gives for the current
     * Calendar.
     */
    private String date;
    private int imageheart;
    private String text1;
    private String text2;


    public Anniversary() {

    }

    /**
     * Copies each argument into the field of the same name; SplashScreen seeds the first row with
     * id 1, signed 1 and imageheart 1.
     */
    public Anniversary(int id, int signed, String name, String date, int imageheart, String text1, String text2) {
        this.id = id;
        this.signed = signed;
        this.name = name;
        this.date = date;
        this.imageheart = imageheart;
        this.text1 = text1;
        this.text2 = text2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The lower-case spelling is the accessor name callers use for this field.
     */
    public int getimageheart() {
        return imageheart;
    }

    public void setimageheart(int imageheart) {
        this.imageheart = imageheart;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}

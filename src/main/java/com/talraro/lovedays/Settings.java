/*
 * Holds one settings record: an int id, a background string, and fifteen more int fields. It is
 * filled either field by field through setters or all at once through the positional constructor.
 * The getters and setters only read and write the fields, with no checks and no conversion.
 * OtherOptionsActivity reads a record through these getters and builds a new one with the full
 * constructor to save it.
 */
package com.talraro.lovedays;

public class Settings {
    private int id;
    private String background;
    private int startcount;
    private int typevisual;
    private int visddmmyy;
    private int notifday;
    private int notifmonth;
    private int notifhunyear;
    private int notifyear;
    private int fonttype;
    private int fontsize;
    private int fontcolortxt1;
    private int fontcolortxt2;
    private int fontcolorname1;
    private int fontcolorname2;
    private int presbar;
    private int colorbar;


    /**
     * Leaves every int at 0 and background null until setters fill them.
     */
    public Settings() {

    }

    /**
     * The parameter order is the same as the field declaration order; callers pass sixteen ints
     * and a string by position, so any two adjacent ints swapped still compile and are stored in
     * each other's fields.
     */
    public Settings(int id, String background, int startcount, int typevisual, int visddmmyy, int notifday, int notifmonth, int notifhunyear, int notifyear,int fonttype, int fontsize, int fontcolortxt1, int fontcolortxt2, int fontcolorname1, int fontcolorname2, int presbar, int colorbar) {
        this.id = id;
        this.background = background;
        this.startcount = startcount;
        this.typevisual = typevisual;
        this.visddmmyy = visddmmyy;
        this.notifday = notifday;
        this.notifmonth = notifmonth;
        this.notifhunyear = notifhunyear;
        this.notifyear = notifyear;
        this.fonttype = fonttype;
        this.fontsize = fontsize;
        this.fontcolortxt1 = fontcolortxt1;
        this.fontcolortxt2 = fontcolortxt2;
        this.fontcolorname1 = fontcolorname1;
        this.fontcolorname2 = fontcolorname2;
        this.presbar = presbar;
        this.colorbar = colorbar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getStartcount() {
        return startcount;
    }

    public void setStartcount(int startcount) {
        this.startcount = startcount;
    }

    public int getVisddmmyy() {
        return visddmmyy;
    }

    public void setVisddmmyy(int visddmmyy) {
        this.visddmmyy = visddmmyy;
    }

    /**
     * The getter is named getTypeVisual while its setter is setTypevisual; callers must use these
     * exact spellings.
     */
    public int getTypeVisual() {
        return typevisual;
    }

    public void setTypevisual(int typevisual) {
        this.typevisual = typevisual;
    }

    public int getNotifday() {
        return notifday;
    }

    public void setNotifday(int notifday) {
        this.notifday = notifday;
    }

    public int getNotifmonth() {
        return notifmonth;
    }

    public void setNotifmonth(int notifmonth) {
        this.notifmonth = notifmonth;
    }

    public int getNotifhunyear() {
        return notifhunyear;
    }

    public void setNotifhunyear(int notifhunyear) {
        this.notifhunyear = notifhunyear;
    }

    public int getNotifyear() {
        return notifyear;
    }

    public void setNotifyear(int notifyear) {
        this.notifyear = notifyear;
    }

    public int getFonttype() {
        return fonttype;
    }

    public void setFonttype(int fonttype) {
        this.fonttype = fonttype;
    }

    public int getFontsize() {
        return fontsize;
    }

    public void setFontsize(int fontsize) {
        this.fontsize = fontsize;
    }

    public int getFontcolortxt1() {
        return fontcolortxt1;
    }

    public void setFontcolortxt1(int fontcolortxt1) {
        this.fontcolortxt1 = fontcolortxt1;
    }

    public int getFontcolortxt2() {
        return fontcolortxt2;
    }

    public void setFontcolortxt2(int fontcolortxt2) {
        this.fontcolortxt2 = fontcolortxt2;
    }

    public int getFontcolorname1() {
        return fontcolorname1;
    }

    public void setFontcolorname1(int fontcolorname1) {
        this.fontcolorname1 = fontcolorname1;
    }

    public int getFontcolorname2() {
        return fontcolorname2;
    }

    public void setFontcolorname2(int fontcolorname2) {
        this.fontcolorname2 = fontcolorname2;
    }

    public int getPresbar() {
        return presbar;
    }

    public void setPresbar(int presbar) {
        this.presbar = presbar;
    }

    public int getColorbar() {
        return colorbar;
    }

    public void setColorbar(int colorbar) {
        this.colorbar = colorbar;
    }


    /**
     * Joins the fields into a single line in its own order, not the declaration order; background
     * prints as "null" when unset.
     */
    @Override
    public String toString() {
        return "Settings [id=" + id + ", background=" + background + ", typevisual=" + typevisual + ", visddmmyy=" + visddmmyy + ", notifday=" + notifday + ", notifhunyear=" + notifhunyear + ", notifyear=" + notifyear + ", fonttype=" + fonttype + ", fontsize=" + fontsize +", fontcolortxt1=" + fontcolortxt1 + ", fontcolortxt2=" + fontcolortxt2 + ", fontcolorname1=" + fontcolorname1 + ", fontcolorname2=" + fontcolorname2 + ", colorbar=" + colorbar + ", notifmonth=" + notifmonth + ", presbar=" + presbar + "]";
    }

}

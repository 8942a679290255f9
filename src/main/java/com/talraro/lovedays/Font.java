/*
 * Holds one font entry as a public string set in the constructor.
 */
package com.talraro.lovedays;

public class Font {

    public String fontitem;

    public Font(String fontitem) {
        this.fontitem = fontitem;
    }
}

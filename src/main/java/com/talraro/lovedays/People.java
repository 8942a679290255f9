/*
 * Holds the people record: two nicknames, two image strings and two avatar ints, one of each per
 * person. The fields are mutable and nothing is validated.
 */
package com.talraro.lovedays;

public class People {
    private int id;
    private String nickname1;
    private String nickname2;
    /**
     * Stored as strings; the first-run row sets both to empty strings, not null.
     */
    private String imageperson1;
    private String imageperson2;
    /**
     * The first-run row sets both avatars to 0.
     */
    private int avatar1;
    private int avatar2;


    /**
     * Leaves the strings null and the ints 0, unlike the seeded row, which uses empty strings.
     */
    public People() {

    }

    /**
     * Copies each argument into the field of the same name; SplashScreen builds the single default
     * row with id 1, empty nicknames and images, and avatars 0.
     */
    public People(int id, String nickname1, String nickname2, String imageperson1, String imageperson2, int avatar1, int avatar2) {
        this.id = id;
        this.nickname1 = nickname1;
        this.nickname2 = nickname2;
        this.imageperson1 = imageperson1;
        this.imageperson2 = imageperson2;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname1() {
        return nickname1;
    }

    public void setNickname1(String nickname1) {
        this.nickname1 = nickname1;
    }

    public String getNickname2() {
        return nickname2;
    }

    public void setNickname2(String nickname2) {
        this.nickname2 = nickname2;
    }

    public String getImageperson1() {
        return imageperson1;
    }

    public void setImageperson1(String imageperson1) {
        this.imageperson1 = imageperson1;
    }

    public String getImageperson2() {
        return imageperson2;
    }

    public void setImageperson2(String imageperson2) {
        this.imageperson2 = imageperson2;
    }

    public int getAvatar1() {
        return avatar1;
    }

    public void setAvatar1(int avatar1) {
        this.avatar1 = avatar1;
    }

    public int getAvatar2() {
        return avatar2;
    }

    public void setAvatar2(int avatar2) {
        this.avatar2 = avatar2;
    }
}

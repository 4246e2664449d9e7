/*
 * Data for one main-list entry: an id string, a display name, and two resource ids that
 * MainAdapter uses for the row's background and image.
 */
package com.rallalio.englishtwo.bean;

public class MainBean {
    private int bgDrawable;
    private String name;
    private int bgColor;
    private String mainId;
    /**
     * Arguments come in the order id, name, background, image, not field order; swapping the two
     * ints compiles but shows the wrong resources.
     */
    public MainBean(String mainId,String name,int bgColor,int bgDrawable){
        this.mainId = mainId;
        this.name = name;
        this.bgColor = bgColor;
        this.bgDrawable = bgDrawable;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgDrawable() {
        return bgDrawable;
    }

    public void setBgDrawable(int bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

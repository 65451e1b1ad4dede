/*
 * Holds one nickname color option: a display name, a color string and an int imag. All three are
 * set through the constructor.
 */
package com.pririlix.sheshidu.bean;

public class NicknameBean {
    private String colorname;
    private String color;
    private int imag;

    /**
     * The only constructor. The color stays a string, so any parsing into an actual color happens
     * where it is used.
     */
    public NicknameBean(String colorname, String color, int imag) {
        this.colorname = colorname;
        this.color = color;
        this.imag = imag;
    }

    public String getColorname() {
        return colorname;
    }

    public void setColorname(String colorname) {
        this.colorname = colorname;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getImag() {
        return imag;
    }

    public void setImag(int imag) {
        this.imag = imag;
    }
}

/*
 * Holds one game entry's image link, name, state text, money amount and an int state, filled at
 * construction and changeable through setters.
 */
package com.pririlix.sheshidu.bean;

public class OtherGameDataBean {

    private String gameurl;
    private String gamename;
    /**
     * gamestate is free text while xiadanstate is an int; the two are not linked in code.
     */
    private String gamestate;
    private int gamemoney;
    private int xiadanstate;


    /**
     * The only constructor, so every instance needs all five values; there is no no-argument form,
     * and null Strings are accepted unchecked.
     */
    public OtherGameDataBean(String gameurl, String gamename, String gamestate, int gamemoney, int xiadanstate) {
        this.gameurl = gameurl;
        this.gamename = gamename;
        this.gamestate = gamestate;
        this.gamemoney = gamemoney;
        this.xiadanstate = xiadanstate;
    }

    public String getGameurl() {
        return gameurl;
    }

    public void setGameurl(String gameurl) {
        this.gameurl = gameurl;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGamestate() {
        return gamestate;
    }

    public void setGamestate(String gamestate) {
        this.gamestate = gamestate;
    }

    public int getGamemoney() {
        return gamemoney;
    }

    public void setGamemoney(int gamemoney) {
        this.gamemoney = gamemoney;
    }

    public int getXiadanstate() {
        return xiadanstate;
    }

    public void setXiadanstate(int xiadanstate) {
        this.xiadanstate = xiadanstate;
    }
}

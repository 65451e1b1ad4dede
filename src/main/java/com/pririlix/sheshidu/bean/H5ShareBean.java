/*
 * Holds one share record with id, photo, username, recollections, ranking and the int counts
 * numbers and votes. It has only getters, so fields are filled through reflection, and ranking is
 * a String, so ordering by it needs parsing.
 */
package com.pririlix.sheshidu.bean;

public class H5ShareBean {
    private String id;
    private int numbers;
    private String photo;
    private String ranking;
    private String recollections;
    private String username;
    private int votes;

    public String getId() {
        return id;
    }

    public int getNumbers() {
        return numbers;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRanking() {
        return ranking;
    }

    public String getRecollections() {
        return recollections;
    }

    public String getUsername() {
        return username;
    }

    public int getVotes() {
        return votes;
    }
}

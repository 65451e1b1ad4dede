/*
 * Describes one gift sent in an activity: ids as Strings and counts and prices as ints, with no
 * logic between them.
 */
package com.pririlix.sheshidu.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so changing the fields changes the derived
 * id and breaks reading older serialized forms.
 */
public class SendGiftBGean implements Serializable {

    private String activityId;
    private String giftId;
    private int giftNumber;
    private int giftPrice;
    private int numbers;
    private String participantId;
    /**
     * totalPrice is stored, not computed: giftPrice 5 with giftNumber 3 leaves totalPrice at
     * whatever was set, not 15. numbers is a separate count and is not checked against giftNumber
     * either.
     */
    private int totalPrice;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

}

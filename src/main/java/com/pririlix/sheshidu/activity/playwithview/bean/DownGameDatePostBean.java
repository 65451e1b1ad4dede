/*
 * Carries one record's id plus its oneself tag, power shots, skill estate, system tag and voice
 * URL as a flat value with plain getters and setters and no validation.
 */
package com.pririlix.sheshidu.activity.playwithview.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance travel in an Intent extra or Bundle. Every field is a
 * String except id, a long that reads 0 if never set.
 */
public class DownGameDatePostBean implements Serializable {
    private long id;
    private String oneselfTag;
    private String powerShots;
    private String skillEstate;
    private String systemTag;
    private String voiceUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOneselfTag() {
        return oneselfTag;
    }

    public void setOneselfTag(String oneselfTag) {
        this.oneselfTag = oneselfTag;
    }

    public String getPowerShots() {
        return powerShots;
    }

    public void setPowerShots(String powerShots) {
        this.powerShots = powerShots;
    }

    public String getSkillEstate() {
        return skillEstate;
    }

    public void setSkillEstate(String skillEstate) {
        this.skillEstate = skillEstate;
    }

    public String getSystemTag() {
        return systemTag;
    }

    public void setSystemTag(String systemTag) {
        this.systemTag = systemTag;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}

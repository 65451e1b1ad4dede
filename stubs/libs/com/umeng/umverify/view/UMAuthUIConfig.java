/*
 * Stand-in for UMAuthUIConfig of Umeng U-Verify (com.umeng.umverify.view). No registry serves the SDK.
 * The look of the authorization page, kept as the app sets it (by setter name); that page never opens here.
 */
package com.umeng.umverify.view;

import java.util.HashMap;
import java.util.Map;

public class UMAuthUIConfig {

    private final Map<String, Object> values;

    private UMAuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder setCheckboxHidden(boolean value) {
            values.put("CheckboxHidden", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            values.put("LightColor", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            values.put("LogBtnBackgroundPath", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            values.put("LogBtnHeight", value);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            values.put("LogBtnMarginLeftAndRight", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            values.put("LogBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            values.put("LogBtnText", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            values.put("LogBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            values.put("LogBtnWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            values.put("LogoHeight", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            values.put("LogoImgPath", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            values.put("LogoOffsetY", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            values.put("LogoWidth", value);
            return this;
        }

        public Builder setNavColor(int value) {
            values.put("NavColor", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            values.put("NavHidden", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            values.put("NumFieldOffsetY", value);
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            values.put("PrivacyMargin", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            values.put("PrivacyState", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            values.put("ScreenOrientation", value);
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            values.put("SloganHidden", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            values.put("SloganOffsetY", value);
            return this;
        }

        public Builder setSloganText(String value) {
            values.put("SloganText", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            values.put("SloganTextColor", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            values.put("SloganTextSize", value);
            return this;
        }

        public Builder setStatusBarHidden(boolean value) {
            values.put("StatusBarHidden", value);
            return this;
        }

        public Builder setSwitchAccText(String value) {
            values.put("SwitchAccText", value);
            return this;
        }

        public Builder setSwitchAccTextColor(int value) {
            values.put("SwitchAccTextColor", value);
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            values.put("SwitchAccTextSize", value);
            return this;
        }

        public Builder setSwitchOffsetY(int value) {
            values.put("SwitchOffsetY", value);
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(values);
        }
    }
}

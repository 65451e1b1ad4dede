package com.pririlix.sheshidu.Utils.aiteView;

import android.graphics.Color;

import java.util.regex.Pattern;

/**
 * @-mentions as the publish screens write them: "@" and a nickname, ended by a space
 * ("@小明 ").
 */
public class AtRichParser implements IRichParser {

    private static final Pattern AT_PATTERN = Pattern.compile("@[^\\s@]+ ");

    @Override
    public Pattern getPattern() {
        return AT_PATTERN;
    }

    @Override
    public int getColor() {
        return Color.parseColor("#5B6B92");
    }
}

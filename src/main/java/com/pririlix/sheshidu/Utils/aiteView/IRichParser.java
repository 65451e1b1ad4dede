package com.pririlix.sheshidu.Utils.aiteView;

import java.util.regex.Pattern;

/**
 * One kind of rich item in a text (an @-mention, ...): the pattern that finds it and the colour it
 * is shown in.
 */
public interface IRichParser {

    Pattern getPattern();

    int getColor();
}

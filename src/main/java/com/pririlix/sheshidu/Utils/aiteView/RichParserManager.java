package com.pririlix.sheshidu.Utils.aiteView;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The rich item kinds known to the app (registered once, e.g. AtRichParser on the publish screen).
 * It colours the items in a text and finds the item that ends at a position, so an input can
 * delete a mention as a whole.
 */
public class RichParserManager {

    private static final RichParserManager MANAGER = new RichParserManager();

    private final List<IRichParser> parsers = new ArrayList<>();

    private RichParserManager() {
    }

    public static RichParserManager getManager() {
        return MANAGER;
    }

    public synchronized void registerRichParser(IRichParser parser) {
        for (IRichParser known : parsers) {
            if (known.getClass() == parser.getClass()) {
                return;
            }
        }
        parsers.add(parser);
    }

    /** Removes the old item colours of text and colours every item found now. */
    public synchronized void colorRichItems(Spannable text) {
        for (RichSpan span : text.getSpans(0, text.length(), RichSpan.class)) {
            text.removeSpan(span);
        }
        for (IRichParser parser : parsers) {
            Matcher matcher = parser.getPattern().matcher(text);
            while (matcher.find()) {
                text.setSpan(new RichSpan(parser.getColor()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Start of the item that ends exactly at end, or -1 when none does. */
    public synchronized int itemStartEndingAt(CharSequence text, int end) {
        for (IRichParser parser : parsers) {
            Matcher matcher = parser.getPattern().matcher(text);
            while (matcher.find()) {
                if (matcher.end() == end) {
                    return matcher.start();
                }
            }
        }
        return -1;
    }

    /** Colour span marking a rich item. */
    static class RichSpan extends ForegroundColorSpan {
        RichSpan(int color) {
            super(color);
        }
    }
}

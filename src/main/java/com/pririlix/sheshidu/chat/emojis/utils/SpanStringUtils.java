/*
 * Turns chat text that contains bracketed emoji tags into a SpannableString in which each
 * recognised tag is covered by an ImageSpan of its drawable, sized to the TextView's text. One
 * overload looks tags up in a single emoji set. The other tries each set in
 * EmojiUtils.emojiTypeList until one of them knows the tag. Both leave the characters themselves
 * unchanged, so copying the result still yields the tag text.
 */
package com.pririlix.sheshidu.chat.emojis.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanStringUtils {

    /**
     * 表情转换
     *
     * @param type      表情包类别
     * @param emojiText 输入框中的表情标识文本
     */
    public static SpannableString getEmojiContent(Context context, TextView textView, int type, String emojiText) {
        SpannableString spannableString = new SpannableString(emojiText);
        Resources res = context.getResources();
        // Matches a bracket pair around one or more CJK ideographs or word characters, so "[ok]"
        // and "[666]" match, while a tag with spaces or punctuation inside never reaches the
        // lookup.
        Matcher matcher = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]").matcher(spannableString);
        while (matcher.find()) {
            String emojiTag = matcher.group();
            int start = matcher.start();
            Integer emojiId = EmojiUtils.getEmojiId(type, emojiTag);
            // A tag that the set does not know stays as plain text.
            if (emojiId == -1) continue;
            // The cast binds before the multiply, so a 40.7px text size becomes 40*13/10 = 52px,
            // which makes the icon about 1.3 times the font height.
            int size = (int) textView.getTextSize() * 13 / 10;
            Bitmap bitmap = BitmapFactory.decodeResource(res, emojiId);
            // Decoding and scaling happen for each match, so a tag repeated in one message is
            // decoded again every time it appears.
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
            spannableString.setSpan(new ImageSpan(context, scaleBitmap),
                    start, start + emojiTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 表情转换
     *
     * @param emojiContent 输入框中的表情标识文本
     */
    public static SpannableString getEmojiContent(Context context, TextView textView, SpannableString emojiContent) {
        /*如果想要根据表情标识显示表情图片，需要通过spannableString的setSpan方法来重新显示每一个表情的标识.*/
        SpannableString spannableString = new SpannableString(emojiContent);
        Resources res = context.getResources();
        Matcher matcher = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]").matcher(spannableString);
        while (matcher.find()) {
            String emojiText = matcher.group();
            int start = matcher.start();
            Integer emojiId;
            for (Integer emojiType : EmojiUtils.emojiTypeList) {
                emojiId = EmojiUtils.getEmojiId(emojiType, emojiText);
                // A set that lacks the tag is skipped. The break below stops at the first set that
                // has it, so on a tag shared by two sets the earlier set in emojiTypeList wins.
                if (emojiId == -1) continue;
                int size = (int) textView.getTextSize() * 13 / 10;
                Bitmap bitmap = BitmapFactory.decodeResource(res, emojiId);
                Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                spannableString.setSpan(new ImageSpan(context, scaleBitmap),
                        start, start + emojiText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
        }
        return spannableString;
    }

}

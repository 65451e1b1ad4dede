/*
 * Holds the emoji sets as static lookup tables from bracketed tag text to drawable resource IDs,
 * filled by static initializers when the class loads. Callers pass a set type, of which
 * EMOJI_TYPE_CLASSICS is the only one defined, either to getEmojiId to resolve a single tag or to
 * getEmojiMap to get the whole set. SpanStringUtils walks emojiTypeList and calls getEmojiId to
 * turn tags found in text into images.
 */
package com.pririlix.sheshidu.chat.emojis.utils;

import androidx.collection.ArrayMap;

import com.pririlix.sheshidu.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiUtils {

    public static final int EMOJI_TYPE_CLASSICS = 1;

    /**
     * These are the set types that the type-agnostic conversion in SpanStringUtils tries, in list
     * order. A new set must be added here and to both switch statements below before any of its
     * tags can be found.
     */
    public static final List<Integer> emojiTypeList = new ArrayList<>();

    static {
        emojiTypeList.add(EMOJI_TYPE_CLASSICS);
    }

    /**
     * Keys include the square brackets, so a lookup must pass the full tag, such as "[ok]", rather
     * than the bare word inside it.
     */
    public static ArrayMap<String, Integer> classicsEmoji = new ArrayMap<>();

    static {
        classicsEmoji.put("[666]", R.drawable.ssd_emoji1);
        classicsEmoji.put("[ok]", R.drawable.ssd_emoji2);
        classicsEmoji.put("[憋嘴]", R.drawable.ssd_emoji3);
        classicsEmoji.put("[闭嘴]", R.drawable.ssd_emoji4);
        classicsEmoji.put("[发呆]", R.drawable.ssd_emoji5);
        classicsEmoji.put("[尴尬]", R.drawable.ssd_emoji6);
        classicsEmoji.put("[汗]", R.drawable.ssd_emoji7);
        classicsEmoji.put("[机智]", R.drawable.ssd_emoji8);
        classicsEmoji.put("[惊吓]", R.drawable.ssd_emoji9);
        classicsEmoji.put("[口罩]", R.drawable.ssd_emoji10);
        classicsEmoji.put("[哭]", R.drawable.ssd_emoji11);
        classicsEmoji.put("[快哭了]", R.drawable.ssd_emoji12);
        classicsEmoji.put("[裂开]", R.drawable.ssd_emoji13);
        classicsEmoji.put("[难过]", R.drawable.ssd_emoji14);
        classicsEmoji.put("[破涕为笑]", R.drawable.ssd_emoji15);
        classicsEmoji.put("[亲亲]", R.drawable.ssd_emoji16);
        classicsEmoji.put("[生气]", R.drawable.ssd_emoji17);
        classicsEmoji.put("[睡觉]", R.drawable.ssd_emoji18);
        classicsEmoji.put("[偷笑]", R.drawable.ssd_emoji19);
        classicsEmoji.put("[吐舌头]", R.drawable.ssd_emoji20);
        classicsEmoji.put("[挖鼻子]", R.drawable.ssd_emoji21);
        classicsEmoji.put("[微笑]", R.drawable.ssd_emoji22);
        classicsEmoji.put("[无聊]", R.drawable.ssd_emoji23);
        classicsEmoji.put("[疑问]", R.drawable.ssd_emoji24);
        classicsEmoji.put("[晕]", R.drawable.ssd_emoji25);
        classicsEmoji.put("[再见]", R.drawable.ssd_emoji26);
        classicsEmoji.put("[大笑]", R.drawable.ssd_emoji27);
        classicsEmoji.put("[色]", R.drawable.ssd_emoji28);
    }

    /**
     * 根据表情标识和文本，获取表情ID
     * @param type    表情包类别
     * @param content 表情标识文本
     */
    public static int getEmojiId(int type, String content) {
        Integer emojiId = null;
        switch (type) {
            case EMOJI_TYPE_CLASSICS:
                emojiId = classicsEmoji.get(content);
                break;
        }
        // A type with no case and a tag missing from the set both leave emojiId null, so either
        // one yields -1, which callers test in order to leave that text as it is.
        return emojiId == null ? -1 : emojiId;
    }

    /**
     * 获取表情包
     *
     * @param type 表情包类别
     */
    public static ArrayMap<String, Integer> getEmojiMap(int type) {
        // An unknown type falls through the switch and gets this fresh empty map.
        ArrayMap<String, Integer> arrayMap = new ArrayMap<>();
        switch (type) {
            case EMOJI_TYPE_CLASSICS:
                // The shared static map itself is returned, not a copy, so any change a caller
                // makes to it affects every later getEmojiId lookup.
                arrayMap = classicsEmoji;
                break;
        }
        return arrayMap;
    }

}

package com.velvenor.managebuilding.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * First letters of Chinese names (from their pinyin), for the A-Z index of contact lists.
 */
public class FirstLetterUtil
{
    /**
     * Upper-case first letter of a name ("张三" -> "Z"); "#" when it does not start with a letter.
     */
    public static String getFirstLetter(String name)
    {
        if (TextUtils.isEmpty(name))
        {
            return "#";
        }
        String initials = getFirstLetters(name.substring(0, 1));
        char letter = initials.isEmpty() ? '#' : Character.toUpperCase(initials.charAt(0));
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    /**
     * The first letter of each character's pinyin ("张三" -> "zs"); other characters are kept.
     */
    public static String getFirstLetters(String source)
    {
        if (TextUtils.isEmpty(source))
        {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < source.length(); i++)
        {
            String pinyin = PinyinParser.getInstance().parse(source.substring(i, i + 1)).getPinyin().trim();
            if (!pinyin.isEmpty())
            {
                builder.append(pinyin.charAt(0));
            }
        }
        return builder.toString().toLowerCase(Locale.US);
    }
}

package com.velvenor.managebuilding.utils;

import android.icu.text.Transliterator;

/**
 * Chinese text to pinyin (without tones), through ICU's Han-Latin transliterator.
 */
public class PinyinParser
{
    private static PinyinParser instance;
    private final Transliterator transliterator;

    private PinyinParser()
    {
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized PinyinParser getInstance()
    {
        if (instance == null)
        {
            instance = new PinyinParser();
        }
        return instance;
    }

    public Pinyin parse(String source)
    {
        return new Pinyin(source == null ? "" : transliterator.transliterate(source));
    }

    /**
     * The pinyin of a text: syllables separated by spaces, e.g. "zhang san".
     */
    public static class Pinyin
    {
        private final String pinyin;

        Pinyin(String pinyin)
        {
            this.pinyin = pinyin;
        }

        public String getPinyin()
        {
            return pinyin;
        }
    }
}

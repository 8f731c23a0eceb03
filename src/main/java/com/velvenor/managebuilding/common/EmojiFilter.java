/*
 * Detects and strips chars outside a fixed set of accepted Unicode ranges. containsEmoji reports
 * whether any such char exists, and filterEmoji rebuilds the string without them.
 */
package com.velvenor.managebuilding.common;

public class EmojiFilter
{
    public static boolean containsEmoji(String source)
    {

        if (source.equals(null))
        {
            return false;
        } else
        {
            int len = source.length();

            for (int i = 0; i < len; i++)
            {
                // A char never exceeds 0xFFFF, so emoji outside the Basic Multilingual Plane
                // arrive as surrogate halves (0xD800 to 0xDFFF), which no accepted range covers.
                char codePoint = source.charAt(i);

                if (!isValidChar(codePoint))
                {
                    return true;
                }
            }

            return false;
        }
    }

    private static boolean isValidChar(char codePoint)
    {


        // 按照 Unicode 编码设置过滤特殊字符含表情，可以根据自己的业务不同需求过滤特殊字符
        if (
                codePoint == 0x0
                        || codePoint == 0x9
                        || codePoint == 0xA
                        || codePoint == 0xD
                        || (codePoint >= 0x20
                        && codePoint <= 0xD7FF)
                        || (codePoint >= 0xE000
                        && codePoint <= 0xFFFD)
                        || (codePoint >= 0x10000
                        && codePoint <= 0x10FFFF)
                )
        {
            return true;
        } else
        {
            return false;

        }
    }

    public static String filterEmoji(String source)
    {
        // Concatenation turns a null argument into the text "null".
        source = source + "";
        if (!containsEmoji(source))
        {
            // Only this path trims; filtered output keeps its surrounding whitespace.
            return source.trim();
        }
        int len = source.length();
        StringBuilder buf = null;

        // Example: "a" followed by a surrogate pair and then "b" yields "ab", since both surrogate
        // halves are dropped.
        for (int i = 0; i < len; i++)
        {
            char codePoint = source.charAt(i);

            if (isValidChar(codePoint))
            {
                if (buf == null)
                {
                    buf = new StringBuilder(source.length());
                }

                buf.append(codePoint);
            }
        }

        if (buf == null)
        {
            // Reached when every char was rejected.
            return "";
        } else
        {
            if (buf.length() == len)
            {
                return source;
            } else
            {
                return buf.toString();
            }
        }
    }
}

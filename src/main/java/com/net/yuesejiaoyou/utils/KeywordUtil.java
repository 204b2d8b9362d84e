/*
 * Wraps the text in a SpannableString and colours each match of the keyword in turn, searching
 * from left to right.
 */
package com.net.yuesejiaoyou.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Search-result highlighting: every occurrence of the keyword in the text gets the given colour.
 */
public class KeywordUtil {

    public static CharSequence matcherSearchTitle(int color, String text, String keyword) {
        if (text == null) {
            // Null text gives an empty string rather than a span.
            return "";
        }
        SpannableString s = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return s;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the current match, so matches never overlap:
            // "aaa" with keyword "aa" colours only the first two characters.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return s;
    }
}

/*
 * Scans the text with Android's WEB_URL pattern and covers each match with a URLSpan, leaving the
 * visible text unchanged.
 */
package com.valmeza.dongpengapp.widget.dpShowView;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * 把文字里的网址变成可点击的链接
 */
public class UrlUtils {

    public static CharSequence formatUrlString(String contentStr) {
        SpannableStringBuilder sp = new SpannableStringBuilder(contentStr);
        Matcher matcher = Patterns.WEB_URL.matcher(contentStr);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            sp.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}

package compat;

import android.text.Html;

/**
 * Stand-in for AndroidX core's HtmlCompat.fromHtml.
 */
public final class HtmlHelper {
    public static CharSequence fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}

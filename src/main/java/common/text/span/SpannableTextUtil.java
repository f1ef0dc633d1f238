package common.text.span;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

/**
 * Makes a stretch of a TextView's text clickable, as the privacy notices do with their policy
 * names.
 */
public final class SpannableTextUtil {

    private SpannableTextUtil() {
    }

    /**
     * Sets text on the view with span over [start, end); bounds outside the text are clipped.
     */
    public static void setClickableSpan(TextView view, String text, int start, int end, ClickableSpan span) {
        if (text == null) {
            view.setText("");
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        if (span != null && to > from) {
            spannable.setSpan(span, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);
    }

    public static void setClickableText(TextView view, String text, int start, int end, ClickableSpan span) {
        setClickableSpan(view, text, start, end, span);
    }
}

/*
 * Stand-in for the TagTextView widget library (not served by any registry): a TextView whose text
 * is shown prefixed by one or more "tags" - each tag's text in white on the tag background colour
 * (BackgroundColorSpan + ForegroundColorSpan, slightly smaller), followed by a space. The tags are
 * re-applied whenever the text or the tag colour changes; getText() returns the prefixed text.
 * No custom XML attributes are read.
 */
package com.view.text;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class TagTextView extends TextView {
    // Not initialised in declarations: TextView's constructor already calls setText().
    private CharSequence plainText;
    private String[] tags;
    private int tagBackgroundColor;

    public TagTextView(Context context) { this(context, null); }

    public TagTextView(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.textViewStyle); }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tagBackgroundColor = Color.parseColor("#FD5E02");
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
        refresh();
    }

    public void setTextTag(String tag) {
        setTextTag(tag == null ? null : new String[]{tag});
    }

    public void setTextTag(String[] tags) {
        this.tags = tags == null ? null : tags.clone();
        refresh();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        plainText = stripTags(text);
        super.setText(compose(plainText), type);
    }

    private void refresh() {
        super.setText(compose(plainText), BufferType.NORMAL);
    }

    private CharSequence compose(CharSequence text) {
        if (tags == null || tags.length == 0) return text;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (String tag : tags) {
            if (tag == null || tag.isEmpty()) continue;
            int start = sb.length();
            sb.append('\u00A0').append(tag).append('\u00A0');
            sb.setSpan(new TagSpan(tagBackgroundColor), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(Color.WHITE), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new RelativeSizeSpan(0.8f), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(' ');
        }
        if (text != null) sb.append(text);
        return sb;
    }

    /** Drops a tag prefix made by this view (e.g. when its own getText() is set back). */
    private static CharSequence stripTags(CharSequence t) {
        if (!(t instanceof Spanned)) return t;
        Spanned s = (Spanned) t;
        int end = 0;
        for (TagSpan span : s.getSpans(0, s.length(), TagSpan.class)) end = Math.max(end, s.getSpanEnd(span) + 1);
        return end == 0 ? t : s.subSequence(Math.min(end, s.length()), s.length());
    }

    private static final class TagSpan extends BackgroundColorSpan {
        TagSpan(int color) { super(color); }
    }
}

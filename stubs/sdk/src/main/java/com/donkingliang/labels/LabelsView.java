/*
 * Stand-in for the LabelsView widget library (not served by any registry): a ViewGroup showing
 * a list of strings as clickable TextView "labels" laid out left to right in wrapping rows.
 * No custom XML attributes are read; label look (14sp text, grey rounded background, 8dp gaps)
 * is fixed.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private OnLabelClickListener listener;
    private final int gap = dp(8);

    public LabelsView(Context context) { this(context, null); }

    public LabelsView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            final String data = labels.get(i);
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(data);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            tv.setSingleLine(true);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F2F2F2"));
            bg.setCornerRadius(dp(14));
            tv.setBackground(bg);
            tv.setOnClickListener(v -> { if (listener != null) listener.onLabelClick((TextView) v, data, position); });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener l) { listener = l; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int avail = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowH = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (x > 0 && x + w > avail) { height += rowH + gap; x = 0; rowH = 0; }
            x += w + gap;
            rowH = Math.max(rowH, h);
            widest = Math.max(widest, x - gap);
        }
        height += rowH + getPaddingTop() + getPaddingBottom();
        int width = widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int avail = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (x > 0 && x + w > avail) { y += rowH + gap; x = 0; rowH = 0; }
            int left = getPaddingLeft() + x;
            c.layout(left, y, left + w, y + h);
            x += w + gap;
            rowH = Math.max(rowH, h);
        }
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }
}

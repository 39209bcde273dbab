/*
 * Stand-in for the Android-PickerView library (not served by any registry).
 * Style values shared by both builders (this stand-in's own class). They are only stored,
 * except the title text, which becomes the dialog title.
 */
package com.bigkoo.pickerview.builder;

public class PickerStyle {
    public String titleText;
    public int contentTextSize, subCalSize, bgColor, titleBgColor, titleColor, cancelColor, submitColor,
            outSideColor, itemVisibleCount, dividerColor, textColorCenter, textColorOut;
    public float lineSpacingMultiplier;
}

/*
 * Stand-in for the barcode wrapper's CameraSourcePreview (part of the MLKit camera-scanner
 * stand-in, see MLKit). There is no camera: the preview is a grey placeholder saying so, with a
 * text field where a person types a code and presses Enter (or Done) to "scan" it. Tests feed a
 * scan the same way through scan(String...), reaching this view by its layout id.
 * Children declared in XML (the GraphicOverlay) are laid over the placeholder as usual.
 */
package com.kathline.barcode;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CameraSourcePreview extends FrameLayout {
  private MLKit scanner;

  public CameraSourcePreview(Context context) {
    this(context, null);
  }

  public CameraSourcePreview(Context context, AttributeSet attrs) {
    super(context, attrs);
    addPlaceholder(context);
  }

  /**
   * Stand-in feed (no camera): reports one detection holding one barcode per raw value (none: an
   * empty detection) to the scanner using this preview, on the main thread (at once when called
   * on it, else posted). Returns false when no scanner is attached or it was stopped (onDestroy).
   */
  public boolean scan(String... rawValues) {
    MLKit s = scanner;
    return s != null && s.deliver(rawValues);
  }

  void attach(MLKit mlKit) {
    scanner = mlKit;
  }

  void detach(MLKit mlKit) {
    if (scanner == mlKit) {
      scanner = null;
    }
  }

  private void addPlaceholder(Context context) {
    setBackgroundColor(Color.rgb(0x80, 0x80, 0x80));
    int pad = Math.round(16 * getResources().getDisplayMetrics().density);

    LinearLayout box = new LinearLayout(context);
    box.setOrientation(LinearLayout.VERTICAL);
    box.setGravity(Gravity.CENTER_HORIZONTAL);
    box.setPadding(pad, pad, pad, pad);

    TextView label = new TextView(context);
    label.setText("No camera (stand-in scanner).\nType a code and press Enter:");
    label.setTextColor(Color.WHITE);
    label.setGravity(Gravity.CENTER);
    box.addView(label, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    final EditText input = new EditText(context);
    input.setSingleLine(true);
    input.setInputType(InputType.TYPE_CLASS_TEXT);
    input.setImeOptions(EditorInfo.IME_ACTION_DONE);
    input.setTextColor(Color.WHITE);
    input.setHint("scanned text");
    input.setOnEditorActionListener((v, actionId, event) -> {
      boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
      if (actionId != EditorInfo.IME_ACTION_DONE && !enter) {
        return false;
      }
      if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
        return true;
      }
      String text = input.getText().toString();
      if (!text.isEmpty() && scan(text)) {
        input.setText("");
      }
      return true;
    });
    box.addView(input, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    addView(box, new FrameLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }
}

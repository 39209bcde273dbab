/*
 * Stand-in for the MLKit camera barcode-scanner wrapper (not served by any registry). There is no
 * camera and no detector here: nothing is recognised by itself. A scan is fed as text through the
 * preview, CameraSourcePreview.scan(String...) (tests) or its text field (a person); each one is
 * reported to OnScanListener.onSuccess on the main thread as Barcodes of the first format chosen by
 * setBarcodeFormats (QR code when none), with this overlay and a blank 1x1 InputImage. onFail is
 * never called. Beep/vibrate flags are stored only (no sound, no vibration).
 * onDestroy, or the activity being destroyed, stops the scanner: later scans are dropped.
 */
package com.kathline.barcode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class MLKit {
  public interface OnScanListener {
    void onSuccess(List<Barcode> barcodes, GraphicOverlay graphicOverlay, InputImage image);

    void onFail(int code, Exception e);
  }

  private final FragmentActivity activity;
  private final CameraSourcePreview preview;
  private final GraphicOverlay graphicOverlay;
  private final Handler main = new Handler(Looper.getMainLooper());
  private volatile boolean stopped;
  private boolean playBeep;
  private boolean vibrate;
  private BarcodeScannerOptions options;
  private OnScanListener listener;

  public MLKit(FragmentActivity activity, CameraSourcePreview preview, GraphicOverlay graphicOverlay) {
    this.activity = activity;
    this.preview = preview;
    this.graphicOverlay = graphicOverlay;
    if (preview != null) {
      preview.attach(this);
    }
  }

  public void setPlayBeepAndVibrate(boolean playBeep, boolean vibrate) {
    this.playBeep = playBeep;
    this.vibrate = vibrate;
  }

  public void setBarcodeFormats(BarcodeScannerOptions options) {
    this.options = options;
  }

  public void setOnScanListener(OnScanListener listener) {
    this.listener = listener;
  }

  public void onDestroy() {
    stopped = true;
    if (preview != null) {
      preview.detach(this);
    }
  }

  /** Called by CameraSourcePreview.scan: false when stopped (nothing delivered). */
  boolean deliver(String[] rawValues) {
    if (stopped) {
      return false;
    }
    final List<String> values = new ArrayList<>();
    if (rawValues != null) {
      for (String v : rawValues) {
        values.add(v);
      }
    }
    if (Looper.myLooper() == Looper.getMainLooper()) {
      return report(values);
    }
    main.post(() -> report(values));
    return true;
  }

  private boolean report(List<String> values) {
    if (stopped || activity != null && activity.isDestroyed()) {
      return false;
    }
    OnScanListener l = listener;
    if (l == null) {
      return false;
    }
    int format = format();
    List<Barcode> barcodes = new ArrayList<>();
    for (String v : values) {
      barcodes.add(new Barcode(format, v));
    }
    l.onSuccess(barcodes, graphicOverlay, frame());
    return true;
  }

  private int format() {
    int mask = options == null ? 0 : options.getBarcodeFormats();
    return mask > 0 ? Integer.lowestOneBit(mask) : Barcode.FORMAT_QR_CODE;
  }

  private static InputImage frame() {
    return InputImage.fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 0);
  }
}

/*
 * Stand-in for the barcode wrapper's GraphicOverlay (part of the MLKit camera-scanner stand-in, see
 * MLKit). The real one draws detection boxes over the camera preview; with no camera this is an
 * empty, transparent View that is only handed back to OnScanListener.onSuccess.
 */
package com.kathline.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GraphicOverlay extends View {
  public GraphicOverlay(Context context) {
    super(context);
  }

  public GraphicOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

/*
 * Stand-in for ML Kit's InputImage (see the header of com.google.mlkit.vision.barcode.Barcode for
 * why ML Kit is stood in for): the frame a detection came from. Only the bitmap factory, with no
 * telemetry and no ML Kit context.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
  private final Bitmap bitmap;
  private final int rotationDegrees;

  private InputImage(Bitmap bitmap, int rotationDegrees) {
    this.bitmap = bitmap;
    this.rotationDegrees = rotationDegrees;
  }

  public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
    if (bitmap == null) {
      throw new NullPointerException("bitmap");
    }
    return new InputImage(bitmap, rotationDegrees);
  }

  public int getWidth() {
    return bitmap.getWidth();
  }

  public int getHeight() {
    return bitmap.getHeight();
  }

  public int getRotationDegrees() {
    return rotationDegrees;
  }
}

/*
 * Stand-in for ML Kit's BarcodeScannerOptions (see the header of Barcode for why ML Kit is stood
 * in for): only the builder the app calls. The chosen formats are kept as a bit mask.
 */
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
  private final int formats;

  private BarcodeScannerOptions(int formats) {
    this.formats = formats;
  }

  /** Bit mask of the Barcode.FORMAT_* values chosen (stand-in accessor). */
  public int getBarcodeFormats() {
    return formats;
  }

  public static class Builder {
    private int formats;

    public Builder setBarcodeFormats(int format, int... moreFormats) {
      int mask = format;
      for (int f : moreFormats) {
        mask |= f;
      }
      formats = mask;
      return this;
    }

    public BarcodeScannerOptions build() {
      return new BarcodeScannerOptions(formats);
    }
  }
}

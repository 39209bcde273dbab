/*
 * Stand-in for ML Kit's Barcode (the app's camera scanner is itself a stand-in, see
 * com.kathline.barcode.MLKit). Why not the real class from
 * com.google.android.gms:play-services-mlkit-barcode-scanning:16.1.4: its only public constructor
 * takes an obfuscated internal interface (so a Barcode cannot be built through public API), and the
 * companion InputImage factories log through MlKitContext, which throws unless ML Kit's Firebase
 * component runtime was started by its init provider (play-services-basement/tasks,
 * firebase-components, datatransport...). The stand-in scanner must hand back Barcode and
 * InputImage objects, so these three small classes replace those artifacts.
 * Format values are ML Kit's documented constants.
 */
package com.google.mlkit.vision.barcode;

public class Barcode {
  public static final int FORMAT_QR_CODE = 256;
  public static final int FORMAT_AZTEC = 4096;

  private final int format;
  private final String rawValue;

  /** Stand-in only (no such public constructor in ML Kit): a decoded code of the given format. */
  public Barcode(int format, String rawValue) {
    this.format = format;
    this.rawValue = rawValue;
  }

  public int getFormat() {
    return format;
  }

  public String getRawValue() {
    return rawValue;
  }
}

/*
 * Stand-in for uCrop's crop screen: shows the largest centred part of the picture with the asked
 * aspect ratio (the whole picture when none was asked); "完成" writes it as JPEG to the output Uri
 * and answers RESULT_OK with that Uri. A picture that can't be read or written answers
 * RESULT_ERROR. No dragging or zooming.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int RESULT_ERROR = 96;
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri input = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Bitmap picture = null;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }

        if (picture == null) {
            fail();
            return;
        }
        float x = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), y = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int w = picture.getWidth(), h = picture.getHeight();
        if (x > 0 && y > 0) {
            if (w * y > h * x) w = Math.max(1, Math.round(h * x / y));
            else h = Math.max(1, Math.round(w * y / x));
        }
        cropped = Bitmap.createBitmap(picture, (picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2, w, h);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(cropped);
        preview.setAdjustViewBounds(true);
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setOnClickListener(v -> save());
        page.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1));
        page.addView(done, new LinearLayout.LayoutParams(-1, -2));
        setContentView(page);
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            fail();
            return;
        }
        // Only the output Uri goes back, unlike uCrop, whose result also carries the crop's aspect
        // ratio, offset and size.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    /**
     * Answers RESULT_ERROR with no result Intent, so no Throwable comes back with it, unlike
     * uCrop, which attaches the error to the result for UCrop.getError to read.
     */
    private void fail() {
        setResult(RESULT_ERROR);
        finish();
    }
}

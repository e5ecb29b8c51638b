/*
 * The barcode/QR scanner screen. It shows a viewfinder, takes camera frames from frameSource on a
 * worker thread every FRAME_INTERVAL ms and decodes each with zxing; the first code found ends the
 * screen with RESULT_OK and the decoded text in the "result" extra (back ends it with
 * RESULT_CANCELED). The camera is a device: frameSource is a plain stand-in that delivers no frames
 * here, and a host or test may replace it with a source of preview frames as Bitmaps.
 */
package com.calvatra.comm.view.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {

    /**
     * Supplies the latest camera preview frame, or null when none is ready.
     */
    public interface FrameSource {
        Bitmap nextFrame();
    }

    /** Stand-in for the device camera: no frames on this host. */
    public static FrameSource frameSource = () -> null;

    private static final long FRAME_INTERVAL = 300L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private volatile boolean scanning;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            Bitmap frame = frameSource.nextFrame();
            final String text = frame == null ? null : decode(reader, frame);
            if (text != null) {
                mainHandler.post(() -> finishWithResult(text));
            } else if (scanning) {
                decodeHandler.postDelayed(this, FRAME_INTERVAL);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        int size = (int) (getResources().getDisplayMetrics().widthPixels * 0.7f);
        View finder = new View(this);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(2), Color.GREEN);
        finder.setBackground(border);
        root.addView(finder, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        TextView hint = new TextView(this);
        hint.setText("將條碼放入框內，即可自動掃描");
        hint.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        hintParams.bottomMargin = dp(64);
        root.addView(hint, hintParams);
        setContentView(root);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        decodeThread = new HandlerThread("CaptureDecode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanning = true;
        decodeHandler.post(() -> {
            decodeHandler.removeCallbacks(scan);
            scan.run();
        });
    }

    @Override
    protected void onPause() {
        scanning = false;
        decodeHandler.removeCallbacks(scan);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        decodeThread.quit();
        super.onDestroy();
    }

    private void finishWithResult(String text) {
        if (isFinishing()) return;
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }

    /**
     * Decodes the first barcode or QR code in bitmap; null when there is none.
     */
    public static String decode(MultiFormatReader reader, Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = reader.decodeWithState(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

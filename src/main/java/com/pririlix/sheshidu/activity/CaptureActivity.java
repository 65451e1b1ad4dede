/*
 * Scanner screen with two inputs that feed one decode method. The SurfaceView callback opens the
 * camera, whose preview frames arrive in onPreviewFrame as YUV data. A picture picked from the
 * album arrives in onActivityResult and is turned into ARGB pixels. decode runs the shared reader.
 * On the first hit it sets finished, releases the camera and returns the text. releaseCamera is
 * called from several places and does nothing once the camera is null.
 */
package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.ToastUtil;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: decodes a QR or bar code (zxing core) from the camera preview or from a picture picked in
 * the album, and returns its text to the caller as the result extra "codedContent".
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Request code that onActivityResult uses to tell the album result apart.
     */
    private static final int REQUEST_ALBUM = 1;

    /**
     * One reader is reused for every frame. Its hints are set once in initView, and it is reset
     * after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    /**
     * Set on the first successful decode, so any frames still delivered afterwards are ignored.
     */
    private boolean finished = false;

    @Override
    public int getLayout() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader search each image more thoroughly, at the cost of slower
        // decoding per frame.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        ((TextView) findViewById(R.id.base_title)).setText("扫一扫");
        findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.capture_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
        SurfaceView surfaceView = findViewById(R.id.capture_preview);
        // The camera is opened only from surfaceCreated, because setPreviewDisplay needs a live
        // surface holder.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void intData() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // This rotates only the on-screen preview. The frame bytes given to onPreviewFrame
            // keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            // A repeating callback delivers every preview frame until it is cleared in
            // releaseCamera.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // No camera (or no permission): the album entry still works.
            e.printStackTrace();
            // Releasing here frees a camera that was opened before a later step failed.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (finished || data == null) {
            return;
        }
        try {
            // The current preview size gives the frame's dimensions. The whole frame, from (0, 0)
            // to its full width and height, is used as the area to decode.
            Camera.Size size = camera.getParameters().getPreviewSize();
            decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        } catch (Exception e) {
            // Any failure while reading the size drops only this frame, and scanning goes on with
            // the next one.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album pick that carries a URI goes on; a cancelled pick or a foreign
        // result returns quietly.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            Uri uri = data.getData();
            InputStream inputStream = getContentResolver().openInputStream(uri);
            // The picture is decoded at full resolution. For example, a 4000x3000 image needs
            // 12,000,000 ints for the pixel array below.
            bitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            ToastUtil.showShort(this, "图片读取失败");
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The album path toasts on a miss, while a missed camera frame just waits for the next
        // one.
        if (!decode(new RGBLuminanceSource(width, height, pixels))) {
            ToastUtil.showShort(this, "未识别到二维码");
        }
    }

    /** Returns true and finishes with the text once a code is found. */
    private boolean decode(LuminanceSource source) {
        try {
            // decodeWithState keeps the hints set in initView, whereas
            // MultiFormatReader.decode(BinaryBitmap) would reset them.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // The flag is set before the camera is released, so a frame arriving meanwhile is
            // dropped in onPreviewFrame.
            finished = true;
            releaseCamera();
            Intent intent = new Intent();
            intent.putExtra("codedContent", result.getText());
            setResult(RESULT_OK, intent);
            finish();
            return true;
        } catch (Exception e) {
            // No code found, or any other decoding error, just reports false to the caller.
            return false;
        } finally {
            // Runs after both success and failure, so no state from one image carries over to the
            // next.
            reader.reset();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so no more frames reach this activity. Nulling the
            // field afterwards makes later calls do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera in case the surface was never destroyed first. If it was already
        // released, this call does nothing.
        releaseCamera();
    }
}

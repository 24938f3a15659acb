/*
 * Scanning screen that opens the camera in onResume and releases it in onPause. The preview starts
 * only once both the camera and the surface exist, whichever arrives second. Each preview frame is
 * decoded for a QR code. The first hit, or a number typed on the manual-entry screen, goes through
 * returnResult, which detaches the frame callback before finishing so no second result is set.
 */
package com.dalnetix.allsharebicycle.google.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnetix.allsharebicycle.R;
import com.dalnetix.allsharebicycle.annotation.ContentView;
import com.dalnetix.allsharebicycle.base.BaseActivity;
import com.dalnetix.allsharebicycle.main.HandOpenLockActivity;
import com.dalnetix.allsharebicycle.utils.Logger;
import com.dalnetix.allsharebicycle.utils.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫码：相机预览帧交给 zxing 识别二维码，识别到的文字以结果码 10、"scan_result" 返回。
 * 也可手动输入编号：打开 HandOpenLockActivity（转交 SOURCE_SHARE，缺省按非 0），其交回的编号（346、"CAR_NO"）同样作为扫码结果返回。
 * 非 0 时由 HandOpenLockActivity 直接开锁，开锁成功后扫码页随之关闭（不带扫码结果）。
 */
@ContentView(R.layout.activity_capture)
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final int RESULT_SCAN = 10;
    private static final int REQUEST_HAND_OPEN = 1;

    @BindView(R.id.sv_preview)
    SurfaceView svPreview;
    @BindView(R.id.tv_hand_input)
    TextView tvHandInput;

    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private int source;

    @Override
    protected void initView() {
        toolBar.setMainText("扫码");
        // Defaults to 1 when the caller passes no extra; here the value is only forwarded to the
        // manual-entry screen.
        source = getIntent().getIntExtra("SOURCE_SHARE", 1);
        svPreview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If opening throws, for instance because the camera is in use, camera stays null and
            // the screen is usable only for manual entry.
            camera = Camera.open();
        } catch (RuntimeException e) {
            ToastUtil.getInstance().showToast("无法打开相机，可手动输入编号");
            return;
        }
        camera.setPreviewCallback(this);
        startPreview();
    }

    @Override
    protected void onPause() {
        // The callback is cleared before stopping and releasing so no frame reaches a released
        // camera. Nulling the field lets the next onResume open a fresh one.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        // Called from both onResume and surfaceCreated because their order is not fixed; whichever
        // call finds both ready starts the preview.
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Logger.e(">>>", e.toString());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Dropping the holder keeps a later onResume from binding the preview to a destroyed
        // surface until surfaceCreated runs again.
        surfaceHolder = null;
    }

    /** 预览帧为 NV21：前 width*height 字节即亮度平面 */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The preview size is read on every frame, so the luminance source always matches the
        // buffer; the crop is the whole frame, unmirrored. For example, at 640 by 480 only the
        // first 307,200 bytes are read.
        Camera.Size size = cam.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource luminance = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(luminance)));
            // The first successful decode ends scanning, because returnResult removes this
            // callback before finishing.
            returnResult(result.getText());
        } catch (ReaderException e) {
            // 这一帧里没有可识别的二维码，等下一帧
        } finally {
            // Runs after every attempt, hit or miss, so the reader's state from one frame does not
            // carry into the next.
            reader.reset();
        }
    }

    @OnClick(R.id.tv_hand_input)
    public void onHandInputClicked() {
        Intent intent = new Intent(this, HandOpenLockActivity.class);
        intent.putExtra("SOURCE_SHARE", source);
        startActivityForResult(intent, REQUEST_HAND_OPEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 346 with data carries a typed number, which is passed on as if it had been
        // scanned. RESULT_OK means the manual screen completed the unlock, so this screen closes
        // without a result. Any other outcome, such as back, leaves scanning to resume in
        // onResume.
        if (requestCode == REQUEST_HAND_OPEN && resultCode == 346 && data != null) {
            returnResult(data.getStringExtra("CAR_NO"));
        } else if (requestCode == REQUEST_HAND_OPEN && resultCode == RESULT_OK) {
            finish();
        }
    }

    private void returnResult(String text) {
        if (camera != null) {
            camera.setPreviewCallback(null);
        }
        Intent intent = new Intent();
        intent.putExtra("scan_result", text);
        // The result code is 10 rather than RESULT_OK, so callers must compare against
        // RESULT_SCAN.
        setResult(RESULT_SCAN, intent);
        finish();
    }
}

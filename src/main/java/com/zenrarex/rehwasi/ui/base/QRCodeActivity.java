package com.zenrarex.rehwasi.ui.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import com.zenrarex.rehwasi.R;

import app.session.QrScannerView;
import app.ui.base.BaseActivity;

import java.util.Objects;

/**
 * Full-screen QR scanner. It picks a camera and starts it on each resume, and calls
 * scannerView.a() on pause.
 */
public class QRCodeActivity extends BaseActivity implements QrScannerView.ResultHandler {

    public static final String[] CAMERA_PERMISSIONS = new String[]{ Manifest.permission.CAMERA };
    public QrScannerView scannerView;
    public int scanId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 1 must match the check in onRequestPermissionsResult.
        if (d.h.c.a.a(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            d.h.b.a.e(this, CAMERA_PERMISSIONS, 1);
        }
        // Defaults to -1 when the intent has no "id" extra.
        scanId = getIntent().getIntExtra("id", -1);
        scannerView = new QrScannerView(this);
        setContentView(scannerView);
        if (O0() != null) {
            O0().s(R.string.scan_gym_qr_code);
            O0().n(true);
            O0().m(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        m.a.a.a.a scanner = scannerView;
        Objects.requireNonNull(scanner);
        // Worked cases for the loop below: cameras [front, back] give 1; [front] alone gives 0; no
        // cameras give -1.
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraId = 0;
        int lastCameraId = -1;
        // Use the first back-facing camera; without one, fall back to the last camera checked
        while (true) {
            if (cameraId >= numberOfCameras) {
                cameraId = lastCameraId;
                break;
            }
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
            lastCameraId = cameraId;
            cameraId++;
        }
        // r is created on first resume and reused on later ones.
        if (scanner.r == null) {
            scanner.r = new m.a.a.a.c_2(scanner);
        }
        m.a.a.a.c_2 cameraThread = scanner.r;
        Objects.requireNonNull(cameraThread);
        // The chosen camera id is posted to cameraThread's looper instead of running on the
        // calling thread.
        new Handler(cameraThread.getLooper()).post(new m.a.a.a.b_2(cameraThread, cameraId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Reports every item as handled, not only home.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.a();
    }

    public final void handleResult() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only an explicit denial closes the screen. An empty result, such as an interrupted
            // request, keeps it open.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                onBackPressed();
            }
        }
    }
}

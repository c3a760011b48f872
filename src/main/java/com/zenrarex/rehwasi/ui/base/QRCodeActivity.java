/*
 * Asks for camera permission when it is missing and shows a QrScannerView as the whole content. If
 * that permission is refused, the screen closes. The scanner gets this activity as its result
 * handler on each resume, and the up arrow acts like back. The int extra "id" is kept in scanId,
 * and is -1 when absent.
 */
package com.zenrarex.rehwasi.ui.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenrarex.rehwasi.R;

import app.session.QrScannerView;
import app.ui.base.BaseActivity;

/**
 * Full-screen QR scanner. It starts the camera on each resume, and calls
 * scannerView.stopCamera() on pause.
 */
public class QRCodeActivity extends BaseActivity implements QrScannerView.ResultHandler {

    /**
     * Requested with request code 1, the code onRequestPermissionsResult checks.
     */
    public static final String[] CAMERA_PERMISSIONS = new String[]{ Manifest.permission.CAMERA };
    public QrScannerView scannerView;
    public int scanId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request does not block, so the scanner view below is created whether or not
            // permission has been granted yet.
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, 1);
        }
        scanId = getIntent().getIntExtra("id", -1);
        scannerView = new QrScannerView(this);
        setContentView(scannerView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.scan_gym_qr_code);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so items other than home are also reported as handled.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    public final void handleResult() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result array, which Android returns when the request is interrupted, leaves
            // the screen open; only an explicit denial closes it.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                onBackPressed();
            }
        }
    }
}

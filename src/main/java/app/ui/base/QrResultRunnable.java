package app.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.Result;

import com.zenrarex.rehwasi.ui.base.QRCodeActivity;

/**
 * Handles one scan result on behalf of QRCodeActivity, chosen by its scanId.
 */
public class QrResultRunnable implements Runnable {
    public final Result result;
    public final QRCodeActivity activity;

    public QrResultRunnable(QRCodeActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        this.activity.scannerView.stopCamera();
        int scanId = this.activity.scanId;
        // scanId 0 returns the text as RESULT_OK (-1) under "sResult"; 1 calls handleResult; other
        // values stop after scannerView.stopCamera().
        if (scanId == 0) {
            // Hand the scanned text back to the calling activity.
            String sResult = this.result.getText();
            Bundle bundle = new Bundle();
            bundle.putSerializable("sResult", sResult);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        } else if (scanId == 1) {
            this.activity.handleResult();
        }
    }
}

package app.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.zenrarex.rehwasi.ui.base.QRCodeActivity;

/**
 * Handles one scan result on behalf of QRCodeActivity, chosen by its scanId.
 */
public class QrResultRunnable implements Runnable {
    public final g.f.e.l_2 result;
    public final QRCodeActivity activity;

    public QrResultRunnable(QRCodeActivity activity, g.f.e.l_2 result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        this.activity.scannerView.a();
        int i = this.activity.scanId;
        // scanId 0 returns the text as RESULT_OK (-1) under "sResult"; 1 calls placeholder; other
        // values stop after scannerView.a().
        if (i == 0) {
            // Hand the scanned text back to the calling activity.
            String sResult = this.result.a;
            Bundle bundle = new Bundle();
            bundle.putSerializable("sResult", sResult);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            this.activity.setResult(-1, intent);
            this.activity.finish();
        } else if (i == 1) {
            QRCodeActivity qRCodeActivity = this.activity;
            String sResult = this.result.a;
            qRCodeActivity.placeholder();
        }
    }
}

// Stand-in for the Paytm easypay SDK's EasypayLoaderService (payment SDK, not served here). It
// takes no payment: started, it records whether assist was asked for and stops; nothing is ever
// paid through it. Own code; only the members app/paytm/assist calls.
package com.paytm.pgsdk.easypay.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class EasypayLoaderService extends Service {

    /** The owner the SDK reports to; the SDK's own (obfuscated) name is kept. */
    public interface a {
    }

    public final a owner;
    public boolean easyPayEnabled;

    public EasypayLoaderService() {
        this(null);
    }

    public EasypayLoaderService(a owner) {
        this.owner = owner;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        easyPayEnabled = intent != null && intent.getBooleanExtra("enableEasyPay", false);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

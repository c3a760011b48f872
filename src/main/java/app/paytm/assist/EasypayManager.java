/*
 * Holds the shared state of the payment-assist feature and connects a WebView page to the app.
 * initialize stores the context, flags, container id, WebView, activity, token and merchant id,
 * creates a fresh CheckoutData, and registers this object as the page's Android JavaScript
 * interface. startLoaderService and attachFragment then use that stored state, so initialize must
 * run first. sendEvent is called from page script and re-broadcasts its arguments inside the app.
 */
package app.paytm.assist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.paytm.pgsdk.easypay.utils.EasypayLoaderService;

import app.paytm.webhelper.WebHelper;
import app.webbridge.CheckoutData;
import app.webbridge.PaytmAssistFragment;

public class EasypayManager implements EasypayLoaderService.a {

    /**
     * Singleton created lazily by getInstance; appContext and the two flags are static, so every
     * instance shares them.
     */
    public static EasypayManager instance;
    public static Context appContext;
    public PaytmAssistFragment fragment;
    public WebView webView;
    public WebHelper webHelper;
    public static boolean easyPayEnabled = true;
    public static boolean smsAllowed = true;
    public Integer containerId;
    public String appToken;
    public CheckoutData requestData;
    public String merchantId;
    public Activity activity;


    public EasypayManager() {
        this.webView = null;
    }

    public static EasypayManager getInstance() {
        if (null == instance) {
            instance = new EasypayManager();
        }
        return instance;
    }

    @SuppressLint("JavascriptInterface")
    public boolean initialize(Context context, Boolean isEnable, Boolean smsallow, Integer id, WebView webView, Activity activity, String appToken, String merchantId) {
        this.appContext = context;
        this.easyPayEnabled = isEnable;
        this.smsAllowed = smsallow;
        this.webView = webView;
        this.appContext = context;
        this.containerId = id;
        this.appToken = appToken;
        requestData = new CheckoutData();
        this.webView = webView;
        this.containerId = id;
        this.activity = activity;
        this.merchantId = merchantId;

        // Page JavaScript can now call Android.sendEvent(...) on this object.
        webView.addJavascriptInterface(this, "Android");
        if (this.activity != null) {
            // WebHelper is created only when an activity is supplied; otherwise webHelper keeps
            // its previous value.
            webHelper = new WebHelper(this.activity);
        }
        return true;
    }


    public final void startLoaderService() {
        EasypayLoaderService loaderService = new EasypayLoaderService(this);
        if (appContext != null) {
            Intent serviceIntent = new Intent(activity, EasypayLoaderService.class);
            // The service is told EasyPay is enabled only when both easyPayEnabled and smsAllowed
            // are true.
            serviceIntent.putExtra("enableEasyPay", easyPayEnabled && smsAllowed);
            appContext.startService(serviceIntent);
        }
    }


    public final void attachFragment() {
        try {
            if (activity.isFinishing()) {
                return;
            }
            final int containerViewId = PaytmAssistFragment.ASSIST_ID;
            Bundle fragmentArgguments = new Bundle();
            PaytmAssistFragment menuFragment = new PaytmAssistFragment();
            menuFragment.setArguments(fragmentArgguments);
            fragment = menuFragment;
            android.app.FragmentManager fragmentManager = activity.getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(containerId, fragment);
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, where commit would throw.
            fragmentTransaction.commitAllowingStateLoss();

            String version = null;
            // The version name read here goes into requestData together with the package name,
            // token and merchant id; any exception in this method is dropped by the empty catch,
            // so requestData may be only partly filled.
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            version = pInfo.versionName;
            this.requestData.setAssistEnabled(true);
            requestData.setAppInfo(activity.getPackageName(), appToken, version);
            requestData.data.put("mid", this.merchantId);
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void sendEvent(final String eventName, final String data0, final String data1) {
        // Runs on the WebView's JavaScript thread; setPackage limits the broadcast to this app's
        // package, and the broadcast carries the event name and both data strings as extras.
        Intent intent = new Intent();
        intent.setAction("com.paytm.com.paytm.pgsdk.easypay.CUSTOM_EVENT");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("eventName", eventName);
        intent.putExtra("data0", data0);
        intent.putExtra("data1", data1);
        activity.sendBroadcast(intent);
    }

}

/*
 * Enables the assist feature for a merchant and then sets up the EasypayManager it was given. run
 * posts the merchant id as JSON to the gateway's enable endpoint with a blocking OkHttp call, so
 * it must run off the main thread. When a response with a body arrives and an activity is known,
 * the remaining work moves to the UI thread. There, the SMS flag and permission decide between
 * starting the loader service and attaching the fragment, or only recording that assist is off.
 */
package app.paytm.assist;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.gson.GsonBuilder;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PaytmAssistEnableTask implements Runnable {

    public final EasypayManager owner;
    public PaytmAssistEnableTask(EasypayManager easypayManager) {
        owner = easypayManager;
    }
    @Override
    public void run() {
        // With no merchant id, nothing is sent and the manager is left as it is.
        if (owner.merchantId != null) {
            try {
                HashMap<String, Object> merchantData = new HashMap<>();
                merchantData.put("mid", owner.merchantId);
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                OkHttpClient client = new OkHttpClient();
                // The body is a single-key JSON object; for example, merchant id M1 gives
                // {"mid":"M1"}.
                String json = new GsonBuilder().create().toJson(merchantData);
                RequestBody body = RequestBody.create(JSON, json);
                String url = "https://securegw.paytm.in/merchant-settlement-service/paytmAssist/enable";
                Request request = new Request.Builder().url(url).post(body).build();
                // execute() blocks until the server replies; any failure, including a network
                // error, lands in the empty catch below.
                Response response = client.newCall(request).execute();
                // Only a missing body or a null activity stops the follow-up; the HTTP status code
                // is not checked, so an error reply with a body still proceeds.
                if (response.body() != null && owner.activity != null)
                    owner.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The first two branches together cover every case where smsAllowed is
                            // true, whatever the permission state. Both run the same steps, and
                            // record whether the permission was granted.
                            if (ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED && EasypayManager.smsAllowed) {
                                // The loader service starts first, the permission result is
                                // stored, and then the fragment is attached; attachFragment fills
                                // requestData itself before the lines below set it again.
                                owner.startLoaderService();
                                owner.requestData.data.put("smsPermission", true);
                                owner.attachFragment();
                                String version = null;
                                try {
                                    PackageInfo pInfo = owner.activity.getPackageManager().getPackageInfo(owner.activity.getPackageName(), 0);
                                    version = pInfo.versionName;
                                    owner.requestData.setAssistEnabled(true);
                                    owner.requestData.setAppInfo(owner.activity.getPackageName(), owner.appToken, version);

                                }catch (Exception e){
                                }
                            }
                            else if(ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && EasypayManager.smsAllowed){
                                owner.startLoaderService();
                                owner.requestData.data.put("smsPermission", false);
                                owner.attachFragment();
                                String version = null;
                                try {
                                    PackageInfo pInfo = owner.activity.getPackageManager().getPackageInfo(owner.activity.getPackageName(), 0);
                                    version = pInfo.versionName;
                                    owner.requestData.setAssistEnabled(true);
                                    owner.requestData.setAppInfo(owner.activity.getPackageName(), owner.appToken, version);

                                }catch (Exception e){
                                }
                            }
                            else if(ContextCompat.checkSelfPermission(owner.activity, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED || !EasypayManager.smsAllowed){
                                // Reached only when smsAllowed is false: no service starts and no
                                // fragment is attached, and requestData marks assist as disabled
                                // while still carrying the app info.
                                String version = null;
                                try {
                                    PackageInfo pInfo = owner.activity.getPackageManager().getPackageInfo(owner.activity.getPackageName(), 0);
                                    version = pInfo.versionName;
                                    owner.requestData.setAssistEnabled(false);
                                    owner.requestData.setAppInfo(owner.activity.getPackageName(), owner.appToken, version);

                                }catch (Exception e){
                                }
                            }

                        }
                    });
                // The response is closed on this thread right after the UI work is posted; the
                // posted code does not read it.
                response.close();
            } catch (Exception e) {
            }

        }
    }
}

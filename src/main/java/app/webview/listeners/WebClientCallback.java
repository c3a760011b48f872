/*
 * Lets another class receive a WebView client's page-start, page-finish and SSL-error events, with
 * the same parameters WebViewClient passes.
 */
package app.webview.listeners;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebClientCallback {
    void onPageStarted(WebView view, String url, Bitmap favicon);
    void onPageFinished(WebView view, String url);
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);
}

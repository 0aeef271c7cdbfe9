// Stand-in for the Flutter web view plugin's client API: records the events passed on to Dart.
package io.flutter.plugins.webviewflutter;

import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class WebViewClientProxyApi {
    public static class WebViewClientImpl {
        public final List<Object[]> events = new ArrayList<>();

        public static void requestLoading(WebViewClientImpl client, WebView view, WebResourceRequest request) {
            client.events.add(new Object[] {"requestLoading", view, request});
        }

        public static void onReceivedClientCertRequest(WebViewClientImpl client, WebView view, ClientCertRequest request) {
            client.events.add(new Object[] {"clientCertRequest", view, request});
        }
    }
}

/*
 * Starts the activity under Robolectric, checks that its web view loaded the local address, then
 * sends a plugin call through the JavaScript interface and checks that the reply is evaluated back
 * in the page.
 */
package com.cyvarel.pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.getcapacitor.MessageHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensWebAppAndAnswersPluginCalls() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowWebView webView = shadowOf(activity.getBridge().getWebView());
        assertEquals("http://localhost", webView.getLastLoadedUrl());
        ((MessageHandler) webView.getJavascriptInterface("androidBridge"))
            .postMessage("{\"callbackId\":\"1\",\"pluginId\":\"WebView\",\"methodName\":\"getServerBasePath\"}");
        // The call may be queued on other threads' loopers, so these are idled first; the main
        // looper then runs what they posted back.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        ShadowLooper.idleMainLooper();
        String js = webView.getLastEvaluatedJavascript();
        // The reply should arrive through fromNative and carry path "public".
        assertTrue(js, js.startsWith("window.Capacitor.fromNative(") && js.contains("\"path\":\"public\""));
    }
}

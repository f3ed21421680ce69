/*
 * Shows the auto-renewal agreement page in a WebView under a fixed title, and the back button
 * closes the screen. File access, DOM storage and automatic image loading are enabled, and any SSL
 * error cancels the load instead of going on.
 */
package com.valrifen.cn.ui;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.RfActivityPrivacyBinding;

/**
 * 自动续费协议
 */
public class RFAutoVipPolicyActivity extends BaseActivity {
    public RfActivityPrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        binding.titleText.setText("自动续费协议");
        binding.backButton.setOnClickListener(v -> onViewClicked());
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the WebView stop loading the page rather than show it over a
                // failed certificate check.
                handler.cancel();
            }
        });

        //加载需要显示的网页
        binding.webView.loadUrl("http://docs.example/doc/RFZFBHW.html");
    }

    /**
     * Public, but in this file it is called only by the back button's listener.
     */
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows a fixed agreement page inside a WebView, under a title bar whose back button closes the
 * screen. onCreate inflates the binding and then calls init, which sets the title, the back
 * listener, the web settings and the SSL handling before it starts loading the page.
 */
package com.valrifen.cn.ui;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.RfActivityPrivacyBinding;

public class HyxyActivity extends BaseActivity {
    public RfActivityPrivacyBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
    /**
     * All settings and the client are applied before loadUrl, so the first page load already runs
     * with DOM storage and these options.
     */
    private void init() {
        binding.titleText.setText("会员协议");
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // 设置WebViewClient
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load instead of proceeding, so a page with a
                // certificate problem is not displayed.
                handler.cancel();
            }
        });
        // 加载URL
        String url = "http://www.docs.example/doc/member-agreement.html";
        binding.webView.loadUrl(url);
    }

    /**
     * Handler for the back button; finishing the activity returns to the previous screen.
     */
    public void onViewClicked() {
        finish();
    }

}

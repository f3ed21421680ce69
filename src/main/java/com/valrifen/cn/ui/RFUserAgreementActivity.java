/*
 * Shows the user agreement in a WebView under a titled header whose back button just finishes the
 * activity.
 */
package com.valrifen.cn.ui;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.RfActivityPrivacyBinding;

public class RFUserAgreementActivity extends BaseActivity {

    public RfActivityPrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        binding.titleText.setText(getString(R.string.text_user_agreement));
        binding.backButton.setOnClickListener(v -> onViewClicked());
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        // 允许 JavaScript 自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // DOM storage is turned on for pages that use it; JavaScript itself is left at the WebView
        // default, which is off.
        webSettings.setDomStorageEnabled(true);
        // A certificate error cancels the load instead of showing the page.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });
        binding.webView.loadUrl("http://agreement.example/doc/user_agreement.html");

    }

    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows a policy page inside a WebView. The title comes from a string resource, and the back
 * button closes the activity. The WebView gets file access, script-opened windows, automatic image
 * loading and DOM storage, then loads a fixed document address. Any SSL error cancels the load.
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

public class RFPolicyActivity extends BaseActivity {
    public RfActivityPrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView, and init needs its views already
        // attached.
        binding = RfActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }


    private void init() {
        binding.titleText.setText(getString(R.string.yszc));
        binding.backButton.setOnClickListener(v -> onViewClicked());
        WebSettings settings = binding.webView.getSettings();
        // 允许访问本地文件
        settings.setAllowFileAccess(true);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        // 启用DOM存储
        settings.setDomStorageEnabled(true);
        // With a WebViewClient installed, followed links load inside this WebView rather than in
        // an outside browser.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书校验失败时不继续加载
            }
        });
        String url0 = "http://docs.example/doc/rffaceYszc.html";
        binding.webView.loadUrl(url0);
    }

    /**
     * The back button calls this from init; finishing returns to the screen that started this one.
     */
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows a web page whose title and address come from the "title" and "url" intent extras, with a
 * back button that closes the screen. A loading dialog goes up before the page starts loading, and
 * the chrome client takes it down when progress reaches 100. Links stay in this WebView because
 * the web client loads each requested URL itself.
 */
package com.valrifen.cn.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.RfActivityPrivacyBinding;

public class RFCommonWebActivity extends BaseActivity {
    public RfActivityPrivacyBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        // Only onProgressChanged dismisses this dialog, so it stays up until the page reports full
        // progress.
        showLoadingDialog("加载中...");
        String url = getIntent().getStringExtra("url");
        //获取WebSettings
        WebSettings webSettings = binding.webView.getSettings();
        // File access is turned off here and again below; neither call lets the page read local
        // files.
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置webview 的一些属性策略（重点）
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        // With multiple windows supported and script-opened windows allowed, window requests go to
        // the chrome client, which does not override window creation.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(false);
        binding.webView.loadUrl(url);
        binding.webView.setWebViewClient(new WebClient());
        binding. webView.setWebChromeClient(new ChromeClient());
    }

    public void onViewClicked() {
        finish();
    }

    public class WebClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    public class ChromeClient extends WebChromeClient{
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return true;
        }

        public void openFileChooser(ValueCallback uploadFile, String acceptType) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 100 is the top of the 0 to 100 progress range, meaning the page has finished
            // loading.
            if(newProgress==100){
                dismissDialog();
            }
        }
    }




}

/*
 * Shows a web page under a title taken from the intent's "name" extra. The title "电子合同" selects
 * the bundled PDF viewer page in assets, loaded with the "url" extra as its query string and a
 * loading dialog around the load; any other title loads the url directly at reduced text size.
 */
package com.dravivan.seller.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravivan.seller.R;
import com.dravivan.seller.util.StatusBarUtil;

public class ArticleActivity extends BaseActivity {
	@BindView(R.id.webView)
    WebView webView;
	@BindView(R.id.tvTitle)
    TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article);
		ButterKnife.bind(this);
		StatusBarUtil.StatusBarLightMode(this);
		initView();
	}

	@Override
	protected void setComponent() {

	}

	@OnClick({R.id.rlBack})
	public void onClick(View v){
		switch (v.getId()){
			case R.id.rlBack:
				onBackPressed();
				break;
		}
	}

	private void initView(){
		String title = getIntent().getStringExtra("name");
		textView.setText(title);
		String url = getIntent().getStringExtra("url");
		if (title.equals("电子合同")){
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setAllowFileAccess(true);
			webSettings.setBuiltInZoomControls(true);
			webSettings.setSupportZoom(true);
			webView.loadUrl("file:///android_asset/pdf/index.html?"+url);
			webView.setWebViewClient(new WebViewClient(){
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					showLoadingDialog();
					super.onPageStarted(view, url, favicon);
				}

				@Override
				public void onPageFinished(WebView view, String url) {
					// Hiding is delayed by 3500 ms, so the dialog stays up 3.5 seconds past the
					// page's finished event.
					webView.postDelayed(new Runnable() {
						@Override
						public void run() {
							hideLoadingDialog();
						}
					},3500);
					super.onPageFinished(view, url);
				}
			});
		}else {
			// Other pages load at 80% text size with JavaScript on.
			webView.getSettings().setTextZoom(80);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl(url);
		}
	}
}

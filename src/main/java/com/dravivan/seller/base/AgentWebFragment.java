/*
 * Hosts a WebView built in code, with a progress bar laid over its top edge, and loads the URL
 * passed in through getInstance's arguments. The WebViewClient and WebChromeClient drive the bar.
 * After each finished page they enable the back callback only if the WebView has history, so
 * otherwise the back press falls through to the next handler. Resume and pause are passed on to
 * the WebView, and onDestroyView detaches and destroys it.
 */
package com.dravivan.seller.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Shows one web page in Android's own WebView, with a thin progress bar along the top. Links open
 * inside the page, and the back key goes back through the page history before it closes the
 * screen.
 */
public class AgentWebFragment extends Fragment {

    public static final String URL_KEY = "url_key";

    private WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * The callback starts disabled and is enabled only while the WebView can go back, so a back
     * press on the first page reaches the activity or the next callback.
     */
    private final OnBackPressedCallback mBackCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            }
            // History is checked again here after goBack, and again in onPageFinished, so the
            // callback turns itself off once the first page is reached.
            updateBackCallback();
        }
    };

    public static AgentWebFragment getInstance(String url) {
        AgentWebFragment fragment = new AgentWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with the fragment as lifecycle owner means the dispatcher calls the callback
        // only while the fragment is started and drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, mBackCallback);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());

        mWebView = new WebView(inflater.getContext());
        root.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mProgressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // This converts 2dp to whole pixels by truncation: a density of 3.0 gives 6 px, and 0.75
        // gives 1 px.
        int height = (int) (2 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, this lets pages use their viewport meta tag and open zoomed
        // out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
                updateBackCallback();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides at 100 even before onPageFinished runs; onPageStarted shows it
                // again for the next load.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });

        // If there is no arguments bundle or the URL is empty, the WebView stays blank and nothing
        // is loaded.
        String url = getArguments() == null ? null : getArguments().getString(URL_KEY);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        return root;
    }

    private void updateBackCallback() {
        // The null check covers calls that arrive after onDestroyView has cleared the WebView.
        mBackCallback.setEnabled(mWebView != null && mWebView.canGoBack());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) mWebView.onResume();
    }

    @Override
    public void onPause() {
        if (mWebView != null) mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The callback belongs to the fragment and outlives the view, so it is turned off before
        // the WebView is released.
        mBackCallback.setEnabled(false);
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            // The WebView is taken out of the view hierarchy before destroy(), which expects a
            // detached view.
            if (parent != null) parent.removeView(mWebView);
            mWebView.stopLoading();
            mWebView.destroy();
            // Clearing the field makes the back handler and the lifecycle methods skip the WebView
            // until onCreateView builds a new one.
            mWebView = null;
        }
        super.onDestroyView();
    }
}

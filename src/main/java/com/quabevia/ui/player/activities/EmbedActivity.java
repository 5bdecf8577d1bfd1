/*
 * Opens the URL from the intent's "link" extra in a WebView that accepts cookies, including
 * third-party ones, runs JavaScript, lets scripts open windows and sends the configured user agent
 * string.
 */
package com.quabevia.ui.player.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quabevia.R;

import dagger.android.AndroidInjection;
import app.databinding.ActivityEmbedBinding;
import app.util.ViewUtils;
import settings.AppContext;

public class EmbedActivity extends AppCompatActivity {

    public ActivityEmbedBinding binding;
    public AppContext viewModel;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate. viewModel is dereferenced further down for the
        // user agent, so it has to hold a value by then.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_embed);
        ViewUtils.initActivity(this);
        ViewUtils.applyWindowStyle(this, true, 0);

        // This is null when the intent carries no "link" extra, and no default is substituted
        // before loadUrl.
        String link = getIntent().getStringExtra("link");

        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookie acceptance is set per WebView, so this call needs the binding
        // inflated above.
        CookieManager.getInstance().setAcceptThirdPartyCookies(
            binding.webView,
            true
        );
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setUserAgentString(viewModel.getConfig().getUserAgent());
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.loadUrl(link);
    }
}

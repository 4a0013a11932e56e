package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * The online chat: the page at url_chat (the chat's address and the user's uuid) in a WebView.
 */
public class WebActivitySelectFile extends Act_Plain {
    public WebView webView;

    public WebActivitySelectFile() {
        super(R.string.online_chat);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        ((FrameLayout) findViewById(R.id.fl_view)).addView(webView);
        // The chat is a web app: it needs scripts, and its own links stay in this screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url_chat"));
    }
}

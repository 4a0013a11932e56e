package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * Shows an HTML text in a WebView, right to left in the colours of its TypeUse, with the loading view
 * shown until the page has loaded.
 */
public class ProviderWebView {

    /** The colours the text is shown in. */
    public enum TypeUse {
        White("#FFFFFF", "#212121");

        private final String background;
        private final String text;

        TypeUse(String background, String text) {
            this.background = background;
            this.text = text;
        }
    }

    public ProviderWebView(Context context, TypeUse typeUse, WebView webView, String html, final LinearLayout llLoading) {
        llLoading.setVisibility(View.VISIBLE);
        webView.setBackgroundColor(Color.parseColor(typeUse.background));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                llLoading.setVisibility(View.GONE);
            }
        });
        webView.loadDataWithBaseURL(null, "<html dir=\"rtl\"><body style=\"background:" + typeUse.background
                + ";color:" + typeUse.text + "\">" + html + "</body></html>", "text/html", "utf-8", null);
    }
}

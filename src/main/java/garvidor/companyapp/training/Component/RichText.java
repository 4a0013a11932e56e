package garvidor.companyapp.training.Component;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the server's HTML texts: formatting, links that open on a tap, and images that report a tap.
 */
public class RichText extends AppCompatTextView {

    /**
     * Hears a tap on an image of the text: the sources of all its images, and which one was tapped.
     */
    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> imageUrls, int clickedIndex);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the html on the given screen.
     */
    public void setRichText(String html, Context context) {
        setRichText(html, (OnRichTextImageClickListener) null);
    }

    public void setRichText(String html, final OnRichTextImageClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_COMPACT));
        if (listener != null) {
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            final List<String> imageUrls = new ArrayList<>();
            for (ImageSpan image : images) {
                imageUrls.add(image.getSource());
            }
            for (int i = 0; i < images.length; i++) {
                final int clickedIndex = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.imageClicked(imageUrls, clickedIndex);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

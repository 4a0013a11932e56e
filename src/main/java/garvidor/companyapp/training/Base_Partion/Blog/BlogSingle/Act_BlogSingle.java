/*
 * Article screen shell. The constructor hands Act_Plain the article title string, and onCreate
 * keeps the product_uuid extra, which is null when the intent carries none.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.os.Bundle;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * One article (product_uuid), opened from a dashboard button.
 */
public class Act_BlogSingle extends Act_Plain {
    public String product_uuid;

    public Act_BlogSingle() {
        super(R.string.article);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product_uuid = getIntent().getStringExtra("product_uuid");
    }
}

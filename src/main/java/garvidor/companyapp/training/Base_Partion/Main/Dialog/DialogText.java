/*
 * A title-less dialog that shows a rich-text message above a single submit view, whose label and
 * click handler the caller sets.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class DialogText extends Dialog {


    @BindView(R.id.tv_submit)
    public CustomTextView tvSubmit;
    @BindView(R.id.rtText)
    public RichText rtText;
    public Dialog dialog;
    private Context context;

    public DialogText(@NonNull Context context) {
        super(context);
        this.context = context;
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text);
        // Binding comes after setContentView so tvSubmit and rtText can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        dialog = this;
        // Replaces the default dialog window background with a transparent color, so only what the
        // layout itself draws is visible.
        getWindow().setBackgroundDrawableResource(R.color.transparent);//very IMP line
    }

    public void init() {


    }

    public void setTitleText(String txt) {
        rtText.setRichText(txt,context);
    }

    public void setOkText(String txt) {
        tvSubmit.setText(txt);
    }

    /**
     * Only attaches the listener, so a click does not dismiss the dialog unless the listener does
     * so. A later call replaces the earlier listener.
     */
    public void setOnClickItem(View.OnClickListener onClickListener) {
        tvSubmit.setOnClickListener(onClickListener);
    }
}

package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.R;

/**
 * A question with a title and two buttons; each button runs the listener it was given.
 */
public class Dialog_Custom extends Dialog {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.tvOk)
    public TextView tvOk;
    @BindView(R.id.tvCancel)
    public TextView tvCancel;

    public Dialog_Custom(@NonNull Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        ButterKnife.bind(this);
        tvOk.setOnClickListener(okListener);
        tvCancel.setOnClickListener(cancelListener);
    }

    public void setTitle(String txt) {
        tvTitle.setText(txt);
    }

    public void setMessag(String txt) {
        tvMessage.setText(txt);
    }

    public void setOkText(String txt) {
        tvOk.setText(txt);
    }

    public void setCancelText(String txt) {
        tvCancel.setText(txt);
    }
}

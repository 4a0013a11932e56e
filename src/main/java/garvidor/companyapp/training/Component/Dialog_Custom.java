/*
 * A two-button question dialog. The constructor sets up the window, binds the four text views and
 * wires the caller's listeners, so the text setters work right after construction. showLogin
 * closes the dialog on either button, and on OK also opens Act_Login.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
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
        // Window features must be requested before setContentView; the layout's tvTitle stands in
        // for the dropped title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        // This must follow setContentView, because binding looks the views up in the window.
        ButterKnife.bind(this);
        tvOk.setOnClickListener(okListener);
        tvCancel.setOnClickListener(cancelListener);
    }

    /**
     * Asks a guest to sign in, as the dashboard's login-gated buttons do: OK opens the sign-in.
     */
    public static void showLogin(Context context) {
        // A one-slot array lets the listeners reach the dialog while it is still being
        // constructed.
        Dialog_Custom[] dialog = new Dialog_Custom[1];
        dialog[0] = new Dialog_Custom(context, v -> {
            dialog[0].dismiss();
            context.startActivity(new Intent(context, Act_Login.class));
        }, v -> dialog[0].dismiss());
        // A String argument selects this class's setTitle(String) over Dialog's
        // setTitle(CharSequence), so the text goes to tvTitle.
        dialog[0].setTitle("حساب کاربری");
        dialog[0].setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        dialog[0].setOkText("بلی ادامه می دهم");
        dialog[0].setCancelText("بیخیال");
        dialog[0].show();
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

/*
 * Shows the login form inside Act_Plain and sends the user name and password to the API. onCreate
 * inflates the form, binds it and injects the API, in that order. A click on login sends both
 * fields and a fixed 26, makes the request on the io scheduler and handles the answer on the main
 * thread. Every request is held in one CompositeDisposable, which onDestroy disposes so that no
 * answer reaches a destroyed screen.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Sign-in: sends the user name and password; on success keeps the session and closes, else shows the server's message.
 */
public class Act_Login extends Act_Plain {
    /**
     * Set by inject_login at the end of onCreate, and null before that point.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.etUsername)
    public EditText etUsername;
    @BindView(R.id.etPassword)
    public EditText etPassword;
    /**
     * Holds every login request in flight. Each click adds one.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public Act_Login() {
        super(R.string.login);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The form is inflated into fl_view, which is looked up after super.onCreate. Binding
        // comes next so that etUsername, etPassword and tvLogin are already in the tree when
        // ButterKnife searches it.
        getLayoutInflater().inflate(R.layout.activity_login, findViewById(R.id.fl_view));
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_login(this);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super, so a pending login cannot call finish or show a toast on a
        // destroyed activity.
        disposable.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.tvLogin)
    public void tvLogin() {
        // The 26 is sent unchanged along with the two texts. subscribeOn places the request on io
        // and observeOn delivers results on the main thread whichever order they are written in,
        // and the toasts and finish need that thread.
        retrofitApi.Login(etUsername.getText().toString(), etPassword.getText().toString(), 26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {
                        // Because the whole Response is emitted, HTTP error codes arrive here and
                        // not in onError. Only 200 counts as success, so a 401, for example, goes
                        // to the error-body path.
                        if (response.code() == 200) {
                            // Stores the uuid and api token from the body, then closes the screen.
                            new ClsSharedPreference(Act_Login.this).loginUser(response.body().getUuid(), response.body().getApi_token());
                            finish();
                            return;
                        }
                        // If reading or parsing the error body fails, for example because it is
                        // not JSON, the catch shows the generic server-failure text instead.
                        try {
                            // A refusal carries the server's message in its error body.
                            Ser_User_Update refusal = new Gson().fromJson(response.errorBody().string(), Ser_User_Update.class);
                            Toast.makeText(Act_Login.this, refusal.getMsg(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(Act_Login.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only when no response is received at all, such as a broken
                        // connection, because error codes are handled in onNext.
                        Toast.makeText(Act_Login.this, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

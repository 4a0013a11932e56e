/*
 * Hosts the guide list inside the fl_view container and leaves loading to LearningAppPresenter,
 * which calls back through LearningAppView. onCreate wires the views and the injected Retrofit
 * interface, then starts the single request. The callbacks toggle the loading view, fill the list
 * or show a toast. onDestroy stops the request through the presenter.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter.Adapter_Learn_App;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Model.Ser_Learning_App;
import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The app's guide: the server's guide items, each with its text and its image or video, through
 * Adapter_Learn_App.
 */
public class Act_Learning_App extends Act_Plain implements LearningAppView {
    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public View rlLoading;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    private LearningAppPresenter presenter;

    public Act_Learning_App() {
        super(R.string.learning_app);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list layout is attached to fl_view before ButterKnife.bind, because rvList,
        // rlLoading and tvNoitem live in it and binding fails without them.
        getLayoutInflater().inflate(R.layout.fragment_list, findViewById(R.id.fl_view));
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_learning_app(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The presenter needs the injected retrofitApi, so it is built only after injection;
        // getLearningApp then shows rlLoading at once.
        presenter = new LearningAppPresenter(retrofitApi, this);
        presenter.getLearningApp();
    }

    @Override
    protected void onDestroy() {
        // Disposing first keeps a late answer from reaching views that super.onDestroy tears down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showWait() {
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Learning_App body) {
        Adapter_Learn_App adapter = new Adapter_Learn_App(this, Global.getSizeScreen(this));
        adapter.setData(body.getData());
        rvList.setAdapter(adapter);
        // The no-items text shows only for an empty list: three items hide it, zero shows it over
        // the empty list.
        tvNoitem.setVisibility(body.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onServerFailure(Ser_Learning_App body) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }
}

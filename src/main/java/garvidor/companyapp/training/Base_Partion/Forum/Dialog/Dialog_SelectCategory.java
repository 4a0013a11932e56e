/*
 * Fetches the categories once in onCreate, after injection, and builds the list only when the
 * answer is exactly 200. Any other code or a failed call leaves the list empty and shows one of
 * two toasts. The request runs on an io thread and its callbacks on the main thread. Its
 * subscription is held in a CompositeDisposable that onDestroy disposes, so no callback reaches a
 * destroyed screen.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Component.Adapter_Items;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * A dialog that lists the server's categories; the one tapped goes back by its uuid, with result code 1.
 */
public class Dialog_SelectCategory extends AppCompatActivity {
    /**
     * Passed to setResult as the result code. It equals Activity.RESULT_FIRST_USER, not RESULT_OK,
     * so a caller must compare the result code against 1.
     */
    private static final int CATEGORY = 1;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.rvList)
    public RecyclerView rvList;

    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_category);
        // setContentView must come first so rvList exists to bind. Injection must come before the
        // request below, which reads retrofitApiInterface.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_select_category(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        retrofitApiInterface.Get_Categories(0, 26)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        // Only exactly 200 counts: a 201 or 204 also arrives here but goes to the
                        // toast instead of the list.
                        if (response.code() == 200) {
                            showCategories(response.body().getData());
                        } else {
                            Toast.makeText(Dialog_SelectCategory.this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(Dialog_SelectCategory.this, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showCategories(final List<Obj_Category> categories) {
        // Overrides binding only to attach a click listener; each bind replaces the listener left
        // on a recycled itemView.
        Adapter_Items<Obj_Category> adapter = new Adapter_Items<Obj_Category>(this) {
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(v -> {
                    // The row is looked up through getAdapterPosition when the tap happens, and
                    // its uuid goes back under the key uuid before the activity closes.
                    setResult(CATEGORY, new Intent().putExtra("uuid", categories.get(holder.getAdapterPosition()).getUuid()));
                    finish();
                });
            }
        };
        adapter.setData(categories);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels a request that has not answered yet.
        disposable.dispose();
        super.onDestroy();
    }
}

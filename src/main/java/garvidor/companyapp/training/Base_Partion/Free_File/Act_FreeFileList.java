/*
 * Hosts the free-file list screen. It fills the title and closes itself when the back button is
 * pressed. It also places a Frg_FreeFileList in the frame view with an empty search and the
 * "activity" origin, which makes the fragment load its first page right away.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

public class Act_FreeFileList extends AppCompatActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @OnClick(R.id.iv_back)public void Back(){
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        // Binding has to happen first, because tv_title stays null until ButterKnife.bind has
        // filled it.
        ButterKnife.bind(this);
        tv_title.setText(R.string.free_video);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_view, Frg_FreeFileList.newInstance("","activity")).commit();
    }
}

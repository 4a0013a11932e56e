/*
 * Hosts the blog list screen: it inflates a frame layout, binds the title and back button, sets
 * the title text and places a list fragment in the frame. The back button closes the screen.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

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

public class Act_List_All_blog extends AppCompatActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        ButterKnife.bind(this);
        {
            tv_title.setText(R.string.blog);

            // The second argument "activity" makes the fragment load its first page as soon as its
            // view is created; the empty first argument is the search keyword.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_view, Frg_List_All_blog.newInstance("", "activity")).commit();

        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }
}

/*
 * Full-screen picture pager. onCreate reads the img_url list and adds a ViewPager under fl_view.
 * It gives the pager an adapter that builds one ImageView per address, which Glide fills, showing
 * a placeholder until the picture arrives.
 */
package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import garvidor.companyapp.training.Component.Act_Plain;
import garvidor.companyapp.training.R;

/**
 * Shows the pictures at the addresses of img_url, one a page, opening on img_position (a position past
 * the last picture opens on the last one). Callers also hand img_count, the number of pictures.
 */
public class Act_ShowPic_adpter extends Act_Plain {
    public ViewPager viewPager;

    public Act_ShowPic_adpter() {
        super(R.string.show_pic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("img_url");

        viewPager = new ViewPager(this);
        // A view needs an id of its own for the framework to save and restore its state, and
        // generateViewId supplies one.
        viewPager.setId(View.generateViewId());
        ((FrameLayout) findViewById(R.id.fl_view)).addView(viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page's key, so a page
                // matches its object only by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(Act_ShowPic_adpter.this);
                Glide.with(Act_ShowPic_adpter.this).load(urls.get(position)).placeholder(R.drawable.ic_placholder).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // A page scrolled out of range is dropped from the pager; when it comes back,
                // instantiateItem rebuilds it and Glide loads it again.
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter, so the position is checked against the number of pictures;
        // with no img_position extra the first picture shows.
        viewPager.setCurrentItem(getIntent().getIntExtra("img_position", 0));
    }
}

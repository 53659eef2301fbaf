package com.demo.demosecretdiary.wallpaper.wall_detail.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.demo.demosecretdiary.crosswall.photo.pick.util.FileUriUtils;
import com.demo.demosecretdiary.db.model.Photo;
import com.demo.demosecretdiary.detail.transformer.PageTransformers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;

/**
 * Pages through an entry's photos, given as JSON in the "url" extra, from the index in "pos".
 */
public class SecretWallDetailActivity extends AppCompatActivity {

    ViewPager viewPager;
    ArrayList<Photo> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_detail);

        this.photos = new Gson().fromJson(getIntent().getStringExtra("url"),
                new TypeToken<ArrayList<Photo>>() {
                }.getType());
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.setPageTransformer(true, PageTransformers.random());
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }

    final class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(SecretWallDetailActivity.this);
            Glide.with(SecretWallDetailActivity.this)
                    .load(FileUriUtils.toUri(photos.get(position).path, "file"))
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

package com.pririlix.sheshidu.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pririlix.sheshidu.R;

/**
 * 引导页: shown once after the privacy consent. Three full-screen pages with a dot each; the last
 * page shows the button that leaves for the login screen.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.point1)
    ImageView point1;
    @BindView(R.id.point2)
    ImageView point2;
    @BindView(R.id.point3)
    ImageView point3;

    private final int[] pages = {R.mipmap.guide_page1, R.mipmap.guide_page2, R.mipmap.guide_page3};

    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(pages[position]);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide is seen once: a new install has no token, so the login screen follows.
                startActivity(new Intent(GuideActivity.this, PhoneLoginActivity.class));
                finish();
            }
        });
        showPoint(0);
    }

    @Override
    protected void intData() {

    }

    private void showPoint(int position) {
        ImageView[] points = {point1, point2, point3};
        for (int i = 0; i < points.length; i++) {
            points[i].setImageResource(i == position ? R.mipmap.guide_point_true : R.mipmap.guide_point_false);
        }
        btnBack.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
    }
}

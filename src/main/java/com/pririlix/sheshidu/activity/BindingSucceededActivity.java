/*
 * Shows the binding-succeeded screen, with a back view and a confirm view that leads on to
 * Setactivity.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririlix.sheshidu.R;

//绑定成功
public class BindingSucceededActivity extends BaseActivity {

    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.bind_commti)
    TextView bindCommti;



    @Override
    protected void intData() {

    }



    @Override
    public int getLayout() {
        return R.layout.activity_bindingsucceede;
    }

    @Override
    protected void initView() {
         baseTitle.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after super.onCreate; the views must already be in the window
        // for the binding to find them.
        ButterKnife.bind(this);
    }

    /**
     * Both clicks arrive here from the view binding. bind_commti calls finish after skipActivity
     * so this screen is not left beneath Setactivity.
     */
    @OnClick({R.id.base_back, R.id.bind_commti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.bind_commti:
                skipActivity(Setactivity.class);
                finish();
                break;
        }
    }
}

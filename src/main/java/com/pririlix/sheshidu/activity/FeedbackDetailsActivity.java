/*
 * Shows one submitted feedback entry and any official reply to it. initView sets the title, reads
 * the "userid" extra, attaches a FeedbackDetailPresenter to this activity and asks it for that
 * entry. The presenter answers through showFeedbackDetailData, which fills in the user's avatar,
 * name, time and text, builds the image grid from a comma-separated URL string, and shows the
 * reply block when the entry's own status is 1. The field strings holds the parsed URLs and is
 * shared by createData and the grid's click handler, which opens a full-screen preview at the
 * tapped index.
 */
package com.pririlix.sheshidu.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.GlideImageLoader;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGirdImageContainer;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;
import com.pririlix.sheshidu.bean.FeedbackDetailBean;
import com.pririlix.sheshidu.bean.NineGridBean;
import com.pririlix.sheshidu.contract.FeedbackDetailContract;
import com.pririlix.sheshidu.presenter.FeedbackDetailPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedbackDetailsActivity extends BaseActivity implements FeedbackDetailContract.IFeedbackDetailView {
    @BindView(R.id.base_back)
    FrameLayout baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.feed_detail_userimg)
    CircleImageView feedDetailUserimg;
    @BindView(R.id.feed_detail_username)
    TextView feedDetailUsername;
    @BindView(R.id.feed_detail_usertime)
    TextView feedDetailUsertime;
    @BindView(R.id.feed_detail_usertext)
    TextView feedDetailUsertext;
    @BindView(R.id.feed_detail_imag)
    NineGridView feedDetailImag;
    @BindView(R.id.feed_detail_officialimg)
    ImageView feedDetailOfficialimg;
    @BindView(R.id.feed_detail_officialname)
    TextView feedDetailOfficialname;
    @BindView(R.id.feed_detail_officialtime)
    TextView feedDetailOfficialtime;
    @BindView(R.id.feed_detail_officialtext)
    TextView feedDetailOfficialtext;
    /**
     * Created in initView and used again in onDestroy, so onDestroy depends on initView having
     * run.
     */
    FeedbackDetailContract.IFeedbackDetailPresenter IFeedbackDetailPresenter;
    @BindView(R.id.feed_detail_officialyout)
    RelativeLayout feedDetailOfficialyout;
    /**
     * Parsed feedback image URLs, replaced on each showFeedbackDetailData call; createData and the
     * preview both read this list.
     */
    private List<String> strings;

    @Override
    protected void initView() {
        baseTitle.setText("反馈详情");
        baseTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        baseTitle.setTextColor(getResources().getColor(R.color.black_text));
        // Falls back to 0 when the extra is absent, and that value is passed to the presenter
        // unchanged.
        long id = getIntent().getLongExtra("userid", 0);
        IFeedbackDetailPresenter = new FeedbackDetailPresenter();
        // The view is attached before the request, so a result the presenter delivers can reach
        // showFeedbackDetailData.
        IFeedbackDetailPresenter.attachView(this);
        IFeedbackDetailPresenter.requestFeedbackDetailData(id);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // FeedbackDetailsActivity_ViewBinding; those fields are null until this runs.
        ButterKnife.bind(this);
    }


    @Override
    protected void intData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_feedbackdetails;
    }

    @OnClick({R.id.base_back, R.id.feedback_make_suggestions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back button in the shared title bar closes this screen.
            case R.id.base_back:
                finish();
                break;
            case R.id.feedback_make_suggestions:
                break;
        }
    }

    @Override
    public void showFeedbackDetailData(FeedbackDetailBean Bean) {
        // Only a response status of 0 updates the screen; any other status leaves every view as it
        // was.
        if (Bean.getStatus() == 0) {
            FeedbackDetailBean.DataBean data = Bean.getData();
            // The local array shadows the field of the same name, and only its first entry is used
            // as the avatar: "a.png,b.png" gives "a.png", and a value with no comma is used whole.
            String[] strings = data.getAvatarUrl().split(",");
            String avatarurl = strings[0];
            Glide.with(this).load(avatarurl).into(feedDetailUserimg);
            feedDetailUsername.setText(data.getNickName());
            feedDetailUsertext.setText(data.getContent());
            // keep only the HH:mm part of the timestamp
            feedDetailUsertime.setText(data.getCreateTime().substring(11, 16));
            // The local array is reused here for the feedback image URLs.
            strings = data.getFeedbackUrl().split(",");
            // "".split(",") returns a one-element array holding "", so the isEmpty test turns an
            // empty value into an empty list instead of one blank URL. For example, "x.jpg,y.jpg"
            // gives two entries.
            this.strings = data.getFeedbackUrl().isEmpty() ? new ArrayList<String>() : Arrays.asList(strings);
            if (this.strings.equals(null)) {
                feedDetailImag.setVisibility(View.GONE);
            } else {
                // The grid is visible only when there is at least one URL.
                feedDetailImag.setVisibility(this.strings.isEmpty() ? View.GONE : View.VISIBLE);
                feedDetailImag.setImageLoader(new GlideImageLoader());
                feedDetailImag.setColumnCount(3);
                feedDetailImag.setIsEditMode(false);
                feedDetailImag.setSingleImageWidth(120);
                feedDetailImag.setSingleImageRatio(1);
                feedDetailImag.setMaxNum(3);
                feedDetailImag.setSpaceSize(5);
                // createData reads this.strings, so it must run after the assignment above.
                feedDetailImag.setDataList(createData());
                feedDetailImag.setOnItemClickListener(new NineGridView.onItemClickListener() {
                    @Override
                    public void onNineGirdAddMoreClick(int numberWith) {

                    }

                    @Override
                    public void onNineGirdItemClick(int position, NineGridBean gridBean,
                                                    NineGirdImageContainer imageView) {
                        // position indexes the same list the grid was built from, because
                        // createData keeps the URL order.
                        ImagePreview.getInstance()
                                .setContext(mContext)
                                .setIndex(position)
                                .setImageList(new ArrayList<>(FeedbackDetailsActivity.this.strings))
                                .setShowCloseButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setDownIconResId(R.drawable.big_downlow)
                                .start();
                    }

                    @Override
                    public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageView) {

                    }


                });
                // This status belongs to the entry itself, not to the response. A value of 1 shows
                // the reply with a fixed official name and portrait.
                if (data.getStatus() == 1) {
                    feedDetailOfficialyout.setVisibility(View.VISIBLE);
                    feedDetailOfficialtext.setText(data.getReply());
                    feedDetailOfficialname.setText("官方账号");
                    feedDetailOfficialimg.setImageResource(R.mipmap.official_portrait);
                    // Takes the same HH:mm slice as the user's time, so the handle time must be at
                    // least 16 characters long or substring throws.
                    feedDetailOfficialtime.setText(data.getHandleTime().substring(11, 16));
                } else {
                    feedDetailOfficialyout.setVisibility(View.GONE);
                }


            }
        }


    }

    /**
     * Builds one NineGridBean per URL in order, so grid position i matches strings.get(i). Returns
     * null while strings has not been set yet.
     */
    private List<NineGridBean> createData() {
        if (strings != null) {
            List<NineGridBean> list = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                String url = strings.get(i);
                NineGridBean bean = new NineGridBean(url);
                list.add(bean);
            }
            return list;
        } else {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's link to this activity that initView set up.
        IFeedbackDetailPresenter.detachView(this);
    }
}

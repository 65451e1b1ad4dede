/*
 * Binds the reward details views to the activity's fields and sends clicks on base_back,
 * Rewarddetails_claim, baseright_img and Rewarddetails_rules to the activity's onViewClicked.
 * Those four views are both stored in activity fields and given listeners, so each is found once
 * with findRequiredView and then cast to its field type with castView; every other view is found
 * and cast in a single findRequiredViewAsType call. The four clickable views are also kept in this
 * object's fields. unbind, allowed once, nulls the activity's fields first and then detaches and
 * drops those listeners.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;

/**
 * RewardDetailsActivity的视图绑定实现
 * 使用ButterKnife注解框架进行视图绑定和解绑管理
 * 实现Unbinder接口，提供解绑功能以防止内存泄漏
 */
public class RewardDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as the mark that bindings are
     * already cleared.
     */
    private RewardDetailsActivity target; // 目标Activity实例

    /**
     * This and the next three views are held so unbind can detach their listeners, even though the
     * activity also has typed fields for them.
     */
    private View view7f0a0278; // 基础返回按钮的视图引用
    private View view7f0a0104; // 认领按钮的视图引用
    private View view7f0a0281; // 右侧图片按钮的视图引用
    private View view7f0a010c; // 规则按钮的视图引用

    /**
     * 构造函数，使用Activity的窗口装饰视图进行绑定
     * @param target Activity实例
     */
    public RewardDetailsActivity_ViewBinding(RewardDetailsActivity target) {
        // The decor view is the window's root, so any id in the content layout is found from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * 主要构造函数，实现View绑定逻辑
     * @param target Activity实例
     * @param source 源视图
     */
    public RewardDetailsActivity_ViewBinding(final RewardDetailsActivity target, View source) {
        // Assigned before the lookups so unbind can later tell a live binding from a cleared one.
        this.target = target;

        View view;
        // 绑定基础返回按钮并设置点击事件
        view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        // castView throws when base_back is not a FrameLayout, so the layout and the field type
        // have to agree.
        target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", FrameLayout.class);
        // The uncast view is kept, since unbind only needs setOnClickListener on it.
        view7f0a0278 = view;
        // The debouncing listener drops further taps until a runnable it posts has run, and its
        // flag is shared across every such listener, so a double tap on any of the four views
        // calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this handler and pass the clicked view, so
                // onViewClicked must branch on its id.
                target.onViewClicked(p0);
            }
        });
        // 绑定标题TextView
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        // 绑定悬赏标题TextView
        target.RewarddetailsTitle = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_title, "field 'RewarddetailsTitle'", TextView.class);
        // 绑定悬赏类型TextView
        target.RewarddetailsType = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_type, "field 'RewarddetailsType'", TextView.class);
        // 绑定悬赏时间TextView
        target.RewarddetailsTime = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_time, "field 'RewarddetailsTime'", TextView.class);
        // 绑定项目名称TextView
        target.RewarddetailsProjectname = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_projectname, "field 'RewarddetailsProjectname'", TextView.class);
        // 绑定头像CircleImageView
        target.RewarddetailsHard = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_hard, "field 'RewarddetailsHard'", CircleImageView.class);
        // 绑定用户名TextView
        target.RewarddetailsName = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_name, "field 'RewarddetailsName'", TextView.class);
        // 绑定金额TextView
        target.RewarddetailsMoney = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_money, "field 'RewarddetailsMoney'", TextView.class);
        // 绑定描述TextView
        target.RewarddetailsDescription = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_description, "field 'RewarddetailsDescription'", TextView.class);
        // 绑定列表RecyclerView
        target.RewarddetailsRecycle = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_recycle, "field 'RewarddetailsRecycle'", RecyclerView.class);
        // 绑定认领按钮并设置点击事件
        view = Utils.findRequiredView(source, R.id.Rewarddetails_claim, "field 'RewarddetailsClaim' and method 'onViewClicked'");
        // Rewarddetails_claim must be a TextView; the same instance then gets the click listener
        // below.
        target.RewarddetailsClaim = Utils.castView(view, R.id.Rewarddetails_claim, "field 'RewarddetailsClaim'", TextView.class);
        view7f0a0104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // 绑定右侧图片按钮并设置点击事件
        view = Utils.findRequiredView(source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'");
        // baseright_img must be an ImageView, or castView throws during binding.
        target.baserightImg = Utils.castView(view, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
        view7f0a0281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // 绑定需求内容TextView
        target.Rewardrequest = Utils.findRequiredViewAsType(source, R.id.Reward_request, "field 'Rewardrequest'", TextView.class);
        // 绑定图片网格View
        target.Rewarddetailsimags = Utils.findRequiredViewAsType(source, R.id.Rewarddetails_imags, "field 'Rewarddetailsimags'", NineGridView.class);
        // 绑定示例图TextView
        target.shilitu = Utils.findRequiredViewAsType(source, R.id.shilitu, "field 'shilitu'", TextView.class);
        // 绑定右侧TextView
        target.baseRight = Utils.findRequiredViewAsType(source, R.id.base_right, "field 'baseRight'", TextView.class);
        // 绑定刷新布局LinearLayout
        target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", LinearLayout.class);
        // 绑定规则按钮并设置点击事件
        view = Utils.findRequiredView(source, R.id.Rewarddetails_rules, "field 'RewarddetailsRules' and method 'onViewClicked'");
        // Rewarddetails_rules must be a TextView; it is the last of the four views given a
        // listener.
        target.RewarddetailsRules = Utils.castView(view, R.id.Rewarddetails_rules, "field 'RewarddetailsRules'", TextView.class);
        view7f0a010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * 解绑方法，实现Unbinder接口
     * 清除所有视图绑定和引用，防止内存泄漏
     */
    @Override
    public void unbind() {
        RewardDetailsActivity target = this.target;
        // A second unbind throws instead of quietly returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind hits the check above.
        this.target = null;

        // 清除所有视图引用
        target.baseBack = null;
        target.baseTitle = null;
        target.RewarddetailsTitle = null;
        target.RewarddetailsType = null;
        target.RewarddetailsTime = null;
        target.RewarddetailsProjectname = null;
        target.RewarddetailsHard = null;
        target.RewarddetailsName = null;
        target.RewarddetailsMoney = null;
        target.RewarddetailsDescription = null;
        target.RewarddetailsRecycle = null;
        target.RewarddetailsClaim = null;
        target.baserightImg = null;
        target.Rewardrequest = null;
        target.Rewarddetailsimags = null;
        target.shilitu = null;
        target.baseRight = null;
        target.refreshs = null;
        target.RewarddetailsRules = null;

        // 清除所有点击事件监听器
        view7f0a0278.setOnClickListener(null);
        view7f0a0278 = null;
        view7f0a0104.setOnClickListener(null);
        view7f0a0104 = null;
        view7f0a0281.setOnClickListener(null);
        view7f0a0281 = null;
        view7f0a010c.setOnClickListener(null);
        view7f0a010c = null;
    }
}

/*
 * Looks up the review details views by id, stores each in a field of the activity, and routes
 * clicks on base_back, ReviewDetails_no and ReviewDetails_yes to the activity's one onViewClicked
 * handler. The one-argument constructor passes the window's decor view, so lookups cover the whole
 * window, while the two-argument form can search any other root. The layout must already be set
 * when this runs, because every lookup is required and throws when its id is not found. The three
 * clickable views are kept in this object's own fields so that unbind, allowed once, can detach
 * their listeners after clearing the activity's fields.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.NineGridImage.ninegrild.NineGridView;

/**
 * ReviewDetailsActivity的视图绑定实现
 * 使用ButterKnife注解框架进行视图绑定和解绑管理
 * 实现Unbinder接口，提供解绑功能以防止内存泄漏
 */
public class ReviewDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that bindings were
     * already cleared.
     */
    private ReviewDetailsActivity target; // 目标Activity实例

    /**
     * This and the next two views are held only so unbind can detach their listeners; the activity
     * gets no field for any of them.
     */
    private View view7f0a0278; // 基础返回按钮的视图引用
    private View view7f0a00f7; // 拒绝按钮的视图引用
    private View view7f0a00fa; // 通过按钮的视图引用

    /**
     * 构造函数，使用Activity的窗口装饰视图进行绑定
     *
     * @param target Activity实例
     */
    public ReviewDetailsActivity_ViewBinding(ReviewDetailsActivity target) {
        // The decor view is the window's root, so every id in the content layout can be reached
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * 主要构造函数，实现View绑定逻辑
     *
     * @param target Activity实例
     * @param source 源视图
     */
    public ReviewDetailsActivity_ViewBinding(final ReviewDetailsActivity target, View source) {
        // Set before any lookup, so a binding is live as soon as the constructor returns and
        // unbind can tell it from a cleared one.
        this.target = target;

        View view;
        // 绑定标题TextView
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        // 绑定请求内容TextView
        target.ReviewDetailsRequest = Utils.findRequiredViewAsType(source, R.id.ReviewDetails_request, "field 'ReviewDetailsRequest'", TextView.class);
        // 绑定图片网格View
        target.ReviewDetailsImags = Utils.findRequiredViewAsType(source, R.id.ReviewDetails_imags, "field 'ReviewDetailsImags'", NineGridView.class);
        // 绑定头像CircleImageView
        target.ReviewDetailsHard = Utils.findRequiredViewAsType(source, R.id.ReviewDetails_hard, "field 'ReviewDetailsHard'", CircleImageView.class);
        // 绑定名称TextView
        target.ReviewDetailsName = Utils.findRequiredViewAsType(source, R.id.ReviewDetails_name, "field 'ReviewDetailsName'", TextView.class);
        // 绑定审核结果请求TextView
        target.ReviewDetailsresultRequest = Utils.findRequiredViewAsType(source, R.id.ReviewDetailsresult_request, "field 'ReviewDetailsresultRequest'", TextView.class);
        // 绑定审核结果图片网格View
        target.ReviewDetailsresultImags = Utils.findRequiredViewAsType(source, R.id.ReviewDetailsresult_imags, "field 'ReviewDetailsresultImags'", NineGridView.class);
        // 绑定示例图TextView
        target.ReviewDetailsShilitu = Utils.findRequiredViewAsType(source, R.id.ReviewDetails_shilitu, "field 'ReviewDetailsShilitu'", TextView.class);
        // 绑定小时TextView
        target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
        // 绑定分钟TextView
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
        // 绑定秒数TextView
        target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
        // 绑定天数TextView
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        // 绑定时间布局LinearLayout
        target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", LinearLayout.class);
        // 绑定基础返回按钮并设置点击事件
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        view7f0a0278 = view;
        // ButterKnife's debouncing listener ignores further clicks until a runnable it posts to
        // the view has run, and the flag it uses is shared by every such listener, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons reach the same handler with the clicked view, so onViewClicked
                // has to tell them apart by id.
                target.onViewClicked(p0);
            }
        });
        // 绑定拒绝按钮并设置点击事件
        view = Utils.findRequiredView(source, R.id.ReviewDetails_no, "method 'onViewClicked'");
        view7f0a00f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // 绑定通过按钮并设置点击事件
        view = Utils.findRequiredView(source, R.id.ReviewDetails_yes, "method 'onViewClicked'");
        view7f0a00fa = view;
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
        ReviewDetailsActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // 清除所有视图引用
        target.baseTitle = null;
        target.ReviewDetailsRequest = null;
        target.ReviewDetailsImags = null;
        target.ReviewDetailsHard = null;
        target.ReviewDetailsName = null;
        target.ReviewDetailsresultRequest = null;
        target.ReviewDetailsresultImags = null;
        target.ReviewDetailsShilitu = null;
        target.tvHours = null;
        target.tvMinutes = null;
        target.tvSeconds = null;
        target.tvDays = null;
        target.days = null;

        // 清除所有点击事件监听器
        view7f0a0278.setOnClickListener(null);
        view7f0a0278 = null;
        view7f0a00f7.setOnClickListener(null);
        view7f0a00f7 = null;
        view7f0a00fa.setOnClickListener(null);
        view7f0a00fa = null;
    }
}

/*
 * Connects a PushRewardActivity to its views. The constructor finds each view by id under a root,
 * checks its type, stores it in the activity, and gives six of them listeners that forward to
 * onViewClicked(View). unbind() undoes this once: it nulls the activity's fields, then detaches
 * each listener through references held here. EtPushRewardMoney1 and EtPushRewardPeople must be
 * LastInputEditText, not a plain EditText, or the lookup throws. base_back is clickable but has no
 * activity field.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.pririlix.sheshidu.Utils.LastInputEditText;

public class PushRewardActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null here marks the binding as already released.
     */
    private PushRewardActivity target;

    /**
     * Views that carry listeners, kept for unbind(). TvPushRewardType2ClickView is the one that
     * holds the Tv_pushReward_type view.
     */
    private View TvAddBuzhouClickView;
    private View TvPushRewardType2ClickView;
    private View TvPushRewardTime1ClickView;
    private View TvPushRewardTime2ClickView;
    private View TvPushrewardPushClickView;
    private View baseBackClickView;

    /**
     * Uses the window's decor view as the root, which contains the layout's views only once the
     * content view is set.
     */
    public PushRewardActivity_ViewBinding(PushRewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException with its quoted description if the id is
     * missing. castView and findRequiredViewAsType also throw when the view is of another class.
     */
    public PushRewardActivity_ViewBinding(final PushRewardActivity target, View source) {
        this.target = target;

        View view;
        target.pickList = Utils.findRequiredViewAsType(source, R.id.pick_list, "field 'pickList'", ListView.class);
        target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
        // Tv_addBuzhou is found untyped first, so the same View can be cast to TextView for the
        // field and also used as the click source.
        view = Utils.findRequiredView(source, R.id.Tv_addBuzhou, "field 'TvAddBuzhou' and method 'onViewClicked'");
        target.TvAddBuzhou = Utils.castView(view, R.id.Tv_addBuzhou, "field 'TvAddBuzhou'", TextView.class);
        TvAddBuzhouClickView = view;
        // The debouncing listener ignores clicks while a re-enable posted to the main thread is
        // still pending, and this holds across all such listeners. Two quick taps on, say,
        // Tv_addBuzhou and then Tv_pushreward_push run only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.EtPushRewardYaoqiu = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_yaoqiu, "field 'EtPushRewardYaoqiu'", EditText.class);
        target.RecyPushRewardYaoqiu = Utils.findRequiredViewAsType(source, R.id.Recy_pushReward_yaoqiu, "field 'RecyPushRewardYaoqiu'", RecyclerView.class);
        target.xieyiCheck = Utils.findRequiredViewAsType(source, R.id.xieyi_check, "field 'xieyiCheck'", CheckBox.class);
        target.xiyiTv = Utils.findRequiredViewAsType(source, R.id.xiyi_tv, "field 'xiyiTv'", TextView.class);
        target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
        // Tv_pushReward_type is both a TextView field and a click target, like the two time fields
        // and the push button below. All six sources share onViewClicked, which must switch on the
        // view's id.
        view = Utils.findRequiredView(source, R.id.Tv_pushReward_type, "field 'TvPushRewardType' and method 'onViewClicked'");
        target.TvPushRewardType = Utils.castView(view, R.id.Tv_pushReward_type, "field 'TvPushRewardType'", TextView.class);
        TvPushRewardType2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.EtPushRewardTitle = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_title, "field 'EtPushRewardTitle'", EditText.class);
        target.EtPushRewardAppName = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_appName, "field 'EtPushRewardAppName'", EditText.class);
        target.EtPushRewardMiaoshu = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_miaoshu, "field 'EtPushRewardMiaoshu'", EditText.class);
        view = Utils.findRequiredView(source, R.id.Tv_pushReward_time1, "field 'TvPushRewardTime1' and method 'onViewClicked'");
        target.TvPushRewardTime1 = Utils.castView(view, R.id.Tv_pushReward_time1, "field 'TvPushRewardTime1'", TextView.class);
        TvPushRewardTime1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Tv_pushReward_time2, "field 'TvPushRewardTime2' and method 'onViewClicked'");
        target.TvPushRewardTime2 = Utils.castView(view, R.id.Tv_pushReward_time2, "field 'TvPushRewardTime2'", TextView.class);
        TvPushRewardTime2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two lookups require LastInputEditText. A plain EditText at either id fails with
        // IllegalStateException at binding time rather than later.
        target.EtPushRewardMoney1 = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_money1, "field 'EtPushRewardMoney1'", LastInputEditText.class);
        target.EtPushRewardPeople = Utils.findRequiredViewAsType(source, R.id.Et_pushReward_people, "field 'EtPushRewardPeople'", LastInputEditText.class);
        target.TvPushRewardFwfei = Utils.findRequiredViewAsType(source, R.id.Tv_pushReward_fwfei, "field 'TvPushRewardFwfei'", TextView.class);
        target.TvPushRewardFwfeimoney = Utils.findRequiredViewAsType(source, R.id.Tv_pushReward_fwfeimoney, "field 'TvPushRewardFwfeimoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Tv_pushreward_push, "field 'TvPushrewardPush' and method 'onViewClicked'");
        target.TvPushrewardPush = Utils.castView(view, R.id.Tv_pushreward_push, "field 'TvPushrewardPush'", TextView.class);
        TvPushrewardPushClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // base_back is looked up only for its click, so baseBackClickView is the only reference
        // this binding keeps to it.
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
        baseBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing this.target first turns a second unbind() into an immediate
        // IllegalStateException.
        PushRewardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nineteen fields set by the constructor are released, so the activity keeps none of
        // the views this binding gave it.
        target.pickList = null;
        target.baseTitle = null;
        target.TvAddBuzhou = null;
        target.EtPushRewardYaoqiu = null;
        target.RecyPushRewardYaoqiu = null;
        target.xieyiCheck = null;
        target.xiyiTv = null;
        target.xieyi = null;
        target.TvPushRewardType = null;
        target.EtPushRewardTitle = null;
        target.EtPushRewardAppName = null;
        target.EtPushRewardMiaoshu = null;
        target.TvPushRewardTime1 = null;
        target.TvPushRewardTime2 = null;
        target.EtPushRewardMoney1 = null;
        target.EtPushRewardPeople = null;
        target.TvPushRewardFwfei = null;
        target.TvPushRewardFwfeimoney = null;
        target.TvPushrewardPush = null;

        // Each listener is removed before its holder is nulled. The anonymous listeners capture
        // the activity, so leaving them on the views would keep the activity reachable from those
        // views.
        TvAddBuzhouClickView.setOnClickListener(null);
        TvAddBuzhouClickView = null;
        TvPushRewardType2ClickView.setOnClickListener(null);
        TvPushRewardType2ClickView = null;
        TvPushRewardTime1ClickView.setOnClickListener(null);
        TvPushRewardTime1ClickView = null;
        TvPushRewardTime2ClickView.setOnClickListener(null);
        TvPushRewardTime2ClickView = null;
        TvPushrewardPushClickView.setOnClickListener(null);
        TvPushrewardPushClickView = null;
        baseBackClickView.setOnClickListener(null);
        baseBackClickView = null;
    }
}

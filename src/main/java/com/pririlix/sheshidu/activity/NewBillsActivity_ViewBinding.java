/*
 * Connects NewBillsActivity's view fields to the views with matching ids under a given root view.
 * It sends taps on the calendar icon and on both back views to the activity's onViewClicked. The
 * constructor looks up each view and attaches listeners, and unbind clears the fields and
 * listeners again. unbind can run only once per instance.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririlix.sheshidu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewBillsActivity_ViewBinding implements Unbinder {

    private NewBillsActivity target;

    /**
     * Each view that got a click listener is kept here, so unbind can remove that listener later.
     */
    private View view2131362433;
    private View view2131362425;
    private View view2131362424;

    @UiThread
    public NewBillsActivity_ViewBinding(NewBillsActivity target) {
        // Binds against the window's decor view, so every id is searched for in the whole activity
        // layout.
        this( target, target.getWindow().getDecorView() );
    }

    @UiThread
    public NewBillsActivity_ViewBinding(final NewBillsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is of another type; the message names the field.
        target.baseTitle = Utils.findRequiredViewAsType( source, R.id.base_title, "field 'baseTitle'", TextView.class );
        // The calendar icon is looked up once and serves both as the field and as the source of
        // click events.
        view = Utils.findRequiredView( source, R.id.baseright_img, "field 'baserightImg' and method 'onViewClicked'" );
        target.baserightImg = Utils.castView( view, R.id.baseright_img, "field 'baserightImg'", ImageView.class );
        view2131362433 = view;
        // A debounced listener ignores a second tap that arrives before it resets, so a quick
        // double tap opens the picker only once.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0 );
            }
        } );
        target.recycleConsumption = Utils.findRequiredViewAsType( source, R.id.recycle_consumption, "field 'recycleConsumption'", RecyclerView.class );
        target.smartConsumption = Utils.findRequiredViewAsType( source, R.id.smart_consumption, "field 'smartConsumption'", SmartRefreshLayout.class );
        view = Utils.findRequiredView( source, R.id.base_backimg, "method 'onViewClicked'" );
        view2131362425 = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0 );
            }
        } );
        view = Utils.findRequiredView( source, R.id.base_back, "method 'onViewClicked'" );
        view2131362424 = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0 );
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind() {
        NewBillsActivity target = this.target;
        // Clearing target first makes a second call fail with this exception instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.baseTitle = null;
        target.baserightImg = null;
        target.recycleConsumption = null;
        target.smartConsumption = null;

        // Removing the listeners stops these views from reaching the activity through them after
        // unbinding.
        view2131362433.setOnClickListener( null );
        view2131362433 = null;
        view2131362425.setOnClickListener( null );
        view2131362425 = null;
        view2131362424.setOnClickListener( null );
        view2131362424 = null;
    }
}

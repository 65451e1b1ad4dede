/*
 * Binds ModifyGameActivity to its layout: eighteen views are found under the given root and
 * written into the activity's fields, and nine views get a debounced listener that forwards to the
 * single onViewClicked method. Five of the clicked views (start_speek, img_seepk, img_seepkfalse,
 * img_seepktrue_resh and img_addTag) are also fields, while base_back, modifygame_commit,
 * audio_frequency_delete and modifygame_lvlayout are reachable only through the viewClickN slots.
 * The constructor fills everything at once; unbind then empties the fields and detaches every
 * listener, and may run only once per binding.
 */
package com.pririlix.sheshidu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pririlix.sheshidu.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires ModifyGameActivity's view fields and click handlers to its layout. unbind reverses this.
 */
public class ModifyGameActivity_ViewBinding implements Unbinder {
  private ModifyGameActivity target;

  /**
   * viewClick0 to viewClick8 hold the nine clicked views in the order they are bound, and are the
   * only reference unbind has for detaching their listeners.
   */
  private View viewClick0;

  private View viewClick1;

  private View viewClick2;

  private View viewClick3;

  private View viewClick4;

  private View viewClick5;

  private View viewClick6;

  private View viewClick7;

  private View viewClick8;

  /**
   * Roots the lookups at the window's decor view, so the activity's content must already be set.
   */
  public ModifyGameActivity_ViewBinding(ModifyGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field or method string,
   * when the id is absent from source or the view has a different type, so a layout change that
   * removes or retypes one of these ids fails at bind time rather than later.
   */
  public ModifyGameActivity_ViewBinding(final ModifyGameActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.modifygameimagRecycle = Utils.findRequiredViewAsType(source, R.id.modifygameimag_recycle, "field 'modifygameimagRecycle'", RecyclerView.class);
    target.startspeek = Utils.findRequiredViewAsType(source, R.id.start_speek, "field 'startspeek'", ImageView.class);
    target.audioFrequencyLayout = Utils.findRequiredViewAsType(source, R.id.audio_frequency_layout, "field 'audioFrequencyLayout'", LinearLayout.class);
    target.soundRecordingLayout = Utils.findRequiredViewAsType(source, R.id.sound_recording_layout, "field 'soundRecordingLayout'", LinearLayout.class);
    target.imgSeepk = Utils.findRequiredViewAsType(source, R.id.img_seepk, "field 'imgSeepk'", ImageView.class);
    target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.tv_TimeLength, "field 'tvTimeLength'", TextView.class);
    target.imgSeepkfalse = Utils.findRequiredViewAsType(source, R.id.img_seepkfalse, "field 'imgSeepkfalse'", ImageView.class);
    target.imgSeepktrueResh = Utils.findRequiredViewAsType(source, R.id.img_seepktrue_resh, "field 'imgSeepktrueResh'", ImageView.class);
    target.Tv_imgError = Utils.findRequiredViewAsType(source, R.id.Tv_imgError, "field 'Tv_imgError'", TextView.class);
    target.Tv_videoError = Utils.findRequiredViewAsType(source, R.id.Tv_videoError, "field 'Tv_videoError'", TextView.class);
    target.Tv_tagError = Utils.findRequiredViewAsType(source, R.id.Tv_tagError, "field 'Tv_tagError'", TextView.class);
    target.Tv_MiaoNumber = Utils.findRequiredViewAsType(source, R.id.Tv_MiaoNumber, "field 'Tv_MiaoNumber'", TextView.class);
    target.modifygameLv = Utils.findRequiredViewAsType(source, R.id.modifygame_lv, "field 'modifygameLv'", TextView.class);
    target.imgAddTag = Utils.findRequiredViewAsType(source, R.id.img_addTag, "field 'imgAddTag'", ImageView.class);
    target.recyviewTag1 = Utils.findRequiredViewAsType(source, R.id.recyview_Tag1, "field 'recyviewTag1'", RecyclerView.class);
    target.refreshs = Utils.findRequiredViewAsType(source, R.id.refreshs, "field 'refreshs'", LinearLayout.class);
    target.recyviewTag2 = Utils.findRequiredViewAsType(source, R.id.recyview_Tag2, "field 'recyviewTag2'", RecyclerView.class);
    // All nine listeners call the same onViewClicked, so the handler has only the passed view to
    // tell the clicks apart.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onViewClicked'");
    viewClick0 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it re-enables
    // itself on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifygame_commit, "method 'onViewClicked'");
    viewClick1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_speek, "method 'onViewClicked'");
    viewClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // audio_frequency_delete has no field, only this click binding.
    view = Utils.findRequiredView(source, R.id.audio_frequency_delete, "method 'onViewClicked'");
    viewClick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The listener goes on modifygame_lvlayout, while the level text is bound separately as
    // modifygameLv from modifygame_lv.
    view = Utils.findRequiredView(source, R.id.modifygame_lvlayout, "method 'onViewClicked'");
    viewClick4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_seepktrue_resh, "method 'onViewClicked'");
    viewClick5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_seepk, "method 'onViewClicked'");
    viewClick6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_addTag, "method 'onViewClicked'");
    viewClick7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_seepkfalse, "method 'onViewClicked'");
    viewClick8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyGameActivity target = this.target;
    // Reads target into a local and nulls the field before clearing, so a second call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any later access to these fields from the activity gets null.
    target.baseTitle = null;
    target.modifygameimagRecycle = null;
    target.startspeek = null;
    target.audioFrequencyLayout = null;
    target.soundRecordingLayout = null;
    target.imgSeepk = null;
    target.tvTimeLength = null;
    target.imgSeepkfalse = null;
    target.imgSeepktrueResh = null;
    target.Tv_imgError = null;
    target.Tv_videoError = null;
    target.Tv_tagError = null;
    target.Tv_MiaoNumber = null;
    target.modifygameLv = null;
    target.imgAddTag = null;
    target.recyviewTag1 = null;
    target.refreshs = null;
    target.recyviewTag2 = null;
    // Each listener is set to null before its slot is cleared, so the views stop holding the
    // anonymous listeners and, through them, the activity.
    viewClick0.setOnClickListener(null);
    viewClick0 = null;
    viewClick1.setOnClickListener(null);
    viewClick1 = null;
    viewClick2.setOnClickListener(null);
    viewClick2 = null;
    viewClick3.setOnClickListener(null);
    viewClick3 = null;
    viewClick4.setOnClickListener(null);
    viewClick4 = null;
    viewClick5.setOnClickListener(null);
    viewClick5 = null;
    viewClick6.setOnClickListener(null);
    viewClick6 = null;
    viewClick7.setOnClickListener(null);
    viewClick7 = null;
    viewClick8.setOnClickListener(null);
    viewClick8 = null;
  }
}

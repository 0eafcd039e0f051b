/*
 * Binds the six views of one download-list row to the fields of its ViewHolder and clears them
 * again on unbind. Each view is looked up by ID inside the row's root view, and the lookup throws
 * if the view is absent or of another type. The quoted field name appears in that error message.
 * unbind may run only once per binding.
 */
package com.zg.bwky.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.bwky.R;

public class Act_DataDownLoadManager$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Act_DataDownLoadManager.Adapter.ViewHolder target;

  /**
   * Keeps the holder so unbind can clear the same fields. Every later findRequiredViewAsType call
   * searches only inside source, the inflated row layout.
   */
  public Act_DataDownLoadManager$Adapter$ViewHolder_ViewBinding(Act_DataDownLoadManager.Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCacheName = Utils.findRequiredViewAsType(source, R.id.tv_cache_name1, "field 'tvCacheName'", TextView.class);
    target.tvCacheName2 = Utils.findRequiredViewAsType(source, R.id.tv_cache_name2, "field 'tvCacheName2'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivSelectTag = Utils.findRequiredViewAsType(source, R.id.iv_select_tag, "field 'ivSelectTag'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    Act_DataDownLoadManager.Adapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCacheName = null;
    target.tvCacheName2 = null;
    target.tvCacheSize = null;
    target.progressBar = null;
    target.ivSelectTag = null;
    target.ivStatus = null;
  }
}

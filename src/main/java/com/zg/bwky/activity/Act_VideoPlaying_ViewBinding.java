/*
 * Wires the video player activity's layout views into its fields and sends clicks on ten of them
 * to the activity's single onViewClicked handler; unbind undoes both. Binding happens in the
 * constructor against a root view, which is the window decor view by default. Every lookup is
 * required, so a missing id or a view of the wrong type makes Utils throw while the binding is
 * being built. The view7f0a… fields keep each clickable view only so unbind can detach its
 * listener later. unbind may run once: it clears target first, and a second call throws.
 */
package com.zg.bwky.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zg.bwky.R;

public class Act_VideoPlaying_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled; unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private Act_VideoPlaying target;

    /**
     * Each of these ten fields holds one view that got a click listener, one per clickable view,
     * kept only so unbind can remove that listener.
     */
    private View view7f0a04ca;
    private View view7f0a0269;
    private View view7f0a0264;
    private View view7f0a0265;
    private View view7f0a0249;
    private View view7f0a045a;
    private View view7f0a0245;
    private View view7f0a026d;
    private View view7f0a026c;
    private View view7f0a046d;

    /**
     * Binds against the activity's whole window decor view, so it must be called after the content
     * view is set, or the required lookups throw.
     */
    public Act_VideoPlaying_ViewBinding(Act_VideoPlaying target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * For a plain view, findRequiredViewAsType fetches and casts in one step; for a clickable view
     * the view is fetched once, cast into the field, stored for unbind, then given a listener. The
     * quoted description strings only feed the exception message when a lookup fails.
     */
    public Act_VideoPlaying_ViewBinding(final Act_VideoPlaying target, View source) {
        this.target = target;

        View view;
        target.mTvPalyVideo = Utils.findRequiredViewAsType(source, R.id.tv_paly_video, "field 'mTvPalyVideo'", TextureView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view7f0a04ca = view;
        // DebouncingOnClickListener holds back further clicks until the current one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners forward to the same onViewClicked, which has to tell the
                // source apart from the view passed in, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_stop, "field 'mIvStop' and method 'onViewClicked'");
        target.mIvStop = Utils.castView(view, R.id.iv_stop, "field 'mIvStop'", ImageView.class);
        view7f0a0269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Play time, seek bar and total time are bound as fields only; any listeners on them are
        // set up elsewhere.
        target.mTvPlaytime = Utils.findRequiredViewAsType(source, R.id.tv_playtime, "field 'mTvPlaytime'", TextView.class);
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
        target.mTvTotaltime = Utils.findRequiredViewAsType(source, R.id.tv_totaltime, "field 'mTvTotaltime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_full, "field 'mIvFull' and method 'onViewClicked'");
        target.mIvFull = Utils.castView(view, R.id.iv_full, "field 'mIvFull'", ImageView.class);
        view7f0a0264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlProgressbar = Utils.findRequiredViewAsType(source, R.id.ll_progressbar, "field 'mLlProgressbar'", LinearLayout.class);
        target.mLlBelow = Utils.findRequiredViewAsType(source, R.id.ll_below, "field 'mLlBelow'", LinearLayout.class);
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_speed, "field 'mTvSpeed' and method 'onViewClicked'");
        target.mTvSpeed = Utils.castView(view, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
        view7f0a0265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_definition, "field 'mTvDefinition' and method 'onViewClicked'");
        target.mTvDefinition = Utils.castView(view, R.id.tv_definition, "field 'mTvDefinition'", TextView.class);
        view7f0a0249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The speed/definition container and the volume seek bar get no click listener here,
        // unlike the speed and definition texts inside the same control area.
        target.mLlSpeedDefinition = Utils.findRequiredViewAsType(source, R.id.ll_speed_definition, "field 'mLlSpeedDefinition'", LinearLayout.class);
        target.mVoiceSeekbar = Utils.findRequiredViewAsType(source, R.id.voice_seekbar, "field 'mVoiceSeekbar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view7f0a045a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'mLlRecord'", LinearLayout.class);
        target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_coutinue, "field 'mTvCoutinue' and method 'onViewClicked'");
        target.mTvCoutinue = Utils.castView(view, R.id.tv_coutinue, "field 'mTvCoutinue'", TextView.class);
        view7f0a0245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'mLlVoice'", LinearLayout.class);
        target.mBrightnessSeekbar = Utils.findRequiredViewAsType(source, R.id.brightness_seekbar, "field 'mBrightnessSeekbar'", SeekBar.class);
        target.mLlBrightness = Utils.findRequiredViewAsType(source, R.id.ll_brightness, "field 'mLlBrightness'", LinearLayout.class);
        // The PDF view, list and buffer progress bar are required lookups too, so the layout must
        // contain them even when a screen state does not use them.
        target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", PDFView.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
        target.mBufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'mBufferProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ll_again, "field 'mLlAgain' and method 'onViewClicked'");
        target.mLlAgain = Utils.castView(view, R.id.ll_again, "field 'mLlAgain'", LinearLayout.class);
        view7f0a026d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_buy, "field 'mLlBuy' and method 'onViewClicked'");
        target.mLlBuy = Utils.castView(view, R.id.ll_buy, "field 'mLlBuy'", LinearLayout.class);
        view7f0a026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The free-watch container is bound without a listener, while its tips view just below is
        // clickable.
        target.mLlFreeWeatch = Utils.findRequiredViewAsType(source, R.id.ll_freeWeatch, "field 'mLlFreeWeatch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_freeWeatch_tiops, "field 'mLlFreeWeatchTiops' and method 'onViewClicked'");
        target.mLlFreeWeatchTiops = Utils.castView(view, R.id.ll_freeWeatch_tiops, "field 'mLlFreeWeatchTiops'", LinearLayout.class);
        view7f0a046d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvFreeTime = Utils.findRequiredViewAsType(source, R.id.tv_freeTime, "field 'mTvFreeTime'", TextView.class);
    }

    /**
     * Clears every bound field first, then detaches and drops the ten stored listener views.
     */
    @Override
    public void unbind() {
        Act_VideoPlaying target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so even a failure part way through makes
        // a second unbind throw, not repeat.
        this.target = null;

        // Nulling each bound field drops the activity's references to views of a layout that is
        // going away.
        target.mTvPalyVideo = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mIvStop = null;
        target.mTvPlaytime = null;
        target.mSeekbar = null;
        target.mTvTotaltime = null;
        target.mIvFull = null;
        target.mLlProgressbar = null;
        target.mLlBelow = null;
        target.mLlTop = null;
        target.mTvSpeed = null;
        target.mTvDefinition = null;
        target.mLlSpeedDefinition = null;
        target.mVoiceSeekbar = null;
        target.mIvClose = null;
        target.mLlRecord = null;
        target.mTvRecordTime = null;
        target.mTvCoutinue = null;
        target.mLlVoice = null;
        target.mBrightnessSeekbar = null;
        target.mLlBrightness = null;
        target.mPdfView = null;
        target.mRecycleview = null;
        target.mBufferProgressBar = null;
        target.mLlAgain = null;
        target.mLlBuy = null;
        target.mLlFreeWeatch = null;
        target.mLlFreeWeatchTiops = null;
        target.mTvFreeTime = null;

        // Removing the listeners also drops the anonymous listeners' captured reference to target;
        // each stored view is then released.
        view7f0a04ca.setOnClickListener(null);
        view7f0a04ca = null;
        view7f0a0269.setOnClickListener(null);
        view7f0a0269 = null;
        view7f0a0264.setOnClickListener(null);
        view7f0a0264 = null;
        view7f0a0265.setOnClickListener(null);
        view7f0a0265 = null;
        view7f0a0249.setOnClickListener(null);
        view7f0a0249 = null;
        view7f0a045a.setOnClickListener(null);
        view7f0a045a = null;
        view7f0a0245.setOnClickListener(null);
        view7f0a0245 = null;
        view7f0a026d.setOnClickListener(null);
        view7f0a026d = null;
        view7f0a026c.setOnClickListener(null);
        view7f0a026c = null;
        view7f0a046d.setOnClickListener(null);
        view7f0a046d = null;
    }
}

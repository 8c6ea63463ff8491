/*
 * Shows a FAQ screen with four question rows; tapping a row expands or collapses its answer and
 * swaps the arrow beside the question to match. initData inflates the layout and routes layout
 * clicks through a DebounceClickListener to onClick. initView wires the title bar back button.
 * Both read binding, so initData has to run before initView.
 */
package com.fj.hzx.hare.hpui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fj.hzx.hare.R;
import com.oversea.proxy.commlib.base.BaseActivity;

import app.hare.databinding.ActivityFaqBinding;
import app.common.util.log.AppLog;
import app.util2.DebounceClickListener;
import app.common.proxy.lib.event.MessageEvent;
import org.greenrobot.eventbus.EventBus;

public class HareFaqActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until initData assigns it, so onClick and initView depend on that call having come
     * first.
     */
    public ActivityFaqBinding binding;

    @Override
    public void onBackPressed() {
        // Event type 5 with this tag is posted on the default EventBus before finish, so
        // subscribers hear of the close first; the title bar back button also ends up here.
        EventBus.getDefault().post(new MessageEvent(5, "SUB_FUN_TYPE_SET_FAQ"));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only ll_1 to ll_4 are handled; any other view id falls through every branch and changes
        // nothing but the log line.
        int id = v.getId();
        AppLog.log("onclick", "----1");
        if (R.id.ll_1 == id) {
            // VISIBLE becomes GONE, and any other state becomes VISIBLE. The check below reads the
            // new state, so an answer that was GONE and just opened gets the bottom arrow.
            binding.tvAnswer1.setVisibility(binding.tvAnswer1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (binding.tvAnswer1.getVisibility() == View.VISIBLE) {
                Drawable draw = getDrawable(R.drawable.hp_ic_array_bottom);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; otherwise the arrow keeps empty bounds and draws
                // nothing.
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                binding.tvQuestion1.setCompoundDrawables(null, null, draw, null);
            } else {
                Drawable draw = getDrawable(R.drawable.hp_ic_array_right);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                binding.tvQuestion1.setCompoundDrawables(null, null, draw, null);
            }
        } else if (R.id.ll_2 == id) {
            // Same toggle and arrow swap as the first row, for the second question and answer
            // pair.
            binding.tvAnswer2.setVisibility(binding.tvAnswer2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (binding.tvAnswer2.getVisibility() == View.VISIBLE) {
                Drawable draw = getDrawable(R.drawable.hp_ic_array_bottom);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                binding.tvQuestion2.setCompoundDrawables(null, null, draw, null);
            } else {
                Drawable draw = getDrawable(R.drawable.hp_ic_array_right);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                binding.tvQuestion2.setCompoundDrawables(null, null, draw, null);
            }
        } else if (R.id.ll_3 == id) {
            binding.tvAnswer3.setVisibility(binding.tvAnswer3.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (binding.tvAnswer3.getVisibility() == View.VISIBLE) {
                Drawable draw = getDrawable(R.drawable.hp_ic_array_bottom);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                binding.tvQuestion3.setCompoundDrawables(null, null, draw, null);
            } else {
                Drawable draw = getDrawable(R.drawable.hp_ic_array_right);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                binding.tvQuestion3.setCompoundDrawables(null, null, draw, null);
            }
        } else if (R.id.ll_4 == id) {
            binding.tvAnswer4.setVisibility(binding.tvAnswer4.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (binding.tvAnswer4.getVisibility() == View.VISIBLE) {
                Drawable draw = getDrawable(R.drawable.hp_ic_array_bottom);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                binding.tvQuestion4.setCompoundDrawables(null, null, draw, null);
            } else {
                Drawable draw = getDrawable(R.drawable.hp_ic_array_right);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                binding.tvQuestion4.setCompoundDrawables(null, null, draw, null);
            }
        }
    }

    @Override
    public void initView() {
        binding.titleBar.setBackListener(new DebounceClickListener(v -> onBackPressed()));
    }

    @Override
    public void initData() {
        // Inflates the layout, sets it as the content view and returns the binding that every
        // other method reads.
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        binding.setLifecycleOwner(this);
        // Layout click bindings call this handler, which forwards to onClick; without it the
        // question rows do nothing.
        binding.setClickHandler(new DebounceClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq_hp;
    }
}

/*
 * Screen showing the entries of BlockedAppManager.appList as a vertical selectable list, with a
 * header icon that selects or clears all of them at once. The enabled flag mirrors that icon. It
 * starts from BlockedAppManager.allAppsAllowed(), flips on each icon tap and is pushed to
 * adapter.selectAll. It is also overwritten whenever the adapter reports a change through its
 * selection listener, so the icon follows single-item changes too.
 */
package com.fj.hzx.hare.hpui.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fj.hzx.hare.R;
import com.oversea.proxy.commlib.base.BaseActivity;

import app.hare.BlockedAppManager;
import app.hare.adapter.AppSelectAdapter;
import app.hare.databinding.ActivityBlacklistBinding;
import app.util2.DebounceClickListener;

public class HareBlacklistActivity extends BaseActivity {
    ActivityBlacklistBinding binding;
    AppSelectAdapter adapter;
    private boolean enabled;

    public HareBlacklistActivity() {
        // The adapter is built in the constructor, so it already exists when initView attaches it
        // and registers the listener.
        adapter = new AppSelectAdapter(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The layout is inflated in initView because initData is empty; every step below needs
        // this binding.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        binding.titleBar.setBackListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }));

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter receives BlockedAppManager.appList directly.
        adapter.setData(BlockedAppManager.appList);

        enabled=BlockedAppManager.allAppsAllowed();
        binding.imageView.setImageResource(enabled
                ? R.drawable.hp_server_list_select
                : R.drawable.hp_server_list_unselect);
        binding.imageView.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and then pushed to both the adapter and the icon, so
                // the three stay in agreement.
                enabled = !enabled;
                adapter.selectAll(enabled);
                binding.imageView.setImageResource(enabled
                        ? R.drawable.hp_server_list_select
                        : R.drawable.hp_server_list_unselect);
            }
        }));

        adapter.setSelectionListener(new AppSelectAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(boolean enableAll) {
                // Adopts the adapter's enableAll flag as the new state, so a single item change
                // can switch the header icon on or off.
                enabled = enableAll;
                binding.imageView.setImageResource(enabled
                        ? R.drawable.hp_server_list_select
                        : R.drawable.hp_server_list_unselect);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist_hp;
    }
}

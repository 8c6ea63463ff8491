/*
 * Lists servers with one native ad row inserted at adapter position 1 whenever at least one server
 * is present. Server rows show a flag, country and city, latency and a selection mark. Tapping a
 * row posts a MessageEvent with code 103 and the server on the default EventBus. The ad row is
 * bound through loadAd, which runs only after setAdEnabled(true) and throttles itself with static
 * fields shared by every instance of this class.
 */
package app.hare.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fj.hzx.hare.R;

import de.blinkt.openvpn.bean.ServerInfo;

import ad.wrap.network.FullscreenAdListener;
import ad.wrap.network.NativeManager;
import app.common.adapter.BaseRecyclerAdapter;
import app.common.proxy.lib.event.MessageEvent;
import f.h.a.b.k.constant.AdScenarioIds;
import app.vpn.CountryFlags;
import org.greenrobot.eventbus.EventBus;

public class ServerAdAdapter extends BaseRecyclerAdapter<ServerInfo> {
    public Context context;
    public boolean adEnabled = false;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_AD = 1;
    public static boolean sFirstLoad = true;
    public static long sLastAdTime = 0;

    public ServerAdAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_AD) {
            return R.layout.layer_server_ad_item_flight_hare;
        }
        return R.layout.layer_server_item_hare;
    }

    @Override
    public void bindItem(int position, View view, ServerInfo item) {
        ImageView ivFlag = view.findViewById(R.id.iv_flag);
        // The flag map is looked up by the lowercased, trimmed country, so " US " and "us" hit the
        // same key; unknown countries get the default flag.
        if (CountryFlags.countryFlags.containsKey(item.country.toLowerCase().trim())) {
            Glide.with(context).load(CountryFlags.countryFlags.get(item.country.toLowerCase().trim())).into(ivFlag);
        } else {
            ivFlag.setImageResource(R.drawable.hp_fp_default_flag);
        }

        TextView tvCountryCity = view.findViewById(R.id.tv_country_city);
        tvCountryCity.setText(item.country + " " + item.city);
        TextView tvDelayTime = view.findViewById(R.id.tv_delay_time);
        tvDelayTime.setText(item.speed + "ms");
        // The boundary is inclusive: 400 ms and above use #FF9800, and 399 ms or less use #25C890.
        if (item.speed >= 400) {
            tvDelayTime.setTextColor(Color.parseColor("#FF9800"));
        } else {
            tvDelayTime.setTextColor(Color.parseColor("#25C890"));
        }
        ImageView ivSelectStatus = view.findViewById(R.id.iv_select_status);
        ivSelectStatus.setImageResource(item.isSelect ? R.drawable.hp_server_list_select : R.drawable.hp_server_list_unselect);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent(103, item));
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The ad row never reaches bindItem, so it gets no click handler posting an event.
        if (getItemViewType(position) == TYPE_AD) {
            // 广告项，跳过数据绑定
            loadAd(holder.itemView);
            return;
        }
        // 普通项，数据绑定需要考虑广告项的偏移
        super.onBindViewHolder(holder, position > 1 ? position - 1 : position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 is the ad; the bind shifts later positions down by one, so with 3
        // servers, positions 0, 2 and 3 bind server indices 0, 1 and 2.
        return position == 1 ? TYPE_AD : TYPE_NORMAL;
    }



    public void loadAd(View view) {
        // Example of the throttle below: a call 1,000 ms after the last accepted one returns early
        // without moving sLastAdTime, while one at 1,500 ms or later proceeds and restarts the
        // window.
        if (!adEnabled) {
            return;
        }

        // 防抖：1.5秒内不重复调用
        if (System.currentTimeMillis() - sLastAdTime < 1500) {
            return;
        }

        // 处理首次标志
        boolean isFirst = sFirstLoad;
        // isFirst is true only for the first call that passes both checks across all instances of
        // this adapter.
        if (sFirstLoad) {
            sFirstLoad = false;
        }
        sLastAdTime = System.currentTimeMillis();

        FrameLayout frameLayout = view.findViewById(R.id.ad_server_item_templateView);
        String mappedId = AdScenarioIds.mapScenarioId("service_list_native");

        // The context must be an Activity, because it is cast here.
        NativeManager.showNativeAdWithFlag(
            (Activity) context,
            frameLayout,
            mappedId,
            isFirst,
            new FullscreenAdListener() {
                @Override
                public void onShow() {
                }
                @Override
                public void onError(String errorMsg) {
                }
                @Override
                public void onClick() {
                }
                @Override
                public void onClose() {
                }
            }
        );
    }

    @Override
    public int getItemCount() {
        // One slot is added for the ad only when the base count is positive, so an empty list
        // shows no ad row; 3 servers give 4.
        int normalCount = super.getItemCount();
        // 只有当有数据时才加第二位广告
        return normalCount > 0 ? normalCount + 1 : normalCount;
    }

    public void setAdEnabled(boolean enabled) {
        this.adEnabled = enabled;
    }
}

/*
 * Lists servers in one row layout with a flag, country and city, latency and a selection mark.
 * Tapping a row posts a MessageEvent with code 103 and that server on the default EventBus.
 */
package app.hare.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fj.hzx.hare.R;

import de.blinkt.openvpn.bean.ServerInfo;

import app.common.adapter.BaseRecyclerAdapter;
import app.common.proxy.lib.event.MessageEvent;
import app.vpn.CountryFlags;
import org.greenrobot.eventbus.EventBus;

public class ServerAdapter extends BaseRecyclerAdapter<ServerInfo> {
    public Context context;
    public ServerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layer_server_item_hare;
    }

    @Override
    public void bindItem(int position, View view, ServerInfo item) {
        ImageView ivFlag = view.findViewById(R.id.iv_flag);
        // The country is lowercased and trimmed before lookup, so case and surrounding spaces do
        // not matter; a miss shows the default flag.
        if (CountryFlags.countryFlags.containsKey(item.country.toLowerCase().trim())) {
            Glide.with(context).load(CountryFlags.countryFlags.get(item.country.toLowerCase().trim())).into(ivFlag);
        } else {
            ivFlag.setImageResource(R.drawable.hp_fp_default_flag);
        }

        TextView tvCountryCity = view.findViewById(R.id.tv_country_city);
        tvCountryCity.setText(item.country + " " + item.city);
        TextView tvDelayTime = view.findViewById(R.id.tv_delay_time);
        tvDelayTime.setText(item.speed+"ms");
        // The boundary is inclusive: 400 ms takes the #FF9800 colour and 399 ms takes #25C890.
        if (item.speed>=400) {
            tvDelayTime.setTextColor(Color.parseColor("#FF9800"));
        } else {
            tvDelayTime.setTextColor(Color.parseColor("#25C890"));
        }
        ImageView ivSelectStatus = view.findViewById(R.id.iv_select_status);
        // The mark only reflects item.isSelect; this adapter reads that flag but never changes it.
        ivSelectStatus.setImageResource(item.isSelect ? R.drawable.hp_server_list_select:R.drawable.hp_server_list_unselect);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MessageEvent(103,item));
            }
        });
    }
}

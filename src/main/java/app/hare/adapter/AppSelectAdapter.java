/*
 * Shows app rows with a check icon and keeps two package lists in step with each row's selected
 * flag. A selected app is added to BlackList and removed from BlockedAppManager; an unselected app
 * gets the reverse. Tapping a row's check toggles that one item and reports through
 * SelectionListener whether every item is now selected. selectAll applies the same two list
 * updates to all items and redraws without calling the listener.
 */
package app.hare.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fj.hzx.hare.R;

import app.common.adapter.BaseRecyclerAdapter;
import app.hare.BlockedAppManager;
import f.h.a.b.appinfo.AppItem;
import vpnlib.core.api.filter.BlackList;

public class AppSelectAdapter extends BaseRecyclerAdapter<AppItem> {
    public Context context;
    public SelectionListener selectionListener;

    public AppSelectAdapter(Context context) {
        this.context = context;
    }



    /**
     * Receives true only when the selected count equals the list size after a single-row toggle;
     * selectAll never triggers it.
     */
    public interface  SelectionListener{
        void onSelectionChanged(boolean isAllSelected);
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_app_list_hp;
    }

    @Override
    public void bindItem(int position, View view, AppItem item) {
        ImageView ivAppIcon = view.findViewById(R.id.iv_app_icon);
        ImageView ivCheck = view.findViewById(R.id.iv_check);
        TextView tvAppName = view.findViewById(R.id.tv_appName);
        // Glide's RoundedCorners radius is in pixels, so the 10 does not scale with screen
        // density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(context).load(item.icon).apply(requestOptions).into(ivAppIcon);
        tvAppName.setText(item.label);
        ivCheck.setImageResource(item.selected ? R.drawable.hp_server_list_select:R.drawable.hp_server_list_unselect);
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item == null) {
                    return;
                }
                // The flag is flipped first so the branch below and the count passed to the
                // listener both see the new state.
                item.selected = !item.selected;
                if(item.selected) {
                    BlackList.addApp(item.packageName);
                    BlockedAppManager.removeBlockedApp(item.packageName);
                } else {
                    BlackList.removeApp(item.packageName);
                    BlockedAppManager.addBlockedApp(item.packageName);
                }
                if (selectionListener != null) {
                    // Example: with 5 items and 4 selected, checking the fifth gives a count of 5,
                    // equal to the size, so true is passed.
                    selectionListener.onSelectionChanged(getSelectedCount()==getData().size());
                }
                // Redraws only the row at the position captured when this row was bound.
                notifyItemChanged(position);
            }
        });
    }
    public SelectionListener getSelectionListener() {
        return selectionListener;
    }

    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).selected) {
                count++;
            }
        }
        return count;
    }
    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void selectAll(boolean isAllSelect){
        for (int i = 0; i <getData().size() ; i++) {
            // A null item ends the loop, so later items keep their old state and the redraw below
            // does not run.
            if (getData().get(i)==null){
                return;
            }
            getData().get(i).selected = isAllSelect;
            if(getData().get(i).selected) {
                BlackList.addApp(getData().get(i).packageName);
                BlockedAppManager.removeBlockedApp(getData().get(i).packageName);
            } else {
                BlackList.removeApp(getData().get(i).packageName);
                BlockedAppManager.addBlockedApp(getData().get(i).packageName);
            }
        }

        notifyDataSetChanged();
    }
}

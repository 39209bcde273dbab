/*
 * Binds a flat RecyclerView list of ZeroDetailBean records, each wrapped in an AZItemEntity, to
 * the same detail row layout the expandable adapter uses. Row data is read from the base class's
 * dataList by position.
 */
package com.privara.customer.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavel.lib_common.utils.AZBaseAdapter;
import com.dorvavel.lib_common.utils.AZItemEntity;
import com.dorvavel.lib_network.bean.ZeroDetailBean;
import com.privara.customer.R;

import java.util.List;

public class GoodsZeroDetailAdapter extends AZBaseAdapter<ZeroDetailBean, GoodsZeroDetailAdapter.ItemHolder> {

    private OnItemClickListener listener;

    public GoodsZeroDetailAdapter(List<AZItemEntity<ZeroDetailBean>> list) {
        super(list);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the layout with the parent's context and attachToRoot false, so RecyclerView
        // attaches the row itself.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zero_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.name.setText(getDataList().get(position).getValue().getSubUserName());
        holder.createTime.setText(getDataList().get(position).getValue().getCreateTime());
        // Only changeMethod 1 shows the plus-one label; every other value shows the minus-one
        // label.
        if (getDataList().get(position).getValue().getChangeMethod() == 1)
            holder.num.setText("免单次数+1");
        else holder.num.setText("免单次数-1");

        // Unlike the expandable adapter, this adapter does not map numSource here. It takes the
        // display text straight from getNumSourceStr.
        holder.type.setText(getDataList().get(position).getValue().getNumSourceStr());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the four TextViews once in the constructor, so binding a row only sets text.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView createTime;
        private TextView num;
        private TextView type;

        ItemHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name);
            createTime = view.findViewById(R.id.createTime);
            num = view.findViewById(R.id.num);
            type = view.findViewById(R.id.type);
        }

    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}

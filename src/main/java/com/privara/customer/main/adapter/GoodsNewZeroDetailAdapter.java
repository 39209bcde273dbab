/*
 * Drives an expandable list in which each group row shows a date and each child row shows one
 * free-order detail record. gData and iData are parallel lists: the children of group i are
 * iData.get(i), so both lists must have the same length and order. Row views are inflated once and
 * reused through the view's tag, and every bind rewrites the text from the current position. Child
 * rows cannot be selected.
 */
package com.privara.customer.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorvavel.lib_network.bean.ZeroDetailBean;
import com.privara.customer.R;
import com.privara.customer.main.viewmodel.ZeroPurchaseDetailViewModel;

import java.util.List;

/**
 * 免单明细按日期分组的可展开列表适配器
 */

public class GoodsNewZeroDetailAdapter extends BaseExpandableListAdapter {

    private List<ZeroPurchaseDetailViewModel.ZeroMultiItemBean> gData;// 组列表数据源

    /**
     * Must stay index-aligned with gData. If iData is shorter, getChildrenCount and getChild throw
     * IndexOutOfBoundsException for the extra groups.
     */
    private List<List<ZeroDetailBean>> iData;// 子列表数据源

    private Context mContext;

    /**
     * The constructor keeps the caller's list references and does not copy them. Later edits to
     * those lists show up once the owning view refreshes the adapter.
     */
    public GoodsNewZeroDetailAdapter(List<ZeroPurchaseDetailViewModel.ZeroMultiItemBean> gData,
                                     List<List<ZeroDetailBean>> iData,
                                     Context mContext) {
        this.gData = gData;
        this.iData = iData;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return iData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return iData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder;
        // A null convertView means no recycled row exists yet. The code inflates one and stores
        // its views in a holder on the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zero_detail_head, parent, false);
            holder = new ViewHolderGroup();
            holder.date = convertView.findViewById(R.id.date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        holder.date.setText(gData.get(groupPosition).getDate());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ViewHolderItem holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zero_detail, parent, false);
            holder = new ViewHolderItem();
            holder.name = convertView.findViewById(R.id.name);
            holder.createTime = convertView.findViewById(R.id.createTime);
            holder.num = convertView.findViewById(R.id.num);
            holder.type = convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }

        holder.name.setText(iData.get(groupPosition).get(childPosition).getSubUserName());
        holder.createTime.setText(iData.get(groupPosition).get(childPosition).getCreateTime());
        // A changeMethod of exactly 1 shows the plus-one label. Any other value, including 0,
        // shows the minus-one label.
        if (iData.get(groupPosition).get(childPosition).getChangeMethod() == 1)
            holder.num.setText("免单次数+1");
        else holder.num.setText("免单次数-1");

        // Only numSource values 1, 2 and 3 set a label. Any other value clears the type text.
        switch (iData.get(groupPosition).get(childPosition).getNumSource()) {
            case 1:
                holder.type.setText("新增-用户下单");
                break;
            case 2:
                holder.type.setText("新增-红包已过期");
                break;
            case 3:
                holder.type.setText("扣除-领券");
                break;
            default:
                holder.type.setText("");
                break;
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means taps on child rows are not reported as selections.
        return false;
    }

    private static class ViewHolderItem {
        private TextView name;
        private TextView createTime;
        private TextView num;
        private TextView type;

    }

    private static class ViewHolderGroup {
        private TextView date;
    }

}

/*
 * Feeds the offline-map ExpandableListView from OfflineMapActivity's state. Provinces form the
 * groups and cities.get(i) holds the children of group i, so both lists must stay aligned by group
 * index. Child rows read downloadingProvince, downloadingCity and downloadProgress to show status.
 * Group rows read groupExpanded, which the expand and collapse listeners keep current.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlevel.cetc_parents.R;

/**
 * 离线地图列表适配器
 * */
class OfflineMapAdapter extends BaseExpandableListAdapter {
    //外部类
    final OfflineMapActivity activity;

    OfflineMapAdapter(OfflineMapActivity activity){
        this.activity = activity;
    }

    @Override
    public Object getChild(int i, int j) {
        return activity.cities.get(i).get(j).getCity();
    }

    @Override
    public long getChildId(int i, int j) {
        return j;
    }

    @Override
    public View getChildView(int i, int j, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row already carries its OfflineChildViewHolder in its tag, so only a new row
        // is inflated and given one.
        if(convertView == null){//首次创建
            convertView = RelativeLayout.inflate(activity.getBaseContext(), R.layout.offlinemap_child, null);
            convertView.setTag(new OfflineChildViewHolder(this, convertView));
        }
        //获取View
        OfflineChildViewHolder viewHolder = (OfflineChildViewHolder) convertView.getTag();
        //显示城市名
        viewHolder.nameText.setText(activity.cities.get(i).get(j).getCity());
        //显示离线包大小
        float size = activity.cities.get(i).get(j).getSize() / 1048576.0F;
        // The size is in bytes divided by 1048576; for example, 5242880 bytes gives 5.0 and the
        // text 5.0MB.
        viewHolder.sizeText.setText(size + "MB");
        // The status is cleared first, so a recycled view keeps no old text when no case below
        // applies, such as a state other than 0, 1 or 4.
        viewHolder.statusText.setText("");

        //设置状态
        if (activity.provinces.get(i).getState() == 4
                || activity.cities.get(i).get(j).getState() == 4) {//已安装
            viewHolder.statusText.setText("已安装");
        } else if (activity.cities.get(i).get(j).getState() == 0) {
            // Only the row whose group and child match the markers set by OfflineDownloadAction
            // shows the live percentage; other rows in state 0 show the download label.
            if (i == activity.downloadingProvince
                    && j == activity.downloadingCity) {//正在下载
                viewHolder.statusText.setText("正在下载" + activity.downloadProgress + "%");
            } else {//新下载
                viewHolder.statusText.setText("下载");
            }
        } else if (activity.cities.get(i).get(j).getState() == 1) {//正在解压
            // Unpacking shows the same shared downloadProgress field that is used while
            // downloading.
            viewHolder.statusText.setText("正在解压" + activity.downloadProgress + "%");
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int i) {
        return activity.cities.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return activity.provinces.get(i).getProvinceName();
    }

    @Override
    public int getGroupCount() {
        return activity.provinces.size();
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //设置列表项父项元素
        if(convertView == null){
            convertView = RelativeLayout.inflate(activity.getBaseContext(),R.layout.offlinemap_group,null);
        }
        TextView name_text = (TextView) convertView.findViewById(R.id.group_text);
        ImageView directionImage = (ImageView) convertView.findViewById(R.id.group_image);
        name_text.setText(activity.provinces.get(groupPosition).getProvinceName());
        // The arrow follows groupExpanded rather than the isExpanded argument.
        if (activity.groupExpanded[groupPosition]) {
            directionImage.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.downarrow));
        } else {
            directionImage.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.rightarrow));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int j) {
        return true;
    }
}

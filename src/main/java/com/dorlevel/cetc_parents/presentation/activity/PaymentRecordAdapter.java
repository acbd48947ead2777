/*
 * Backs PaymentActivity's RecyclerView of billing records. setRecords replaces the adapter's own
 * list and redraws, and createRecordHolder inflates item_payment_record rows. bindRecord fills a
 * holder with the ward, combo, payment description and creation date of the record at that
 * position.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.model.PayRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 计费记录适配器
 * */
class PaymentRecordAdapter extends RecyclerView.Adapter<PaymentActivity.RecordHolder> {
    //外部类.即支付界面
    final PaymentActivity activity;
    //记录列表
    List<PayRecord> records = new ArrayList<PayRecord>();
    //日期格式化
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    //创建视图
    LayoutInflater inflater;

    /**
     * Rows are inflated with the given context, while each holder is tied to the given activity.
     */
    public PaymentRecordAdapter(PaymentActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public PaymentActivity.RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(PaymentActivity.RecordHolder holder, int position) {
        bindRecord(holder, position);
    }

    /**
     * 计费记录显示到列表
     * @param holder 列表项View
     * @param position 列表项下标
     * */
    public void bindRecord(PaymentActivity.RecordHolder holder, int position) {
        PayRecord record = getRecord(position);
        holder.wardNameText.setText(record.getWardName());
        holder.comboNameText.setText(record.getComboName());
        holder.detailsText.setText(record.getPayTypeDesc());
        // getCreateTime is taken as milliseconds since the epoch and shown as yyyy-MM-dd in the
        // device's default time zone.
        holder.dateText.setText(dateFormat.format(new Date(record.getCreateTime())));
    }

    /**
     * 设置计费记录集合
     * @param records 计费记录
     * */
    public void setRecords(List<PayRecord> records) {
        // The adapter's own list is cleared and refilled rather than keeping the caller's list, so
        // later changes to that list do not reach it; null leaves it empty.
        this.records.clear();
        if (records != null) {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    /**
     * 创建列表项View
     * */
    public PaymentActivity.RecordHolder createRecordHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View view = inflater.inflate(R.layout.item_payment_record, parent, false);
        return new PaymentActivity.RecordHolder(activity , view);
    }

    /**
     * 获取指定位置的计费记录
     * @param position 列表下标
     * */
    public PayRecord getRecord(int position){
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() minus 1.
        return records.get(position);
    }

}

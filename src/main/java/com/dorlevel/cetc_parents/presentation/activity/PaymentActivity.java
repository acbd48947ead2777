/*
 * Shows the user's top-up records from the past year in a RecyclerView and lets the user top up a
 * ward with a card. onCreate installs PaymentRecordAdapter and calls queryRecords, which shows a
 * progress dialog and sends a PagedQuery through PaymentService with a PaymentQueryCallback.
 * Either pay button stores a payType and opens YxCardPasswordDialog. The card number and password
 * come back through onResult, which builds a YxCardPaymentRequest for the ward in the launch
 * intent and sends it with a PaymentSubmitCallback. Both requests carry the user token from
 * GuardApplication and hand their progress dialog to the callback.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.PaymentService;
import com.dorlevel.cetc_parents.domain.http.request.PagedQuery;
import com.dorlevel.cetc_parents.domain.http.request.YxCardPaymentRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.PayRecordListResponse;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.fragment.PairStringCallback;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.presentation.fragment.YxCardPasswordDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PaymentActivity extends BaseActivity implements PairStringCallback {
    PaymentRecordAdapter adapter;
    /**
     * Each field holds the callback of the latest request of its kind and is replaced on every new
     * query or payment.
     */
    BaseCallback<PayRecordListResponse> recordsCallback;
    BaseCallback<BaseResponse> submitCallback;
    @InjectView(R.id.list)
    RecyclerView listView;
    /**
     * Set to "0" or "1" by the button that opens the password dialog and read in onResult, so a
     * payment carries the type of the last button pressed; it is null until then.
     */
    private String payType;

    public static void start(Context context, Ward ward) {
        context.startActivity(new Intent(context, PaymentActivity.class).putExtra("extra_ward", ward));
    }

    @Override
    public void onResult(String cardNumber, String cardPassword) {
        // Without a ward extra, no dialog is shown and no request is sent.
        Ward ward = getIntent().getParcelableExtra("extra_ward");
        if (ward != null) {
            ProgressDialogFragment dialog = ProgressDialogFragment.newInstance("优享卡充值中...");
            dialog.setCancelListener(new PaymentTaskCancelListener(this));
            dialog.showDialog(getSupportFragmentManager());
            YxCardPaymentRequest request = new YxCardPaymentRequest();
            request.setAuthKey(GuardApplication.from(this).getUserToken());
            request.setCardNumber(cardNumber);
            request.setCardPassword(cardPassword);
            request.setWardId(ward.getId());
            request.setType(payType);
            new PaymentService().payByYxCard(request, submitCallback = new PaymentSubmitCallback(this, dialog));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // listView is used straight after setContentView, so it must be bound by then.
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaymentRecordAdapter(this, this);
        listView.setAdapter(adapter);
        queryRecords();
    }

    @OnClick(R.id.yx_card_pay_old)
    void yxCardPayOld(){
        payType="1";
        YxCardPasswordDialog.newInstance(payType).show(fragmentManager, null);
    }

    @OnClick(R.id.yx_card_pay)
    void yxCardPay(){
        payType="0";
        YxCardPasswordDialog.newInstance(payType).show(fragmentManager, null);
    }

    void queryRecords() {
        // The query runs from one year ago to now, with both ends formatted as yyyy-MM-dd HH:mm:ss
        // in the device time zone, on a single page of up to 10000 records.
        ProgressDialogFragment dialog = ProgressDialogFragment.newInstance("查询充值记录...");
        dialog.setCancelListener(new PaymentDialogCancelListener(this));
        dialog.showDialog(getSupportFragmentManager());
        PagedQuery request = new PagedQuery();
        request.setKey(GuardApplication.from(this).getUserToken());
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -1);
        Calendar end = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        request.setStartTime(format.format(start.getTime()));
        request.setEndTime(format.format(end.getTime()));
        request.setPageNum(1);
        request.setPageSize(10000);
        recordsCallback = new PaymentQueryCallback(this, dialog);
        new PaymentService().queryRecord(request, recordsCallback);
    }

    /**
     * Row holder that keeps the activity and binds its four text views on construction.
     */
    static class RecordHolder extends RecyclerView.ViewHolder {
        final PaymentActivity activity;
        @InjectView(R.id.wardName)
        TextView wardNameText;
        @InjectView(R.id.comboName)
        TextView comboNameText;
        @InjectView(R.id.date)
        TextView dateText;
        @InjectView(R.id.details)
        TextView detailsText;

        public RecordHolder(PaymentActivity activity, View view) {
            super(view);
            this.activity = activity;
            ButterKnife.inject(this, view);
        }

    }
}

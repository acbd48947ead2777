/*
 * Shows the safety fences ("安全岛") of one ward as a list, for a ward passed in as a parcelable
 * intent extra. onResume queries the ward's fences from FenceService each time the screen comes
 * back, and an OK result for add request 4096 queries again. The adapter reads the activity's
 * fences field for both the row count and each row, so every row position is an index into that
 * list. A row tap opens the fence for editing. A trash tap sends a delete request, and both the
 * query and the delete run behind a cancellable progress dialog.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.LineDividerDecoration;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.FenceService;
import com.dorlevel.cetc_parents.domain.http.request.FenceRequest;
import com.dorlevel.cetc_parents.domain.http.request.FenceSetRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.FenceListResponse;
import com.dorlevel.cetc_parents.domain.model.Fence;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.domain.type.WardType;
import com.dorlevel.cetc_parents.presentation.adapter.BaseViewHolder;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 安全岛列表
 */

public class SafetyActivity extends BaseActivity {

    /**
     * Row data shared with the adapter. Positions passed to editFence and the position stored in
     * each trash tag are indexes into this list as it was when the row was bound.
     */
    List<Fence> fences = new ArrayList<>();
    /**
     * Callback of the latest query; each queryFences call replaces it with a new instance.
     */
    BaseCallback<FenceListResponse> fenceQueryCallback;
    /**
     * Callback of the latest delete; each deleteFence call replaces it, and that instance also
     * holds the fence being deleted.
     */
    BaseCallback<BaseResponse> fenceDeleteCallback;
    private Ward ward;
    @InjectView(R.id.safety_activity_recycler_view)
    RecyclerView recyclerView_safetyList;

    /**
     * The ward is stored under "extra_ward", the key readWard reads back with getParcelableExtra,
     * so the Ward must travel as a Parcelable.
     */
    public static void start(Context context, Ward ward) {
        Intent intent = new Intent(context, SafetyActivity.class).putExtra("extra_ward", ward);
        context.startActivity(intent);
    }

    /**
     * Shows a progress dialog first; both its cancel listener and the FetchFencesCallback are
     * given this activity, and the callback also gets the dialog. The request carries the user
     * token, the WARD type code and the ward id, so ward must already be set by readWard.
     */
    private void queryFences() {
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("正在查询安全岛信息..");
        progressDialogFragment.setCancelListener(new SafetyCancelListener(this));
        progressDialogFragment.showDialog(fragmentManager);

        FenceRequest request = new FenceRequest();
        request.setAuthKey(app.getUserToken());
        request.setWardType(WardType.WARD.getCode());
        request.setWardId(ward.getId());
        fenceQueryCallback = new FetchFencesCallback(this, progressDialogFragment);
        new FenceService().queryFenceByWardId(request, fenceQueryCallback);
    }

    /**
     * Copies the fence's id, name, type and guarder id into a FenceSetRequest with operator 3.
     * DeleteFenceCallback receives the activity, the dialog and the fence itself.
     */
    void deleteFence(Fence fence) {
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("删除安全岛...");
        progressDialogFragment.setCancelListener(new DeleteFenceCancelListener(this));
        progressDialogFragment.showDialog(fragmentManager);

        FenceSetRequest request = new FenceSetRequest();
        request.setAuthKey(app.getUserToken());
        request.setId(fence.getId());
        request.setName(fence.getName());
        request.setType(fence.getType());
        request.setGuarderId(fence.getGuarderId());
        request.setOperator(3);

        fenceDeleteCallback = new DeleteFenceCallback(this, progressDialogFragment, fence);
        new FenceService().deleteFence(request, fenceDeleteCallback);
    }

    private void readWard() {
        ward = getIntent().getParcelableExtra("extra_ward");
    }

    /**
     * Opens FenceActivity in add mode with request code 4096, the code onActivityResult checks
     * before querying again.
     */
    @OnClick(R.id.toolbar_add)
    void addFence() {
        FenceActivity.startForAdd(this, ward, 4096);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only add results (4096) match here. Edits use 4097 and are not matched, but onResume
        // still queries whenever this screen returns to the front.
        if (requestCode == 4096 && resultCode == RESULT_OK) {
            queryFences();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_safety);
        setupViews();
    }

    /**
     * readWard has to run first, because queryFences, addFence and editFence all read the ward
     * field it sets.
     */
    private void setupViews() {
        readWard();

        if (ward == null) {
            finish();
        }

        // Pull-to-refresh is turned off, so the list reloads only through onResume and
        // onActivityResult.
        findViewById(R.id.safety_activity_swipe_refresh_layout).setEnabled(false);

        recyclerView_safetyList.setLayoutManager(new LinearLayoutManager(this));

        //设置Adapter
        // The package's FenceAdapter: the nested one below hides it from its simple name and an import.
        RecyclerView.Adapter fenceAdapter = new com.dorlevel.cetc_parents.presentation.activity.FenceAdapter(this, this);
        recyclerView_safetyList.setAdapter(fenceAdapter);
        recyclerView_safetyList.addItemDecoration(new LineDividerDecoration(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryFences();
    }

    /**
     * position is the row position delivered by the row click listener. It indexes fences and
     * opens FenceActivity in edit mode with request code 4097.
     */
    public void editFence(int position) {
        FenceActivity.startForEdit(this, fences.get(position), ward, 4097);
    }

    /**
     * Holds the activity only through a WeakReference. Every method calls get() without a null
     * check, so each one needs the activity to still be reachable.
     */
    private static class FenceAdapter extends RecyclerView.Adapter<SafetyActivity.SafetyViewHolder> {

        WeakReference<SafetyActivity> activityWeakReference;

        public FenceAdapter(SafetyActivity activity, Context context) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.context = context;
        }

        Context context;

        @Override
        public SafetyActivity.SafetyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_safety, parent, false);
            SafetyActivity.SafetyViewHolder safetyViewHolder = new SafetyActivity.SafetyViewHolder(view);
            BaseViewHolder.setClickListener(safetyViewHolder, new BaseViewHolder.OnClickListener() {
                @Override
                public void onClick(View v, int position, boolean isLongClick) {
                    // Forwards the clicked row's position, whether the click is short or long, to
                    // the activity's editFence.
                    activityWeakReference.get().editFence(position);
                }
            });
            return safetyViewHolder;
        }

        @Override
        public void onBindViewHolder(SafetyActivity.SafetyViewHolder holder, final int position) {
            // Row content comes straight from the activity's fences list at this position.
            Fence fence = activityWeakReference.get().fences.get(position);

            holder.name.setText(fence.getName());
            Resources resources = activityWeakReference.get().getResources();
            int drawableId = -1;
            // Maps fence type to icon: 0 red, 1 green, 2 and 4 yellow. For example, type 4 falls
            // through to the yellow case and binds safety_yellow. Any other type leaves drawableId
            // at -1.
            switch (fence.getType()) {
                case 0:
                    drawableId = R.drawable.safety_red;
                    break;
                case 1:
                    drawableId = R.drawable.safety_green;
                    break;
                case 2:
                case 4:
                    drawableId = R.drawable.safety_yellow;
                    break;
            }
            Drawable drawable = resources.getDrawable(drawableId);
            holder.icon.setBackgroundDrawable(drawable);

            // The position is stored as the trash view's tag and read back as text in the click.
            // The click therefore deletes whichever fence is at that index in fences when it
            // fires.
            holder.trash.setTag(position);
            holder.trash.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Fence fence = activityWeakReference.get().fences.get(Integer.valueOf(v.getTag().toString()));
                            activityWeakReference.get().deleteFence(fence);
                        }
                    }
            );
        }

        @Override
        public int getItemCount() {
            // The live size of fences, so an empty list shows no rows.
            return activityWeakReference.get().fences.size();
        }
    }

    /**
     * Its three fields are bound by the ids safety_icon, safety_name and safety_trash; the
     * constructor only passes the row view on to BaseViewHolder.
     */
    static class SafetyViewHolder extends BaseViewHolder {
        @InjectView(R.id.safety_icon)
        ImageView icon;
        @InjectView(R.id.safety_name)
        TextView name;
        @InjectView(R.id.safety_trash)
        ImageView trash;

        public SafetyViewHolder(View itemView) {
            super(itemView);
        }
    }
}

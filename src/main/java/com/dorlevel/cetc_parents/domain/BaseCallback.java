/*
 * Wraps a Retrofit callback so each request's result is handled at most once and can be cancelled
 * before it arrives. Every instance adds itself to a static list when constructed. cancel, success
 * and failure all remove it, and any result that reaches an instance no longer in the list is
 * dropped. Subclasses supply onSuccess and onFailure, and the optional progress dialog is
 * dismissed only after the hook runs.
 */
package com.dorlevel.cetc_parents.domain;

import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseCallback<T extends BaseResponse> implements Callback<T> {
	/**
	 * Shared by every instance of every subclass; being in the list means a result is still
	 * awaited.
	 */
	private static List<BaseCallback> pendingCallbacks = new ArrayList<BaseCallback>(20);

	private ProgressDialogFragment progressDialog;

	public BaseCallback() {
		this(null);
	}

	public BaseCallback(ProgressDialogFragment progressDialog) {
		this.progressDialog = progressDialog;
		pendingCallbacks.add(this);
	}

	private void dismissProgress() {
		// Skips dismissal when there is no dialog or it is no longer added to an activity.
		if (progressDialog != null && progressDialog.isAdded()){
            progressDialog.dismiss();
        }
	}

	private boolean isStale() {
		return !pendingCallbacks.contains(this);
	}

	public void cancel() {
		pendingCallbacks.remove(this);
	}

	public abstract void onSuccess(T response, Response httpResponse);
	public abstract void onFailure(RetrofitError e);

	public final void handleSuccess(T response, Response httpResponse) {
		if (isStale()) return;
		// Removing before the hook runs means any second delivery for this instance is ignored as
		// stale.
		pendingCallbacks.remove(this);

		onSuccess(response, httpResponse);
		dismissProgress();
	}

	@Override
	public final void failure(RetrofitError e) {
		if (isStale()) return;
		pendingCallbacks.remove(this);

		onFailure(e);
		dismissProgress();
	}

	@Override
    public void success(final T t, final Response response) {
        handleSuccess(t, response);
    }
}

/*
 * Edits one ward's nickname, phone and avatar. The ward arrives as an intent extra and fills the
 * form on create. save checks the nickname and an 11-character phone before sending the changed
 * ward with the user token. A camera result sets avatarBitmap directly, and a gallery result
 * passes through AvatarScaleFunc to a subscriber. onResume starts an upload whenever avatarBitmap
 * is set, and Glide requests are paused when a picked image arrives.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.WardService;
import com.dorlevel.cetc_parents.domain.http.request.WardModifyRequest;
import com.dorlevel.cetc_parents.domain.http.response.EmptyResponse;
import com.dorlevel.cetc_parents.domain.http.response.ImageUrlResponse;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.fragment.PhotoTypeSelectorFragment;
import com.dorlevel.cetc_parents.presentation.fragment.PhotoSourceListener;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.message.ToastUtil;

import java.io.ByteArrayOutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WardDetailsActivity extends BaseActivity implements PhotoSourceListener {
	
	/**
	 * Starts this screen for a result, so the request code comes back to that fragment's
	 * onActivityResult.
	 */
	public static void start(Fragment source,Ward ward,int requestCode){
		source.startActivityForResult(new Intent(source.getActivity(), WardDetailsActivity.class).putExtra("extra_ward", ward), requestCode);
	}
	
	/**
	 * Set by a camera result; while it is non-null, every onResume starts an upload.
	 */
	Bitmap avatarBitmap;
	Ward ward;
	@InjectView(R.id.avatar) ImageView imageView_avatar;
	@InjectView(R.id.imei) EditText editText_imei;
	@InjectView(R.id.nickname) EditText editText_nickname;
	@InjectView(R.id.phone) EditText editText_phone;
	/**
	 * Replaced on each save, so it refers to the latest update request.
	 */
	BaseCallback<EmptyResponse>  updateCallback ;
	/**
	 * Replaced on each upload, so it refers to the latest avatar upload.
	 */
	BaseCallback<ImageUrlResponse> avatarCallback ;
	private RequestManager requestManager;
	
	/**
	 * 将图片压缩成PNG格式的字节数组
	 */
	byte[] compressToPng(Bitmap bitmp){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmp.compress(Bitmap.CompressFormat.PNG, 87, baos);
		return baos.toByteArray();
	}
	
	/**
	 * 处理图库的选择结果
	 */
	private void handleGalleryResult(Intent data){
		if(data != null){
			Uri uri = data.getData();
			if(uri != null){
				// Any failure reading the chosen image leaves the avatar as it was and is told.
				try {
					requestManager.pauseRequests();
					// getBitmap is evaluated before the Observable exists, so a failed read is
					// thrown here and caught below rather than passed down the chain.
					Observable.just(MediaStore.Images.Media.getBitmap(WardDetailsActivity.this.getContentResolver(), uri)).map(new AvatarScaleFunc(this)).subscribe(new AvatarBitmapSubscriber(this));
				} catch (Exception e) {
					ToastUtil.makeToast(this, "图片读取失败").show();
				}
			}
		}
	}
	
	/**
	 * 处理相机的拍摄结果
	 */
	private void handleCameraResult(Intent data){
		if(data != null){
			// A camera intent without an output URI returns a small bitmap under the data extra.
			avatarBitmap = (Bitmap) data.getExtras().get("data");
			requestManager.pauseRequests();
			imageView_avatar.setImageBitmap(avatarBitmap);
		}
	}

	private void initWard() {
		ward = getIntent().getParcelableExtra("extra_ward");
		// Glide is bound to this activity, so its loads follow the activity lifecycle.
		requestManager = Glide.with(this);
	}

	private void fillForm() {
		editText_nickname.setText(ward.getName());
		editText_imei.setText(ward.getImei());
		editText_phone.setText(ward.getSim());
		// The placeholder shows while loading, and the same image is used if the head URL fails.
		requestManager.load(ward.getHead()).crossFade().placeholder(R.drawable.avatar).error(R.drawable.avatar).into(imageView_avatar);
	}


	private void uploadAvatar() {
		ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("上传头像...");
		progressDialogFragment.setCancelListener(new WardAvatarUploadCancelListener(WardDetailsActivity.this));
		progressDialogFragment.showDialog(getSupportFragmentManager());
		avatarCallback = new WardAvatarUploadCallback(WardDetailsActivity.this, progressDialogFragment);
		// AvatarBytesFunc and the work it returns run on an io thread, and AvatarUploadAction
		// receives results on the main thread.
		Observable.just(avatarBitmap).flatMap(new AvatarBytesFunc(WardDetailsActivity.this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AvatarUploadAction(WardDetailsActivity.this));
	}
	
	@OnClick(R.id.toolbar_cancel)
	void cancel(){
		finish();
	}
	
	@Override
	public void pickFromAlbum() {
		Intent intent = new Intent();
		intent.setType("image/*");  
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// Request code 10001 marks gallery results in onActivityResult.
		this.startActivityForResult(intent, 10001);
	}

	@Override
	public void takePhoto() {
		// Request code 10002 marks camera results.
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),10002);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed pick fails the RESULT_OK test and changes nothing.
		if(requestCode == 10001 && resultCode==Activity.RESULT_OK){
			handleGalleryResult(data);
		}
		if(requestCode == 10002 && resultCode==Activity.RESULT_OK){
			handleCameraResult(data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ward_details);
		// initWard must run first, because fillForm reads ward and requestManager.
		initWard();
		fillForm();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs right after onActivityResult, so a newly taken photo is uploaded as soon
		// as the screen returns, and again on each later resume while avatarBitmap stays set.
		if(avatarBitmap != null){
			uploadAvatar();
		}
	}
	
	/**
	 * 保存
	 */
	@OnClick(R.id.ok)
	void save(){
		// An empty nickname stops here; a nickname of only spaces counts as non-empty.
		if(TextUtils.isEmpty(editText_nickname.getText())){
			ToastUtil.makeToast(this, "昵称不能为空").show();
			return;
		}

		// Only the length is checked: any 11 characters pass, while 10 or 12 are rejected.
		if(String.valueOf(editText_phone.getText()).length() != 11){
			ToastUtil.makeToast(this, "手机号格式不正确").show();
			return;
		}
		
		ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("更新宝宝信息...");
		progressDialogFragment.setCancelListener(new WardSaveCancelListener(WardDetailsActivity.this));
		ward.setHead(ward.getHead());
		// The ward is changed in place before the request is sent, so it keeps the form values
		// even if the request fails.
		ward.setName(String.valueOf(editText_nickname.getText()));
		ward.setSim(String.valueOf(editText_phone.getText()));
		updateCallback = new WardSaveCallback(WardDetailsActivity.this, progressDialogFragment);
		// The request carries the whole ward, including the unchanged imei and head.
		new WardService().modifyWard(new WardModifyRequest().setAuthKey(GuardApplication.from(this).getUserToken()).setWard(ward), updateCallback);
	}
	
	/**
	 * 选择头像
	 */
	@OnClick(R.id.avatar)
	void selectAvatar(){
		PhotoTypeSelectorFragment fragment = new PhotoTypeSelectorFragment();
		// This activity is the fragment's PhotoSourceListener, whose two methods start the gallery
		// or the camera.
		fragment.setListener(this);
		fragment.showIn(getSupportFragmentManager());
	}

}//end Activity

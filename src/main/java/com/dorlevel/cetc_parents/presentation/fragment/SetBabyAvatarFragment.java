/*
 * Collects a baby's nickname, terminal SIM number, sex and an optional avatar before the next
 * setup screen. Tapping the avatar or its button opens PhotoTypeSelectorFragment with this
 * fragment as its listener, which leads to pickFromAlbum or takePhoto. Camera images go straight
 * into avatarBitmap, while gallery images pass through BitmapScaleFunc to AvatarBitmapSubscriber.
 * goToNext validates the text fields and stores the inputs in AppConstants, and also in the host
 * when that host is an AddBabyActivity. It then uploads the avatar behind a progress dialog or, if
 * there is none, goes straight to PrepareScanFragment.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.ImageUrlResponse;
import com.dorlevel.cetc_parents.message.AppConstants;
import com.dorlevel.cetc_parents.presentation.activity.AddBabyActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：初始化宝宝界面1(设置宝宝的头像，昵称，SIM卡号)
 */
public class SetBabyAvatarFragment extends BaseFragment implements PhotoSourceListener {

    /**
     * Assigned in uploadAvatar before the upload chain starts.
     */
    BaseCallback<ImageUrlResponse> requestCallback;

    /**
     * Holds the chosen avatar; null means there is none, and goToNext then skips the upload.
     */
    Bitmap avatarBitmap;

    @InjectView(R.id.sexGroup)
    RadioGroup sexGroup;

    @InjectView(R.id.image_view_baby_avatar)
    ImageView imageView_babyAvatar;

    @InjectView(R.id.edit_baby_name)
    EditText editText_babyName;

    @InjectView(R.id.edit_sim)
    EditText editText_sim;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_baby1, container, false);
    }

    // 从相册选择头像
    @Override
    public void pickFromAlbum() {
        Intent intentGallery = new Intent();
        intentGallery.setType("image/*");
        intentGallery.setAction(Intent.ACTION_GET_CONTENT);
        // 10001 marks a gallery pick and is matched in onActivityResult.
        startActivityForResult(intentGallery, 10001);
    }

    // 拍照获取头像
    @Override
    public void takePhoto() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an output URI the camera returns only a small thumbnail in the "data" extra,
        // which handleCameraResult reads.
        startActivityForResult(intentCamera, 10002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two separate checks on the request code; cancelled results and other codes fall through
        // untouched.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            handleGalleryResult(data);
        }
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            handleCameraResult(data);
        }
    }

    @OnClick(R.id.next_button)
    void goToNext() {
        if (validateInput()) {
            // The inputs go into static AppConstants fields that later screens can read. female
            // is true only when the female button is checked.
            AppConstants.nickname = String.valueOf(editText_babyName.getText());
            AppConstants.sim = String.valueOf(editText_sim.getText());
            AppConstants.female = sexGroup.getCheckedRadioButtonId() == R.id.female;

            //存储用户数据
            if(getActivity() instanceof AddBabyActivity){
                ((AddBabyActivity)getActivity()).nickname = AppConstants.nickname;
                ((AddBabyActivity)getActivity()).sim = AppConstants.sim;
            }

            // With no avatar the upload is skipped and PrepareScanFragment replaces this screen,
            // on the back stack so back returns here.
            if (avatarBitmap != null) {
                uploadAvatar();
            } else {
                fragmentManager.beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.bind_baby_activity_container, new PrepareScanFragment())
                        .commit();
            }
        }
    }

    @OnClick({R.id.image_view_baby_avatar, R.id.button_set_avatar})
    void selectAvatar() {
        PhotoTypeSelectorFragment fragment = new PhotoTypeSelectorFragment();
        // The selector calls back into this fragment's PhotoSourceListener methods.
        fragment.setListener(this);
        fragment.show(getFragmentManager(), null);
    }

    private void handleGalleryResult(Intent data) {
        if (data != null) {
            Uri imageUri = data.getData();
            try {
                // 获取从gallery返回的原始头像位图
                Bitmap avatarRawBitmap = MediaStore.Images.Media
                        .getBitmap(getActivity().getContentResolver(), imageUri);
                // No scheduler is given, so the scaling and the subscriber run on the calling
                // thread, which here is the main thread.
                Observable.just(avatarRawBitmap).map(new BitmapScaleFunc(this)).subscribe(new AvatarBitmapSubscriber(this));
            } catch (IOException e) {
                // If the image cannot be read, the error is printed and the current avatar is
                // kept.
                e.printStackTrace();
            }
        }
    }

    private void handleCameraResult(Intent data) {
        if (data != null) {
            // Camera images are used unscaled; getExtras() must not be null whenever data is
            // present.
            avatarBitmap = (Bitmap) data.getExtras().get("data");
            imageView_babyAvatar.setImageBitmap(avatarBitmap);
        }
    }

    byte[] compressToBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality value here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 87, stream);
        return stream.toByteArray();
    }

    private boolean validateInput() {
        // The name is checked before the SIM; whitespace-only text counts as filled, since only
        // empty strings fail.
        if(TextUtils.isEmpty(String.valueOf(editText_babyName.getText()))){
            NoticeDialog.newInstance("请填写宝宝的昵称").showIn(getFragmentManager());

        }else if(TextUtils.isEmpty(String.valueOf(editText_sim.getText()))){
            NoticeDialog.newInstance("请填写终端sim卡号").showIn(getFragmentManager());

        }else {
            return true;
        }
        return false;
    }

    private void uploadAvatar() {
        ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance("上传头像...");
        progressDialogFragment.setCancelListener(new AvatarCancelListener(this));
        progressDialogFragment.showDialog(getFragmentManager());
        requestCallback = new AvatarUploadCallback(this, progressDialogFragment);
        // BitmapToBytesFunc turns the bitmap into bytes on an io thread, and AvatarUploadAction
        // receives the result on the main thread.
        Observable.just(avatarBitmap)
                .flatMap(new BitmapToBytesFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AvatarUploadAction(this));
    }
}

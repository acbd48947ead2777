/*
 * Dialog that lets the user choose a photo source, album or camera. The choice goes to the
 * PhotoSourceListener given through setListener(), which must be set before either button is
 * tapped. The dialog then dismisses itself.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;

public class PhotoTypeSelectorFragment extends DialogFragment {
    private PhotoSourceListener listener;

    public void showIn(FragmentManager fragmentManager) {
        show(fragmentManager, null);
    }

    public void setListener(PhotoSourceListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.album)
    void takePhotoFromAlbum() {
        // The album choice maps to pickFromAlbum() and the camera choice to takePhoto().
        listener.pickFromAlbum();
        // Dismisses after the listener returns, so the listener runs while the dialog is still
        // showing.
        dismiss();
    }

    @OnClick(R.id.camera)
    void takePhotoFromCamera() {
        listener.takePhoto();
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Untitled transparent style, the same one the other dialogs here use.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_photo_type_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }
}

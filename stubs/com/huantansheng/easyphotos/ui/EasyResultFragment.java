// Stand-in part of EasyPhotos: a headless fragment that starts the picker activity and hands its
// answer to the app's SelectCallback.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class EasyResultFragment extends Fragment {

    private static final int REQUEST_CODE = 0x3e5;
    private static final String TAG = "EasyResultFragment";

    private Intent intent;
    private SelectCallback callback;

    public static void start(FragmentActivity activity, Intent intent, SelectCallback callback) {
        EasyResultFragment fragment = new EasyResultFragment();
        fragment.intent = intent;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            // isOriginal is always false here, whereas the library passes whether the user chose
            // the original-image option.
            callback.onResult(photos, false);
        } else {
            callback.onCancel();
        }
    }
}

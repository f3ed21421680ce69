/*
 * Plays a looping preview clip packaged in the app's raw resources, and sends a tap on the title
 * either to the customization chooser or to sign-in, depending on a stored login flag. Playback
 * follows two signals: the visibility hint and the fragment lifecycle. setUserVisibleHint starts
 * or stops the player at once, onResume restarts it only when the last hint was visible, and
 * onPause always stops it. The binding lives from onCreateView to onDestroyView, so both player
 * helpers check it for null before they touch the video view.
 */
package com.valrifen.cn.ui.customize;

import player.ProcessorHelper;
import player.VideoDataSource;

import app.common.ActivityNavigator;
import app.common.PreferenceHelper2;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valrifen.cn.R;
import com.valrifen.cn.databinding.FragmentCustomizeBinding;
import com.valrifen.cn.ui.RFSignInActivity;

public class CustomizeFragment extends Fragment {

    /**
     * Holds the last value passed to setUserVisibleHint and stays false until a hint arrives, so
     * onResume on its own never starts playback.
     */
    public boolean visibleToUser;

    public FragmentCustomizeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCustomizeBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // clip is read from the app's own resources.
        Uri uri = Uri.parse("android.resource://" + requireActivity().getPackageName() + "/" + R.raw.preview);
        VideoDataSource dataSourceTv = new VideoDataSource(uri);
        // Set before setUp, so the player receives a source that is already marked to loop.
        dataSourceTv.looping = true;
        binding.videoPlayer.setUp(dataSourceTv, 0);
        binding.videoPlayer.thumbImageView.setImageResource(R.drawable.previewz);
        binding.videoPlayer.setRawMediaInterface(new ProcessorHelper(binding.videoPlayer, requireActivity()));
        binding.titleText.setOnClickListener(this::onLoginClick);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding stops the fragment from holding a destroyed view, and playVideo and
        // stopVideo rely on this null to skip the player.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops even when the fragment is marked visible; onResume restarts playback if the hint
        // still says visible.
        stopVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser)
            playVideo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            playVideo();
        } else {
            stopVideo();
        }
    }

    private void playVideo() {
        // The visibility hint may arrive before the view exists; onResume starts playback later.
        if (binding != null) {
            binding.videoPlayer.startVideo();
        }
    }

    private void stopVideo() {
        if (binding != null) {
            binding.videoPlayer.onPause();
        }
    }

    private void onLoginClick(View view) {
        // A missing key reads as false, so a user with no stored flag is sent to sign-in.
        if (PreferenceHelper2.getPreferences("isLogin", false)) {
            CustomizeChooseActivity.start(requireActivity());
        } else {
            ActivityNavigator.intentActivity(requireActivity(), RFSignInActivity.class);
        }
    }
}

package com.valrifen.cn.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valrifen.cn.databinding.FragmentMoreBinding;

/**
 * Page 3 of MainActivity: the four photo tools. Each icon opens MoreDetailActivity with the tool's
 * title and mode (1 old-photo repair, 2 enhance, 3 change age, 4 colorize), which does the gating
 * (login, VIP or points) itself.
 */
public class MoreFragment extends Fragment {

    public FragmentMoreBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMoreBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.firstIcon.setOnClickListener(v -> MoreDetailActivity.start(requireActivity(), "老照片修复", 1));
        binding.secondIcon.setOnClickListener(v -> MoreDetailActivity.start(requireActivity(), "照片高清", 2));
        binding.thirdIcon.setOnClickListener(v -> MoreDetailActivity.start(requireActivity(), "照片变年龄", 3));
        binding.fourthIcon.setOnClickListener(v -> MoreDetailActivity.start(requireActivity(), "照片上色", 4));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}

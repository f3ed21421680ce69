/*
 * Fragment for a home screen that shows an image banner and a VIP contact button that hides itself
 * after five minutes. After the view is created, it builds a one-item banner list whose image key
 * "default" makes the adapter load the bundled app icon. The button appears when the login
 * preference and both config checks are true, or whenever a Boolean arrives on the bus event.
 * Banner autoplay follows onStart and onStop, and the binding lives only from onCreateView to
 * onDestroyView.
 */
package com.valrifen.cn.ui;

import app.common.AppConfig2;
import app.common.PreferenceHelper2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valrifen.cn.R;
import com.valrifen.cn.bean.RFBanner;
import com.valrifen.cn.databinding.RfFragmentHomeBinding;
import com.valrifen.cn.uitls.LiveDataBus;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class RFHomeFragment extends Fragment {

    /**
     * Non-null only while the view exists; onStart and onStop use it unchecked because they run
     * only while the view exists.
     */
    public RfFragmentHomeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent container; the fragment attaches the returned root itself.
        binding = RfFragmentHomeBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held, which is why the delayed hide
        // callbacks check it for null.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes banner autoplay while the fragment is visible; onStop pauses it.
        binding.bannerView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.bannerView.stop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initBanner();

        // 展示 VIP 入口
        if (PreferenceHelper2.getPreferences("isLogin", false)
                && AppConfig2.isOpenVip()
                && AppConfig2.isVipAvailable())
        {
            binding.vipButton.setVisibility(View.VISIBLE);
            // Delay is 5 × 60 × 1000 = 300000 ms.
            binding.vipButton.postDelayed(this::hideVipButton, 5 * 60 * 1000L);   // 5分钟
        }

        // Observing with the view lifecycle owner removes the observer when the view is destroyed;
        // each event shows the button again and posts another hide, while earlier pending hides
        // still run at their own times.
        LiveDataBus.get().with("EVENT_VIP_SUCCESSFUL", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.vipButton.setVisibility(View.VISIBLE);
                // Inside the anonymous Observer, this is the Observer, so its own hideVipButton
                // runs.
                binding.vipButton.postDelayed(this::hideVipButton, 5 * 60 * 1000L);   // 5分钟
            }

            private void hideVipButton() {
                if(binding != null) {
                    binding.vipButton.setVisibility(View.GONE);
                }
            }
        });

        // 联系客服
        binding.vipButton.setOnClickListener((v)->{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true"));
            startActivity(intent);
        });
    }

    /**
     * Null check because the posted callback can run after onDestroyView.
     */
    private void hideVipButton() {
        if (binding != null) {
            binding.vipButton.setVisibility(View.GONE);
        }
    }

    private void initBanner() {
        // A single local item; "default" is a marker matched in onBindView rather than an image
        // address.
        List<RFBanner> banners = new ArrayList<>();
        RFBanner banner = new RFBanner();
        banner.setApic("default");
        banner.setAtitle(getString(R.string.app_name));
        banners.add(banner);
        initBannerView(banners);
    }

    private void initBannerView(List<RFBanner> datas) {
        // A null or empty list leaves the banner with no adapter.
        if (datas != null && !datas.isEmpty()) {
            // The banner is also bound to the view lifecycle and given a circle indicator.
            binding.bannerView.setAdapter(new BannerImageAdapter<RFBanner>(datas) {
                @Override
                public void onBindView(BannerImageHolder holder, RFBanner data, int position,
                                       int size) {
                    // FIT_XY stretches the image to fill the item and ignores its aspect ratio.
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The "default" marker loads the app icon; any other value goes to Glide as
                    // the image source, and both get 30 px rounded corners.
                    if(data.getApic().equals("default")) {
                        Glide.with(holder.itemView)
                                .load(R.mipmap.app_icon)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                    } else {
                        Glide.with(holder.itemView)
                                .load(data.getApic())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                .into(holder.imageView);
                    }
                    // Set on every bind, so a reused holder's listener points at the current item.
                    holder.itemView.setOnClickListener(v -> {
                        openBannerLink(data, v);
                    });
                }

                private void openBannerLink(RFBanner banner, View view) {
                    // Only items with a non-empty web address open the in-app web page, with the
                    // title and url passed as extras.
                    if (!TextUtils.isEmpty(banner.getAwebUrl())) {
                        Intent intent=new Intent(requireActivity(), RFCommonWebActivity.class);
                        intent.putExtra("title",banner.getAtitle());
                        intent.putExtra("url",banner.getAwebUrl());
                        startActivity(intent);
                    }
                }
            }).addBannerLifecycleObserver(getViewLifecycleOwner())
                    .setIndicator(new CircleIndicator(getContext()));
        }
    }

}

/*
 * Runs the user account screen: binds click handlers for sign-in, membership, points, sharing,
 * support, documents and child mode, and draws login, VIP and point state. Data flows one way:
 * getInfo fetches user info from the server when logged in and saves it to preferences, then
 * initData redraws the views purely from stored preferences. The LOGIN and CHILD channels of the
 * LiveData bus, and returns from screens started with request code 1, trigger redraws. Helper
 * listener and observer classes reach the private handlers through the static invoke methods, and
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.valrifen.cn.ui;

import app.api.ApiFactory;
import app.common.UserConfig;
import app.common.ActivityNavigator;
import app.common.PreferenceHelper2;
import app.common.ToastHelper;
import app.common.AppPrefs;
import app.listeners.RFMeClickListener;
import app.listeners.RFMeObserver;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.StringBuilders;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.valrifen.cn.bean.Usern;
import com.valrifen.cn.databinding.RfActivityUserBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.customize.PointActivity;
import com.valrifen.cn.uitls.LiveDataBus;
import com.valrifen.cn.view.UploadMaterialPopup;
import com.valrifen.cn.R;

public class RFMeFragment extends Fragment {

    /**
     * Null before onCreateView and after onDestroyView; only setUserVisibleHint checks for this,
     * and every other method assumes a live view.
     */
    public RfActivityUserBinding binding;
    /**
     * Cached copy of the stored child-mode flag, refreshed by initData and
     * handleChildSwitchChanged and flipped by handleChildSwitchClick.
     */
    public boolean childSwitch;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is used by the VIP and points screens; the result code and data are
        // ignored, so any return from them refetches and redraws.
        if (requestCode == 1) {
            getInfo();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater rather than the one passed in, and does not
        // attach the view to the container.
        binding = RfActivityUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null; // Clear the reference to the binding
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound to the view lifecycle, so it stops delivering when the view is destroyed and
        // resubscribes on the next onViewCreated.
        LiveDataBus.get().with("LOGIN", Boolean.class).observe(getViewLifecycleOwner(), new RFMeObserver(this, 0));

        // setFlags replaces the paint's whole flag set, which also clears anti-aliasing, so the
        // next line turns it back on.
        binding.deleteAccountText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.deleteAccountText.getPaint().setAntiAlias(true);

        // Only ever made visible here; when the switch is off the view keeps whatever visibility
        // the layout gives it.
        if (UserConfig.isIdVerifySwitch()) {
            binding.uploadMaterialView.setVisibility(View.VISIBLE);
        }
        binding.uploadMaterialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the feedback, auth, avatar and VIP handlers: logged-out users are
                // sent to sign-in instead of the feature.
                if (!UserConfig.isLogin()) {
                    ActivityNavigator.intentActivity(getActivity(), RFSignInActivity.class);
                } else {
                    UploadMaterialPopup popup = new UploadMaterialPopup();
                    popup.show(getParentFragmentManager(), "UploadMaterialPopup");
                }
            }
        });

        binding.aboutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.start(requireActivity());
            }
        });

        binding.feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserConfig.isLogin()) {
                    ActivityNavigator.intentActivity(getActivity(), RFSignInActivity.class);
                } else {
                    ActivityNavigator.intentActivity(getActivity(), FeedBackActivity.class);
                }
            }
        });

        binding.authView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserConfig.isLogin()) {
                    ActivityNavigator.intentActivity(getActivity(), RFSignInActivity.class);
                } else {
                    ActivityNavigator.intentActivity(getActivity(), AuthActivity.class);
                }
            }
        });

        // Returning true consumes the long press, so the click handler below does not also fire
        // and open the link.
        binding.customerServiceView.setOnLongClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("label", "4001234567"));
            ToastHelper.showToast("电话号码已复制");
            return true;
        });

        binding.customerServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://wpa1.qq.com/YOUR_WPA_KEY?_type=wpa&qidian=true"));
                startActivity(intent);
            }
        });

        binding.userAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.intentActivity(getActivity(), RFUserAgreementActivity.class);
            }
        });

        binding.privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.intentActivity(getActivity(), RFPolicyActivity.class);
            }
        });

        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Has no effect when logged in; the avatar only serves as a shortcut to sign-in.
                if (!UserConfig.isLogin()) {
                    ActivityNavigator.intentActivity(getActivity(), RFSignInActivity.class);
                }
            }
        });

        binding.logoutText.setOnClickListener(new LogoutClickListener(this));

        binding.vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four outcomes: logged out opens sign-in; no VIP opens the VIP screen plainly;
                // VIP without SVIP opens it with isSvip set; SVIP opens it with isSvip only when
                // super VIP is not available, and otherwise the click does nothing. Each screen is
                // started with request code 1, so returning refreshes the info.
                if (!UserConfig.isLogin()) {
                    ActivityNavigator.intentActivity(getActivity(), RFSignInActivity.class);
                } else {
                    if (UserConfig.isVipAvailable()) {
                        if (UserConfig.isSVip()) {
                            if (!UserConfig.isSuperVipAvailable()) {
                                Intent intent = new Intent(requireActivity(), VipActivity.class);
                                intent.putExtra("isSvip", true);
                                startActivityForResult(intent, 1);
                            }
                        } else {
                            Intent intent = new Intent(requireActivity(), VipActivity.class);
                            intent.putExtra("isSvip", true);
                            startActivityForResult(intent, 1);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), VipActivity.class);
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });

        binding.vipCenterView.setOnClickListener(new RFMeClickListener(this, 2));
        binding.pointView.setOnClickListener(new RFMeClickListener(this, 4));

        LiveDataBus.get().with("CHILD", String.class).observe(getViewLifecycleOwner(), new RFMeObserver(this, 1));

        binding.shareView.setOnClickListener(new RFMeClickListener(this, 3));
        binding.childSwitchImage.setOnClickListener(new RFMeClickListener(this, 0));

        // The visibility hint defaults to true, so a fragment not hosted by a pager loads here; a
        // pager that hides it defers loading to setUserVisibleHint.
        if (getUserVisibleHint()) {
            getInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view is created or after it is destroyed, so the binding
        // check keeps getInfo from touching views that do not exist.
        if (isVisibleToUser && binding != null) {
            getInfo();
        }
    }

    /**
     * When logged in, initData runs only after the server reply has been saved; when logged out,
     * it redraws immediately from whatever is stored.
     */
    public void getInfo() {
        if (UserConfig.isLogin()) {
            getUserInfo();
        } else {
            initData();
        }
    }

    private void getUserInfo() {
        // getViewLifecycleOwner throws if there is no view, so this must only be called while the
        // view exists, which getInfo's callers ensure.
        ApiFactory.getLoginApi().getUserInfo().observe(getViewLifecycleOwner(),
                new BaseObserver<>(new BaseObserverCallBack<ApiResponse<Usern.UserInfoDTO>>() {
                    @Override
                    public void onSuccess(ApiResponse<Usern.UserInfoDTO> response) {
                        // A missing response or payload leaves the stored values and the screen as
                        // they were, with no redraw.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        Usern.UserInfoDTO dto = response.getData();
                        // Everything is written to storage first because initData reads it back
                        // from there, not from the response.
                        AppPrefs.setLevel(dto.vipLevel);
                        AppPrefs.setNickname(dto.getNickname());
                        AppPrefs.setHeadimgurl(dto.getAvatar());
                        AppPrefs.setPoint(dto.getRemainNum());
                        UserConfig.setMemberStatus(dto.getMemberStatus());
                        UserConfig.setMemberTime(dto.getMemberExpireTimeStr());
                        initData();
                    }
                }));
    }

    /**
     * Rebuilds the screen from preferences alone, with no network call, so it is safe to call
     * repeatedly and is shared by the login, logout, delete and refresh paths.
     */
    private void initData() {
        childSwitch = AppPrefs.isChildSwitch();
        binding.vipTag.setVisibility(View.GONE);
        // Login state here comes from the "isLogin" preference, while the click handlers ask
        // UserConfig.isLogin().
        if (PreferenceHelper2.getPreferences("isLogin", false)) {
            binding.deleteAccountText.setVisibility(View.VISIBLE);
            binding.logoutText.setVisibility(View.VISIBLE);
            // Reattached on every logged-in redraw; a new listener replaces the previous one.
            binding.deleteAccountText.setOnClickListener(new DeleteAccountClickListener(this));
            binding.idText.setText(StringBuilders.of("ID:").append(AppPrefs.getOpenId()).toString());
            binding.idText.setVisibility(View.VISIBLE);
            binding.copyIdButton.setVisibility(View.VISIBLE);
        } else {
            binding.deleteAccountText.setVisibility(View.INVISIBLE);
            binding.logoutText.setVisibility(View.INVISIBLE);
            binding.idText.setVisibility(View.GONE);
            binding.copyIdButton.setVisibility(View.GONE);
        }
        // Set in both branches, although the button is hidden when logged out.
        binding.copyIdButton.setOnClickListener(new RFMeClickListener(this, 1));

        // Appending an empty string turns the value into text, so setText does not treat a number
        // as a resource id.
        binding.pointText.setText(AppPrefs.getPoint() + "");

        binding.vipButton.setVisibility(View.VISIBLE);
        // Status 1 takes the member branch; any other value, including the default 0, shows the
        // offer to join.
        if (PreferenceHelper2.getPreferences("memberStatus", 0) == 1) {
            // The last eight characters are cut off and the suffix for "expires" is appended; a
            // 19-character value keeps its first 11 characters. With eight characters or fewer,
            // the expiry text keeps its previous visibility and text.
            if (PreferenceHelper2.getPreferences("expireTime", "").length() > 8) {
                binding.expireText.setVisibility(View.VISIBLE);
                binding.expireText.setText(PreferenceHelper2.getPreferences("expireTime", "").substring(0, PreferenceHelper2.getPreferences("expireTime", "").length() - 8) + "到期");
            }
            binding.vipLevelText.setBackgroundResource(R.mipmap.ic_vip_level);

            // Replaces the expiry text with "permanent member" but does not make it visible, so it
            // stays hidden if the length check above did not show it.
            if (UserConfig.isSuperVipAvailable()) {
                binding.expireText.setText("永久会员");
            }

            // SVIP shows a renew button that is hidden for super VIP; plain VIP shows an
            // upgrade-to-SVIP button instead.
            if (UserConfig.isSVip()) {
                binding.vipLevelText.setText("SVIP");
                binding.vipButton.setText("马上续费");

                if (UserConfig.isSuperVipAvailable()) {
                    binding.vipButton.setVisibility(View.GONE);
                }
            } else {
                binding.vipLevelText.setText("VIP");
                binding.vipButton.setText("升级SVIP");
            }
        } else {
            // Clears the expiry text as well as hiding it, so a later member redraw with a short
            // expiry value does not reveal stale text.
            binding.expireText.setVisibility(View.GONE);
            binding.expireText.setText("");
            binding.vipLevelText.setText("开通会员，享受特权");
            binding.vipButton.setVisibility(View.VISIBLE);
            binding.vipButton.setText("开通会员");
            binding.vipLevelText.setBackgroundResource(R.color.translucent_background);
        }

        // Empty or failing avatar URLs fall back to the default avatar, which is also shown while
        // loading; the image is cropped to a circle.
        Glide.with(this).load(PreferenceHelper2.getPreferences("headimgurl", "")).skipMemoryCache(false).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(binding.avatarImage);
        binding.nicknameText.setText(PreferenceHelper2.getPreferences("NICKNAME", getString(R.string.default_nickname)));
    }

    private void handleChildSwitchClick(View v) {
        // Without a password, a password must be set first; when child mode is already on, turning
        // it off goes through the password check screen; only turning it on happens directly here.
        if (TextUtils.isEmpty(AppPrefs.getPwd())) {
            SetPwdActivity.start(requireActivity());
        } else if (AppPrefs.isChildSwitch()) {
            VerifyPwdActivity.start(requireActivity());
        } else {
            // This branch only runs when the stored flag is off, so with the field in sync this
            // switches child mode on and saves it before telling the host activity to hide its
            // home content.
            childSwitch = !childSwitch;
            if (childSwitch) {
                binding.childSwitchImage.setImageResource(R.mipmap.rf_toggle_open);
            } else {
                binding.childSwitchImage.setImageResource(R.mipmap.rf_toggle_closed);
            }
            AppPrefs.setChildSwitch(childSwitch);
            ((MainActivity) requireActivity()).hideHome();
        }
    }

    private void copyOpenId(View v) {
        copyText(AppPrefs.getOpenId());
    }

    private void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only a description of the clip; the pasted content is the text alone.
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(requireActivity(), "已将内容复制到剪贴板", Toast.LENGTH_LONG).show();
    }

    /**
     * The flag is ignored; the screen is redrawn from storage either way.
     */
    private void handleLoginChanged(Boolean isLogin) {
        initData();
    }

    private void handleVipCenterClick(View v) {
        ActivityNavigator.intentActivity(getActivity(), VIPCenterActivity.class);
    }

    private void handleShareClick(View v) {
        Intent textIntent = new Intent();
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // Shares a fixed store link as plain text through the system chooser, with the app name as
        // subject and chooser title.
        textIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=com.valrifen.cn&info=YOUR_APP_INFO");
        startActivity(Intent.createChooser(textIntent, getString(R.string.app_name)));
    }

    /**
     * The value is ignored; the stored flag is reread so the toggle image matches storage after a
     * change made elsewhere.
     */
    private void handleChildSwitchChanged(String value) {
        childSwitch = AppPrefs.isChildSwitch();
        if (childSwitch) {
            binding.childSwitchImage.setImageResource(R.mipmap.rf_toggle_open);
        } else {
            binding.childSwitchImage.setImageResource(R.mipmap.rf_toggle_closed);
        }
    }

    private void handlePointClick(View v) {
        // Uses request code 1 so that returning from the points screen refreshes the balance
        // through onActivityResult.
        startActivityForResult(new Intent(getActivity(), PointActivity.class), 1);
    }

    private void deleteAccount() {
        // Uses the fragment itself, not its view, as lifecycle owner, unlike getUserInfo; the
        // success callback still touches binding.
        ApiFactory.getLoginApi().delAccount().observe(this,
                new BaseObserver<>(new BaseObserverCallBack<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // Same clear-and-redraw sequence as logout, but the local reset happens
                        // only after the server reports success, and the delete text ends GONE
                        // rather than INVISIBLE.
                        UserConfig.clear();
                        AppPrefs.clear();
                        UserConfig.setLoginState(false);
                        initData();
                        binding.deleteAccountText.setVisibility(View.GONE);
                    }
                }));
    }

    // Entry points used by the listener and observer classes
    public static void invokeDeleteAccount(RFMeFragment fragment) {
        // Only starts the request; nothing local changes until the success callback runs.
        fragment.deleteAccount();
    }

    /**
     * Used by the logout listener after it has cleared stored login data.
     */
    public static void invokeInitData(RFMeFragment fragment) {
        fragment.initData();
    }

    public static void invokeChildSwitchClick(RFMeFragment fragment, View view) {
        fragment.handleChildSwitchClick(view);
    }

    public static void invokeChildSwitchChanged(RFMeFragment fragment, String value) {
        fragment.handleChildSwitchChanged(value);
    }

    /**
     * The flag is passed through but ignored by the handler.
     */
    public static void invokeLoginChanged(RFMeFragment fragment, Boolean isLogin) {
        fragment.handleLoginChanged(isLogin);
    }

    public static void invokeCopyOpenId(RFMeFragment fragment, View view) {
        fragment.copyOpenId(view);
    }

    public static void invokePointClick(RFMeFragment fragment, View view) {
        fragment.handlePointClick(view);
    }

    public static void invokeVipCenterClick(RFMeFragment fragment, View view) {
        fragment.handleVipCenterClick(view);
    }

    public static void invokeShareClick(RFMeFragment fragment, View view) {
        fragment.handleShareClick(view);
    }
}

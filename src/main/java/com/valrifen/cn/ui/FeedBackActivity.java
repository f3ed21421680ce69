/*
 * Collects a user's feedback (a type chosen from a four-item picker, free text and a contact),
 * posts it through the login API and closes the screen on success. onCreate must inflate the
 * binding before init wires the back, type and submit clicks, because every handler reads binding.
 * The picker stores its choice in feedbackType, which submitFeedback checks along with both text
 * fields before it shows a loading dialog and sends the request.
 */
package com.valrifen.cn.ui;

import app.api.ApiFactory;

import app.common.ToastHelper;

import app.picker.PickerDialog;
import app.pickerbuilder.PickerDialogBuilder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.databinding.ActivityFeedbackBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

    public ActivityFeedbackBinding binding;
    /**
     * Stays 0 until a picker choice is made; onTypeSelected stores the picker index plus one,
     * following the order of the picker list.
     */
    public int feedbackType = 0; // 0: 未选择，1: BUG，2: 建议，3: 投诉，4: 举报

    private void init() {
        binding.backImage.setOnClickListener(view -> onViewClicked());
        binding.contactLayout.setOnClickListener(this::showTypePicker);
        binding.submitText.setOnClickListener(this::submitFeedback);
    }

    public void onViewClicked() {
        finish();
    }

    public void showTypePicker(View view) {
        // 创建选项列表
        List<String> typeList = new ArrayList<>();
        typeList.add("BUG");
        typeList.add("建议");
        typeList.add("投诉");
        typeList.add("举报");

        // 创建选择器
        PickerDialog pickerView = new PickerDialogBuilder(this,
                (options1, options2, options3, v) -> onTypeSelected(typeList, options1, options2, options3, v))
                .setTitleText("反馈类型")
                .build();

        // 设置选择器内容
        pickerView.setPicker(typeList);
        // 显示选择器
        pickerView.show();
    }

    /**
     * Only the first index is used. Picking the fourth item (index 3) gives feedbackType 4 and
     * shows that label in typeText.
     */
    private void onTypeSelected(List<String> typeList, int position, int id, int option2, View v) {
        // 设置反馈类型
        feedbackType = position + 1;
        // 最新选择的类型
        String selectedType = typeList.get(position);
        // 显示选择的类型
        binding.typeText.setText(selectedType);

    }

    /**
     * Checks run in the order type, content, contact, and the first that fails shows a toast and
     * returns before any request. Whitespace-only text is not empty to TextUtils.isEmpty, so it
     * passes.
     */
    public void submitFeedback(View view) {
        String content = binding.contentEditText.getText().toString();

        // 检查反馈类型是否选择
        if (feedbackType == 0) {
            ToastHelper.showToast("请先选择反馈类型");
            return;
        }

        // 检查内容是否填写
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }

        String linkInfo = binding.contactEditText.getText().toString();
        if (TextUtils.isEmpty(linkInfo)) {
            showToast("请输入联系方式");
            return;
        }
        showLoadingDialog("反馈中...");
        HashMap<String, String> param = new HashMap<>();
        param.put("contact", linkInfo);
        param.put("feedbackContent", content);
        // The type is sent as its decimal string, e.g. "2".
        param.put("feedbackType", feedbackType + "");
        // The request's LiveData is observed with this activity as lifecycle owner, so the
        // callbacks stop once it is destroyed.
        ApiFactory.getLoginApi().feedBack(param).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                showToast(msg);
            }

            @Override
            public void onFinish() {
                // Closes the loading dialog opened before the request.
                dismissDialog();
                super.onFinish();
            }

            @Override
            public void onSuccess(ApiResponse response) {
                showToast("反馈成功");
                finish();
            }
        }));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

}

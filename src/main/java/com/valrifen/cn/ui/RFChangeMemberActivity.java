/*
 * Lets the user spend points on one of a list of redemption rules. onCreate builds the list, then
 * fetches the user's points balance and the rule list as two separate requests. Tapping a rule
 * posts a redemption with the rule id and the stored "soleMark" value; on success the balance is
 * fetched again. If the rule list fails to load, the screen closes.
 */
package com.valrifen.cn.ui;

import app.common.PreferenceHelper2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrifen.cn.R;
import com.valrifen.cn.base.BaseActivity;
import com.valrifen.cn.bean.RFIntegralRuleBean;
import com.valrifen.cn.bean.RFUserIntegral;
import com.valrifen.cn.databinding.RfActivityChangeMemberBinding;
import com.valrifen.cn.http.livedata.ApiResponse;
import com.valrifen.cn.http.livedata.BaseObserver;
import com.valrifen.cn.http.livedata.BaseObserverCallBack;
import com.valrifen.cn.ui.adapter.YHRuleListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiFactory;

public class RFChangeMemberActivity extends BaseActivity {
    public RfActivityChangeMemberBinding binding;
    public YHRuleListAdapter ruleAdapter;
    /**
     * The same instance is passed to the adapter constructor and again to setList after each load.
     */
    public ArrayList<RFIntegralRuleBean> ruleList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RfActivityChangeMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        // The two requests are independent; only getConvertRule shows the loading dialog, so the
        // balance can arrive before or after the rules.
        getIntegralRecords();
        getConvertRule();
    }

    private void getConvertRule() {
        showLoadingDialog(getString(R.string.rf_toast_loading));
        HashMap<String, String> map = new HashMap<>();
        ApiFactory.getLoginApi().getConvertRule(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<List<RFIntegralRuleBean>>>() {
            @Override
            public void onSuccess(ApiResponse<List<RFIntegralRuleBean>> data) {
                dismissDialog();
                // Cleared before the null check, so null data empties the list in memory without
                // calling setList on the adapter.
                ruleList.clear();
                if (data.getData() != null) {
                    ruleList.addAll(data.getData());
                    ruleAdapter.setList(ruleList);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                showToast(errorMsg);
                dismissDialog();
                // The activity closes after the toast, so a failed rule load leaves nothing to
                // redeem.
                finish();
            }
        }));
    }

    private void init() {
        ruleAdapter = new YHRuleListAdapter(this, ruleList);
        ruleAdapter.setOnRuleItemClickListener(new YHRuleListAdapter.RuleItemClickListener() {
            @Override
            public void onItemClick(RFIntegralRuleBean item) {
                updateIntegral(item.getId());
            }
        });
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(ruleAdapter);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void getIntegralRecords() {
        HashMap<String, String> map = new HashMap<>();
        // The server's openId comes from the "soleMark" preference, with an empty string if it is
        // missing.
        map.put("openId", PreferenceHelper2.getPreferences("soleMark", ""));
        ApiFactory.getLoginApi().getUserIntegral(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<RFUserIntegral>>() {
            @Override
            public void onSuccess(ApiResponse<RFUserIntegral> data) {
                // When the response is null or not successful, the balance text keeps its previous
                // value.
                if (data != null && data.isSuccess()) {
                    binding.integralText.setText(data.getData().getIntegral() + "");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                showToast(errorMsg);
            }
        }));

    }

    private void updateIntegral(String itemId) {
        showLoadingDialog(getString(R.string.rf_toast_loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("soleMark", PreferenceHelper2.getPreferences("soleMark", ""));//用户ID
        map.put("stype", "3");
        map.put("srId", itemId);
        // The same "soleMark" value is sent twice, under "soleMark" and under "capiSignParam".
        map.put("capiSignParam", PreferenceHelper2.getPreferences("soleMark", ""));
        ApiFactory.getLoginApi().integral(map).observe(this, new BaseObserver<>(new BaseObserverCallBack<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<String> data) {
                dismissDialog();
                showToast(data.getMsg());
                getUserInfo();
                // Fetches the balance again so the text shows the points left after this
                // redemption.
                getIntegralRecords();
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                showToast(errorMsg);
                dismissDialog();
            }
        }));
    }

    private void getUserInfo() {

    }

}

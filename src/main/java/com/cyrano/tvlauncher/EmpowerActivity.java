/*
 * Shows the VIP status and drives card activation and purchase against the server. Every request
 * is a POST through the shared Volley queue, carrying the mode stored under Constant.ue and the
 * key constants. Replies reach one of the two handleResponse methods, which check the code through
 * replyOf and post numbered messages to EmpowerHandler for the UI. A purchase runs plans, then
 * order, then a payment query repeated every 3 s until paid, after which message 8 is posted and
 * requestState moves from 0 to 1 to 2. Failures at any step set errorMessage and post 5.
 */
package com.cyrano.tvlauncher;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.ikumiao.xlm.R;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIP status, card activation and purchase. Server replies come back through EmpowerHandler.
 */
public class EmpowerActivity extends BaseActivity {

    SharedPreferences sharedPreferences;
    EmpowerHandler handler;
    TextView vipStatusText;
    View renewLayout;
    Button renewButton;
    EditText inputEdit;
    AlertDialog dialog;
    /**
     * Parsed from the stored "vip" string, the same value that handleResponse compares with
     * currentTimeMillis / 1000.
     */
    long vipTime;
    /** user id from the user info, sent as "oid" by the order query */
    String userId;
    /** pay address of the last order, shown by message 3 */
    String pendingData;
    String errorMessage;
    String payName;
    /** 0 waiting for payment, 1 paid (user info being reloaded), 2 done */
    int requestState;
    String[] ids;
    String[] names;
    String selectedValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empower);
        sharedPreferences = PrefUtil.prefs(this);
        handler = new EmpowerHandler(this);
        vipStatusText = (TextView) findViewById(R.id.tv_vip_status);
        renewLayout = findViewById(R.id.ll_renew);
        renewButton = (Button) findViewById(R.id.btn_renew);
        inputEdit = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.btn_submit).setOnClickListener(new EmpowerSubmitListener(this));
        renewButton.setOnClickListener(new EmpowerActionClickListener(this));
        refreshView();
        // The same message 8 is posted again after a successful activation and after a paid query.
        handler.sendEmptyMessage(8);
    }

    @Override
    protected void onDestroy() {
        // Drops every pending message, including a delayed payment query (6), so none reaches a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Shows the stored VIP time: lifetime (1) or expiry date / expired (2). */
    void refreshView() {
        String vip = sharedPreferences.getString("vip", "");
        // "999999999" marks a lifetime VIP: message 1 is posted and the renew layout stays hidden.
        if (vip.equals("999999999")) {
            handler.sendEmptyMessage(1);
            return;
        }
        // Any other stored value must be a number; an empty or missing "vip" makes parseLong throw
        // NumberFormatException.
        vipTime = Long.parseLong(vip);
        renewLayout.setVisibility(View.VISIBLE);
        renewButton.setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(2);
    }

    private int mode() {
        // The mode passed to every request, read from the setting under Constant.ue, with 1 when
        // it is unset.
        return PrefUtil.get(this, Constant.ue, 1);
    }

    private void send(Request<?> request) {
        MyApplication.getRequestQueue(this).add(request);
    }

    void reloadUserInfo() {
        send(new EmpowerRequest3(this, Request.Method.POST, Api.url(this, "user_info"), new EmpowerResponseListener(this, "info"), new EmpowerErrorListener5(this),
                mode(), Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
    }

    void submitCode(String account, String code) {
        send(new SignedStringRequest4(this, Request.Method.POST, Api.url(this, "vip_activate"), new EmpowerResponseListener(this, "card"), new EmpowerErrorListener5(this),
                account, code, mode(), Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
    }

    /** The purchase button: asks for the plans, then shows them in the option dialog. */
    void handleActionClick() {
        send(new EmpowerRequest2(this, Request.Method.POST, Api.url(this, "vip_plans"), new EmpowerResponseListener2(this), new EmpowerErrorListener5(this),
                mode(), Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
    }

    void startPayment(String order, String way, String gid, String account, String name) {
        // Kept as the title of the payment dialog that showPayment opens when the order reply
        // arrives.
        payName = name;
        send(new EmpowerSignedRequest(this, Request.Method.POST, Api.url(this, "vip_order"), new EmpowerResponseListener(this, "order"), new EmpowerErrorListener5(this),
                order, account, way, gid, mode(), Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
    }

    void startQuery() {
        send(new EmpowerRequest(this, Request.Method.POST, Api.url(this, "vip_query"), new EmpowerResponseListener(this, "query"), new EmpowerErrorListener5(this),
                mode(), Constant.MODE1_KEY, Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
    }

    /** Message 3: the order's pay address; then the payment is queried (6). */
    void showPayment(String url) {
        new AlertDialog.Builder(this).setTitle(payName).setMessage(getString(R.string.empower_scan_pay) + "\n" + url).show();
        // Starts the first payment query at once; later ones are re-posted every 3000 ms by
        // handleResponse.
        handler.sendEmptyMessage(6);
    }

    void onRequestError(VolleyError error) {
        errorMessage = getString(R.string.request_failure);
        handler.sendEmptyMessage(5);
    }

    /** The reply as JSON when its code is 200; otherwise its reason is toasted (5) and null returned. */
    private JSONObject replyOf(String s) {
        try {
            JSONObject json = new JSONObject(s);
            if (json.optInt("code") == 200) {
                return json;
            }
            errorMessage = json.optString("msg");
        } catch (JSONException e) {
            errorMessage = getString(R.string.request_failure);
        }
        handler.sendEmptyMessage(5);
        return null;
    }

    /** The plan list: the option dialog (EmpowerChoiceDialogListener → startPayment). */
    void handleResponse(String s) {
        JSONObject json = replyOf(s);
        if (json == null) {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        // ids and names are parallel arrays, so item i chosen in the dialog corresponds to the gid
        // in ids[i].
        JSONArray list = data.optJSONArray("list");
        ids = new String[list.length()];
        names = new String[list.length()];
        for (int i = 0; i < list.length(); i++) {
            ids[i] = list.optJSONObject(i).optString("gid");
            names[i] = list.optJSONObject(i).optString("name");
        }
        dialog = new AlertDialog.Builder(this).setTitle(R.string.empower_buy).setItems(names,
                new EmpowerChoiceDialogListener(this, "VIP", System.currentTimeMillis(), data.optString("way"), sharedPreferences.getString("userName", null))).show();
    }

    /** key: info (user info), card (activation), order, query (payment state). */
    void handleResponse(String s, String key) {
        JSONObject json = replyOf(s);
        if (json == null) {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        if (key.equals("info")) {
            userId = data.optString("id");
            String vip = data.optString("vip");
            // apply updates the in-memory preferences at once, so message 4 posted next already
            // sees the new vip and fen.
            sharedPreferences.edit().putString("vip", vip).putString("fen", data.optString("fen")).apply();
            handler.sendEmptyMessage(4);
            // Only the reload that follows a paid query (state 1) checks expiry, and moving to 2
            // makes later reloads skip it.
            if (requestState == 1) {
                requestState = 2;
                // Lifetime is skipped before parsing. Otherwise, a time still in the past, for
                // example a stored 1000 with the clock at 2000 s, posts 7.
                if (!vip.equals("999999999") && System.currentTimeMillis() / 1000L > Long.parseLong(vip)) {
                    handler.sendEmptyMessage(7);
                }
            }
        } else if (key.equals("card")) {
            handler.sendEmptyMessage(8);
        } else if (key.equals("order")) {
            // A new order resets the state to waiting for payment before its pay address is shown.
            requestState = 0;
            pendingData = data.optString("url");
            handler.sendEmptyMessage(3);
        } else if (data.optInt("paid") == 1) {
            requestState = 1;
            handler.sendEmptyMessage(8);
        } else {
            // Polling stops only when paid is 1, when a reply fails, or when onDestroy clears the
            // handler.
            handler.sendEmptyMessageDelayed(6, 3000);
        }
    }
}

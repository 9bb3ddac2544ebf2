package com.cyrano.tvlauncher;

import com.android.volley.Response;

// 类HomeResponseListener2实现了Volley框架中的Response.Listener接口
// 它用于处理网络请求成功后的响应数据
class HomeResponseListener2 implements Response.Listener<String> {
    // 持有对HomeActivity的引用
    final HomeActivity activity;

    // 构造函数，用于初始化HomeResponseListener2对象
    HomeResponseListener2(HomeActivity homeActivity) {
        // 将传入的homeActivity参数赋值给类的成员变量activity
        this.activity = homeActivity;
    }

    // 当网络请求成功返回响应时，此方法被调用
    // @param response 响应的原始字符串内容
    @Override
    public void onResponse(String response) {
        // 调用HomeActivity的handleResponse方法来处理返回的字符串数据
        this.activity.handleResponse(response);
    }
}

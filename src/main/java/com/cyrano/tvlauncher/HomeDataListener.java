package com.cyrano.tvlauncher;

import com.android.volley.Response;

// 首页数据请求成功的回调监听器
// 当从服务器成功获取数据时，此类的onResponse方法将被调用
class HomeDataListener implements Response.Listener<String> {

    // 持有对HomeActivity的引用，以便在其中处理数据
    final HomeActivity activity;

    // 构造函数，用于初始化HomeDataListener对象
    // @param homeActivity HomeActivity的实例，用于处理返回的数据
    HomeDataListener(HomeActivity homeActivity) {
        // 将传入的homeActivity参数赋值给成员变量activity
        this.activity = homeActivity;
    }

    // 当网络请求成功返回数据时，此方法被调用
    // @param response 从服务器返回的字符串数据
    @Override
    public void onResponse(String response) {
        // 调用HomeActivity的handleDataResponse方法来处理返回的数据
        this.activity.handleDataResponse(response);
    }
}

/*
 * Forwards each string response to the host's parseResponse along with the position fixed at
 * construction, so one listener serves one slot.
 */
package com.cyrano.tvlauncher.net;

import com.android.volley.Response;

class ResponseStringListener implements Response.Listener<String> {
    final int position;
    final AccountActivity fragment;

    ResponseStringListener(AccountActivity accountActivity, int position) {
        fragment = accountActivity;
        this.position = position;
    }

    @Override
    public void onResponse(String response) {
        fragment.parseResponse(response, position);
    }
}

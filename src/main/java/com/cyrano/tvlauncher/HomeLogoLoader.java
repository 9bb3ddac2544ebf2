/*
 * Downloads an image from imageUrl and stores the decoded bitmap in the activity's logoBitmap
 * field. The request carries an Authorization header built by encrypting the saved "Authorization"
 * preference with CipherUtil and Constant.d. Failures are printed and swallowed, so callers can
 * only see whether logoBitmap changed.
 */
package com.cyrano.tvlauncher;

import android.graphics.BitmapFactory;

import com.cyrano.tvlauncher.utils.CipherUtil;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class HomeLogoLoader implements Runnable {
    final HomeActivity activity;
    final String imageUrl;

    HomeLogoLoader(HomeActivity homeActivity, String imageUrl) {
        this.activity = homeActivity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        URL url;
        try {
            url = new URL(this.imageUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
        }
        // A malformed URL ends the run without touching logoBitmap.
        if (url == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            String authHeader = PrefUtil.get(this.activity, "Authorization", "");
            String encoded = CipherUtil.encrypt(authHeader, Constant.d);
            connection.setRequestProperty("Authorization", encoded);
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, so a bad image response sets
            // logoBitmap to null rather than keeping the previous bitmap.
            this.activity.logoBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

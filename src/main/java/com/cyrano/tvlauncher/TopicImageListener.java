/*
 * Blurs the topic background once an image load ends. On completion, cancellation and failure
 * alike, it takes whatever drawable the activity's image view currently holds, converts it to a
 * bitmap, passes it to BlurUtil.blur with 60 and sets the result back. Nothing happens when the
 * view has no drawable or when loading starts.
 */
package com.cyrano.tvlauncher;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.cyrano.tvlauncher.utils.BitmapUtil;
import com.cyrano.tvlauncher.view.BlurUtil;

class TopicImageListener implements ImageLoadingListener {
    private final TopicActivity activity;

    TopicImageListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        Drawable drawable = activity.imageView.getDrawable();

        if (drawable != null) {
            Bitmap bitmap = BlurUtil.blur(BitmapUtil.toBitmap(drawable), 60);
            activity.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The loadedImage argument is ignored; the view's current drawable is blurred instead, so
        // the result depends on what the loader has already set on the view.
        Drawable drawable = activity.imageView.getDrawable();
        if (drawable != null) {
            Bitmap bitmap = BlurUtil.blur(BitmapUtil.toBitmap(drawable), 60);
            activity.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        Drawable drawable = activity.imageView.getDrawable();
        if (drawable != null) {
            Bitmap bitmap = BlurUtil.blur(BitmapUtil.toBitmap(drawable), 60);
            activity.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}

/*
 * Reveals the topic caption once an image load ends. On completion, cancellation or failure, if
 * the topic image view holds a drawable, the stored text is set on the text view and made visible;
 * without a drawable the text view is left as it is.
 */
package com.cyrano.tvlauncher;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

class TopicTextImageListener implements ImageLoadingListener {
    private final TopicActivity activity;
    /**
     * Captured at construction, so each load shows the caption this listener was created with.
     */
    private final String text;

    TopicTextImageListener(TopicActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

        if(activity.topicImageView.getDrawable()!=null){
            activity.textView.setText(text);
            activity.textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        if(activity.topicImageView.getDrawable()!=null){
            activity.textView.setText(text);
            activity.textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if(activity.topicImageView.getDrawable()!=null){
            activity.textView.setText(text);
            activity.textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}

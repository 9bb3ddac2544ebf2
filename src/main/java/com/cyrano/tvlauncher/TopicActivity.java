/*
 * Loads the topic types with a POST parsed into VodTypeInfo. For a chosen list index, it requests
 * that topic with a signed POST that adds the type's id to the URL. handleTopicResponse loads the
 * same picture twice through the shared image loader: into the background view with
 * TopicImageListener, and into the front view with the intro text handed to
 * TopicTextImageListener. typeList must be filled by the type reply before showTopic runs, since
 * it indexes into it. Non-200 codes go straight to TopicHandler as the message id.
 */
package com.cyrano.tvlauncher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.cyrano.tvlauncher.adapter.TopicTypeAdapter;
import com.cyrano.tvlauncher.application.MyApplication;
import com.cyrano.tvlauncher.utils.Constant;
import com.cyrano.tvlauncher.utils.PrefUtil;
import com.cyrano.tvlauncher.vod.VodTypeActivity;
import com.cyrano.tvlauncher.vod.domain.VodTypeInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

import java.util.ArrayList;

import cn.ikumiao.xlm.R;

/**
 * Topics: the list of topic types; choosing one shows its picture and caption over a blurred
 * copy of the picture.
 */
public class TopicActivity extends BaseActivity {

	TopicHandler handler = new TopicHandler(this);
	SharedPreferences prefs;
	ListView listView;
	ArrayList<VodTypeInfo.Type> typeList;
	TopicTypeAdapter adapter;
	/** The blurred background. */
	ImageView imageView;
	ImageView topicImageView;
	TextView textView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic);
		prefs = PrefUtil.prefs(this);
		listView = (ListView) findViewById(R.id.topic_list);
		imageView = (ImageView) findViewById(R.id.topic_bg);
		topicImageView = (ImageView) findViewById(R.id.topic_image);
		textView = (TextView) findViewById(R.id.topic_text);
		listView.setOnItemClickListener(new TopicItemClickListener(this));
		MyApplication.getRequestQueue(this).add(new TopicVodRequest(this, Request.Method.POST,
				Api.url(this, "topic_type"), VodTypeInfo.class, new TopicTypeResponseListener(this),
				new TopicErrorListener(this)));
	}

	/** Asks for the content of the type at index. */
	void showTopic(int index) {
		// index is a list position that must lie within typeList. The id sent is the type's own
		// id.
		int id = typeList.get(index).getId();
		// The id is appended as a query parameter after Api.url's result, and the listener is
		// given the same id.
		MyApplication.getRequestQueue(this).add(new TopicRequest(this, Request.Method.POST,
				Api.url(this, "topic") + "&id=" + id, new TopicResponseListener(this, id),
				new TopicErrorListener2(this), PrefUtil.get(this, Constant.ue, 1), Constant.MODE1_KEY,
				Constant.MODE2_KEY, Constant.MODE3_KEY, Constant.MODE3_IV, Constant.SIGN_SALT));
	}

	/** Shows the topic's picture (blurred as the background) and caption; other codes go to the handler. */
	void handleTopicResponse(String response, int topicId) {
		try {
			JSONObject json = new JSONObject(response);
			// A missing code defaults to 1, so such a reply posts 1, the same as a parse failure.
			int code = json.optInt("code", 1);
			if (code != 200) {
				// The code itself is the message id: a reply with code 403 posts what 403.
				handler.sendEmptyMessage(code);
				return;
			}
			JSONObject data = json.getJSONObject("data");
			String pic = data.optString("pic");
			ImageLoader loader = VodTypeActivity.imageLoader(this);
			// Both views get the same picture URL. Each has its own listener, and only the front
			// one receives the caption.
			loader.displayImage(pic, imageView, new TopicImageListener(this));
			loader.displayImage(pic, topicImageView,
					new TopicTextImageListener(this, data.optString("intro")));
		} catch (Exception e) {
			// A reply without a data object throws at getJSONObject and ends here.
			handler.sendEmptyMessage(1);
		}
	}
}

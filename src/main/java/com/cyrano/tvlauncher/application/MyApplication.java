/*
 * Holds process-wide state: one shared Volley request queue built on the application context, and
 * the key of the TV playback programme that is currently playing.
 */
package com.cyrano.tvlauncher.application;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application {

	private static RequestQueue requestQueue;

	/**
	 * The context the queue was built with. If a different application context is passed,
	 * getRequestQueue stops the old queue and builds a new one.
	 */
	private static Context queueContext;

	/** The programme being played back (channel + time + name), or null. */
	private String playingProgram;

	/** The app's one Volley queue. */
	public static synchronized RequestQueue getRequestQueue(Context context) {
		// Building on the application context keeps the queue from holding on to the activity that
		// called it.
		Context app = context.getApplicationContext();
		if (requestQueue == null || queueContext != app) {
			if (requestQueue != null) {
				requestQueue.stop();
			}
			requestQueue = Volley.newRequestQueue(app);
			queueContext = app;
		}
		return requestQueue;
	}

	public String getPlayingProgram() {
		return playingProgram;
	}

	public void setPlayingProgram(String playingProgram) {
		this.playingProgram = playingProgram;
	}
}

/*
 * Shows a web page for Unity's TakePhoto call. onCreate builds a WebView with JavaScript enabled
 * and adds query parameters to the Path address: the Opentype, DemandType and IconName strings and
 * the four integer size and scale extras. It then loads the page. When the page opens a file
 * input, onShowFileChooser stores the callback in mFilePathCallback and starts the chooser intent;
 * onActivityResult later hands the picked Uri, or null, back to that callback. Only one callback
 * is held at a time, so a second chooser opened before a result replaces the first.
 */
package com.galverix.fkcz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 拍照组件: loads the page at the Path extra with TakePhoto's other values as query parameters,
 * and answers the page's file chooser with the picked picture.
 */
public class WebViewActivity extends Activity
{
	/**
	 * Request code that links onActivityResult to the chooser started in onShowFileChooser.
	 */
	private static final int PICK_PHOTO = 1;

	/**
	 * Set while a chooser is open and cleared once it is answered; null means no page is waiting.
	 */
	private ValueCallback<Uri[]> mFilePathCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();

		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
				mFilePathCallback = callback;
				startActivityForResult(params.createIntent(), PICK_PHOTO);
				// Returning true tells the WebView that this client handles the chooser and will
				// call the callback itself.
				return true;
			}
		});
		setContentView(webView);

		Uri.Builder page = Uri.parse(intent.getStringExtra("Path")).buildUpon();
		for (String name : new String[] { "Opentype", "DemandType", "IconName" })
			page.appendQueryParameter(name, intent.getStringExtra(name));
		// A missing integer extra falls back to 0, so an absent TetureXSize is sent as
		// TetureXSize=0.
		for (String name : new String[] { "TetureXSize", "TetureYSize", "TetureXScale", "TetureYScale" })
			page.appendQueryParameter(name, String.valueOf(intent.getIntExtra(name, 0)));
		webView.loadUrl(page.build().toString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results with other request codes, or arriving when no page is waiting, are ignored.
		if (requestCode == PICK_PHOTO && mFilePathCallback != null)
		{
			// A cancelled pick answers null, so the page may ask again.
			Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
			// A picked picture is wrapped in a one-element array, the form the chooser callback
			// takes.
			mFilePathCallback.onReceiveValue(picked == null ? null : new Uri[] { picked });
			// Clearing the callback stops a late or repeated result from answering the page twice.
			mFilePathCallback = null;
		}
	}
}

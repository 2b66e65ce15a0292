// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {

	private int fontSize;
	private int fontColor;
	private String text;
	private LatLng position;

	public TextOptions fontSize(int fontSize) {
		this.fontSize = fontSize;
		return this;
	}

	public TextOptions fontColor(int fontColor) {
		this.fontColor = fontColor;
		return this;
	}

	public TextOptions text(String text) {
		this.text = text;
		return this;
	}

	public TextOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	@Override
	Overlay create(Context context) {
		// The stub shows the text as an Android TextView sized in pixels, while the Baidu SDK
		// draws it inside its own map renderer.
		TextView view = new TextView(context);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		view.setTextColor(fontColor);
		view.setText(text);
		return new Overlay(position, view);
	}
}

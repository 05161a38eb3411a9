/*
 * Reads a title, a message and optional thumbnail bytes from the extras of the launching Intent,
 * and shows them in an AlertDialog on top of the show_from_wx layout.
 */
package com.camera.dakaxiangji.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.camera.dakaxiangji.R;

/**
 * 以对话框显示微信传来的消息：标题、内容及可选的缩略图。
 */
public class ShowFromWXActivity extends Activity {

	private void showMessageDialog() {
		String title = getIntent().getStringExtra("showmsg_title");
		String message = getIntent().getStringExtra("showmsg_message");
		byte[] thumbData = getIntent().getByteArrayExtra("showmsg_thumb_data");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		// A null or empty byte array leaves the dialog as text only. Otherwise the decoded bitmap
		// becomes the dialog's custom view.
		if(thumbData != null && thumbData.length > 0) {
			ImageView imageView = new ImageView(this);
			imageView.setImageBitmap(BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length));
			builder.setView(imageView);
		}
		builder.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_from_wx);

		showMessageDialog();
	}
}

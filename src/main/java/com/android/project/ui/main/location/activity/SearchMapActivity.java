/*
 * A screen for typing a place name, with a title bar, a search field with a clear button, a prompt
 * text and a list backed by SearchMapAdapter. initViewsAndEvents sets up the text watcher and the
 * list. After a 500 ms delay it also focuses the field and opens the keyboard. Each text change
 * switches between the prompt, shown when the field is empty, and the list, shown when it is not.
 * The text is then passed to searchPoi, which has an empty body here, so the list never receives
 * results from this class.
 */
package com.android.project.ui.main.location.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.location.adapter.SearchMapAdapter;
import com.android.project.util.SoftKeyboardUtil;

public class SearchMapActivity extends BaseActivity {

	@BindView(R.id.view_title2_title)
	public TextView title;
	@BindView(R.id.view_title2_rightText)
	public TextView rightTxt;
	@BindView(R.id.activity_search_location_et)
	public EditText searchEt;
	@BindView(R.id.activity_search_location_txt)
	public TextView promptTxt;//提示文本
	@BindView(R.id.activity_search_location_recycle)
	public RecyclerView recyclerView;
	@BindView(R.id.activity_search_location_cancel)
	public ImageView cancelImg;

	public SearchMapAdapter searchMapAdapter;

	/**
	 * Starts this screen from the given activity with no extras.
	 */
	public static void jump(Activity context) {
		Intent intent = new Intent(context, SearchMapActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Handles the clear button and the close image in the title bar; any other id falls through
	 * the switch with no effect.
	 */
	@OnClick({R.id.activity_search_location_cancel,R.id.view_title2_closeImg})
	public void OnClick(View view){
		switch (view.getId()) {
			case R.id.activity_search_location_cancel:
				// Emptying the text also fires the watcher's empty branch, so the prompt comes
				// back and the list hides before the keyboard is dismissed.
				searchEt.setText("");
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				break;
			case R.id.view_title2_closeImg:
				finish();
				break;
		}
	}

	@Override
	public int getContentViewLayoutID() {
		return R.layout.activity_search_location;
	}

	@Override
	public void initViewsAndEvents() {
		initCommonWindow();//初始化通用样式
		title.setText("搜索地点");
		// The right-hand text of the shared title bar is not used on this screen, so it is removed
		// from the layout.
		rightTxt.setVisibility(View.GONE);

		initEdit();

		initRecycleView();

		// Runs 500 ms after setup, so the focus and keyboard request come once the layout is in
		// place. The cursor is placed after any existing text.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				searchEt.setFocusable(true);
				searchEt.setFocusableInTouchMode(true);
				searchEt.setSelection(searchEt.getText().length());
				searchEt.setCursorVisible(true);
				SoftKeyboardUtil.showSoftInputFromWindow(searchEt);
			}
		}, 500);

	}

	private void initRecycleView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		searchMapAdapter = new SearchMapAdapter(this);
		recyclerView.setAdapter(searchMapAdapter);
	}

	private void initEdit() {
		searchEt.addTextChangedListener(new TextWatcher() {
			public long actionTime;
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				actionTime = System.currentTimeMillis();
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Typing "a" gives length 1, which shows the clear button and the list and hides
				// the prompt. Deleting back to "" reverses all three.
				if (editable.toString().length() >0) {
					cancelImg.setVisibility(View.VISIBLE);
					promptTxt.setVisibility(View.GONE);
					recyclerView.setVisibility(View.VISIBLE);
				}else{
					cancelImg.setVisibility(View.GONE);
					promptTxt.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				}
				// searchPoi is called for empty text as well as non-empty text.
				searchPoi(editable.toString());
			}
		});
	}

	@Override
	public void handleMessage(Message message) {

	}

	@Override
	public boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void subBusComming(EventCenter center) {
	}

	private void searchPoi(String text) {
	}
}

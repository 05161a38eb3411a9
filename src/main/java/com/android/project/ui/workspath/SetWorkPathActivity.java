/*
 * Lets the user browse folders and pick the directory where work files are saved. Browsing starts
 * in the parent of the current save path, and rootFilePath tracks the folder on screen. Every move
 * goes through setData, which refills the adapter and returns false when the folder has no
 * listable subfolders: going into a child, going up to the parent, or re-listing after creating a
 * folder. Tapping a row's select area stores rootFilePath plus the row name as the new save path
 * in shared preferences. Each row is marked when its full path equals saveFilePath.
 */
package com.android.project.ui.workspath;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.util.DialogUtil;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.file.CameraFileUtil;
import com.android.project.view.recycler.BaseBizAdapter;
import com.android.project.view.recycler.MyRecyclerView;
import com.android.project.view.recycler.SimpleHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置工作文件路径
 */
public class SetWorkPathActivity extends BaseActivity {

	/**
	 * Folder whose subfolders are listed; each row's full path is this value plus "/" plus the row
	 * name.
	 */
	public String rootFilePath; // 根目录
	/**
	 * Full path of the chosen folder, compared with each row to choose the select icon.
	 */
	public String saveFilePath; // 保存的目录
	public FileListAdapter mFileListAdapter;

	@BindView(R.id.activity_setworkpath_recycle)
	public MyRecyclerView myRecyclerView;

	@BindView(R.id.activity_setworkpath_rootPath)
	public TextView rootPathText;

	@OnClick({R.id.activity_setworkpath_rootPath, R.id.activity_setworkpath_newCreateBtn})
	public void onClick(View view){
		switch(view.getId()){
			case R.id.activity_setworkpath_rootPath:
				goToParentFile();
				break;
			case R.id.activity_setworkpath_newCreateBtn:
				// Only a confirmed dialog creates the typed folder.
				DialogUtil.setCreateFileDilaog(this, new DialogUtil.ClickContentListener() {
					@Override
					public void onClick(boolean isConfirmed, String content) {
						if (isConfirmed) {
							newCreateFile(content);
						}
					}
				});
				break;
		}
	}

	public static void jump(Activity activiy) {
		Intent i = new Intent(activiy, SetWorkPathActivity.class);
		activiy.startActivity(i);
	}


	/**
	 * 获取路径上的文件名
	 */
	private String getFileName(String path){
		if(TextUtils.isEmpty(path)){
			return null;
		}
		// Takes the text after the last "/", so "/a/b/Photos" gives "Photos"; a path with no "/"
		// comes back whole, since lastIndexOf gives -1.
		return path.substring(path.lastIndexOf("/") + 1, path.length());
	}

	/**
	 * 获取父级节点
	 */
	private String getParentPath(String path){
		if(TextUtils.isEmpty(path)){
			return path;
		}
		// Drops the last "/" and everything after it, so "/a/b" gives "/a" and "/a" gives the
		// empty string.
		return path.substring(0,path.lastIndexOf("/"));
	}


	@Override
	public void subBusComming(EventCenter eventCenter) {

	}

	@Override
	public boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public int getContentViewLayoutID() {
		return R.layout.activity_setworkpath;
	}

	@Override
	public void initViewsAndEvents() {
		initCommonWindow();
		mHeadView.setLeftButton(R.drawable.icon_return);
		mHeadView.setTitle("设置路径");
		saveFilePath = CameraFileUtil.getSaveRootPath(); // 获取已经设置的路径
		// Starting one level above the save path puts the chosen folder in the list with its
		// select mark.
		rootFilePath = getParentPath(saveFilePath);
		mFileListAdapter = new FileListAdapter();
		myRecyclerView.setAdapter(mFileListAdapter);
		myRecyclerView.setIsRefreshAble(false);
		myRecyclerView.setHasHeadView(false);
		myRecyclerView.setHasLoadMore(false);
		setData(rootFilePath);
	}

	@Override
	public void handleMessage(Message msg) {

	}

	// 在当前目录下新建文件夹并刷新列表
	private void newCreateFile(String fileName){
		final String filePath = rootFilePath + "/" + fileName;
		File rootFile = new File(filePath);
		if(!rootFile.exists()){ // 设置文件不存在, 创建新文件,本地创建一个文件
			// mkdirs also creates missing intermediate folders, so a name containing "/" yields
			// nested folders.
			rootFile.mkdirs();
		}
		// Re-listing makes the new folder show up as a row.
		setData(rootFilePath);
	}

	// 跳转到子文件夹
	private void goToChildFile(String filePath){
		rootFilePath = rootFilePath + "/" + filePath;
		// A child with no listable subfolders fails setData, so the path is cut back to keep
		// rootFilePath matching the list still on screen.
		if(!setData(rootFilePath)){
			rootFilePath = getParentPath(rootFilePath);
		}
	}

	// 跳转父文件夹
	private void goToParentFile(){
		// Going up from "/x" yields "", which lists nothing, so the activity finishes;
		// rootFilePath has already changed when that happens.
		rootFilePath = getParentPath(rootFilePath);
		if(!setData(rootFilePath)){
			finish();
		}
	}

	/**
	 *  设置列表数据
	 */
	private boolean setData(String path){
		List<String> rootFileList =  getAllFile(path);
		// A folder that exists but holds only files or dotted names fails here just like a missing
		// one, and the current list and header are left unchanged.
		if(rootFileList == null || rootFileList.size() == 0){
            ToastUtils.showToast("该文件夹没有子目录");
			return false;
		}
		mFileListAdapter.clear();
		mFileListAdapter.addAll(rootFileList);
		mFileListAdapter.notifyDataSetChanged();
		// The header shows the listed folder and doubles as the tap target for going up.
		rootPathText.setText(path);
		return true;
	}

	/**
	 * 获取该目录下所有子文件夹的名称
	 */
	public List<String> getAllFile(String rootPath){
		List<String> fileList = new ArrayList<>();
		if(TextUtils.isEmpty(rootPath)){
			return fileList;
		}

		File rootFile = new File(rootPath);
		// Missing paths and plain files give an empty list rather than null.
		if (rootFile.isFile() || !rootFile.exists()){
			return fileList;
		}
		File[] allFile = rootFile.listFiles();
		// listFiles returns null when the directory cannot be read.
		if (allFile == null){
			return fileList;
		}
		for (int i = 0; i < allFile.length; i++) {
			File f = allFile[i];
			if (f.isDirectory()) {
				String path = getFileName(f.getAbsolutePath());
				// Any name containing "." is skipped, which hides ".thumbnails" and also names
				// like "v1.2".
				if(!TextUtils.isEmpty(path) && !path.contains(".")){
					fileList.add(path);
				}
			}
		}
		return fileList;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps up one folder and closes the screen only when there is no parent left to
		// list.
		if (KeyEvent.KEYCODE_BACK == keyCode){
			goToParentFile();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Declared as an inner class so rows can read and change the activity's rootFilePath and
	 * saveFilePath directly.
	 */
	public class FileListAdapter extends BaseBizAdapter<String,SimpleHolder> {
		public boolean isVisibleDelete;

		public void isVisibleDelete(boolean isVisibleDelete){
			this.isVisibleDelete = isVisibleDelete;
		}

		@Override
		public void onBindItemViewHolder(SimpleHolder holder, int position) {
			// The cast holds because onCreateItemViewHolder only creates FileView.
			FileView fileView = (FileView) holder;
			fileView.setData(getItem(position), position, isVisibleDelete);
		}

		@Override
		public SimpleHolder onCreateItemViewHolder(ViewGroup parent) {
			return new FileView(parent);
		}

		@Override
		public SimpleHolder onCreateHeadViewHolder(ViewGroup parent) {
			// No head holder is needed, since initViewsAndEvents calls setHasHeadView(false).
			return null;
		}

		public class FileView extends SimpleHolder implements View.OnClickListener{
			public RelativeLayout rootRel;
			public String filePath;
			public ImageView selectImg;
			public RelativeLayout selectRel;
			public TextView textView;

			public FileView(ViewGroup parent) {
				this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workpathlist, parent, false));
			}

			public FileView(Context context,View itemView) {
				super(itemView);
				rootRel =  itemView.findViewById(R.id.item_workpathlist_rootRel);
				rootRel.setOnClickListener(this);
				selectImg = itemView.findViewById(R.id.item_workpathlist_selectImg);
				selectRel = itemView.findViewById(R.id.item_workpathlist_selectRel);
				selectRel.setOnClickListener(this);
				textView = itemView.findViewById(R.id.item_workpathlist_filepath);
			}


			@Override
			public void onClick(View v) {
				switch (v.getId()){
					case R.id.item_workpathlist_selectRel:
						// The selection is persisted under WorkPathActivity's key, and
						// notifyDataSetChanged rebinds every row so the select icon moves to this
						// one.
						saveFilePath = rootFilePath + "/" + filePath;
						SharedPreferencesUtil.getInstance().setValue(WorkPathActivity.KEY_WORKPATH_FILEPATH, saveFilePath);
						mFileListAdapter.notifyDataSetChanged();
						break;
					case R.id.item_workpathlist_rootRel:
						// Tapping anywhere else on the row opens that folder.
						goToChildFile(filePath);
						break;
				}
			}

			public void setData(String filePath, int position, boolean isVisibleDelete) {
				this.filePath = filePath;
				textView.setText(filePath);
				// For example, with rootFilePath "/a" and row "b", the row is marked when
				// saveFilePath is "/a/b".
				String currentPath = rootFilePath + "/" + this.filePath;
				if(currentPath != null && currentPath.equals(saveFilePath)){
					selectImg.setImageResource(R.drawable.icon_select);
				}else{
					selectImg.setImageResource(R.drawable.icon_unselect);
				}
			}
		}
	}

}

/*
 * Overlays text the user types on a local photo and saves the result as a new picture.
 * setImagePath loads the photo, builds the output path and opens the edit box. A first confirm
 * swaps the edit box for a zoomable text view sized to the photo's displayed area; a second
 * confirm renders that area to a bitmap and writes the combined picture on a background executor.
 * Results go back to the host, which must be a LocalEditActivity, through goneTextEdit, with null
 * when the user closes without saving. A color strip recolors the text, and a toggle saved in
 * shared preferences decides whether the file name is put into the edit box.
 */
package com.android.project.ui.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.view.ZoomText;
import com.android.project.ui.main.watermark.util.TextColorUtil;
import com.android.project.util.ExecutorManager;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.SoftKeyboardUtil;
import com.android.project.util.ToastUtils;
import com.android.project.util.camera.WaterMarkPictureUtil;
import com.android.project.util.file.FileUtil;
import com.bumptech.glide.Glide;

public class TextEditFragment extends BaseFragment {

  /**
   * Preference key for showFileName, stored as a long that holds 0 or 1.
   */
  public static final String KEY_SHOWSELECT_FILENAME = "key_showselect_filename";

  @BindView(R.id.fragment_textedit_img) public ImageView img;
  @BindView(R.id.fragment_textedit_imgRel) public RelativeLayout imgRel;
  @BindView(R.id.fragment_textedit_contentText) public ZoomText contentText;

  @BindView(R.id.fragment_textedit_editRel) public RelativeLayout editRel;
  @BindView(R.id.fragment_textedit_editText) public EditText editText;
  @BindView(R.id.fragment_textedit_colorRecycle) public RecyclerView colorRecycle;
  @BindView(R.id.fragment_textedit_showPictureImg) public ImageView showPictureImg;
  @BindView(R.id.fragment_textedit_contentRel) public RelativeLayout contentRel;
  @BindView(R.id.fragment_textedit_progressRel) public RelativeLayout progressRel;
  @BindView(R.id.fragment_textedit_showPictureText) public TextView showPictureText;
  public String imgPath;
  /**
   * 1 puts the file name into the edit box and shows the selected icon; any other value shows the
   * unselected icon.
   */
  public int showFileName = 0;
  public String fileName;
  public String newFilePath;

  @Override
  public int getContentViewLayoutID() {
    return R.layout.fragment_textedit;
  }

  @Override
  public boolean isBindEventBusHere() {
    return false;
  }

  /**
   * Runs on every toggle and every new image, writing the current value back so it survives
   * restarts.
   */
  private void initShowImg(){
    if(showFileName == 1){
      // Overwrites whatever was typed with the file name.
      editText.setText(fileName);
      showPictureImg.setImageResource(R.drawable.icon_select);
    }else{
      showPictureImg.setImageResource(R.drawable.icon_unselect);
    }
    SharedPreferencesUtil.getInstance().setLongValue(KEY_SHOWSELECT_FILENAME, showFileName);
  }

  @Override
  public void initViewsAndEvents() {
    // Reads the saved toggle, falling back to the field's initial 0; the stored long is narrowed
    // to int.
    showFileName = (int) SharedPreferencesUtil.getInstance().getLongValue(KEY_SHOWSELECT_FILENAME, showFileName);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    colorRecycle.setLayoutManager(layoutManager);
    TextColorAdapter textColorAdapter = new TextColorAdapter(getContext());
    colorRecycle.setAdapter(textColorAdapter);
    // Tapping the placed text reopens the edit box.
    contentText.setClickListener(new ZoomText.ClickListener() {
      @Override
      public void click() {
        clickText();
      }
    });
  }

  @Override
  public void handleMessage(Message msg) {

  }

  @Override
  public void subBusComming(EventCenter event) {

  }

  @OnClick({R.id.fragment_textedit_closeImg,R.id.fragment_textedit_confirm,R.id.fragment_textedit_showPictureLinear})
  public void onClick(View view){
    // Read before the switch so that close and confirm both test the same text.
    String content = editText.getText().toString();
    switch (view.getId()){
      case R.id.fragment_textedit_closeImg:
        SoftKeyboardUtil.hideSoftInput(view);
        // Closing with no text ends editing with no result; with text, the first close only leaves
        // edit mode and a second close ends editing.
        if(TextUtils.isEmpty(content)){
          ((LocalEditActivity)getActivity()).goneTextEdit(null);
          return;
        }
        if(editRel.getVisibility() == View.VISIBLE){
          editRel.setVisibility(View.GONE);
          contentText.setVisibility(View.VISIBLE);
        }else{
          ((LocalEditActivity)getActivity()).goneTextEdit(null);
        }
        break;
      case R.id.fragment_textedit_confirm:
        // Confirm works in two stages: while the edit box is visible it commits the text to the
        // overlay, and once the overlay shows, the next confirm saves.
        if(editRel.getVisibility() == View.VISIBLE){
          if(TextUtils.isEmpty(content)){
            ToastUtils.showToast("请输入文字");
            return;
          }
          editRel.setVisibility(View.GONE);
          contentText.setVisibility(View.VISIBLE);
          contentText.setText(content);
          SoftKeyboardUtil.hideSoftInput(view);

          // Resizes contentRel to the rectangle the photo fills when fitted inside imgRel, so the
          // overlay matches the image area; imgRel must already be laid out for these sizes to be
          // non-zero.
          final int width = imgRel.getWidth();
          final int height = imgRel.getHeight();
          float widthF = width;
          float heightF = height;
          Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
          int bitmapWidth = bitmap.getWidth();
          int bitmapHeight = bitmap.getHeight();
          float bitmapRate = bitmapWidth * 1.0f / bitmapHeight;

          ViewGroup.LayoutParams params = contentRel.getLayoutParams();

          float testFloat = widthF * 1.0F / heightF;
          // If the container is relatively wider than the photo, height is the limit. With a
          // 1080x1920 container (ratio 0.5625), a 1000x4000 photo (ratio 0.25) gives 480x1920, and
          // a 4000x3000 photo (ratio 1.333) takes the else branch and gives 1080x810.
          if(testFloat > bitmapRate){
            //按高度
            params.height = height;
            params.width = (int) (heightF * bitmapRate);
          }else{
            params.width = width;
            params.height = (int) (widthF / bitmapRate);
          }
          Log.e("ceshi", "onClick: params.width == " + params.width + ", " + params.height);
          contentRel.setLayoutParams(params);

          Log.e("ceshi", "setImagePath: width == " + width + ", " +height + ", " + bitmapWidth + ", " + bitmapHeight);

          return;
        }
        savePicture();
        break;
      case R.id.fragment_textedit_showPictureLinear:
        // Flips between 0 and 1; any other stored value becomes 1 on the first toggle.
        if(showFileName == 0){
          showFileName = 1;
        }else{
          showFileName = 0;
        }
        initShowImg();
        break;
      default:
        break;
    }
  }

  private void savePicture() {
    // The progress view stays visible until the background write posts back.
    progressRel.setVisibility(View.VISIBLE);
    // The overlay is captured on the UI thread; writing the file runs on the executor. The UI is
    // updated back through mHandler.
    final Bitmap waterMarkBitmap = getWaterMarkBitmap(contentRel);
    ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
      @Override
      public void run() {
        String workPath = WaterMarkPictureUtil.getInstance()
            .createTextPicture(imgPath,waterMarkBitmap,newFilePath);
        // Posts back to the UI thread; the null check skips the UI work if the fragment is no
        // longer attached when the write finishes.
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            if(getActivity() == null){
              return;
            }
            progressRel.setVisibility(View.GONE);
            ((LocalEditActivity)getActivity()).goneTextEdit(workPath);
          }
        });
        Log.e("ceshi", "run: workPath == " + workPath);
      }
    });
  }

  public void clickText(){
    // In edit mode the overlay is made INVISIBLE rather than GONE, so it keeps its place in the
    // layout.
    editRel.setVisibility(View.VISIBLE);
    contentText.setVisibility(View.INVISIBLE);
    // Focus and the keyboard are requested 500 ms later on mHandler, after the visibility change.
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setSelection(editText.getText().toString().length());
        editText.setCursorVisible(true);
        SoftKeyboardUtil.showSoftInputFromWindow(editText);
      }
    },500L);
  }

  /**
   * Must be called after the views are bound; it also starts editing and applies the saved toggle.
   */
  public void setImagePath(String imgPath) {
    this.imgPath = imgPath;
    fileName = FileUtil.getFileName(imgPath);
    // A null name becomes empty, so the output name is then just the suffix after the directory
    // part.
    if(fileName == null){
      fileName = "";
    }
    // The output path is whatever getFilePath returns for the source, followed by the name and
    // _t.jpg.
    newFilePath = FileUtil.getFilePath(imgPath) + fileName + "_t.jpg";
    Log.e("ceshi", "setImagePath: newFilePath ==" + newFilePath);
    showPictureText.setText("显示图片名称：" + fileName);
    Glide.with(getContext())
        .load(imgPath)
        .into(img);
    clickText();
    initShowImg();
  }

  /**
   * Copies the view's drawing cache into a new ARGB_8888 bitmap, or returns null on failure.
   */
  public Bitmap getWaterMarkBitmap(View watermarkLys) {
    try {
      // The old cache is destroyed first so the capture reflects the current text, size and color.
      watermarkLys.destroyDrawingCache();
      watermarkLys.setDrawingCacheEnabled(true);
      watermarkLys.buildDrawingCache();
      if(watermarkLys == null){
        return null;
      }
      // Any exception during the capture yields null, and that null is what savePicture passes on
      // to createTextPicture.
      Bitmap b = Bitmap.createBitmap(watermarkLys.getDrawingCache());
      if(b == null){
        return null;
      }
      int w = 0 + b.getWidth();
      int h = 0 + b.getHeight();
      Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      Canvas cv = new Canvas(newb);
      cv.drawBitmap(b, 0, 0, null);
      return newb;
    }catch (Exception e){
    }
    return null;
  }

  public class TextColorAdapter extends RecyclerView.Adapter{

    public Context mContext;

    public TextColorAdapter(Context mContext) {
      this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
      // One row for each entry of TextColorUtil.backColors, which are color resource ids; a null
      // array gives an empty strip.
      return TextColorUtil.backColors == null ? 0 : TextColorUtil.backColors.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
      MyViewHolder holder = (MyViewHolder) viewHolder;
      holder.icon.setBackgroundColor(getResources().getColor(TextColorUtil.backColors[position]));
      holder.root.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The chosen color applies to the overlay text and to the edit box's text and hint
          // together, so both modes show the same color.
          contentText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
          editText.setTextColor(getResources().getColor(TextColorUtil.backColors[position]));
          editText.setHintTextColor(getResources().getColor(TextColorUtil.backColors[position]));
        }
      });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      View inflate = LayoutInflater.from(mContext)
          .inflate(R.layout.item_textcolor1, viewGroup, false);
      return new MyViewHolder(inflate);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
      public RelativeLayout root;
      public ImageView icon;

      public MyViewHolder(@NonNull View itemView) {
        super(itemView);
        // Looks up the row's root and swatch once per holder; onBindViewHolder reuses them.
        root = (RelativeLayout) itemView.findViewById(R.id.item_textcolor1_rel);
        icon = (ImageView) itemView.findViewById(R.id.item_textcolor1_img);
      }
    }
  }
}

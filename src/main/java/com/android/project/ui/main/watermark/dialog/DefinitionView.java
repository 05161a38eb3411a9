/*
 * Picture-definition overlay: initViewsAndEvents labels two rows from the string constants,
 * showView stores the caller's listener and makes the panel visible, and a tapped row hides the
 * panel and sends a definition string back. Because labels and reported values come from the same
 * constants, the text a user sees matches the string the listener receives.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;

/**
 * 清晰度
 */

public class DefinitionView extends BaseDialogView implements View.OnClickListener {

    /**
     * Used both as on-screen labels and as the values sent to the listener, so changing a constant
     * changes both.
     */
    public static final String gaoqingStr = "高清";
    public static final String biaoqingStr = "标清";
    public ImageView biaoqingSelectImg;
    public ImageView gaoqingSelectImg;
    public ImageView chaoqingSelectImg;

    /**
     * Set only by showView; if the panel becomes visible some other way it stays null and row taps
     * just close the panel.
     */
    public ClickListener listener;

    public DefinitionView(@NonNull Context context) {
        super(context);
    }


    public DefinitionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_definition;
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_definition_emptyView).setOnClickListener(this);
        findViewById(R.id.view_definition_biaoqingRel).setOnClickListener(this);
        findViewById(R.id.view_definition_gaoqingRel).setOnClickListener(this);
        findViewById(R.id.view_definition_chaoqingRel).setOnClickListener(this);

        ((TextView) findViewById(R.id.view_definition_gaoqingText)).setText(gaoqingStr);
        ((TextView) findViewById(R.id.view_definition_biaoqingText)).setText(biaoqingStr);


        biaoqingSelectImg = (ImageView) findViewById(R.id.view_definition_biaoqingSelectImg);
        gaoqingSelectImg = (ImageView) findViewById(R.id.view_definition_gaoqingSelectImg);
    }

    @Override
    public void onClick(View v) {
        // A tap on the empty area only closes the panel. The listed rows close it and then pass
        // their definition string to the listener.
        switch (v.getId()) {
            case R.id.view_definition_emptyView:
                setVisibility(GONE);
                break;

            case R.id.view_definition_biaoqingRel:
                setVisibility(GONE);
                if (listener != null) listener.setContent(biaoqingStr);
                break;

            case R.id.view_definition_gaoqingRel:
                setVisibility(GONE);
                // Routed through getDefinition rather than the constant, so a subclass overriding
                // that method changes what this row reports.
                if (listener != null) listener.setContent(getDefinition());
                break;
        }
    }


    public interface ClickListener {
        void setContent(String content);
    }

    public void showView(ClickListener listener) {
        // Each call replaces the previous listener, so only the latest caller of showView receives
        // the next selection.
        this.listener = listener;
        setVisibility(VISIBLE);
    }

    /**
     * 这个函数的作用是 返回 高清
     */
    public String getDefinition() {
        return gaoqingStr;
    }
}

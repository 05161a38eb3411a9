/*
 * Side index bar for a city list. A touch on the bar is mapped to one of its letter entries, the
 * letter is shown in an overlay text view, and the list is scrolled to the matching position
 * through the adapter's SectionIndexer. setTextView must supply a non-null overlay before the
 * first touch. setListView, or the first touch, supplies the indexer. Every touch first hides the
 * soft keyboard.
 */
package com.fenrano.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.didi.sdk.base.privatelib.R;

public class CityIndexBar extends LinearLayout {

    /**
     * Cached section lookup. When it is null, dispatchTouchEvent takes it from the list's wrapped
     * adapter.
     */
    public SectionIndexer indexer = null;
    public PinnedHeaderListView cityListView;
    public TextView overlayText;
    /**
     * Last position selected after a direct section hit; the fallback search does not update it.
     */
    public int pos = -1;
    public InputMethodManager inputMethodManager;

    public CityIndexBar(Context context) {
        super(context);
        initView();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public CityIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (inputMethodManager.isActive()){
            inputMethodManager.hideSoftInputFromWindow(overlayText.getApplicationWindowToken(),0);
        }
        LinearLayout layout = (LinearLayout) this.getChildAt(0);
        int count = layout.getChildCount();
        // The first entry's height is the band for index 0, and the rest of the bar's height is
        // split evenly among the remaining count - 1 entries.
        int itemHeight = layout.getChildAt(0).getMeasuredHeight();
        int index = 0;
        if(ev.getY() > itemHeight) {
            // Example: with 27 entries, a 540 px bar and a 20 px first entry, each slot is (540 -
            // 20) / 26 = 20 px, so y = 65 gives (65 - 20) / 20 + 1 = 3. The division by count - 1
            // needs at least two entries.
            index = ((int) ev.getY() - itemHeight) / ((getChildAt(0).getMeasuredHeight() - itemHeight) / (count - 1)) + 1;
        }
        if (index >= 0 && index < count ) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
                overlayText.setVisibility(View.VISIBLE);
                // Index 0 shows the star string instead of a child label, and the first character
                // of that string is then looked up as a section like any letter.
                String text = index == 0 ? getResources().getString(R.string.star) : ((TextView) layout.getChildAt(index)).getText().toString();
                overlayText.setText(text);

                if(indexer==null) {
                    if ((cityListView == null) || ( cityListView.getAdapter() == null)) {
                        overlayText.setVisibility(View.INVISIBLE);
                        return false;
                    }
                    // Assumes the list adapter is a HeaderViewListAdapter that wraps a
                    // SectionIndexer. A missing list or adapter hides the overlay and leaves the
                    // event unhandled.
                    indexer = (SectionIndexer) ((HeaderViewListAdapter) cityListView.getAdapter()).getWrappedAdapter();
                }

                int position = indexer.getPositionForSection(text.toCharArray()[0]);

                // When no items sit under this letter, the character code is raised by one until a
                // section has items. Past 90 ('Z') the search falls back to the '#' section (35).
                if (position == -1) {
                    int offset = 0;
                    do {
                        offset++;
                        int key = ((int) (text.toCharArray())[0]) + offset;
                        if (key>90) {
                            // put at # group
                            position = indexer.getPositionForSection(35);
                            break;
                        }
                        position = indexer.getPositionForSection(key);
                    } while (position == -1);
                    // The fallback selects without the bounds check of the direct path. If even
                    // '#' has no items, the overlay hides and the event is not consumed.
                    if (position != -1) {
                        cityListView.setSelection(position);
                        return true;
                    }
                    overlayText.setVisibility(View.INVISIBLE);
                    return false;
                }
                pos = position;
                if (pos < 0 || (pos >= cityListView.getCount())) {
                    return false;
                }
                cityListView.setSelection(pos);
                return true;
            } else {
                // Up and cancel events hide the overlay but still consume the event.
                overlayText.setVisibility(View.INVISIBLE);
            }
        } else {
            overlayText.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    public void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.v_search_city_index,this);
    }


    public void setListView(PinnedHeaderListView view){
        cityListView = view;
        // Here the adapter itself is cast to SectionIndexer, whereas dispatchTouchEvent unwraps a
        // HeaderViewListAdapter first.
        indexer = (SectionIndexer) view.getAdapter();
    }


    public void setTextView(TextView view){
        overlayText = view;
        if (view!=null) {
            overlayText.setVisibility(View.GONE);
        }
    }

}

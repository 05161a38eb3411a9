/*
 * Connects a CommonEditFragment to the views of an already inflated hierarchy and later releases
 * those links. The constructor looks up each view by resource id under source, casts it where a
 * typed field needs it, and stores it on the fragment. For clickable views it also installs a
 * debouncing listener that forwards the click to the fragment's single onClick method. Views that
 * get a listener are kept in this object's own fields as well, so unbind can detach them. The
 * constructor runs once on the UI thread after the layout exists; unbind may then run once, and a
 * second call throws.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.ui.main.view.BrandHeadView;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.ui.main.watermark.dialog.TimeListView;
import com.android.project.view.BuildContentView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so a holder can release every binding through that interface without knowing
 * this class.
 */
public class CommonEditFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is also how a repeated
     * unbind is detected.
     */
    public CommonEditFragment target;

    /**
     * Each field in this group keeps one view that received a click listener, so unbind can remove
     * that listener later. Views that are only stored on the fragment and get no listener are not
     * kept here.
     */
    public View view7f090564;
    public View view7f090585;
    public View view7f090589;
    public View view7f09053f;
    public View view7f090540;
    public View view7f090545;
    public View view7f090546;
    public View view7f090582;
    public View view7f090577;
    public View view7f090579;
    public View view7f090549;
    public View view7f090560;
    public View view7f090567;
    public View view7f09056b;
    public View view7f090561;
    public View view7f090568;
    public View view7f09056c;
    public View view7f090f15;
    public View view7f090f18;
    public View view7f090850;
    public View view7f090556;


    /**
     * Same role as the group above. Every field in both groups is assigned in the constructor and
     * cleared in unbind. A new clickable view therefore needs a field here, a listener in the
     * constructor and a matching release in unbind.
     */
    public View view7f090558;
    public View view7f09055b;
    public View view7f09055d;
    public View view7f090574;
    public View view7f090541;
    public View view7f090542;
    public View view7f090573;
    public View view7f09054a;
    public View view7f09057e;
    public View view7f090918;
    public View view7f090917;
    public View view7f090551;
    public View view7f090570;

    /**
     * source must contain every listed id. A missing id makes findRequiredView throw
     * IllegalStateException, with the quoted field or method description in its message. A view of
     * the wrong class makes castView throw the same way. So a layout change that drops or retypes
     * any of these views fails here at construction, not at first use. If any lookup throws, the
     * views bound before it keep their listeners and fields, and no Unbinder is returned to
     * release them.
     */
    @UiThread
    public CommonEditFragment_ViewBinding(final CommonEditFragment target, View source) {
        // Stored only so unbind can reach the fragment. The listeners below capture the parameter,
        // not this field, so nulling the field alone would not stop them.
        this.target = target;

        // A temporary used only for this first lookup; later lookups write straight into the
        // fields.
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_commonedit_mamagerBtn, "field 'mamagerBtn' and method 'onClick'");
        // castView checks the found view against Button and reports the shorter description on
        // failure. The same view object then sits both on the fragment and in view7f090564.
        target.mamagerBtn = Utils.castView(view, R.id.fragment_commonedit_mamagerBtn, "field 'mamagerBtn'", Button.class);
        view7f090564 = view;
        // DebouncingOnClickListener closes a gate shared by all such listeners when a click
        // arrives and reopens it on a later main-thread pass. A second tap in that window, on this
        // view or any other debounced view, never reaches doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same onClick with the clicked view, so
                // the fragment must tell the sources apart from v itself. Using v rather than a
                // stored field means the call does not depend on fields that unbind nulls.
                target.onClick(v);
            }
        });
        // These are display-only views. findRequiredViewAsType finds and type-checks each one in a
        // single step and installs no listener, so unbind only nulls their fragment fields.
        target.titleSelectContentText = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_titleSelectContentText, "field 'titleSelectContentText'", TextView.class);
        target.titleSelectContentImage = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_titleSelectContentImage, "field 'titleSelectContentImage'", ImageView.class);
        target.titleSelectThemeText = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_titleSelectThemeText, "field 'titleSelectThemeText'", TextView.class);
        target.titleSelectThemeImg = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_titleSelectThemeImg, "field 'titleSelectThemeImg'", ImageView.class);
        target.commonLinear = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_commonLinear, "field 'commonLinear'", LinearLayout.class);
        target.phoneBrandLinear = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_phoneBrandLinear, "field 'phoneBrandLinear'", LinearLayout.class);
        // The fragment field takes the found view without any cast. This compiles only because the
        // field's declared type accepts a plain View.
        view7f09053f = Utils.findRequiredView(source, R.id.fragment_commonedi_work0LongLatLinear, "field 'work0LongLatLinear' and method 'onClick'");
        target.work0LongLatLinear = view7f09053f;
        view7f09053f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.longLatContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_longLatContent, "field 'longLatContent'", TextView.class);
        // Both the row above and this icon forward to onClick. The fragment can therefore receive
        // either view for this entry and has to handle each one.
        view7f090540 = Utils.findRequiredView(source, R.id.fragment_commonedi_work0LongLatSelectImg, "field 'work0LongLatSelectImg' and method 'onClick'");
        target.work0LongLatSelectImg = Utils.castView(view7f090540, R.id.fragment_commonedi_work0LongLatSelectImg, "field 'work0LongLatSelectImg'", ImageView.class);
        view7f090540.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // custome1Rel is stored without a listener. The clickable parts for the same entry,
        // custome1ContentRel and custome1Switch, are bound separately further down.
        target.custome1Rel = Utils.findRequiredView(source, R.id.fragment_commonedit_custome1Rel, "field 'custome1Rel'");

        target.custome1Content = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_custome1Content, "field 'custome1Content'", TextView.class);
        target.custome2Rel = Utils.findRequiredView(source, R.id.fragment_commonedit_custome2Rel, "field 'custome2Rel'");
        target.custome2Content = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_custome2Content, "field 'custome2Content'", TextView.class);
        // For the QR code entry, the row and its select icon are both listened. QRCodeImg between
        // them only gets stored.
        view7f090545 = Utils.findRequiredView(source, R.id.fragment_commonedit_QRCodeLinear, "field 'QRCodeLinear' and method 'onClick'");
        target.QRCodeLinear = view7f090545;
        view7f090545.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.QRCodeImg = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_QRCodeImg, "field 'QRCodeImg'", ImageView.class);
        view7f090546 = Utils.findRequiredView(source, R.id.fragment_commonedit_QRCodeSelectImg, "field 'QRCodeSelectImg' and method 'onClick'");
        target.QRCodeSelectImg = Utils.castView(view7f090546, R.id.fragment_commonedit_QRCodeSelectImg, "field 'QRCodeSelectImg'", ImageView.class);
        view7f090546.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These rows are stored without listeners. Their clickable parts, titleContentRel,
        // timeContentRel and timeFormateContentRel, are bound to onClick near the end of the
        // constructor.
        target.titleRel = Utils.findRequiredView(source, R.id.fragment_commonedit_titleRel, "field 'titleRel'");
        target.timeRel = Utils.findRequiredView(source, R.id.fragment_commonedit_timeRel, "field 'timeRel'");
        target.timeFormateRel = Utils.findRequiredView(source, R.id.fragment_commonedit_timeFormateRel, "field 'timeFormateRel'");
        // Unlike titleRel and timeRel just above, addressRel itself is listened, so taps it
        // receives go straight to onClick.
        view7f090549 = Utils.findRequiredView(source, R.id.fragment_commonedit_addressRel, "field 'addressRel' and method 'onClick'");
        target.addressRel = view7f090549;
        view7f090549.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // addressArrow is stored uncast and gets no listener.
        target.addressArrow = Utils.findRequiredView(source, R.id.fragment_commonedit_addressArrow, "field 'addressArrow'");
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_titleContent, "field 'titleContent'", TextView.class);
        target.timeContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_timeContent, "field 'timeContent'", TextView.class);
        target.timeFormateContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_timeFormateContent, "field 'timeFormateContent'", TextView.class);
        target.addressContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_addressContent, "field 'addressContent'", TextView.class);
        // These casts target TimeListView, BuildContentView and StringListView. The layout must
        // therefore hold these exact classes or subclasses at these ids, or castView throws.
        target.timeListView = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_timeListView, "field 'timeListView'", TimeListView.class);
        target.buildContentView = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_buildContentView, "field 'buildContentView'", BuildContentView.class);
        target.stringListView = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_stringListView, "field 'stringListView'", StringListView.class);
        // Each of the logo, phone model and phone title select icons forwards to onClick. Their
        // surrounding logoLinear, phoneModelLinear and phoneTitleLinear are bound again later, so
        // each entry has two distinct click sources.
        view7f090561 = Utils.findRequiredView(source, R.id.fragment_commonedit_logoSelectImg, "field 'logoSelectImg' and method 'onClick'");
        target.logoSelectImg = Utils.castView(view7f090561, R.id.fragment_commonedit_logoSelectImg, "field 'logoSelectImg'", ImageView.class);
        view7f090561.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090568 = Utils.findRequiredView(source, R.id.fragment_commonedit_phoneModelSelectImg, "field 'phoneModelSelectImg' and method 'onClick'");
        target.phoneModelSelectImg = Utils.castView(view7f090568, R.id.fragment_commonedit_phoneModelSelectImg, "field 'phoneModelSelectImg'", ImageView.class);
        view7f090568.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f09056c = Utils.findRequiredView(source, R.id.fragment_commonedit_phoneTitleSelectImg, "field 'phoneTitleSelectImg' and method 'onClick'");
        target.phoneTitleSelectImg = Utils.castView(view7f09056c, R.id.fragment_commonedit_phoneTitleSelectImg, "field 'phoneTitleSelectImg'", ImageView.class);
        view7f09056c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The labels and values for the same three entries are stored only as TextView. The
        // fragment fills them in, since this class writes no text.
        target.phoneLogoContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_logoContent, "field 'phoneLogoContent'", TextView.class);
        target.phoneModelContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_phoneModelContent, "field 'phoneModelContent'", TextView.class);
        target.phoneTitleContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_phoneTitleContent, "field 'phoneTitleContent'", TextView.class);
        target.phoneLogoTitle = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_logoTitle, "field 'phoneLogoTitle'", TextView.class);
        target.phoneModelTitle = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_phoneModelTitle, "field 'phoneModelTitle'", TextView.class);
        target.phoneTitleTitle = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_phoneTitleTitle, "field 'phoneTitleTitle'", TextView.class);
        target.babyLinear = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_babyLinear, "field 'babyLinear'", LinearLayout.class);
        // These ids carry the view_baby_ prefix but are still looked up under source. The views
        // they name must therefore sit inside the same hierarchy as the fragment's own views.
        target.birthdayContent = Utils.findRequiredViewAsType(source, R.id.view_baby_birthdayContent, "field 'birthdayContent'", TextView.class);
        target.babaySelectImg = Utils.findRequiredViewAsType(source, R.id.view_baby_babySelectImg, "field 'babaySelectImg'", ImageView.class);
        // checkoutInLayout is stored uncast and gets no listener.
        target.checkoutInLayout = Utils.findRequiredView(source, R.id.fragment_commonedit_checkoutInLayout, "field 'checkoutInLayout'");

        // The same rule holds for this item_checkoutinselect_ id: the lookup searches source only,
        // so it throws if that view is not in the hierarchy.
        view7f090850 = Utils.findRequiredView(source, R.id.item_checkoutinselect_checkinSelectImg, "field 'checkinSelectImg' and method 'onClick'");
        target.checkinSelectImg = Utils.castView(view7f090850, R.id.item_checkoutinselect_checkinSelectImg, "field 'checkinSelectImg'", ImageView.class);
        view7f090850.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Like the other rows, shareBtn is stored as a plain View with no cast, even though it is
        // listened.
        view7f090574 = Utils.findRequiredView(source, R.id.fragment_commonedit_shareBtn, "field 'shareBtn' and method 'onClick'");
        target.shareBtn = view7f090574;
        view7f090574.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remark row and its select icon are both forwarded, following the same row-plus-icon
        // pattern as the long/lat and QR code entries.
        view7f090541 = Utils.findRequiredView(source, R.id.fragment_commonedi_work0RemarkRel, "field 'remarkRel' and method 'onClick'");
        target.remarkRel = view7f090541;
        view7f090541.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090542 = Utils.findRequiredView(source, R.id.fragment_commonedi_work0RemarkSelectImg, "field 'remarkSelectImg' and method 'onClick'");
        target.remarkSelectImg = Utils.castView(view7f090542, R.id.fragment_commonedi_work0RemarkSelectImg, "field 'remarkSelectImg'", ImageView.class);
        view7f090542.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.remarkContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_remarkContent, "field 'remarkContent'", TextView.class);
        target.brandHeadView = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_brandHeadView, "field 'brandHeadView'", BrandHeadView.class);
        // selectAddressRel is cast to RelativeLayout. Changing that element's class in the layout
        // makes the cast inside findRequiredViewAsType throw.
        target.selectAddressRel = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_selectAddressRel, "field 'selectAddressRel'", RelativeLayout.class);
        // This and the four switches that follow are ImageViews with listeners. This class keeps
        // no on/off state for them and only stores the views and forwards clicks.
        view7f090573 = Utils.findRequiredView(source, R.id.fragment_commonedit_selectAddressSwitch, "field 'selectAddressSwitch' and method 'onClick'");
        target.selectAddressSwitch = Utils.castView(view7f090573, R.id.fragment_commonedit_selectAddressSwitch, "field 'selectAddressSwitch'", ImageView.class);
        view7f090573.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.selectAddressContent = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_selectAddressContent, "field 'selectAddressContent'", TextView.class);
        view7f090558 = Utils.findRequiredView(source, R.id.fragment_commonedit_custome1Switch, "field 'custome1Switch' and method 'onClick'");
        target.custome1Switch = Utils.castView(view7f090558, R.id.fragment_commonedit_custome1Switch, "field 'custome1Switch'", ImageView.class);
        view7f090558.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f09055d = Utils.findRequiredView(source, R.id.fragment_commonedit_custome2Switch, "field 'custome2Switch' and method 'onClick'");
        target.custome2Switch = Utils.castView(view7f09055d, R.id.fragment_commonedit_custome2Switch, "field 'custome2Switch'", ImageView.class);
        view7f09055d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f09054a = Utils.findRequiredView(source, R.id.fragment_commonedit_addressSwitch, "field 'addressSwitch' and method 'onClick'");
        target.addressSwitch = Utils.castView(view7f09054a, R.id.fragment_commonedit_addressSwitch, "field 'addressSwitch'", ImageView.class);
        view7f09054a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f09057e = Utils.findRequiredView(source, R.id.fragment_commonedit_timeSwitch, "field 'timeSwitch' and method 'onClick'");
        target.timeSwitch = Utils.castView(view7f09057e, R.id.fragment_commonedit_timeSwitch, "field 'timeSwitch'", ImageView.class);
        view7f09057e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two containers are kept only as typed references, with no listener.
        target.commonThemeFrame = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_commonThemeFrame, "field 'commonThemeFrame'", FrameLayout.class);
        target.commonScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_commonedit_commonScrollView, "field 'commonScrollView'", ScrollView.class);
        // The item_qrcode_layout_ select image is stored on the fragment as qrcodeSetSelectImg.
        // Its sibling linearContent, bound last, is listened but never stored on the fragment.
        view7f090918 = Utils.findRequiredView(source, R.id.item_qrcode_layout_selectImg, "field 'qrcodeSetSelectImg' and method 'onClick'");
        target.qrcodeSetSelectImg = Utils.castView(view7f090918, R.id.item_qrcode_layout_selectImg, "field 'qrcodeSetSelectImg'", ImageView.class);
        view7f090918.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, views are bound only for clicks. The description reads just method
        // 'onClick', and nothing is written to the fragment. unbind therefore only clears their
        // listeners and this class's own fields.
        view7f090551 = Utils.findRequiredView(source, R.id.fragment_commonedit_closeImg, "method 'onClick'");

        view7f090551.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The save button gets no fragment field, so the fragment can recognise it only through
        // the v passed to onClick.
        view7f090570 = Utils.findRequiredView(source, R.id.fragment_commonedit_saveBtn, "method 'onClick'");
        view7f090570.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The fragment holds the text and image inside these two title selectors, but not the
        // selectors themselves, which exist here only as click sources.
        view7f090585 = Utils.findRequiredView(source, R.id.fragment_commonedit_titleSelectContentRel, "method 'onClick'");
        view7f090585.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090589 = Utils.findRequiredView(source, R.id.fragment_commonedit_titleSelectThemeRel, "method 'onClick'");
        view7f090589.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // titleContentRel, timeContentRel and timeFormateContentRel are the click targets for the
        // rows stored earlier without listeners.
        view7f090582 = Utils.findRequiredView(source, R.id.fragment_commonedit_titleContentRel, "method 'onClick'");
        view7f090582.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090577 = Utils.findRequiredView(source, R.id.fragment_commonedit_timeContentRel, "method 'onClick'");
        view7f090577.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090579 = Utils.findRequiredView(source, R.id.fragment_commonedit_timeFormateContentRel, "method 'onClick'");
        view7f090579.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090560 = Utils.findRequiredView(source, R.id.fragment_commonedit_logoLinear, "method 'onClick'");
        view7f090560.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090567 = Utils.findRequiredView(source, R.id.fragment_commonedit_phoneModelLinear, "method 'onClick'");
        view7f090567.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f09056b = Utils.findRequiredView(source, R.id.fragment_commonedit_phoneTitleLinear, "method 'onClick'");
        view7f09056b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // view_baby_babyLinear is a different id from fragment_commonedit_babyLinear, which is
        // stored on the fragment without a listener. Only this one forwards clicks.
        view7f090f15 = Utils.findRequiredView(source, R.id.view_baby_babyLinear, "method 'onClick'");
        view7f090f15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f090f18 = Utils.findRequiredView(source, R.id.view_baby_birthdayRel, "method 'onClick'");
        view7f090f18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The content rows for both custom entries are listened here. Their outer custome1Rel and
        // custome2Rel stay listener-free, and their switches are bound separately.
        view7f090556 = Utils.findRequiredView(source, R.id.fragment_commonedit_custome1ContentRel, "method 'onClick'");
        view7f090556.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f09055b = Utils.findRequiredView(source, R.id.fragment_commonedit_custome2ContentRel, "method 'onClick'");
        view7f09055b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last binding. Each lookup is independent, so order does not matter as long
        // as every id is present under source.
        view7f090917 = Utils.findRequiredView(source, R.id.item_qrcode_layout_linearContent, "method 'onClick'");
        view7f090917.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is set to null
        // below.
        CommonEditFragment target = this.target;
        // A second call fails here because the first call already nulled the field. Repeated
        // unbinding is reported as an error, not ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared at once, so this object no longer reaches the fragment and any later unbind hits
        // the check above.
        this.target = null;

        // Every fragment field assigned in the constructor is nulled, which drops the fragment's
        // references to the views. Fragment code reading these fields afterwards sees null.
        target.mamagerBtn = null;

        target.titleSelectContentText = null;
        target.titleSelectContentImage = null;
        target.titleSelectThemeText = null;
        target.titleSelectThemeImg = null;
        target.commonLinear = null;
        target.phoneBrandLinear = null;
        target.work0LongLatLinear = null;
        target.longLatContent = null;
        target.work0LongLatSelectImg = null;
        target.custome1Rel = null;
        target.custome1Content = null;
        target.custome2Rel = null;
        target.custome2Content = null;
        target.QRCodeLinear = null;
        target.QRCodeImg = null;
        target.QRCodeSelectImg = null;
        target.titleRel = null;
        target.timeRel = null;
        target.timeFormateRel = null;
        target.addressRel = null;
        target.addressArrow = null;
        target.titleContent = null;
        target.timeContent = null;
        target.timeFormateContent = null;
        target.addressContent = null;
        target.timeListView = null;
        target.buildContentView = null;
        target.stringListView = null;
        target.logoSelectImg = null;
        target.phoneModelSelectImg = null;
        target.phoneTitleSelectImg = null;
        target.phoneLogoContent = null;
        target.phoneModelContent = null;
        target.phoneTitleContent = null;
        target.phoneLogoTitle = null;
        target.phoneModelTitle = null;
        target.phoneTitleTitle = null;
        target.babyLinear = null;
        target.birthdayContent = null;
        target.babaySelectImg = null;
        target.checkoutInLayout = null;
        target.checkinSelectImg = null;

        target.shareBtn = null;
        target.remarkRel = null;
        target.remarkSelectImg = null;
        target.remarkContent = null;

        target.brandHeadView = null;
        target.selectAddressRel = null;
        target.selectAddressSwitch = null;
        target.selectAddressContent = null;
        target.custome1Switch = null;
        target.custome2Switch = null;
        target.addressSwitch = null;
        target.timeSwitch = null;
        target.commonThemeFrame = null;
        target.commonScrollView = null;
        target.qrcodeSetSelectImg = null;
        // Each anonymous listener captured the fragment through the constructor parameter. Without
        // setting it to null, a view that outlives this binding would keep the fragment reachable
        // and could still call onClick.
        view7f090564.setOnClickListener(null);
        view7f090564 = null;

        // The same release is applied in turn to every view that received a listener in the
        // constructor, including those whose fragment fields were already nulled above.
        view7f09053f.setOnClickListener(null);
        view7f09053f = null;
        view7f090540.setOnClickListener(null);
        view7f090540 = null;
        view7f090545.setOnClickListener(null);
        view7f090545 = null;
        view7f090546.setOnClickListener(null);
        view7f090546 = null;

        view7f090549.setOnClickListener(null);
        view7f090549 = null;
        view7f090561.setOnClickListener(null);
        view7f090561 = null;
        view7f090568.setOnClickListener(null);
        view7f090568 = null;
        view7f09056c.setOnClickListener(null);
        view7f09056c = null;

        view7f090850.setOnClickListener(null);
        view7f090850 = null;
        view7f090574.setOnClickListener(null);
        view7f090574 = null;
        view7f090541.setOnClickListener(null);
        view7f090541 = null;
        view7f090542.setOnClickListener(null);
        view7f090542 = null;

        view7f090573.setOnClickListener(null);
        view7f090573 = null;
        view7f090558.setOnClickListener(null);
        view7f090558 = null;
        view7f09055d.setOnClickListener(null);
        view7f09055d = null;
        view7f09054a.setOnClickListener(null);
        view7f09054a = null;
        view7f09057e.setOnClickListener(null);
        view7f09057e = null;
        view7f090918.setOnClickListener(null);
        view7f090918 = null;
        // These views had no fragment field, so this listener removal is the only cleanup they
        // get.
        view7f090551.setOnClickListener(null);
        view7f090551 = null;
        view7f090570.setOnClickListener(null);
        view7f090570 = null;

        view7f090585.setOnClickListener(null);
        view7f090585 = null;
        view7f090589.setOnClickListener(null);
        view7f090589 = null;
        view7f090582.setOnClickListener(null);
        view7f090582 = null;
        view7f090577.setOnClickListener(null);
        view7f090577 = null;
        view7f090579.setOnClickListener(null);
        view7f090579 = null;
        view7f090560.setOnClickListener(null);
        view7f090560 = null;
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
        view7f09056b.setOnClickListener(null);
        view7f09056b = null;
        view7f090f15.setOnClickListener(null);
        view7f090f15 = null;
        view7f090f18.setOnClickListener(null);
        view7f090f18 = null;

        view7f090556.setOnClickListener(null);
        view7f090556 = null;
        view7f09055b.setOnClickListener(null);
        view7f09055b = null;
        // This is the last listened view. A view bound in the constructor without a matching pair
        // here would stay attached to the fragment after unbind.
        view7f090917.setOnClickListener(null);
        view7f090917 = null;
    }
}

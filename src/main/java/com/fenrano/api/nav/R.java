package com.fenrano.api.nav;

/*
 * Styleable resource constants, each pointing at the matching entry in the
 * export resource class.
 */
public final class R {
    public static final class styleable {
        public static final int[] AutoFitText = com.fenrano.api.export.R.styleable.AutoFitText;
        public static final int AutoFitText_maxLines = com.fenrano.api.export.R.styleable.AutoFitText_maxLines;
        public static final int AutoFitText_isLightCard = com.fenrano.api.export.R.styleable.AutoFitText_isLightCard;
        public static final int[] BubbleLayout = com.fenrano.api.export.R.styleable.BubbleLayout;
        public static final int BubbleLayout_lookPosition = com.fenrano.api.export.R.styleable.BubbleLayout_lookPosition;
        public static final int BubbleLayout_lookWidth = com.fenrano.api.export.R.styleable.BubbleLayout_lookWidth;
        public static final int BubbleLayout_lookLength = com.fenrano.api.export.R.styleable.BubbleLayout_lookLength;
        public static final int BubbleLayout_bubbleColor = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleColor;
        public static final int BubbleLayout_bubbleRadius = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleRadius;
        public static final int BubbleLayout_bubblePadding = com.fenrano.api.export.R.styleable.BubbleLayout_bubblePadding;
        public static final int BubbleLayout_bubbleBorderSize = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleBorderSize;
        public static final int BubbleLayout_bubbleBorderColor = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleBorderColor;
        public static final int BubbleLayout_shadowRadius = com.fenrano.api.export.R.styleable.BubbleLayout_shadowRadius;
        public static final int BubbleLayout_shadowColor = com.fenrano.api.export.R.styleable.BubbleLayout_shadowColor;
        public static final int BubbleLayout_shadowX = com.fenrano.api.export.R.styleable.BubbleLayout_shadowX;
        public static final int BubbleLayout_shadowY = com.fenrano.api.export.R.styleable.BubbleLayout_shadowY;
        public static final int BubbleLayout_lookAt = com.fenrano.api.export.R.styleable.BubbleLayout_lookAt;
        public static final int BubbleLayout_bubbleLeftTopRadius = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleLeftTopRadius;
        public static final int BubbleLayout_bubbleRightTopRadius = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleRightTopRadius;
        public static final int BubbleLayout_bubbleLeftDownRadius = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleLeftDownRadius;
        public static final int BubbleLayout_bubbleArrowDownLeftRadius = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleArrowDownLeftRadius;
        public static final int BubbleLayout_bubbleArrowDownRightRadius = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleArrowDownRightRadius;
        public static final int BubbleLayout_bubbleArrowTopLeftRadius = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleArrowTopLeftRadius;
        public static final int BubbleLayout_bubbleArrowTopRightRadius = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleArrowTopRightRadius;
        public static final int BubbleLayout_bubbleRightDownRadius = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleRightDownRadius;
        public static final int BubbleLayout_bubbleBgRes = com.fenrano.api.export.R.styleable.BubbleLayout_bubbleBgRes;
        public static final int[] ButtonBarLayout = com.fenrano.api.export.R.styleable.ButtonBarLayout;
        public static final int ButtonBarLayout_allowStacking = com.fenrano.api.export.R.styleable.ButtonBarLayout_allowStacking;
        public static final int[] CarDirectionView = com.fenrano.api.export.R.styleable.CarDirectionView;
        public static final int CarDirectionView_img_tips_text = com.fenrano.api.export.R.styleable.CarDirectionView_img_tips_text;
        public static final int CarDirectionView_tag = com.fenrano.api.export.R.styleable.CarDirectionView_tag;
        public static final int[] Carousel = com.fenrano.api.export.R.styleable.Carousel;
        public static final int Carousel_carousel_firstView = com.fenrano.api.export.R.styleable.Carousel_carousel_firstView;
        public static final int Carousel_carousel_backwardTransition = com.fenrano.api.export.R.styleable.Carousel_carousel_backwardTransition;
        public static final int Carousel_carousel_emptyViewsBehavior = com.fenrano.api.export.R.styleable.Carousel_carousel_emptyViewsBehavior;
        public static final int Carousel_carousel_forwardTransition = com.fenrano.api.export.R.styleable.Carousel_carousel_forwardTransition;
        public static final int Carousel_carousel_infinite = com.fenrano.api.export.R.styleable.Carousel_carousel_infinite;
        public static final int Carousel_carousel_nextState = com.fenrano.api.export.R.styleable.Carousel_carousel_nextState;
        public static final int Carousel_carousel_previousState = com.fenrano.api.export.R.styleable.Carousel_carousel_previousState;
        public static final int Carousel_carousel_touchUpMode = com.fenrano.api.export.R.styleable.Carousel_carousel_touchUpMode;
        public static final int Carousel_carousel_touchUp_dampeningFactor = com.fenrano.api.export.R.styleable.Carousel_carousel_touchUp_dampeningFactor;
        public static final int Carousel_carousel_touchUp_velocityThreshold = com.fenrano.api.export.R.styleable.Carousel_carousel_touchUp_velocityThreshold;
        public static final int[] ColorStateListItem = com.fenrano.api.export.R.styleable.ColorStateListItem;
        public static final int ColorStateListItem_android_color = com.fenrano.api.export.R.styleable.ColorStateListItem_android_color;
        public static final int ColorStateListItem_android_alpha = com.fenrano.api.export.R.styleable.ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_alpha = com.fenrano.api.export.R.styleable.ColorStateListItem_alpha;
        public static final int[] CompoundButton = com.fenrano.api.export.R.styleable.CompoundButton;
        public static final int CompoundButton_android_button = com.fenrano.api.export.R.styleable.CompoundButton_android_button;
        public static final int CompoundButton_buttonCompat = com.fenrano.api.export.R.styleable.CompoundButton_buttonCompat;
        public static final int CompoundButton_buttonTint = com.fenrano.api.export.R.styleable.CompoundButton_buttonTint;
        public static final int CompoundButton_buttonTintMode = com.fenrano.api.export.R.styleable.CompoundButton_buttonTintMode;
        public static final int[] Constraint = com.fenrano.api.export.R.styleable.Constraint;
        public static final int Constraint_android_orientation = com.fenrano.api.export.R.styleable.Constraint_android_orientation;
        public static final int Constraint_android_id = com.fenrano.api.export.R.styleable.Constraint_android_id;
        public static final int Constraint_android_visibility = com.fenrano.api.export.R.styleable.Constraint_android_visibility;
        public static final int Constraint_android_layout_width = com.fenrano.api.export.R.styleable.Constraint_android_layout_width;
        public static final int Constraint_android_layout_height = com.fenrano.api.export.R.styleable.Constraint_android_layout_height;
        public static final int Constraint_android_layout_marginLeft = com.fenrano.api.export.R.styleable.Constraint_android_layout_marginLeft;
        public static final int Constraint_android_layout_marginTop = com.fenrano.api.export.R.styleable.Constraint_android_layout_marginTop;
        public static final int Constraint_android_layout_marginRight = com.fenrano.api.export.R.styleable.Constraint_android_layout_marginRight;
        public static final int Constraint_android_layout_marginBottom = com.fenrano.api.export.R.styleable.Constraint_android_layout_marginBottom;
        public static final int Constraint_android_maxWidth = com.fenrano.api.export.R.styleable.Constraint_android_maxWidth;
        public static final int Constraint_android_maxHeight = com.fenrano.api.export.R.styleable.Constraint_android_maxHeight;
        public static final int Constraint_android_minWidth = com.fenrano.api.export.R.styleable.Constraint_android_minWidth;
        public static final int Constraint_android_minHeight = com.fenrano.api.export.R.styleable.Constraint_android_minHeight;
        public static final int Constraint_android_alpha = com.fenrano.api.export.R.styleable.Constraint_android_alpha;
        public static final int Constraint_android_transformPivotX = com.fenrano.api.export.R.styleable.Constraint_android_transformPivotX;
        public static final int Constraint_android_transformPivotY = com.fenrano.api.export.R.styleable.Constraint_android_transformPivotY;
        public static final int Constraint_android_translationX = com.fenrano.api.export.R.styleable.Constraint_android_translationX;
        public static final int Constraint_android_translationY = com.fenrano.api.export.R.styleable.Constraint_android_translationY;
        public static final int Constraint_android_scaleX = com.fenrano.api.export.R.styleable.Constraint_android_scaleX;
        public static final int Constraint_android_scaleY = com.fenrano.api.export.R.styleable.Constraint_android_scaleY;
        public static final int Constraint_android_rotation = com.fenrano.api.export.R.styleable.Constraint_android_rotation;
        public static final int Constraint_android_rotationX = com.fenrano.api.export.R.styleable.Constraint_android_rotationX;
        public static final int Constraint_android_rotationY = com.fenrano.api.export.R.styleable.Constraint_android_rotationY;
        public static final int Constraint_android_layout_marginStart = com.fenrano.api.export.R.styleable.Constraint_android_layout_marginStart;
        public static final int Constraint_android_layout_marginEnd = com.fenrano.api.export.R.styleable.Constraint_android_layout_marginEnd;
        public static final int Constraint_android_translationZ = com.fenrano.api.export.R.styleable.Constraint_android_translationZ;
        public static final int Constraint_android_elevation = com.fenrano.api.export.R.styleable.Constraint_android_elevation;
        public static final int Constraint_animateCircleAngleTo = com.fenrano.api.export.R.styleable.Constraint_animateCircleAngleTo;
        public static final int Constraint_animateRelativeTo = com.fenrano.api.export.R.styleable.Constraint_animateRelativeTo;
        public static final int Constraint_barrierAllowsGoneWidgets = com.fenrano.api.export.R.styleable.Constraint_barrierAllowsGoneWidgets;
        public static final int Constraint_barrierDirection = com.fenrano.api.export.R.styleable.Constraint_barrierDirection;
        public static final int Constraint_barrierMargin = com.fenrano.api.export.R.styleable.Constraint_barrierMargin;
        public static final int Constraint_chainUseRtl = com.fenrano.api.export.R.styleable.Constraint_chainUseRtl;
        public static final int Constraint_constraint_referenced_ids = com.fenrano.api.export.R.styleable.Constraint_constraint_referenced_ids;
        public static final int Constraint_constraint_referenced_tags = com.fenrano.api.export.R.styleable.Constraint_constraint_referenced_tags;
        public static final int Constraint_drawPath = com.fenrano.api.export.R.styleable.Constraint_drawPath;
        public static final int Constraint_flow_firstHorizontalBias = com.fenrano.api.export.R.styleable.Constraint_flow_firstHorizontalBias;
        public static final int Constraint_flow_firstHorizontalStyle = com.fenrano.api.export.R.styleable.Constraint_flow_firstHorizontalStyle;
        public static final int Constraint_flow_firstVerticalBias = com.fenrano.api.export.R.styleable.Constraint_flow_firstVerticalBias;
        public static final int Constraint_flow_firstVerticalStyle = com.fenrano.api.export.R.styleable.Constraint_flow_firstVerticalStyle;
        public static final int Constraint_flow_horizontalAlign = com.fenrano.api.export.R.styleable.Constraint_flow_horizontalAlign;
        public static final int Constraint_flow_horizontalBias = com.fenrano.api.export.R.styleable.Constraint_flow_horizontalBias;
        public static final int Constraint_flow_horizontalGap = com.fenrano.api.export.R.styleable.Constraint_flow_horizontalGap;
        public static final int Constraint_flow_horizontalStyle = com.fenrano.api.export.R.styleable.Constraint_flow_horizontalStyle;
        public static final int Constraint_flow_lastHorizontalBias = com.fenrano.api.export.R.styleable.Constraint_flow_lastHorizontalBias;
        public static final int Constraint_flow_lastHorizontalStyle = com.fenrano.api.export.R.styleable.Constraint_flow_lastHorizontalStyle;
        public static final int AppCompatTheme_searchViewStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_searchViewStyle;
        public static final int AppCompatTheme_spinnerStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_spinnerStyle;
        public static final int AppCompatTheme_editTextStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_editTextStyle;
        public static final int AppCompatTheme_seekBarStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_seekBarStyle;
        public static final int AppCompatTheme_homeAsUpIndicator = com.fenrano.api.export.R.styleable.AppCompatTheme_homeAsUpIndicator;
        public static final int AppCompatTheme_colorSwitchThumbNormal = com.fenrano.api.export.R.styleable.AppCompatTheme_colorSwitchThumbNormal;
        public static final int AppCompatTheme_selectableItemBackground = com.fenrano.api.export.R.styleable.AppCompatTheme_selectableItemBackground;
        public static final int AppCompatTheme_dialogCornerRadius = com.fenrano.api.export.R.styleable.AppCompatTheme_dialogCornerRadius;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = com.fenrano.api.export.R.styleable.AppCompatTheme_textAppearanceSearchResultSubtitle;
        public static final int AppCompatTheme_dividerHorizontal = com.fenrano.api.export.R.styleable.AppCompatTheme_dividerHorizontal;
        public static final int AppCompatTheme_dividerVertical = com.fenrano.api.export.R.styleable.AppCompatTheme_dividerVertical;
        public static final int AppCompatTheme_textColorAlertDialogListItem = com.fenrano.api.export.R.styleable.AppCompatTheme_textColorAlertDialogListItem;
        public static final int AppCompatTheme_ratingBarStyleIndicator = com.fenrano.api.export.R.styleable.AppCompatTheme_ratingBarStyleIndicator;
        public static final int AppCompatTheme_windowActionBarOverlay = com.fenrano.api.export.R.styleable.AppCompatTheme_windowActionBarOverlay;
        public static final int AppCompatTheme_windowMinWidthMajor = com.fenrano.api.export.R.styleable.AppCompatTheme_windowMinWidthMajor;
        public static final int AppCompatTheme_tooltipFrameBackground = com.fenrano.api.export.R.styleable.AppCompatTheme_tooltipFrameBackground;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = com.fenrano.api.export.R.styleable.AppCompatTheme_dropdownListPreferredItemHeight;
        public static final int AppCompatTheme_listDividerAlertDialog = com.fenrano.api.export.R.styleable.AppCompatTheme_listDividerAlertDialog;
        public static final int AppCompatTheme_windowFixedWidthMinor = com.fenrano.api.export.R.styleable.AppCompatTheme_windowFixedWidthMinor;
        public static final int AppCompatTheme_textAppearanceListItem = com.fenrano.api.export.R.styleable.AppCompatTheme_textAppearanceListItem;
        public static final int AppCompatTheme_listMenuViewStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_listMenuViewStyle;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = com.fenrano.api.export.R.styleable.AppCompatTheme_listChoiceIndicatorMultipleAnimated;
        public static final int AppCompatTheme_dialogTheme = com.fenrano.api.export.R.styleable.AppCompatTheme_dialogTheme;
        public static final int AppCompatTheme_ratingBarStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_ratingBarStyle;
        public static final int AppCompatTheme_windowActionBar = com.fenrano.api.export.R.styleable.AppCompatTheme_windowActionBar;
        public static final int AppCompatTheme_textColorSearchUrl = com.fenrano.api.export.R.styleable.AppCompatTheme_textColorSearchUrl;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = com.fenrano.api.export.R.styleable.AppCompatTheme_listPreferredItemHeightLarge;
        public static final int AppCompatTheme_panelMenuListWidth = com.fenrano.api.export.R.styleable.AppCompatTheme_panelMenuListWidth;
        public static final int AppCompatTheme_ratingBarStyleSmall = com.fenrano.api.export.R.styleable.AppCompatTheme_ratingBarStyleSmall;
        public static final int AppCompatTheme_editTextBackground = com.fenrano.api.export.R.styleable.AppCompatTheme_editTextBackground;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_spinnerDropDownItemStyle;
        public static final int AppCompatTheme_switchStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_switchStyle;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = com.fenrano.api.export.R.styleable.AppCompatTheme_listChoiceIndicatorSingleAnimated;
        public static final int AppCompatTheme_listPopupWindowStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_listPopupWindowStyle;
        public static final int AppCompatTheme_windowFixedWidthMajor = com.fenrano.api.export.R.styleable.AppCompatTheme_windowFixedWidthMajor;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = com.fenrano.api.export.R.styleable.AppCompatTheme_listPreferredItemHeightSmall;
        public static final int AppCompatTheme_controlBackground = com.fenrano.api.export.R.styleable.AppCompatTheme_controlBackground;
        public static final int AppCompatTheme_textAppearanceListItemSmall = com.fenrano.api.export.R.styleable.AppCompatTheme_textAppearanceListItemSmall;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = com.fenrano.api.export.R.styleable.AppCompatTheme_textAppearancePopupMenuHeader;
        public static final int AppCompatTheme_viewInflaterClass = com.fenrano.api.export.R.styleable.AppCompatTheme_viewInflaterClass;
        public static final int AppCompatTheme_windowFixedHeightMajor = com.fenrano.api.export.R.styleable.AppCompatTheme_windowFixedHeightMajor;
        public static final int AppCompatTheme_windowNoTitle = com.fenrano.api.export.R.styleable.AppCompatTheme_windowNoTitle;
        public static final int AppCompatTheme_editTextColor = com.fenrano.api.export.R.styleable.AppCompatTheme_editTextColor;
        public static final int AppCompatTheme_panelMenuListTheme = com.fenrano.api.export.R.styleable.AppCompatTheme_panelMenuListTheme;
        public static final int AppCompatTheme_windowMinWidthMinor = com.fenrano.api.export.R.styleable.AppCompatTheme_windowMinWidthMinor;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = com.fenrano.api.export.R.styleable.AppCompatTheme_textAppearanceListItemSecondary;
        public static final int AppCompatTheme_windowFixedHeightMinor = com.fenrano.api.export.R.styleable.AppCompatTheme_windowFixedHeightMinor;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = com.fenrano.api.export.R.styleable.AppCompatTheme_listPreferredItemPaddingStart;
        public static final int AppCompatTheme_panelBackground = com.fenrano.api.export.R.styleable.AppCompatTheme_panelBackground;
        public static final int AppCompatTheme_popupMenuStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_popupMenuStyle;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = com.fenrano.api.export.R.styleable.AppCompatTheme_textAppearanceSmallPopupMenu;
        public static final int AppCompatTheme_windowActionModeOverlay = com.fenrano.api.export.R.styleable.AppCompatTheme_windowActionModeOverlay;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = com.fenrano.api.export.R.styleable.AppCompatTheme_listPreferredItemPaddingRight;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = com.fenrano.api.export.R.styleable.AppCompatTheme_listPreferredItemPaddingEnd;
        public static final int AppCompatTheme_listPreferredItemHeight = com.fenrano.api.export.R.styleable.AppCompatTheme_listPreferredItemHeight;
        public static final int AppCompatTheme_colorPrimaryDark = com.fenrano.api.export.R.styleable.AppCompatTheme_colorPrimaryDark;
        public static final int AppCompatTheme_radioButtonStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_radioButtonStyle;
        public static final int AppCompatTheme_popupWindowStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_popupWindowStyle;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = com.fenrano.api.export.R.styleable.AppCompatTheme_selectableItemBackgroundBorderless;
        public static final int AppCompatTheme_tooltipForegroundColor = com.fenrano.api.export.R.styleable.AppCompatTheme_tooltipForegroundColor;
        public static final int AppCompatTheme_dropDownListViewStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_dropDownListViewStyle;
        public static final int AppCompatTheme_colorPrimary = com.fenrano.api.export.R.styleable.AppCompatTheme_colorPrimary;
        public static final int AppCompatTheme_imageButtonStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_imageButtonStyle;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = com.fenrano.api.export.R.styleable.AppCompatTheme_listChoiceBackgroundIndicator;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_toolbarNavigationButtonStyle;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = com.fenrano.api.export.R.styleable.AppCompatTheme_textAppearanceSearchResultTitle;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = com.fenrano.api.export.R.styleable.AppCompatTheme_textAppearanceLargePopupMenu;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = com.fenrano.api.export.R.styleable.AppCompatTheme_listPreferredItemPaddingLeft;
        public static final int AppCompatTheme_dialogPreferredPadding = com.fenrano.api.export.R.styleable.AppCompatTheme_dialogPreferredPadding;
        public static final int AppCompatTheme_toolbarStyle = com.fenrano.api.export.R.styleable.AppCompatTheme_toolbarStyle;

    public static final int[] LinearLayoutCompat = com.fenrano.api.export.R.styleable.LinearLayoutCompat;

    public static final int LinearLayoutCompat_android_gravity = com.fenrano.api.export.R.styleable.LinearLayoutCompat_android_gravity;

    public static final int LinearLayoutCompat_android_orientation = com.fenrano.api.export.R.styleable.LinearLayoutCompat_android_orientation;

    public static final int LinearLayoutCompat_android_baselineAligned = com.fenrano.api.export.R.styleable.LinearLayoutCompat_android_baselineAligned;

    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = com.fenrano.api.export.R.styleable.LinearLayoutCompat_android_baselineAlignedChildIndex;

    public static final int LinearLayoutCompat_android_weightSum = com.fenrano.api.export.R.styleable.LinearLayoutCompat_android_weightSum;

    public static final int LinearLayoutCompat_divider = com.fenrano.api.export.R.styleable.LinearLayoutCompat_divider;

    public static final int LinearLayoutCompat_dividerPadding = com.fenrano.api.export.R.styleable.LinearLayoutCompat_dividerPadding;

    public static final int LinearLayoutCompat_measureWithLargestChild = com.fenrano.api.export.R.styleable.LinearLayoutCompat_measureWithLargestChild;

    public static final int LinearLayoutCompat_showDividers = com.fenrano.api.export.R.styleable.LinearLayoutCompat_showDividers;

    public static final int[] LinearLayoutCompat_Layout = com.fenrano.api.export.R.styleable.LinearLayoutCompat_Layout;

    public static final int LinearLayoutCompat_Layout_android_layout_gravity = com.fenrano.api.export.R.styleable.LinearLayoutCompat_Layout_android_layout_gravity;

    public static final int LinearLayoutCompat_Layout_android_layout_width = com.fenrano.api.export.R.styleable.LinearLayoutCompat_Layout_android_layout_width;

    public static final int LinearLayoutCompat_Layout_android_layout_height = com.fenrano.api.export.R.styleable.LinearLayoutCompat_Layout_android_layout_height;

    public static final int LinearLayoutCompat_Layout_android_layout_weight = com.fenrano.api.export.R.styleable.LinearLayoutCompat_Layout_android_layout_weight;

    public static final int[] ListPopupWindow = com.fenrano.api.export.R.styleable.ListPopupWindow;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = com.fenrano.api.export.R.styleable.ListPopupWindow_android_dropDownHorizontalOffset;

    public static final int ListPopupWindow_android_dropDownVerticalOffset = com.fenrano.api.export.R.styleable.ListPopupWindow_android_dropDownVerticalOffset;

    public static final int[] MapLoading = com.fenrano.api.export.R.styleable.MapLoading;

    public static final int MapLoading_circleColor = com.fenrano.api.export.R.styleable.MapLoading_circleColor;

    public static final int MapLoading_normalRadius = com.fenrano.api.export.R.styleable.MapLoading_normalRadius;

    public static final int MapLoading_pushRadius = com.fenrano.api.export.R.styleable.MapLoading_pushRadius;

    public static final int MapLoading_viewHeight = com.fenrano.api.export.R.styleable.MapLoading_viewHeight;

    public static final int MapLoading_viewWidth = com.fenrano.api.export.R.styleable.MapLoading_viewWidth;

    public static final int[] MapNavStatusBar = com.fenrano.api.export.R.styleable.MapNavStatusBar;

    public static final int MapNavStatusBar_isGpsIconShow = com.fenrano.api.export.R.styleable.MapNavStatusBar_isGpsIconShow;

    public static final int MapNavStatusBar_isVoiceIconShow = com.fenrano.api.export.R.styleable.MapNavStatusBar_isVoiceIconShow;

    public static final int[] MapSettingSwitchButton = com.fenrano.api.export.R.styleable.MapSettingSwitchButton;

    public static final int MapSettingSwitchButton_kswAnimationDuration = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswAnimationDuration;

    public static final int MapSettingSwitchButton_kswBackColor = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswBackColor;

    public static final int MapSettingSwitchButton_kswBackDrawable = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswBackDrawable;

    public static final int MapSettingSwitchButton_kswBackRadius = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswBackRadius;

    public static final int MapSettingSwitchButton_kswFadeBack = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswFadeBack;

    public static final int MapSettingSwitchButton_kswTextAdjust = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswTextAdjust;

    public static final int MapSettingSwitchButton_kswTextExtra = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswTextExtra;

    public static final int MapSettingSwitchButton_kswTextOff = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswTextOff;

    public static final int MapSettingSwitchButton_kswTextOn = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswTextOn;

    public static final int MapSettingSwitchButton_kswTextThumbInset = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswTextThumbInset;

    public static final int MapSettingSwitchButton_kswThumbColor = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswThumbColor;

    public static final int MapSettingSwitchButton_kswThumbDrawable = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswThumbDrawable;

    public static final int MapSettingSwitchButton_kswThumbHeight = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswThumbHeight;

    public static final int MapSettingSwitchButton_kswThumbMargin = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswThumbMargin;

    public static final int MapSettingSwitchButton_kswThumbMarginBottom = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswThumbMarginBottom;

    public static final int MapSettingSwitchButton_kswThumbMarginLeft = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswThumbMarginLeft;

    public static final int MapSettingSwitchButton_kswThumbMarginRight = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswThumbMarginRight;

    public static final int MapSettingSwitchButton_kswThumbMarginTop = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswThumbMarginTop;

    public static final int MapSettingSwitchButton_kswThumbRadius = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswThumbRadius;

    public static final int MapSettingSwitchButton_kswThumbRangeRatio = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswThumbRangeRatio;

    public static final int MapSettingSwitchButton_kswThumbWidth = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswThumbWidth;

    public static final int MapSettingSwitchButton_kswTintColor = com.fenrano.api.export.R.styleable.MapSettingSwitchButton_kswTintColor;

    public static final int[] MenuGroup = com.fenrano.api.export.R.styleable.MenuGroup;

    public static final int MenuGroup_android_enabled = com.fenrano.api.export.R.styleable.MenuGroup_android_enabled;

    public static final int MenuGroup_android_id = com.fenrano.api.export.R.styleable.MenuGroup_android_id;

    public static final int MenuGroup_android_visible = com.fenrano.api.export.R.styleable.MenuGroup_android_visible;

    public static final int MenuGroup_android_menuCategory = com.fenrano.api.export.R.styleable.MenuGroup_android_menuCategory;

    public static final int MenuGroup_android_orderInCategory = com.fenrano.api.export.R.styleable.MenuGroup_android_orderInCategory;

    public static final int MenuGroup_android_checkableBehavior = com.fenrano.api.export.R.styleable.MenuGroup_android_checkableBehavior;

    public static final int[] MenuItem = com.fenrano.api.export.R.styleable.MenuItem;

    public static final int MenuItem_android_icon = com.fenrano.api.export.R.styleable.MenuItem_android_icon;

    public static final int MenuItem_android_enabled = com.fenrano.api.export.R.styleable.MenuItem_android_enabled;

    public static final int MenuItem_android_id = com.fenrano.api.export.R.styleable.MenuItem_android_id;

    public static final int MenuItem_android_checked = com.fenrano.api.export.R.styleable.MenuItem_android_checked;

    public static final int MenuItem_android_visible = com.fenrano.api.export.R.styleable.MenuItem_android_visible;

    public static final int MenuItem_android_menuCategory = com.fenrano.api.export.R.styleable.MenuItem_android_menuCategory;

    public static final int MenuItem_android_orderInCategory = com.fenrano.api.export.R.styleable.MenuItem_android_orderInCategory;

    public static final int MenuItem_android_title = com.fenrano.api.export.R.styleable.MenuItem_android_title;

    public static final int MenuItem_android_titleCondensed = com.fenrano.api.export.R.styleable.MenuItem_android_titleCondensed;

    public static final int MenuItem_android_alphabeticShortcut = com.fenrano.api.export.R.styleable.MenuItem_android_alphabeticShortcut;

    public static final int MenuItem_android_numericShortcut = com.fenrano.api.export.R.styleable.MenuItem_android_numericShortcut;

    public static final int MenuItem_android_checkable = com.fenrano.api.export.R.styleable.MenuItem_android_checkable;

    public static final int MenuItem_android_onClick = com.fenrano.api.export.R.styleable.MenuItem_android_onClick;

    public static final int MenuItem_actionLayout = com.fenrano.api.export.R.styleable.MenuItem_actionLayout;

    public static final int MenuItem_actionProviderClass = com.fenrano.api.export.R.styleable.MenuItem_actionProviderClass;

    public static final int MenuItem_actionViewClass = com.fenrano.api.export.R.styleable.MenuItem_actionViewClass;

    public static final int MenuItem_alphabeticModifiers = com.fenrano.api.export.R.styleable.MenuItem_alphabeticModifiers;

    public static final int MenuItem_contentDescription = com.fenrano.api.export.R.styleable.MenuItem_contentDescription;

    public static final int MenuItem_iconTint = com.fenrano.api.export.R.styleable.MenuItem_iconTint;

    public static final int MenuItem_iconTintMode = com.fenrano.api.export.R.styleable.MenuItem_iconTintMode;

    public static final int MenuItem_numericModifiers = com.fenrano.api.export.R.styleable.MenuItem_numericModifiers;

    public static final int MenuItem_showAsAction = com.fenrano.api.export.R.styleable.MenuItem_showAsAction;

    public static final int MenuItem_tooltipText = com.fenrano.api.export.R.styleable.MenuItem_tooltipText;

    public static final int[] MenuView = com.fenrano.api.export.R.styleable.MenuView;

    public static final int MenuView_android_windowAnimationStyle = com.fenrano.api.export.R.styleable.MenuView_android_windowAnimationStyle;

    public static final int MenuView_android_itemTextAppearance = com.fenrano.api.export.R.styleable.MenuView_android_itemTextAppearance;

    public static final int MenuView_android_horizontalDivider = com.fenrano.api.export.R.styleable.MenuView_android_horizontalDivider;

    public static final int MenuView_android_verticalDivider = com.fenrano.api.export.R.styleable.MenuView_android_verticalDivider;

    public static final int MenuView_android_headerBackground = com.fenrano.api.export.R.styleable.MenuView_android_headerBackground;

    public static final int MenuView_android_itemBackground = com.fenrano.api.export.R.styleable.MenuView_android_itemBackground;

    public static final int MenuView_android_itemIconDisabledAlpha = com.fenrano.api.export.R.styleable.MenuView_android_itemIconDisabledAlpha;

    public static final int MenuView_preserveIconSpacing = com.fenrano.api.export.R.styleable.MenuView_preserveIconSpacing;

    public static final int MenuView_subMenuArrow = com.fenrano.api.export.R.styleable.MenuView_subMenuArrow;

    public static final int[] MockView = com.fenrano.api.export.R.styleable.MockView;

    public static final int MockView_mock_diagonalsColor = com.fenrano.api.export.R.styleable.MockView_mock_diagonalsColor;

    public static final int MockView_mock_label = com.fenrano.api.export.R.styleable.MockView_mock_label;

    public static final int MockView_mock_labelBackgroundColor = com.fenrano.api.export.R.styleable.MockView_mock_labelBackgroundColor;

    public static final int MockView_mock_labelColor = com.fenrano.api.export.R.styleable.MockView_mock_labelColor;

    public static final int MockView_mock_showDiagonals = com.fenrano.api.export.R.styleable.MockView_mock_showDiagonals;

    public static final int MockView_mock_showLabel = com.fenrano.api.export.R.styleable.MockView_mock_showLabel;

    public static final int[] Motion = com.fenrano.api.export.R.styleable.Motion;

    public static final int Motion_animateCircleAngleTo = com.fenrano.api.export.R.styleable.Motion_animateCircleAngleTo;

    public static final int Motion_animateRelativeTo = com.fenrano.api.export.R.styleable.Motion_animateRelativeTo;

    public static final int Motion_drawPath = com.fenrano.api.export.R.styleable.Motion_drawPath;

    public static final int Motion_motionPathRotate = com.fenrano.api.export.R.styleable.Motion_motionPathRotate;

    public static final int Motion_motionStagger = com.fenrano.api.export.R.styleable.Motion_motionStagger;

    public static final int Motion_pathMotionArc = com.fenrano.api.export.R.styleable.Motion_pathMotionArc;

    public static final int Motion_quantizeMotionInterpolator = com.fenrano.api.export.R.styleable.Motion_quantizeMotionInterpolator;

    public static final int Motion_quantizeMotionPhase = com.fenrano.api.export.R.styleable.Motion_quantizeMotionPhase;

    public static final int Motion_quantizeMotionSteps = com.fenrano.api.export.R.styleable.Motion_quantizeMotionSteps;

    public static final int Motion_transitionEasing = com.fenrano.api.export.R.styleable.Motion_transitionEasing;

    public static final int[] MotionEffect = com.fenrano.api.export.R.styleable.MotionEffect;

    public static final int MotionEffect_motionEffect_alpha = com.fenrano.api.export.R.styleable.MotionEffect_motionEffect_alpha;

    public static final int MotionEffect_motionEffect_end = com.fenrano.api.export.R.styleable.MotionEffect_motionEffect_end;

    public static final int Layout_guidelineUseRtl =
        com.fenrano.api.export.R.styleable.Layout_guidelineUseRtl;
    public static final int Layout_layout_constrainedHeight =
        com.fenrano.api.export.R.styleable.Layout_layout_constrainedHeight;
    public static final int Layout_layout_constrainedWidth =
        com.fenrano.api.export.R.styleable.Layout_layout_constrainedWidth;
    public static final int Layout_layout_constraintBaseline_creator =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintBaseline_creator;
    public static final int Layout_layout_constraintBaseline_toBaselineOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintBaseline_toBaselineOf;
    public static final int Layout_layout_constraintBaseline_toBottomOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintBaseline_toBottomOf;
    public static final int Layout_layout_constraintBaseline_toTopOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintBaseline_toTopOf;
    public static final int Layout_layout_constraintBottom_creator =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintBottom_creator;
    public static final int Layout_layout_constraintBottom_toBottomOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintBottom_toBottomOf;
    public static final int Layout_layout_constraintBottom_toTopOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintBottom_toTopOf;
    public static final int Layout_layout_constraintCircle =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintCircle;
    public static final int Layout_layout_constraintCircleAngle =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintCircleAngle;
    public static final int Layout_layout_constraintCircleRadius =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintCircleRadius;
    public static final int Layout_layout_constraintDimensionRatio =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintDimensionRatio;
    public static final int Layout_layout_constraintEnd_toEndOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintEnd_toEndOf;
    public static final int Layout_layout_constraintEnd_toStartOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintEnd_toStartOf;
    public static final int Layout_layout_constraintGuide_begin =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintGuide_begin;
    public static final int Layout_layout_constraintGuide_end =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintGuide_end;
    public static final int Layout_layout_constraintGuide_percent =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintGuide_percent;
    public static final int Layout_layout_constraintHeight =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintHeight;
    public static final int Layout_layout_constraintHeight_default =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintHeight_default;
    public static final int Layout_layout_constraintHeight_max =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintHeight_max;
    public static final int Layout_layout_constraintHeight_min =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintHeight_min;
    public static final int Layout_layout_constraintHeight_percent =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintHeight_percent;
    public static final int Layout_layout_constraintHorizontal_bias =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintHorizontal_bias;
    public static final int Layout_layout_constraintHorizontal_chainStyle =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintHorizontal_chainStyle;
    public static final int Layout_layout_constraintHorizontal_weight =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintHorizontal_weight;
    public static final int Layout_layout_constraintLeft_creator =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintLeft_creator;
    public static final int Layout_layout_constraintLeft_toLeftOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintLeft_toLeftOf;
    public static final int Layout_layout_constraintLeft_toRightOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintLeft_toRightOf;
    public static final int Layout_layout_constraintRight_creator =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintRight_creator;
    public static final int Layout_layout_constraintRight_toLeftOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintRight_toLeftOf;
    public static final int Layout_layout_constraintRight_toRightOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintRight_toRightOf;
    public static final int Layout_layout_constraintStart_toEndOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintStart_toEndOf;
    public static final int Layout_layout_constraintStart_toStartOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintStart_toStartOf;
    public static final int Layout_layout_constraintTop_creator =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintTop_creator;
    public static final int Layout_layout_constraintTop_toBottomOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintTop_toBottomOf;
    public static final int Layout_layout_constraintTop_toTopOf =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintTop_toTopOf;
    public static final int Layout_layout_constraintVertical_bias =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintVertical_bias;
    public static final int Layout_layout_constraintVertical_chainStyle =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintVertical_chainStyle;
    public static final int Layout_layout_constraintVertical_weight =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintVertical_weight;
    public static final int Layout_layout_constraintWidth =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintWidth;
    public static final int Layout_layout_constraintWidth_default =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintWidth_default;
    public static final int Layout_layout_constraintWidth_max =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintWidth_max;
    public static final int Layout_layout_constraintWidth_min =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintWidth_min;
    public static final int Layout_layout_constraintWidth_percent =
        com.fenrano.api.export.R.styleable.Layout_layout_constraintWidth_percent;
    public static final int Layout_layout_editor_absoluteX =
        com.fenrano.api.export.R.styleable.Layout_layout_editor_absoluteX;
    public static final int Layout_layout_editor_absoluteY =
        com.fenrano.api.export.R.styleable.Layout_layout_editor_absoluteY;
    public static final int Layout_layout_goneMarginBaseline =
        com.fenrano.api.export.R.styleable.Layout_layout_goneMarginBaseline;
    public static final int Layout_layout_goneMarginBottom =
        com.fenrano.api.export.R.styleable.Layout_layout_goneMarginBottom;
    public static final int Layout_layout_goneMarginEnd =
        com.fenrano.api.export.R.styleable.Layout_layout_goneMarginEnd;
    public static final int Layout_layout_goneMarginLeft =
        com.fenrano.api.export.R.styleable.Layout_layout_goneMarginLeft;
    public static final int Layout_layout_goneMarginRight =
        com.fenrano.api.export.R.styleable.Layout_layout_goneMarginRight;
    public static final int Layout_layout_goneMarginStart =
        com.fenrano.api.export.R.styleable.Layout_layout_goneMarginStart;
    public static final int Layout_layout_goneMarginTop =
        com.fenrano.api.export.R.styleable.Layout_layout_goneMarginTop;
    public static final int Layout_layout_marginBaseline =
        com.fenrano.api.export.R.styleable.Layout_layout_marginBaseline;
    public static final int Layout_layout_wrapBehaviorInParent =
        com.fenrano.api.export.R.styleable.Layout_layout_wrapBehaviorInParent;
    public static final int Layout_maxHeight = com.fenrano.api.export.R.styleable.Layout_maxHeight;
    public static final int Layout_maxWidth = com.fenrano.api.export.R.styleable.Layout_maxWidth;
    public static final int Layout_minHeight = com.fenrano.api.export.R.styleable.Layout_minHeight;
    public static final int Layout_minWidth = com.fenrano.api.export.R.styleable.Layout_minWidth;

    public static final int[] ViewBackgroundHelper = com.fenrano.api.export.R.styleable.ViewBackgroundHelper;
    public static final int[] ViewStubCompat = com.fenrano.api.export.R.styleable.ViewStubCompat;
    public static final int[] ViewTransition = com.fenrano.api.export.R.styleable.ViewTransition;
    public static final int ViewBackgroundHelper_android_background = com.fenrano.api.export.R.styleable.ViewBackgroundHelper_android_background;
    public static final int ViewBackgroundHelper_backgroundTint = com.fenrano.api.export.R.styleable.ViewBackgroundHelper_backgroundTint;
    public static final int ViewBackgroundHelper_backgroundTintMode = com.fenrano.api.export.R.styleable.ViewBackgroundHelper_backgroundTintMode;
    public static final int ViewStubCompat_android_id = com.fenrano.api.export.R.styleable.ViewStubCompat_android_id;
    public static final int ViewStubCompat_android_layout = com.fenrano.api.export.R.styleable.ViewStubCompat_android_layout;
    public static final int ViewStubCompat_android_inflatedId = com.fenrano.api.export.R.styleable.ViewStubCompat_android_inflatedId;
    public static final int ViewTransition_android_id = com.fenrano.api.export.R.styleable.ViewTransition_android_id;
    public static final int ViewTransition_SharedValue = com.fenrano.api.export.R.styleable.ViewTransition_SharedValue;
    public static final int ViewTransition_SharedValueId = com.fenrano.api.export.R.styleable.ViewTransition_SharedValueId;
    public static final int ViewTransition_clearsTag = com.fenrano.api.export.R.styleable.ViewTransition_clearsTag;
    public static final int ViewTransition_duration = com.fenrano.api.export.R.styleable.ViewTransition_duration;
    public static final int ViewTransition_ifTagNotSet = com.fenrano.api.export.R.styleable.ViewTransition_ifTagNotSet;
    public static final int ViewTransition_ifTagSet = com.fenrano.api.export.R.styleable.ViewTransition_ifTagSet;
    public static final int ViewTransition_motionInterpolator = com.fenrano.api.export.R.styleable.ViewTransition_motionInterpolator;
    public static final int ViewTransition_motionTarget = com.fenrano.api.export.R.styleable.ViewTransition_motionTarget;
    public static final int ViewTransition_onStateTransition = com.fenrano.api.export.R.styleable.ViewTransition_onStateTransition;
    public static final int ViewTransition_pathMotionArc = com.fenrano.api.export.R.styleable.ViewTransition_pathMotionArc;
    public static final int ViewTransition_setsTag = com.fenrano.api.export.R.styleable.ViewTransition_setsTag;
    public static final int ViewTransition_transitionDisable = com.fenrano.api.export.R.styleable.ViewTransition_transitionDisable;
    public static final int ViewTransition_upDuration = com.fenrano.api.export.R.styleable.ViewTransition_upDuration;
    public static final int ViewTransition_viewTransitionMode = com.fenrano.api.export.R.styleable.ViewTransition_viewTransitionMode;
    public static final int[] drop_down_list_attr = com.fenrano.api.export.R.styleable.drop_down_list_attr;
    public static final int drop_down_list_attr_isAutoLoadOnBottom = com.fenrano.api.export.R.styleable.drop_down_list_attr_isAutoLoadOnBottom;
    public static final int drop_down_list_attr_isDropDownStyle = com.fenrano.api.export.R.styleable.drop_down_list_attr_isDropDownStyle;
    public static final int drop_down_list_attr_isOnBottomStyle = com.fenrano.api.export.R.styleable.drop_down_list_attr_isOnBottomStyle;
    public static final int[] include = com.fenrano.api.export.R.styleable.include;
    public static final int include_constraintSet = com.fenrano.api.export.R.styleable.include_constraintSet;
    public static final int[] stroke_text_view = com.fenrano.api.export.R.styleable.stroke_text_view;
    public static final int stroke_text_view_CommonStrokeColor = com.fenrano.api.export.R.styleable.stroke_text_view_CommonStrokeColor;
    public static final int stroke_text_view_CommonStrokeWidth = com.fenrano.api.export.R.styleable.stroke_text_view_CommonStrokeWidth;
    public static final int[] wheel = com.fenrano.api.export.R.styleable.wheel;
    public static final int wheel_itemHeight = com.fenrano.api.export.R.styleable.wheel_itemHeight;
    public static final int wheel_itemMargin = com.fenrano.api.export.R.styleable.wheel_itemMargin;
    public static final int wheel_marginBottom = com.fenrano.api.export.R.styleable.wheel_marginBottom;
    public static final int wheel_marginTop = com.fenrano.api.export.R.styleable.wheel_marginTop;
    public static final int wheel_textColor = com.fenrano.api.export.R.styleable.wheel_textColor;
    public static final int wheel_textSize = com.fenrano.api.export.R.styleable.wheel_textSize;
    public static final int wheel_visibleCount = com.fenrano.api.export.R.styleable.wheel_visibleCount;
    }

  public static final class style {
    public static final int AlertDialog_AppCompat = com.fenrano.api.export.R.style.AlertDialog_AppCompat;
    public static final int AlertDialog_AppCompat_Light = com.fenrano.api.export.R.style.AlertDialog_AppCompat_Light;
    public static final int Animation_AppCompat_Dialog = com.fenrano.api.export.R.style.Animation_AppCompat_Dialog;
    public static final int Animation_AppCompat_DropDownUp = com.fenrano.api.export.R.style.Animation_AppCompat_DropDownUp;
    public static final int Animation_AppCompat_Tooltip = com.fenrano.api.export.R.style.Animation_AppCompat_Tooltip;
    public static final int Animation_Dialog_BottomPopup = com.fenrano.api.export.R.style.Animation_Dialog_BottomPopup;
    public static final int AppBaseTheme = com.fenrano.api.export.R.style.AppBaseTheme;
    public static final int AppTheme = com.fenrano.api.export.R.style.AppTheme;
    public static final int Base_AlertDialog_AppCompat = com.fenrano.api.export.R.style.Base_AlertDialog_AppCompat;
    public static final int Base_AlertDialog_AppCompat_Light = com.fenrano.api.export.R.style.Base_AlertDialog_AppCompat_Light;
    public static final int Base_Animation_AppCompat_Dialog = com.fenrano.api.export.R.style.Base_Animation_AppCompat_Dialog;
    public static final int Base_Animation_AppCompat_DropDownUp = com.fenrano.api.export.R.style.Base_Animation_AppCompat_DropDownUp;
    public static final int Base_Animation_AppCompat_Tooltip = com.fenrano.api.export.R.style.Base_Animation_AppCompat_Tooltip;
    public static final int Base_DialogWindowTitleBackground_AppCompat = com.fenrano.api.export.R.style.Base_DialogWindowTitleBackground_AppCompat;
    public static final int Base_DialogWindowTitle_AppCompat = com.fenrano.api.export.R.style.Base_DialogWindowTitle_AppCompat;
    public static final int Base_TextAppearance_AppCompat = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat;
    public static final int Base_TextAppearance_AppCompat_Body1 = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Body1;
    public static final int Base_TextAppearance_AppCompat_Body2 = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Body2;
    public static final int Base_TextAppearance_AppCompat_Button = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Button;
    public static final int Base_TextAppearance_AppCompat_Caption = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Caption;
    public static final int Base_TextAppearance_AppCompat_Display1 = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Display1;
    public static final int Base_TextAppearance_AppCompat_Display2 = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Display2;
    public static final int Base_TextAppearance_AppCompat_Display3 = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Display3;
    public static final int Base_TextAppearance_AppCompat_Display4 = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Display4;
    public static final int Base_TextAppearance_AppCompat_Headline = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Headline;
    public static final int Base_TextAppearance_AppCompat_Inverse = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Inverse;
    public static final int Base_TextAppearance_AppCompat_Large = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Large;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Large_Inverse;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
    public static final int Base_TextAppearance_AppCompat_Medium = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Medium;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Medium_Inverse;
    public static final int Base_TextAppearance_AppCompat_Menu = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Menu;
    public static final int Base_TextAppearance_AppCompat_SearchResult = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_SearchResult;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_SearchResult_Title;
    public static final int Base_TextAppearance_AppCompat_Small = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Small;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Small_Inverse;
    public static final int Base_TextAppearance_AppCompat_Subhead = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Subhead;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Subhead_Inverse;
    public static final int Base_TextAppearance_AppCompat_Title = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Title;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Title_Inverse;
    public static final int Base_TextAppearance_AppCompat_Tooltip = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Tooltip;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_Button;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_Button_Colored;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_DropDownItem;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_Switch;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.fenrano.api.export.R.style.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.fenrano.api.export.R.style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.fenrano.api.export.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = com.fenrano.api.export.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
    public static final int Base_ThemeOverlay_AppCompat = com.fenrano.api.export.R.style.Base_ThemeOverlay_AppCompat;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = com.fenrano.api.export.R.style.Base_ThemeOverlay_AppCompat_ActionBar;
    public static final int Base_ThemeOverlay_AppCompat_Dark = com.fenrano.api.export.R.style.Base_ThemeOverlay_AppCompat_Dark;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = com.fenrano.api.export.R.style.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = com.fenrano.api.export.R.style.Base_ThemeOverlay_AppCompat_Dialog;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = com.fenrano.api.export.R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert;
    public static final int Base_ThemeOverlay_AppCompat_Light = com.fenrano.api.export.R.style.Base_ThemeOverlay_AppCompat_Light;
    public static final int Base_Theme_AppCompat = com.fenrano.api.export.R.style.Base_Theme_AppCompat;
    public static final int Base_Theme_AppCompat_CompactMenu = com.fenrano.api.export.R.style.Base_Theme_AppCompat_CompactMenu;
    public static final int Base_Theme_AppCompat_Dialog = com.fenrano.api.export.R.style.Base_Theme_AppCompat_Dialog;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = com.fenrano.api.export.R.style.Base_Theme_AppCompat_DialogWhenLarge;
    public static final int Base_Theme_AppCompat_Dialog_Alert = com.fenrano.api.export.R.style.Base_Theme_AppCompat_Dialog_Alert;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = com.fenrano.api.export.R.style.Base_Theme_AppCompat_Dialog_FixedSize;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = com.fenrano.api.export.R.style.Base_Theme_AppCompat_Dialog_MinWidth;
    public static final int Base_Theme_AppCompat_Light = com.fenrano.api.export.R.style.Base_Theme_AppCompat_Light;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = com.fenrano.api.export.R.style.Base_Theme_AppCompat_Light_DarkActionBar;
    public static final int Base_Theme_AppCompat_Light_Dialog = com.fenrano.api.export.R.style.Base_Theme_AppCompat_Light_Dialog;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = com.fenrano.api.export.R.style.Base_Theme_AppCompat_Light_DialogWhenLarge;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = com.fenrano.api.export.R.style.Base_Theme_AppCompat_Light_Dialog_Alert;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = com.fenrano.api.export.R.style.Base_Theme_AppCompat_Light_Dialog_FixedSize;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = com.fenrano.api.export.R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = com.fenrano.api.export.R.style.Base_V21_ThemeOverlay_AppCompat_Dialog;
    public static final int Base_V21_Theme_AppCompat = com.fenrano.api.export.R.style.Base_V21_Theme_AppCompat;
    public static final int Base_V21_Theme_AppCompat_Dialog = com.fenrano.api.export.R.style.Base_V21_Theme_AppCompat_Dialog;
    public static final int Base_V21_Theme_AppCompat_Light = com.fenrano.api.export.R.style.Base_V21_Theme_AppCompat_Light;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = com.fenrano.api.export.R.style.Base_V21_Theme_AppCompat_Light_Dialog;
    public static final int Base_V22_Theme_AppCompat = com.fenrano.api.export.R.style.Base_V22_Theme_AppCompat;
    public static final int Base_V22_Theme_AppCompat_Light = com.fenrano.api.export.R.style.Base_V22_Theme_AppCompat_Light;
    public static final int Base_V23_Theme_AppCompat = com.fenrano.api.export.R.style.Base_V23_Theme_AppCompat;
    public static final int Base_V23_Theme_AppCompat_Light = com.fenrano.api.export.R.style.Base_V23_Theme_AppCompat_Light;
    public static final int Base_V26_Theme_AppCompat = com.fenrano.api.export.R.style.Base_V26_Theme_AppCompat;
    public static final int Base_V26_Theme_AppCompat_Light = com.fenrano.api.export.R.style.Base_V26_Theme_AppCompat_Light;
    public static final int Base_V26_Widget_AppCompat_Toolbar = com.fenrano.api.export.R.style.Base_V26_Widget_AppCompat_Toolbar;
    public static final int Base_V28_Theme_AppCompat = com.fenrano.api.export.R.style.Base_V28_Theme_AppCompat;
    public static final int Base_V28_Theme_AppCompat_Light = com.fenrano.api.export.R.style.Base_V28_Theme_AppCompat_Light;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = com.fenrano.api.export.R.style.Base_V7_ThemeOverlay_AppCompat_Dialog;
    public static final int Base_V7_Theme_AppCompat = com.fenrano.api.export.R.style.Base_V7_Theme_AppCompat;
    public static final int Base_V7_Theme_AppCompat_Dialog = com.fenrano.api.export.R.style.Base_V7_Theme_AppCompat_Dialog;
    public static final int Base_V7_Theme_AppCompat_Light = com.fenrano.api.export.R.style.Base_V7_Theme_AppCompat_Light;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = com.fenrano.api.export.R.style.Base_V7_Theme_AppCompat_Light_Dialog;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = com.fenrano.api.export.R.style.Base_V7_Widget_AppCompat_AutoCompleteTextView;
    public static final int Base_V7_Widget_AppCompat_EditText = com.fenrano.api.export.R.style.Base_V7_Widget_AppCompat_EditText;
    public static final int Base_V7_Widget_AppCompat_Toolbar = com.fenrano.api.export.R.style.Base_V7_Widget_AppCompat_Toolbar;
    public static final int Base_Widget_AppCompat_ActionBar = com.fenrano.api.export.R.style.Base_Widget_AppCompat_ActionBar;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = com.fenrano.api.export.R.style.Base_Widget_AppCompat_ActionBar_Solid;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = com.fenrano.api.export.R.style.Base_Widget_AppCompat_ActionBar_TabBar;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = com.fenrano.api.export.R.style.Base_Widget_AppCompat_ActionBar_TabText;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = com.fenrano.api.export.R.style.Base_Widget_AppCompat_ActionBar_TabView;
    public static final int Base_Widget_AppCompat_ActionButton = com.fenrano.api.export.R.style.Base_Widget_AppCompat_ActionButton;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = com.fenrano.api.export.R.style.Base_Widget_AppCompat_ActionButton_CloseMode;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = com.fenrano.api.export.R.style.Base_Widget_AppCompat_ActionButton_Overflow;

        public static final int common_dialog_anim_style = com.fenrano.api.export.R.style.common_dialog_anim_style;
        public static final int common_dialog_line = com.fenrano.api.export.R.style.common_dialog_line;
        public static final int common_free_dialog_left_corner_btn = com.fenrano.api.export.R.style.common_free_dialog_left_corner_btn;
        public static final int common_free_dialog_left_corner_btn_highlight = com.fenrano.api.export.R.style.common_free_dialog_left_corner_btn_highlight;
        public static final int common_free_dialog_left_right_btn_highlight = com.fenrano.api.export.R.style.common_free_dialog_left_right_btn_highlight;
        public static final int common_free_dialog_left_right_corner_btn = com.fenrano.api.export.R.style.common_free_dialog_left_right_corner_btn;
        public static final int common_free_dialog_left_right_corner_btn_highlight = com.fenrano.api.export.R.style.common_free_dialog_left_right_corner_btn_highlight;
        public static final int common_free_dialog_left_right_no_corner_btn = com.fenrano.api.export.R.style.common_free_dialog_left_right_no_corner_btn;
        public static final int common_free_dialog_message = com.fenrano.api.export.R.style.common_free_dialog_message;
        public static final int common_free_dialog_right_corner_btn = com.fenrano.api.export.R.style.common_free_dialog_right_corner_btn;
        public static final int common_free_dialog_right_corner_btn_highlight = com.fenrano.api.export.R.style.common_free_dialog_right_corner_btn_highlight;
        public static final int common_free_dialog_title = com.fenrano.api.export.R.style.common_free_dialog_title;
        public static final int common_picker_bottom_btn = com.fenrano.api.export.R.style.common_picker_bottom_btn;
        public static final int common_picker_cancel_btn = com.fenrano.api.export.R.style.common_picker_cancel_btn;
        public static final int common_picker_confirm_btn = com.fenrano.api.export.R.style.common_picker_confirm_btn;
        public static final int common_picker_sub_title = com.fenrano.api.export.R.style.common_picker_sub_title;
        public static final int common_picker_title = com.fenrano.api.export.R.style.common_picker_title;
        public static final int common_picker_title2 = com.fenrano.api.export.R.style.common_picker_title2;
        public static final int common_picker_top_btn = com.fenrano.api.export.R.style.common_picker_top_btn;
        public static final int common_popup_anim_style = com.fenrano.api.export.R.style.common_popup_anim_style;
        public static final int common_tips_anim_style_bottom_align_left = com.fenrano.api.export.R.style.common_tips_anim_style_bottom_align_left;
        public static final int common_tips_anim_style_bottom_align_right = com.fenrano.api.export.R.style.common_tips_anim_style_bottom_align_right;
        public static final int common_tips_anim_style_bottom_center = com.fenrano.api.export.R.style.common_tips_anim_style_bottom_center;
        public static final int common_tips_anim_style_center_left = com.fenrano.api.export.R.style.common_tips_anim_style_center_left;
        public static final int common_tips_anim_style_center_right = com.fenrano.api.export.R.style.common_tips_anim_style_center_right;
        public static final int common_tips_anim_style_top_align_left = com.fenrano.api.export.R.style.common_tips_anim_style_top_align_left;
        public static final int common_tips_anim_style_top_align_right = com.fenrano.api.export.R.style.common_tips_anim_style_top_align_right;
        public static final int common_tips_anim_style_top_center = com.fenrano.api.export.R.style.common_tips_anim_style_top_center;
        public static final int dialog = com.fenrano.api.export.R.style.dialog;
        public static final int dialog_fullscreen = com.fenrano.api.export.R.style.dialog_fullscreen;
        public static final int drop_down_list_footer_font_style = com.fenrano.api.export.R.style.drop_down_list_footer_font_style;
        public static final int drop_down_list_footer_progress_bar_style = com.fenrano.api.export.R.style.drop_down_list_footer_progress_bar_style;
        public static final int drop_down_list_header_font_style = com.fenrano.api.export.R.style.drop_down_list_header_font_style;
        public static final int drop_down_list_header_progress_bar_style = com.fenrano.api.export.R.style.drop_down_list_header_progress_bar_style;
        public static final int drop_down_list_header_second_font_style = com.fenrano.api.export.R.style.drop_down_list_header_second_font_style;
        public static final int loading_dialog = com.fenrano.api.export.R.style.loading_dialog;
        public static final int map_setting_item_arrow_image_style = com.fenrano.api.export.R.style.map_setting_item_arrow_image_style;
        public static final int map_setting_item_line_margin_style = com.fenrano.api.export.R.style.map_setting_item_line_margin_style;
        public static final int map_setting_item_line_margin_style_v2 = com.fenrano.api.export.R.style.map_setting_item_line_margin_style_v2;
        public static final int map_setting_item_line_margin_style_v3 = com.fenrano.api.export.R.style.map_setting_item_line_margin_style_v3;
        public static final int map_setting_item_line_style = com.fenrano.api.export.R.style.map_setting_item_line_style;
        public static final int map_setting_item_on_off_image_style = com.fenrano.api.export.R.style.map_setting_item_on_off_image_style;
        public static final int map_setting_item_right_text = com.fenrano.api.export.R.style.map_setting_item_right_text;
        public static final int map_setting_item_style = com.fenrano.api.export.R.style.map_setting_item_style;
        public static final int map_setting_item_style_v2 = com.fenrano.api.export.R.style.map_setting_item_style_v2;
        public static final int map_setting_item_style_v3 = com.fenrano.api.export.R.style.map_setting_item_style_v3;
        public static final int map_setting_item_text_style = com.fenrano.api.export.R.style.map_setting_item_text_style;
        public static final int map_setting_item_text_style_ht = com.fenrano.api.export.R.style.map_setting_item_text_style_ht;
        public static final int map_setting_item_text_style_v2 = com.fenrano.api.export.R.style.map_setting_item_text_style_v2;
        public static final int pathpreference_dialog = com.fenrano.api.export.R.style.pathpreference_dialog;
        public static final int setting_style_dialog_animation_style = com.fenrano.api.export.R.style.setting_style_dialog_animation_style;
        public static final int toast_style = com.fenrano.api.export.R.style.toast_style;
        public static final int ThemeOverlay_AppCompat = com.fenrano.api.export.R.style.ThemeOverlay_AppCompat;
        public static final int ThemeOverlay_AppCompat_ActionBar = com.fenrano.api.export.R.style.ThemeOverlay_AppCompat_ActionBar;
        public static final int ThemeOverlay_AppCompat_Dark = com.fenrano.api.export.R.style.ThemeOverlay_AppCompat_Dark;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = com.fenrano.api.export.R.style.ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int ThemeOverlay_AppCompat_DayNight = com.fenrano.api.export.R.style.ThemeOverlay_AppCompat_DayNight;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = com.fenrano.api.export.R.style.ThemeOverlay_AppCompat_DayNight_ActionBar;
        public static final int ThemeOverlay_AppCompat_Dialog = com.fenrano.api.export.R.style.ThemeOverlay_AppCompat_Dialog;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = com.fenrano.api.export.R.style.ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int ThemeOverlay_AppCompat_Light = com.fenrano.api.export.R.style.ThemeOverlay_AppCompat_Light;
        public static final int Theme_AppCompat = com.fenrano.api.export.R.style.Theme_AppCompat;
        public static final int Theme_AppCompat_CompactMenu = com.fenrano.api.export.R.style.Theme_AppCompat_CompactMenu;
        public static final int Theme_AppCompat_DayNight = com.fenrano.api.export.R.style.Theme_AppCompat_DayNight;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = com.fenrano.api.export.R.style.Theme_AppCompat_DayNight_DarkActionBar;
        public static final int Theme_AppCompat_DayNight_Dialog = com.fenrano.api.export.R.style.Theme_AppCompat_DayNight_Dialog;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = com.fenrano.api.export.R.style.Theme_AppCompat_DayNight_DialogWhenLarge;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = com.fenrano.api.export.R.style.Theme_AppCompat_DayNight_Dialog_Alert;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = com.fenrano.api.export.R.style.Theme_AppCompat_DayNight_Dialog_MinWidth;
        public static final int Theme_AppCompat_DayNight_NoActionBar = com.fenrano.api.export.R.style.Theme_AppCompat_DayNight_NoActionBar;
        public static final int Theme_AppCompat_Dialog = com.fenrano.api.export.R.style.Theme_AppCompat_Dialog;
        public static final int Theme_AppCompat_DialogWhenLarge = com.fenrano.api.export.R.style.Theme_AppCompat_DialogWhenLarge;
        public static final int Theme_AppCompat_Dialog_Alert = com.fenrano.api.export.R.style.Theme_AppCompat_Dialog_Alert;
        public static final int Theme_AppCompat_Dialog_MinWidth = com.fenrano.api.export.R.style.Theme_AppCompat_Dialog_MinWidth;
        public static final int Theme_AppCompat_Empty = com.fenrano.api.export.R.style.Theme_AppCompat_Empty;
        public static final int Theme_AppCompat_Light = com.fenrano.api.export.R.style.Theme_AppCompat_Light;
        public static final int Theme_AppCompat_Light_DarkActionBar = com.fenrano.api.export.R.style.Theme_AppCompat_Light_DarkActionBar;
        public static final int Theme_AppCompat_Light_Dialog = com.fenrano.api.export.R.style.Theme_AppCompat_Light_Dialog;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = com.fenrano.api.export.R.style.Theme_AppCompat_Light_DialogWhenLarge;
        public static final int Theme_AppCompat_Light_Dialog_Alert = com.fenrano.api.export.R.style.Theme_AppCompat_Light_Dialog_Alert;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = com.fenrano.api.export.R.style.Theme_AppCompat_Light_Dialog_MinWidth;
        public static final int Theme_AppCompat_Light_NoActionBar = com.fenrano.api.export.R.style.Theme_AppCompat_Light_NoActionBar;
        public static final int Theme_AppCompat_NoActionBar = com.fenrano.api.export.R.style.Theme_AppCompat_NoActionBar;
        public static final int Widget_AppCompat_ActionBar = com.fenrano.api.export.R.style.Widget_AppCompat_ActionBar;
        public static final int Widget_AppCompat_ActionBar_Solid = com.fenrano.api.export.R.style.Widget_AppCompat_ActionBar_Solid;
        public static final int Widget_AppCompat_ActionBar_TabBar = com.fenrano.api.export.R.style.Widget_AppCompat_ActionBar_TabBar;
        public static final int Widget_AppCompat_ActionBar_TabText = com.fenrano.api.export.R.style.Widget_AppCompat_ActionBar_TabText;
        public static final int Widget_AppCompat_ActionBar_TabView = com.fenrano.api.export.R.style.Widget_AppCompat_ActionBar_TabView;
        public static final int Widget_AppCompat_ActionButton = com.fenrano.api.export.R.style.Widget_AppCompat_ActionButton;
        public static final int Widget_AppCompat_ActionButton_CloseMode = com.fenrano.api.export.R.style.Widget_AppCompat_ActionButton_CloseMode;
        public static final int Widget_AppCompat_ActionButton_Overflow = com.fenrano.api.export.R.style.Widget_AppCompat_ActionButton_Overflow;
        public static final int Widget_AppCompat_ActionMode = com.fenrano.api.export.R.style.Widget_AppCompat_ActionMode;
        public static final int Widget_AppCompat_ActivityChooserView = com.fenrano.api.export.R.style.Widget_AppCompat_ActivityChooserView;
        public static final int Widget_AppCompat_AutoCompleteTextView = com.fenrano.api.export.R.style.Widget_AppCompat_AutoCompleteTextView;
        public static final int Widget_AppCompat_Button = com.fenrano.api.export.R.style.Widget_AppCompat_Button;
        public static final int Widget_AppCompat_ButtonBar = com.fenrano.api.export.R.style.Widget_AppCompat_ButtonBar;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = com.fenrano.api.export.R.style.Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int Widget_AppCompat_Button_Borderless = com.fenrano.api.export.R.style.Widget_AppCompat_Button_Borderless;
        public static final int Widget_AppCompat_Button_Borderless_Colored = com.fenrano.api.export.R.style.Widget_AppCompat_Button_Borderless_Colored;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = com.fenrano.api.export.R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog;
        public static final int Widget_AppCompat_Button_Colored = com.fenrano.api.export.R.style.Widget_AppCompat_Button_Colored;
        public static final int Widget_AppCompat_Button_Small = com.fenrano.api.export.R.style.Widget_AppCompat_Button_Small;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = com.fenrano.api.export.R.style.Widget_AppCompat_CompoundButton_CheckBox;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = com.fenrano.api.export.R.style.Widget_AppCompat_CompoundButton_RadioButton;
        public static final int Widget_AppCompat_CompoundButton_Switch = com.fenrano.api.export.R.style.Widget_AppCompat_CompoundButton_Switch;
        public static final int Widget_AppCompat_DrawerArrowToggle = com.fenrano.api.export.R.style.Widget_AppCompat_DrawerArrowToggle;
        public static final int Widget_AppCompat_DropDownItem_Spinner = com.fenrano.api.export.R.style.Widget_AppCompat_DropDownItem_Spinner;
        public static final int Widget_AppCompat_EditText = com.fenrano.api.export.R.style.Widget_AppCompat_EditText;
        public static final int Widget_AppCompat_ImageButton = com.fenrano.api.export.R.style.Widget_AppCompat_ImageButton;
        public static final int Widget_AppCompat_Light_ActionBar = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionBar;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionBar_Solid;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionBar_TabBar;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionBar_TabText;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionBar_TabView;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
        public static final int Widget_AppCompat_Light_ActionButton = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionButton;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionButton_CloseMode;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionButton_Overflow;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActionMode_Inverse;
        public static final int Widget_AppCompat_Light_ActivityChooserView = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ActivityChooserView;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = com.fenrano.api.export.R.style.Widget_AppCompat_Light_AutoCompleteTextView;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = com.fenrano.api.export.R.style.Widget_AppCompat_Light_DropDownItem_Spinner;
        public static final int Widget_AppCompat_Light_ListPopupWindow = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ListPopupWindow;
        public static final int Widget_AppCompat_Light_ListView_DropDown = com.fenrano.api.export.R.style.Widget_AppCompat_Light_ListView_DropDown;
        public static final int Widget_AppCompat_Light_PopupMenu = com.fenrano.api.export.R.style.Widget_AppCompat_Light_PopupMenu;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = com.fenrano.api.export.R.style.Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int Widget_AppCompat_Light_SearchView = com.fenrano.api.export.R.style.Widget_AppCompat_Light_SearchView;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = com.fenrano.api.export.R.style.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
        public static final int Widget_AppCompat_ListMenuView = com.fenrano.api.export.R.style.Widget_AppCompat_ListMenuView;
        public static final int Widget_AppCompat_ListPopupWindow = com.fenrano.api.export.R.style.Widget_AppCompat_ListPopupWindow;
        public static final int Widget_AppCompat_ListView = com.fenrano.api.export.R.style.Widget_AppCompat_ListView;
        public static final int Widget_AppCompat_ListView_DropDown = com.fenrano.api.export.R.style.Widget_AppCompat_ListView_DropDown;
        public static final int Widget_AppCompat_ListView_Menu = com.fenrano.api.export.R.style.Widget_AppCompat_ListView_Menu;
        public static final int Widget_AppCompat_PopupMenu = com.fenrano.api.export.R.style.Widget_AppCompat_PopupMenu;
        public static final int Widget_AppCompat_PopupMenu_Overflow = com.fenrano.api.export.R.style.Widget_AppCompat_PopupMenu_Overflow;
        public static final int Widget_AppCompat_PopupWindow = com.fenrano.api.export.R.style.Widget_AppCompat_PopupWindow;
        public static final int Widget_AppCompat_ProgressBar = com.fenrano.api.export.R.style.Widget_AppCompat_ProgressBar;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = com.fenrano.api.export.R.style.Widget_AppCompat_ProgressBar_Horizontal;
        public static final int Widget_AppCompat_RatingBar = com.fenrano.api.export.R.style.Widget_AppCompat_RatingBar;
        public static final int Widget_AppCompat_RatingBar_Indicator = com.fenrano.api.export.R.style.Widget_AppCompat_RatingBar_Indicator;
        public static final int Widget_AppCompat_RatingBar_Small = com.fenrano.api.export.R.style.Widget_AppCompat_RatingBar_Small;
        public static final int Widget_AppCompat_SearchView = com.fenrano.api.export.R.style.Widget_AppCompat_SearchView;
        public static final int Widget_AppCompat_SearchView_ActionBar = com.fenrano.api.export.R.style.Widget_AppCompat_SearchView_ActionBar;
        public static final int Widget_AppCompat_SeekBar = com.fenrano.api.export.R.style.Widget_AppCompat_SeekBar;
        public static final int Widget_AppCompat_SeekBar_Discrete = com.fenrano.api.export.R.style.Widget_AppCompat_SeekBar_Discrete;
        public static final int Widget_AppCompat_Spinner = com.fenrano.api.export.R.style.Widget_AppCompat_Spinner;
        public static final int Widget_AppCompat_Spinner_DropDown = com.fenrano.api.export.R.style.Widget_AppCompat_Spinner_DropDown;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = com.fenrano.api.export.R.style.Widget_AppCompat_Spinner_DropDown_ActionBar;
        public static final int Widget_AppCompat_Spinner_Underlined = com.fenrano.api.export.R.style.Widget_AppCompat_Spinner_Underlined;
        public static final int Widget_AppCompat_TextView = com.fenrano.api.export.R.style.Widget_AppCompat_TextView;
        public static final int Widget_AppCompat_TextView_SpinnerItem = com.fenrano.api.export.R.style.Widget_AppCompat_TextView_SpinnerItem;
        public static final int Widget_AppCompat_Toolbar = com.fenrano.api.export.R.style.Widget_AppCompat_Toolbar;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = com.fenrano.api.export.R.style.Widget_AppCompat_Toolbar_Button_Navigation;
        public static final int Widget_Compat_NotificationActionContainer = com.fenrano.api.export.R.style.Widget_Compat_NotificationActionContainer;
        public static final int Widget_Compat_NotificationActionText = com.fenrano.api.export.R.style.Widget_Compat_NotificationActionText;
        public static final int Widget_Support_CoordinatorLayout = com.fenrano.api.export.R.style.Widget_Support_CoordinatorLayout;
  }

    public static final class string {
        public static final int A = com.fenrano.api.export.R.string.A;
        public static final int B = com.fenrano.api.export.R.string.B;
        public static final int C = com.fenrano.api.export.R.string.C;
        public static final int D = com.fenrano.api.export.R.string.D;
        public static final int E = com.fenrano.api.export.R.string.E;
        public static final int F = com.fenrano.api.export.R.string.F;
        public static final int G = com.fenrano.api.export.R.string.G;
        public static final int H = com.fenrano.api.export.R.string.H;
        public static final int I = com.fenrano.api.export.R.string.I;
        public static final int J = com.fenrano.api.export.R.string.J;
        public static final int K = com.fenrano.api.export.R.string.K;
        public static final int L = com.fenrano.api.export.R.string.L;
        public static final int M = com.fenrano.api.export.R.string.M;
        public static final int N = com.fenrano.api.export.R.string.N;
        public static final int O = com.fenrano.api.export.R.string.O;
        public static final int P = com.fenrano.api.export.R.string.P;
        public static final int Q = com.fenrano.api.export.R.string.Q;
        public static final int R = com.fenrano.api.export.R.string.R;

		public static final int alert_open = com.fenrano.api.export.R.string.alert_open;
		public static final int alert_setting = com.fenrano.api.export.R.string.alert_setting;
		public static final int alert_cancel = com.fenrano.api.export.R.string.alert_cancel;
		public static final int alert_gps_title = com.fenrano.api.export.R.string.alert_gps_title;
		public static final int alert_gps_text = com.fenrano.api.export.R.string.alert_gps_text;
		public static final int alert_checkbox_text = com.fenrano.api.export.R.string.alert_checkbox_text;
		public static final int alert_wifi_unopened_text = com.fenrano.api.export.R.string.alert_wifi_unopened_text;
		public static final int alert_wifi_and_gps_unopened_text =com.fenrano.api.export.R.string.alert_wifi_and_gps_unopened_text;
		public static final int map_setting_navigation_google = com.fenrano.api.export.R.string.map_setting_navigation_google;
		public static final int nav_high_way_entrance_text = com.fenrano.api.export.R.string.nav_high_way_entrance_text;
		public static final int nav_next_string = com.fenrano.api.export.R.string.nav_next_string;
		public static final int nav_high_way_exit_text = com.fenrano.api.export.R.string.nav_high_way_exit_text;
		public static final int nav_finish_text = com.fenrano.api.export.R.string.nav_finish_text;
		public static final int nav_multi_route_click_option_route_tips = com.fenrano.api.export.R.string.nav_multi_route_click_option_route_tips;
		public static final int nav_multi_route_current_route_tag_preffix = com.fenrano.api.export.R.string.nav_multi_route_current_route_tag_preffix;
		public static final int nav_gps_weak_text = com.fenrano.api.export.R.string.nav_gps_weak_text;
		public static final int nav_net_weak_text = com.fenrano.api.export.R.string.nav_net_weak_text;
		public static final int nav_star_weak_text = com.fenrano.api.export.R.string.nav_star_weak_text;
		public static final int nav_star_beidou_text = com.fenrano.api.export.R.string.nav_star_beidou_text;
		public static final int nav_star_tunnel_text = com.fenrano.api.export.R.string.nav_star_tunnel_text;
		public static final int nav_star_vdr_text = com.fenrano.api.export.R.string.nav_star_vdr_text;
		public static final int nav_star_strong_text = com.fenrano.api.export.R.string.nav_star_strong_text;
		public static final int nav_dynamic_text = com.fenrano.api.export.R.string.nav_dynamic_text;
		public static final int nav_dynamic_sure_time_text = com.fenrano.api.export.R.string.nav_dynamic_sure_time_text;
		public static final int nav_dynamic_try_avoid_jam_text = com.fenrano.api.export.R.string.nav_dynamic_try_avoid_jam_text;
		public static final int nav_dynamic_cancel_text = com.fenrano.api.export.R.string.nav_dynamic_cancel_text;
		public static final int nav_dynamic_eta_faster_text = com.fenrano.api.export.R.string.nav_dynamic_eta_faster_text;
		public static final int nav_dynamic_faster_text = com.fenrano.api.export.R.string.nav_dynamic_faster_text;
		public static final int nav_dynamic_eda_faster_text = com.fenrano.api.export.R.string.nav_dynamic_eda_faster_text;
		public static final int nav_dynamic_eda_faster_short = com.fenrano.api.export.R.string.nav_dynamic_eda_faster_short;
		public static final int nav_dynamic_eda_faster_jam = com.fenrano.api.export.R.string.nav_dynamic_eda_faster_jam;
		public static final int nav_dynamic_eda_less_text = com.fenrano.api.export.R.string.nav_dynamic_eda_less_text;
		public static final int nav_dynamic_eda_more_text = com.fenrano.api.export.R.string.nav_dynamic_eda_more_text;
		public static final int nav_common_residue = com.fenrano.api.export.R.string.nav_common_residue;
		public static final int nav_common_hour = com.fenrano.api.export.R.string.nav_common_hour;
		public static final int nav_common_minute_single = com.fenrano.api.export.R.string.nav_common_minute_single;
		public static final int nav_common_minute = com.fenrano.api.export.R.string.nav_common_minute;
		public static final int nav_common_plan = com.fenrano.api.export.R.string.nav_common_plan;
		public static final int nav_goto_string = com.fenrano.api.export.R.string.nav_goto_string;
		public static final int nav_in_string = com.fenrano.api.export.R.string.nav_in_string;
		public static final int nav_arrive_string = com.fenrano.api.export.R.string.nav_arrive_string;
		public static final int nav_toast_roadyaw_toast_main = com.fenrano.api.export.R.string.nav_toast_roadyaw_toast_main;
		public static final int nav_toast_roadyaw_toast_side = com.fenrano.api.export.R.string.nav_toast_roadyaw_toast_side;
		public static final int nav_open_failed = com.fenrano.api.export.R.string.nav_open_failed;
		public static final int nav_close_voice_toast_text = com.fenrano.api.export.R.string.nav_close_voice_toast_text;
		public static final int nav_off_route_failed = com.fenrano.api.export.R.string.nav_off_route_failed;
		public static final int nav_off_route_failed_net = com.fenrano.api.export.R.string.nav_off_route_failed_net;
		public static final int nav_off_route_by_passenger = com.fenrano.api.export.R.string.nav_off_route_by_passenger;
		public static final int nav_off_route_for30000 = com.fenrano.api.export.R.string.nav_off_route_for30000;
		public static final int nav_off_route_failed_later = com.fenrano.api.export.R.string.nav_off_route_failed_later;
		public static final int nav_yaw_reason_title = com.fenrano.api.export.R.string.nav_yaw_reason_title;
		public static final int nav_yaw_reason_sure_text = com.fenrano.api.export.R.string.nav_yaw_reason_sure_text;
		public static final int nav_yaw_reason_cancel_text = com.fenrano.api.export.R.string.nav_yaw_reason_cancel_text;
		public static final int nav_yaw_reason_donot_know = com.fenrano.api.export.R.string.nav_yaw_reason_donot_know;
		public static final int nav_yaw_reason_donot_know_v9 = com.fenrano.api.export.R.string.nav_yaw_reason_donot_know_v9;
		public static final int nav_calculate_30000_tts = com.fenrano.api.export.R.string.nav_calculate_30000_tts;
		public static final int nav_calculate_30011_tts = com.fenrano.api.export.R.string.nav_calculate_30011_tts;
		public static final int avoid_jam_route_refresh = com.fenrano.api.export.R.string.avoid_jam_route_refresh;
		public static final int nav_arrive_destination_tts = com.fenrano.api.export.R.string.nav_arrive_destination_tts;
		public static final int nav_route_request_error_code_tts = com.fenrano.api.export.R.string.nav_route_request_error_code_tts;
		public static final int nav_net_view_arrivebasicroutedest_text = com.fenrano.api.export.R.string.nav_net_view_arrivebasicroutedest_text;
		public static final int nav_net_view_not_nearroad_text = com.fenrano.api.export.R.string.nav_net_view_not_nearroad_text;
		public static final int nav_ddvoice_guide_tips_hint = com.fenrano.api.export.R.string.nav_ddvoice_guide_tips_hint;
		public static final int nav_ddvoice_guide_tips_hint_red = com.fenrano.api.export.R.string.nav_ddvoice_guide_tips_hint_red;
		public static final int nav_fast_tips_first_show_text = com.fenrano.api.export.R.string.nav_fast_tips_first_show_text;
		public static final int map_setting_nav_voice_brief = com.fenrano.api.export.R.string.map_setting_nav_voice_brief;
		public static final int map_setting_nav_voice_detail = com.fenrano.api.export.R.string.map_setting_nav_voice_detail;
		public static final int nav_common_loading_navinfo = com.fenrano.api.export.R.string.nav_common_loading_navinfo;
		public static final int nav_illegal_parking_title = com.fenrano.api.export.R.string.nav_illegal_parking_title;
		public static final int nav_illegal_parking_sub_title = com.fenrano.api.export.R.string.nav_illegal_parking_sub_title;
		public static final int nav_mjo_btntext = com.fenrano.api.export.R.string.nav_mjo_btntext;
		public static final int map_setting_mjo_nav = com.fenrano.api.export.R.string.map_setting_mjo_nav;
		public static final int dialog_remember_select = com.fenrano.api.export.R.string.dialog_remember_select;
		public static final int nav_tts_type_brief = com.fenrano.api.export.R.string.nav_tts_type_brief;
		public static final int nav_tts_type_detail = com.fenrano.api.export.R.string.nav_tts_type_detail;
		public static final int nav_tts_type_mute = com.fenrano.api.export.R.string.nav_tts_type_mute;
		public static final int nav_tts_type_very_brief = com.fenrano.api.export.R.string.nav_tts_type_very_brief;
		public static final int nav_open_voice_tts = com.fenrano.api.export.R.string.nav_open_voice_tts;
		public static final int nav_open_voice_detail = com.fenrano.api.export.R.string.nav_open_voice_detail;
		public static final int nav_open_voice_brief = com.fenrano.api.export.R.string.nav_open_voice_brief;
		public static final int nav_open_voice_very_brief = com.fenrano.api.export.R.string.nav_open_voice_very_brief;
		public static final int nav_close_voice_tts = com.fenrano.api.export.R.string.nav_close_voice_tts;
		public static final int map_setting_nav_voice_very_brief = com.fenrano.api.export.R.string.map_setting_nav_voice_very_brief;
		public static final int map_setting_nav_voice = com.fenrano.api.export.R.string.map_setting_nav_voice;
		public static final int map_setting_nav_voice_title = com.fenrano.api.export.R.string.map_setting_nav_voice_title;
		public static final int map_setting_nav_voice_mute = com.fenrano.api.export.R.string.map_setting_nav_voice_mute;
		public static final int map_setting_remember_choices = com.fenrano.api.export.R.string.map_setting_remember_choices;
		public static final int map_setting_path_prefer_auto_rec = com.fenrano.api.export.R.string.map_setting_path_prefer_auto_rec;
		public static final int map_setting_traffic_breviary = com.fenrano.api.export.R.string.map_setting_traffic_breviary;
		public static final int map_setting_selected_title = com.fenrano.api.export.R.string.map_setting_selected_title;
		public static final int map_setting_notset_temp = com.fenrano.api.export.R.string.map_setting_notset_temp;
		public static final int nav_toast_voiceassist_permissionforbiden = com.fenrano.api.export.R.string.nav_toast_voiceassist_permissionforbiden;
		public static final int nav_get_route_failed_retry_text = com.fenrano.api.export.R.string.nav_get_route_failed_retry_text;
		public static final int nav_voice_bluetooth_connected = com.fenrano.api.export.R.string.nav_voice_bluetooth_connected;
		public static final int map_setting_ddvoice = com.fenrano.api.export.R.string.map_setting_ddvoice;
		public static final int map_setting_road_guide_line = com.fenrano.api.export.R.string.map_setting_road_guide_line;
		public static final int map_setting_road_guide_line_sub = com.fenrano.api.export.R.string.map_setting_road_guide_line_sub;
		public static final int guide_page_two_title = com.fenrano.api.export.R.string.guide_page_two_title;
		public static final int map_setting_road_traffic = com.fenrano.api.export.R.string.map_setting_road_traffic;
		public static final int map_setting_screen_orientation = com.fenrano.api.export.R.string.map_setting_screen_orientation;
		public static final int map_setting_screen_orientation_auto = com.fenrano.api.export.R.string.map_setting_screen_orientation_auto;
		public static final int map_setting_screen_orientation_vertical = com.fenrano.api.export.R.string.map_setting_screen_orientation_vertical;
		public static final int map_setting_screen_orientation_horizontal = com.fenrano.api.export.R.string.map_setting_screen_orientation_horizontal;
		public static final int map_setting_music_control = com.fenrano.api.export.R.string.map_setting_music_control;
		public static final int map_setting_music_control_reduce_tip = com.fenrano.api.export.R.string.map_setting_music_control_reduce_tip;
		public static final int map_setting_music_control_block_tip = com.fenrano.api.export.R.string.map_setting_music_control_block_tip;
		public static final int map_setting_music_reduce_style_text = com.fenrano.api.export.R.string.map_setting_music_reduce_style_text;
		public static final int map_setting_music_block_style_text = com.fenrano.api.export.R.string.map_setting_music_block_style_text;
		public static final int S = com.fenrano.api.export.R.string.S;
		public static final int T = com.fenrano.api.export.R.string.T;
		public static final int U = com.fenrano.api.export.R.string.U;
		public static final int V = com.fenrano.api.export.R.string.V;
		public static final int W = com.fenrano.api.export.R.string.W;
		public static final int X = com.fenrano.api.export.R.string.X;
		public static final int Y = com.fenrano.api.export.R.string.Y;
		public static final int Z = com.fenrano.api.export.R.string.Z;
		public static final int airport = com.fenrano.api.export.R.string.airport;
		public static final int app_name = com.fenrano.api.export.R.string.app_name;
		public static final int ata = com.fenrano.api.export.R.string.ata;
		public static final int back = com.fenrano.api.export.R.string.back;
		public static final int cancel = com.fenrano.api.export.R.string.cancel;
		public static final int china_mobile = com.fenrano.api.export.R.string.china_mobile;
		public static final int china_telecom = com.fenrano.api.export.R.string.china_telecom;
		public static final int china_unicom = com.fenrano.api.export.R.string.china_unicom;
		public static final int city_group_hot = com.fenrano.api.export.R.string.city_group_hot;
		public static final int common_find_nofit_route = com.fenrano.api.export.R.string.common_find_nofit_route;
		public static final int confirm = com.fenrano.api.export.R.string.confirm;
		public static final int content_description_close = com.fenrano.api.export.R.string.content_description_close;
		public static final int delete_passpoint_failure_str = com.fenrano.api.export.R.string.delete_passpoint_failure_str;
		public static final int denied_permission_toast = com.fenrano.api.export.R.string.denied_permission_toast;
		public static final int description_long_short = com.fenrano.api.export.R.string.description_long_short;
		public static final int dialog_btn_good_comment = com.fenrano.api.export.R.string.dialog_btn_good_comment;
		public static final int dialog_btn_next_time_comment = com.fenrano.api.export.R.string.dialog_btn_next_time_comment;
		public static final int dialog_btn_reject = com.fenrano.api.export.R.string.dialog_btn_reject;
		public static final int drop_down_list_footer_default_text = com.fenrano.api.export.R.string.drop_down_list_footer_default_text;
		public static final int drop_down_list_footer_loading_text = com.fenrano.api.export.R.string.drop_down_list_footer_loading_text;
		public static final int drop_down_list_footer_no_more_text = com.fenrano.api.export.R.string.drop_down_list_footer_no_more_text;
		public static final int drop_down_list_header_default_text = com.fenrano.api.export.R.string.drop_down_list_header_default_text;
		public static final int drop_down_list_header_loading_text = com.fenrano.api.export.R.string.drop_down_list_header_loading_text;
		public static final int drop_down_list_header_pull_text = com.fenrano.api.export.R.string.drop_down_list_header_pull_text;
		public static final int drop_down_list_header_release_text = com.fenrano.api.export.R.string.drop_down_list_header_release_text;
		public static final int exit_tip = com.fenrano.api.export.R.string.exit_tip;
		public static final int guide_i_know = com.fenrano.api.export.R.string.guide_i_know;
		public static final int hawaii_not_find_better_route = com.fenrano.api.export.R.string.hawaii_not_find_better_route;
		public static final int inner_route_str = com.fenrano.api.export.R.string.inner_route_str;
		public static final int link_word = com.fenrano.api.export.R.string.link_word;
		public static final int locate_how_to_open = com.fenrano.api.export.R.string.locate_how_to_open;
		public static final int locate_net_error_txt = com.fenrano.api.export.R.string.locate_net_error_txt;
		public static final int locate_net_failed_txt = com.fenrano.api.export.R.string.locate_net_failed_txt;
		public static final int locate_pem_instruct = com.fenrano.api.export.R.string.locate_pem_instruct;
		public static final int locate_pem_txt = com.fenrano.api.export.R.string.locate_pem_txt;
		public static final int manual_refresh_no_route = com.fenrano.api.export.R.string.manual_refresh_no_route;
		public static final int map_setting_auto_explore = com.fenrano.api.export.R.string.map_setting_auto_explore;
		public static final int map_setting_begin_nav = com.fenrano.api.export.R.string.map_setting_begin_nav;
		public static final int map_setting_bottom_text = com.fenrano.api.export.R.string.map_setting_bottom_text;
		public static final int map_setting_bottom_text_for_BD = com.fenrano.api.export.R.string.map_setting_bottom_text_for_BD;
		public static final int map_setting_direction_always_north = com.fenrano.api.export.R.string.map_setting_direction_always_north;
		public static final int map_setting_direction_follow_car = com.fenrano.api.export.R.string.map_setting_direction_follow_car;
		public static final int map_setting_direction_title = com.fenrano.api.export.R.string.map_setting_direction_title;
		public static final int map_setting_float = com.fenrano.api.export.R.string.map_setting_float;
		public static final int map_setting_navigation_amap = com.fenrano.api.export.R.string.map_setting_navigation_amap;
		public static final int map_setting_navigation_baidu = com.fenrano.api.export.R.string.map_setting_navigation_baidu;
		public static final int map_setting_navigation_build_in = com.fenrano.api.export.R.string.map_setting_navigation_build_in;
		public static final int map_setting_navigation_direction = com.fenrano.api.export.R.string.map_setting_navigation_direction;
		public static final int map_setting_navigation_first_aid = com.fenrano.api.export.R.string.map_setting_navigation_first_aid;
		public static final int map_setting_navigation_more_item = com.fenrano.api.export.R.string.map_setting_navigation_more_item;
		public static final int map_setting_navigation_no_selected = com.fenrano.api.export.R.string.map_setting_navigation_no_selected;
		public static final int map_setting_navigation_on = com.fenrano.api.export.R.string.map_setting_navigation_on;
		public static final int map_setting_navigation_on_by_send = com.fenrano.api.export.R.string.map_setting_navigation_on_by_send;
		public static final int map_setting_navigation_selected = com.fenrano.api.export.R.string.map_setting_navigation_selected;
		public static final int map_setting_navigation_tencent = com.fenrano.api.export.R.string.map_setting_navigation_tencent;
		public static final int map_setting_navigation_title = com.fenrano.api.export.R.string.map_setting_navigation_title;
		public static final int map_setting_need_set = com.fenrano.api.export.R.string.map_setting_need_set;
		public static final int map_setting_night_mode_title = com.fenrano.api.export.R.string.map_setting_night_mode_title;
		public static final int map_setting_night_pattern = com.fenrano.api.export.R.string.map_setting_night_pattern;
		public static final int map_setting_path_prefer_avoid_charge = com.fenrano.api.export.R.string.map_setting_path_prefer_avoid_charge;
		public static final int map_setting_path_prefer_avoid_jam = com.fenrano.api.export.R.string.map_setting_path_prefer_avoid_jam;
		public static final int map_setting_path_prefer_highway_first = com.fenrano.api.export.R.string.map_setting_path_prefer_highway_first;
		public static final int map_setting_path_prefer_time_first = com.fenrano.api.export.R.string.map_setting_path_prefer_time_first;
		public static final int map_setting_pattern_always_day = com.fenrano.api.export.R.string.map_setting_pattern_always_day;
		public static final int map_setting_pattern_always_night = com.fenrano.api.export.R.string.map_setting_pattern_always_night;
		public static final int map_setting_pattern_auto = com.fenrano.api.export.R.string.map_setting_pattern_auto;
		public static final int map_setting_record_location_jumpto_bt_title = com.fenrano.api.export.R.string.map_setting_record_location_jumpto_bt_title;
		public static final int map_setting_recorder_location = com.fenrano.api.export.R.string.map_setting_recorder_location;
		public static final int map_setting_recorder_location_confirm = com.fenrano.api.export.R.string.map_setting_recorder_location_confirm;
		public static final int map_setting_recorder_location_known = com.fenrano.api.export.R.string.map_setting_recorder_location_known;
		public static final int map_setting_road_traffic_v2 = com.fenrano.api.export.R.string.map_setting_road_traffic_v2;
		public static final int map_setting_show_road_guide_line = com.fenrano.api.export.R.string.map_setting_show_road_guide_line;
		public static final int map_setting_speech_package = com.fenrano.api.export.R.string.map_setting_speech_package;
		public static final int map_setting_window_title = com.fenrano.api.export.R.string.map_setting_window_title;
		public static final int movistart = com.fenrano.api.export.R.string.movistart;
		public static final int nav_avoid_jam_cancel_bt = com.fenrano.api.export.R.string.nav_avoid_jam_cancel_bt;
		public static final int nav_avoid_jam_find_avoid_jam_route = com.fenrano.api.export.R.string.nav_avoid_jam_find_avoid_jam_route;
		public static final int nav_avoid_jam_find_faster = com.fenrano.api.export.R.string.nav_avoid_jam_find_faster;
		public static final int nav_avoid_jam_notice_text = com.fenrano.api.export.R.string.nav_avoid_jam_notice_text;
		public static final int nav_avoid_jam_now_distance_less = com.fenrano.api.export.R.string.nav_avoid_jam_now_distance_less;
		public static final int nav_avoid_jam_sure_bt = com.fenrano.api.export.R.string.nav_avoid_jam_sure_bt;
		public static final int nav_fastroad_cancel_text = com.fenrano.api.export.R.string.nav_fastroad_cancel_text;
		public static final int nav_fastroad_sure_text = com.fenrano.api.export.R.string.nav_fastroad_sure_text;
		public static final int nav_off_route_close_failed = com.fenrano.api.export.R.string.nav_off_route_close_failed;
		public static final int nav_overview_multi_rotue_card_off_route_toast = com.fenrano.api.export.R.string.nav_overview_multi_rotue_card_off_route_toast;
		public static final int nav_overview_multi_route_card_tips = com.fenrano.api.export.R.string.nav_overview_multi_route_card_tips;
		public static final int nav_overview_multi_route_card_tips_one_route = com.fenrano.api.export.R.string.nav_overview_multi_route_card_tips_one_route;
		public static final int nav_roadyaw_cancel_text = com.fenrano.api.export.R.string.nav_roadyaw_cancel_text;
		public static final int nav_roadyaw_main = com.fenrano.api.export.R.string.nav_roadyaw_main;
		public static final int nav_roadyaw_side = com.fenrano.api.export.R.string.nav_roadyaw_side;
		public static final int nav_roadyaw_sure_text = com.fenrano.api.export.R.string.nav_roadyaw_sure_text;
		public static final int nav_roadyaw_toast_one_way_road_onroad_error = com.fenrano.api.export.R.string.nav_roadyaw_toast_one_way_road_onroad_error;
		public static final int nav_roadyaw_toast_one_way_yaw = com.fenrano.api.export.R.string.nav_roadyaw_toast_one_way_yaw;
		public static final int nav_status_bar_gps_strong_text = com.fenrano.api.export.R.string.nav_status_bar_gps_strong_text;
		public static final int nav_status_bar_gps_weak_text = com.fenrano.api.export.R.string.nav_status_bar_gps_weak_text;
		public static final int nav_voice_low_toast_text = com.fenrano.api.export.R.string.nav_voice_low_toast_text;
		public static final int nav_wait_guide_direction_tip = com.fenrano.api.export.R.string.nav_wait_guide_direction_tip;


        public static final int order_serve_change_multiroute_alert = com.fenrano.api.export.R.string.order_serve_change_multiroute_alert;
        public static final int order_serve_passnger_change_new_route = com.fenrano.api.export.R.string.order_serve_passnger_change_new_route;
        public static final int permission_camera = com.fenrano.api.export.R.string.permission_camera;
        public static final int permission_microphone = com.fenrano.api.export.R.string.permission_microphone;
        public static final int rapid_inner_route_toast = com.fenrano.api.export.R.string.rapid_inner_route_toast;
        public static final int rapid_toast = com.fenrano.api.export.R.string.rapid_toast;
        public static final int rapid_toast_first = com.fenrano.api.export.R.string.rapid_toast_first;
        public static final int rapid_toggle_ok_toast = com.fenrano.api.export.R.string.rapid_toggle_ok_toast;
        public static final int search_menu_title = com.fenrano.api.export.R.string.search_menu_title;
        public static final int setting = com.fenrano.api.export.R.string.setting;
        public static final int star = com.fenrano.api.export.R.string.star;
        public static final int status_bar_notification_info_overflow = com.fenrano.api.export.R.string.status_bar_notification_info_overflow;
        public static final int switch_main_parallel_route_error = com.fenrano.api.export.R.string.switch_main_parallel_route_error;
        public static final int switch_serving_parallel_route_error = com.fenrano.api.export.R.string.switch_serving_parallel_route_error;
        public static final int telcel = com.fenrano.api.export.R.string.telcel;
        public static final int time_picker_cancel = com.fenrano.api.export.R.string.time_picker_cancel;
        public static final int time_picker_date_format = com.fenrano.api.export.R.string.time_picker_date_format;
        public static final int time_picker_hour = com.fenrano.api.export.R.string.time_picker_hour;
        public static final int time_picker_leave_day = com.fenrano.api.export.R.string.time_picker_leave_day;
        public static final int time_picker_min = com.fenrano.api.export.R.string.time_picker_min;
        public static final int time_picker_now = com.fenrano.api.export.R.string.time_picker_now;
        public static final int time_picker_yes = com.fenrano.api.export.R.string.time_picker_yes;
        public static final int today = com.fenrano.api.export.R.string.today;
        public static final int now= com.fenrano.api.export.R.string.now;
    }

    public static final class layout {

        public static final int activity_map_driver_quick_setting_window = com.fenrano.api.export.R.layout.activity_map_driver_quick_setting_window;
        public static final int activity_map_driver_quick_setting_window_v2 = com.fenrano.api.export.R.layout.activity_map_driver_quick_setting_window_v2;
        public static final int activity_navi_route = com.fenrano.api.export.R.layout.activity_navi_route;
        public static final int block_merge_image = com.fenrano.api.export.R.layout.block_merge_image;
        public static final int blue_road_name = com.fenrano.api.export.R.layout.blue_road_name;
        public static final int bottom_popup_dialog_layout = com.fenrano.api.export.R.layout.bottom_popup_dialog_layout;
        public static final int btn_common_free_dialog = com.fenrano.api.export.R.layout.btn_common_free_dialog;
        public static final int camera_circle = com.fenrano.api.export.R.layout.camera_circle;
        public static final int camera_high_risk_left_layout = com.fenrano.api.export.R.layout.camera_high_risk_left_layout;
        public static final int camera_high_risk_right_layout = com.fenrano.api.export.R.layout.camera_high_risk_right_layout;
        public static final int camera_section_left_layout = com.fenrano.api.export.R.layout.camera_section_left_layout;
        public static final int camera_section_right_layout = com.fenrano.api.export.R.layout.camera_section_right_layout;
        public static final int camera_speed_dist_group_left_layout = com.fenrano.api.export.R.layout.camera_speed_dist_group_left_layout;
        public static final int camera_speed_dist_group_right_layout = com.fenrano.api.export.R.layout.camera_speed_dist_group_right_layout;
        public static final int camera_speed_dist_left_layout = com.fenrano.api.export.R.layout.camera_speed_dist_left_layout;
        public static final int camera_speed_dist_right_layout = com.fenrano.api.export.R.layout.camera_speed_dist_right_layout;
        public static final int common_full_dialog_layout = com.fenrano.api.export.R.layout.common_full_dialog_layout;
        public static final int common_loading = com.fenrano.api.export.R.layout.common_loading;
        public static final int common_simple_picker = com.fenrano.api.export.R.layout.common_simple_picker;
        public static final int common_toast = com.fenrano.api.export.R.layout.common_toast;
        public static final int custom_dialog = com.fenrano.api.export.R.layout.custom_dialog;
        public static final int custom_picker_free = com.fenrano.api.export.R.layout.custom_picker_free;
        public static final int custom_picker_wheel = com.fenrano.api.export.R.layout.custom_picker_wheel;
        public static final int ddvoice_nav_tipsview = com.fenrano.api.export.R.layout.ddvoice_nav_tipsview;
        public static final int dest_marker_layout = com.fenrano.api.export.R.layout.dest_marker_layout;
        public static final int didi_driver_nav_full_high_speed_charge_panel = com.fenrano.api.export.R.layout.didi_driver_nav_full_high_speed_charge_panel;
        public static final int didi_driver_nav_full_high_speed_service_panel = com.fenrano.api.export.R.layout.didi_driver_nav_full_high_speed_service_panel;
        public static final int didi_driver_navi_full_high_speed_service_charge_container = com.fenrano.api.export.R.layout.didi_driver_navi_full_high_speed_service_charge_container;
        public static final int double_wheel_popup = com.fenrano.api.export.R.layout.double_wheel_popup;
        public static final int enlarge_v4_bubble = com.fenrano.api.export.R.layout.enlarge_v4_bubble;
        public static final int global_timepicker_popup = com.fenrano.api.export.R.layout.global_timepicker_popup;
        public static final int haitun_quick_setting_dialog_landscape_layout = com.fenrano.api.export.R.layout.haitun_quick_setting_dialog_landscape_layout;
        public static final int haitun_quick_setting_dialog_layout = com.fenrano.api.export.R.layout.haitun_quick_setting_dialog_layout;
        public static final int hawaii_default_infowindow = com.fenrano.api.export.R.layout.hawaii_default_infowindow;
        public static final int illegal_park_left = com.fenrano.api.export.R.layout.illegal_park_left;
        public static final int illegal_park_right = com.fenrano.api.export.R.layout.illegal_park_right;
        public static final int innerroute_bg_wrapper = com.fenrano.api.export.R.layout.innerroute_bg_wrapper;
        public static final int layout_common_free_dialog = com.fenrano.api.export.R.layout.layout_common_free_dialog;
        public static final int layout_nav_linemargin = com.fenrano.api.export.R.layout.layout_nav_linemargin;
        public static final int map_quick_setting_window_layout = com.fenrano.api.export.R.layout.map_quick_setting_window_layout;
        public static final int map_setting_car_direction_view = com.fenrano.api.export.R.layout.map_setting_car_direction_view;
        public static final int map_setting_haitun_navigation_layout = com.fenrano.api.export.R.layout.map_setting_haitun_navigation_layout;
        public static final int map_setting_navigation_layout = com.fenrano.api.export.R.layout.map_setting_navigation_layout;
        public static final int map_setting_navigation_layout_v2 = com.fenrano.api.export.R.layout.map_setting_navigation_layout_v2;
        public static final int map_setting_path_prefer_activity = com.fenrano.api.export.R.layout.map_setting_path_prefer_activity;
        public static final int map_setting_path_prefer_landscape_layout = com.fenrano.api.export.R.layout.map_setting_path_prefer_landscape_layout;
        public static final int map_setting_path_prefer_layout = com.fenrano.api.export.R.layout.map_setting_path_prefer_layout;
        public static final int map_setting_record_location_confirm_layout = com.fenrano.api.export.R.layout.map_setting_record_location_confirm_layout;
        public static final int map_setting_record_location_jumpto_bt_setting = com.fenrano.api.export.R.layout.map_setting_record_location_jumpto_bt_setting;
        public static final int map_setting_selected_layout = com.fenrano.api.export.R.layout.map_setting_selected_layout;
        public static final int map_setting_title_view = com.fenrano.api.export.R.layout.map_setting_title_view;
        public static final int map_setting_window_layout = com.fenrano.api.export.R.layout.map_setting_window_layout;
        public static final int nav_all_button_view = com.fenrano.api.export.R.layout.nav_all_button_view;
        public static final int nav_arvtime_view = com.fenrano.api.export.R.layout.nav_arvtime_view;
        public static final int nav_avoid_jam_item_view = com.fenrano.api.export.R.layout.nav_avoid_jam_item_view;
        public static final int nav_avoid_jam_item_view_v9 = com.fenrano.api.export.R.layout.nav_avoid_jam_item_view_v9;
        public static final int nav_big_bitmap_view = com.fenrano.api.export.R.layout.nav_big_bitmap_view;
        public static final int nav_big_bitmap_view_v2 = com.fenrano.api.export.R.layout.nav_big_bitmap_view_v2;
        public static final int nav_big_info_view = com.fenrano.api.export.R.layout.nav_big_info_view;
        public static final int nav_big_info_view_v2 = com.fenrano.api.export.R.layout.nav_big_info_view_v2;
        public static final int nav_button_view = com.fenrano.api.export.R.layout.nav_button_view;
        public static final int nav_button_view_v2 = com.fenrano.api.export.R.layout.nav_button_view_v2;
        public static final int nav_center_button_view = com.fenrano.api.export.R.layout.nav_center_button_view;
        public static final int nav_continue_view = com.fenrano.api.export.R.layout.nav_continue_view;
        public static final int nav_data_loading_view = com.fenrano.api.export.R.layout.nav_data_loading_view;
        public static final int nav_data_loading_view_v2 = com.fenrano.api.export.R.layout.nav_data_loading_view_v2;
        public static final int nav_data_retry_view = com.fenrano.api.export.R.layout.nav_data_retry_view;
        public static final int nav_data_retry_view_v2 = com.fenrano.api.export.R.layout.nav_data_retry_view_v2;
        public static final int nav_dialog_view = com.fenrano.api.export.R.layout.nav_dialog_view;
        public static final int nav_dynamic_view = com.fenrano.api.export.R.layout.nav_dynamic_view;
        public static final int nav_dynamic_view_v2 = com.fenrano.api.export.R.layout.nav_dynamic_view_v2;
        public static final int nav_dynamic_view_v9 = com.fenrano.api.export.R.layout.nav_dynamic_view_v9;
        public static final int nav_eda_eta_view_v2 = com.fenrano.api.export.R.layout.nav_eda_eta_view_v2;
        public static final int nav_eda_view = com.fenrano.api.export.R.layout.nav_eda_view;
        public static final int nav_eta_eda_view = com.fenrano.api.export.R.layout.nav_eta_eda_view;
        public static final int nav_eta_eda_view2 = com.fenrano.api.export.R.layout.nav_eta_eda_view2;
        public static final int nav_eta_view = com.fenrano.api.export.R.layout.nav_eta_view;
        public static final int nav_fastroad_view = com.fenrano.api.export.R.layout.nav_fastroad_view;
        public static final int nav_full_view = com.fenrano.api.export.R.layout.nav_full_view;
        public static final int nav_full_view_statusbar_vs = com.fenrano.api.export.R.layout.nav_full_view_statusbar_vs;
        public static final int nav_full_view_v2 = com.fenrano.api.export.R.layout.nav_full_view_v2;
        public static final int nav_illegal_parking_view = com.fenrano.api.export.R.layout.nav_illegal_parking_view;
        public static final int nav_illegal_parking_view_v2 = com.fenrano.api.export.R.layout.nav_illegal_parking_view_v2;
        public static final int nav_lane_line_divide_line_layout = com.fenrano.api.export.R.layout.nav_lane_line_divide_line_layout;
        public static final int nav_lane_line_item_view = com.fenrano.api.export.R.layout.nav_lane_line_item_view;
        public static final int nav_light_count_view = com.fenrano.api.export.R.layout.nav_light_count_view;
        public static final int nav_live_view_marker = com.fenrano.api.export.R.layout.nav_live_view_marker;
        public static final int nav_multi_route_tips_view = com.fenrano.api.export.R.layout.nav_multi_route_tips_view;
        public static final int nav_multi_routes_view_item = com.fenrano.api.export.R.layout.nav_multi_routes_view_item;
        public static final int nav_new_speed_view = com.fenrano.api.export.R.layout.nav_new_speed_view;
        public static final int nav_normal_view = com.fenrano.api.export.R.layout.nav_normal_view;
        public static final int nav_normal_view_v2 = com.fenrano.api.export.R.layout.nav_normal_view_v2;
        public static final int nav_over_speed_arrow_view = com.fenrano.api.export.R.layout.nav_over_speed_arrow_view;
        public static final int nav_overview_multi_routes_view = com.fenrano.api.export.R.layout.nav_overview_multi_routes_view;
        public static final int nav_rc_with_traffic_icon = com.fenrano.api.export.R.layout.nav_rc_with_traffic_icon;
        public static final int nav_road_net_view = com.fenrano.api.export.R.layout.nav_road_net_view;
        public static final int nav_road_net_view_v2 = com.fenrano.api.export.R.layout.nav_road_net_view_v2;
        public static final int nav_roadyaw_view = com.fenrano.api.export.R.layout.nav_roadyaw_view;
        public static final int nav_roadyaw_view_v9 = com.fenrano.api.export.R.layout.nav_roadyaw_view_v9;
        public static final int nav_speed_view = com.fenrano.api.export.R.layout.nav_speed_view;
        public static final int nav_status_bar_battery_view = com.fenrano.api.export.R.layout.nav_status_bar_battery_view;
        public static final int nav_status_bar_view = com.fenrano.api.export.R.layout.nav_status_bar_view;
        public static final int nav_toast_view = com.fenrano.api.export.R.layout.nav_toast_view;
        public static final int nav_toast_view_psg = com.fenrano.api.export.R.layout.nav_toast_view_psg;
        public static final int nav_top_red_view = com.fenrano.api.export.R.layout.nav_top_red_view;
        public static final int nav_touch_to_close_guide_view = com.fenrano.api.export.R.layout.nav_touch_to_close_guide_view;
        public static final int nav_touch_to_close_view = com.fenrano.api.export.R.layout.nav_touch_to_close_view;
        public static final int nav_yaw_reason_view = com.fenrano.api.export.R.layout.nav_yaw_reason_view;
        public static final int nav_yaw_reason_view_v9 = com.fenrano.api.export.R.layout.nav_yaw_reason_view_v9;
        public static final int notification_action = com.fenrano.api.export.R.layout.notification_action;
        public static final int notification_action_tombstone = com.fenrano.api.export.R.layout.notification_action_tombstone;
        public static final int notification_media_action = com.fenrano.api.export.R.layout.notification_media_action;
        public static final int notification_media_cancel_action = com.fenrano.api.export.R.layout.notification_media_cancel_action;
        public static final int notification_template_big_media = com.fenrano.api.export.R.layout.notification_template_big_media;
        public static final int notification_template_big_media_custom = com.fenrano.api.export.R.layout.notification_template_big_media_custom;
        public static final int notification_template_big_media_narrow = com.fenrano.api.export.R.layout.notification_template_big_media_narrow;
        public static final int notification_template_big_media_narrow_custom = com.fenrano.api.export.R.layout.notification_template_big_media_narrow_custom;
        public static final int notification_template_custom_big = com.fenrano.api.export.R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = com.fenrano.api.export.R.layout.notification_template_icon_group;
        public static final int notification_template_lines_media = com.fenrano.api.export.R.layout.notification_template_lines_media;
        public static final int notification_template_media = com.fenrano.api.export.R.layout.notification_template_media;
        public static final int notification_template_media_custom = com.fenrano.api.export.R.layout.notification_template_media_custom;
        public static final int notification_template_part_chronometer = com.fenrano.api.export.R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = com.fenrano.api.export.R.layout.notification_template_part_time;
        public static final int noting_accident_layout = com.fenrano.api.export.R.layout.noting_accident_layout;
        public static final int page_guide_view = com.fenrano.api.export.R.layout.page_guide_view;
        public static final int picker_free = com.fenrano.api.export.R.layout.picker_free;
        public static final int picker_local_global = com.fenrano.api.export.R.layout.picker_local_global;
        public static final int picker_wheel = com.fenrano.api.export.R.layout.picker_wheel;
        public static final int reason_bubble_layout = com.fenrano.api.export.R.layout.reason_bubble_layout;
        public static final int reason_bubble_layout_v2 = com.fenrano.api.export.R.layout.reason_bubble_layout_v2;
        public static final int select_dialog_item_material = com.fenrano.api.export.R.layout.select_dialog_item_material;
        public static final int select_dialog_multichoice_material = com.fenrano.api.export.R.layout.select_dialog_multichoice_material;
        public static final int select_dialog_singlechoice_material = com.fenrano.api.export.R.layout.select_dialog_singlechoice_material;
        public static final int simple_picker_pop = com.fenrano.api.export.R.layout.simple_picker_pop;
        public static final int simple_wheel_popup = com.fenrano.api.export.R.layout.simple_wheel_popup;
        public static final int support_simple_spinner_dropdown_item = com.fenrano.api.export.R.layout.support_simple_spinner_dropdown_item;
        public static final int test_pirkcer_free_head = com.fenrano.api.export.R.layout.test_pirkcer_free_head;
        public static final int time_picker_data_str = com.fenrano.api.export.R.layout.time_picker_data_str;
        public static final int time_picker_three = com.fenrano.api.export.R.layout.time_picker_three;
        public static final int timepicker_popup = com.fenrano.api.export.R.layout.timepicker_popup;
        public static final int tips_guide_view = com.fenrano.api.export.R.layout.tips_guide_view;
        public static final int toll_bg_wrapper = com.fenrano.api.export.R.layout.toll_bg_wrapper;
        public static final int traffic_light_long = com.fenrano.api.export.R.layout.traffic_light_long;
        public static final int traffic_light_pass = com.fenrano.api.export.R.layout.traffic_light_pass;
        public static final int traffic_light_short = com.fenrano.api.export.R.layout.traffic_light_short;
        public static final int triple_wheel_popup = com.fenrano.api.export.R.layout.triple_wheel_popup;
        public static final int v_common_dialog = com.fenrano.api.export.R.layout.v_common_dialog;
        public static final int v_common_pop_list_item = com.fenrano.api.export.R.layout.v_common_pop_list_item;
        public static final int v_common_popup_title_bar = com.fenrano.api.export.R.layout.v_common_popup_title_bar;
        public static final int v_common_single_choice_popup = com.fenrano.api.export.R.layout.v_common_single_choice_popup;
        public static final int v_common_tips = com.fenrano.api.export.R.layout.v_common_tips;
        public static final int v_common_title_bar = com.fenrano.api.export.R.layout.v_common_title_bar;
        public static final int v_drop_down_list_footer = com.fenrano.api.export.R.layout.v_drop_down_list_footer;
        public static final int v_drop_down_list_header = com.fenrano.api.export.R.layout.v_drop_down_list_header;
        public static final int v_search_city_index = com.fenrano.api.export.R.layout.v_search_city_index;
        public static final int v_unified_popup_bottom = com.fenrano.api.export.R.layout.v_unified_popup_bottom;
        public static final int v_unified_popup_titlebar = com.fenrano.api.export.R.layout.v_unified_popup_titlebar;
        public static final int view_alert_dialog = com.fenrano.api.export.R.layout.view_alert_dialog;
        public static final int view_long_press_dialog_btn = com.fenrano.api.export.R.layout.view_long_press_dialog_btn;
        public static final int viewstub_of_nav_touch_to_close_guide = com.fenrano.api.export.R.layout.viewstub_of_nav_touch_to_close_guide;
        public static final int wait_guide_marker_view = com.fenrano.api.export.R.layout.wait_guide_marker_view;
        public static final int wait_rsp_basic_list_bottom_dialog = com.fenrano.api.export.R.layout.wait_rsp_basic_list_bottom_dialog;
        public static final int wait_rsp_bottom_dialog_head = com.fenrano.api.export.R.layout.wait_rsp_bottom_dialog_head;
        public static final int wait_rsp_common_bottom_dialog = com.fenrano.api.export.R.layout.wait_rsp_common_bottom_dialog;

    }

    public static final class interpolator {

        public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = com.fenrano.api.export.R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0;
        public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = com.fenrano.api.export.R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_1;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = com.fenrano.api.export.R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_0;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = com.fenrano.api.export.R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_1;
        public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = com.fenrano.api.export.R.interpolator.btn_radio_to_off_mtrl_animation_interpolator_0;
        public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = com.fenrano.api.export.R.interpolator.btn_radio_to_on_mtrl_animation_interpolator_0;
        public static final int fast_out_slow_in = com.fenrano.api.export.R.interpolator.fast_out_slow_in;

    }

    public static final class integer {

        public static final int cancel_button_image_alpha = com.fenrano.api.export.R.integer.cancel_button_image_alpha;
        public static final int config_tooltipAnimTime = com.fenrano.api.export.R.integer.config_tooltipAnimTime;
        public static final int status_bar_notification_info_maxnum = com.fenrano.api.export.R.integer.status_bar_notification_info_maxnum;
        public static final int tips_anim_in_duration_1 = com.fenrano.api.export.R.integer.tips_anim_in_duration_1;
        public static final int tips_anim_in_duration_2 = com.fenrano.api.export.R.integer.tips_anim_in_duration_2;
        public static final int tips_anim_out_duration_1 = com.fenrano.api.export.R.integer.tips_anim_out_duration_1;
        public static final int tips_anim_out_duration_2 = com.fenrano.api.export.R.integer.tips_anim_out_duration_2;

    }

    public static final class id {

        public static final int map_view_container = com.fenrano.api.export.R.id.map_view_container;
        public static final int navi_route_container = com.fenrano.api.export.R.id.navi_route_container;
        public static final int Circle = com.fenrano.api.export.R.id.Circle;
        public static final int NO_DEBUG = com.fenrano.api.export.R.id.NO_DEBUG;
        public static final int Round = com.fenrano.api.export.R.id.Round;
        public static final int SHOW_ALL = com.fenrano.api.export.R.id.SHOW_ALL;
        public static final int SHOW_PATH = com.fenrano.api.export.R.id.SHOW_PATH;
        public static final int SHOW_PROGRESS = com.fenrano.api.export.R.id.SHOW_PROGRESS;
        public static final int accelerate = com.fenrano.api.export.R.id.accelerate;
        public static final int accessibility_action_clickable_span = com.fenrano.api.export.R.id.accessibility_action_clickable_span;
        public static final int accessibility_custom_action_0 = com.fenrano.api.export.R.id.accessibility_custom_action_0;
    }

	public static final class drawable {
		public static final int map_setting_arrow_normal = com.fenrano.api.export.R.drawable.map_setting_arrow_normal;
		public static final int map_setting_back = com.fenrano.api.export.R.drawable.map_setting_back;
		public static final int map_setting_back_normal = com.fenrano.api.export.R.drawable.map_setting_back_normal;
		public static final int map_setting_back_pressed = com.fenrano.api.export.R.drawable.map_setting_back_pressed;
		public static final int map_setting_back_selector = com.fenrano.api.export.R.drawable.map_setting_back_selector;
		
		public static final int map_setting_background_drawable = com.fenrano.api.export.R.drawable.map_setting_background_drawable;
		
		public static final int map_setting_bg = com.fenrano.api.export.R.drawable.map_setting_bg;
		public static final int map_setting_btn_enable = com.fenrano.api.export.R.drawable.map_setting_btn_enable;
		/** 设定界面按钮背景样式（普通） */
		public static final int map_setting_btn_normal_bg = com.fenrano.api.export.R.drawable.map_setting_btn_normal_bg;
		/** 设定界面按钮背景样式（按下） */
		public static final int map_setting_btn_press_bg = com.fenrano.api.export.R.drawable.map_setting_btn_press_bg;
		public static final int map_setting_btn_selected = com.fenrano.api.export.R.drawable.map_setting_btn_selected;
		public static final int map_setting_checked_icon = com.fenrano.api.export.R.drawable.map_setting_checked_icon;
		/**
		 * 设置页面的关闭按钮
		 * */
		public static final int map_setting_close_normal = com.fenrano.api.export.R.drawable.map_setting_close_normal;
		/** 设置页面的关闭按钮，处于按下的状态 */
		public static final int map_setting_close_press = com.fenrano.api.export.R.drawable.map_setting_close_press;
		/**
		 * 设置页面的关闭按钮，选择器
		 * */
		public static final int map_setting_close_selected = com.fenrano.api.export.R.drawable.map_setting_close_selected;
		public static final int map_setting_float_bg = com.fenrano.api.export.R.drawable.map_setting_float_bg;
		public static final int map_setting_item_selected = com.fenrano.api.export.R.drawable.map_setting_item_selected;
		public static final int map_setting_normal_icon = com.fenrano.api.export.R.drawable.map_setting_normal_icon;
		
		public static final int map_setting_radiobtn_bg = com.fenrano.api.export.R.drawable.map_setting_radiobtn_bg;
		
		public static final int map_setting_radiobtn_bg_checked = com.fenrano.api.export.R.drawable.map_setting_radiobtn_bg_checked;
		
		public static final int map_setting_radiobtn_bg_unchecked = com.fenrano.api.export.R.drawable.map_setting_radiobtn_bg_unchecked;
		
		public static final int map_setting_recorder_location_bg = com.fenrano.api.export.R.drawable.map_setting_recorder_location_bg;
		public static final int map_setting_recorder_location_cancel_bg = com.fenrano.api.export.R.drawable.map_setting_recorder_location_cancel_bg;
		public static final int map_setting_car_head_orient_tips_bg_day = com.fenrano.api.export.R.drawable.map_setting_car_head_orient_tips_bg_day;
		public static final int map_setting_car_head_orient_tips_bg_night = com.fenrano.api.export.R.drawable.map_setting_car_head_orient_tips_bg_night;
		public static final int map_setting_car_head_orient_out_corner_day = com.fenrano.api.export.R.drawable.map_setting_car_head_orient_out_corner_day;
		public static final int map_setting_car_head_orient_out_corner_night = com.fenrano.api.export.R.drawable.map_setting_car_head_orient_out_corner_night;
		public static final int map_setting_path_time_first_day_selected = com.fenrano.api.export.R.drawable.map_setting_path_time_first_day_selected;
		public static final int map_setting_path_time_first_day_selector = com.fenrano.api.export.R.drawable.map_setting_path_time_first_day_selector;
		public static final int map_setting_path_time_first_day_unselected = com.fenrano.api.export.R.drawable.map_setting_path_time_first_day_unselected;
		public static final int map_setting_path_time_first_night_selected = com.fenrano.api.export.R.drawable.map_setting_path_time_first_night_selected;
		public static final int map_setting_path_time_first_night_selector = com.fenrano.api.export.R.drawable.map_setting_path_time_first_night_selector;
		public static final int map_setting_path_time_first_night_unselected = com.fenrano.api.export.R.drawable.map_setting_path_time_first_night_unselected;
		public static final int map_setting_path_highway_first_day_selected = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_day_selected;
		public static final int map_setting_path_highway_first_day_selector = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_day_selector;
		public static final int map_setting_path_highway_first_day_unselected = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_day_unselected;
		public static final int map_setting_path_highway_first_night_selected = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_night_selected;
		public static final int map_setting_path_highway_first_night_selector = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_night_selector;
		public static final int map_setting_path_highway_first_night_unselected = com.fenrano.api.export.R.drawable.map_setting_path_highway_first_night_unselected;
		public static final int map_setting_follow_car_head_day_img = com.fenrano.api.export.R.drawable.map_setting_follow_car_head_day_img;
		public static final int map_setting_follow_car_head_night_img = com.fenrano.api.export.R.drawable.map_setting_follow_car_head_night_img;
		public static final int map_setting_always_north_day_img = com.fenrano.api.export.R.drawable.map_setting_always_north_day_img;
		public static final int map_setting_always_north_night_img = com.fenrano.api.export.R.drawable.map_setting_always_north_night_img;
		public static final int map_setting_path_avoid_jam_day_selected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_day_selected;
		public static final int map_setting_path_avoid_jam_day_selector = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_day_selector;
		public static final int map_setting_path_avoid_jam_day_unselected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_day_unselected;
		public static final int map_setting_path_avoid_jam_night_selected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_night_selected;
		public static final int map_setting_path_avoid_jam_night_selector = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_night_selector;
		public static final int map_setting_path_avoid_jam_night_unselected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_jam_night_unselected;
		public static final int map_setting_path_avoid_charge_day_selected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_day_selected;
		public static final int map_setting_path_avoid_charge_day_selector = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_day_selector;
		public static final int map_setting_path_avoid_charge_day_unselected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_day_unselected;
		public static final int map_setting_path_avoid_charge_night_selected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_night_selected;
		public static final int map_setting_path_avoid_charge_night_selector = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_night_selector;
		public static final int map_setting_path_avoid_charge_night_unselected = com.fenrano.api.export.R.drawable.map_setting_path_avoid_charge_night_unselected;
		public static final int map_setting_path_auto_rec_day_selected = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_day_selected;
		public static final int map_setting_path_auto_rec_day_selector = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_day_selector;
		public static final int map_setting_path_auto_rec_day_unselected = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_day_unselected;
		public static final int map_setting_path_auto_rec_night_selected = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_night_selected;
		public static final int map_setting_path_auto_rec_night_selector = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_night_selector;
		public static final int map_setting_path_auto_rec_night_unselected = com.fenrano.api.export.R.drawable.map_setting_path_auto_rec_night_unselected;
		public static final int map_setting_on_off_selected_day = com.fenrano.api.export.R.drawable.map_setting_on_off_selected_day;
		public static final int map_setting_close_btn_day_v2 = com.fenrano.api.export.R.drawable.map_setting_close_btn_day_v2;
		public static final int map_setting_close_btn_night_v2 = com.fenrano.api.export.R.drawable.map_setting_close_btn_night_v2;
		public static final int map_setting_on_off_selected_night = com.fenrano.api.export.R.drawable.map_setting_on_off_selected_night;
		public static final int map_setting_radio_btn_check_bg_selector_ht = com.fenrano.api.export.R.drawable.map_setting_radio_btn_check_bg_selector_ht;
		public static final int map_quick_setting_traffic_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_selector_day;
		public static final int map_quick_setting_traffic_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_selector_day_ht;
		public static final int map_quick_setting_traffic_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_selector_night;
		public static final int map_quick_setting_traffic_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_selector_night_ht;
		public static final int map_quick_setting_voice_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_voice_selector_day;
		public static final int map_quick_setting_voice_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_voice_selector_night;
		public static final int map_quick_setting_direction_north_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_selector_day;
		public static final int map_quick_setting_direction_north_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_selector_day_ht;
		public static final int map_quick_setting_direction_north_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_selector_night;
		public static final int map_quick_setting_direction_north_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_selector_night_ht;
		public static final int map_quick_setting_traffic_checked_pressed_day = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_pressed_day;
		public static final int map_quick_setting_traffic_checked_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_pressed_day_ht;
		public static final int map_quick_setting_traffic_checked_pressed_night = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_pressed_night;
		public static final int map_quick_setting_traffic_checked_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_pressed_night_ht;
		public static final int map_quick_setting_traffic_unchecked_pressed_day = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_pressed_day;
		public static final int map_quick_setting_traffic_unchecked_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_pressed_day_ht;
		public static final int map_quick_setting_traffic_unchecked_pressed_night = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_pressed_night;
		public static final int map_quick_setting_traffic_unchecked_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_pressed_night_ht;
		public static final int map_quick_setting_voice_checked_pressed_day = com.fenrano.api.export.R.drawable.map_quick_setting_voice_checked_pressed_day;
		public static final int map_quick_setting_voice_checked_pressed_night = com.fenrano.api.export.R.drawable.map_quick_setting_voice_checked_pressed_night;
		public static final int map_quick_setting_voice_unchecked_pressed_day = com.fenrano.api.export.R.drawable.map_quick_setting_voice_unchecked_pressed_day;
		public static final int map_quick_setting_voice_unchecked_pressed_night = com.fenrano.api.export.R.drawable.map_quick_setting_voice_unchecked_pressed_night;
		public static final int map_quick_setting_traffic_unchecked_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_selector_day;
		public static final int map_quick_setting_traffic_unchecked_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_selector_day_ht;
		public static final int map_quick_setting_traffic_unchecked_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_selector_night;
		public static final int map_quick_setting_traffic_unchecked_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_unchecked_selector_night_ht;
		public static final int map_quick_setting_direction_north_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_pressed_day_ht;
		public static final int map_quick_setting_direction_north_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_pressed_night_ht;
		public static final int map_quick_setting_window_bg_day = com.fenrano.api.export.R.drawable.map_quick_setting_window_bg_day;
		public static final int map_quick_setting_switch_on_night = com.fenrano.api.export.R.drawable.map_quick_setting_switch_on_night;
		public static final int map_quick_setting_switch_off_night = com.fenrano.api.export.R.drawable.map_quick_setting_switch_off_night;
		public static final int map_quick_setting_window_bg_night = com.fenrano.api.export.R.drawable.map_quick_setting_window_bg_night;
		public static final int map_quick_setting_icon_voice_checked_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_voice_checked_day;
		public static final int map_quick_setting_icon_voice_checked_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_voice_checked_night;
		public static final int map_quick_setting_icon_voice_unchecked_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_voice_unchecked_day;
		public static final int map_quick_setting_icon_voice_unchecked_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_voice_unchecked_night;
		public static final int map_quick_setting_icon_traffic_checked_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_traffic_checked_day;
		public static final int map_quick_setting_icon_traffic_checked_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_traffic_checked_night;
		public static final int map_quick_setting_icon_traffic_unchecked_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_traffic_unchecked_day;
		public static final int map_quick_setting_icon_traffic_unchecked_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_traffic_unchecked_night;
		public static final int map_quick_setting_icon_direction_north_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_direction_north_day;
		public static final int map_quick_setting_icon_direction_north_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_direction_north_night;
		public static final int map_quick_setting_icon_direction_follow_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_direction_follow_day;
		public static final int map_quick_setting_icon_direction_follow_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_direction_follow_night;
		public static final int map_quick_setting_direction_north_pressed_night = com.fenrano.api.export.R.drawable.map_quick_setting_direction_north_pressed_night;
		public static final int map_quick_setting_icon_bg_day = com.fenrano.api.export.R.drawable.map_quick_setting_icon_bg_day;
		public static final int map_quick_setting_night_bg = com.fenrano.api.export.R.drawable.map_quick_setting_night_bg;
		public static final int map_quick_setting_icon_bg_night = com.fenrano.api.export.R.drawable.map_quick_setting_icon_bg_night;
		public static final int map_quick_setting_icon_bg_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_icon_bg_day_ht;
		public static final int map_quick_setting_icon_bg_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_icon_bg_night_ht;
		public static final int map_quick_setting_traffic_checked_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_selector_day;
		public static final int map_quick_setting_traffic_checked_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_selector_day_ht;
		public static final int map_quick_setting_traffic_checked_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_selector_night;
		public static final int map_quick_setting_traffic_checked_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_traffic_checked_selector_night_ht;
		public static final int map_quick_setting_haitun_direction_north_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_direction_north_night;
		public static final int map_quick_setting_haitun_direction_follow_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_direction_follow_day;
		public static final int map_quick_setting_haitun_direction_follow_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_direction_follow_night;
		public static final int map_quick_setting_haitun_mask_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_mask_day;
		public static final int map_quick_setting_haitun_mask_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_mask_night;
		public static final int map_quick_setting_haitun_directiion_north_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_directiion_north_night;
		public static final int map_quick_setting_haitun_traffic_checked_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_traffic_checked_day;
		public static final int map_quick_setting_haitun_traffic_checked_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_traffic_checked_night;
		public static final int map_quick_setting_haitun_traffic_unchecked_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_traffic_unchecked_day;
		public static final int map_quick_setting_haitun_traffic_unchecked_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_traffic_unchecked_night;
		public static final int map_quick_setting_haitun_direction_north_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_direction_north_day;
		public static final int map_quick_setting_nav_all_arrow_day = com.fenrano.api.export.R.drawable.map_quick_setting_nav_all_arrow_day;
		public static final int map_quick_setting_nav_all_arrow_night = com.fenrano.api.export.R.drawable.map_quick_setting_nav_all_arrow_night;
		public static final int map_quick_setting_voice_checked_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_voice_checked_selector_day;
		public static final int map_quick_setting_voice_checked_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_voice_checked_selector_night;
		public static final int map_quick_setting_voice_unchecked_selector_day = com.fenrano.api.export.R.drawable.map_quick_setting_voice_unchecked_selector_day;
		public static final int map_quick_setting_voice_unchecked_selector_night = com.fenrano.api.export.R.drawable.map_quick_setting_voice_unchecked_selector_night;
		public static final int map_quick_setting_haitun_voice_checked_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_voice_checked_day;
		public static final int map_quick_setting_haitun_voice_checked_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_voice_checked_night;
		public static final int map_quick_setting_haitun_voice_unchecked_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_voice_unchecked_day;
		public static final int map_quick_setting_haitun_voice_unchecked_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_voice_unchecked_night;
		public static final int map_quick_setting_voice_brief_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_brief_selector_day_ht;
		public static final int map_quick_setting_voice_detail_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_detail_selector_day_ht;
		public static final int map_quick_setting_voice_mute_selector_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_mute_selector_day_ht;
		public static final int map_quick_setting_voice_brief_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_brief_pressed_day_ht;
		public static final int map_quick_setting_voice_brief_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_brief_pressed_night_ht;
		public static final int map_quick_setting_voice_brief_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_brief_selector_night_ht;
		public static final int map_quick_setting_voice_detail_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_detail_pressed_day_ht;
		public static final int map_quick_setting_voice_detail_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_detail_pressed_night_ht;
		public static final int map_quick_setting_voice_detail_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_detail_selector_night_ht;
		public static final int map_quick_setting_voice_mute_pressed_day_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_mute_pressed_day_ht;
		public static final int map_quick_setting_voice_mute_pressed_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_mute_pressed_night_ht;
		public static final int map_quick_setting_voice_mute_selector_night_ht = com.fenrano.api.export.R.drawable.map_quick_setting_voice_mute_selector_night_ht;
		public static final int map_quick_setting_haitun_ttstype_brief_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_brief_day;
		public static final int map_quick_setting_haitun_ttstype_brief_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_brief_night;
		public static final int map_quick_setting_haitun_ttstype_detail_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_detail_day;
		public static final int map_quick_setting_haitun_ttstype_detail_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_detail_night;
		public static final int map_quick_setting_haitun_ttstype_mute_day = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_mute_day;
		public static final int map_quick_setting_haitun_ttstype_mute_night = com.fenrano.api.export.R.drawable.map_quick_setting_haitun_ttstype_mute_night;
	}

    
    public static final class color {
        public static final int foreground_material_dark = com.fenrano.api.export.R.color.foreground_material_dark;
        public static final int foreground_material_light = com.fenrano.api.export.R.color.foreground_material_light;
        public static final int btn_bg_day_normer = com.fenrano.api.export.R.color.btn_bg_day_normer;
        public static final int btn_bg_day_pressed = com.fenrano.api.export.R.color.btn_bg_day_pressed;
        public static final int btn_bg_night_normer = com.fenrano.api.export.R.color.btn_bg_night_normer;
        public static final int btn_bg_night_pressed = com.fenrano.api.export.R.color.btn_bg_night_pressed;
        public static final int dark_alpha_4 = com.fenrano.api.export.R.color.dark_alpha_4;
        public static final int free_dialog_text = com.fenrano.api.export.R.color.free_dialog_text;
        public static final int free_dialog_btn_high_light = com.fenrano.api.export.R.color.free_dialog_btn_high_light;
        public static final int full_nav_card_big_pic_progress_forground = com.fenrano.api.export.R.color.full_nav_card_big_pic_progress_forground;
        public static final int full_nav_card_big_pic_progress_forground_v2 = com.fenrano.api.export.R.color.full_nav_card_big_pic_progress_forground_v2;
        public static final int full_driver_nav_high_speed_divide_line_top_bg = com.fenrano.api.export.R.color.full_driver_nav_high_speed_divide_line_top_bg;
        public static final int full_driver_nav_high_speed_divide_line_bottom_bg = com.fenrano.api.export.R.color.full_driver_nav_high_speed_divide_line_bottom_bg;
        public static final int full_driver_nav_high_speed_service_panel_near_bg = com.fenrano.api.export.R.color.full_driver_nav_high_speed_service_panel_near_bg;
        public static final int full_driver_nav_high_speed_charge_panel_near_bg = com.fenrano.api.export.R.color.full_driver_nav_high_speed_charge_panel_near_bg;
        public static final int full_driver_nav_high_speed_service_far_bg = com.fenrano.api.export.R.color.full_driver_nav_high_speed_service_far_bg;
        public static final int full_driver_nav_high_speed_charge_far_bg = com.fenrano.api.export.R.color.full_driver_nav_high_speed_charge_far_bg;
        public static final int full_driver_nav_high_speed_text_bottom_color = com.fenrano.api.export.R.color.full_driver_nav_high_speed_text_bottom_color;
        public static final int drop_down_list_header_font_color = com.fenrano.api.export.R.color.drop_down_list_header_font_color;
        public static final int drop_down_list_header_second_font_color = com.fenrano.api.export.R.color.drop_down_list_header_second_font_color;
        public static final int drop_down_list_footer_font_color = com.fenrano.api.export.R.color.drop_down_list_footer_font_color;
        public static final int common_timepop_confirm_button = com.fenrano.api.export.R.color.common_timepop_confirm_button;
        public static final int color_FFFFFF = com.fenrano.api.export.R.color.color_FFFFFF;
        public static final int color_E5E5E5 = com.fenrano.api.export.R.color.color_E5E5E5;
        public static final int color_CCCCCC = com.fenrano.api.export.R.color.color_CCCCCC;
        public static final int color_757575 = com.fenrano.api.export.R.color.color_757575;
        public static final int color_666666 = com.fenrano.api.export.R.color.color_666666;
        public static final int color_333333 = com.fenrano.api.export.R.color.color_333333;
        public static final int color_EAEAEA = com.fenrano.api.export.R.color.color_EAEAEA;
        public static final int color_FC9153 = com.fenrano.api.export.R.color.color_FC9153;
        public static final int color_0A000000 = com.fenrano.api.export.R.color.color_0A000000;
        public static final int color_19000000 = com.fenrano.api.export.R.color.color_19000000;
        public static final int dark_alpha_8 = com.fenrano.api.export.R.color.dark_alpha_8;
        public static final int dark_alpha_10 = com.fenrano.api.export.R.color.dark_alpha_10;
        public static final int ddvoice_orange = com.fenrano.api.export.R.color.ddvoice_orange;
        public static final int button_orange_box_press = com.fenrano.api.export.R.color.button_orange_box_press;
        public static final int common_dialog_recommend_option_txt_color = com.fenrano.api.export.R.color.common_dialog_recommend_option_txt_color;
        public static final int common_dialog_recommend_option_bg_color_pressed = com.fenrano.api.export.R.color.common_dialog_recommend_option_bg_color_pressed;
        public static final int common_dialog_non_recommend_option_bg_color_pressed = com.fenrano.api.export.R.color.common_dialog_non_recommend_option_bg_color_pressed;
        public static final int dark_gray = com.fenrano.api.export.R.color.dark_gray;
        public static final int common_bg_gray = com.fenrano.api.export.R.color.common_bg_gray;
        public static final int common_bg_light_gray = com.fenrano.api.export.R.color.common_bg_light_gray;
        public static final int common_disabled_network = com.fenrano.api.export.R.color.common_disabled_network;
        public static final int common_disabled_location = com.fenrano.api.export.R.color.common_disabled_location;
        public static final int common_title_bar_right_tv_color_selector = com.fenrano.api.export.R.color.common_title_bar_right_tv_color_selector;
        public static final int business_name_tv_color = com.fenrano.api.export.R.color.business_name_tv_color;
        public static final int alpha_index_controller_press_color = com.fenrano.api.export.R.color.alpha_index_controller_press_color;
        public static final int deep_gray = com.fenrano.api.export.R.color.deep_gray;
        public static final int deep_s_gray = com.fenrano.api.export.R.color.deep_s_gray;
        public static final int deep_ss_gray = com.fenrano.api.export.R.color.deep_ss_gray;
        public static final int androidx_core_secondary_text_default_material_light = com.fenrano.api.export.R.color.androidx_core_secondary_text_default_material_light;
        public static final int androidx_core_ripple_material_light = com.fenrano.api.export.R.color.androidx_core_ripple_material_light;
        public static final int background_floating_material_dark = com.fenrano.api.export.R.color.background_floating_material_dark;
        public static final int background_floating_material_light = com.fenrano.api.export.R.color.background_floating_material_light;
        public static final int background_material_dark = com.fenrano.api.export.R.color.background_material_dark;
        public static final int background_material_light = com.fenrano.api.export.R.color.background_material_light;
        public static final int bright_foreground_disabled_material_dark = com.fenrano.api.export.R.color.bright_foreground_disabled_material_dark;
        public static final int bright_foreground_disabled_material_light = com.fenrano.api.export.R.color.bright_foreground_disabled_material_light;
        public static final int bright_foreground_inverse_material_dark = com.fenrano.api.export.R.color.bright_foreground_inverse_material_dark;
        public static final int bright_foreground_inverse_material_light = com.fenrano.api.export.R.color.bright_foreground_inverse_material_light;
        public static final int bright_foreground_material_dark = com.fenrano.api.export.R.color.bright_foreground_material_dark;
        public static final int bright_foreground_material_light = com.fenrano.api.export.R.color.bright_foreground_material_light;
        public static final int button_material_dark = com.fenrano.api.export.R.color.button_material_dark;
        public static final int button_material_light = com.fenrano.api.export.R.color.button_material_light;
        public static final int dim_foreground_disabled_material_dark = com.fenrano.api.export.R.color.dim_foreground_disabled_material_dark;
        public static final int dim_foreground_disabled_material_light = com.fenrano.api.export.R.color.dim_foreground_disabled_material_light;
        public static final int dim_foreground_material_dark = com.fenrano.api.export.R.color.dim_foreground_material_dark;
        public static final int dim_foreground_material_light = com.fenrano.api.export.R.color.dim_foreground_material_light;
        public static final int error_color_material_dark = com.fenrano.api.export.R.color.error_color_material_dark;
        public static final int error_color_material_light = com.fenrano.api.export.R.color.error_color_material_light;
        public static final int accent_material_dark = com.fenrano.api.export.R.color.accent_material_dark;
        public static final int accent_material_light = com.fenrano.api.export.R.color.accent_material_light;


        public static final int navNormalDirectionImageBackColor = com.fenrano.api.export.R.color.navNormalDirectionImageBackColor;

        public static final int map_setting_bg = com.fenrano.api.export.R.color.map_setting_bg;

        public static final int map_setting_title_bar_bg = com.fenrano.api.export.R.color.map_setting_title_bar_bg;

        public static final int map_setting_float_shadow = com.fenrano.api.export.R.color.map_setting_float_shadow;

        public static final int map_setting_item_press = com.fenrano.api.export.R.color.map_setting_item_press;

        public static final int map_setting_item_text = com.fenrano.api.export.R.color.map_setting_item_text;

        public static final int map_setting_item_line_bg = com.fenrano.api.export.R.color.map_setting_item_line_bg;

        public static final int map_setting_item_line_bg_day_v2 = com.fenrano.api.export.R.color.map_setting_item_line_bg_day_v2;

        public static final int map_setting_item_line_bg_night_v2 = com.fenrano.api.export.R.color.map_setting_item_line_bg_night_v2;

        public static final int map_setting_item_right_text = com.fenrano.api.export.R.color.map_setting_item_right_text;

        public static final int map_setting_radiobtn_text = com.fenrano.api.export.R.color.map_setting_radiobtn_text;

        public static final int map_setting_radiobtn_textcolor_checked = com.fenrano.api.export.R.color.map_setting_radiobtn_textcolor_checked;

        public static final int map_setting_radiobtn_bgcolor_unchecked = com.fenrano.api.export.R.color.map_setting_radiobtn_bgcolor_unchecked;

        public static final int map_setting_radiobtn_textcolor_unchecked = com.fenrano.api.export.R.color.map_setting_radiobtn_textcolor_unchecked;

        public static final int map_setting_radiobtn_bgcolor_checked = com.fenrano.api.export.R.color.map_setting_radiobtn_bgcolor_checked;

        public static final int map_setting_radiobtn_bgstrokecolor_checked = com.fenrano.api.export.R.color.map_setting_radiobtn_bgstrokecolor_checked;

        public static final int map_setting_radiobtn_bgstrokecolor_unchecked = com.fenrano.api.export.R.color.map_setting_radiobtn_bgstrokecolor_unchecked;

        public static final int map_setting_pathprefer_text_day_color = com.fenrano.api.export.R.color.map_setting_pathprefer_text_day_color;

        public static final int map_setting_pathprefer_text_night_color = com.fenrano.api.export.R.color.map_setting_pathprefer_text_night_color;

        public static final int map_setting_path_day_line_day = com.fenrano.api.export.R.color.map_setting_path_day_line_day;

        public static final int map_setting_path_day_line_night = com.fenrano.api.export.R.color.map_setting_path_day_line_night;

        public static final int map_setting_path_day_unselected_color = com.fenrano.api.export.R.color.map_setting_path_day_unselected_color;

        public static final int map_setting_path_day_selected_color = com.fenrano.api.export.R.color.map_setting_path_day_selected_color;

        public static final int map_setting_path_night_unselected_color = com.fenrano.api.export.R.color.map_setting_path_night_unselected_color;

        public static final int map_setting_path_night_selected_color = com.fenrano.api.export.R.color.map_setting_path_night_selected_color;

        public static final int map_setting_car_head_orient_day_out_corner_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_day_out_corner_color;

        public static final int map_setting_car_head_orient_day_tips_black_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_day_tips_black_color;

        public static final int map_setting_car_head_orient_day_mask_selected_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_day_mask_selected_color;

        public static final int map_setting_car_head_orient_day_mask_unselected_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_day_mask_unselected_color;

        public static final int map_setting_car_head_orient_night_out_corner_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_night_out_corner_color;

        public static final int map_setting_car_head_orient_night_tips_white_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_night_tips_white_color;

        public static final int map_setting_car_head_orient_night_mask_selected_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_night_mask_selected_color;

        public static final int map_setting_car_head_orient_night_mask_unselected_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_night_mask_unselected_color;

        public static final int map_setting_car_head_orient_day_tips_bg_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_day_tips_bg_color;

        public static final int map_setting_car_head_orient_night_tips_bg_color = com.fenrano.api.export.R.color.map_setting_car_head_orient_night_tips_bg_color;

        public static final int map_setting_music_control_tip_color = com.fenrano.api.export.R.color.map_setting_music_control_tip_color;

        public static final int map_setting_radio_btn_textcolor_ht = com.fenrano.api.export.R.color.map_setting_radio_btn_textcolor_ht;

        public static final int map_setting_music_btn_textcolor_ht = com.fenrano.api.export.R.color.map_setting_music_btn_textcolor_ht;

        public static final int map_setting_path_prefer_day_textcolor_ht = com.fenrano.api.export.R.color.map_setting_path_prefer_day_textcolor_ht;

        public static final int map_setting_path_prefer_night_textcolor_ht = com.fenrano.api.export.R.color.map_setting_path_prefer_night_textcolor_ht;

        public static final int map_setting_switch_bg = com.fenrano.api.export.R.color.map_setting_switch_bg;

        public static final int map_setting_quick_setting_window_bg_color = com.fenrano.api.export.R.color.map_setting_quick_setting_window_bg_color;

        public static final int light_gray = com.fenrano.api.export.R.color.light_gray;

        public static final int light_gray_s = com.fenrano.api.export.R.color.light_gray_s;

        public static final int light_gray_ss = com.fenrano.api.export.R.color.light_gray_ss;

        public static final int light_gray_sss = com.fenrano.api.export.R.color.light_gray_sss;

        public static final int light_gray_ssss = com.fenrano.api.export.R.color.light_gray_ssss;

        public static final int nav_btn_report_mask_day = com.fenrano.api.export.R.color.nav_btn_report_mask_day;

        public static final int nav_btn_report_mask_night = com.fenrano.api.export.R.color.nav_btn_report_mask_night;

        public static final int light_red = com.fenrano.api.export.R.color.light_red;

        public static final int light_grey_ss_l = com.fenrano.api.export.R.color.light_grey_ss_l;

        public static final int green = com.fenrano.api.export.R.color.green;

        public static final int light_ss_gray = com.fenrano.api.export.R.color.light_ss_gray;

        public static final int light_sss_gray = com.fenrano.api.export.R.color.light_sss_gray;

        public static final int light_ssss_gray = com.fenrano.api.export.R.color.light_ssss_gray;

        public static final int light_s_gray = com.fenrano.api.export.R.color.light_s_gray;

        public static final int gray = com.fenrano.api.export.R.color.gray;

        public static final int light_orange = com.fenrano.api.export.R.color.light_orange;

        public static final int light_s_orange = com.fenrano.api.export.R.color.light_s_orange;

        public static final int menu_bg_half_transparent = com.fenrano.api.export.R.color.menu_bg_half_transparent;

        public static final int menu_item_pressed = com.fenrano.api.export.R.color.menu_item_pressed;

        public static final int more_orange = com.fenrano.api.export.R.color.more_orange;

        public static final int history_unfinish_color = com.fenrano.api.export.R.color.history_unfinish_color;

        public static final int history_record_bg = com.fenrano.api.export.R.color.history_record_bg;

        public static final int guide_line_color = com.fenrano.api.export.R.color.guide_line_color;

        public static final int nav_dialog_btn_normal_endColor = com.fenrano.api.export.R.color.nav_dialog_btn_normal_endColor;

        public static final int nav_dialog_btn_normal_startColor = com.fenrano.api.export.R.color.nav_dialog_btn_normal_startColor;

        public static final int guarana_statusbarcolor = com.fenrano.api.export.R.color.guarana_statusbarcolor;

        public static final int guarana_drawer_shadow = com.fenrano.api.export.R.color.guarana_drawer_shadow;

        public static final int global_home_titlebar_bg = com.fenrano.api.export.R.color.global_home_titlebar_bg;

        public static final int global_red = com.fenrano.api.export.R.color.global_red;

        public static final int global_blue = com.fenrano.api.export.R.color.global_blue;

        public static final int global_stylecolor = com.fenrano.api.export.R.color.global_stylecolor;

        public static final int line_dark_gray = com.fenrano.api.export.R.color.line_dark_gray;

        public static final int link_gray = com.fenrano.api.export.R.color.link_gray;

        public static final int material_grey_100 = com.fenrano.api.export.R.color.material_grey_100;

        public static final int material_grey_300 = com.fenrano.api.export.R.color.material_grey_300;

        public static final int material_grey_50 = com.fenrano.api.export.R.color.material_grey_50;

        public static final int material_grey_600 = com.fenrano.api.export.R.color.material_grey_600;

        public static final int material_grey_800 = com.fenrano.api.export.R.color.material_grey_800;

        public static final int material_grey_850 = com.fenrano.api.export.R.color.material_grey_850;

        public static final int material_grey_900 = com.fenrano.api.export.R.color.material_grey_900;

        public static final int material_blue_grey_800 = com.fenrano.api.export.R.color.material_blue_grey_800;

        public static final int material_blue_grey_900 = com.fenrano.api.export.R.color.material_blue_grey_900;

        public static final int material_blue_grey_950 = com.fenrano.api.export.R.color.material_blue_grey_950;

        public static final int material_deep_teal_200 = com.fenrano.api.export.R.color.material_deep_teal_200;

        public static final int material_deep_teal_500 = com.fenrano.api.export.R.color.material_deep_teal_500;

        public static final int highlighted_text_material_dark = com.fenrano.api.export.R.color.highlighted_text_material_dark;

        public static final int highlighted_text_material_light = com.fenrano.api.export.R.color.highlighted_text_material_light;

        public static final int full_nav_continue_text_color = com.fenrano.api.export.R.color.full_nav_continue_text_color;

        public static final int nav_fast_color_night = com.fenrano.api.export.R.color.nav_fast_color_night;

        public static final int nav_fast_color = com.fenrano.api.export.R.color.nav_fast_color;

        public static final int nav_debug_linemargin = com.fenrano.api.export.R.color.nav_debug_linemargin;

        public static final int map_quick_setting_text_color_day = com.fenrano.api.export.R.color.map_quick_setting_text_color_day;

        public static final int map_quick_setting_text_color_night = com.fenrano.api.export.R.color.map_quick_setting_text_color_night;

        public static final int map_quick_setting_text_select_color_day = com.fenrano.api.export.R.color.map_quick_setting_text_select_color_day;

        public static final int map_quick_setting_text_select_color_night = com.fenrano.api.export.R.color.map_quick_setting_text_select_color_night;

        public static final int map_quick_setting_bottom_text_color_day = com.fenrano.api.export.R.color.map_quick_setting_bottom_text_color_day;

        public static final int map_quick_setting_bottom_text_color_night = com.fenrano.api.export.R.color.map_quick_setting_bottom_text_color_night;

        public static final int map_quick_setting_window_bg_day = com.fenrano.api.export.R.color.map_quick_setting_window_bg_day;

        public static final int map_quick_setting_window_bg_night = com.fenrano.api.export.R.color.map_quick_setting_window_bg_night;

        public static final int map_quick_setting_window_close_text_day = com.fenrano.api.export.R.color.map_quick_setting_window_close_text_day;

        public static final int map_quick_setting_window_close_text_night = com.fenrano.api.export.R.color.map_quick_setting_window_close_text_night;

        public static final int map_quick_setting_window_line_day = com.fenrano.api.export.R.color.map_quick_setting_window_line_day;

        public static final int map_quick_setting_window_line_night = com.fenrano.api.export.R.color.map_quick_setting_window_line_night;

        public static final int map_quick_setting_text_color_day_selector_ht = com.fenrano.api.export.R.color.map_quick_setting_text_color_day_selector_ht;

        public static final int map_quick_setting_text_color_night_selector_ht = com.fenrano.api.export.R.color.map_quick_setting_text_color_night_selector_ht;

        public static final int map_quick_setting_window_line_day_ht = com.fenrano.api.export.R.color.map_quick_setting_window_line_day_ht;

        public static final int map_quick_setting_window_line_night_ht = com.fenrano.api.export.R.color.map_quick_setting_window_line_night_ht;

        public static final int map_driver_quick_setting_item_bg_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_item_bg_color_day;

        public static final int map_driver_quick_setting_item_bg_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_item_bg_color_night;

        public static final int map_driver_quick_setting_item_bg_color_day_v2 = com.fenrano.api.export.R.color.map_driver_quick_setting_item_bg_color_day_v2;

        public static final int map_driver_quick_setting_item_text_select_bg_color_day_1 = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_bg_color_day_1;

        public static final int map_driver_quick_setting_item_bg_color_night_v2 = com.fenrano.api.export.R.color.map_driver_quick_setting_item_bg_color_night_v2;

        public static final int map_driver_quick_setting_item_text_select_bg_color_night_2 = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_bg_color_night_2;

        public static final int map_driver_quick_setting_item_line_bg_day = com.fenrano.api.export.R.color.map_driver_quick_setting_item_line_bg_day;

        public static final int map_driver_quick_setting_item_line_bg_night = com.fenrano.api.export.R.color.map_driver_quick_setting_item_line_bg_night;

        public static final int map_driver_quick_setting_item_text_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_color_day;

        public static final int map_driver_quick_setting_item_text_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_color_night;

        public static final int map_driver_quick_setting_item_text_select_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_color_day;

        public static final int map_driver_quick_setting_item_text_select_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_color_night;

        public static final int map_driver_quick_setting_item_text_select_bg_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_bg_color_day;

        public static final int map_driver_quick_setting_item_text_select_bg_color_day_2 = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_bg_color_day_2;

        public static final int map_driver_quick_setting_item_text_select_bg_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_item_text_select_bg_color_night;

        public static final int map_driver_quick_setting_bottom_text_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_bottom_text_color_day;

        public static final int map_driver_quick_setting_bottom_text_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_bottom_text_color_night;

        public static final int map_driver_quick_setting_normal_selection_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_normal_selection_color_day;

        public static final int map_driver_quick_setting_normal_selection_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_normal_selection_color_night;

        public static final int map_driver_quick_setting_tip_text_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_tip_text_color_day;

        public static final int map_driver_quick_setting_tip_text_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_tip_text_color_night;

        public static final int map_driver_quick_setting_tips_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_tips_color_day;

        public static final int map_driver_quick_setting_tips_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_tips_color_night;

        public static final int map_driver_quick_setting_title_color_day = com.fenrano.api.export.R.color.map_driver_quick_setting_title_color_day;

        public static final int map_driver_quick_setting_title_color_night = com.fenrano.api.export.R.color.map_driver_quick_setting_title_color_night;

        public static final int map_driver_quick_setting_window_line_day = com.fenrano.api.export.R.color.map_driver_quick_setting_window_line_day;

        public static final int map_driver_quick_setting_window_line_night = com.fenrano.api.export.R.color.map_driver_quick_setting_window_line_night;

        public static final int map_driver_quick_setting_window_close_text_day = com.fenrano.api.export.R.color.map_driver_quick_setting_window_close_text_day;

        public static final int map_driver_quick_setting_window_close_text_night = com.fenrano.api.export.R.color.map_driver_quick_setting_window_close_text_night;

        public static final int nav_card_bg_day = com.fenrano.api.export.R.color.nav_card_bg_day;

        public static final int nav_card_bg_night = com.fenrano.api.export.R.color.nav_card_bg_night;

        public static final int nav_eta_eda_text_day_color = com.fenrano.api.export.R.color.nav_eta_eda_text_day_color;

        public static final int nav_eta_eda_text_day_color_v2 = com.fenrano.api.export.R.color.nav_eta_eda_text_day_color_v2;

        public static final int nav_eta_eda_text_fast_day_color = com.fenrano.api.export.R.color.nav_eta_eda_text_fast_day_color;

        public static final int nav_illegal_parking_divide_fast_color = com.fenrano.api.export.R.color.nav_illegal_parking_divide_fast_color;

        public static final int nav_eta_eda_text_night_color = com.fenrano.api.export.R.color.nav_eta_eda_text_night_color;

        public static final int nav_eta_eda_text_fast_night_color = com.fenrano.api.export.R.color.nav_eta_eda_text_fast_night_color;

        public static final int nav_eta_eda_number_text_day_color = com.fenrano.api.export.R.color.nav_eta_eda_number_text_day_color;

        public static final int nav_eta_eda_number_text_fast_day_color = com.fenrano.api.export.R.color.nav_eta_eda_number_text_fast_day_color;

        public static final int nav_eta_eda_number_text_night_color = com.fenrano.api.export.R.color.nav_eta_eda_number_text_night_color;

        public static final int nav_eta_eda_number_text_fast_night_color = com.fenrano.api.export.R.color.nav_eta_eda_number_text_fast_night_color;

        public static final int nav_fast_road_desc_color_day = com.fenrano.api.export.R.color.nav_fast_road_desc_color_day;

        public static final int nav_fast_road_high_way_cost_day = com.fenrano.api.export.R.color.nav_fast_road_high_way_cost_day;

        public static final int nav_fast_road_desc_color_night = com.fenrano.api.export.R.color.nav_fast_road_desc_color_night;

        public static final int nav_fast_road_high_way_cost_night = com.fenrano.api.export.R.color.nav_fast_road_high_way_cost_night;

        public static final int nav_fast_road_title_color_day = com.fenrano.api.export.R.color.nav_fast_road_title_color_day;

        public static final int nav_fast_road_confirm_text_color_day = com.fenrano.api.export.R.color.nav_fast_road_confirm_text_color_day;

        public static final int nav_fast_road_cancel_text_color_day = com.fenrano.api.export.R.color.nav_fast_road_cancel_text_color_day;

        public static final int nav_fast_road_title_color_night = com.fenrano.api.export.R.color.nav_fast_road_title_color_night;

        public static final int nav_fast_road_confirm_text_color_night = com.fenrano.api.export.R.color.nav_fast_road_confirm_text_color_night;

        public static final int nav_fast_road_cancel_text_color_night = com.fenrano.api.export.R.color.nav_fast_road_cancel_text_color_night;

        public static final int nav_bottom_window_bg_day = com.fenrano.api.export.R.color.nav_bottom_window_bg_day;

        public static final int nav_bottom_window_title_text_day = com.fenrano.api.export.R.color.nav_bottom_window_title_text_day;

        public static final int nav_bottom_window_cancel_text_day = com.fenrano.api.export.R.color.nav_bottom_window_cancel_text_day;

        public static final int nav_bottom_window_sure_text_day = com.fenrano.api.export.R.color.nav_bottom_window_sure_text_day;

        public static final int nav_bottom_window_eta_text_day = com.fenrano.api.export.R.color.nav_bottom_window_eta_text_day;

        public static final int nav_bottom_window_bg_night = com.fenrano.api.export.R.color.nav_bottom_window_bg_night;

        public static final int nav_bottom_window_title_text_night = com.fenrano.api.export.R.color.nav_bottom_window_title_text_night;

        public static final int nav_bottom_window_cancel_text_night = com.fenrano.api.export.R.color.nav_bottom_window_cancel_text_night;

        public static final int nav_bottom_window_sure_text_night = com.fenrano.api.export.R.color.nav_bottom_window_sure_text_night;

        public static final int nav_bottom_window_eta_text_night = com.fenrano.api.export.R.color.nav_bottom_window_eta_text_night;

        public static final int nav_light_eta_eda_number_color = com.fenrano.api.export.R.color.nav_light_eta_eda_number_color;

        public static final int nav_illegal_parking_text_sub_color = com.fenrano.api.export.R.color.nav_illegal_parking_text_sub_color;

        public static final int nav_illegal_parking_text_sub_fast_color = com.fenrano.api.export.R.color.nav_illegal_parking_text_sub_fast_color;

        public static final int nav_avoid_jam_text_color_selected_day = com.fenrano.api.export.R.color.nav_avoid_jam_text_color_selected_day;

        public static final int nav_avoid_jam_text_color_unselected_day = com.fenrano.api.export.R.color.nav_avoid_jam_text_color_unselected_day;

        public static final int nav_avoid_jam_cancel_text_day = com.fenrano.api.export.R.color.nav_avoid_jam_cancel_text_day;

        public static final int nav_avoid_jam_sure_text_day = com.fenrano.api.export.R.color.nav_avoid_jam_sure_text_day;

        public static final int nav_avoid_jam_notice_text_color_day = com.fenrano.api.export.R.color.nav_avoid_jam_notice_text_color_day;

        public static final int nav_avoid_jam_text_color_selected_night = com.fenrano.api.export.R.color.nav_avoid_jam_text_color_selected_night;

        public static final int nav_avoid_jam_text_color_unselected_night = com.fenrano.api.export.R.color.nav_avoid_jam_text_color_unselected_night;

        public static final int nav_avoid_jam_text_color_unselected_night_v9 = com.fenrano.api.export.R.color.nav_avoid_jam_text_color_unselected_night_v9;

        public static final int nav_avoid_jam_cancel_text_night = com.fenrano.api.export.R.color.nav_avoid_jam_cancel_text_night;

        public static final int nav_avoid_jam_sure_text_night = com.fenrano.api.export.R.color.nav_avoid_jam_sure_text_night;

        public static final int nav_avoid_jam_notice_text_color_night = com.fenrano.api.export.R.color.nav_avoid_jam_notice_text_color_night;

        public static final int nav_beidou_gps_green_color = com.fenrano.api.export.R.color.nav_beidou_gps_green_color;

        public static final int nav_light_eta_eda_number_color_new = com.fenrano.api.export.R.color.nav_light_eta_eda_number_color_new;
        public static final int nav_light_eta_eda_text_color = com.fenrano.api.export.R.color.nav_light_eta_eda_text_color;
        public static final int nav_loading_color = com.fenrano.api.export.R.color.nav_loading_color;
        public static final int nav_mjo_btn_text_bg = com.fenrano.api.export.R.color.nav_mjo_btn_text_bg;
        public static final int nav_multi_routes_notice_text_color_day = com.fenrano.api.export.R.color.nav_multi_routes_notice_text_color_day;
        public static final int nav_multi_routes_notice_text_color_night = com.fenrano.api.export.R.color.nav_multi_routes_notice_text_color_night;
        public static final int nav_multi_routes_text_color_day = com.fenrano.api.export.R.color.nav_multi_routes_text_color_day;
        public static final int nav_multi_routes_text_color_night = com.fenrano.api.export.R.color.nav_multi_routes_text_color_night;
        public static final int nav_multi_routes_text_selected_day = com.fenrano.api.export.R.color.nav_multi_routes_text_selected_day;
        public static final int nav_multi_routes_text_selected_night = com.fenrano.api.export.R.color.nav_multi_routes_text_selected_night;
        public static final int nav_multi_routes_traffic_light_color_day = com.fenrano.api.export.R.color.nav_multi_routes_traffic_light_color_day;
        public static final int nav_multi_routes_traffic_light_color_night = com.fenrano.api.export.R.color.nav_multi_routes_traffic_light_color_night;
        public static final int nav_multi_routes_traffic_light_selected_day = com.fenrano.api.export.R.color.nav_multi_routes_traffic_light_selected_day;
        public static final int nav_multi_routes_traffic_light_selected_night = com.fenrano.api.export.R.color.nav_multi_routes_traffic_light_selected_night;
        public static final int nav_new_average_speed_blue_bg_day = com.fenrano.api.export.R.color.nav_new_average_speed_blue_bg_day;
        public static final int nav_new_average_speed_blue_bg_night = com.fenrano.api.export.R.color.nav_new_average_speed_blue_bg_night;
        public static final int nav_new_speed_blue_bg_day = com.fenrano.api.export.R.color.nav_new_speed_blue_bg_day;
        public static final int nav_new_speed_blue_bg_night = com.fenrano.api.export.R.color.nav_new_speed_blue_bg_night;
        public static final int nav_new_speed_blue_text_color = com.fenrano.api.export.R.color.nav_new_speed_blue_text_color;
        public static final int nav_new_speed_red_day_bg = com.fenrano.api.export.R.color.nav_new_speed_red_day_bg;
        public static final int nav_new_speed_red_day_text = com.fenrano.api.export.R.color.nav_new_speed_red_day_text;
        public static final int nav_new_speed_red_night_bg = com.fenrano.api.export.R.color.nav_new_speed_red_night_bg;
        public static final int nav_new_speed_red_night_text = com.fenrano.api.export.R.color.nav_new_speed_red_night_text;
        public static final int nav_normal_entrance_text_color = com.fenrano.api.export.R.color.nav_normal_entrance_text_color;
        public static final int nav_normal_info_text_day_color = com.fenrano.api.export.R.color.nav_normal_info_text_day_color;
        public static final int nav_normal_info_text_night_color = com.fenrano.api.export.R.color.nav_normal_info_text_night_color;
        public static final int nav_retry_text_color = com.fenrano.api.export.R.color.nav_retry_text_color;
        public static final int nav_road_contitions_fast = com.fenrano.api.export.R.color.nav_road_contitions_fast;
        public static final int nav_road_contitions_jam = com.fenrano.api.export.R.color.nav_road_contitions_jam;
        public static final int nav_road_contitions_jamer = com.fenrano.api.export.R.color.nav_road_contitions_jamer;
        public static final int nav_road_contitions_slow = com.fenrano.api.export.R.color.nav_road_contitions_slow;
        public static final int nav_road_contitions_unknow = com.fenrano.api.export.R.color.nav_road_contitions_unknow;
        public static final int nav_road_name_text_color = com.fenrano.api.export.R.color.nav_road_name_text_color;
        public static final int nav_speed_blue_bg = com.fenrano.api.export.R.color.nav_speed_blue_bg;
        public static final int nav_speed_blue_text_color = com.fenrano.api.export.R.color.nav_speed_blue_text_color;
        public static final int nav_speed_fast_day_bg = com.fenrano.api.export.R.color.nav_speed_fast_day_bg;
        public static final int nav_speed_fast_night_bg = com.fenrano.api.export.R.color.nav_speed_fast_night_bg;
        public static final int nav_speed_fast_text_color = com.fenrano.api.export.R.color.nav_speed_fast_text_color;
        public static final int nav_speed_maskview_color_day = com.fenrano.api.export.R.color.nav_speed_maskview_color_day;
        public static final int nav_speed_maskview_color_night = com.fenrano.api.export.R.color.nav_speed_maskview_color_night;
        public static final int nav_speed_red_day_bg = com.fenrano.api.export.R.color.nav_speed_red_day_bg;
        public static final int nav_speed_red_day_text = com.fenrano.api.export.R.color.nav_speed_red_day_text;
        public static final int nav_speed_red_night_bg = com.fenrano.api.export.R.color.nav_speed_red_night_bg;
        public static final int nav_speed_red_night_text = com.fenrano.api.export.R.color.nav_speed_red_night_text;
        public static final int nav_status_black_bg = com.fenrano.api.export.R.color.nav_status_black_bg;
        public static final int nav_status_day_text_color = com.fenrano.api.export.R.color.nav_status_day_text_color;
        public static final int nav_status_gps_weak_text_color = com.fenrano.api.export.R.color.nav_status_gps_weak_text_color;
        public static final int nav_status_gps_weak_text_fast_color = com.fenrano.api.export.R.color.nav_status_gps_weak_text_fast_color;
        public static final int nav_status_grey_bg = com.fenrano.api.export.R.color.nav_status_grey_bg;
        public static final int nav_status_night_text_color = com.fenrano.api.export.R.color.nav_status_night_text_color;
        public static final int nav_top_red_bg_color = com.fenrano.api.export.R.color.nav_top_red_bg_color;
        public static final int nav_tunnel_gps_green_color = com.fenrano.api.export.R.color.nav_tunnel_gps_green_color;
        public static final int nav_vdr_gps_green_color = com.fenrano.api.export.R.color.nav_vdr_gps_green_color;
        public static final int nav_vdr_gps_green_yellow = com.fenrano.api.export.R.color.nav_vdr_gps_green_yellow;
        public static final int nav_yaw_reason_confirm_color_day = com.fenrano.api.export.R.color.nav_yaw_reason_confirm_color_day;
        public static final int nav_yaw_reason_confirm_color_night = com.fenrano.api.export.R.color.nav_yaw_reason_confirm_color_night;
        public static final int nav_yaw_reason_countdown_color_day = com.fenrano.api.export.R.color.nav_yaw_reason_countdown_color_day;
        public static final int nav_yaw_reason_countdown_color_night = com.fenrano.api.export.R.color.nav_yaw_reason_countdown_color_night;
        public static final int nav_yaw_reason_timer_color_day = com.fenrano.api.export.R.color.nav_yaw_reason_timer_color_day;
        public static final int nav_yaw_reason_timer_color_night = com.fenrano.api.export.R.color.nav_yaw_reason_timer_color_night;
        public static final int nav_yaw_reason_title_color_day = com.fenrano.api.export.R.color.nav_yaw_reason_title_color_day;
        public static final int nav_yaw_reason_title_color_night = com.fenrano.api.export.R.color.nav_yaw_reason_title_color_night;
        public static final int notification_action_color_filter = com.fenrano.api.export.R.color.notification_action_color_filter;
        public static final int notification_icon_bg_color = com.fenrano.api.export.R.color.notification_icon_bg_color;
        public static final int notification_material_background_media_default_color = com.fenrano.api.export.R.color.notification_material_background_media_default_color;
        public static final int one_payment_btn_bg = com.fenrano.api.export.R.color.one_payment_btn_bg;
        public static final int orange = com.fenrano.api.export.R.color.orange;
        public static final int price_green = com.fenrano.api.export.R.color.price_green;
        public static final int primary_dark_material_dark = com.fenrano.api.export.R.color.primary_dark_material_dark;
        public static final int primary_dark_material_light = com.fenrano.api.export.R.color.primary_dark_material_light;
        public static final int primary_material_dark = com.fenrano.api.export.R.color.primary_material_dark;
        public static final int primary_material_light = com.fenrano.api.export.R.color.primary_material_light;
        public static final int primary_text_default_material_dark = com.fenrano.api.export.R.color.primary_text_default_material_dark;
        public static final int primary_text_default_material_light = com.fenrano.api.export.R.color.primary_text_default_material_light;
        public static final int primary_text_disabled_material_dark = com.fenrano.api.export.R.color.primary_text_disabled_material_dark;
        public static final int primary_text_disabled_material_light = com.fenrano.api.export.R.color.primary_text_disabled_material_light;
        public static final int red = com.fenrano.api.export.R.color.red;
        public static final int ripple_material_dark = com.fenrano.api.export.R.color.ripple_material_dark;
        public static final int ripple_material_light = com.fenrano.api.export.R.color.ripple_material_light;
        public static final int road_contitions_edge_day = com.fenrano.api.export.R.color.road_contitions_edge_day;
        public static final int road_contitions_edge_night = com.fenrano.api.export.R.color.road_contitions_edge_night;
        public static final int road_contitions_passed_day = com.fenrano.api.export.R.color.road_contitions_passed_day;
        public static final int road_contitions_passed_night = com.fenrano.api.export.R.color.road_contitions_passed_night;
        public static final int road_contitions_shadow_day = com.fenrano.api.export.R.color.road_contitions_shadow_day;
        public static final int road_contitions_shadow_night = com.fenrano.api.export.R.color.road_contitions_shadow_night;
        public static final int secondary_text_default_material_dark = com.fenrano.api.export.R.color.secondary_text_default_material_dark;
        public static final int secondary_text_default_material_light = com.fenrano.api.export.R.color.secondary_text_default_material_light;
        public static final int secondary_text_disabled_material_dark = com.fenrano.api.export.R.color.secondary_text_disabled_material_dark;
        public static final int secondary_text_disabled_material_light = com.fenrano.api.export.R.color.secondary_text_disabled_material_light;
        public static final int setting_item_divider = com.fenrano.api.export.R.color.setting_item_divider;
        public static final int setting_item_empty = com.fenrano.api.export.R.color.setting_item_empty;
        public static final int sidebar_home_bg = com.fenrano.api.export.R.color.sidebar_home_bg;
        public static final int statusBarBgColorDayV2 = com.fenrano.api.export.R.color.statusBarBgColorDayV2;
        public static final int statusBarBgColorNightV2 = com.fenrano.api.export.R.color.statusBarBgColorNightV2;
        public static final int switch_thumb_disabled_material_dark = com.fenrano.api.export.R.color.switch_thumb_disabled_material_dark;
        public static final int switch_thumb_disabled_material_light = com.fenrano.api.export.R.color.switch_thumb_disabled_material_light;
        public static final int switch_thumb_material_dark = com.fenrano.api.export.R.color.switch_thumb_material_dark;
        public static final int switch_thumb_material_light = com.fenrano.api.export.R.color.switch_thumb_material_light;
        public static final int switch_thumb_normal_material_dark = com.fenrano.api.export.R.color.switch_thumb_normal_material_dark;
        public static final int switch_thumb_normal_material_light = com.fenrano.api.export.R.color.switch_thumb_normal_material_light;
        public static final int time_picker_bar_bg = com.fenrano.api.export.R.color.time_picker_bar_bg;
        public static final int title_bar_bg = com.fenrano.api.export.R.color.title_bar_bg;
        public static final int title_bar_line_bg = com.fenrano.api.export.R.color.title_bar_line_bg;
        public static final int tooltip_background_dark = com.fenrano.api.export.R.color.tooltip_background_dark;
        public static final int tooltip_background_light = com.fenrano.api.export.R.color.tooltip_background_light;
        public static final int trans = com.fenrano.api.export.R.color.trans;
        public static final int translunt_light_ss_gray = com.fenrano.api.export.R.color.translunt_light_ss_gray;
        public static final int translunt_white = com.fenrano.api.export.R.color.translunt_white;
        public static final int transparent = com.fenrano.api.export.R.color.transparent;
        public static final int unified_dialog_line = com.fenrano.api.export.R.color.unified_dialog_line;
        public static final int wheelview_shadow = com.fenrano.api.export.R.color.wheelview_shadow;
        public static final int white = com.fenrano.api.export.R.color.white;
        public static final int white_alpha_30 = com.fenrano.api.export.R.color.white_alpha_30;
    }
    
    public static final class dimen {
        public static final int nav_big_info_all_height_v2 = com.fenrano.api.export.R.dimen.nav_big_info_all_height_v2;
        public static final int nav_big_info_height = com.fenrano.api.export.R.dimen.nav_big_info_height;
        public static final int nav_big_info_left_right_margin = com.fenrano.api.export.R.dimen.nav_big_info_left_right_margin;
        public static final int nav_big_view_corner_radius = com.fenrano.api.export.R.dimen.nav_big_view_corner_radius;
        public static final int nav_btn_src_width = com.fenrano.api.export.R.dimen.nav_btn_src_width;
        public static final int notification_large_icon_width = com.fenrano.api.export.R.dimen.notification_large_icon_width;
        public static final int notification_large_icon_height = com.fenrano.api.export.R.dimen.notification_large_icon_height;
        public static final int notification_right_icon_size = com.fenrano.api.export.R.dimen.notification_right_icon_size;
        public static final int notification_big_circle_margin = com.fenrano.api.export.R.dimen.notification_big_circle_margin;
        public static final int notification_small_icon_size_as_large = com.fenrano.api.export.R.dimen.notification_small_icon_size_as_large;
        public static final int notification_small_icon_background_padding = com.fenrano.api.export.R.dimen.notification_small_icon_background_padding;
        public static final int notification_media_narrow_margin = com.fenrano.api.export.R.dimen.notification_media_narrow_margin;
        public static final int notification_action_icon_size = com.fenrano.api.export.R.dimen.notification_action_icon_size;
        public static final int notification_action_text_size = com.fenrano.api.export.R.dimen.notification_action_text_size;
        public static final int notification_subtext_size = com.fenrano.api.export.R.dimen.notification_subtext_size;
        public static final int notification_content_margin_start = com.fenrano.api.export.R.dimen.notification_content_margin_start;
        public static final int notification_main_column_padding_top = com.fenrano.api.export.R.dimen.notification_main_column_padding_top;
        public static final int notification_right_side_padding_top = com.fenrano.api.export.R.dimen.notification_right_side_padding_top;
        public static final int notification_top_pad = com.fenrano.api.export.R.dimen.notification_top_pad;
        public static final int notification_top_pad_large_text = com.fenrano.api.export.R.dimen.notification_top_pad_large_text;
        public static final int navigation_drawer_width = com.fenrano.api.export.R.dimen.navigation_drawer_width;
        public static final int subtitle_shadow_radius = com.fenrano.api.export.R.dimen.subtitle_shadow_radius;
        public static final int subtitle_shadow_offset = com.fenrano.api.export.R.dimen.subtitle_shadow_offset;
        public static final int subtitle_outline_width = com.fenrano.api.export.R.dimen.subtitle_outline_width;
        public static final int subtitle_corner_radius = com.fenrano.api.export.R.dimen.subtitle_corner_radius;
        public static final int seg_textSize = com.fenrano.api.export.R.dimen.seg_textSize;
        public static final int nav_normal_view_all_height = com.fenrano.api.export.R.dimen.nav_normal_view_all_height;
        public static final int nav_normal_view_all_height_with_statusbar = com.fenrano.api.export.R.dimen.nav_normal_view_all_height_with_statusbar;
        public static final int nav_normal_view_etaeda_height = com.fenrano.api.export.R.dimen.nav_normal_view_etaeda_height;
        public static final int nav_normal_view_context_height = com.fenrano.api.export.R.dimen.nav_normal_view_context_height;
        public static final int nav_illegal_parking_info_all_height = com.fenrano.api.export.R.dimen.nav_illegal_parking_info_all_height;
        public static final int nav_normal_card_height = com.fenrano.api.export.R.dimen.nav_normal_card_height;
        public static final int nav_illegal_parking_card_height = com.fenrano.api.export.R.dimen.nav_illegal_parking_card_height;
        public static final int nav_roadconditions_view_layout_width = com.fenrano.api.export.R.dimen.nav_roadconditions_view_layout_width;
        public static final int nav_roadconditions_view_layout_width_with_traffic_icon = com.fenrano.api.export.R.dimen.nav_roadconditions_view_layout_width_with_traffic_icon;
        public static final int nav_fast_road_corner = com.fenrano.api.export.R.dimen.nav_fast_road_corner;
        public static final int nav_road_contitions_stroke_width = com.fenrano.api.export.R.dimen.nav_road_contitions_stroke_width;
        public static final int nav_road_contitions_shadow_width = com.fenrano.api.export.R.dimen.nav_road_contitions_shadow_width;
        public static final int nav_road_contitions_maxheight = com.fenrano.api.export.R.dimen.nav_road_contitions_maxheight;
        public static final int nav_full_small_lane_line_bg_radius = com.fenrano.api.export.R.dimen.nav_full_small_lane_line_bg_radius;
        public static final int nav_full_big_lane_line_bg_radius = com.fenrano.api.export.R.dimen.nav_full_big_lane_line_bg_radius;
        public static final int nav_speed_bg_blue_width = com.fenrano.api.export.R.dimen.nav_speed_bg_blue_width;
        public static final int nav_speed_bg_red_width = com.fenrano.api.export.R.dimen.nav_speed_bg_red_width;
        public static final int nav_speed_textlayout_width = com.fenrano.api.export.R.dimen.nav_speed_textlayout_width;
        public static final int nav_speed_view_marginLeft = com.fenrano.api.export.R.dimen.nav_speed_view_marginLeft;
        public static final int nav_speed_view_width = com.fenrano.api.export.R.dimen.nav_speed_view_width;
        public static final int nav_new_speed_bg_blue_width = com.fenrano.api.export.R.dimen.nav_new_speed_bg_blue_width;
        public static final int nav_new_speed_bg_red_width = com.fenrano.api.export.R.dimen.nav_new_speed_bg_red_width;
        public static final int nav_new_speed_textlayout_width = com.fenrano.api.export.R.dimen.nav_new_speed_textlayout_width;
        public static final int nav_new_speed_view_marginLeft = com.fenrano.api.export.R.dimen.nav_new_speed_view_marginLeft;
        public static final int nav_new_speed_view_width = com.fenrano.api.export.R.dimen.nav_new_speed_view_width;
        public static final int nav_touch_to_close_distance = com.fenrano.api.export.R.dimen.nav_touch_to_close_distance;
        public static final int nav_touch_to_close_show_ripple_distance = com.fenrano.api.export.R.dimen.nav_touch_to_close_show_ripple_distance;
        public static final int tooltip_precise_anchor_extra_offset = com.fenrano.api.export.R.dimen.tooltip_precise_anchor_extra_offset;
        public static final int tooltip_precise_anchor_threshold = com.fenrano.api.export.R.dimen.tooltip_precise_anchor_threshold;
        public static final int tooltip_y_offset_touch = com.fenrano.api.export.R.dimen.tooltip_y_offset_touch;
        public static final int tooltip_y_offset_non_touch = com.fenrano.api.export.R.dimen.tooltip_y_offset_non_touch;
        public static final int tooltip_corner_radius = com.fenrano.api.export.R.dimen.tooltip_corner_radius;
        public static final int tooltip_horizontal_padding = com.fenrano.api.export.R.dimen.tooltip_horizontal_padding;
        public static final int tooltip_vertical_padding = com.fenrano.api.export.R.dimen.tooltip_vertical_padding;
        public static final int tooltip_margin = com.fenrano.api.export.R.dimen.tooltip_margin;
        public static final int padding_tiny = com.fenrano.api.export.R.dimen.padding_tiny;
        public static final int padding_small = com.fenrano.api.export.R.dimen.padding_small;
        public static final int padding_normal = com.fenrano.api.export.R.dimen.padding_normal;
        public static final int padding_large = com.fenrano.api.export.R.dimen.padding_large;
        public static final int padding_huge = com.fenrano.api.export.R.dimen.padding_huge;
        public static final int tips_orange_triangle_width = com.fenrano.api.export.R.dimen.tips_orange_triangle_width;
        public static final int wheel_margin_left_right = com.fenrano.api.export.R.dimen.wheel_margin_left_right;
        public static final int wheel_margin_top_bottom = com.fenrano.api.export.R.dimen.wheel_margin_top_bottom;
        public static final int search_alpha_padding = com.fenrano.api.export.R.dimen.search_alpha_padding;
        public static final int search_index_margin_top = com.fenrano.api.export.R.dimen.search_index_margin_top;
        public static final int splash_version_margin_bottom = com.fenrano.api.export.R.dimen.splash_version_margin_bottom;
        public static final int wxagent_dialog_bottom_margin = com.fenrano.api.export.R.dimen.wxagent_dialog_bottom_margin;
        public static final int wxagent_dialog_btn_height = com.fenrano.api.export.R.dimen.wxagent_dialog_btn_height;
        public static final int wxagent_dialog_btn_margin_bottom = com.fenrano.api.export.R.dimen.wxagent_dialog_btn_margin_bottom;
        public static final int wxagent_dialog_checkbox_width = com.fenrano.api.export.R.dimen.wxagent_dialog_checkbox_width;
        public static final int wxagent_dialog_checkbox_height = com.fenrano.api.export.R.dimen.wxagent_dialog_checkbox_height;
        public static final int wxagent_dialog_icon_img_margin_top = com.fenrano.api.export.R.dimen.wxagent_dialog_icon_img_margin_top;
        public static final int wxagent_dialog_line_margin = com.fenrano.api.export.R.dimen.wxagent_dialog_line_margin;
        public static final int wxagent_dialog_margin = com.fenrano.api.export.R.dimen.wxagent_dialog_margin;
        public static final int top_bar_margin_top = com.fenrano.api.export.R.dimen.top_bar_margin_top;
        public static final int top_bar_first_tab_item_width = com.fenrano.api.export.R.dimen.top_bar_first_tab_item_width;
        public static final int top_bar_first_tab_item_height = com.fenrano.api.export.R.dimen.top_bar_first_tab_item_height;
        public static final int top_bar_first_tab_margin_left = com.fenrano.api.export.R.dimen.top_bar_first_tab_margin_left;
        public static final int top_bar_first_tab_margin_right = com.fenrano.api.export.R.dimen.top_bar_first_tab_margin_right;
        public static final int top_bar_first_tab_item_padding = com.fenrano.api.export.R.dimen.top_bar_first_tab_item_padding;
        public static final int top_bar_first_tab_item_center_padding = com.fenrano.api.export.R.dimen.top_bar_first_tab_item_center_padding;
        public static final int top_bar_first_tab_height = com.fenrano.api.export.R.dimen.top_bar_first_tab_height;
        public static final int top_bar_first_tab_text_size = com.fenrano.api.export.R.dimen.top_bar_first_tab_text_size;
        public static final int top_bar_first_tab_fading_length = com.fenrano.api.export.R.dimen.top_bar_first_tab_fading_length;
        public static final int top_bar_first_center_img_width = com.fenrano.api.export.R.dimen.top_bar_first_center_img_width;
        public static final int top_bar_first_center_img_height = com.fenrano.api.export.R.dimen.top_bar_first_center_img_height;
        public static final int top_bar_first_tab_hint_left = com.fenrano.api.export.R.dimen.top_bar_first_tab_hint_left;
        public static final int top_bar_first_tab_hint_top = com.fenrano.api.export.R.dimen.top_bar_first_tab_hint_top;
        public static final int top_bar_first_tab_hint_size = com.fenrano.api.export.R.dimen.top_bar_first_tab_hint_size;
        public static final int top_bar_second_tab_item_width = com.fenrano.api.export.R.dimen.top_bar_second_tab_item_width;
        public static final int top_bar_second_tab_item_height = com.fenrano.api.export.R.dimen.top_bar_second_tab_item_height;
        public static final int top_bar_second_tab_margin_right = com.fenrano.api.export.R.dimen.top_bar_second_tab_margin_right;
        public static final int top_bar_second_tab_margin_left = com.fenrano.api.export.R.dimen.top_bar_second_tab_margin_left;
        public static final int top_bar_second_center_img_margin_bottom = com.fenrano.api.export.R.dimen.top_bar_second_center_img_margin_bottom;
        public static final int top_bar_second_tab_item_padding = com.fenrano.api.export.R.dimen.top_bar_second_tab_item_padding;
        public static final int top_bar_second_tab_item_center_padding = com.fenrano.api.export.R.dimen.top_bar_second_tab_item_center_padding;
        public static final int top_bar_second_tab_height = com.fenrano.api.export.R.dimen.top_bar_second_tab_height;
        public static final int top_bar_second_tab_text_size = com.fenrano.api.export.R.dimen.top_bar_second_tab_text_size;
        public static final int top_bar_second_center_img_width = com.fenrano.api.export.R.dimen.top_bar_second_center_img_width;
        public static final int top_bar_second_center_img_height = com.fenrano.api.export.R.dimen.top_bar_second_center_img_height;
        public static final int top_bar_second_tab_hint_left = com.fenrano.api.export.R.dimen.top_bar_second_tab_hint_left;
        public static final int top_bar_second_tab_hint_top = com.fenrano.api.export.R.dimen.top_bar_second_tab_hint_top;
        public static final int top_bar_second_tab_hint_size = com.fenrano.api.export.R.dimen.top_bar_second_tab_hint_size;
        public static final int tips_anim_in_scale_1 = com.fenrano.api.export.R.dimen.tips_anim_in_scale_1;
        public static final int tips_anim_in_scale_2 = com.fenrano.api.export.R.dimen.tips_anim_in_scale_2;
        public static final int tips_anim_in_scale_3 = com.fenrano.api.export.R.dimen.tips_anim_in_scale_3;
        public static final int tips_anim_out_scale_1 = com.fenrano.api.export.R.dimen.tips_anim_out_scale_1;
        public static final int tips_anim_out_scale_2 = com.fenrano.api.export.R.dimen.tips_anim_out_scale_2;
        public static final int tips_anim_out_scale_3 = com.fenrano.api.export.R.dimen.tips_anim_out_scale_3;
        public static final int top_bar_tab_more_layout_height = com.fenrano.api.export.R.dimen.top_bar_tab_more_layout_height;
        public static final int top_bar_tab_more_width = com.fenrano.api.export.R.dimen.top_bar_tab_more_width;
        public static final int top_bar_tab_more_btn_margin_top = com.fenrano.api.export.R.dimen.top_bar_tab_more_btn_margin_top;
        public static final int top_bar_tab_more_btn_margin_right = com.fenrano.api.export.R.dimen.top_bar_tab_more_btn_margin_right;
        public static final int top_bar_tab_more_btn_margin_padding = com.fenrano.api.export.R.dimen.top_bar_tab_more_btn_margin_padding;
        public static final int top_bar_tab_more_btn_close = com.fenrano.api.export.R.dimen.top_bar_tab_more_btn_close;
        public static final int top_bar_tab_more_item_img_margin_top = com.fenrano.api.export.R.dimen.top_bar_tab_more_item_img_margin_top;
        public static final int top_bar_tab_more_item_txt_margin_bottom = com.fenrano.api.export.R.dimen.top_bar_tab_more_item_txt_margin_bottom;
        public static final int top_bar_tab_more_item_txt_size = com.fenrano.api.export.R.dimen.top_bar_tab_more_item_txt_size;
        public static final int top_bar_tab_more_padding_left_right = com.fenrano.api.export.R.dimen.top_bar_tab_more_padding_left_right;
        public static final int sidebar_setting_switch_bg_width = com.fenrano.api.export.R.dimen.sidebar_setting_switch_bg_width;
        public static final int sidebar_setting_switch_bg_height = com.fenrano.api.export.R.dimen.sidebar_setting_switch_bg_height;
        public static final int sidebar_setting_switch_bg_width_dp = com.fenrano.api.export.R.dimen.sidebar_setting_switch_bg_width_dp;
        public static final int sidebar_setting_switch_bg_height_dp = com.fenrano.api.export.R.dimen.sidebar_setting_switch_bg_height_dp;
        public static final int sidebar_setting_switch_width_dp = com.fenrano.api.export.R.dimen.sidebar_setting_switch_width_dp;
    }

    public static final class attr {
        public static final int CommonStrokeColor = com.fenrano.api.export.R.attr.CommonStrokeColor;
        public static final int CommonStrokeWidth = com.fenrano.api.export.R.attr.CommonStrokeWidth;
        public static final int SharedValue = com.fenrano.api.export.R.attr.SharedValue;
        public static final int SharedValueId = com.fenrano.api.export.R.attr.SharedValueId;
        public static final int actionBarDivider = com.fenrano.api.export.R.attr.actionBarDivider;
        public static final int actionBarItemBackground = com.fenrano.api.export.R.attr.actionBarItemBackground;
        public static final int actionBarPopupTheme = com.fenrano.api.export.R.attr.actionBarPopupTheme;
        public static final int actionBarSize = com.fenrano.api.export.R.attr.actionBarSize;
        public static final int actionBarSplitStyle = com.fenrano.api.export.R.attr.actionBarSplitStyle;
        public static final int actionBarStyle = com.fenrano.api.export.R.attr.actionBarStyle;
        public static final int actionBarTabBarStyle = com.fenrano.api.export.R.attr.actionBarTabBarStyle;
        public static final int actionBarTabStyle = com.fenrano.api.export.R.attr.actionBarTabStyle;
        public static final int actionBarTabTextStyle = com.fenrano.api.export.R.attr.actionBarTabTextStyle;
        public static final int actionBarTheme = com.fenrano.api.export.R.attr.actionBarTheme;
        public static final int actionBarWidgetTheme = com.fenrano.api.export.R.attr.actionBarWidgetTheme;
        public static final int actionButtonStyle = com.fenrano.api.export.R.attr.actionButtonStyle;
        public static final int actionDropDownStyle = com.fenrano.api.export.R.attr.actionDropDownStyle;
        public static final int actionLayout = com.fenrano.api.export.R.attr.actionLayout;
        public static final int actionMenuTextAppearance = com.fenrano.api.export.R.attr.actionMenuTextAppearance;
        public static final int actionMenuTextColor = com.fenrano.api.export.R.attr.actionMenuTextColor;
        public static final int actionModeBackground = com.fenrano.api.export.R.attr.actionModeBackground;
        public static final int actionModeCloseButtonStyle = com.fenrano.api.export.R.attr.actionModeCloseButtonStyle;
        public static final int actionModeCloseDrawable = com.fenrano.api.export.R.attr.actionModeCloseDrawable;
        public static final int actionModeCopyDrawable = com.fenrano.api.export.R.attr.actionModeCopyDrawable;
        public static final int actionModeCutDrawable = com.fenrano.api.export.R.attr.actionModeCutDrawable;
        public static final int actionModeFindDrawable = com.fenrano.api.export.R.attr.actionModeFindDrawable;
        public static final int actionModePasteDrawable = com.fenrano.api.export.R.attr.actionModePasteDrawable;
        public static final int actionModePopupWindowStyle = com.fenrano.api.export.R.attr.actionModePopupWindowStyle;
        public static final int actionModeSelectAllDrawable = com.fenrano.api.export.R.attr.actionModeSelectAllDrawable;
        public static final int actionModeShareDrawable = com.fenrano.api.export.R.attr.actionModeShareDrawable;
        public static final int actionModeSplitBackground = com.fenrano.api.export.R.attr.actionModeSplitBackground;
        public static final int actionModeStyle = com.fenrano.api.export.R.attr.actionModeStyle;
        public static final int actionModeWebSearchDrawable = com.fenrano.api.export.R.attr.actionModeWebSearchDrawable;
        public static final int actionOverflowButtonStyle = com.fenrano.api.export.R.attr.actionOverflowButtonStyle;
        public static final int actionOverflowMenuStyle = com.fenrano.api.export.R.attr.actionOverflowMenuStyle;
        public static final int actionProviderClass = com.fenrano.api.export.R.attr.actionProviderClass;
        public static final int actionViewClass = com.fenrano.api.export.R.attr.actionViewClass;
        public static final int activityChooserViewStyle = com.fenrano.api.export.R.attr.activityChooserViewStyle;
        public static final int alertDialogButtonGroupStyle = com.fenrano.api.export.R.attr.alertDialogButtonGroupStyle;
        public static final int alertDialogCenterButtons = com.fenrano.api.export.R.attr.alertDialogCenterButtons;
        public static final int alertDialogStyle = com.fenrano.api.export.R.attr.alertDialogStyle;
        public static final int alertDialogTheme = com.fenrano.api.export.R.attr.alertDialogTheme;
        public static final int allowStacking = com.fenrano.api.export.R.attr.allowStacking;
        public static final int alpha = com.fenrano.api.export.R.attr.alpha;
        public static final int alphabeticModifiers = com.fenrano.api.export.R.attr.alphabeticModifiers;
        public static final int altSrc = com.fenrano.api.export.R.attr.altSrc;
        public static final int animateCircleAngleTo = com.fenrano.api.export.R.attr.animateCircleAngleTo;
        public static final int animateRelativeTo = com.fenrano.api.export.R.attr.animateRelativeTo;
        public static final int applyMotionScene = com.fenrano.api.export.R.attr.applyMotionScene;
        public static final int arcMode = com.fenrano.api.export.R.attr.arcMode;
        public static final int arrowHeadLength = com.fenrano.api.export.R.attr.arrowHeadLength;
        public static final int arrowShaftLength = com.fenrano.api.export.R.attr.arrowShaftLength;
        public static final int attributeName = com.fenrano.api.export.R.attr.attributeName;
        public static final int autoCompleteMode = com.fenrano.api.export.R.attr.autoCompleteMode;
        public static final int autoCompleteTextViewStyle = com.fenrano.api.export.R.attr.autoCompleteTextViewStyle;
        public static final int autoSizeMaxTextSize = com.fenrano.api.export.R.attr.autoSizeMaxTextSize;
        public static final int autoSizeMinTextSize = com.fenrano.api.export.R.attr.autoSizeMinTextSize;
        public static final int autoSizePresetSizes = com.fenrano.api.export.R.attr.autoSizePresetSizes;
        public static final int autoSizeStepGranularity = com.fenrano.api.export.R.attr.autoSizeStepGranularity;
        public static final int autoSizeTextType = com.fenrano.api.export.R.attr.autoSizeTextType;
        public static final int autoTransition = com.fenrano.api.export.R.attr.autoTransition;
        public static final int background = com.fenrano.api.export.R.attr.background;
        public static final int backgroundSplit = com.fenrano.api.export.R.attr.backgroundSplit;
        public static final int backgroundStacked = com.fenrano.api.export.R.attr.backgroundStacked;
        public static final int backgroundTint = com.fenrano.api.export.R.attr.backgroundTint;
        public static final int backgroundTintMode = com.fenrano.api.export.R.attr.backgroundTintMode;
        public static final int barLength = com.fenrano.api.export.R.attr.barLength;
        public static final int barrierAllowsGoneWidgets = com.fenrano.api.export.R.attr.barrierAllowsGoneWidgets;
        public static final int barrierDirection = com.fenrano.api.export.R.attr.barrierDirection;
        public static final int barrierMargin = com.fenrano.api.export.R.attr.barrierMargin;
        public static final int blendSrc = com.fenrano.api.export.R.attr.blendSrc;
        public static final int borderRound = com.fenrano.api.export.R.attr.borderRound;
        public static final int borderRoundPercent = com.fenrano.api.export.R.attr.borderRoundPercent;
        public static final int borderlessButtonStyle = com.fenrano.api.export.R.attr.borderlessButtonStyle;
        public static final int brightness = com.fenrano.api.export.R.attr.brightness;
        public static final int bubbleArrowDownLeftRadius = com.fenrano.api.export.R.attr.bubbleArrowDownLeftRadius;
        public static final int bubbleArrowDownRightRadius = com.fenrano.api.export.R.attr.bubbleArrowDownRightRadius;
        public static final int bubbleArrowTopLeftRadius = com.fenrano.api.export.R.attr.bubbleArrowTopLeftRadius;
        public static final int bubbleArrowTopRightRadius = com.fenrano.api.export.R.attr.bubbleArrowTopRightRadius;
        public static final int bubbleBgRes = com.fenrano.api.export.R.attr.bubbleBgRes;
        public static final int bubbleBorderColor = com.fenrano.api.export.R.attr.bubbleBorderColor;
        public static final int bubbleBorderSize = com.fenrano.api.export.R.attr.bubbleBorderSize;
        public static final int bubbleColor = com.fenrano.api.export.R.attr.bubbleColor;
        public static final int bubbleLeftDownRadius = com.fenrano.api.export.R.attr.bubbleLeftDownRadius;
        public static final int bubbleLeftTopRadius = com.fenrano.api.export.R.attr.bubbleLeftTopRadius;
        public static final int bubblePadding = com.fenrano.api.export.R.attr.bubblePadding;
        public static final int bubbleRadius = com.fenrano.api.export.R.attr.bubbleRadius;
        public static final int bubbleRightDownRadius = com.fenrano.api.export.R.attr.bubbleRightDownRadius;
        public static final int bubbleRightTopRadius = com.fenrano.api.export.R.attr.bubbleRightTopRadius;
        public static final int buttonBarButtonStyle = com.fenrano.api.export.R.attr.buttonBarButtonStyle;
        public static final int buttonBarNegativeButtonStyle = com.fenrano.api.export.R.attr.buttonBarNegativeButtonStyle;
        public static final int buttonBarNeutralButtonStyle = com.fenrano.api.export.R.attr.buttonBarNeutralButtonStyle;
        public static final int buttonBarPositiveButtonStyle = com.fenrano.api.export.R.attr.buttonBarPositiveButtonStyle;
        public static final int buttonBarStyle = com.fenrano.api.export.R.attr.buttonBarStyle;
        public static final int buttonCompat = com.fenrano.api.export.R.attr.buttonCompat;
        public static final int buttonGravity = com.fenrano.api.export.R.attr.buttonGravity;
        public static final int buttonIconDimen = com.fenrano.api.export.R.attr.buttonIconDimen;
        public static final int buttonPanelSideLayout = com.fenrano.api.export.R.attr.buttonPanelSideLayout;
        public static final int buttonStyle = com.fenrano.api.export.R.attr.buttonStyle;
        public static final int buttonStyleSmall = com.fenrano.api.export.R.attr.buttonStyleSmall;
        public static final int buttonTint = com.fenrano.api.export.R.attr.buttonTint;
        public static final int buttonTintMode = com.fenrano.api.export.R.attr.buttonTintMode;
        public static final int carousel_backwardTransition = com.fenrano.api.export.R.attr.carousel_backwardTransition;

        public static final int segTextColorV2 = com.fenrano.api.export.R.attr.segTextColorV2;
        public static final int segTextSize = com.fenrano.api.export.R.attr.segTextSize;
        public static final int segTextSizeV2 = com.fenrano.api.export.R.attr.segTextSizeV2;
        public static final int selectableItemBackground = com.fenrano.api.export.R.attr.selectableItemBackground;
        public static final int selectableItemBackgroundBorderless = com.fenrano.api.export.R.attr.selectableItemBackgroundBorderless;
        public static final int setsTag = com.fenrano.api.export.R.attr.setsTag;
        public static final int shadowColor = com.fenrano.api.export.R.attr.shadowColor;
        public static final int shadowRadius = com.fenrano.api.export.R.attr.shadowRadius;
        public static final int shadowX = com.fenrano.api.export.R.attr.shadowX;
        public static final int shadowY = com.fenrano.api.export.R.attr.shadowY;
        public static final int shadow_color = com.fenrano.api.export.R.attr.shadow_color;
        public static final int shadow_dx = com.fenrano.api.export.R.attr.shadow_dx;
        public static final int shadow_dy = com.fenrano.api.export.R.attr.shadow_dy;
        public static final int shadow_radius = com.fenrano.api.export.R.attr.shadow_radius;
        public static final int showAsAction = com.fenrano.api.export.R.attr.showAsAction;
        public static final int showDividers = com.fenrano.api.export.R.attr.showDividers;
        public static final int showLeftDown = com.fenrano.api.export.R.attr.showLeftDown;
        public static final int showLeftUp = com.fenrano.api.export.R.attr.showLeftUp;
        public static final int showPaths = com.fenrano.api.export.R.attr.showPaths;
        public static final int showRightDown = com.fenrano.api.export.R.attr.showRightDown;
        public static final int showRightUp = com.fenrano.api.export.R.attr.showRightUp;
        public static final int showText = com.fenrano.api.export.R.attr.showText;
        public static final int showTitle = com.fenrano.api.export.R.attr.showTitle;
        public static final int singleChoiceItemLayout = com.fenrano.api.export.R.attr.singleChoiceItemLayout;
        public static final int siv_scale = com.fenrano.api.export.R.attr.siv_scale;
        public static final int sizePercent = com.fenrano.api.export.R.attr.sizePercent;
        public static final int smallLeftEdge = com.fenrano.api.export.R.attr.smallLeftEdge;
        public static final int smallRightEdge = com.fenrano.api.export.R.attr.smallRightEdge;
        public static final int smallTopEdge = com.fenrano.api.export.R.attr.smallTopEdge;
        public static final int spinBars = com.fenrano.api.export.R.attr.spinBars;
        public static final int spinnerDropDownItemStyle = com.fenrano.api.export.R.attr.spinnerDropDownItemStyle;
        public static final int spinnerStyle = com.fenrano.api.export.R.attr.spinnerStyle;
        public static final int splitTrack = com.fenrano.api.export.R.attr.splitTrack;
        public static final int springBoundary = com.fenrano.api.export.R.attr.springBoundary;
        public static final int springDamping = com.fenrano.api.export.R.attr.springDamping;
        public static final int springMass = com.fenrano.api.export.R.attr.springMass;
        public static final int springStiffness = com.fenrano.api.export.R.attr.springStiffness;
        public static final int springStopThreshold = com.fenrano.api.export.R.attr.springStopThreshold;
        public static final int srcCompat = com.fenrano.api.export.R.attr.srcCompat;
        public static final int st_borderColor = com.fenrano.api.export.R.attr.st_borderColor;
        public static final int st_borderEnable = com.fenrano.api.export.R.attr.st_borderEnable;
        public static final int st_borderWidth = com.fenrano.api.export.R.attr.st_borderWidth;
        public static final int st_content_color = com.fenrano.api.export.R.attr.st_content_color;
        public static final int st_content_height = com.fenrano.api.export.R.attr.st_content_height;
        public static final int st_content_width = com.fenrano.api.export.R.attr.st_content_width;
        public static final int st_cornerRadius = com.fenrano.api.export.R.attr.st_cornerRadius;
        public static final int st_dx = com.fenrano.api.export.R.attr.st_dx;
        public static final int st_dy = com.fenrano.api.export.R.attr.st_dy;
        public static final int st_end_color = com.fenrano.api.export.R.attr.st_end_color;
        public static final int st_shadowBlur = com.fenrano.api.export.R.attr.st_shadowBlur;
        public static final int st_shadowColor = com.fenrano.api.export.R.attr.st_shadowColor;
        public static final int st_shadowShowSide = com.fenrano.api.export.R.attr.st_shadowShowSide;
        public static final int st_start_color = com.fenrano.api.export.R.attr.st_start_color;
        public static final int st_unEnableColor = com.fenrano.api.export.R.attr.st_unEnableColor;
        public static final int staggered = com.fenrano.api.export.R.attr.staggered;
        public static final int start_color = com.fenrano.api.export.R.attr.start_color;
        public static final int state_above_anchor = com.fenrano.api.export.R.attr.state_above_anchor;
        public static final int statusBarBackground = com.fenrano.api.export.R.attr.statusBarBackground;
        public static final int stroke_color = com.fenrano.api.export.R.attr.stroke_color;
        public static final int stroke_width = com.fenrano.api.export.R.attr.stroke_width;
        public static final int subMenuArrow = com.fenrano.api.export.R.attr.subMenuArrow;
        public static final int submitBackground = com.fenrano.api.export.R.attr.submitBackground;
        public static final int subtitle = com.fenrano.api.export.R.attr.subtitle;
        public static final int subtitleTextAppearance = com.fenrano.api.export.R.attr.subtitleTextAppearance;
        public static final int subtitleTextColor = com.fenrano.api.export.R.attr.subtitleTextColor;
        public static final int subtitleTextStyle = com.fenrano.api.export.R.attr.subtitleTextStyle;
        public static final int suggestionRowLayout = com.fenrano.api.export.R.attr.suggestionRowLayout;
        public static final int switchMinWidth = com.fenrano.api.export.R.attr.switchMinWidth;
        public static final int switchPadding = com.fenrano.api.export.R.attr.switchPadding;
        public static final int switchStyle = com.fenrano.api.export.R.attr.switchStyle;
        public static final int switchTextAppearance = com.fenrano.api.export.R.attr.switchTextAppearance;
        public static final int tag = com.fenrano.api.export.R.attr.tag;
        public static final int targetId = com.fenrano.api.export.R.attr.targetId;
        public static final int telltales_tailColor = com.fenrano.api.export.R.attr.telltales_tailColor;
        public static final int telltales_tailScale = com.fenrano.api.export.R.attr.telltales_tailScale;
        public static final int telltales_velocityMode = com.fenrano.api.export.R.attr.telltales_velocityMode;
        public static final int textAllCaps = com.fenrano.api.export.R.attr.textAllCaps;
        public static final int textAppearanceLargePopupMenu = com.fenrano.api.export.R.attr.textAppearanceLargePopupMenu;
        public static final int textAppearanceListItem = com.fenrano.api.export.R.attr.textAppearanceListItem;
        public static final int textAppearanceListItemSecondary = com.fenrano.api.export.R.attr.textAppearanceListItemSecondary;
        public static final int textAppearanceListItemSmall = com.fenrano.api.export.R.attr.textAppearanceListItemSmall;
        public static final int textAppearancePopupMenuHeader = com.fenrano.api.export.R.attr.textAppearancePopupMenuHeader;
        public static final int textAppearanceSearchResultSubtitle = com.fenrano.api.export.R.attr.textAppearanceSearchResultSubtitle;
        public static final int textAppearanceSearchResultTitle = com.fenrano.api.export.R.attr.textAppearanceSearchResultTitle;
        public static final int textAppearanceSmallPopupMenu = com.fenrano.api.export.R.attr.textAppearanceSmallPopupMenu;
        public static final int textBackground = com.fenrano.api.export.R.attr.textBackground;
        public static final int textBackgroundPanX = com.fenrano.api.export.R.attr.textBackgroundPanX;
        public static final int textBackgroundPanY = com.fenrano.api.export.R.attr.textBackgroundPanY;
        public static final int textBackgroundRotate = com.fenrano.api.export.R.attr.textBackgroundRotate;
        public static final int textBackgroundZoom = com.fenrano.api.export.R.attr.textBackgroundZoom;
        public static final int textColor = com.fenrano.api.export.R.attr.textColor;
        public static final int textColorAlertDialogListItem = com.fenrano.api.export.R.attr.textColorAlertDialogListItem;
        public static final int textColorSearchUrl = com.fenrano.api.export.R.attr.textColorSearchUrl;
        public static final int textFillColor = com.fenrano.api.export.R.attr.textFillColor;
        public static final int textLocale = com.fenrano.api.export.R.attr.textLocale;
        public static final int textOutlineColor = com.fenrano.api.export.R.attr.textOutlineColor;
        public static final int textOutlineThickness = com.fenrano.api.export.R.attr.textOutlineThickness;
        public static final int textPanX = com.fenrano.api.export.R.attr.textPanX;
        public static final int textPanY = com.fenrano.api.export.R.attr.textPanY;
        public static final int textSize = com.fenrano.api.export.R.attr.textSize;
        public static final int textureBlurFactor = com.fenrano.api.export.R.attr.textureBlurFactor;
        public static final int textureEffect = com.fenrano.api.export.R.attr.textureEffect;
        public static final int textureHeight = com.fenrano.api.export.R.attr.textureHeight;
        public static final int textureWidth = com.fenrano.api.export.R.attr.textureWidth;
        public static final int theme = com.fenrano.api.export.R.attr.theme;
        public static final int thickness = com.fenrano.api.export.R.attr.thickness;
        public static final int thumbTextPadding = com.fenrano.api.export.R.attr.thumbTextPadding;
        public static final int thumbTint = com.fenrano.api.export.R.attr.thumbTint;
        public static final int thumbTintMode = com.fenrano.api.export.R.attr.thumbTintMode;
        public static final int tickMark = com.fenrano.api.export.R.attr.tickMark;
        public static final int tickMarkTint = com.fenrano.api.export.R.attr.tickMarkTint;
        public static final int tickMarkTintMode = com.fenrano.api.export.R.attr.tickMarkTintMode;
        public static final int tint = com.fenrano.api.export.R.attr.tint;
        public static final int tintMode = com.fenrano.api.export.R.attr.tintMode;
        public static final int title = com.fenrano.api.export.R.attr.title;
        public static final int titleMargin = com.fenrano.api.export.R.attr.titleMargin;
        public static final int titleMarginBottom = com.fenrano.api.export.R.attr.titleMarginBottom;
        public static final int titleMarginEnd = com.fenrano.api.export.R.attr.titleMarginEnd;
        public static final int titleMarginStart = com.fenrano.api.export.R.attr.titleMarginStart;
        public static final int titleMarginTop = com.fenrano.api.export.R.attr.titleMarginTop;
        public static final int titleMargins = com.fenrano.api.export.R.attr.titleMargins;
        public static final int titleTextAppearance = com.fenrano.api.export.R.attr.titleTextAppearance;
        public static final int titleTextColor = com.fenrano.api.export.R.attr.titleTextColor;
        public static final int titleTextStyle = com.fenrano.api.export.R.attr.titleTextStyle;
        public static final int toolbarNavigationButtonStyle = com.fenrano.api.export.R.attr.toolbarNavigationButtonStyle;
        public static final int toolbarStyle = com.fenrano.api.export.R.attr.toolbarStyle;
        public static final int tooltipForegroundColor = com.fenrano.api.export.R.attr.tooltipForegroundColor;
        public static final int tooltipFrameBackground = com.fenrano.api.export.R.attr.tooltipFrameBackground;
        public static final int tooltipText = com.fenrano.api.export.R.attr.tooltipText;
        public static final int topEdge = com.fenrano.api.export.R.attr.topEdge;
        public static final int touchAnchorId = com.fenrano.api.export.R.attr.touchAnchorId;
        public static final int touchAnchorSide = com.fenrano.api.export.R.attr.touchAnchorSide;
        public static final int touchRegionId = com.fenrano.api.export.R.attr.touchRegionId;
        public static final int track = com.fenrano.api.export.R.attr.track;
        public static final int trackTint = com.fenrano.api.export.R.attr.trackTint;
        public static final int trackTintMode = com.fenrano.api.export.R.attr.trackTintMode;
        public static final int transformPivotTarget = com.fenrano.api.export.R.attr.transformPivotTarget;
        public static final int transitionDisable = com.fenrano.api.export.R.attr.transitionDisable;
        public static final int transitionEasing = com.fenrano.api.export.R.attr.transitionEasing;
        public static final int transitionFlags = com.fenrano.api.export.R.attr.transitionFlags;
        public static final int transitionPathRotate = com.fenrano.api.export.R.attr.transitionPathRotate;
        public static final int triangle_height = com.fenrano.api.export.R.attr.triangle_height;
        public static final int triangle_left_margin = com.fenrano.api.export.R.attr.triangle_left_margin;
        public static final int triangle_pos = com.fenrano.api.export.R.attr.triangle_pos;
        public static final int triangle_side_corners_radius = com.fenrano.api.export.R.attr.triangle_side_corners_radius;
        public static final int triangle_top_corners_radius = com.fenrano.api.export.R.attr.triangle_top_corners_radius;
        public static final int triangle_top_margin = com.fenrano.api.export.R.attr.triangle_top_margin;
        public static final int triangle_width = com.fenrano.api.export.R.attr.triangle_width;
        public static final int triggerId = com.fenrano.api.export.R.attr.triggerId;
        public static final int triggerReceiver = com.fenrano.api.export.R.attr.triggerReceiver;
        public static final int triggerSlack = com.fenrano.api.export.R.attr.triggerSlack;
        public static final int ttcIndex = com.fenrano.api.export.R.attr.ttcIndex;
        public static final int upDuration = com.fenrano.api.export.R.attr.upDuration;
        public static final int viewHeight = com.fenrano.api.export.R.attr.viewHeight;
        public static final int viewInflaterClass = com.fenrano.api.export.R.attr.viewInflaterClass;
        public static final int viewTransitionMode = com.fenrano.api.export.R.attr.viewTransitionMode;
        public static final int viewTransitionOnCross = com.fenrano.api.export.R.attr.viewTransitionOnCross;
        public static final int viewTransitionOnNegativeCross = com.fenrano.api.export.R.attr.viewTransitionOnNegativeCross;
        public static final int viewTransitionOnPositiveCross = com.fenrano.api.export.R.attr.viewTransitionOnPositiveCross;
        public static final int viewWidth = com.fenrano.api.export.R.attr.viewWidth;
        public static final int visibilityMode = com.fenrano.api.export.R.attr.visibilityMode;
        public static final int visibleCount = com.fenrano.api.export.R.attr.visibleCount;
        public static final int voiceIcon = com.fenrano.api.export.R.attr.voiceIcon;
        public static final int warmth = com.fenrano.api.export.R.attr.warmth;
        public static final int waveDecay = com.fenrano.api.export.R.attr.waveDecay;
        public static final int waveOffset = com.fenrano.api.export.R.attr.waveOffset;
        public static final int wavePeriod = com.fenrano.api.export.R.attr.wavePeriod;
        public static final int wavePhase = com.fenrano.api.export.R.attr.wavePhase;
        public static final int waveShape = com.fenrano.api.export.R.attr.waveShape;
        public static final int waveVariesBy = com.fenrano.api.export.R.attr.waveVariesBy;
        public static final int windowActionBar = com.fenrano.api.export.R.attr.windowActionBar;
        public static final int windowActionBarOverlay = com.fenrano.api.export.R.attr.windowActionBarOverlay;
        public static final int windowActionModeOverlay = com.fenrano.api.export.R.attr.windowActionModeOverlay;
        public static final int windowFixedHeightMajor = com.fenrano.api.export.R.attr.windowFixedHeightMajor;
        public static final int windowFixedHeightMinor = com.fenrano.api.export.R.attr.windowFixedHeightMinor;
        public static final int windowFixedWidthMajor = com.fenrano.api.export.R.attr.windowFixedWidthMajor;
        public static final int windowFixedWidthMinor = com.fenrano.api.export.R.attr.windowFixedWidthMinor;
        public static final int windowMinWidthMajor = com.fenrano.api.export.R.attr.windowMinWidthMajor;
        public static final int windowMinWidthMinor = com.fenrano.api.export.R.attr.windowMinWidthMinor;
        public static final int windowNoTitle = com.fenrano.api.export.R.attr.windowNoTitle;
    }

    /**
     * bool 0个
     */
    public static final class bool {
    }

    public static final class anim {
        public static final int bottom_popup_dialog_anim_in = com.fenrano.api.export.R.anim.bottom_popup_dialog_anim_in;
        public static final int bottom_popup_dialog_anim_out = com.fenrano.api.export.R.anim.bottom_popup_dialog_anim_out;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = com.fenrano.api.export.R.anim.btn_checkbox_to_checked_box_inner_merged_animation;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = com.fenrano.api.export.R.anim.btn_checkbox_to_checked_box_outer_merged_animation;
        public static final int btn_checkbox_to_checked_icon_null_animation = com.fenrano.api.export.R.anim.btn_checkbox_to_checked_icon_null_animation;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = com.fenrano.api.export.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = com.fenrano.api.export.R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = com.fenrano.api.export.R.anim.btn_checkbox_to_unchecked_icon_null_animation;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = com.fenrano.api.export.R.anim.btn_radio_to_off_mtrl_dot_group_animation;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = com.fenrano.api.export.R.anim.btn_radio_to_off_mtrl_ring_outer_animation;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = com.fenrano.api.export.R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = com.fenrano.api.export.R.anim.btn_radio_to_on_mtrl_dot_group_animation;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = com.fenrano.api.export.R.anim.btn_radio_to_on_mtrl_ring_outer_animation;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = com.fenrano.api.export.R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;
        public static final int common_dialog_anim_in = com.fenrano.api.export.R.anim.common_dialog_anim_in;
        public static final int common_dialog_anim_out = com.fenrano.api.export.R.anim.common_dialog_anim_out;
        public static final int fade_in = com.fenrano.api.export.R.anim.fade_in;
        public static final int footer_slide_in = com.fenrano.api.export.R.anim.footer_slide_in;
        public static final int footer_slide_out = com.fenrano.api.export.R.anim.footer_slide_out;
        public static final int in_from_up = com.fenrano.api.export.R.anim.in_from_up;
        public static final int map_dialog_in_from_up = com.fenrano.api.export.R.anim.map_dialog_in_from_up;
        public static final int map_dialog_out_to_down = com.fenrano.api.export.R.anim.map_dialog_out_to_down;
        public static final int nav_bottom_window_fade_in = com.fenrano.api.export.R.anim.nav_bottom_window_fade_in;
        public static final int nav_bottom_window_fade_out = com.fenrano.api.export.R.anim.nav_bottom_window_fade_out;
        public static final int out_to_down = com.fenrano.api.export.R.anim.out_to_down;
        public static final int quick_setting_window_slide_in = com.fenrano.api.export.R.anim.quick_setting_window_slide_in;
        public static final int quick_setting_window_slide_out = com.fenrano.api.export.R.anim.quick_setting_window_slide_out;
        public static final int slide_in_from_right = com.fenrano.api.export.R.anim.slide_in_from_right;
        public static final int slide_out_from_left = com.fenrano.api.export.R.anim.slide_out_from_left;
        public static final int tips_anima_bottom_align_left_in = com.fenrano.api.export.R.anim.tips_anima_bottom_align_left_in;
        public static final int tips_anima_bottom_align_left_out = com.fenrano.api.export.R.anim.tips_anima_bottom_align_left_out;
        public static final int tips_anima_bottom_align_right_in = com.fenrano.api.export.R.anim.tips_anima_bottom_align_right_in;
        public static final int tips_anima_bottom_align_right_out = com.fenrano.api.export.R.anim.tips_anima_bottom_align_right_out;
        public static final int tips_anima_bottom_center_in = com.fenrano.api.export.R.anim.tips_anima_bottom_center_in;
        public static final int tips_anima_bottom_center_out = com.fenrano.api.export.R.anim.tips_anima_bottom_center_out;
        public static final int tips_anima_center_left_in = com.fenrano.api.export.R.anim.tips_anima_center_left_in;
        public static final int tips_anima_center_left_out = com.fenrano.api.export.R.anim.tips_anima_center_left_out;
        public static final int tips_anima_center_right_in = com.fenrano.api.export.R.anim.tips_anima_center_right_in;
        public static final int tips_anima_center_right_out = com.fenrano.api.export.R.anim.tips_anima_center_right_out;
        public static final int tips_anima_top_align_left_in = com.fenrano.api.export.R.anim.tips_anima_top_align_left_in;
        public static final int tips_anima_top_align_left_out = com.fenrano.api.export.R.anim.tips_anima_top_align_left_out;
        public static final int tips_anima_top_align_right_in = com.fenrano.api.export.R.anim.tips_anima_top_align_right_in;
        public static final int tips_anima_top_align_right_out = com.fenrano.api.export.R.anim.tips_anima_top_align_right_out;
        public static final int tips_anima_top_center_in = com.fenrano.api.export.R.anim.tips_anima_top_center_in;
        public static final int tips_anima_top_center_out = com.fenrano.api.export.R.anim.tips_anima_top_center_out;
        public static final int toast_animation_topbottom_in = com.fenrano.api.export.R.anim.toast_animation_topbottom_in;
        public static final int toast_animation_topbottom_out = com.fenrano.api.export.R.anim.toast_animation_topbottom_out;
        public static final int toast_footer_slide_in = com.fenrano.api.export.R.anim.toast_footer_slide_in;
        public static final int wt_anim_fragment_enter = com.fenrano.api.export.R.anim.wt_anim_fragment_enter;
        public static final int wt_anim_fragment_exit = com.fenrano.api.export.R.anim.wt_anim_fragment_exit;
    }

    public static final class animator {
        public static final int nav_lane_line_bg_anim = com.fenrano.api.export.R.animator.nav_lane_line_bg_anim;
        public static final int nav_lane_line_icon_anim = com.fenrano.api.export.R.animator.nav_lane_line_icon_anim;
    }
}

package com.fenrano.api.nav;

// Styleable attribute index constants for several layout and view types,
// each one taken from the export R class.
public final class R {
  public static final class styleable {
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
  }
}

package com.didi.map.hawiinavsdk;

public final class R {
    /** 样式属性 int[]、index 常量，映射到 com.fenrano.api.export.R.styleable。*/
    public static final class styleable {
        public static final int[] CoordinatorLayout = com.fenrano.api.export.R.styleable.CoordinatorLayout;
        public static final int CoordinatorLayout_keylines = com.fenrano.api.export.R.styleable.CoordinatorLayout_keylines;
        public static final int CoordinatorLayout_statusBarBackground = com.fenrano.api.export.R.styleable.CoordinatorLayout_statusBarBackground;

        public static final int[] CoordinatorLayout_Layout = com.fenrano.api.export.R.styleable.CoordinatorLayout_Layout;
        public static final int CoordinatorLayout_Layout_android_layout_gravity = com.fenrano.api.export.R.styleable.CoordinatorLayout_Layout_android_layout_gravity;
        public static final int CoordinatorLayout_Layout_layout_anchor = com.fenrano.api.export.R.styleable.CoordinatorLayout_Layout_layout_anchor;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = com.fenrano.api.export.R.styleable.CoordinatorLayout_Layout_layout_anchorGravity;
        public static final int CoordinatorLayout_Layout_layout_behavior = com.fenrano.api.export.R.styleable.CoordinatorLayout_Layout_layout_behavior;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = com.fenrano.api.export.R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = com.fenrano.api.export.R.styleable.CoordinatorLayout_Layout_layout_insetEdge;
        public static final int CoordinatorLayout_Layout_layout_keyline = com.fenrano.api.export.R.styleable.CoordinatorLayout_Layout_layout_keyline;

        public static final int[] CountDown_Circle = com.fenrano.api.export.R.styleable.CountDown_Circle;
        public static final int CountDown_Circle_circle_bottom_color = com.fenrano.api.export.R.styleable.CountDown_Circle_circle_bottom_color;
        public static final int CountDown_Circle_circle_process_color = com.fenrano.api.export.R.styleable.CountDown_Circle_circle_process_color;

        public static final int[] DrawerArrowToggle = com.fenrano.api.export.R.styleable.DrawerArrowToggle;
        public static final int DrawerArrowToggle_arrowHeadLength = com.fenrano.api.export.R.styleable.DrawerArrowToggle_arrowHeadLength;
        public static final int DrawerArrowToggle_arrowShaftLength = com.fenrano.api.export.R.styleable.DrawerArrowToggle_arrowShaftLength;
        public static final int DrawerArrowToggle_barLength = com.fenrano.api.export.R.styleable.DrawerArrowToggle_barLength;
        public static final int DrawerArrowToggle_color = com.fenrano.api.export.R.styleable.DrawerArrowToggle_color;
        public static final int DrawerArrowToggle_drawableSize = com.fenrano.api.export.R.styleable.DrawerArrowToggle_drawableSize;
        public static final int DrawerArrowToggle_gapBetweenBars = com.fenrano.api.export.R.styleable.DrawerArrowToggle_gapBetweenBars;
        public static final int DrawerArrowToggle_spinBars = com.fenrano.api.export.R.styleable.DrawerArrowToggle_spinBars;
        public static final int DrawerArrowToggle_thickness = com.fenrano.api.export.R.styleable.DrawerArrowToggle_thickness;

        public static final int[] FontFamily = com.fenrano.api.export.R.styleable.FontFamily;
        public static final int FontFamily_fontProviderAuthority = com.fenrano.api.export.R.styleable.FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts = com.fenrano.api.export.R.styleable.FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy = com.fenrano.api.export.R.styleable.FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout = com.fenrano.api.export.R.styleable.FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage = com.fenrano.api.export.R.styleable.FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery = com.fenrano.api.export.R.styleable.FontFamily_fontProviderQuery;

        public static final int[] FontFamilyFont = com.fenrano.api.export.R.styleable.FontFamilyFont;
        public static final int FontFamilyFont_android_font = com.fenrano.api.export.R.styleable.FontFamilyFont_android_font;
        public static final int FontFamilyFont_android_fontWeight = com.fenrano.api.export.R.styleable.FontFamilyFont_android_fontWeight;
        public static final int FontFamilyFont_android_fontStyle = com.fenrano.api.export.R.styleable.FontFamilyFont_android_fontStyle;
        public static final int FontFamilyFont_android_ttcIndex = com.fenrano.api.export.R.styleable.FontFamilyFont_android_ttcIndex;
        public static final int FontFamilyFont_android_fontVariationSettings = com.fenrano.api.export.R.styleable.FontFamilyFont_android_fontVariationSettings;
        public static final int FontFamilyFont_font = com.fenrano.api.export.R.styleable.FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle = com.fenrano.api.export.R.styleable.FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontVariationSettings = com.fenrano.api.export.R.styleable.FontFamilyFont_fontVariationSettings;
        public static final int FontFamilyFont_fontWeight = com.fenrano.api.export.R.styleable.FontFamilyFont_fontWeight;
        public static final int FontFamilyFont_ttcIndex = com.fenrano.api.export.R.styleable.FontFamilyFont_ttcIndex;

        public static final int[] GradientColor = com.fenrano.api.export.R.styleable.GradientColor;
        public static final int GradientColor_android_startColor = com.fenrano.api.export.R.styleable.GradientColor_android_startColor;
        public static final int GradientColor_android_endColor = com.fenrano.api.export.R.styleable.GradientColor_android_endColor;
        public static final int GradientColor_android_type = com.fenrano.api.export.R.styleable.GradientColor_android_type;
        public static final int GradientColor_android_centerX = com.fenrano.api.export.R.styleable.GradientColor_android_centerX;
        public static final int GradientColor_android_centerY = com.fenrano.api.export.R.styleable.GradientColor_android_centerY;
        public static final int GradientColor_android_gradientRadius = com.fenrano.api.export.R.styleable.GradientColor_android_gradientRadius;
        public static final int GradientColor_android_tileMode = com.fenrano.api.export.R.styleable.GradientColor_android_tileMode;
        public static final int GradientColor_android_centerColor = com.fenrano.api.export.R.styleable.GradientColor_android_centerColor;
        public static final int GradientColor_android_startX = com.fenrano.api.export.R.styleable.GradientColor_android_startX;
        public static final int GradientColor_android_startY = com.fenrano.api.export.R.styleable.GradientColor_android_startY;
        public static final int GradientColor_android_endX = com.fenrano.api.export.R.styleable.GradientColor_android_endX;
        public static final int GradientColor_android_endY = com.fenrano.api.export.R.styleable.GradientColor_android_endY;

        public static final int[] GradientColorItem = com.fenrano.api.export.R.styleable.GradientColorItem;
        public static final int GradientColorItem_android_color = com.fenrano.api.export.R.styleable.GradientColorItem_android_color;
        public static final int GradientColorItem_android_offset = com.fenrano.api.export.R.styleable.GradientColorItem_android_offset;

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

        public static final int ConstraintSet_flow_maxElementsWrap = com.fenrano.api.export.R.styleable.ConstraintSet_flow_maxElementsWrap;
        public static final int ConstraintSet_flow_verticalAlign = com.fenrano.api.export.R.styleable.ConstraintSet_flow_verticalAlign;
        public static final int ConstraintSet_flow_verticalBias = com.fenrano.api.export.R.styleable.ConstraintSet_flow_verticalBias;
        public static final int ConstraintSet_flow_verticalGap = com.fenrano.api.export.R.styleable.ConstraintSet_flow_verticalGap;
        public static final int ConstraintSet_flow_verticalStyle = com.fenrano.api.export.R.styleable.ConstraintSet_flow_verticalStyle;
        public static final int ConstraintSet_flow_wrapMode = com.fenrano.api.export.R.styleable.ConstraintSet_flow_wrapMode;
        public static final int ConstraintSet_guidelineUseRtl = com.fenrano.api.export.R.styleable.ConstraintSet_guidelineUseRtl;
        public static final int ConstraintSet_layout_constrainedHeight = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constrainedHeight;
        public static final int ConstraintSet_layout_constrainedWidth = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constrainedWidth;
        public static final int ConstraintSet_layout_constraintBaseline_creator = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintBaseline_creator;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintBaseline_toBaselineOf;
        public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintBaseline_toBottomOf;
        public static final int ConstraintSet_layout_constraintBaseline_toTopOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintBaseline_toTopOf;
        public static final int ConstraintSet_layout_constraintBottom_creator = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintBottom_creator;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintBottom_toBottomOf;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintBottom_toTopOf;
        public static final int ConstraintSet_layout_constraintCircle = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintCircle;
        public static final int ConstraintSet_layout_constraintCircleAngle = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintCircleAngle;
        public static final int ConstraintSet_layout_constraintCircleRadius = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintCircleRadius;
        public static final int ConstraintSet_layout_constraintDimensionRatio = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintDimensionRatio;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintEnd_toEndOf;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintEnd_toStartOf;
        public static final int ConstraintSet_layout_constraintGuide_begin = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintGuide_begin;
        public static final int ConstraintSet_layout_constraintGuide_end = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintGuide_end;
        public static final int ConstraintSet_layout_constraintGuide_percent = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintGuide_percent;
        public static final int ConstraintSet_layout_constraintHeight_default = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintHeight_default;
        public static final int ConstraintSet_layout_constraintHeight_max = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintHeight_max;
        public static final int ConstraintSet_layout_constraintHeight_min = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintHeight_min;
        public static final int ConstraintSet_layout_constraintHeight_percent = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintHeight_percent;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintHorizontal_bias;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintHorizontal_chainStyle;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintHorizontal_weight;
        public static final int ConstraintSet_layout_constraintLeft_creator = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintLeft_creator;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintLeft_toLeftOf;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintLeft_toRightOf;
        public static final int ConstraintSet_layout_constraintRight_creator = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintRight_creator;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintRight_toLeftOf;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintRight_toRightOf;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintStart_toEndOf;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintStart_toStartOf;
        public static final int ConstraintSet_layout_constraintTag = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintTag;
        public static final int ConstraintSet_layout_constraintTop_creator = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintTop_creator;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintTop_toBottomOf;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintTop_toTopOf;
        public static final int ConstraintSet_layout_constraintVertical_bias = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintVertical_bias;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintVertical_chainStyle;
        public static final int ConstraintSet_layout_constraintVertical_weight = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintVertical_weight;
        public static final int ConstraintSet_layout_constraintWidth_default = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintWidth_default;
        public static final int ConstraintSet_layout_constraintWidth_max = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintWidth_max;
        public static final int ConstraintSet_layout_constraintWidth_min = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintWidth_min;
        public static final int ConstraintSet_layout_constraintWidth_percent = com.fenrano.api.export.R.styleable.ConstraintSet_layout_constraintWidth_percent;
        public static final int ConstraintSet_layout_editor_absoluteX = com.fenrano.api.export.R.styleable.ConstraintSet_layout_editor_absoluteX;
        public static final int ConstraintSet_layout_editor_absoluteY = com.fenrano.api.export.R.styleable.ConstraintSet_layout_editor_absoluteY;
        public static final int ConstraintSet_layout_goneMarginBaseline = com.fenrano.api.export.R.styleable.ConstraintSet_layout_goneMarginBaseline;
        public static final int ConstraintSet_layout_goneMarginBottom = com.fenrano.api.export.R.styleable.ConstraintSet_layout_goneMarginBottom;
        public static final int ConstraintSet_layout_goneMarginEnd = com.fenrano.api.export.R.styleable.ConstraintSet_layout_goneMarginEnd;
        public static final int ConstraintSet_layout_goneMarginLeft = com.fenrano.api.export.R.styleable.ConstraintSet_layout_goneMarginLeft;
        public static final int ConstraintSet_layout_goneMarginRight = com.fenrano.api.export.R.styleable.ConstraintSet_layout_goneMarginRight;
        public static final int ConstraintSet_layout_goneMarginStart = com.fenrano.api.export.R.styleable.ConstraintSet_layout_goneMarginStart;
        public static final int ConstraintSet_layout_goneMarginTop = com.fenrano.api.export.R.styleable.ConstraintSet_layout_goneMarginTop;
        public static final int ConstraintSet_layout_marginBaseline = com.fenrano.api.export.R.styleable.ConstraintSet_layout_marginBaseline;
        public static final int ConstraintSet_layout_wrapBehaviorInParent = com.fenrano.api.export.R.styleable.ConstraintSet_layout_wrapBehaviorInParent;
        public static final int ConstraintSet_motionProgress = com.fenrano.api.export.R.styleable.ConstraintSet_motionProgress;
        public static final int ConstraintSet_motionStagger = com.fenrano.api.export.R.styleable.ConstraintSet_motionStagger;
        public static final int ConstraintSet_pathMotionArc = com.fenrano.api.export.R.styleable.ConstraintSet_pathMotionArc;
        public static final int ConstraintSet_pivotAnchor = com.fenrano.api.export.R.styleable.ConstraintSet_pivotAnchor;
        public static final int ConstraintSet_polarRelativeTo = com.fenrano.api.export.R.styleable.ConstraintSet_polarRelativeTo;
        public static final int ConstraintSet_quantizeMotionSteps = com.fenrano.api.export.R.styleable.ConstraintSet_quantizeMotionSteps;
        public static final int ConstraintSet_transitionEasing = com.fenrano.api.export.R.styleable.ConstraintSet_transitionEasing;
        public static final int ConstraintSet_transitionPathRotate = com.fenrano.api.export.R.styleable.ConstraintSet_transitionPathRotate;
    }
}

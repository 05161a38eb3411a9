package com.didi.map.hawiinavsdk;

public final class R {
    public static final class styleable {
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_constraint_referenced_tags;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_firstHorizontalBias;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_firstHorizontalStyle;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_firstVerticalBias;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_firstVerticalStyle;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_horizontalAlign;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_horizontalBias;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_horizontalGap;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_horizontalStyle;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_lastHorizontalBias;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_lastHorizontalStyle;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_lastVerticalBias;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_lastVerticalStyle;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_maxElementsWrap;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_verticalAlign;
        public static final int ConstraintLayout_Layout_flow_verticalBias = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_verticalBias;
        public static final int ConstraintLayout_Layout_flow_verticalGap = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_verticalGap;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_verticalStyle;
        public static final int ConstraintLayout_Layout_flow_wrapMode = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_flow_wrapMode;
        public static final int ConstraintLayout_Layout_guidelineUseRtl = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_guidelineUseRtl;
        public static final int ConstraintLayout_Layout_layoutDescription = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layoutDescription;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constrainedHeight;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constrainedWidth;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_creator;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toTopOf;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintBottom_creator;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toTopOf;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintCircle;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintCircleAngle;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintCircleRadius;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintDimensionRatio;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toEndOf;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toStartOf;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintGuide_begin;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintGuide_end;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintGuide_percent;
        public static final int ConstraintLayout_Layout_layout_constraintHeight = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintHeight;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_default;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_max;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_min;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_percent;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_bias;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_weight;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintLeft_creator;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toRightOf;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintRight_creator;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintRight_toLeftOf;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintRight_toRightOf;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintStart_toEndOf;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintStart_toStartOf;
        public static final int ConstraintLayout_Layout_layout_constraintTag = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintTag;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintTop_creator;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintTop_toBottomOf;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintTop_toTopOf;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintVertical_bias;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintVertical_chainStyle;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintVertical_weight;
        public static final int ConstraintLayout_Layout_layout_constraintWidth = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintWidth;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintWidth_default;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintWidth_max;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintWidth_min;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_constraintWidth_percent;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_editor_absoluteX;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_editor_absoluteY;
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_goneMarginBaseline;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_goneMarginBottom;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_goneMarginEnd;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_goneMarginLeft;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_goneMarginRight;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_goneMarginStart;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_goneMarginTop;
        public static final int ConstraintLayout_Layout_layout_marginBaseline = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_marginBaseline;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_optimizationLevel;
        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = com.fenrano.api.export.R.styleable.ConstraintLayout_Layout_layout_wrapBehaviorInParent;
        public static final int[] ConstraintLayout_placeholder = com.fenrano.api.export.R.styleable.ConstraintLayout_placeholder;
        public static final int ConstraintLayout_placeholder_content = com.fenrano.api.export.R.styleable.ConstraintLayout_placeholder_content;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = com.fenrano.api.export.R.styleable.ConstraintLayout_placeholder_placeholder_emptyVisibility;
        public static final int[] ConstraintSet = com.fenrano.api.export.R.styleable.ConstraintSet;
        public static final int ConstraintSet_android_alpha = com.fenrano.api.export.R.styleable.ConstraintSet_android_alpha;
        public static final int ConstraintSet_android_elevation = com.fenrano.api.export.R.styleable.ConstraintSet_android_elevation;
        public static final int ConstraintSet_android_id = com.fenrano.api.export.R.styleable.ConstraintSet_android_id;
        public static final int ConstraintSet_android_layout_height = com.fenrano.api.export.R.styleable.ConstraintSet_android_layout_height;
        public static final int ConstraintSet_android_layout_marginBottom = com.fenrano.api.export.R.styleable.ConstraintSet_android_layout_marginBottom;
        public static final int ConstraintSet_android_layout_marginEnd = com.fenrano.api.export.R.styleable.ConstraintSet_android_layout_marginEnd;
        public static final int ConstraintSet_android_layout_marginLeft = com.fenrano.api.export.R.styleable.ConstraintSet_android_layout_marginLeft;
        public static final int ConstraintSet_android_layout_marginRight = com.fenrano.api.export.R.styleable.ConstraintSet_android_layout_marginRight;
        public static final int ConstraintSet_android_layout_marginStart = com.fenrano.api.export.R.styleable.ConstraintSet_android_layout_marginStart;
        public static final int ConstraintSet_android_layout_marginTop = com.fenrano.api.export.R.styleable.ConstraintSet_android_layout_marginTop;
        public static final int ConstraintSet_android_layout_width = com.fenrano.api.export.R.styleable.ConstraintSet_android_layout_width;
        public static final int ConstraintSet_android_maxHeight = com.fenrano.api.export.R.styleable.ConstraintSet_android_maxHeight;
        public static final int ConstraintSet_android_maxWidth = com.fenrano.api.export.R.styleable.ConstraintSet_android_maxWidth;
        public static final int ConstraintSet_android_minHeight = com.fenrano.api.export.R.styleable.ConstraintSet_android_minHeight;
        public static final int ConstraintSet_android_minWidth = com.fenrano.api.export.R.styleable.ConstraintSet_android_minWidth;
        public static final int ConstraintSet_android_orientation = com.fenrano.api.export.R.styleable.ConstraintSet_android_orientation;
        public static final int ConstraintSet_android_pivotX = com.fenrano.api.export.R.styleable.ConstraintSet_android_pivotX;
        public static final int ConstraintSet_android_pivotY = com.fenrano.api.export.R.styleable.ConstraintSet_android_pivotY;
        public static final int ConstraintSet_android_rotation = com.fenrano.api.export.R.styleable.ConstraintSet_android_rotation;
        public static final int ConstraintSet_android_rotationX = com.fenrano.api.export.R.styleable.ConstraintSet_android_rotationX;
        public static final int ConstraintSet_android_rotationY = com.fenrano.api.export.R.styleable.ConstraintSet_android_rotationY;
        public static final int ConstraintSet_android_scaleX = com.fenrano.api.export.R.styleable.ConstraintSet_android_scaleX;
        public static final int ConstraintSet_android_scaleY = com.fenrano.api.export.R.styleable.ConstraintSet_android_scaleY;
        public static final int ConstraintSet_android_translationX = com.fenrano.api.export.R.styleable.ConstraintSet_android_translationX;
        public static final int ConstraintSet_android_translationY = com.fenrano.api.export.R.styleable.ConstraintSet_android_translationY;
        public static final int ConstraintSet_android_translationZ = com.fenrano.api.export.R.styleable.ConstraintSet_android_translationZ;
        public static final int ConstraintSet_android_transformPivotX = com.fenrano.api.export.R.styleable.ConstraintSet_android_transformPivotX;
        public static final int ConstraintSet_android_transformPivotY = com.fenrano.api.export.R.styleable.ConstraintSet_android_transformPivotY;
        public static final int ConstraintSet_android_visibility = com.fenrano.api.export.R.styleable.ConstraintSet_android_visibility;
        public static final int ConstraintSet_animateCircleAngleTo = com.fenrano.api.export.R.styleable.ConstraintSet_animateCircleAngleTo;
        public static final int ConstraintSet_animateRelativeTo = com.fenrano.api.export.R.styleable.ConstraintSet_animateRelativeTo;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = com.fenrano.api.export.R.styleable.ConstraintSet_barrierAllowsGoneWidgets;
        public static final int ConstraintSet_barrierDirection = com.fenrano.api.export.R.styleable.ConstraintSet_barrierDirection;
        public static final int ConstraintSet_barrierMargin = com.fenrano.api.export.R.styleable.ConstraintSet_barrierMargin;
        public static final int ConstraintSet_chainUseRtl = com.fenrano.api.export.R.styleable.ConstraintSet_chainUseRtl;
        public static final int ConstraintSet_constraintRotate = com.fenrano.api.export.R.styleable.ConstraintSet_constraintRotate;
        public static final int ConstraintSet_constraint_referenced_ids = com.fenrano.api.export.R.styleable.ConstraintSet_constraint_referenced_ids;
        public static final int ConstraintSet_constraint_referenced_tags = com.fenrano.api.export.R.styleable.ConstraintSet_constraint_referenced_tags;
        public static final int ConstraintSet_deriveConstraintsFrom = com.fenrano.api.export.R.styleable.ConstraintSet_deriveConstraintsFrom;
        public static final int ConstraintSet_drawPath = com.fenrano.api.export.R.styleable.ConstraintSet_drawPath;
        public static final int ConstraintSet_flow_firstHorizontalBias = com.fenrano.api.export.R.styleable.ConstraintSet_flow_firstHorizontalBias;
        public static final int ConstraintSet_flow_firstHorizontalStyle = com.fenrano.api.export.R.styleable.ConstraintSet_flow_firstHorizontalStyle;
        public static final int ConstraintSet_flow_firstVerticalBias = com.fenrano.api.export.R.styleable.ConstraintSet_flow_firstVerticalBias;
        public static final int ConstraintSet_flow_firstVerticalStyle = com.fenrano.api.export.R.styleable.ConstraintSet_flow_firstVerticalStyle;
        public static final int ConstraintSet_flow_horizontalAlign = com.fenrano.api.export.R.styleable.ConstraintSet_flow_horizontalAlign;
        public static final int ConstraintSet_flow_horizontalBias = com.fenrano.api.export.R.styleable.ConstraintSet_flow_horizontalBias;
        public static final int ConstraintSet_flow_horizontalGap = com.fenrano.api.export.R.styleable.ConstraintSet_flow_horizontalGap;
        public static final int ConstraintSet_flow_horizontalStyle = com.fenrano.api.export.R.styleable.ConstraintSet_flow_horizontalStyle;
        public static final int ConstraintSet_flow_lastHorizontalBias = com.fenrano.api.export.R.styleable.ConstraintSet_flow_lastHorizontalBias;
        public static final int ConstraintSet_flow_lastHorizontalStyle = com.fenrano.api.export.R.styleable.ConstraintSet_flow_lastHorizontalStyle;
        public static final int ConstraintSet_flow_lastVerticalBias = com.fenrano.api.export.R.styleable.ConstraintSet_flow_lastVerticalBias;
        public static final int ConstraintSet_flow_lastVerticalStyle = com.fenrano.api.export.R.styleable.ConstraintSet_flow_lastVerticalStyle;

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


    /**
     * 样式资源
     */
    public static final class style {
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
        public static final int drop_down_list_footer_font_style = com.fenrano.api.export.R.style.drop_down_list_footer_font_style;
        public static final int drop_down_list_footer_progress_bar_style = com.fenrano.api.export.R.style.drop_down_list_footer_progress_bar_style;
        public static final int drop_down_list_header_font_style = com.fenrano.api.export.R.style.drop_down_list_header_font_style;
        public static final int drop_down_list_header_progress_bar_style = com.fenrano.api.export.R.style.drop_down_list_header_progress_bar_style;
        public static final int drop_down_list_header_second_font_style = com.fenrano.api.export.R.style.drop_down_list_header_second_font_style;
        public static final int loading_dialog = com.fenrano.api.export.R.style.loading_dialog;
        public static final int toast_style = com.fenrano.api.export.R.style.toast_style;
    }

    /**
     * 字符串相关资源
     */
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
        public static final int S = com.fenrano.api.export.R.string.S;
        public static final int T = com.fenrano.api.export.R.string.T;
        public static final int U = com.fenrano.api.export.R.string.U;
        public static final int V = com.fenrano.api.export.R.string.V;
        public static final int W = com.fenrano.api.export.R.string.W;
        public static final int X = com.fenrano.api.export.R.string.X;
        public static final int Y = com.fenrano.api.export.R.string.Y;
        public static final int Z = com.fenrano.api.export.R.string.Z;

        public static final int airport = com.fenrano.api.export.R.string.airport;
        public static final int alert_cancel = com.fenrano.api.export.R.string.alert_cancel;
        public static final int alert_checkbox_text = com.fenrano.api.export.R.string.alert_checkbox_text;
        public static final int alert_gps_text = com.fenrano.api.export.R.string.alert_gps_text;
        public static final int alert_gps_title = com.fenrano.api.export.R.string.alert_gps_title;
        public static final int alert_open = com.fenrano.api.export.R.string.alert_open;
        public static final int alert_setting = com.fenrano.api.export.R.string.alert_setting;
        public static final int alert_wifi_and_gps_unopened_text = com.fenrano.api.export.R.string.alert_wifi_and_gps_unopened_text;
        public static final int alert_wifi_unopened_text = com.fenrano.api.export.R.string.alert_wifi_unopened_text;
        public static final int app_name = com.fenrano.api.export.R.string.app_name;
        public static final int ata = com.fenrano.api.export.R.string.ata;
        public static final int avoid_jam_route_refresh = com.fenrano.api.export.R.string.avoid_jam_route_refresh;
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
        public static final int dialog_remember_select = com.fenrano.api.export.R.string.dialog_remember_select;
        public static final int drop_down_list_footer_default_text = com.fenrano.api.export.R.string.drop_down_list_footer_default_text;
        public static final int drop_down_list_footer_loading_text = com.fenrano.api.export.R.string.drop_down_list_footer_loading_text;
        public static final int drop_down_list_footer_no_more_text = com.fenrano.api.export.R.string.drop_down_list_footer_no_more_text;
        public static final int drop_down_list_header_default_text = com.fenrano.api.export.R.string.drop_down_list_header_default_text;
        public static final int drop_down_list_header_loading_text = com.fenrano.api.export.R.string.drop_down_list_header_loading_text;
        public static final int drop_down_list_header_pull_text = com.fenrano.api.export.R.string.drop_down_list_header_pull_text;
        public static final int drop_down_list_header_release_text = com.fenrano.api.export.R.string.drop_down_list_header_release_text;
        public static final int exit_tip = com.fenrano.api.export.R.string.exit_tip;
        public static final int guide_i_know = com.fenrano.api.export.R.string.guide_i_know;
        public static final int guide_page_two_title = com.fenrano.api.export.R.string.guide_page_two_title;
        public static final int hawaii_not_find_better_route = com.fenrano.api.export.R.string.hawaii_not_find_better_route;
        public static final int inner_route_str = com.fenrano.api.export.R.string.inner_route_str;
        public static final int link_word = com.fenrano.api.export.R.string.link_word;
        public static final int locate_how_to_open = com.fenrano.api.export.R.string.locate_how_to_open;
        public static final int locate_net_error_txt = com.fenrano.api.export.R.string.locate_net_error_txt;
        public static final int locate_net_failed_txt = com.fenrano.api.export.R.string.locate_net_failed_txt;
        public static final int locate_pem_instruct = com.fenrano.api.export.R.string.locate_pem_instruct;
        public static final int locate_pem_txt = com.fenrano.api.export.R.string.locate_pem_txt;
        public static final int manual_refresh_no_route = com.fenrano.api.export.R.string.manual_refresh_no_route;
        public static final int movistart = com.fenrano.api.export.R.string.movistart;
        public static final int now = com.fenrano.api.export.R.string.now;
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
    }

    /**
     * 布局资源
     */
    public static final class layout {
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
        public static final int dest_marker_layout = com.fenrano.api.export.R.layout.dest_marker_layout;
        public static final int double_wheel_popup = com.fenrano.api.export.R.layout.double_wheel_popup;
        public static final int global_timepicker_popup = com.fenrano.api.export.R.layout.global_timepicker_popup;
        public static final int illegal_park_left = com.fenrano.api.export.R.layout.illegal_park_left;
        public static final int illegal_park_right = com.fenrano.api.export.R.layout.illegal_park_right;
        public static final int innerroute_bg_wrapper = com.fenrano.api.export.R.layout.innerroute_bg_wrapper;
        public static final int layout_common_free_dialog = com.fenrano.api.export.R.layout.layout_common_free_dialog;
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
        public static final int wait_rsp_basic_list_bottom_dialog = com.fenrano.api.export.R.layout.wait_rsp_basic_list_bottom_dialog;
        public static final int wait_rsp_bottom_dialog_head = com.fenrano.api.export.R.layout.wait_rsp_bottom_dialog_head;
        public static final int wait_rsp_common_bottom_dialog = com.fenrano.api.export.R.layout.wait_rsp_common_bottom_dialog;
    }


    public static final class drawable {

        public static final int common_bg_area_normal = com.fenrano.api.export.R.drawable.common_bg_area_normal;

        public static final int common_bg_area_pressed = com.fenrano.api.export.R.drawable.common_bg_area_pressed;

        public static final int common_bg_area_selector = com.fenrano.api.export.R.drawable.common_bg_area_selector;

        public static final int close_btn_normal1 = com.fenrano.api.export.R.drawable.close_btn_normal1;

        public static final int common_btn_close_nine = com.fenrano.api.export.R.drawable.common_btn_close_nine;

        public static final int common_btn_orange_normal = com.fenrano.api.export.R.drawable.common_btn_orange_normal;

        public static final int common_btn_orange_pressed = com.fenrano.api.export.R.drawable.common_btn_orange_pressed;

        public static final int common_btn_orange_selector = com.fenrano.api.export.R.drawable.common_btn_orange_selector;

        public static final int common_btn_selector = com.fenrano.api.export.R.drawable.common_btn_selector;

        public static final int common_btn_white_normal = com.fenrano.api.export.R.drawable.common_btn_white_normal;

        public static final int common_btn_white_pressed = com.fenrano.api.export.R.drawable.common_btn_white_pressed;

        public static final int common_btn_white_selector = com.fenrano.api.export.R.drawable.common_btn_white_selector;

        public static final int common_btn_white_selector_not_recommend = com.fenrano.api.export.R.drawable.common_btn_white_selector_not_recommend;

        public static final int common_dialog_bg_shape = com.fenrano.api.export.R.drawable.common_dialog_bg_shape;

        public static final int common_dialog_bg_white = com.fenrano.api.export.R.drawable.common_dialog_bg_white;

        public static final int common_dialog_btn_bg_shape_lr_nonrecommend_press = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_lr_nonrecommend_press;

        public static final int common_dialog_btn_bg_shape_lr_nonrecommend_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_lr_nonrecommend_selector;

        public static final int common_dialog_btn_bg_shape_l_nonrecommend_press = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_l_nonrecommend_press;

        public static final int common_dialog_btn_bg_shape_l_nonrecommend_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_l_nonrecommend_selector;

        public static final int common_dialog_btn_bg_shape_n_nonrecommend_press = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_n_nonrecommend_press;

        public static final int common_dialog_btn_bg_shape_n_nonrecommend_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_n_nonrecommend_selector;

        public static final int common_dialog_btn_bg_shape_n_normal = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_n_normal;

        public static final int common_dialog_btn_bg_shape_n_recommend_press = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_n_recommend_press;

        public static final int common_dialog_btn_bg_shape_n_recommend_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_n_recommend_selector;

        public static final int common_dialog_btn_bg_shape_r_nonrecommend_press = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_r_nonrecommend_press;

        public static final int common_dialog_btn_bg_shape_r_nonrecommend_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_bg_shape_r_nonrecommend_selector;

        public static final int common_dialog_btn_close_selector = com.fenrano.api.export.R.drawable.common_dialog_btn_close_selector;

        public static final int common_dialog_cancel_guide_icon = com.fenrano.api.export.R.drawable.common_dialog_cancel_guide_icon;

        public static final int common_dialog_icon_address = com.fenrano.api.export.R.drawable.common_dialog_icon_address;

        public static final int common_dialog_icon_anzhi = com.fenrano.api.export.R.drawable.common_dialog_icon_anzhi;

        public static final int common_dialog_icon_baidu = com.fenrano.api.export.R.drawable.common_dialog_icon_baidu;

        public static final int common_dialog_icon_bus_service = com.fenrano.api.export.R.drawable.common_dialog_icon_bus_service;

        public static final int common_dialog_icon_channel = com.fenrano.api.export.R.drawable.common_dialog_icon_channel;

        public static final int common_dialog_icon_correct = com.fenrano.api.export.R.drawable.common_dialog_icon_correct;

        public static final int common_dialog_icon_crash = com.fenrano.api.export.R.drawable.common_dialog_icon_crash;

        public static final int common_dialog_icon_gps_error = com.fenrano.api.export.R.drawable.common_dialog_icon_gps_error;

        public static final int common_dialog_icon_heart = com.fenrano.api.export.R.drawable.common_dialog_icon_heart;

        public static final int common_dialog_icon_hongbao = com.fenrano.api.export.R.drawable.common_dialog_icon_hongbao;

        public static final int common_dialog_icon_huawei = com.fenrano.api.export.R.drawable.common_dialog_icon_huawei;

        public static final int common_dialog_icon_info = com.fenrano.api.export.R.drawable.common_dialog_icon_info;

        public static final int bubble_common_anchor = com.fenrano.api.export.R.drawable.bubble_common_anchor;

        public static final int bubble_common_line = com.fenrano.api.export.R.drawable.bubble_common_line;

        public static final int common_bubble_bg_day = com.fenrano.api.export.R.drawable.common_bubble_bg_day;

        public static final int common_bubble_bg_night = com.fenrano.api.export.R.drawable.common_bubble_bg_night;

        public static final int bubble_white_line = com.fenrano.api.export.R.drawable.bubble_white_line;

        public static final int bubble_gray_anchor = com.fenrano.api.export.R.drawable.bubble_gray_anchor;

        public static final int bubble_gray_line = com.fenrano.api.export.R.drawable.bubble_gray_line;

        public static final int bottom_popup_dialog_background = com.fenrano.api.export.R.drawable.bottom_popup_dialog_background;

        public static final int bottom_popup_dialog_icon_close = com.fenrano.api.export.R.drawable.bottom_popup_dialog_icon_close;

        public static final int camera_bubble_bg_day = com.fenrano.api.export.R.drawable.camera_bubble_bg_day;

        public static final int camera_bubble_bg_night = com.fenrano.api.export.R.drawable.camera_bubble_bg_night;

        public static final int camera_bubble_red_bg_day = com.fenrano.api.export.R.drawable.camera_bubble_red_bg_day;

        public static final int camera_bubble_red_bg_night = com.fenrano.api.export.R.drawable.camera_bubble_red_bg_night;

        public static final int camera_bubble_circle_bg_day = com.fenrano.api.export.R.drawable.camera_bubble_circle_bg_day;

        public static final int camera_bubble_circle_bg_night = com.fenrano.api.export.R.drawable.camera_bubble_circle_bg_night;

        public static final int camera_bubble_ring_day = com.fenrano.api.export.R.drawable.camera_bubble_ring_day;

        public static final int camera_bubble_ring_night = com.fenrano.api.export.R.drawable.camera_bubble_ring_night;

        public static final int camera_illegal_park = com.fenrano.api.export.R.drawable.camera_illegal_park;

        public static final int common_dialog_bg = com.fenrano.api.export.R.drawable.common_dialog_bg;

        public static final int bg_confirm_rect_shadow = com.fenrano.api.export.R.drawable.bg_confirm_rect_shadow;

        public static final int agree_btn_bg = com.fenrano.api.export.R.drawable.agree_btn_bg;

        public static final int bg_common_btn_pressed_free_dialog = com.fenrano.api.export.R.drawable.bg_common_btn_pressed_free_dialog;

        public static final int bg_common_btn_free_dialog = com.fenrano.api.export.R.drawable.bg_common_btn_free_dialog;

        public static final int bottom_dialog_button_selector = com.fenrano.api.export.R.drawable.bottom_dialog_button_selector;

        public static final int bg_dialog_bottom_range_shadow = com.fenrano.api.export.R.drawable.bg_dialog_bottom_range_shadow;

        public static final int bottom_dialog_button_selector_orange = com.fenrano.api.export.R.drawable.bottom_dialog_button_selector_orange;

        public static final int alpha_star = com.fenrano.api.export.R.drawable.alpha_star;

        public static final int bg_loading_toast_container = com.fenrano.api.export.R.drawable.bg_loading_toast_container;

        public static final int common_button_8dp_disable_bg = com.fenrano.api.export.R.drawable.common_button_8dp_disable_bg;

        public static final int card_ex_options_button_shape = com.fenrano.api.export.R.drawable.card_ex_options_button_shape;

        public static final int btn_checkbox_checked_mtrl = com.fenrano.api.export.R.drawable.btn_checkbox_checked_mtrl;

        public static final int btn_checkbox_unchecked_mtrl = com.fenrano.api.export.R.drawable.btn_checkbox_unchecked_mtrl;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = com.fenrano.api.export.R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = com.fenrano.api.export.R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

        public static final int btn_radio_off_mtrl = com.fenrano.api.export.R.drawable.btn_radio_off_mtrl;

        public static final int btn_radio_off_to_on_mtrl_animation = com.fenrano.api.export.R.drawable.btn_radio_off_to_on_mtrl_animation;

        public static final int btn_radio_on_mtrl = com.fenrano.api.export.R.drawable.btn_radio_on_mtrl;

        public static final int btn_radio_on_to_off_mtrl_animation = com.fenrano.api.export.R.drawable.btn_radio_on_to_off_mtrl_animation;

        public static final int btn_orangeshape_selector = com.fenrano.api.export.R.drawable.btn_orangeshape_selector;

        public static final int checkbox_check_status = com.fenrano.api.export.R.drawable.checkbox_check_status;

        public static final int free_dialog_bg_shape_2 = com.fenrano.api.export.R.drawable.free_dialog_bg_shape_2;
        public static final int free_dialog_bg_shape_6 = com.fenrano.api.export.R.drawable.free_dialog_bg_shape_6;
        public static final int globalcommon_dialog_bg_shape = com.fenrano.api.export.R.drawable.globalcommon_dialog_bg_shape;
        public static final int common_dialog_icon_white_correct = com.fenrano.api.export.R.drawable.common_dialog_icon_white_correct;
        public static final int common_dialog_icon_pay = com.fenrano.api.export.R.drawable.common_dialog_icon_pay;
        public static final int common_dialog_icon_rongyao = com.fenrano.api.export.R.drawable.common_dialog_icon_rongyao;
        public static final int common_dialog_icon_samsung_s6 = com.fenrano.api.export.R.drawable.common_dialog_icon_samsung_s6;
        public static final int common_dialog_icon_yingyongbao = com.fenrano.api.export.R.drawable.common_dialog_icon_yingyongbao;
        public static final int common_dialog_icon_thanks = com.fenrano.api.export.R.drawable.common_dialog_icon_thanks;
        public static final int common_dialog_icon_lenovo = com.fenrano.api.export.R.drawable.common_dialog_icon_lenovo;
        public static final int common_dialog_icon_jinli = com.fenrano.api.export.R.drawable.common_dialog_icon_jinli;
        public static final int common_dialog_icon_meizu = com.fenrano.api.export.R.drawable.common_dialog_icon_meizu;
        public static final int common_dialog_icon_wandoujia = com.fenrano.api.export.R.drawable.common_dialog_icon_wandoujia;
        public static final int common_dialog_icon_time = com.fenrano.api.export.R.drawable.common_dialog_icon_time;
        public static final int common_dialog_icon_wifi = com.fenrano.api.export.R.drawable.common_dialog_icon_wifi;
        public static final int common_dialog_link_icon = com.fenrano.api.export.R.drawable.common_dialog_link_icon;
        public static final int common_dialog_icon_price_rising = com.fenrano.api.export.R.drawable.common_dialog_icon_price_rising;
        public static final int common_dialog_icon_tuxing = com.fenrano.api.export.R.drawable.common_dialog_icon_tuxing;
        public static final int common_dialog_icon_tianyu = com.fenrano.api.export.R.drawable.common_dialog_icon_tianyu;
        public static final int common_dialog_icon_micro_error = com.fenrano.api.export.R.drawable.common_dialog_icon_micro_error;
        public static final int common_dialog_icon_samsung = com.fenrano.api.export.R.drawable.common_dialog_icon_samsung;
        public static final int common_dialog_icon_success = com.fenrano.api.export.R.drawable.common_dialog_icon_success;
        public static final int common_dialog_icon_smartisan = com.fenrano.api.export.R.drawable.common_dialog_icon_smartisan;
        public static final int common_dialog_icon_prompt = com.fenrano.api.export.R.drawable.common_dialog_icon_prompt;
        public static final int common_dialog_icon_txshoujiguanjia = com.fenrano.api.export.R.drawable.common_dialog_icon_txshoujiguanjia;
        public static final int icon_common_checkbox_unchecked = com.fenrano.api.export.R.drawable.icon_common_checkbox_unchecked;
        public static final int icon_common_checkbox_checked = com.fenrano.api.export.R.drawable.icon_common_checkbox_checked;
        public static final int unified_bottom_dialog_icon_close = com.fenrano.api.export.R.drawable.unified_bottom_dialog_icon_close;
        public static final int common_download_progressbar = com.fenrano.api.export.R.drawable.common_download_progressbar;
        public static final int common_icn_information = com.fenrano.api.export.R.drawable.common_icn_information;
        public static final int multi_traffic_regulations_bubble_day_left_3x = com.fenrano.api.export.R.drawable.multi_traffic_regulations_bubble_day_left_3x;
        public static final int multi_traffic_regulations_bubble_day_right_3x = com.fenrano.api.export.R.drawable.multi_traffic_regulations_bubble_day_right_3x;
        public static final int multi_traffic_regulations_bubble_night_left_3x = com.fenrano.api.export.R.drawable.multi_traffic_regulations_bubble_night_left_3x;
        public static final int multi_traffic_regulations_bubble_night_right_3x = com.fenrano.api.export.R.drawable.multi_traffic_regulations_bubble_night_right_3x;
        public static final int multi_traffic_regulations_bubble_day_left_bottom_3x = com.fenrano.api.export.R.drawable.multi_traffic_regulations_bubble_day_left_bottom_3x;
        public static final int multi_traffic_regulations_bubble_day_right_bottom_3x = com.fenrano.api.export.R.drawable.multi_traffic_regulations_bubble_day_right_bottom_3x;
        public static final int multi_traffic_regulations_bubble_night_left_bottom_3x = com.fenrano.api.export.R.drawable.multi_traffic_regulations_bubble_night_left_bottom_3x;
        public static final int multi_traffic_regulations_bubble_night_right_bottom_3x = com.fenrano.api.export.R.drawable.multi_traffic_regulations_bubble_night_right_bottom_3x;
        public static final int didinavi_end_marker_icon = com.fenrano.api.export.R.drawable.didinavi_end_marker_icon;
        public static final int inner_route_ic = com.fenrano.api.export.R.drawable.inner_route_ic;
        public static final int single_bg = com.fenrano.api.export.R.drawable.single_bg;
        public static final int common_loading_progress_bar = com.fenrano.api.export.R.drawable.common_loading_progress_bar;
        public static final int vdr_day_icon_animate = com.fenrano.api.export.R.drawable.vdr_day_icon_animate;
        public static final int vdr_icon_day_1 = com.fenrano.api.export.R.drawable.vdr_icon_day_1;
        public static final int vdr_icon_day_2 = com.fenrano.api.export.R.drawable.vdr_icon_day_2;
        public static final int vdr_icon_day_3 = com.fenrano.api.export.R.drawable.vdr_icon_day_3;
        public static final int vdr_night_icon_animate = com.fenrano.api.export.R.drawable.vdr_night_icon_animate;
        public static final int vdr_icon_night_1 = com.fenrano.api.export.R.drawable.vdr_icon_night_1;
        public static final int vdr_icon_night_2 = com.fenrano.api.export.R.drawable.vdr_icon_night_2;
        public static final int vdr_icon_night_3 = com.fenrano.api.export.R.drawable.vdr_icon_night_3;
        public static final int titlebar1 = com.fenrano.api.export.R.drawable.titlebar1;
        public static final int falsh_bg = com.fenrano.api.export.R.drawable.falsh_bg;
        public static final int tooltip_frame_dark = com.fenrano.api.export.R.drawable.tooltip_frame_dark;
        public static final int tooltip_frame_light = com.fenrano.api.export.R.drawable.tooltip_frame_light;
        public static final int transparent = com.fenrano.api.export.R.drawable.transparent;
        public static final int toast_icon_time = com.fenrano.api.export.R.drawable.toast_icon_time;
        public static final int didi_common_toast_icon_complete = com.fenrano.api.export.R.drawable.didi_common_toast_icon_complete;
        public static final int didi_common_toast_icon_info = com.fenrano.api.export.R.drawable.didi_common_toast_icon_info;
        public static final int didi_common_toast_icon_waring = com.fenrano.api.export.R.drawable.didi_common_toast_icon_waring;
        public static final int didi_common_toast_icon_error = com.fenrano.api.export.R.drawable.didi_common_toast_icon_error;
        public static final int didi_common_toast_icon_loading = com.fenrano.api.export.R.drawable.didi_common_toast_icon_loading;
        public static final int red_green_light = com.fenrano.api.export.R.drawable.red_green_light;
        public static final int dialog_info = com.fenrano.api.export.R.drawable.dialog_info;
        public static final int item_selected = com.fenrano.api.export.R.drawable.item_selected;
        public static final int toll_bg = com.fenrano.api.export.R.drawable.toll_bg;
        public static final int toll_bg_gray = com.fenrano.api.export.R.drawable.toll_bg_gray;
        public static final int road_name_bg_day = com.fenrano.api.export.R.drawable.road_name_bg_day;
        public static final int road_name_bg_night = com.fenrano.api.export.R.drawable.road_name_bg_night;
        public static final int innerbg = com.fenrano.api.export.R.drawable.innerbg;
        public static final int navi_marker_location = com.fenrano.api.export.R.drawable.navi_marker_location;
        public static final int icon_check_false = com.fenrano.api.export.R.drawable.icon_check_false;
        public static final int icon_check_true = com.fenrano.api.export.R.drawable.icon_check_true;
        public static final int notification_action_background = com.fenrano.api.export.R.drawable.notification_action_background;
        public static final int notification_bg = com.fenrano.api.export.R.drawable.notification_bg;
        public static final int notification_bg_low = com.fenrano.api.export.R.drawable.notification_bg_low;
        public static final int notification_bg_low_normal = com.fenrano.api.export.R.drawable.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = com.fenrano.api.export.R.drawable.notification_bg_low_pressed;
        public static final int notification_bg_normal = com.fenrano.api.export.R.drawable.notification_bg_normal;
        public static final int notification_bg_normal_pressed = com.fenrano.api.export.R.drawable.notification_bg_normal_pressed;
        public static final int notification_icon_background = com.fenrano.api.export.R.drawable.notification_icon_background;
        public static final int notification_template_icon_bg = com.fenrano.api.export.R.drawable.notification_template_icon_bg;
        public static final int notification_template_icon_low_bg = com.fenrano.api.export.R.drawable.notification_template_icon_low_bg;
        public static final int notification_tile_bg = com.fenrano.api.export.R.drawable.notification_tile_bg;
        public static final int notify_panel_notification_icon_bg = com.fenrano.api.export.R.drawable.notify_panel_notification_icon_bg;
        public static final int dialog_icon_correct = com.fenrano.api.export.R.drawable.dialog_icon_correct;
        public static final int dialog_ad_pic_ticket = com.fenrano.api.export.R.drawable.dialog_ad_pic_ticket;
        public static final int dialog_icn_time = com.fenrano.api.export.R.drawable.dialog_icn_time;
        public static final int dialog_icon_weixinpay = com.fenrano.api.export.R.drawable.dialog_icon_weixinpay;
        public static final int dialog_bg_weixinpay = com.fenrano.api.export.R.drawable.dialog_bg_weixinpay;
        public static final int shape_button_orange_default = com.fenrano.api.export.R.drawable.shape_button_orange_default;
        public static final int shape_button_orange_pressed = com.fenrano.api.export.R.drawable.shape_button_orange_pressed;
        public static final int toll_bg_selector = com.fenrano.api.export.R.drawable.toll_bg_selector;
        public static final int tips_guide_circle = com.fenrano.api.export.R.drawable.tips_guide_circle;
        public static final int tips_guide_ring = com.fenrano.api.export.R.drawable.tips_guide_ring;
        public static final int tips_guide_icon = com.fenrano.api.export.R.drawable.tips_guide_icon;
        public static final int setting_btn_switch = com.fenrano.api.export.R.drawable.setting_btn_switch;
        public static final int line = com.fenrano.api.export.R.drawable.line;
        public static final int disagree_btn_bg = com.fenrano.api.export.R.drawable.disagree_btn_bg;
        public static final int disagree_btn_bg_orange_style = com.fenrano.api.export.R.drawable.disagree_btn_bg_orange_style;
        public static final int tips_pic_triangle = com.fenrano.api.export.R.drawable.tips_pic_triangle;
        public static final int tips_pic_orange_triangle = com.fenrano.api.export.R.drawable.tips_pic_orange_triangle;
        public static final int toll_text_color_selector = com.fenrano.api.export.R.drawable.toll_text_color_selector;
        public static final int tips_icon_close = com.fenrano.api.export.R.drawable.tips_icon_close;
        public static final int skeleton_loading_front = com.fenrano.api.export.R.drawable.skeleton_loading_front;
        public static final int progress_bar_style = com.fenrano.api.export.R.drawable.progress_bar_style;
        public static final int common_tips_bg_shape = com.fenrano.api.export.R.drawable.common_tips_bg_shape;
        public static final int common_tips_orange_bg_shape = com.fenrano.api.export.R.drawable.common_tips_orange_bg_shape;
        public static final int common_toast_background = com.fenrano.api.export.R.drawable.common_toast_background;
        public static final int common_toast_round_corner_bg = com.fenrano.api.export.R.drawable.common_toast_round_corner_bg;
        public static final int common_switch_open = com.fenrano.api.export.R.drawable.common_switch_open;
        public static final int common_switch_close = com.fenrano.api.export.R.drawable.common_switch_close;
        public static final int common_switch_selector = com.fenrano.api.export.R.drawable.common_switch_selector;
        public static final int common_titlebar_bg = com.fenrano.api.export.R.drawable.common_titlebar_bg;
        public static final int common_titlebar_shadow = com.fenrano.api.export.R.drawable.common_titlebar_shadow;
        public static final int free_dialog_place_holder = com.fenrano.api.export.R.drawable.free_dialog_place_holder;
        public static final int free_dialog_place_holder_fill = com.fenrano.api.export.R.drawable.free_dialog_place_holder_fill;
        public static final int webview_title_bar_close_normal = com.fenrano.api.export.R.drawable.webview_title_bar_close_normal;
        public static final int webview_title_bar_close_pressed = com.fenrano.api.export.R.drawable.webview_title_bar_close_pressed;
        public static final int webview_title_bar_more_normal = com.fenrano.api.export.R.drawable.webview_title_bar_more_normal;
        public static final int webview_title_bar_more_pressed = com.fenrano.api.export.R.drawable.webview_title_bar_more_pressed;
        public static final int webview_common_title_bar_btn_close_selector = com.fenrano.api.export.R.drawable.webview_common_title_bar_btn_close_selector;
        public static final int webview_common_title_bar_btn_more_selector = com.fenrano.api.export.R.drawable.webview_common_title_bar_btn_more_selector;
        public static final int container_icon_close_normal = com.fenrano.api.export.R.drawable.container_icon_close_normal;
        public static final int container_icon_close_press = com.fenrano.api.export.R.drawable.container_icon_close_press;
        public static final int common_title_bar_btn_back_selector = com.fenrano.api.export.R.drawable.common_title_bar_btn_back_selector;
        public static final int common_title_bar_ic_back_normal = com.fenrano.api.export.R.drawable.common_title_bar_ic_back_normal;
        public static final int common_title_bar_ic_back_pressed = com.fenrano.api.export.R.drawable.common_title_bar_ic_back_pressed;
        public static final int common_press_dark_alpha_4_selector = com.fenrano.api.export.R.drawable.common_press_dark_alpha_4_selector;
        public static final int common_popup_press_txt_color_selector = com.fenrano.api.export.R.drawable.common_popup_press_txt_color_selector;
        public static final int common_popup_press_txt_cancel_color_selector = com.fenrano.api.export.R.drawable.common_popup_press_txt_cancel_color_selector;
        public static final int common_popup_press_txt_confirm_color_selector = com.fenrano.api.export.R.drawable.common_popup_press_txt_confirm_color_selector;
    }

    public static final class id {

        public static final int minute_picker = com.fenrano.api.export.R.id.minute_picker;

        public static final int parent = com.fenrano.api.export.R.id.parent;

        public static final int percent = com.fenrano.api.export.R.id.percent;

        public static final int picker = com.fenrano.api.export.R.id.picker;

        public static final int picker_result = com.fenrano.api.export.R.id.picker_result;

        public static final int prefix_tv = com.fenrano.api.export.R.id.prefix_tv;

        public static final int progress_bar = com.fenrano.api.export.R.id.progress_bar;

        public static final int progress_circular = com.fenrano.api.export.R.id.progress_circular;

        public static final int progress_horizontal = com.fenrano.api.export.R.id.progress_horizontal;

        public static final int radio = com.fenrano.api.export.R.id.radio;

        public static final int right = com.fenrano.api.export.R.id.right;

        public static final int right_btn = com.fenrano.api.export.R.id.right_btn;

        public static final int right_icon = com.fenrano.api.export.R.id.right_icon;

        public static final int right_side = com.fenrano.api.export.R.id.right_side;

        public static final int route_chooser_fees_bubble_tv = com.fenrano.api.export.R.id.route_chooser_fees_bubble_tv;

        public static final int route_reason = com.fenrano.api.export.R.id.route_reason;

        public static final int rl_basic_list = com.fenrano.api.export.R.id.rl_basic_list;

        public static final int rl_basic_list_bottom_dialog = com.fenrano.api.export.R.id.rl_basic_list_bottom_dialog;

        public static final int rl_basic_list_loading = com.fenrano.api.export.R.id.rl_basic_list_loading;

        public static final int rl_container = com.fenrano.api.export.R.id.rl_container;

        public static final int rl_loading_container = com.fenrano.api.export.R.id.rl_loading_container;

        public static final int rl_loading_toast = com.fenrano.api.export.R.id.rl_loading_toast;

        public static final int rl_root = com.fenrano.api.export.R.id.rl_root;

        public static final int rl_text = com.fenrano.api.export.R.id.rl_text;

        public static final int rl_tips = com.fenrano.api.export.R.id.rl_tips;

        public static final int road_name = com.fenrano.api.export.R.id.road_name;

        public static final int screen = com.fenrano.api.export.R.id.screen;

        public static final int second = com.fenrano.api.export.R.id.second;

        public static final int select_dialog_listview = com.fenrano.api.export.R.id.select_dialog_listview;

        public static final int shortcut = com.fenrano.api.export.R.id.shortcut;

        public static final int showCustom = com.fenrano.api.export.R.id.showCustom;

        public static final int showHome = com.fenrano.api.export.R.id.showHome;

        public static final int showTitle = com.fenrano.api.export.R.id.showTitle;

        public static final int simple_picker = com.fenrano.api.export.R.id.simple_picker;

        public static final int spacer = com.fenrano.api.export.R.id.spacer;

        public static final int split_action_bar = com.fenrano.api.export.R.id.split_action_bar;

        public static final int spread = com.fenrano.api.export.R.id.spread;

        public static final int spread_inside = com.fenrano.api.export.R.id.spread_inside;

        public static final int src_atop = com.fenrano.api.export.R.id.src_atop;

        public static final int src_in = com.fenrano.api.export.R.id.src_in;

        public static final int src_over = com.fenrano.api.export.R.id.src_over;

        public static final int standard = com.fenrano.api.export.R.id.standard;

        public static final int start = com.fenrano.api.export.R.id.start;

        public static final int status_bar_latest_event_content = com.fenrano.api.export.R.id.status_bar_latest_event_content;

        public static final int sub_view = com.fenrano.api.export.R.id.sub_view;

        public static final int submenuarrow = com.fenrano.api.export.R.id.submenuarrow;

        public static final int submit_area = com.fenrano.api.export.R.id.submit_area;

        public static final int suffix_tv = com.fenrano.api.export.R.id.suffix_tv;

        public static final int tabMode = com.fenrano.api.export.R.id.tabMode;

        public static final int tag_accessibility_actions = com.fenrano.api.export.R.id.tag_accessibility_actions;

        public static final int tag_accessibility_clickable_spans = com.fenrano.api.export.R.id.tag_accessibility_clickable_spans;

        public static final int tag_accessibility_heading = com.fenrano.api.export.R.id.tag_accessibility_heading;

        public static final int tag_accessibility_pane_title = com.fenrano.api.export.R.id.tag_accessibility_pane_title;

        public static final int tag_screen_reader_focusable = com.fenrano.api.export.R.id.tag_screen_reader_focusable;

        public static final int tag_transition_group = com.fenrano.api.export.R.id.tag_transition_group;

        public static final int tag_unhandled_key_event_manager = com.fenrano.api.export.R.id.tag_unhandled_key_event_manager;

        public static final int tag_unhandled_key_listeners = com.fenrano.api.export.R.id.tag_unhandled_key_listeners;

        public static final int text = com.fenrano.api.export.R.id.text;

        public static final int text2 = com.fenrano.api.export.R.id.text2;

        public static final int textSpacerNoButtons = com.fenrano.api.export.R.id.textSpacerNoButtons;

        public static final int textSpacerNoTitle = com.fenrano.api.export.R.id.textSpacerNoTitle;

        public static final int text_checkbox_hint = com.fenrano.api.export.R.id.text_checkbox_hint;

        public static final int text_link_hint = com.fenrano.api.export.R.id.text_link_hint;

        public static final int text_message = com.fenrano.api.export.R.id.text_message;

        public static final int text_title = com.fenrano.api.export.R.id.text_title;

        public static final int third = com.fenrano.api.export.R.id.third;

        public static final int time = com.fenrano.api.export.R.id.time;

        public static final int time_picker = com.fenrano.api.export.R.id.time_picker;

        public static final int time_picker_bottom = com.fenrano.api.export.R.id.time_picker_bottom;

        public static final int time_picker_top = com.fenrano.api.export.R.id.time_picker_top;

        public static final int tips_count_down = com.fenrano.api.export.R.id.tips_count_down;

        public static final int title = com.fenrano.api.export.R.id.title;

        public static final int titleDividerNoCustom = com.fenrano.api.export.R.id.titleDividerNoCustom;

        public static final int title_bar = com.fenrano.api.export.R.id.title_bar;

        public static final int title_bar2 = com.fenrano.api.export.R.id.title_bar2;

        public static final int title_bar_layout_above = com.fenrano.api.export.R.id.title_bar_layout_above;

        public static final int title_template = com.fenrano.api.export.R.id.title_template;

        public static final int top = com.fenrano.api.export.R.id.top;

        public static final int topPanel = com.fenrano.api.export.R.id.topPanel;

        public static final int top_layout = com.fenrano.api.export.R.id.top_layout;

        public static final int tv_basic_list_confirm = com.fenrano.api.export.R.id.tv_basic_list_confirm;

        public static final int tv_basic_list_continue_wait = com.fenrano.api.export.R.id.tv_basic_list_continue_wait;

        public static final int tv_cancel = com.fenrano.api.export.R.id.tv_cancel;

        public static final int tv_confirm = com.fenrano.api.export.R.id.tv_confirm;

        public static final int tv_confirm2 = com.fenrano.api.export.R.id.tv_confirm2;

        public static final int tv_content = com.fenrano.api.export.R.id.tv_content;

        public static final int tv_dialog_confirm = com.fenrano.api.export.R.id.tv_dialog_confirm;

        public static final int tv_dialog_subtitle = com.fenrano.api.export.R.id.tv_dialog_subtitle;

        public static final int tv_dialog_title = com.fenrano.api.export.R.id.tv_dialog_title;

        public static final int tv_dialog_title_2 = com.fenrano.api.export.R.id.tv_dialog_title_2;

        public static final int tv_message = com.fenrano.api.export.R.id.tv_message;

        public static final int tv_min_content = com.fenrano.api.export.R.id.tv_min_content;

        public static final int tv_msg = com.fenrano.api.export.R.id.tv_msg;

        public static final int tv_tip = com.fenrano.api.export.R.id.tv_tip;

        public static final int tv_tips = com.fenrano.api.export.R.id.tv_tips;

        public static final int tv_tips_content_1_line = com.fenrano.api.export.R.id.tv_tips_content_1_line;

        public static final int tv_tips_content_2_line = com.fenrano.api.export.R.id.tv_tips_content_2_line;

        public static final int tv_tips_content_container = com.fenrano.api.export.R.id.tv_tips_content_container;

        public static final int tv_tips_content_more_line = com.fenrano.api.export.R.id.tv_tips_content_more_line;

        public static final int tv_title = com.fenrano.api.export.R.id.tv_title;

        public static final int txtViewContent = com.fenrano.api.export.R.id.txtViewContent;

        public static final int txtViewOnlyContent = com.fenrano.api.export.R.id.txtViewOnlyContent;

        public static final int txtViewTitle = com.fenrano.api.export.R.id.txtViewTitle;

        public static final int unchecked = com.fenrano.api.export.R.id.unchecked;

        public static final int uniform = com.fenrano.api.export.R.id.uniform;

        public static final int up = com.fenrano.api.export.R.id.up;

        public static final int useLogo = com.fenrano.api.export.R.id.useLogo;

        public static final int view_dialog_line = com.fenrano.api.export.R.id.view_dialog_line;

        public static final int view_line_down = com.fenrano.api.export.R.id.view_line_down;

        public static final int view_line_up = com.fenrano.api.export.R.id.view_line_up;

        public static final int wheel_first = com.fenrano.api.export.R.id.wheel_first;

        public static final int wheel_second = com.fenrano.api.export.R.id.wheel_second;

        public static final int wheel_simple = com.fenrano.api.export.R.id.wheel_simple;

        public static final int wheel_third = com.fenrano.api.export.R.id.wheel_third;

        public static final int withText = com.fenrano.api.export.R.id.withText;

        public static final int wrap = com.fenrano.api.export.R.id.wrap;

        public static final int none = com.fenrano.api.export.R.id.none;

        public static final int off = com.fenrano.api.export.R.id.off;

        public static final int on = com.fenrano.api.export.R.id.on;

        public static final int wrap_content = com.fenrano.api.export.R.id.wrap_content;

        public static final int notification_background = com.fenrano.api.export.R.id.notification_background;

        public static final int notification_main_column = com.fenrano.api.export.R.id.notification_main_column;

        public static final int notification_main_column_container = com.fenrano.api.export.R.id.notification_main_column_container;

        public static final int normal = com.fenrano.api.export.R.id.normal;

        public static final int reasonTextView = com.fenrano.api.export.R.id.reasonTextView;

        public static final int reasonLinear1 = com.fenrano.api.export.R.id.reasonLinear1;

        public static final int reasonLinear2 = com.fenrano.api.export.R.id.reasonLinear2;

        public static final int rightTop = com.fenrano.api.export.R.id.rightTop;

        public static final int scrollView = com.fenrano.api.export.R.id.scrollView;

        public static final int scrollIndicatorDown = com.fenrano.api.export.R.id.scrollIndicatorDown;

        public static final int scrollIndicatorUp = com.fenrano.api.export.R.id.scrollIndicatorUp;

        public static final int middle = com.fenrano.api.export.R.id.middle;

        public static final int pass = com.fenrano.api.export.R.id.pass;

        public static final int never = com.fenrano.api.export.R.id.never;

        public static final int packed = com.fenrano.api.export.R.id.packed;

        public static final int search_go_btn = com.fenrano.api.export.R.id.search_go_btn;

        public static final int search_edit_frame = com.fenrano.api.export.R.id.search_edit_frame;

        public static final int search_bar = com.fenrano.api.export.R.id.search_bar;

        public static final int search_mag_icon = com.fenrano.api.export.R.id.search_mag_icon;

        public static final int search_plate = com.fenrano.api.export.R.id.search_plate;

        public static final int search_button = com.fenrano.api.export.R.id.search_button;

        public static final int search_badge = com.fenrano.api.export.R.id.search_badge;

        public static final int search_close_btn = com.fenrano.api.export.R.id.search_close_btn;

        public static final int search_src_text = com.fenrano.api.export.R.id.search_src_text;

        public static final int search_voice_btn = com.fenrano.api.export.R.id.search_voice_btn;

        public static final int multiply = com.fenrano.api.export.R.id.multiply;

        public static final int parentPanel = com.fenrano.api.export.R.id.parentPanel;

        public static final int yes = com.fenrano.api.export.R.id.yes;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = com.fenrano.api.export.R.dimen.activity_horizontal_margin;
        public static final int activity_vertical_margin = com.fenrano.api.export.R.dimen.activity_vertical_margin;
        public static final int common_title_bar_height = com.fenrano.api.export.R.dimen.common_title_bar_height;
        public static final int common_title_bar_button_size = com.fenrano.api.export.R.dimen.common_title_bar_button_size;
        public static final int common_title_bar_icon_size = com.fenrano.api.export.R.dimen.common_title_bar_icon_size;
        public static final int alpha_index_text_size = com.fenrano.api.export.R.dimen.alpha_index_text_size;
        public static final int bts_common_btn_radius = com.fenrano.api.export.R.dimen.bts_common_btn_radius;
        public static final int bts_common_btn_line_width = com.fenrano.api.export.R.dimen.bts_common_btn_line_width;
        public static final int bts_font_size_small = com.fenrano.api.export.R.dimen.bts_font_size_small;
        public static final int bts_font_size_medium = com.fenrano.api.export.R.dimen.bts_font_size_medium;
        public static final int bts_font_size_large = com.fenrano.api.export.R.dimen.bts_font_size_large;
        public static final int bts_font_size_x_large = com.fenrano.api.export.R.dimen.bts_font_size_x_large;
        public static final int bts_font_size_xx_large = com.fenrano.api.export.R.dimen.bts_font_size_xx_large;
        public static final int bts_font_size_xxx_large = com.fenrano.api.export.R.dimen.bts_font_size_xxx_large;
        public static final int bts_font_size_xxxx_large = com.fenrano.api.export.R.dimen.bts_font_size_xxxx_large;
        public static final int bts_font_size_xxxxx_large = com.fenrano.api.export.R.dimen.bts_font_size_xxxxx_large;
        public static final int bts_font_size_xxx_x_large = com.fenrano.api.export.R.dimen.bts_font_size_xxx_x_large;
        public static final int bts_font_size_xxxx_x_large = com.fenrano.api.export.R.dimen.bts_font_size_xxxx_x_large;
        public static final int common_redpoint_width = com.fenrano.api.export.R.dimen.common_redpoint_width;
        public static final int common_redpoint_height = com.fenrano.api.export.R.dimen.common_redpoint_height;
        public static final int common_redpoint_margin = com.fenrano.api.export.R.dimen.common_redpoint_margin;
        public static final int common_dialog_radius = com.fenrano.api.export.R.dimen.common_dialog_radius;
        public static final int common_dialog_root_layout_width = com.fenrano.api.export.R.dimen.common_dialog_root_layout_width;
        public static final int common_dialog_root_layout_height = com.fenrano.api.export.R.dimen.common_dialog_root_layout_height;
        public static final int common_dialog_icon_close = com.fenrano.api.export.R.dimen.common_dialog_icon_close;
        public static final int common_dialog_icon_img_wdith = com.fenrano.api.export.R.dimen.common_dialog_icon_img_wdith;
        public static final int common_dialog_icon_img_height = com.fenrano.api.export.R.dimen.common_dialog_icon_img_height;
        public static final int common_dialog_icon_img_margin_top = com.fenrano.api.export.R.dimen.common_dialog_icon_img_margin_top;
        public static final int common_dialog_title_txtview_margin_top = com.fenrano.api.export.R.dimen.common_dialog_title_txtview_margin_top;
        public static final int common_dialog_content_txtview_margin_top = com.fenrano.api.export.R.dimen.common_dialog_content_txtview_margin_top;
        public static final int common_dialog_content_only_txtview_margin_top = com.fenrano.api.export.R.dimen.common_dialog_content_only_txtview_margin_top;
        public static final int common_dialog_body_margin = com.fenrano.api.export.R.dimen.common_dialog_body_margin;
        public static final int common_dialog_cancel_btn_wdith = com.fenrano.api.export.R.dimen.common_dialog_cancel_btn_wdith;
        public static final int common_dialog_cancel_btn_height = com.fenrano.api.export.R.dimen.common_dialog_cancel_btn_height;
        public static final int common_dialog_reject_btn_height = com.fenrano.api.export.R.dimen.common_dialog_reject_btn_height;
        public static final int common_dialog_comment_btn_height = com.fenrano.api.export.R.dimen.common_dialog_comment_btn_height;
        public static final int common_dialog_nexttime_comment_btn_height = com.fenrano.api.export.R.dimen.common_dialog_nexttime_comment_btn_height;
        public static final int common_dialog_onlysubmit_btn_wdith = com.fenrano.api.export.R.dimen.common_dialog_onlysubmit_btn_wdith;
        public static final int common_dialog_onlysubmit_btn_height = com.fenrano.api.export.R.dimen.common_dialog_onlysubmit_btn_height;
        public static final int common_dialog_submit_btn_wdith = com.fenrano.api.export.R.dimen.common_dialog_submit_btn_wdith;
        public static final int common_dialog_submit_btn_height = com.fenrano.api.export.R.dimen.common_dialog_submit_btn_height;
        public static final int common_dialog_spilt_line = com.fenrano.api.export.R.dimen.common_dialog_spilt_line;
        public static final int common_dialog_btn_margin_24 = com.fenrano.api.export.R.dimen.common_dialog_btn_margin_24;
        public static final int common_dialog_btn_margin_60 = com.fenrano.api.export.R.dimen.common_dialog_btn_margin_60;
        public static final int bts_login_font_size_small = com.fenrano.api.export.R.dimen.bts_login_font_size_small;
        public static final int bts_bottom_layout_share_txt_margin_top = com.fenrano.api.export.R.dimen.bts_bottom_layout_share_txt_margin_top;
        public static final int bts_bottom_layout_share_img_width = com.fenrano.api.export.R.dimen.bts_bottom_layout_share_img_width;
        public static final int bts_bottom_share_btn_margin = com.fenrano.api.export.R.dimen.bts_bottom_share_btn_margin;
        public static final int alert_dialog_common_margin = com.fenrano.api.export.R.dimen.alert_dialog_common_margin;
        public static final int alert_dialog_icon_top_margin = com.fenrano.api.export.R.dimen.alert_dialog_icon_top_margin;
        public static final int alert_dialog_title_bottom_margin = com.fenrano.api.export.R.dimen.alert_dialog_title_bottom_margin;
        public static final int alert_dialog_content_bottom_margin = com.fenrano.api.export.R.dimen.alert_dialog_content_bottom_margin;
        public static final int alert_dialog_icon_bottom_margin = com.fenrano.api.export.R.dimen.alert_dialog_icon_bottom_margin;
        public static final int alert_dialog_btn_margin = com.fenrano.api.export.R.dimen.alert_dialog_btn_margin;
        public static final int alert_dialog_btn_width = com.fenrano.api.export.R.dimen.alert_dialog_btn_width;
        public static final int alert_dialog_btn_height = com.fenrano.api.export.R.dimen.alert_dialog_btn_height;
        public static final int alert_dialog_checkbox_size = com.fenrano.api.export.R.dimen.alert_dialog_checkbox_size;
        public static final int alert_dialog_checkbox_margin_left = com.fenrano.api.export.R.dimen.alert_dialog_checkbox_margin_left;
        public static final int alert_dialog_icon_size_normal = com.fenrano.api.export.R.dimen.alert_dialog_icon_size_normal;
    }
}

/*
 * Declares a final class of public static final int fields, each a named constant with nothing
 * computed, read or changed at run time. The values rise strictly from the top of the list to the
 * bottom, from 2130903041 to 2130903661, with holes between some neighbours, and no two fields
 * share a value. Every field is a compile-time constant, so javac copies its value into each class
 * that reads it, and an edit here reaches those callers only after they are recompiled.
 */
package d.b;

/**
 * There are no methods or instance fields, so the class is used only through its static fields;
 * for example, a.theme gives the int 2130903610 directly.
 */
public final class a {
  /**
   * The smallest value here. It opens a run of 34 consecutive values that ends at
   * activityChooserViewStyle with 2130903074; 2130903040, one below it, belongs to no field.
   */
  public static final int actionBarDivider = 2130903041;

  public static final int actionBarItemBackground = 2130903042;

  public static final int actionBarPopupTheme = 2130903043;

  public static final int actionBarSize = 2130903044;

  public static final int actionBarSplitStyle = 2130903045;

  public static final int actionBarStyle = 2130903046;

  public static final int actionBarTabBarStyle = 2130903047;

  public static final int actionBarTabStyle = 2130903048;

  public static final int actionBarTabTextStyle = 2130903049;

  public static final int actionBarTheme = 2130903050;

  public static final int actionBarWidgetTheme = 2130903051;

  public static final int actionButtonStyle = 2130903052;

  public static final int actionDropDownStyle = 2130903053;

  public static final int actionLayout = 2130903054;

  public static final int actionMenuTextAppearance = 2130903055;

  public static final int actionMenuTextColor = 2130903056;

  public static final int actionModeBackground = 2130903057;

  public static final int actionModeCloseButtonStyle = 2130903058;

  public static final int actionModeCloseDrawable = 2130903059;

  public static final int actionModeCopyDrawable = 2130903060;

  public static final int actionModeCutDrawable = 2130903061;

  public static final int actionModeFindDrawable = 2130903062;

  public static final int actionModePasteDrawable = 2130903063;

  public static final int actionModePopupWindowStyle = 2130903064;

  public static final int actionModeSelectAllDrawable = 2130903065;

  public static final int actionModeShareDrawable = 2130903066;

  public static final int actionModeSplitBackground = 2130903067;

  public static final int actionModeStyle = 2130903068;

  public static final int actionModeWebSearchDrawable = 2130903069;

  public static final int actionOverflowButtonStyle = 2130903070;

  public static final int actionOverflowMenuStyle = 2130903071;

  public static final int actionProviderClass = 2130903072;

  public static final int actionViewClass = 2130903073;

  public static final int activityChooserViewStyle = 2130903074;

  /**
   * The value jumps from 2130903074 on the field above to 2130903077, so 2130903075 and 2130903076
   * belong to no field here. Code that maps a number back to a name has to allow for such holes.
   */
  public static final int alertDialogButtonGroupStyle = 2130903077;

  public static final int alertDialogCenterButtons = 2130903078;

  public static final int alertDialogStyle = 2130903079;

  public static final int alertDialogTheme = 2130903080;

  public static final int allowStacking = 2130903081;

  /**
   * Short names such as alpha, color, font and title are plain constants like the rest. Each is a
   * constant expression, so it can serve as a case label in a switch over an int.
   */
  public static final int alpha = 2130903082;

  public static final int alphabeticModifiers = 2130903083;

  /**
   * alphabeticModifiers above holds 2130903083 and this field 2130903091, leaving the seven values
   * 2130903084 through 2130903090 unused here.
   */
  public static final int arrowHeadLength = 2130903091;

  public static final int arrowShaftLength = 2130903092;

  public static final int autoCompleteTextViewStyle = 2130903093;

  public static final int autoSizeMaxTextSize = 2130903094;

  public static final int autoSizeMinTextSize = 2130903095;

  public static final int autoSizePresetSizes = 2130903096;

  public static final int autoSizeStepGranularity = 2130903097;

  public static final int autoSizeTextType = 2130903098;

  /**
   * background is 2130903100. After autoSizeTextType at 2130903098, the value 2130903099 is
   * skipped, so fields with neighbouring names do not always get adjacent values.
   */
  public static final int background = 2130903100;

  public static final int backgroundSplit = 2130903101;

  public static final int backgroundStacked = 2130903102;

  public static final int backgroundTint = 2130903103;

  public static final int backgroundTintMode = 2130903104;

  public static final int barLength = 2130903105;

  /**
   * barLength holds 2130903105 and this field 2130903116, so the ten values 2130903106 to
   * 2130903115 belong to no field here.
   */
  public static final int borderlessButtonStyle = 2130903116;

  public static final int buttonBarButtonStyle = 2130903131;

  public static final int buttonBarNegativeButtonStyle = 2130903132;

  public static final int buttonBarNeutralButtonStyle = 2130903133;

  public static final int buttonBarPositiveButtonStyle = 2130903134;

  public static final int buttonBarStyle = 2130903135;

  /**
   * buttonCompat through buttonTintMode take the eight consecutive values 2130903136 to
   * 2130903143.
   */
  public static final int buttonCompat = 2130903136;

  public static final int buttonGravity = 2130903137;

  public static final int buttonIconDimen = 2130903138;

  public static final int buttonPanelSideLayout = 2130903139;

  public static final int buttonStyle = 2130903140;

  public static final int buttonStyleSmall = 2130903141;

  public static final int buttonTint = 2130903142;

  public static final int buttonTintMode = 2130903143;

  public static final int checkboxStyle = 2130903154;

  public static final int checkedTextViewStyle = 2130903159;

  /**
   * closeIcon at 2130903179 is 20 above checkedTextViewStyle at 2130903159, and closeItemLayout
   * jumps another 7 to 2130903186, so holes can follow one after another.
   */
  public static final int closeIcon = 2130903179;

  public static final int closeItemLayout = 2130903186;

  public static final int collapseContentDescription = 2130903187;

  public static final int collapseIcon = 2130903188;

  public static final int color = 2130903191;

  public static final int colorAccent = 2130903192;

  public static final int colorBackgroundFloating = 2130903193;

  public static final int colorButtonNormal = 2130903194;

  public static final int colorControlActivated = 2130903195;

  public static final int colorControlHighlight = 2130903196;

  public static final int colorControlNormal = 2130903197;

  public static final int colorError = 2130903198;

  public static final int colorPrimary = 2130903199;

  public static final int colorPrimaryDark = 2130903200;

  public static final int colorSwitchThumbNormal = 2130903202;

  public static final int commitIcon = 2130903203;

  public static final int contentDescription = 2130903207;

  public static final int contentInsetEnd = 2130903208;

  public static final int contentInsetEndWithActions = 2130903209;

  public static final int contentInsetLeft = 2130903210;

  public static final int contentInsetRight = 2130903211;

  public static final int contentInsetStart = 2130903212;

  public static final int contentInsetStartWithNavigation = 2130903213;

  public static final int controlBackground = 2130903220;

  public static final int customNavigationLayout = 2130903228;

  public static final int defaultQueryHint = 2130903232;

  /**
   * From here down to elevation, each field adds exactly one, running from 2130903235 to
   * 2130903258 across twenty-four fields.
   */
  public static final int dialogCornerRadius = 2130903235;

  public static final int dialogPreferredPadding = 2130903236;

  public static final int dialogTheme = 2130903237;

  public static final int displayOptions = 2130903238;

  public static final int divider = 2130903239;

  public static final int dividerHorizontal = 2130903240;

  public static final int dividerPadding = 2130903241;

  public static final int dividerVertical = 2130903242;

  public static final int drawableBottomCompat = 2130903243;

  public static final int drawableEndCompat = 2130903244;

  public static final int drawableLeftCompat = 2130903245;

  public static final int drawableRightCompat = 2130903246;

  public static final int drawableSize = 2130903247;

  public static final int drawableStartCompat = 2130903248;

  public static final int drawableTint = 2130903249;

  public static final int drawableTintMode = 2130903250;

  public static final int drawableTopCompat = 2130903251;

  public static final int drawerArrowStyle = 2130903252;

  public static final int dropDownListViewStyle = 2130903253;

  public static final int dropdownListPreferredItemHeight = 2130903254;

  public static final int editTextBackground = 2130903255;

  public static final int editTextColor = 2130903256;

  public static final int editTextStyle = 2130903257;

  public static final int elevation = 2130903258;

  public static final int expandActivityOverflowButtonDrawable = 2130903266;

  /**
   * expandActivityOverflowButtonDrawable holds 2130903266, so the 21 values 2130903267 to
   * 2130903287 come before this field's 2130903288.
   */
  public static final int firstBaselineToTopHeight = 2130903288;

  public static final int font = 2130903290;

  public static final int fontFamily = 2130903291;

  public static final int fontProviderAuthority = 2130903292;

  public static final int fontProviderCerts = 2130903293;

  public static final int fontProviderFetchStrategy = 2130903294;

  public static final int fontProviderFetchTimeout = 2130903295;

  public static final int fontProviderPackage = 2130903296;

  public static final int fontProviderQuery = 2130903297;

  public static final int fontStyle = 2130903298;

  public static final int fontVariationSettings = 2130903299;

  public static final int fontWeight = 2130903300;

  public static final int gapBetweenBars = 2130903302;

  public static final int goIcon = 2130903303;

  /**
   * height at 2130903306 follows goIcon at 2130903303, leaving 2130903304 and 2130903305 with no
   * field.
   */
  public static final int height = 2130903306;

  public static final int hideOnContentScroll = 2130903311;

  public static final int homeAsUpIndicator = 2130903318;

  public static final int homeLayout = 2130903319;

  public static final int icon = 2130903321;

  public static final int iconTint = 2130903328;

  public static final int iconTintMode = 2130903329;

  public static final int iconifiedByDefault = 2130903330;

  public static final int imageButtonStyle = 2130903331;

  public static final int indeterminateProgressStyle = 2130903332;

  public static final int initialActivityCount = 2130903333;

  public static final int isLightTheme = 2130903336;

  public static final int itemPadding = 2130903343;

  public static final int lastBaselineToBottomHeight = 2130903352;

  public static final int layout = 2130903354;

  /**
   * The widest hole in the class is just above: layout holds 2130903354 and lineHeight 2130903417,
   * so the 62 values 2130903355 through 2130903416 belong to no field.
   */
  public static final int lineHeight = 2130903417;

  public static final int listChoiceBackgroundIndicator = 2130903419;

  public static final int listChoiceIndicatorMultipleAnimated = 2130903420;

  public static final int listChoiceIndicatorSingleAnimated = 2130903421;

  public static final int listDividerAlertDialog = 2130903422;

  public static final int listItemLayout = 2130903423;

  public static final int listLayout = 2130903424;

  public static final int listMenuViewStyle = 2130903425;

  public static final int listPopupWindowStyle = 2130903426;

  public static final int listPreferredItemHeight = 2130903427;

  public static final int listPreferredItemHeightLarge = 2130903428;

  public static final int listPreferredItemHeightSmall = 2130903429;

  public static final int listPreferredItemPaddingEnd = 2130903430;

  public static final int listPreferredItemPaddingLeft = 2130903431;

  public static final int listPreferredItemPaddingRight = 2130903432;

  public static final int listPreferredItemPaddingStart = 2130903433;

  /**
   * logo and logoDescription take 2130903434 and 2130903435. They close the seventeen-value run
   * that begins at listChoiceBackgroundIndicator with 2130903419.
   */
  public static final int logo = 2130903434;

  public static final int logoDescription = 2130903435;

  public static final int maxButtonHeight = 2130903440;

  public static final int measureWithLargestChild = 2130903442;

  public static final int menu = 2130903443;

  public static final int multiChoiceItemLayout = 2130903445;

  public static final int navigationContentDescription = 2130903447;

  public static final int navigationIcon = 2130903448;

  public static final int navigationMode = 2130903449;

  public static final int numericModifiers = 2130903452;

  public static final int overlapAnchor = 2130903453;

  public static final int paddingBottomNoButtons = 2130903454;

  public static final int paddingEnd = 2130903455;

  public static final int paddingStart = 2130903456;

  public static final int paddingTopNoTitle = 2130903457;

  public static final int panelBackground = 2130903458;

  public static final int panelMenuListTheme = 2130903459;

  public static final int panelMenuListWidth = 2130903460;

  public static final int popupMenuStyle = 2130903473;

  public static final int popupTheme = 2130903474;

  public static final int popupWindowStyle = 2130903475;

  public static final int preserveIconSpacing = 2130903476;

  public static final int progressBarPadding = 2130903479;

  public static final int progressBarStyle = 2130903480;

  public static final int queryBackground = 2130903481;

  public static final int queryHint = 2130903482;

  public static final int radioButtonStyle = 2130903483;

  public static final int ratingBarStyle = 2130903484;

  public static final int ratingBarStyleIndicator = 2130903485;

  public static final int ratingBarStyleSmall = 2130903486;

  /**
   * searchHintIcon at 2130903503 follows ratingBarStyleSmall at 2130903486, leaving the sixteen
   * values 2130903487 to 2130903502 unused here.
   */
  public static final int searchHintIcon = 2130903503;

  public static final int searchIcon = 2130903504;

  public static final int searchViewStyle = 2130903505;

  public static final int seekBarStyle = 2130903506;

  public static final int selectableItemBackground = 2130903507;

  public static final int selectableItemBackgroundBorderless = 2130903508;

  public static final int showAsAction = 2130903509;

  public static final int showDividers = 2130903510;

  public static final int showText = 2130903513;

  public static final int showTitle = 2130903514;

  public static final int singleChoiceItemLayout = 2130903519;

  public static final int spinBars = 2130903525;

  public static final int spinnerDropDownItemStyle = 2130903526;

  public static final int spinnerStyle = 2130903527;

  public static final int splitTrack = 2130903531;

  public static final int srcCompat = 2130903532;

  /**
   * This is the only field name with underscores. It is still just a Java identifier, and its
   * value 2130903535 keeps the same rising order as the rest.
   */
  public static final int state_above_anchor = 2130903535;

  public static final int subMenuArrow = 2130903544;

  public static final int submitBackground = 2130903545;

  public static final int subtitle = 2130903546;

  public static final int subtitleTextAppearance = 2130903547;

  public static final int subtitleTextColor = 2130903548;

  public static final int subtitleTextStyle = 2130903549;

  public static final int suggestionRowLayout = 2130903550;

  public static final int switchMinWidth = 2130903552;

  public static final int switchPadding = 2130903553;

  public static final int switchStyle = 2130903554;

  public static final int switchTextAppearance = 2130903555;

  /**
   * textAllCaps at 2130903582 sits 27 above switchTextAppearance at 2130903555, which leaves the
   * second-widest hole in the list.
   */
  public static final int textAllCaps = 2130903582;

  public static final int textAppearanceLargePopupMenu = 2130903593;

  public static final int textAppearanceListItem = 2130903594;

  public static final int textAppearanceListItemSecondary = 2130903595;

  public static final int textAppearanceListItemSmall = 2130903596;

  public static final int textAppearancePopupMenuHeader = 2130903598;

  public static final int textAppearanceSearchResultSubtitle = 2130903599;

  public static final int textAppearanceSearchResultTitle = 2130903600;

  public static final int textAppearanceSmallPopupMenu = 2130903601;

  public static final int textColorAlertDialogListItem = 2130903604;

  public static final int textColorSearchUrl = 2130903605;

  public static final int textLocale = 2130903608;

  public static final int theme = 2130903610;

  public static final int thickness = 2130903611;

  public static final int thumbTextPadding = 2130903613;

  public static final int thumbTint = 2130903614;

  public static final int thumbTintMode = 2130903615;

  public static final int tickMark = 2130903616;

  public static final int tickMarkTint = 2130903617;

  public static final int tickMarkTintMode = 2130903618;

  /**
   * tint, tintMode and title take 2130903620, 2130903621 and 2130903622. The value 2130903619 is
   * skipped after tickMarkTintMode at 2130903618.
   */
  public static final int tint = 2130903620;

  public static final int tintMode = 2130903621;

  public static final int title = 2130903622;

  public static final int titleMargin = 2130903624;

  public static final int titleMarginBottom = 2130903625;

  public static final int titleMarginEnd = 2130903626;

  public static final int titleMarginStart = 2130903627;

  public static final int titleMarginTop = 2130903628;

  public static final int titleMargins = 2130903629;

  public static final int titleTextAppearance = 2130903630;

  public static final int titleTextColor = 2130903631;

  public static final int titleTextStyle = 2130903632;

  public static final int toolbarNavigationButtonStyle = 2130903634;

  public static final int toolbarStyle = 2130903635;

  public static final int tooltipForegroundColor = 2130903636;

  public static final int tooltipFrameBackground = 2130903637;

  public static final int tooltipText = 2130903638;

  public static final int track = 2130903640;

  public static final int trackTint = 2130903641;

  public static final int trackTintMode = 2130903642;

  /**
   * ttcIndex at 2130903643 is followed by six unused values before viewInflaterClass at
   * 2130903650.
   */
  public static final int ttcIndex = 2130903643;

  public static final int viewInflaterClass = 2130903650;

  public static final int voiceIcon = 2130903651;

  /**
   * windowActionBar through windowNoTitle end the list with ten consecutive values, 2130903652 to
   * 2130903661.
   */
  public static final int windowActionBar = 2130903652;

  public static final int windowActionBarOverlay = 2130903653;

  public static final int windowActionModeOverlay = 2130903654;

  public static final int windowFixedHeightMajor = 2130903655;

  public static final int windowFixedHeightMinor = 2130903656;

  public static final int windowFixedWidthMajor = 2130903657;

  public static final int windowFixedWidthMinor = 2130903658;

  public static final int windowMinWidthMajor = 2130903659;

  public static final int windowMinWidthMinor = 2130903660;

  /**
   * The largest value in the class. It sits 16579986 below Integer.MAX_VALUE (2147483647), so
   * every field here fits in a signed int without turning negative.
   */
  public static final int windowNoTitle = 2130903661;
}

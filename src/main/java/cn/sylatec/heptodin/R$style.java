/*
 * Holds the integer resource ids that Android code passes wherever a style or theme is expected,
 * such as Activity.setTheme, view constructors taking a default style, or obtainStyledAttributes.
 * Each constant's name follows the Android convention of turning a dotted style name into an
 * identifier by swapping dots for underscores. The class has no methods, no mutable state and no
 * call order. Callers only read the constants, and the Android resource system resolves each id at
 * run time to the style's attributes.
 */
package cn.sylatec.heptodin;

/**
 * Every field is a static final int set from a literal, so javac inlines the value into each class
 * that reads it. After changing a value here, recompile every user or it keeps the old number. All
 * values share the upper half 0x7f0b and differ only in the low 16 bits, which here run from
 * 0x0000 (Widget) up to 0x006a (AppBaseTheme).
 */
public final class R$style {
    /**
     * Fields are declared in ASCII order of their names, not in order of value. AppBaseTheme comes
     * first alphabetically yet holds the highest low half, 0x006a.
     */
    public static final int AppBaseTheme=0x7f0b006a;
    /**
     * The two dialog title ids, 0x0036 and 0x0037, sit next to each other. A neighbouring number
     * doesn't make a style related, so look styles up by name, never by adding an offset to
     * another id.
     */
    public static final int DialogWindowTitle_Sherlock=0x7f0b0036;
    public static final int DialogWindowTitle_Sherlock_Light=0x7f0b0037;
    /**
     * Names containing a triple underscore are kept exactly as written. Referencing them needs
     * that same spelling.
     */
    public static final int Sherlock___TextAppearance_Small=0x7f0b004a;
    public static final int Sherlock___Theme=0x7f0b004e;
    public static final int Sherlock___Theme_DarkActionBar=0x7f0b0050;
    public static final int Sherlock___Theme_Dialog=0x7f0b0051;
    public static final int Sherlock___Theme_Light=0x7f0b004f;
    /**
     * Sherlock___Widget_ActionBar is 0x0001, one above Widget at 0x0000. The widget group (0x0000
     * to about 0x0035) is numbered apart from its alphabetical place here.
     */
    public static final int Sherlock___Widget_ActionBar=0x7f0b0001;
    public static final int Sherlock___Widget_ActionMode=0x7f0b0016;
    public static final int Sherlock___Widget_ActivityChooserView=0x7f0b001e;
    public static final int Sherlock___Widget_Holo_DropDownItem=0x7f0b0029;
    public static final int Sherlock___Widget_Holo_ListView=0x7f0b0026;
    public static final int Sherlock___Widget_Holo_Spinner=0x7f0b0023;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView=0x7f0b0033;
    /**
     * Because '_' (0x5F) sorts after uppercase letters, TextAppearance_Sherlock_DialogWindowTitle
     * is declared before TextAppearance_Sherlock_Light_DialogWindowTitle. Their values, 0x0048 and
     * 0x0049, happen to follow the same order.
     */
    public static final int TextAppearance_Sherlock_DialogWindowTitle=0x7f0b0048;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle=0x7f0b0049;
    public static final int TextAppearance_Sherlock_Light_Small=0x7f0b004c;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=0x7f0b0043;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=0x7f0b0045;
    public static final int TextAppearance_Sherlock_Small=0x7f0b004b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu=0x7f0b0038;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle=0x7f0b003b;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=0x7f0b003c;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title=0x7f0b0039;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=0x7f0b003a;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle=0x7f0b003f;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=0x7f0b0040;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title=0x7f0b003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=0x7f0b003e;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint=0x7f0b004d;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem=0x7f0b0047;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu=0x7f0b0041;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large=0x7f0b0042;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small=0x7f0b0044;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem=0x7f0b0046;
    /**
     * The TextAppearance_TabPageIndicator id, 0x005b, falls inside the block that also holds
     * Theme_PageIndicatorDefaults (0x0059) and Widget_TabPageIndicator (0x005a).
     */
    public static final int TextAppearance_TabPageIndicator=0x7f0b005b;
    /**
     * The profile text styles are numbered in reverse of their declared order. Userinfo is 0x0068
     * and ActualInfo is 0x0069.
     */
    public static final int TextView_ProfileActualInfo_Style=0x7f0b0069;
    public static final int TextView_ProfileUserinfo_Style=0x7f0b0068;
    /**
     * Theme_ActionBar and its sub-entries (0x005d to 0x0062, plus 0x0065 for NotHomeBtn) are
     * separate ids. Holding one gives no way to reach another.
     */
    public static final int Theme_ActionBar=0x7f0b005d;
    public static final int Theme_ActionBarTabBar=0x7f0b0060;
    public static final int Theme_ActionBarTabStyle=0x7f0b0061;
    public static final int Theme_ActionBarTabText=0x7f0b0062;
    public static final int Theme_ActionBar_MenuTextStyle=0x7f0b005e;
    public static final int Theme_ActionBar_NotHomeBtn=0x7f0b0065;
    public static final int Theme_ActionBar_TitleTextStyle=0x7f0b005f;
    /**
     * Theme_AppTheme (0x0063) and Theme_AppTheme_NotHomeBtn (0x0064) are distinct values. Choosing
     * between them is a choice of constant, not a flag on one id.
     */
    public static final int Theme_AppTheme=0x7f0b0063;
    public static final int Theme_AppTheme_NotHomeBtn=0x7f0b0064;
    public static final int Theme_PageIndicatorDefaults=0x7f0b0059;
    /**
     * The Theme_Sherlock family occupies 0x0052 to 0x0058. Light is 0x0053, Light_DarkActionBar
     * 0x0054, NoActionBar 0x0055 and Light_NoActionBar 0x0056.
     */
    public static final int Theme_Sherlock=0x7f0b0052;
    public static final int Theme_Sherlock_Dialog=0x7f0b0057;
    public static final int Theme_Sherlock_Light=0x7f0b0053;
    public static final int Theme_Sherlock_Light_DarkActionBar=0x7f0b0054;
    public static final int Theme_Sherlock_Light_Dialog=0x7f0b0058;
    public static final int Theme_Sherlock_Light_NoActionBar=0x7f0b0056;
    public static final int Theme_Sherlock_NoActionBar=0x7f0b0055;
    /**
     * Widget holds the smallest value in the class, 0x7f0b0000. Don't read it as an unset or
     * sentinel id.
     */
    public static final int Widget=0x7f0b0000;
    /**
     * Widget_IconPageIndicator (0x005c) is declared here, far from Widget_TabPageIndicator
     * (0x005a) further down, only because the fields are sorted by name.
     */
    public static final int Widget_IconPageIndicator=0x7f0b005c;
    public static final int Widget_Sherlock_ActionBar=0x7f0b0002;
    public static final int Widget_Sherlock_ActionBar_Solid=0x7f0b0003;
    public static final int Widget_Sherlock_ActionBar_TabBar=0x7f0b000a;
    public static final int Widget_Sherlock_ActionBar_TabText=0x7f0b000d;
    public static final int Widget_Sherlock_ActionBar_TabView=0x7f0b0007;
    public static final int Widget_Sherlock_ActionButton=0x7f0b0010;
    public static final int Widget_Sherlock_ActionButton_CloseMode=0x7f0b0012;
    public static final int Widget_Sherlock_ActionButton_Overflow=0x7f0b0014;
    public static final int Widget_Sherlock_ActionMode=0x7f0b0017;
    public static final int Widget_Sherlock_ActivityChooserView=0x7f0b001f;
    public static final int Widget_Sherlock_Button_Small=0x7f0b0021;
    public static final int Widget_Sherlock_DropDownItem_Spinner=0x7f0b002a;
    public static final int Widget_Sherlock_Light_ActionBar=0x7f0b0004;
    public static final int Widget_Sherlock_Light_ActionBar_Solid=0x7f0b0005;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse=0x7f0b0006;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar=0x7f0b000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse=0x7f0b000c;
    public static final int Widget_Sherlock_Light_ActionBar_TabText=0x7f0b000e;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f0b000f;
    public static final int Widget_Sherlock_Light_ActionBar_TabView=0x7f0b0008;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse=0x7f0b0009;
    public static final int Widget_Sherlock_Light_ActionButton=0x7f0b0011;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode=0x7f0b0013;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow=0x7f0b0015;
    public static final int Widget_Sherlock_Light_ActionMode=0x7f0b0018;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse=0x7f0b0019;
    public static final int Widget_Sherlock_Light_ActivityChooserView=0x7f0b0020;
    public static final int Widget_Sherlock_Light_Button_Small=0x7f0b0022;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner=0x7f0b002b;
    public static final int Widget_Sherlock_Light_ListPopupWindow=0x7f0b001b;
    public static final int Widget_Sherlock_Light_ListView_DropDown=0x7f0b0028;
    public static final int Widget_Sherlock_Light_PopupMenu=0x7f0b001d;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode=0x7f0b002d;
    public static final int Widget_Sherlock_Light_ProgressBar=0x7f0b002f;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal=0x7f0b0031;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView=0x7f0b0035;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar=0x7f0b0025;
    public static final int Widget_Sherlock_ListPopupWindow=0x7f0b001a;
    public static final int Widget_Sherlock_ListView_DropDown=0x7f0b0027;
    public static final int Widget_Sherlock_PopupMenu=0x7f0b001c;
    public static final int Widget_Sherlock_PopupWindow_ActionMode=0x7f0b002c;
    public static final int Widget_Sherlock_ProgressBar=0x7f0b002e;
    public static final int Widget_Sherlock_ProgressBar_Horizontal=0x7f0b0030;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView=0x7f0b0034;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar=0x7f0b0024;
    public static final int Widget_Sherlock_TextView_SpinnerItem=0x7f0b0032;
    /**
     * Widget_TabPageIndicator comes after every Widget_Sherlock name because 'T' sorts after 'S'.
     */
    public static final int Widget_TabPageIndicator=0x7f0b005a;
    /**
     * Lowercase names sort after every uppercase one in ASCII, so
     * pull_to_refresh_list_style_custom and tab_bottom close the list.
     */
    public static final int pull_to_refresh_list_style_custom=0x7f0b0066;
    /**
     * tab_bottom is 0x0067, the last declared field but not the largest value. AppBaseTheme's
     * 0x006a is larger.
     */
    public static final int tab_bottom=0x7f0b0067;
}

/*
 * Keeps attribute id lists as public int arrays, each in ascending order. Several lists share
 * entries, so changing one id may mean repeating the change in the others.
 */
package app.preference;

/**
 * Styleable attribute id arrays.
 */
public abstract class StyleableAttrs {
    public static final int[] checkBoxPreferenceAttrs = {
            16843247, 16843248, 16843249, 2130968954, 2130969630, 2130969631};

    /**
     * Twelve ids, none of them appearing in any other list here.
     */
    public static final int[] switchPreferenceAttrs = {
            16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968947, 2130968948,
            2130968949, 2130968953, 2130969392, 2130969453};

    public static final int[] dialogPreferenceAttrs = {
            2130969787};

    /**
     * Its first four ids are exactly preferenceFragmentAttrs, and its last id is the single entry
     * of dialogPreferenceAttrs.
     */
    public static final int[] listPreferenceAttrs = {
            16842930, 16843256, 2130969005, 2130969006, 2130969787};

    public static final int[] preferenceFragmentAttrs = {
            16842930, 16843256, 2130969005, 2130969006};

    /**
     * The longest list, with 36 ids; its fourth id, 16842994, also opens preferenceHeaderAttrs.
     */
    public static final int[] materialThemeAttrs = {
            16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
            16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968667, 2130968669,
            2130968939, 2130968943, 2130968992, 2130968994, 2130969078, 2130969111, 2130969116, 2130969142, 2130969171,
            2130969181, 2130969406, 2130969433, 2130969520, 2130969552, 2130969575, 2130969629, 2130969738, 2130969807};

    public static final int[] preferenceThemeAttrs = {
            16843239, 2130969138, 2130969407};

    public static final int[] seekBarPreferenceAttrs = {
            16843039, 16843040, 2130969332, 2130969336};

    public static final int[] preferenceHeaderAttrs = {
            16842994, 16843062, 2130968623, 2130969342, 2130969517, 2130969559, 2130969783};

    /**
     * Contains every id of checkBoxPreferenceAttrs plus four more, and holds the same ids in the
     * same order as preferenceLayoutAttrs.
     */
    public static final int[] preferenceIconAttrs = {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130968954, 2130969630, 2130969631,
            2130969639, 2130969640};

    public static final int[] preferenceLayoutAttrs = {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130968954, 2130969630, 2130969631,
            2130969639, 2130969640};
}

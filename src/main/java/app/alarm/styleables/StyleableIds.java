/*
 * Holds tables of attribute resource IDs as public static int arrays. The class is abstract, so
 * the class itself is never instantiated. The first twenty-eight tables are literal arrays, and
 * the last two refer to arrays from the generated R.styleable class.
 */
package app.alarm.styleables;

public abstract class StyleableIds {
    /**
     * Within every literal table the IDs run in ascending numeric order, and an entry's position
     * is its index in the table, so inserting or reordering entries shifts every later index.
     */
    public static final int[] attrSet1 = new int[]{16843039, 16843040, 16843840, 2130968645, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968665, 2130968666, 2130968667, 2130969013, 2130969188, 2130969189, 2130969190, 2130969293, 2130969295, 2130969296, 2130969299, 2130969362, 2130969365};
    /**
     * Some IDs recur across tables; for example, 2130969362 and 2130969365 appear in attrSet1,
     * attrSet2, attrSet11, attrSet17 and attrSet27, and 16843039 appears in attrSet1, attrSet2,
     * attrSet24 and attrSet27.
     */
    public static final int[] attrSet2 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968716, 2130968717, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968739, 2130968740, 2130968741, 2130968743, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968929, 2130969024, 2130969037, 2130969041, 2130969345, 2130969362, 2130969365, 2130969372, 2130969503, 2130969513};
    public static final int[] attrSet3 = new int[]{2130968715, 2130968735, 2130968736, 2130968737, 2130969360, 2130969380, 2130969381};
    public static final int[] attrSet4 = new int[]{2130968748, 2130968751};
    public static final int[] attrSet5 = new int[]{2130968749, 2130969219, 2130969361};
    public static final int[] attrSet6 = new int[]{2130968657, 2130968658};
    /**
     * attrSet7 holds only the first ID of attrSet6, so the two tables share index 0 but differ in
     * length.
     */
    public static final int[] attrSet7 = new int[]{2130968657};
    public static final int[] attrSet8 = new int[]{2130969079, 2130969166};
    public static final int[] attrSet9 = new int[]{16843017, 16843264, 2130969010};
    public static final int[] attrSet10 = new int[]{16843296, 2130969377, 2130969378};
    public static final int[] attrSet11 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968645, 2130968646, 2130968844, 2130968915, 2130969036, 2130969038, 2130969039, 2130969040, 2130969042, 2130969043, 2130969345, 2130969362, 2130969365, 2130969409, 2130969410};
    public static final int[] attrSet12 = new int[]{2130968714, 2130969360, 2130969381};
    public static final int[] attrSet13 = new int[]{16843277, 2130968870, 2130968871, 2130968872, 2130968873, 2130969281, 2130969335, 2130969614, 2130969615, 2130969616};
    public static final int[] attrSet14 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969060, 2130969072, 2130969073, 2130969080, 2130969081, 2130969085};
    public static final int[] attrSet15 = new int[]{2130968698, 2130968708, 2130969580};
    /**
     * attrSet16 is attrSet15 without its middle entry, so the same ID sits at index 1 here and at
     * index 2 there.
     */
    public static final int[] attrSet16 = new int[]{2130968698, 2130969580};
    public static final int[] attrSet17 = new int[]{2130969362, 2130969365};
    public static final int[] attrSet18 = new int[]{16843958, 16844159, 2130969165};
    /**
     * attrSet18 and attrSet19 differ only in their first entry and share the two that follow.
     */
    public static final int[] attrSet19 = new int[]{16842804, 16844159, 2130969165};
    public static final int[] attrSet20 = new int[]{2130969184, 2130969186, 2130969275, 2130969418, 2130969535};
    /**
     * attrSet21's single ID also appears as the second entry of attrSet5.
     */
    public static final int[] attrSet21 = new int[]{2130969219};
    public static final int[] attrSet22 = new int[]{2130968664};
    public static final int[] attrSet23 = new int[]{2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849};
    public static final int[] attrSet24 = new int[]{16843039, 2130968610, 2130968622, 2130968642, 2130968645, 2130968646, 2130968915, 2130969229};
    public static final int[] attrSet25 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968998, 2130969007, 2130969463, 2130969512};
    public static final int[] attrSet26 = new int[]{2130969507};
    public static final int[] attrSet27 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968939, 2130969019, 2130969020, 2130969021, 2130969022, 2130969027, 2130969028, 2130969029, 2130969030, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969316, 2130969317, 2130969318, 2130969324, 2130969325, 2130969326, 2130969362, 2130969365, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969422, 2130969423, 2130969424};
    public static final int[] attrSet28 = new int[]{16842804, 2130968927, 2130968928};
    /**
     * The text-appearance attributes (material's TextAppearance) and letter spacing
     * (MaterialTextAppearance) that textappearance.TextAppearance reads.
     */
    public static final int[] textAppearanceAttrs = com.renreria.alarmclock.R.styleable.TextAppearance;
    /**
     * Both fields hold the same array objects as R.styleable rather than copies, so they follow
     * whatever the resource build generates.
     */
    public static final int[] letterSpacingAttrs = com.renreria.alarmclock.R.styleable.MaterialTextAppearance;
}

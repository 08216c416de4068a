/*
 * Holds int tables and int values under lettered names, plus a few fields bound to the generated
 * R.styleable class. The arrays are literal tables: nothing here computes them, and callers reach
 * them directly as static fields. Two kinds of link tie fields together. calendarViewAttrs points
 * at the same array object as calendarAttrs, and the month-label fields are copied from the
 * generated class when AttrIds is first initialized. Every field is final, but array contents can
 * still be written, and any write is seen by every reader of that field.
 */
package app.calendar;

public final class AttrIds {
    /**
     * Twenty-nine entries in ascending order. The same array object is exposed again as
     * calendarViewAttrs, so the two names always see identical contents.
     */
    public static final int[] calendarAttrs = {
            2130968696, 2130968703, 2130968704, 2130968985, 2130968986,
            2130968987, 2130968988, 2130968989, 2130968990, 2130969067,
            2130969086, 2130969087, 2130969130, 2130969244, 2130969252,
            2130969291, 2130969292, 2130969295, 2130969318, 2130969355,
            2130969494, 2130969591, 2130969682, 2130969703, 2130969704,
            2130969994, 2130969998, 2130970108, 2130970120 };

    /**
     * Single-entry table, so position 0 is the only valid index. Its value also opens attrsA0.
     */
    public static final int[] titleAttrs = {
            16842931 };

    /**
     * Single-entry table whose value appears in no other array here.
     */
    public static final int[] dayAttrs = {
            16843071 };

    /**
     * Empty table: any index into it throws ArrayIndexOutOfBoundsException, and a loop over it
     * runs zero times.
     */
    public static final int[] attrsD = { };
    /**
     * Five of these six entries, all but the third, also appear in calendarAttrs. The two are
     * separate arrays, though, so editing one leaves the other unchanged.
     */
    public static final int[] attrsE = {
            2130968696, 2130968703, 2130968946, 2130969244, 2130969998,
            2130970120 };
    public static final int[] attrsF = {
            2130969169, 2130969326 };
    public static final int[] attrsG = {
            16842994, 2130968793, 2130968794, 2130969482, 2130969483,
            2130969586, 2130969884, 2130969887 };
    /**
     * Holds the same six values in the same order as attrsQ0, but as a distinct array object, so a
     * change to one does not carry over to the other.
     */
    public static final int[] attrsH = {
            16843036, 16843156, 16843157, 16843158, 16843532,
            16843533 };
    /**
     * Shares its first value with attrsUpperV, attrsC0, attrsD0 and attrsX0, and its second with
     * attrsJ and attrsR0.
     */
    public static final int[] attrsI = {
            16842960, 16843161 };
    public static final int[] attrsJ = {
            16843161, 16843849, 16843850, 16843851 };
    public static final int[] attrsK = {
            16843033, 2130969907, 2130970106, 2130970107 };
    public static final int[] attrsL = {
            16843074, 2130970101, 2130970102, 2130970103 };
    public static final int[] attrsM = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    public static final int[] attrsN = {
            16842804, 2130968690, 2130968691, 2130968692, 2130968693,
            2130968694, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969108, 2130969109, 2130969110, 2130969111, 2130969194,
            2130969218, 2130969227, 2130969380, 2130969472, 2130970043,
            2130970077 };
    /**
     * The largest table here, well over a hundred entries, still kept in ascending order. Long
     * runs of neighbouring values sit next to each other, so inserting or removing one entry
     * shifts the position of every entry after it.
     */
    public static final int[] attrsO = {
            16842839, 16842926, 2130968622, 2130968623, 2130968624,
            2130968625, 2130968626, 2130968627, 2130968628, 2130968629,
            2130968630, 2130968631, 2130968632, 2130968633, 2130968634,
            2130968636, 2130968637, 2130968638, 2130968639, 2130968640,
            2130968641, 2130968642, 2130968643, 2130968644, 2130968645,
            2130968646, 2130968647, 2130968648, 2130968649, 2130968650,
            2130968651, 2130968652, 2130968653, 2130968654, 2130968658,
            2130968663, 2130968664, 2130968665, 2130968666, 2130968689,
            2130968767, 2130968786, 2130968787, 2130968788, 2130968789,
            2130968790, 2130968795, 2130968796, 2130968854, 2130968863,
            2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
            2130968960, 2130968961, 2130968968, 2130968969, 2130968975,
            2130969002, 2130969083, 2130969084, 2130969085, 2130969091,
            2130969093, 2130969113, 2130969114, 2130969127, 2130969128,
            2130969129, 2130969291, 2130969310, 2130969478, 2130969479,
            2130969480, 2130969481, 2130969484, 2130969485, 2130969486,
            2130969487, 2130969488, 2130969489, 2130969490, 2130969491,
            2130969492, 2130969658, 2130969659, 2130969660, 2130969681,
            2130969683, 2130969731, 2130969734, 2130969735, 2130969736,
            2130969795, 2130969796, 2130969797, 2130969798, 2130969898,
            2130969899, 2130970006, 2130970054, 2130970056, 2130970057,
            2130970058, 2130970060, 2130970061, 2130970062, 2130970063,
            2130970071, 2130970072, 2130970124, 2130970125, 2130970126,
            2130970127, 2130970201, 2130970224, 2130970225, 2130970226,
            2130970227, 2130970228, 2130970229, 2130970230, 2130970231,
            2130970232, 2130970233 };
    public static final int[] attrsP = {
            2130968669 };
    /**
     * The first seven entries step by one, then the sequence skips four values before stepping by
     * one again. Those four skipped values are exactly the contents of attrsF0.
     */
    public static final int[] attrsQ = {
            2130968901, 2130968902, 2130968903, 2130968904, 2130968905,
            2130968906, 2130968907, 2130968912, 2130968913, 2130968914,
            2130968915, 2130968916, 2130968917, 2130968918, 2130968919,
            2130968920, 2130968921, 2130968922, 2130968923, 2130968924,
            2130968925, 2130968926, 2130968927, 2130968928, 2130968929,
            2130968930 };
    public static final int[] attrsUpperQ = {
            16843173, 16843551, 2130968670 };
    public static final int[] attrsUpperR = {
            16843015, 2130968791, 2130968797, 2130968798 };
    public static final int[] attrsUpperS = {
            2130968684, 2130968685, 2130968732, 2130968954, 2130969107,
            2130969233, 2130969897, 2130970089 };
    public static final int[] attrsUpperT = {
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
            2130969224, 2130969225 };
    public static final int[] attrsUpperU = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969217,
            2130969226, 2130969227, 2130969228, 2130970152 };
    public static final int[] attrsUpperV = {
            16842755, 16842960, 16842961 };
    /**
     * Equals attrsUpperV with its middle entry removed. Both keep the remaining two values in the
     * same order.
     */
    public static final int[] attrsUpperW = {
            16842755, 16842961 };
    public static final int[] attrsUpperX = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] attrsUpperY = {
            16843173, 16844052 };
    public static final int[] attrsUpperZ = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969087,
            2130969092, 2130969536, 2130969879 };
    public static final int[] attrsA0 = {
            16842931, 16842996, 16842997, 16843137 };
    public static final int[] attrsB0 = {
            16843436, 16843437 };
    public static final int[] attrsC0 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    /**
     * Begins with values that also open attrsC0 and ends with a block of larger ascending values
     * that appear in no shorter table.
     */
    public static final int[] attrsD0 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237,
            16843375, 2130968635, 2130968655, 2130968657, 2130968671,
            2130968984, 2130969305, 2130969306, 2130969638, 2130969873,
            2130970129 };
    public static final int[] attrsE0 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969701, 2130969991 };
    /**
     * Four consecutive values that fill the gap inside attrsQ. The two tables together cover one
     * unbroken run.
     */
    public static final int[] attrsF0 = {
            2130968908, 2130968909, 2130968910, 2130968911 };
    public static final int[] attrsK0 = {
            16843126, 16843465, 2130969646 };
    public static final int[] attrsL0 = {
            2130969978 };
    public static final int[] attrsM0 = {
            2130969648, 2130969654 };
    /**
     * Starts with a value also found in attrsUpperZ, then holds a run of five consecutive values.
     */
    public static final int[] attrsN0 = {
            16842948, 16842987, 16842993, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969384, 2130969746,
            2130969896, 2130969970 };
    public static final int[] attrsO0 = {
            16842970, 16843039, 16843296, 16843364, 2130968939,
            2130968976, 2130969077, 2130969236, 2130969307, 2130969381,
            2130969727, 2130969728, 2130969793, 2130969794, 2130969993,
            2130970002, 2130970208 };
    public static final int[] attrsP0 = {
            16842930, 16843126, 16843131, 16843362, 2130969682 };
    public static final int[] attrsQ0 = {
            16843036, 16843156, 16843157, 16843158, 16843532,
            16843533 };
    public static final int[] attrsR0 = {
            16843161 };
    public static final int[] attrsS0 = {
            16843044, 16843045, 16843074, 2130969883, 2130969900,
            2130970004, 2130970005, 2130970007, 2130970095, 2130970096,
            2130970097, 2130970134, 2130970141, 2130970142 };
    /**
     * Its last four entries equal the last four of attrsN, in the same order, while its leading
     * twelve are values of the smaller kind.
     */
    public static final int[] attrsT0 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
            2130969218, 2130969227, 2130970043, 2130970077 };
    /**
     * About a third of these entries also appear in calendarAttrs, among them the six consecutive
     * values near its start. Because the arrays are independent, keeping them matched is up to
     * whoever edits them.
     */
    public static final int[] attrsU0 = {
            16842927, 16843072, 2130968792, 2130968948, 2130968949,
            2130968985, 2130968986, 2130968987, 2130968988, 2130968989,
            2130968990, 2130969494, 2130969495, 2130969527, 2130969537,
            2130969588, 2130969589, 2130969682, 2130969994, 2130969996,
            2130969997, 2130970108, 2130970112, 2130970113, 2130970114,
            2130970115, 2130970116, 2130970117, 2130970118, 2130970119 };
    public static final int[] attrsV0 = {
            16842752, 16842970, 2130969650, 2130969653, 2130970087 };
    public static final int[] attrsW0 = {
            16842964, 2130968705, 2130968706 };
    public static final int[] attrsX0 = {
            16842960, 16842994, 16842995 };
    /**
     * Plain compile-time constants, which javac copies into every caller at build time. Changing a
     * value here only reaches callers that are recompiled. valueA through valueP run from 10 to 25
     * in steps of one.
     */
    public static final int valueA = 10;
    public static final int valueB = 11;
    public static final int valueC = 12;
    public static final int valueD = 13;
    public static final int valueE = 14;
    public static final int valueF = 15;
    public static final int valueG = 16;
    /**
     * valueG0 through valueJ0 form a separate run from 0 to 3, interleaved with the lettered
     * constants. valueG0 and valueR both hold 0, so the two cannot be told apart by value.
     */
    public static final int valueG0 = 0;
    public static final int valueH = 17;
    public static final int valueH0 = 1;
    public static final int valueI = 18;
    public static final int valueI0 = 2;
    public static final int valueJ = 19;
    public static final int valueJ0 = 3;
    public static final int valueK = 20;
    public static final int valueL = 21;
    public static final int valueM = 22;
    public static final int valueN = 23;
    public static final int valueO = 24;
    public static final int valueP = 25;
    /**
     * valueR holds 0 and valueS through valueZ hold 2 through 9. No constant in this run holds 1,
     * though valueH0 does.
     */
    public static final int valueR = 0;
    public static final int valueS = 2;
    public static final int valueT = 3;
    public static final int valueU = 4;
    public static final int valueV = 5;
    public static final int valueW = 6;
    public static final int valueX = 7;
    public static final int valueY = 8;
    public static final int valueZ = 9;

    /** CalendarView's attributes: the calendar's set above. */
    public static final int[] calendarViewAttrs = calendarAttrs;

    /** MonthLableView's attributes and their indices. */
    public static final int[] monthLabelAttrs = com.selrovia.zhdd.R.styleable.MonthLableView;
    /**
     * Unlike the literal tables above, these four values are read from the generated class during
     * AttrIds initialization. They therefore follow that class's month-label entries rather than
     * any number written in this file.
     */
    public static final int edgeColorAttr = com.selrovia.zhdd.R.styleable.MonthLableView_monthLabelEdgeColor;
    public static final int innerColorAttr = com.selrovia.zhdd.R.styleable.MonthLableView_monthLabelInnerColor;
    public static final int textSizeAttr = com.selrovia.zhdd.R.styleable.MonthLableView_monthLabelTextSize;
    public static final int labelsAttr = com.selrovia.zhdd.R.styleable.MonthLableView_monthLabelLabels;
}

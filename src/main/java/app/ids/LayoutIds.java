/*
 * Maps each numbered IdProvider slot to a layout identifier. Apart from two slots, every method
 * returns the layout-prefixed IdConstants field with the same ordinal, so eighteenthResId yields
 * layoutEighteenth. The twenty-eighth and thirty-sixth slots call IdDefaults with this instance.
 * No fields are declared, so there is no shared state and no required call order.
 */
package app.ids;

import app.IdConstants;

// Slots without an own resource are taken from IdDefaults.
public final class LayoutIds implements IdProvider {

	/**
	 * Delegates to IdDefaults and passes this provider, so the value is whatever that helper
	 * returns rather than a layout constant.
	 */
	@Override
	public int twentyEighthResId() {
		return IdDefaults.defaultTwentyEighthResId(this);
	}

	/**
	 * Same delegation pattern as the slot above, using the thirty-sixth default with this provider
	 * as its argument.
	 */
	@Override
	public int thirtySixthResId() {
		return IdDefaults.defaultThirtySixthResId(this);
	}

	/**
	 * The remaining slots are direct lookups that take no input and do no work. Keep the ordinal
	 * in the method name and in the layout field name identical, for example thirtyFirstResId
	 * returns layoutThirtyFirst.
	 */
	@Override
	public int eighteenthResId() {
		return IdConstants.layoutEighteenth;
	}

	@Override
	public int nineteenthResId() {
		return IdConstants.layoutNineteenth;
	}

	@Override
	public int twentyThirdResId() {
		return IdConstants.layoutTwentyThird;
	}

	@Override
	public int thirtyFirstResId() {
		return IdConstants.layoutThirtyFirst;
	}

	@Override
	public int thirtySecondResId() {
		return IdConstants.layoutThirtySecond;
	}

	@Override
	public int thirtyFourthResId() {
		return IdConstants.layoutThirtyFourth;
	}

	@Override
	public int thirtyFifthResId() {
		return IdConstants.layoutThirtyFifth;
	}

	@Override
	public int thirtySeventhResId() {
		return IdConstants.layoutThirtySeventh;
	}

	@Override
	public int thirtyNinthResId() {
		return IdConstants.layoutThirtyNinth;
	}

	@Override
	public int fortyFirstResId() {
		return IdConstants.layoutFortyFirst;
	}

	@Override
	public int fortyFourthResId() {
		return IdConstants.layoutFortyFourth;
	}

	@Override
	public int fortyThirdResId() {
		return IdConstants.layoutFortyThird;
	}

	/**
	 * The slots are not sorted: fiftySeventh sits before sixteenth, so find a slot by its name,
	 * because declaring the same method twice would not compile.
	 */
	@Override
	public int fiftySeventhResId() {
		return IdConstants.layoutFiftySeventh;
	}

	@Override
	public int sixteenthResId() {
		return IdConstants.layoutSixteenth;
	}

	@Override
	public int seventeenthResId() {
		return IdConstants.layoutSeventeenth;
	}

	@Override
	public int twentyFirstResId() {
		return IdConstants.layoutTwentyFirst;
	}

	@Override
	public int twentiethResId() {
		return IdConstants.layoutTwentieth;
	}

	@Override
	public int fortiethResId() {
		return IdConstants.layoutFortieth;
	}

	@Override
	public int thirtyThirdResId() {
		return IdConstants.layoutThirtyThird;
	}

	/**
	 * Sixtieth to sixty-second are grouped here, while fiftyEighth appears at the very end of the
	 * class.
	 */
	@Override
	public int sixtiethResId() {
		return IdConstants.layoutSixtieth;
	}

	@Override
	public int sixtyFirstResId() {
		return IdConstants.layoutSixtyFirst;
	}

	@Override
	public int sixtySecondResId() {
		return IdConstants.layoutSixtySecond;
	}

	@Override
	public int fiftyNinthResId() {
		return IdConstants.layoutFiftyNinth;
	}

	@Override
	public int thirtyEighthResId() {
		return IdConstants.layoutThirtyEighth;
	}

	@Override
	public int twentyFifthResId() {
		return IdConstants.layoutTwentyFifth;
	}

	@Override
	public int twentyNinthResId() {
		return IdConstants.layoutTwentyNinth;
	}

	@Override
	public int twentySeventhResId() {
		return IdConstants.layoutTwentySeventh;
	}

	@Override
	public int thirtiethResId() {
		return IdConstants.layoutThirtieth;
	}

	@Override
	public int twentySixthResId() {
		return IdConstants.layoutTwentySixth;
	}

	@Override
	public int twentyFourthResId() {
		return IdConstants.layoutTwentyFourth;
	}

	@Override
	public int twentySecondResId() {
		return IdConstants.layoutTwentySecond;
	}

	@Override
	public int fifteenthResId() {
		return IdConstants.layoutFifteenth;
	}

	@Override
	public int thirteenthResId() {
		return IdConstants.layoutThirteenth;
	}

	@Override
	public int fourteenthResId() {
		return IdConstants.layoutFourteenth;
	}

	@Override
	public int secondResId() {
		return IdConstants.layoutSecond;
	}

	@Override
	public int twelfthResId() {
		return IdConstants.layoutTwelfth;
	}

	@Override
	public int thirdResId() {
		return IdConstants.layoutThird;
	}

	@Override
	public int eleventhResId() {
		return IdConstants.layoutEleventh;
	}

	/**
	 * The first slot appears near the bottom of the file rather than the top, and returns
	 * layoutFirst.
	 */
	@Override
	public int firstResId() {
		return IdConstants.layoutFirst;
	}

	@Override
	public int fourthResId() {
		return IdConstants.layoutFourth;
	}

	@Override
	public int fortySecondResId() {
		return IdConstants.layoutFortySecond;
	}

	/**
	 * Every direct slot in this class reads a layout-prefixed field; using a field with another
	 * prefix here would break the one-to-one mapping for this slot.
	 */
	@Override
	public int fiftyEighthResId() {
		return IdConstants.layoutFiftyEighth;
	}

}

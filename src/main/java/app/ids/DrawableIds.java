/*
 * Maps each numbered IdProvider slot to a drawable identifier. Most methods return the
 * drawable-prefixed IdConstants field with the same ordinal, for example sixteenthResId returns
 * drawableSixteenth. The twenty-eighth and thirty-sixth slots instead hand this instance to
 * IdDefaults. With no fields declared, the class has no state, and its methods can be called in
 * any order and any number of times.
 */
package app.ids;

import app.IdConstants;

// Slots without an own resource are taken from IdDefaults.
public final class DrawableIds implements IdProvider {

	/**
	 * Gets the value from IdDefaults with this provider as the argument rather than from a
	 * drawable field, so edits to this slot's result belong in that helper unless a drawable
	 * constant is returned here instead.
	 */
	@Override
	public int twentyEighthResId() {
		return IdDefaults.defaultTwentyEighthResId(this);
	}

	/**
	 * The thirty-sixth slot goes through IdDefaults in the same way as the twenty-eighth, again
	 * passing this provider.
	 */
	@Override
	public int thirtySixthResId() {
		return IdDefaults.defaultThirtySixthResId(this);
	}

	/**
	 * Every slot from here on is a plain constant lookup. The ordinal in the method name must
	 * match the ordinal in the drawable field name, or callers asking for one slot would silently
	 * get another.
	 */
	@Override
	public int sixteenthResId() {
		return IdConstants.drawableSixteenth;
	}

	@Override
	public int seventeenthResId() {
		return IdConstants.drawableSeventeenth;
	}

	@Override
	public int fiftySeventhResId() {
		return IdConstants.drawableFiftySeventh;
	}

	@Override
	public int sixtyFirstResId() {
		return IdConstants.drawableSixtyFirst;
	}

	@Override
	public int fortiethResId() {
		return IdConstants.drawableFortieth;
	}

	@Override
	public int fortyFourthResId() {
		return IdConstants.drawableFortyFourth;
	}

	@Override
	public int fortyFirstResId() {
		return IdConstants.drawableFortyFirst;
	}

	@Override
	public int thirtyEighthResId() {
		return IdConstants.drawableThirtyEighth;
	}

	@Override
	public int twentySixthResId() {
		return IdConstants.drawableTwentySixth;
	}

	@Override
	public int thirtyThirdResId() {
		return IdConstants.drawableThirtyThird;
	}

	@Override
	public int twelfthResId() {
		return IdConstants.drawableTwelfth;
	}

	@Override
	public int twentyFirstResId() {
		return IdConstants.drawableTwentyFirst;
	}

	@Override
	public int twentiethResId() {
		return IdConstants.drawableTwentieth;
	}

	@Override
	public int eighteenthResId() {
		return IdConstants.drawableEighteenth;
	}

	@Override
	public int nineteenthResId() {
		return IdConstants.drawableNineteenth;
	}

	@Override
	public int fourthResId() {
		return IdConstants.drawableFourth;
	}

	@Override
	public int sixtiethResId() {
		return IdConstants.drawableSixtieth;
	}

	@Override
	public int thirtySecondResId() {
		return IdConstants.drawableThirtySecond;
	}

	@Override
	public int twentyThirdResId() {
		return IdConstants.drawableTwentyThird;
	}

	@Override
	public int twentyFourthResId() {
		return IdConstants.drawableTwentyFourth;
	}

	@Override
	public int fourteenthResId() {
		return IdConstants.drawableFourteenth;
	}

	@Override
	public int fortySecondResId() {
		return IdConstants.drawableFortySecond;
	}

	@Override
	public int twentyNinthResId() {
		return IdConstants.drawableTwentyNinth;
	}

	@Override
	public int thirdResId() {
		return IdConstants.drawableThird;
	}

	@Override
	public int thirtyFourthResId() {
		return IdConstants.drawableThirtyFourth;
	}

	@Override
	public int fiftyEighthResId() {
		return IdConstants.drawableFiftyEighth;
	}

	@Override
	public int thirteenthResId() {
		return IdConstants.drawableThirteenth;
	}

	@Override
	public int twentySeventhResId() {
		return IdConstants.drawableTwentySeventh;
	}

	/**
	 * The file lists slots out of numeric order (first comes after twentySeventh), so search by
	 * method name when adding or changing a slot; a duplicate declaration would not compile.
	 */
	@Override
	public int firstResId() {
		return IdConstants.drawableFirst;
	}

	@Override
	public int eleventhResId() {
		return IdConstants.drawableEleventh;
	}

	@Override
	public int thirtyFirstResId() {
		return IdConstants.drawableThirtyFirst;
	}

	@Override
	public int fortyThirdResId() {
		return IdConstants.drawableFortyThird;
	}

	/**
	 * The sixty-second ordinal is the highest slot this class answers; it returns
	 * drawableSixtySecond like the others.
	 */
	@Override
	public int sixtySecondResId() {
		return IdConstants.drawableSixtySecond;
	}

	@Override
	public int fiftyNinthResId() {
		return IdConstants.drawableFiftyNinth;
	}

	@Override
	public int thirtyNinthResId() {
		return IdConstants.drawableThirtyNinth;
	}

	@Override
	public int twentySecondResId() {
		return IdConstants.drawableTwentySecond;
	}

	@Override
	public int secondResId() {
		return IdConstants.drawableSecond;
	}

	@Override
	public int thirtiethResId() {
		return IdConstants.drawableThirtieth;
	}

	@Override
	public int fifteenthResId() {
		return IdConstants.drawableFifteenth;
	}

	@Override
	public int thirtySeventhResId() {
		return IdConstants.drawableThirtySeventh;
	}

	@Override
	public int thirtyFifthResId() {
		return IdConstants.drawableThirtyFifth;
	}

	/**
	 * Each direct slot in this class reads a field with the drawable prefix; mixing in a field
	 * with another prefix would break that pattern for callers of this slot.
	 */
	@Override
	public int twentyFifthResId() {
		return IdConstants.drawableTwentyFifth;
	}

}

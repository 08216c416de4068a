/*
 * Maps each numbered IdProvider slot to a style identifier taken from IdConstants. Most methods
 * return the style-prefixed field with the same ordinal, so twentySixthResId returns
 * styleTwentySixth. Only the twenty-eighth and thirty-sixth slots differ: they ask IdDefaults and
 * pass this instance. The class holds no fields, so results do not depend on instance state or on
 * the order of calls.
 */
package app.ids;

import app.IdConstants;

// Slots without an own resource are taken from IdDefaults.
public final class StyleIds implements IdProvider {

	/**
	 * The value comes from IdDefaults, with this provider as the argument, rather than from a
	 * style field; to give this slot its own style, return a style constant here instead.
	 */
	@Override
	public int twentyEighthResId() {
		return IdDefaults.defaultTwentyEighthResId(this);
	}

	/**
	 * The thirty-sixth slot uses the same IdDefaults delegation as the twenty-eighth.
	 */
	@Override
	public int thirtySixthResId() {
		return IdDefaults.defaultThirtySixthResId(this);
	}

	/**
	 * From here on each method is a constant lookup with no branching and no input, so it cannot
	 * fail. The name ordinal and the field ordinal must match.
	 */
	@Override
	public int twentySixthResId() {
		return IdConstants.styleTwentySixth;
	}

	@Override
	public int eighteenthResId() {
		return IdConstants.styleEighteenth;
	}

	@Override
	public int nineteenthResId() {
		return IdConstants.styleNineteenth;
	}

	@Override
	public int twentyFirstResId() {
		return IdConstants.styleTwentyFirst;
	}

	@Override
	public int twentiethResId() {
		return IdConstants.styleTwentieth;
	}

	@Override
	public int twentyThirdResId() {
		return IdConstants.styleTwentyThird;
	}

	@Override
	public int twentyFourthResId() {
		return IdConstants.styleTwentyFourth;
	}

	@Override
	public int twentyNinthResId() {
		return IdConstants.styleTwentyNinth;
	}

	@Override
	public int twentySeventhResId() {
		return IdConstants.styleTwentySeventh;
	}

	@Override
	public int thirtySecondResId() {
		return IdConstants.styleThirtySecond;
	}

	@Override
	public int thirtiethResId() {
		return IdConstants.styleThirtieth;
	}

	@Override
	public int thirtyFirstResId() {
		return IdConstants.styleThirtyFirst;
	}

	@Override
	public int thirtyThirdResId() {
		return IdConstants.styleThirtyThird;
	}

	@Override
	public int thirtyNinthResId() {
		return IdConstants.styleThirtyNinth;
	}

	@Override
	public int thirtyFifthResId() {
		return IdConstants.styleThirtyFifth;
	}

	@Override
	public int thirtySeventhResId() {
		return IdConstants.styleThirtySeventh;
	}

	/**
	 * Higher ordinals such as sixtieth and fiftySeventh are mixed in with the thirties and
	 * forties, so search by name before adding a slot; a duplicate method would not compile.
	 */
	@Override
	public int sixtiethResId() {
		return IdConstants.styleSixtieth;
	}

	@Override
	public int fiftySeventhResId() {
		return IdConstants.styleFiftySeventh;
	}

	@Override
	public int fortyFourthResId() {
		return IdConstants.styleFortyFourth;
	}

	@Override
	public int fortyThirdResId() {
		return IdConstants.styleFortyThird;
	}

	@Override
	public int fiftyEighthResId() {
		return IdConstants.styleFiftyEighth;
	}

	@Override
	public int fiftyNinthResId() {
		return IdConstants.styleFiftyNinth;
	}

	@Override
	public int sixtySecondResId() {
		return IdConstants.styleSixtySecond;
	}

	@Override
	public int sixtyFirstResId() {
		return IdConstants.styleSixtyFirst;
	}

	@Override
	public int fortyFirstResId() {
		return IdConstants.styleFortyFirst;
	}

	@Override
	public int fortySecondResId() {
		return IdConstants.styleFortySecond;
	}

	@Override
	public int fortiethResId() {
		return IdConstants.styleFortieth;
	}

	@Override
	public int thirtyEighthResId() {
		return IdConstants.styleThirtyEighth;
	}

	@Override
	public int thirtyFourthResId() {
		return IdConstants.styleThirtyFourth;
	}

	@Override
	public int eleventhResId() {
		return IdConstants.styleEleventh;
	}

	@Override
	public int twelfthResId() {
		return IdConstants.styleTwelfth;
	}

	@Override
	public int thirdResId() {
		return IdConstants.styleThird;
	}

	@Override
	public int fourthResId() {
		return IdConstants.styleFourth;
	}

	@Override
	public int fourteenthResId() {
		return IdConstants.styleFourteenth;
	}

	@Override
	public int thirteenthResId() {
		return IdConstants.styleThirteenth;
	}

	@Override
	public int secondResId() {
		return IdConstants.styleSecond;
	}

	/**
	 * The first slot sits near the end of the class and returns styleFirst.
	 */
	@Override
	public int firstResId() {
		return IdConstants.styleFirst;
	}

	@Override
	public int twentySecondResId() {
		return IdConstants.styleTwentySecond;
	}

	@Override
	public int sixteenthResId() {
		return IdConstants.styleSixteenth;
	}

	@Override
	public int seventeenthResId() {
		return IdConstants.styleSeventeenth;
	}

	@Override
	public int twentyFifthResId() {
		return IdConstants.styleTwentyFifth;
	}

	/**
	 * Every direct slot here reads a style-prefixed field, for example fifteenthResId returns
	 * styleFifteenth; a field with another prefix would break that one-to-one mapping.
	 */
	@Override
	public int fifteenthResId() {
		return IdConstants.styleFifteenth;
	}

}

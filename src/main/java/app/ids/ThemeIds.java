/*
 * Maps the numbered slots of IdProvider and IdExtension to theme identifiers. Most methods return
 * the theme-prefixed IdConstants field whose ordinal matches the method name, for example
 * fortyEighthResId returns themeFortyEighth. Three slots are resolved elsewhere: twenty-eighth and
 * thirty-sixth through IdDefaults, and forty-sixth through IdHelper, each called with this
 * instance. The class declares no fields, so it keeps no state and its methods can be called in
 * any order.
 */
package app.ids;

import app.IdConstants;

// Slots without an own resource are taken from IdDefaults and IdHelper.
public final class ThemeIds implements IdProvider, IdExtension {

	/**
	 * Passes this provider to IdDefaults, so the slot's value comes from that helper rather than
	 * from a theme constant.
	 */
	@Override
	public int twentyEighthResId() {
		return IdDefaults.defaultTwentyEighthResId(this);
	}

	/**
	 * The thirty-sixth slot follows the same IdDefaults delegation as the twenty-eighth, again
	 * with this provider as the argument.
	 */
	@Override
	public int thirtySixthResId() {
		return IdDefaults.defaultThirtySixthResId(this);
	}

	/**
	 * Direct lookups start here. Each one returns a single field and computes nothing, so the
	 * ordinal in the method name must match the ordinal in the field name, for example
	 * thirtyEighthResId returns themeThirtyEighth.
	 */
	@Override
	public int thirtyEighthResId() {
		return IdConstants.themeThirtyEighth;
	}

	@Override
	public int fourteenthResId() {
		return IdConstants.themeFourteenth;
	}

	@Override
	public int twelfthResId() {
		return IdConstants.themeTwelfth;
	}

	@Override
	public int fourthResId() {
		return IdConstants.themeFourth;
	}

	@Override
	public int eleventhResId() {
		return IdConstants.themeEleventh;
	}

	@Override
	public int thirdResId() {
		return IdConstants.themeThird;
	}

	@Override
	public int secondResId() {
		return IdConstants.themeSecond;
	}

	@Override
	public int firstResId() {
		return IdConstants.themeFirst;
	}

	/**
	 * Fifty-fifth and fifty-sixth are answered here by theme constants; this class covers every
	 * ordinal from forty-fifth to sixty-second, though not in numeric order.
	 */
	@Override
	public int fiftySixthResId() {
		return IdConstants.themeFiftySixth;
	}

	@Override
	public int fiftyFifthResId() {
		return IdConstants.themeFiftyFifth;
	}

	@Override
	public int fiftyEighthResId() {
		return IdConstants.themeFiftyEighth;
	}

	@Override
	public int fiftyNinthResId() {
		return IdConstants.themeFiftyNinth;
	}

	@Override
	public int sixtiethResId() {
		return IdConstants.themeSixtieth;
	}

	@Override
	public int sixtyFirstResId() {
		return IdConstants.themeSixtyFirst;
	}

	@Override
	public int sixtySecondResId() {
		return IdConstants.themeSixtySecond;
	}

	@Override
	public int thirtyFourthResId() {
		return IdConstants.themeThirtyFourth;
	}

	@Override
	public int thirtyFirstResId() {
		return IdConstants.themeThirtyFirst;
	}

	@Override
	public int thirtiethResId() {
		return IdConstants.themeThirtieth;
	}

	@Override
	public int twentyNinthResId() {
		return IdConstants.themeTwentyNinth;
	}

	@Override
	public int twentySeventhResId() {
		return IdConstants.themeTwentySeventh;
	}

	@Override
	public int twentySixthResId() {
		return IdConstants.themeTwentySixth;
	}

	@Override
	public int thirtySecondResId() {
		return IdConstants.themeThirtySecond;
	}

	@Override
	public int thirtyThirdResId() {
		return IdConstants.themeThirtyThird;
	}

	@Override
	public int twentyThirdResId() {
		return IdConstants.themeTwentyThird;
	}

	@Override
	public int twentySecondResId() {
		return IdConstants.themeTwentySecond;
	}

	@Override
	public int twentyFifthResId() {
		return IdConstants.themeTwentyFifth;
	}

	@Override
	public int twentyFourthResId() {
		return IdConstants.themeTwentyFourth;
	}

	@Override
	public int twentyFirstResId() {
		return IdConstants.themeTwentyFirst;
	}

	@Override
	public int twentiethResId() {
		return IdConstants.themeTwentieth;
	}

	@Override
	public int eighteenthResId() {
		return IdConstants.themeEighteenth;
	}

	@Override
	public int nineteenthResId() {
		return IdConstants.themeNineteenth;
	}

	@Override
	public int thirteenthResId() {
		return IdConstants.themeThirteenth;
	}

	@Override
	public int sixteenthResId() {
		return IdConstants.themeSixteenth;
	}

	@Override
	public int seventeenthResId() {
		return IdConstants.themeSeventeenth;
	}

	@Override
	public int thirtyFifthResId() {
		return IdConstants.themeThirtyFifth;
	}

	@Override
	public int thirtySeventhResId() {
		return IdConstants.themeThirtySeventh;
	}

	@Override
	public int fortyThirdResId() {
		return IdConstants.themeFortyThird;
	}

	/**
	 * The forties and fifties are interleaved, with fiftieth between fortieth and fortySecond, so
	 * search by name before adding a slot; a duplicate declaration would not compile.
	 */
	@Override
	public int fortyFifthResId() {
		return IdConstants.themeFortyFifth;
	}

	@Override
	public int fortyFourthResId() {
		return IdConstants.themeFortyFourth;
	}

	@Override
	public int fortyFirstResId() {
		return IdConstants.themeFortyFirst;
	}

	@Override
	public int fortiethResId() {
		return IdConstants.themeFortieth;
	}

	@Override
	public int fiftiethResId() {
		return IdConstants.themeFiftieth;
	}

	@Override
	public int fortySecondResId() {
		return IdConstants.themeFortySecond;
	}

	@Override
	public int fiftyFirstResId() {
		return IdConstants.themeFiftyFirst;
	}

	@Override
	public int fiftySecondResId() {
		return IdConstants.themeFiftySecond;
	}

	@Override
	public int fiftyThirdResId() {
		return IdConstants.themeFiftyThird;
	}

	@Override
	public int fiftyFourthResId() {
		return IdConstants.themeFiftyFourth;
	}

	@Override
	public int fortySeventhResId() {
		return IdConstants.themeFortySeventh;
	}

	@Override
	public int fortyNinthResId() {
		return IdConstants.themeFortyNinth;
	}

	@Override
	public int fortyEighthResId() {
		return IdConstants.themeFortyEighth;
	}

	/**
	 * Of all the slots in the providers shown here, this is the only one that goes through
	 * IdHelper instead of IdDefaults or IdConstants. This provider is passed in, so the value is
	 * whatever that helper returns, and its neighbours forty-fifth and forty-seventh still read
	 * theme fields directly.
	 */
	@Override
	public int fortySixthResId() {
		return IdHelper.defaultFortySixthResId(this);
	}

	@Override
	public int fiftySeventhResId() {
		return IdConstants.themeFiftySeventh;
	}

	/**
	 * The last direct slot; like every slot here except the three delegating ones, it reads a
	 * theme-prefixed field.
	 */
	@Override
	public int fifteenthResId() {
		return IdConstants.themeFifteenth;
	}

}

/*
 * Maps the numbered slots of IdProvider, IdExtension and IdExtras to dimension identifiers held in
 * IdConstants. Every method returns the dimen-prefixed field whose ordinal matches its name, for
 * example fortyEighthResId returns dimenFortyEighth. Unlike the color, drawable, layout, style and
 * theme providers shown with it, it answers the twenty-eighth and thirty-sixth slots from its own
 * constants instead of through IdDefaults, and it also answers the fifth to tenth slots. No fields
 * are declared, so the class keeps no state and call order does not matter.
 */
package app.ids;

import app.IdConstants;

/**
 * Implements three interfaces at once, so one instance can be passed wherever any of them is
 * expected; each slot method satisfies whichever of those interfaces declares it.
 */
public final class DimenIds implements IdProvider, IdExtension, IdExtras {

	/**
	 * None of these methods computes anything or delegates: each returns a single IdConstants
	 * field, so the result never depends on input or on earlier calls.
	 */
	@Override
	public int fourteenthResId() {
		return IdConstants.dimenFourteenth;
	}

	@Override
	public int fortySecondResId() {
		return IdConstants.dimenFortySecond;
	}

	@Override
	public int thirtyFifthResId() {
		return IdConstants.dimenThirtyFifth;
	}

	/**
	 * Among the providers shown, only this one answers the fifth to tenth slots; seventh, third,
	 * ninth and sixth appear here, and fifth, eighth and tenth appear further down.
	 */
	@Override
	public int seventhResId() {
		return IdConstants.dimenSeventh;
	}

	@Override
	public int thirdResId() {
		return IdConstants.dimenThird;
	}

	@Override
	public int fifteenthResId() {
		return IdConstants.dimenFifteenth;
	}

	@Override
	public int ninthResId() {
		return IdConstants.dimenNinth;
	}

	@Override
	public int sixthResId() {
		return IdConstants.dimenSixth;
	}

	@Override
	public int twentyFifthResId() {
		return IdConstants.dimenTwentyFifth;
	}

	@Override
	public int thirtiethResId() {
		return IdConstants.dimenThirtieth;
	}

	@Override
	public int twentySeventhResId() {
		return IdConstants.dimenTwentySeventh;
	}

	@Override
	public int twentyFourthResId() {
		return IdConstants.dimenTwentyFourth;
	}

	@Override
	public int twentyThirdResId() {
		return IdConstants.dimenTwentyThird;
	}

	/**
	 * This class answers every ordinal from forty-fifth to fifty-sixth, but they are spread across
	 * the file in no numeric order; fortyEighth and fortyNinth are here, and fiftieth and
	 * fiftyFirst come later.
	 */
	@Override
	public int fortyEighthResId() {
		return IdConstants.dimenFortyEighth;
	}

	@Override
	public int fortyNinthResId() {
		return IdConstants.dimenFortyNinth;
	}

	@Override
	public int sixteenthResId() {
		return IdConstants.dimenSixteenth;
	}

	@Override
	public int seventeenthResId() {
		return IdConstants.dimenSeventeenth;
	}

	@Override
	public int nineteenthResId() {
		return IdConstants.dimenNineteenth;
	}

	@Override
	public int eighteenthResId() {
		return IdConstants.dimenEighteenth;
	}

	@Override
	public int twentySecondResId() {
		return IdConstants.dimenTwentySecond;
	}

	@Override
	public int twentyFirstResId() {
		return IdConstants.dimenTwentyFirst;
	}

	@Override
	public int twentiethResId() {
		return IdConstants.dimenTwentieth;
	}

	@Override
	public int thirtyThirdResId() {
		return IdConstants.dimenThirtyThird;
	}

	@Override
	public int fiftySeventhResId() {
		return IdConstants.dimenFiftySeventh;
	}

	/**
	 * Reads dimenTwentyEighth directly. The other providers shown send this slot to IdDefaults, so
	 * switching to that pattern here would change which identifier callers receive.
	 */
	@Override
	public int twentyEighthResId() {
		return IdConstants.dimenTwentyEighth;
	}

	@Override
	public int twentyNinthResId() {
		return IdConstants.dimenTwentyNinth;
	}

	@Override
	public int fiftyThirdResId() {
		return IdConstants.dimenFiftyThird;
	}

	@Override
	public int thirtyEighthResId() {
		return IdConstants.dimenThirtyEighth;
	}

	@Override
	public int fiftyFirstResId() {
		return IdConstants.dimenFiftyFirst;
	}

	@Override
	public int fiftiethResId() {
		return IdConstants.dimenFiftieth;
	}

	@Override
	public int fortyFirstResId() {
		return IdConstants.dimenFortyFirst;
	}

	@Override
	public int fortyFourthResId() {
		return IdConstants.dimenFortyFourth;
	}

	@Override
	public int twentySixthResId() {
		return IdConstants.dimenTwentySixth;
	}

	@Override
	public int thirtyFourthResId() {
		return IdConstants.dimenThirtyFourth;
	}

	@Override
	public int thirtyNinthResId() {
		return IdConstants.dimenThirtyNinth;
	}

	@Override
	public int fortiethResId() {
		return IdConstants.dimenFortieth;
	}

	@Override
	public int fortyThirdResId() {
		return IdConstants.dimenFortyThird;
	}

	@Override
	public int secondResId() {
		return IdConstants.dimenSecond;
	}

	@Override
	public int thirtySecondResId() {
		return IdConstants.dimenThirtySecond;
	}

	@Override
	public int fortySixthResId() {
		return IdConstants.dimenFortySixth;
	}

	@Override
	public int fifthResId() {
		return IdConstants.dimenFifth;
	}

	@Override
	public int sixtySecondResId() {
		return IdConstants.dimenSixtySecond;
	}

	@Override
	public int twelfthResId() {
		return IdConstants.dimenTwelfth;
	}

	@Override
	public int sixtiethResId() {
		return IdConstants.dimenSixtieth;
	}

	@Override
	public int fiftyNinthResId() {
		return IdConstants.dimenFiftyNinth;
	}

	@Override
	public int thirteenthResId() {
		return IdConstants.dimenThirteenth;
	}

	@Override
	public int eleventhResId() {
		return IdConstants.dimenEleventh;
	}

	@Override
	public int tenthResId() {
		return IdConstants.dimenTenth;
	}

	@Override
	public int eighthResId() {
		return IdConstants.dimenEighth;
	}

	@Override
	public int fiftyFourthResId() {
		return IdConstants.dimenFiftyFourth;
	}

	@Override
	public int fortyFifthResId() {
		return IdConstants.dimenFortyFifth;
	}

	@Override
	public int fiftyEighthResId() {
		return IdConstants.dimenFiftyEighth;
	}

	@Override
	public int fiftySixthResId() {
		return IdConstants.dimenFiftySixth;
	}

	/**
	 * Like the twenty-eighth slot, the thirty-sixth reads its own dimen field rather than
	 * IdDefaults.
	 */
	@Override
	public int thirtySixthResId() {
		return IdConstants.dimenThirtySixth;
	}

	@Override
	public int fiftySecondResId() {
		return IdConstants.dimenFiftySecond;
	}

	@Override
	public int firstResId() {
		return IdConstants.dimenFirst;
	}

	@Override
	public int fortySeventhResId() {
		return IdConstants.dimenFortySeventh;
	}

	@Override
	public int thirtyFirstResId() {
		return IdConstants.dimenThirtyFirst;
	}

	@Override
	public int thirtySeventhResId() {
		return IdConstants.dimenThirtySeventh;
	}

	@Override
	public int sixtyFirstResId() {
		return IdConstants.dimenSixtyFirst;
	}

	@Override
	public int fourthResId() {
		return IdConstants.dimenFourth;
	}

	/**
	 * Slot order is not numeric, so before adding a slot, search for it by name; declaring the
	 * same method twice would not compile.
	 */
	@Override
	public int fiftyFifthResId() {
		return IdConstants.dimenFiftyFifth;
	}

}

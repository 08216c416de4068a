/*
 * Maps each numbered resource slot of IdProvider to a color identifier. Most methods return the
 * color-prefixed IdConstants field whose ordinal matches the method name, so thirtySecondResId
 * yields colorThirtySecond. Only the twenty-eighth and thirty-sixth slots go elsewhere: they call
 * IdDefaults and pass this instance. The class declares no fields, so it keeps no state of its own
 * and its methods can be called in any order.
 */
package app.ids;

import app.IdConstants;

// Slots without an own resource are taken from IdDefaults.
public final class ColorIds implements IdProvider {

	/**
	 * Passes this provider to IdDefaults, so the value comes from that helper rather than from
	 * IdConstants; to give this slot a color of its own, return a color field here instead.
	 */
	@Override
	public int twentyEighthResId() {
		return IdDefaults.defaultTwentyEighthResId(this);
	}

	/**
	 * Same delegation as the twenty-eighth slot, through the thirty-sixth default of IdDefaults
	 * with this provider as its argument.
	 */
	@Override
	public int thirtySixthResId() {
		return IdDefaults.defaultThirtySixthResId(this);
	}

	/**
	 * From here on each slot returns one IdConstants field and computes nothing, so these calls
	 * take no input and cannot branch; a new color slot needs a method of this same shape that
	 * names the matching color field.
	 */
	@Override
	public int twelfthResId() {
		return IdConstants.colorTwelfth;
	}

	@Override
	public int thirtySecondResId() {
		return IdConstants.colorThirtySecond;
	}

	@Override
	public int thirtiethResId() {
		return IdConstants.colorThirtieth;
	}

	@Override
	public int secondResId() {
		return IdConstants.colorSecond;
	}

	/**
	 * Methods are not in slot order: first sits below second. Find a slot by its name, because
	 * declaring the same method twice would not compile.
	 */
	@Override
	public int firstResId() {
		return IdConstants.colorFirst;
	}

	@Override
	public int thirtyFourthResId() {
		return IdConstants.colorThirtyFourth;
	}

	@Override
	public int thirtyFirstResId() {
		return IdConstants.colorThirtyFirst;
	}

	@Override
	public int twentiethResId() {
		return IdConstants.colorTwentieth;
	}

	@Override
	public int thirtyEighthResId() {
		return IdConstants.colorThirtyEighth;
	}

	@Override
	public int thirtyFifthResId() {
		return IdConstants.colorThirtyFifth;
	}

	@Override
	public int thirtySeventhResId() {
		return IdConstants.colorThirtySeventh;
	}

	@Override
	public int thirtyThirdResId() {
		return IdConstants.colorThirtyThird;
	}

	@Override
	public int twentySeventhResId() {
		return IdConstants.colorTwentySeventh;
	}

	@Override
	public int twentySecondResId() {
		return IdConstants.colorTwentySecond;
	}

	@Override
	public int twentyFifthResId() {
		return IdConstants.colorTwentyFifth;
	}

	@Override
	public int twentyThirdResId() {
		return IdConstants.colorTwentyThird;
	}

	@Override
	public int twentyFourthResId() {
		return IdConstants.colorTwentyFourth;
	}

	@Override
	public int twentyFirstResId() {
		return IdConstants.colorTwentyFirst;
	}

	@Override
	public int nineteenthResId() {
		return IdConstants.colorNineteenth;
	}

	@Override
	public int eighteenthResId() {
		return IdConstants.colorEighteenth;
	}

	/**
	 * Higher ordinals are mixed in with lower ones from here. The ordinal in the method name and
	 * the one in the field name must agree, for example sixtiethResId returns colorSixtieth.
	 */
	@Override
	public int fortySecondResId() {
		return IdConstants.colorFortySecond;
	}

	@Override
	public int fiftySeventhResId() {
		return IdConstants.colorFiftySeventh;
	}

	@Override
	public int sixtiethResId() {
		return IdConstants.colorSixtieth;
	}

	@Override
	public int fortyFourthResId() {
		return IdConstants.colorFortyFourth;
	}

	@Override
	public int sixtyFirstResId() {
		return IdConstants.colorSixtyFirst;
	}

	@Override
	public int sixtySecondResId() {
		return IdConstants.colorSixtySecond;
	}

	@Override
	public int seventeenthResId() {
		return IdConstants.colorSeventeenth;
	}

	@Override
	public int fortyFirstResId() {
		return IdConstants.colorFortyFirst;
	}

	@Override
	public int fortyThirdResId() {
		return IdConstants.colorFortyThird;
	}

	@Override
	public int fiftyNinthResId() {
		return IdConstants.colorFiftyNinth;
	}

	@Override
	public int fiftyEighthResId() {
		return IdConstants.colorFiftyEighth;
	}

	@Override
	public int eleventhResId() {
		return IdConstants.colorEleventh;
	}

	@Override
	public int sixteenthResId() {
		return IdConstants.colorSixteenth;
	}

	@Override
	public int thirtyNinthResId() {
		return IdConstants.colorThirtyNinth;
	}

	@Override
	public int fourteenthResId() {
		return IdConstants.colorFourteenth;
	}

	@Override
	public int fourthResId() {
		return IdConstants.colorFourth;
	}

	@Override
	public int thirteenthResId() {
		return IdConstants.colorThirteenth;
	}

	@Override
	public int fifteenthResId() {
		return IdConstants.colorFifteenth;
	}

	@Override
	public int thirdResId() {
		return IdConstants.colorThird;
	}

	@Override
	public int fortiethResId() {
		return IdConstants.colorFortieth;
	}

	@Override
	public int twentySixthResId() {
		return IdConstants.colorTwentySixth;
	}

	/**
	 * Every direct slot in this class reads a field with the color prefix; pointing one at a field
	 * with another prefix would hand callers an identifier from a different group.
	 */
	@Override
	public int twentyNinthResId() {
		return IdConstants.colorTwentyNinth;
	}

}

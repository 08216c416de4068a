/*
 * Supplies one id table through two interfaces: IdProvider's numbered accessors and IdExtension's
 * extra accessors. Each returns a TABLE_THREE constant from IdConstants. The class holds no
 * fields, so results are fixed, calls may come in any order, and any instance behaves like any
 * other. Three computed values sit at the end. Two are delegated to IdProviderDefaults and one to
 * IdHelper, and each is handed this instance, so whatever the helpers read through it comes from
 * this table's constants.
 */
package app.ids;

import app.core.res.IdConstants;

/**
 * Implementing both interfaces lets code that holds this object as either type reach the same
 * constants. The ExtraId methods and extraDerivedId exist because of IdExtension.
 */
public final class IdTableThree implements
    IdProvider
    , IdExtension
{

    /**
     * Numbered and extra accessors are interleaved in no numeric order. Callers choose by method
     * name, so position has no effect on results.
     */
    @Override
    public int twentiethId() {
        // Each numbered accessor reads the TABLE_THREE constant whose ordinal matches its name.
        // Reading another table's name would compile and return the wrong table's id.
        return IdConstants.TABLE_THREE_TWENTIETH;
    }

    @Override
    public int twentyFirstId() {
        return IdConstants.TABLE_THREE_TWENTY_FIRST;
    }

    @Override
    public int twentyThirdId() {
        return IdConstants.TABLE_THREE_TWENTY_THIRD;
    }

    @Override
    public int twentyFourthId() {
        return IdConstants.TABLE_THREE_TWENTY_FOURTH;
    }

    @Override
    public int twentySixthId() {
        return IdConstants.TABLE_THREE_TWENTY_SIXTH;
    }

    @Override
    public int twentySeventhId() {
        return IdConstants.TABLE_THREE_TWENTY_SEVENTH;
    }

    @Override
    public int twentyEighthId() {
        return IdConstants.TABLE_THREE_TWENTY_EIGHTH;
    }

    @Override
    public int twentyNinthId() {
        return IdConstants.TABLE_THREE_TWENTY_NINTH;
    }

    @Override
    public int eighteenthId() {
        return IdConstants.TABLE_THREE_EIGHTEENTH;
    }

    @Override
    public int twentyFifthId() {
        return IdConstants.TABLE_THREE_TWENTY_FIFTH;
    }

    @Override
    public int twentySecondId() {
        return IdConstants.TABLE_THREE_TWENTY_SECOND;
    }

    @Override
    public int nineteenthId() {
        return IdConstants.TABLE_THREE_NINETEENTH;
    }

    @Override
    public int sixthId() {
        return IdConstants.TABLE_THREE_SIXTH;
    }

    @Override
    public int secondId() {
        return IdConstants.TABLE_THREE_SECOND;
    }

    @Override
    public int firstId() {
        return IdConstants.TABLE_THREE_FIRST;
    }

    @Override
    public int thirdId() {
        return IdConstants.TABLE_THREE_THIRD;
    }

    @Override
    public int fifthId() {
        return IdConstants.TABLE_THREE_FIFTH;
    }

    @Override
    public int seventhId() {
        return IdConstants.TABLE_THREE_SEVENTH;
    }

    @Override
    public int eighthId() {
        return IdConstants.TABLE_THREE_EIGHTH;
    }

    @Override
    public int ninthId() {
        return IdConstants.TABLE_THREE_NINTH;
    }

    /**
     * Extra ids use separate constants with an _EXTRA suffix. For example, seventhExtraId reads
     * TABLE_THREE_SEVENTH_EXTRA, while seventhId reads TABLE_THREE_SEVENTH, so the two must not be
     * swapped.
     */
    @Override
    public int seventhExtraId() {
        return IdConstants.TABLE_THREE_SEVENTH_EXTRA;
    }

    @Override
    public int fourthExtraId() {
        return IdConstants.TABLE_THREE_FOURTH_EXTRA;
    }

    @Override
    public int sixthExtraId() {
        return IdConstants.TABLE_THREE_SIXTH_EXTRA;
    }

    @Override
    public int fifteenthId() {
        return IdConstants.TABLE_THREE_FIFTEENTH;
    }

    @Override
    public int ninthExtraId() {
        return IdConstants.TABLE_THREE_NINTH_EXTRA;
    }

    @Override
    public int eleventhExtraId() {
        return IdConstants.TABLE_THREE_ELEVENTH_EXTRA;
    }

    /**
     * From here the thirties and forties appear out of sequence, yet the numbered set still covers
     * every position from firstId to fortySecondId across the class.
     */
    @Override
    public int thirtyNinthId() {
        return IdConstants.TABLE_THREE_THIRTY_NINTH;
    }

    @Override
    public int fortySecondId() {
        return IdConstants.TABLE_THREE_FORTY_SECOND;
    }

    @Override
    public int fortyFirstId() {
        return IdConstants.TABLE_THREE_FORTY_FIRST;
    }

    @Override
    public int eleventhId() {
        return IdConstants.TABLE_THREE_ELEVENTH;
    }

    @Override
    public int tenthId() {
        return IdConstants.TABLE_THREE_TENTH;
    }

    @Override
    public int twelfthId() {
        return IdConstants.TABLE_THREE_TWELFTH;
    }

    @Override
    public int thirteenthId() {
        return IdConstants.TABLE_THREE_THIRTEENTH;
    }

    @Override
    public int fourteenthId() {
        return IdConstants.TABLE_THREE_FOURTEENTH;
    }

    @Override
    public int seventeenthId() {
        return IdConstants.TABLE_THREE_SEVENTEENTH;
    }

    /**
     * thirdExtraId sits among the numbered accessors. Like every extra accessor, it satisfies
     * IdExtension rather than IdProvider.
     */
    @Override
    public int thirdExtraId() {
        return IdConstants.TABLE_THREE_THIRD_EXTRA;
    }

    @Override
    public int sixteenthId() {
        return IdConstants.TABLE_THREE_SIXTEENTH;
    }

    @Override
    public int fourthId() {
        return IdConstants.TABLE_THREE_FOURTH;
    }

    @Override
    public int thirtyEighthId() {
        return IdConstants.TABLE_THREE_THIRTY_EIGHTH;
    }

    @Override
    public int thirtiethId() {
        return IdConstants.TABLE_THREE_THIRTIETH;
    }

    @Override
    public int thirtyThirdId() {
        return IdConstants.TABLE_THREE_THIRTY_THIRD;
    }

    @Override
    public int thirtySecondId() {
        return IdConstants.TABLE_THREE_THIRTY_SECOND;
    }

    @Override
    public int thirtyFourthId() {
        return IdConstants.TABLE_THREE_THIRTY_FOURTH;
    }

    @Override
    public int thirtyFifthId() {
        return IdConstants.TABLE_THREE_THIRTY_FIFTH;
    }

    @Override
    public int thirtySixthId() {
        return IdConstants.TABLE_THREE_THIRTY_SIXTH;
    }

    /**
     * firstExtraId and secondExtraId come late in the file. Their order relative to the other
     * extra ids has no effect, because each is its own method.
     */
    @Override
    public int firstExtraId() {
        return IdConstants.TABLE_THREE_FIRST_EXTRA;
    }

    @Override
    public int secondExtraId() {
        return IdConstants.TABLE_THREE_SECOND_EXTRA;
    }

    @Override
    public int tenthExtraId() {
        return IdConstants.TABLE_THREE_TENTH_EXTRA;
    }

    @Override
    public int thirtyFirstId() {
        return IdConstants.TABLE_THREE_THIRTY_FIRST;
    }

    @Override
    public int eighthExtraId() {
        return IdConstants.TABLE_THREE_EIGHTH_EXTRA;
    }

    @Override
    public int thirtySeventhId() {
        return IdConstants.TABLE_THREE_THIRTY_SEVENTH;
    }

    @Override
    public int fifthExtraId() {
        return IdConstants.TABLE_THREE_FIFTH_EXTRA;
    }

    @Override
    public int fortiethId() {
        return IdConstants.TABLE_THREE_FORTIETH;
    }

    /**
     * Computed by IdProviderDefaults, just as in the provider-only tables. Passing this makes any
     * accessor the helper calls resolve to TABLE_THREE constants.
     */
    @Override
    public int derivedId() {
        return IdProviderDefaults.derivedId(this);
    }

    /**
     * Uses the same delegation as derivedId but a different helper. Changing a numbered constant
     * above can change this result whenever the helper reads it.
     */
    @Override
    public int secondDerivedId() {
        return IdProviderDefaults.secondDerivedId(this);
    }

    /**
     * Goes to IdHelper rather than IdProviderDefaults. Since this object implements IdExtension
     * too, the helper can reach the extra accessors as well as the numbered ones through the same
     * reference.
     */
    @Override
    public int extraDerivedId() {
        return IdHelper.extraDerivedId(this);
    }

}

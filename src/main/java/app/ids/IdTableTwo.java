/*
 * Gives a fixed TABLE_TWO view of the id table behind IdProvider, with each numbered accessor
 * returning one IdConstants value. No fields are kept, so every call is repeatable, instances are
 * interchangeable, and the caller need not follow any call order. The derived accessors have no
 * constants of their own. They pass this instance to static IdProviderDefaults helpers, which read
 * this table's values only through the interface.
 */
package app.ids;

import app.core.res.IdConstants;

/**
 * Because it is final and has no state, a single shared instance is enough, and any two instances
 * return identical values.
 */
public final class IdTableTwo implements IdProvider {

    /**
     * Accessors appear out of numeric order. Callers select by method name, so where a method sits
     * in the file does not affect its result.
     */
    @Override
    public int sixthId() {
        // Each constant name pairs the table with the method's ordinal. Using a TABLE_ONE or
        // TABLE_FOUR name here would compile and silently yield another table's id.
        return IdConstants.TABLE_TWO_SIXTH;
    }

    @Override
    public int eighthId() {
        return IdConstants.TABLE_TWO_EIGHTH;
    }

    @Override
    public int firstId() {
        return IdConstants.TABLE_TWO_FIRST;
    }

    @Override
    public int fourthId() {
        return IdConstants.TABLE_TWO_FOURTH;
    }

    @Override
    public int secondId() {
        return IdConstants.TABLE_TWO_SECOND;
    }

    @Override
    public int thirdId() {
        return IdConstants.TABLE_TWO_THIRD;
    }

    @Override
    public int fifthId() {
        return IdConstants.TABLE_TWO_FIFTH;
    }

    @Override
    public int seventhId() {
        return IdConstants.TABLE_TWO_SEVENTH;
    }

    @Override
    public int ninthId() {
        return IdConstants.TABLE_TWO_NINTH;
    }

    @Override
    public int tenthId() {
        return IdConstants.TABLE_TWO_TENTH;
    }

    @Override
    public int eleventhId() {
        return IdConstants.TABLE_TWO_ELEVENTH;
    }

    @Override
    public int twelfthId() {
        return IdConstants.TABLE_TWO_TWELFTH;
    }

    @Override
    public int thirteenthId() {
        return IdConstants.TABLE_TWO_THIRTEENTH;
    }

    @Override
    public int fourteenthId() {
        return IdConstants.TABLE_TWO_FOURTEENTH;
    }

    @Override
    public int fifteenthId() {
        return IdConstants.TABLE_TWO_FIFTEENTH;
    }

    @Override
    public int sixteenthId() {
        return IdConstants.TABLE_TWO_SIXTEENTH;
    }

    @Override
    public int seventeenthId() {
        return IdConstants.TABLE_TWO_SEVENTEENTH;
    }

    @Override
    public int eighteenthId() {
        return IdConstants.TABLE_TWO_EIGHTEENTH;
    }

    @Override
    public int nineteenthId() {
        return IdConstants.TABLE_TWO_NINETEENTH;
    }

    @Override
    public int twentiethId() {
        return IdConstants.TABLE_TWO_TWENTIETH;
    }

    @Override
    public int twentyFirstId() {
        return IdConstants.TABLE_TWO_TWENTY_FIRST;
    }

    @Override
    public int twentySecondId() {
        return IdConstants.TABLE_TWO_TWENTY_SECOND;
    }

    @Override
    public int twentyThirdId() {
        return IdConstants.TABLE_TWO_TWENTY_THIRD;
    }

    @Override
    public int twentyFourthId() {
        return IdConstants.TABLE_TWO_TWENTY_FOURTH;
    }

    @Override
    public int twentyFifthId() {
        return IdConstants.TABLE_TWO_TWENTY_FIFTH;
    }

    @Override
    public int twentySixthId() {
        return IdConstants.TABLE_TWO_TWENTY_SIXTH;
    }

    @Override
    public int twentySeventhId() {
        return IdConstants.TABLE_TWO_TWENTY_SEVENTH;
    }

    @Override
    public int twentyEighthId() {
        return IdConstants.TABLE_TWO_TWENTY_EIGHTH;
    }

    @Override
    public int twentyNinthId() {
        return IdConstants.TABLE_TWO_TWENTY_NINTH;
    }

    @Override
    public int thirtiethId() {
        return IdConstants.TABLE_TWO_THIRTIETH;
    }

    @Override
    public int thirtyFirstId() {
        return IdConstants.TABLE_TWO_THIRTY_FIRST;
    }

    @Override
    public int thirtySecondId() {
        return IdConstants.TABLE_TWO_THIRTY_SECOND;
    }

    @Override
    public int thirtyThirdId() {
        return IdConstants.TABLE_TWO_THIRTY_THIRD;
    }

    @Override
    public int thirtyFourthId() {
        return IdConstants.TABLE_TWO_THIRTY_FOURTH;
    }

    /**
     * thirtySixthId precedes thirtyFifthId. When editing, what must stay intact is each method's
     * match to its constant, not the sequence.
     */
    @Override
    public int thirtySixthId() {
        return IdConstants.TABLE_TWO_THIRTY_SIXTH;
    }

    @Override
    public int thirtyFifthId() {
        return IdConstants.TABLE_TWO_THIRTY_FIFTH;
    }

    @Override
    public int thirtySeventhId() {
        return IdConstants.TABLE_TWO_THIRTY_SEVENTH;
    }

    @Override
    public int thirtyNinthId() {
        return IdConstants.TABLE_TWO_THIRTY_NINTH;
    }

    @Override
    public int fortyFirstId() {
        return IdConstants.TABLE_TWO_FORTY_FIRST;
    }

    /**
     * Along with fortiethId and thirtyEighthId below, this finishes the numbered set, which spans
     * firstId to fortySecondId without gaps.
     */
    @Override
    public int fortySecondId() {
        return IdConstants.TABLE_TWO_FORTY_SECOND;
    }

    @Override
    public int fortiethId() {
        return IdConstants.TABLE_TWO_FORTIETH;
    }

    @Override
    public int thirtyEighthId() {
        return IdConstants.TABLE_TWO_THIRTY_EIGHTH;
    }

    /**
     * The value is produced by IdProviderDefaults rather than read from IdConstants. Handing over
     * this makes any accessor the helper calls return TABLE_TWO values.
     */
    @Override
    public int secondDerivedId() {
        return IdProviderDefaults.secondDerivedId(this);
    }

    /**
     * Follows the same delegation through another helper. An edit to a numbered constant above may
     * change this result if that helper reads the edited accessor.
     */
    @Override
    public int derivedId() {
        return IdProviderDefaults.derivedId(this);
    }

}

/*
 * Maps each numbered IdProvider accessor to its TABLE_ONE constant in IdConstants, giving a
 * stateless, fixed view of one id table. Nothing is stored in the object, so results never vary
 * between calls or instances, and no call order is required. The two derived ids are not kept
 * here. They come from static helpers in IdProviderDefaults, which receive this object and can
 * read the other ids only through the interface methods it implements.
 */
package app.ids;

import app.core.res.IdConstants;

/**
 * Being final with no state, an instance can be shared freely, and every instance answers exactly
 * like every other.
 */
public final class IdTableOne implements IdProvider {

    /**
     * Declaration order is not numeric. Lookups go by method name, so reordering or inserting
     * accessors changes readability only.
     */
    @Override
    public int sixthId() {
        // The constant name must match both the table and the ordinal. A TABLE_TWO or TABLE_FOUR
        // name here would compile but return another table's id.
        return IdConstants.TABLE_ONE_SIXTH;
    }

    @Override
    public int eighthId() {
        return IdConstants.TABLE_ONE_EIGHTH;
    }

    @Override
    public int firstId() {
        return IdConstants.TABLE_ONE_FIRST;
    }

    @Override
    public int fourthId() {
        return IdConstants.TABLE_ONE_FOURTH;
    }

    @Override
    public int secondId() {
        return IdConstants.TABLE_ONE_SECOND;
    }

    @Override
    public int thirdId() {
        return IdConstants.TABLE_ONE_THIRD;
    }

    @Override
    public int fifthId() {
        return IdConstants.TABLE_ONE_FIFTH;
    }

    @Override
    public int seventhId() {
        return IdConstants.TABLE_ONE_SEVENTH;
    }

    @Override
    public int ninthId() {
        return IdConstants.TABLE_ONE_NINTH;
    }

    @Override
    public int tenthId() {
        return IdConstants.TABLE_ONE_TENTH;
    }

    @Override
    public int eleventhId() {
        return IdConstants.TABLE_ONE_ELEVENTH;
    }

    @Override
    public int twelfthId() {
        return IdConstants.TABLE_ONE_TWELFTH;
    }

    @Override
    public int thirteenthId() {
        return IdConstants.TABLE_ONE_THIRTEENTH;
    }

    @Override
    public int fourteenthId() {
        return IdConstants.TABLE_ONE_FOURTEENTH;
    }

    @Override
    public int fifteenthId() {
        return IdConstants.TABLE_ONE_FIFTEENTH;
    }

    @Override
    public int sixteenthId() {
        return IdConstants.TABLE_ONE_SIXTEENTH;
    }

    @Override
    public int seventeenthId() {
        return IdConstants.TABLE_ONE_SEVENTEENTH;
    }

    @Override
    public int eighteenthId() {
        return IdConstants.TABLE_ONE_EIGHTEENTH;
    }

    @Override
    public int nineteenthId() {
        return IdConstants.TABLE_ONE_NINETEENTH;
    }

    @Override
    public int twentiethId() {
        return IdConstants.TABLE_ONE_TWENTIETH;
    }

    @Override
    public int twentyFirstId() {
        return IdConstants.TABLE_ONE_TWENTY_FIRST;
    }

    @Override
    public int twentySecondId() {
        return IdConstants.TABLE_ONE_TWENTY_SECOND;
    }

    @Override
    public int twentyThirdId() {
        return IdConstants.TABLE_ONE_TWENTY_THIRD;
    }

    @Override
    public int twentyFourthId() {
        return IdConstants.TABLE_ONE_TWENTY_FOURTH;
    }

    @Override
    public int twentyFifthId() {
        return IdConstants.TABLE_ONE_TWENTY_FIFTH;
    }

    @Override
    public int twentySixthId() {
        return IdConstants.TABLE_ONE_TWENTY_SIXTH;
    }

    @Override
    public int twentySeventhId() {
        return IdConstants.TABLE_ONE_TWENTY_SEVENTH;
    }

    @Override
    public int twentyEighthId() {
        return IdConstants.TABLE_ONE_TWENTY_EIGHTH;
    }

    @Override
    public int twentyNinthId() {
        return IdConstants.TABLE_ONE_TWENTY_NINTH;
    }

    @Override
    public int thirtiethId() {
        return IdConstants.TABLE_ONE_THIRTIETH;
    }

    @Override
    public int thirtyFirstId() {
        return IdConstants.TABLE_ONE_THIRTY_FIRST;
    }

    @Override
    public int thirtySecondId() {
        return IdConstants.TABLE_ONE_THIRTY_SECOND;
    }

    @Override
    public int thirtyThirdId() {
        return IdConstants.TABLE_ONE_THIRTY_THIRD;
    }

    @Override
    public int thirtyFourthId() {
        return IdConstants.TABLE_ONE_THIRTY_FOURTH;
    }

    /**
     * The sixth comes before the fifth in this pair. Only the method-to-constant match has to be
     * kept when editing.
     */
    @Override
    public int thirtySixthId() {
        return IdConstants.TABLE_ONE_THIRTY_SIXTH;
    }

    @Override
    public int thirtyFifthId() {
        return IdConstants.TABLE_ONE_THIRTY_FIFTH;
    }

    @Override
    public int thirtySeventhId() {
        return IdConstants.TABLE_ONE_THIRTY_SEVENTH;
    }

    @Override
    public int thirtyNinthId() {
        return IdConstants.TABLE_ONE_THIRTY_NINTH;
    }

    @Override
    public int fortyFirstId() {
        return IdConstants.TABLE_ONE_FORTY_FIRST;
    }

    /**
     * With fortiethId and thirtyEighthId after it, this completes the numbered set from firstId
     * through fortySecondId, with no position missing.
     */
    @Override
    public int fortySecondId() {
        return IdConstants.TABLE_ONE_FORTY_SECOND;
    }

    @Override
    public int fortiethId() {
        return IdConstants.TABLE_ONE_FORTIETH;
    }

    @Override
    public int thirtyEighthId() {
        return IdConstants.TABLE_ONE_THIRTY_EIGHTH;
    }

    /**
     * Delegates instead of reading IdConstants. Passing this makes any accessor the helper calls
     * resolve to TABLE_ONE values.
     */
    @Override
    public int secondDerivedId() {
        return IdProviderDefaults.secondDerivedId(this);
    }

    /**
     * Follows the same pattern with a different IdProviderDefaults helper. A changed numbered
     * constant above may change this result when the helper reads it.
     */
    @Override
    public int derivedId() {
        return IdProviderDefaults.derivedId(this);
    }

}

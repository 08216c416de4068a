/*
 * Supplies fixed integer ids through the IdProvider interface, each numbered accessor returning
 * one TABLE_FOUR constant from IdConstants. The class has no fields, so every call returns the
 * same value, and calls may come in any order from any thread. The two derived accessors read no
 * constant of their own. They hand this instance to static helpers in IdProviderDefaults, which
 * see this table's values through the same interface that any caller uses.
 */
package app.ids;

import app.core.res.IdConstants;

/**
 * Being final and having no fields, one instance can serve every caller, and separate instances
 * give identical results because nothing differs between them.
 */
public final class IdTableFour implements IdProvider {

    /**
     * Accessors are declared out of numeric order. Callers pick a value by method name, so the
     * order of declarations has no effect on what any call returns.
     */
    @Override
    public int sixthId() {
        // Each accessor reads the TABLE_FOUR constant whose ordinal matches the method name.
        // Putting another table's constant here would quietly return that table's id.
        return IdConstants.TABLE_FOUR_SIXTH;
    }

    @Override
    public int eighthId() {
        return IdConstants.TABLE_FOUR_EIGHTH;
    }

    @Override
    public int firstId() {
        return IdConstants.TABLE_FOUR_FIRST;
    }

    @Override
    public int fourthId() {
        return IdConstants.TABLE_FOUR_FOURTH;
    }

    @Override
    public int secondId() {
        return IdConstants.TABLE_FOUR_SECOND;
    }

    @Override
    public int thirdId() {
        return IdConstants.TABLE_FOUR_THIRD;
    }

    @Override
    public int fifthId() {
        return IdConstants.TABLE_FOUR_FIFTH;
    }

    @Override
    public int seventhId() {
        return IdConstants.TABLE_FOUR_SEVENTH;
    }

    @Override
    public int ninthId() {
        return IdConstants.TABLE_FOUR_NINTH;
    }

    @Override
    public int tenthId() {
        return IdConstants.TABLE_FOUR_TENTH;
    }

    @Override
    public int eleventhId() {
        return IdConstants.TABLE_FOUR_ELEVENTH;
    }

    @Override
    public int twelfthId() {
        return IdConstants.TABLE_FOUR_TWELFTH;
    }

    @Override
    public int thirteenthId() {
        return IdConstants.TABLE_FOUR_THIRTEENTH;
    }

    @Override
    public int fourteenthId() {
        return IdConstants.TABLE_FOUR_FOURTEENTH;
    }

    @Override
    public int fifteenthId() {
        return IdConstants.TABLE_FOUR_FIFTEENTH;
    }

    @Override
    public int sixteenthId() {
        return IdConstants.TABLE_FOUR_SIXTEENTH;
    }

    @Override
    public int seventeenthId() {
        return IdConstants.TABLE_FOUR_SEVENTEENTH;
    }

    @Override
    public int eighteenthId() {
        return IdConstants.TABLE_FOUR_EIGHTEENTH;
    }

    @Override
    public int nineteenthId() {
        return IdConstants.TABLE_FOUR_NINETEENTH;
    }

    @Override
    public int twentiethId() {
        return IdConstants.TABLE_FOUR_TWENTIETH;
    }

    @Override
    public int twentyFirstId() {
        return IdConstants.TABLE_FOUR_TWENTY_FIRST;
    }

    @Override
    public int twentySecondId() {
        return IdConstants.TABLE_FOUR_TWENTY_SECOND;
    }

    @Override
    public int twentyThirdId() {
        return IdConstants.TABLE_FOUR_TWENTY_THIRD;
    }

    @Override
    public int twentyFourthId() {
        return IdConstants.TABLE_FOUR_TWENTY_FOURTH;
    }

    @Override
    public int twentyFifthId() {
        return IdConstants.TABLE_FOUR_TWENTY_FIFTH;
    }

    @Override
    public int twentySixthId() {
        return IdConstants.TABLE_FOUR_TWENTY_SIXTH;
    }

    @Override
    public int twentySeventhId() {
        return IdConstants.TABLE_FOUR_TWENTY_SEVENTH;
    }

    @Override
    public int twentyEighthId() {
        return IdConstants.TABLE_FOUR_TWENTY_EIGHTH;
    }

    @Override
    public int twentyNinthId() {
        return IdConstants.TABLE_FOUR_TWENTY_NINTH;
    }

    @Override
    public int thirtiethId() {
        return IdConstants.TABLE_FOUR_THIRTIETH;
    }

    @Override
    public int thirtyFirstId() {
        return IdConstants.TABLE_FOUR_THIRTY_FIRST;
    }

    @Override
    public int thirtySecondId() {
        return IdConstants.TABLE_FOUR_THIRTY_SECOND;
    }

    @Override
    public int thirtyThirdId() {
        return IdConstants.TABLE_FOUR_THIRTY_THIRD;
    }

    @Override
    public int thirtyFourthId() {
        return IdConstants.TABLE_FOUR_THIRTY_FOURTH;
    }

    /**
     * thirtySixthId comes before thirtyFifthId. When editing, the pairing of each method with its
     * constant must stay matched; their position does not matter.
     */
    @Override
    public int thirtySixthId() {
        return IdConstants.TABLE_FOUR_THIRTY_SIXTH;
    }

    @Override
    public int thirtyFifthId() {
        return IdConstants.TABLE_FOUR_THIRTY_FIFTH;
    }

    @Override
    public int thirtySeventhId() {
        return IdConstants.TABLE_FOUR_THIRTY_SEVENTH;
    }

    @Override
    public int thirtyNinthId() {
        return IdConstants.TABLE_FOUR_THIRTY_NINTH;
    }

    @Override
    public int fortyFirstId() {
        return IdConstants.TABLE_FOUR_FORTY_FIRST;
    }

    /**
     * Together with fortiethId and thirtyEighthId below, these close the numbered set, which
     * covers every position from firstId to fortySecondId.
     */
    @Override
    public int fortySecondId() {
        return IdConstants.TABLE_FOUR_FORTY_SECOND;
    }

    @Override
    public int fortiethId() {
        return IdConstants.TABLE_FOUR_FORTIETH;
    }

    @Override
    public int thirtyEighthId() {
        return IdConstants.TABLE_FOUR_THIRTY_EIGHTH;
    }

    /**
     * This value is computed rather than stored. Because this instance is passed in, any accessor
     * that IdProviderDefaults calls on it resolves to this class's TABLE_FOUR constants.
     */
    @Override
    public int secondDerivedId() {
        return IdProviderDefaults.secondDerivedId(this);
    }

    /**
     * Uses the same delegation as secondDerivedId but a different helper. Editing a numbered
     * accessor above can change this result whenever the helper reads that accessor.
     */
    @Override
    public int derivedId() {
        return IdProviderDefaults.derivedId(this);
    }

}

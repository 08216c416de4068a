/*
 * Lists the two selection modes a builder accepts: SINGLE and RANGE.
 */
package app.calendar;

public enum SelectMode {
    SINGLE,
    RANGE;




    SelectMode(){

    }
}

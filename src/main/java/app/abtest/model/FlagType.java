/*
 * Enum with two constants, EXP and SWITCH, and no fields or behavior.
 */
package app.abtest.model;

public enum FlagType {

    EXP,

    SWITCH;
    
    private FlagType(){

    }
}

/*
 * The comparison a GameTypeCalculation makes between a trick count and its ifValue. Rules store it
 * as an ordinal, so reordering the constants changes their meaning.
 */
package be.wellarex.wiezen.model;

public enum Condition {
    CONDITION_EQUALS, CONDITION_GREATER_THAN, CONDITION_GREATER_THAN_OR_EQUAL,
    CONDITION_LESS_THAN, CONDITION_LESS_THAN_OR_EQUAL
}

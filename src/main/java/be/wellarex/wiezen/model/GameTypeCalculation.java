/*
 * A Parcelable model of one scoring rule of a game type. When the trick count compares to ifValue
 * as the condition says, the action formula gives the score. The condition is stored as its
 * Condition ordinal and turned back into the enum when read. ScoreCalculator tries a game type's
 * rows in list order and the first match wins.
 */
package be.wellarex.wiezen.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GameTypeCalculation implements Parcelable {

    public static final Parcelable.Creator CREATOR = new GameTypeCalculationCreator();
    private String gameTypeId;
    private Integer ifValue;
    /**
     * An ordinal ties stored rules to the declaration order of Condition.
     */
    private Integer conditionOrdinal;
    private String action;

    public GameTypeCalculation() {
    }

    protected GameTypeCalculation(Parcel in) {
        this.gameTypeId = in.readString();
        // readValue keeps a null ifValue or conditionOrdinal as null.
        this.ifValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.conditionOrdinal = (Integer) in.readValue(Integer.class.getClassLoader());
        this.action = in.readString();
    }

    /**
     * The parameter order differs from the field order: action comes before the condition ordinal,
     * and ifValue comes last.
     */
    public GameTypeCalculation(String gameTypeId, String action, Integer conditionOrdinal,
                               Integer ifValue) {
        this.gameTypeId = gameTypeId;
        this.ifValue = ifValue;
        this.conditionOrdinal = conditionOrdinal;
        this.action = action;
    }

    public Condition getCondition() {
        // An ordinal outside Condition's range throws ArrayIndexOutOfBoundsException.
        return Condition.values()[conditionOrdinal];
    }

    public void setIfValue(int ifValue) {
        this.ifValue = ifValue;
    }

    /**
     * Writes the same field as setConditionOrdinal, by way of the enum.
     */
    public void setCondition(Condition condition) {
        this.conditionOrdinal = condition.ordinal();
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Integer getIfValue() {
        return ifValue;
    }

    public void setConditionOrdinal(int conditionOrdinal) {
        this.conditionOrdinal = conditionOrdinal;
    }

    public void setGameTypeId(String gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    public Integer getConditionOrdinal() {
        return conditionOrdinal;
    }

    public String getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "GameTypeCalculation{" +
                "gameTypeID='" + gameTypeId + '\'' +
                ", ifValue=" + ifValue +
                ", ifCondition=" + conditionOrdinal +
                ", action='" + action + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: id, ifValue, ordinal, action.
        dest.writeString(this.gameTypeId);
        dest.writeValue(this.ifValue);
        dest.writeValue(this.conditionOrdinal);
        dest.writeString(this.action);
    }
}

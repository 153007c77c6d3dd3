/*
 * Writes GameType and GameTypeCalculation objects into an Android Parcel, reads them back through
 * their CREATOR, and compares the toString output before and after.
 */
package be.wellarex.wiezen.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    private static Object roundTrip(Parcelable object, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        object.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, the creator would read from the end of what was just
        // written.
        parcel.setDataPosition(0);
        Object copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void aGameTypeSurvivesAParcel() {
        GameType type = new GameType("id", "Troel", "Three aces", 2, null);
        GameType copy = (GameType) roundTrip(type, GameType.CREATOR);
        assertEquals(type.toString(), copy.toString());
        assertNull(copy.getMiseryWithTwo());
        // A miseryWithTwo of null stays null and 1 stays 1, so the parcel keeps null distinct from
        // a number.
        assertEquals(1, (int) ((GameType) roundTrip(new GameType("id", "M", "", 2, 1), GameType.CREATOR)).getMiseryWithTwo());
    }

    @Test
    public void aCalculationSurvivesAParcel() {
        GameTypeCalculation calculation = new GameTypeCalculation("id", "x * 2", 3, 8);
        assertEquals(calculation.toString(), roundTrip(calculation, GameTypeCalculation.CREATOR).toString());
    }
}

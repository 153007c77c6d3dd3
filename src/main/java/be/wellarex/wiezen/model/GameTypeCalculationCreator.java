package be.wellarex.wiezen.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a GameTypeCalculation from a parcel through its Parcel constructor.
 */
class GameTypeCalculationCreator implements Parcelable.Creator<GameTypeCalculation> {

    @Override
    public GameTypeCalculation createFromParcel(Parcel in) {
        return new GameTypeCalculation(in);
    }

    @Override
    public GameTypeCalculation[] newArray(int size) {
        return new GameTypeCalculation[size];
    }
}

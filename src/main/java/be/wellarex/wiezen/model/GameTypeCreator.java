package be.wellarex.wiezen.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a GameType from a parcel through its Parcel constructor.
 */
class GameTypeCreator implements Parcelable.Creator<GameType> {

    @Override
    public GameType createFromParcel(Parcel in) {
        return new GameType(in);
    }

    @Override
    public GameType[] newArray(int size) {
        return new GameType[size];
    }
}

package be.wellarex.wiezen.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Player from a parcel through its Parcel constructor.
 */
class PlayerCreator implements Parcelable.Creator<Player> {

    @Override
    public Player createFromParcel(Parcel in) {
        return new Player(in);
    }

    @Override
    public Player[] newArray(int size) {
        return new Player[size];
    }
}

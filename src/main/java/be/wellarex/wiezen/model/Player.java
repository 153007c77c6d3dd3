/*
 * A Parcelable model of a player with an Integer id and a display name. Equality compares ids
 * only. ScoreCalculator relies on this through List.contains to find a round's players in
 * GameState's list.
 */
package be.wellarex.wiezen.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Player implements Parcelable {

    public static final Parcelable.Creator CREATOR = new PlayerCreator();
    private Integer playerId;
    private String name;

    public Player(Parcel in) {
        // Reads in the order writeToParcel writes: an int id, then the name.
        playerId = in.readInt();
        name = in.readString();
    }

    public Player(Integer playerId, String name) {
        this.playerId = playerId;
        this.name = name;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Names are ignored, so two players with the same id are equal.
        Integer otherId = ((Player)o).getPlayerId();
        return this.playerId == null ? otherId == null : this.playerId.equals(otherId);
    }

    @Override
    public String toString() {
        return "Player{" +
                "playerID=" + playerId +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.playerId);
        dest.writeString(this.name);
    }
}

/*
 * A Parcelable model of a game type: id, name, description, player count, and a misery-with-two
 * flag held as an Integer. The id is made lazily as a random UUID the first time it is read, and
 * then kept. Instances sort by name, ignoring case. The Parcel constructor and writeToParcel must
 * read and write the fields in the same order.
 */
package be.wellarex.wiezen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class GameType implements Parcelable, Comparable {

    /**
     * Parcelable looks up this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new GameTypeCreator();
    private String gameTypeId;
    private String name;
    private String description;
    private long numberOfPlayers;
    /**
     * Held as an Integer, and isMiseryWithTwo treats only 1 as true.
     */
    private Integer miseryWithTwo;

    public GameType() {
    }

    protected GameType(Parcel in) {
        this.gameTypeId = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.numberOfPlayers = in.readLong();
        // readValue with writeValue carries a null flag through the parcel, which readInt could
        // not do.
        this.miseryWithTwo = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The id is left unset here, so getGameTypeId generates it.
     */
    public GameType(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public GameType(String gameTypeId, String name, String description, long numberOfPlayers, Integer miseryWithTwo) {
        this.gameTypeId = gameTypeId;
        this.name = name;
        this.description = description;
        this.numberOfPlayers = numberOfPlayers;
        this.miseryWithTwo = miseryWithTwo;
    }

    /**
     * Both names are lowercased, so "Abc" and "abc" compare as 0.
     */
    public int compareByName(GameType other) {
        return this.getName().toLowerCase().compareTo(other.getName().toLowerCase());
    }

    public void setNumberOfPlayers(long numberOfPlayers) {
        this.numberOfPlayers = numberOfPlayers;
    }

    public void setMiseryWithTwo(Integer miseryWithTwo) {
        this.miseryWithTwo = miseryWithTwo;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only the value 1 counts; 0 and 2 both give false.
     */
    public boolean isMiseryWithTwo() {
        return miseryWithTwo == 1;
    }

    /**
     * toString and writeToParcel read the field directly, so before the first call here they show
     * or write a null id.
     */
    public String getGameTypeId() {
        if (gameTypeId == null) {
            gameTypeId = UUID.randomUUID().toString();
        }

        return gameTypeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    /**
     * Default is compare by name, ignoring case
     */
    @Override
    public int compareTo(Object o) {
        return compareByName((GameType)o);
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public Integer getMiseryWithTwo() {
        return miseryWithTwo;
    }

    @Override
    public String toString() {
        return "GameType{" +
                "id='" + gameTypeId + '\'' +
                ", name='" + name + '\'' +
                ", gameTypeDescription='" + description + '\'' +
                ", numberOfPlayers=" + numberOfPlayers +
                ", isMiseryWithTwo=" + miseryWithTwo +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same field order as the Parcel constructor; changing one without the other mixes up the
        // fields.
        dest.writeString(this.gameTypeId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeLong(this.numberOfPlayers);
        dest.writeValue(this.miseryWithTwo);
    }
}

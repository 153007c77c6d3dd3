/*
 * Creates and upgrades the on-device SQLite database holding the gametype table: a text id, name
 * and description, and integer player count and misery columns.
 */
package be.wellarex.wiezen.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * A class for the gametype Tables
 * 
 */
public class GameTypeHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "GameType";
	private static final int DATABASE_VERSION = 1;

	public GameTypeHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		String creation = "create table " + "gametype" + "("
				+ "id TEXT," + "name TEXT," + "description TEXT,"
				+ "num_players INTEGER," + "is_misery INTEGER" + ");";

		database.execSQL(creation);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		Log.w(GameTypeHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// On any version change the table is dropped and then rebuilt empty by onCreate, so every
		// stored game type is lost.
		db.execSQL("DROP TABLE IF EXISTS gametype");
		onCreate(db);

	}

}
